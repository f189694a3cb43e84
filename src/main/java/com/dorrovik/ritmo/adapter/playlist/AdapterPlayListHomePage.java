/*
 * Feeds playlists to a RecyclerView as rows with album art and a name, and turns a tap into an
 * EventBus post that opens the playlist's tracks. onCreateViewHolder inflates one layout for every
 * row. onBindViewHolder fills that row for a position and attaches a listener built from this
 * adapter and the position. The static onItemClick forwards to the private openPlaylistTracks,
 * which reads the playlist's suid at click time. The ArrayList is the caller's and is read in
 * place, and no method here changes it.
 */
package com.dorrovik.ritmo.adapter.playlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.fragment.playlist.FragmentPlayListTracks;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.model.playlist.PlayListModel;

import java.util.ArrayList;

import unnamed.HomePagePlaylistClickListener;
import unnamed.ImageLoader;
import org.greenrobot.eventbus.EventBus;

public class AdapterPlayListHomePage extends RecyclerView.Adapter<AdapterPlayListHomePage.ViewHolder>{

    private Context context;
    private ArrayList<PlayListModel> playlists;
    private LayoutInflater inflater;

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvPlayList)
        ExpandableTextView tvPlayList;
        @BindView(R.id.imgPlayList)
        ImageView imgPlayList;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public AdapterPlayListHomePage(Context context, ArrayList<PlayListModel> playlists) {
        this.context = context;
        this.playlists = playlists;
        try {
            // If the lookup throws, the error is printed and inflater stays null, so the inflate
            // in onCreateViewHolder would fail.
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public PlayListModel getPlaylist(int position) {
        return playlists.get(position);
    }

    @Override
    public AdapterPlayListHomePage.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int position) {

        View view;
        final AdapterPlayListHomePage.ViewHolder playlistViewHolder;
        view = inflater.inflate(R.layout.list_item_playlist_homepage, viewGroup, false);
        playlistViewHolder = new AdapterPlayListHomePage.ViewHolder(view);
        view.setTag(playlistViewHolder);

        return playlistViewHolder;
    }

    @Override
    public void onBindViewHolder(final AdapterPlayListHomePage.ViewHolder playlistHolder, int position) {

        // A null or empty image URL skips loading the album art; the name and click listener
        // are still set for this row.
        try {

            //Set Playlist album art image
            if(getPlaylist(position).getImageUrl() != null && !getPlaylist(position).getImageUrl().equals("")) {
                ImageLoader.getInstance(context).load(getPlaylist(position).getImageUrl(), playlistHolder.imgPlayList, ImageLoader.ImageType.ALBUM);
            }
            playlistHolder.tvPlayList.setText(getPlaylist(position).getName());
            //Click on playlist item
            playlistHolder.itemView.setOnClickListener(HomePagePlaylistClickListener.create(this, position));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void openPlaylistTracks(int position, View view) {

        // An empty string is passed as the source, where the grid adapter passes its own source
        // value.
        EventBus.getDefault().post(FragmentPlayListTracks.newInstance(getPlaylist(position).getSuid(), ""));

    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return playlists.size();
    }

    public static void onItemClick(AdapterPlayListHomePage adapter, int i, View view) {
        adapter.openPlaylistTracks(i, view);
    }
}
