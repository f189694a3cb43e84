/*
 * Shows the albums a user bought, one row each, using the single track layout. Each row shows the
 * album name, main artist name and cover, with the download control hidden. Tapping a row posts a
 * new FragmentAlbum for that album on the default EventBus. Tapping more goes through
 * BoughtAlbumsItemClick to openMoreMenu, whose popup offers only sharing, routed through
 * BoughtAlbumsAction to share. setAlbums swaps in a new list and asks the view to redraw.
 */
package com.dorrovik.ritmo.adapter.download;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.fragment.album.FragmentAlbum;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.Analytics;
import unnamed.BoughtAlbumsAction;
import unnamed.BoughtAlbumsItemClick;
import unnamed.ImageLoader;
import unnamed.PopupMenuBuilder;
import unnamed.PopupMenuItem;
import org.greenrobot.eventbus.EventBus;

public class AdapterBoughtAlbums extends BaseAdapter {

    private MainActivity activity;
    /**
     * Backing list held by reference. getCount and getAlbum read it directly, with no copy or null
     * check.
     */
    private ArrayList<AlbumModel> albums;
    private LayoutInflater inflater;

    public AdapterBoughtAlbums(MainActivity activity, ArrayList<AlbumModel> albums) {
        this.activity = activity;
        this.albums = albums;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return getAlbum(position);
    }

    public AlbumModel getAlbum(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows report id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so each bind also builds
        // a new holder.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.list_item_single_track, parent, false);
        final ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
        try {
            holder.name.setText(getAlbum(position).getName());
            // When the album has no main artist, the artist text is left as the layout default.
            if (getAlbum(position).getMain_artist() != null) {
                holder.artist.setText(getAlbum(position).getMain_artist().getName_fa());
            }
            holder.download.setVisibility(View.GONE);
            ImageLoader.getInstance(activity).load(getAlbum(position).getImage_path_absolute(), holder.img, ImageLoader.ImageType.TRACK);
        } catch (Exception e) {
            e.printStackTrace();
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setArguments below replaces whatever newInstance stored, so the new bundle
                // repeats the album id under ARG_ALBUM_ID alongside the "from" marker.
                Fragment fragment = FragmentAlbum.newInstance(getAlbum(position).getSuid());
                Bundle args = new Bundle();
                args.putString("from", "fromMainActivity");
                args.putString(FragmentAlbum.ARG_ALBUM_ID, getAlbum(position).getSuid());
                fragment.setArguments(args);
                EventBus.getDefault().post(fragment);
            }
        });

        holder.more.setOnClickListener(BoughtAlbumsItemClick.create(this, position, holder));
        return convertView;
    }

    private void showMoreMenu(int position, ViewHolder holder, View v) {

        // Share is the only item added. The hide calls drop the playlist and download entries that
        // menu_more_track would otherwise show.
        PopupMenuItem share = new PopupMenuItem("اشتراک", R.id.mnu_share, BoughtAlbumsAction.create(this, position), true);

        PopupMenuBuilder popupMenuBuilder = new PopupMenuBuilder(activity);
        popupMenuBuilder.setAnchor(holder.more)
                .addItem(share)
                .hideItem(R.id.mnu_add_to_play_list)
                .hideItem(R.id.mnu_download)
                .setMenuRes(R.menu.menu_more_track)
                .build()
                .show();
    }

    private void shareAlbum(int position) {
        // The title and the body both start with a fixed prefix and the album name. The model's
        // share link is passed as a separate argument.
        AppUtils.shareText(activity, "نوا " + getAlbum(position).getName(), "نوا "
                + getAlbum(position).getName()
                + "\n"
                + "را در نقاره بشنوید\n"
                + " آلبومها و موسیقی\u200cهای بیشتر در نقاره\n", getAlbum(position).getShare_link());

        // Logs a Track/Share event labelled with the album name.
        Analytics.getInstance(activity).logEvent("Track", "Share", getAlbum(position).getName());
    }

    /**
     * Replaces the reference without copying, so the caller's list becomes the adapter's backing
     * data.
     */
    public void setAlbums(ArrayList<AlbumModel> albums) {
        this.albums = albums;
        notifyDataSetChanged();
    }

    /**
     * These static hooks let the action helpers reach the private share and menu methods.
     */
    public static void share(AdapterBoughtAlbums adapter, int position) {
        adapter.shareAlbum(position);
    }

    public static void openMoreMenu(AdapterBoughtAlbums adapter, int position, ViewHolder holder, View v) {
        adapter.showMoreMenu(position, holder, v);
    }

    public static class ViewHolder {
        @BindView(R.id.tvName)
        ExpandableTextView name;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tvArtistName)
        CustomTextView artist;
        @BindView(R.id.tvDuration)
        CustomTextView duration;
        @BindView(R.id.download)
        CustomTextView download;
        @BindView(R.id.more)
        CustomTextView more;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
