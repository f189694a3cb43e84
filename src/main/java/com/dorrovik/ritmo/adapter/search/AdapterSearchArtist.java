/*
 * Lists artist search results and opens an artist screen when one is tapped. getView reuses or
 * inflates a list_item_search_artist row, loads the artist image, sets the Persian name and
 * attaches a click listener for that position. The click calls loadArtist, which requests the
 * artist's details by suid through ArtistNetWorker. The callback goes to showArtist, which on
 * success posts a FragmentArtist carrying the returned information on the default EventBus. On
 * failure it shows the returned message in a short Toast, unlike the album adapter, which stays
 * silent.
 */
package com.dorrovik.ritmo.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.fragment.artist.FragmentArtist;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.model.artist.ArtistInformation;
import com.dorrovik.ritmo_core.model.search.SearchModel;
import com.dorrovik.ritmo_core.retrofit.worker.ArtistNetWorker;

import unnamed.ImageLoader;
import unnamed.RequestContext;
import org.greenrobot.eventbus.EventBus;

public class AdapterSearchArtist extends BaseAdapter {
    private Context context;
    /**
     * Results are kept as a fixed array, so getCount is its length and the list cannot change
     * after construction.
     */
    private SearchModel.SearchArtist[] artists;
    private LayoutInflater inflater;

    public AdapterSearchArtist(Context context, SearchModel.SearchArtist[] artists) {
        this.context = context;
        this.artists = artists;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return artists.length;
    }

    @Override
    public Object getItem(int position) {
        return getArtist(position);
    }

    public SearchModel.SearchArtist getArtist(int position) {
        return artists[position];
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
            v =  inflater.inflate(R.layout.list_item_search_artist, parent, false);
            holder = new ViewHolder(v);
            v.setTag(holder);
        }

        // Artist images use the PROFILE image type, while album and track rows use TRACK.
        ImageLoader.getInstance(context).load(getArtist(position).getImage_path_absolute(), holder.img, ImageLoader.ImageType.PROFILE);
        // Only the name is filled; desc and go are bound but never set in getView.
        holder.name.setText(getArtist(position).getName_fa());
        // The listener is replaced on every bind, so a recycled row loads the artist it currently
        // shows.
        v.setOnClickListener(view -> loadArtist(position, view));
        return v;
    }

    private void loadArtist(int position, View v) {
        new ArtistNetWorker(new RequestContext(context)).artistDetailAPI(getArtist(position).getSuid(),
                (result, artistInfo, message) -> showArtist(result, artistInfo, message));
    }

    /**
     * Instance method rather than static, because the failure Toast needs the adapter's context.
     */
    private void showArtist(boolean result, ArtistInformation artistInfo, String message) {
        if (result) {
            FragmentArtist fragmentArtist = new FragmentArtist();
            fragmentArtist.setArtistInfo(artistInfo);
            EventBus.getDefault().post(fragmentArtist);
        } else Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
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
    public static void loadArtist(AdapterSearchArtist adapter, int position, View v) {
        adapter.loadArtist(position, v);
    }

    public static void showArtist(AdapterSearchArtist adapter, boolean result, ArtistInformation artistInfo, String message) {
        adapter.showArtist(result, artistInfo, message);
    }
}
