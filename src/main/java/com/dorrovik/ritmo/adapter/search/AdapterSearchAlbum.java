/*
 * Lists album search results and opens an album screen when one is tapped. getView reuses or
 * inflates a list_item_search row, loads the album image, sets its Persian name and attaches a
 * click listener for that position. The click calls loadAlbum, which requests the album's details
 * by suid through AlbumNetWorker. The callback goes to openAlbumFragment, which on success posts a
 * FragmentAlbum holding the returned model on the default EventBus. A failed request does nothing
 * visible, and the message is ignored.
 */
package com.dorrovik.ritmo.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.fragment.album.FragmentAlbum;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.search.SearchModel;
import com.dorrovik.ritmo_core.retrofit.worker.AlbumNetWorker;

import unnamed.ImageLoader;
import unnamed.RequestContext;
import org.greenrobot.eventbus.EventBus;

public class AdapterSearchAlbum extends BaseAdapter {
    private Context context;
    /**
     * Results are kept as a fixed array, so getCount is its length and rows cannot be added or
     * removed here.
     */
    private SearchModel.SearchAlbum[] albums;
    private LayoutInflater inflater;

    public AdapterSearchAlbum(Context context, SearchModel.SearchAlbum[] albums) {
        this.context = context;
        this.albums = albums;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return albums.length;
    }

    @Override
    public Object getItem(int position) {
        return getAlbum(position);
    }

    public SearchModel.SearchAlbum getAlbum(int position) {
        return albums[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View v = convertView;
        if (v != null) {
            holder = (ViewHolder) v.getTag();
        } else {
            v =  inflater.inflate(R.layout.list_item_search, parent, false);
            holder = new ViewHolder(v);
            v.setTag(holder);
        }

        // Album covers are loaded with the TRACK image type, the same type the track adapters use.
        ImageLoader.getInstance(context).load(getAlbum(position).getImage_path_absolute(), holder.img, ImageLoader.ImageType.TRACK);
        // Only the name is filled; desc and go are bound but never set in getView.
        holder.name.setText(getAlbum(position).getName_fa());

        // The listener is replaced on every bind, so a recycled row loads the album it currently
        // shows.
        v.setOnClickListener(view -> loadAlbum(position, view));

        return v;
    }

    private void loadAlbum(int position, View v) {
        new AlbumNetWorker(new RequestContext(context)).albumDetailAPI(getAlbum(position).getSuid(),
                (result, albumModel, message) -> openAlbumFragment(result, albumModel, message));
    }

    /**
     * Static because it uses only its arguments and no adapter state; this lets onAlbumLoaded call
     * it without an adapter instance.
     */
    private static void openAlbumFragment(boolean result, AlbumModel albumModel, String message) {
        if (result) {
            FragmentAlbum fragmentAlbum = new FragmentAlbum();
            fragmentAlbum.setAlbum(albumModel);
            EventBus.getDefault().post(fragmentAlbum);
        }
    }

    /**
     * Fields are filled by ButterKnife.bind from the row, and the holder is stored in the row's
     * tag for reuse.
     */
    static class ViewHolder {
        @BindView(R.id.img)
        ImageView img;

        @BindView(R.id.name)
        ExpandableTextView name;

        @BindView(R.id.desc)
        ExpandableTextView desc;

        @BindView(R.id.go)
        CustomTextView go;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Static entry points to the private handlers for the listener classes outside this adapter.
     */
    public static void loadAlbum(AdapterSearchAlbum adapter, int position, View v) {
        adapter.loadAlbum(position, v);
    }

    /**
     * Forwards a detail result straight to openAlbumFragment; no adapter is needed.
     */
    public static void onAlbumLoaded(boolean result, AlbumModel albumModel, String message) {
        openAlbumFragment(result, albumModel, message);
    }
}
