/*
 * Lists the play queue's tracks for a MainActivity, highlights the row at the current player's
 * index, and starts playback at a row's index when it is tapped. getView reads the current index
 * from a new PlayerStateProvider on every bind, so each redraw moves the highlight. onPlay and
 * onShuffle only call notifyDataSetChanged, and they run only while this adapter is registered
 * with an EventBus instance; this class does not register itself. The static onItemClick forwards
 * to the private playTrack, which asks the current player to play at that index.
 */
package com.dorrovik.ritmo.adapter.playlist;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import java.util.ArrayList;

import unnamed.ImageLoader;
import unnamed.NowPlayingClickListener;
import org.greenrobot.eventbus.Subscribe;
import unnamed.PlayableTrack;
import unnamed.PlayerStateProvider;
import unnamed.ShuffleEvent;
import unnamed.TrackState;

public class AdapterNowPlaying extends BaseAdapter {

    private MainActivity activity;
    private ArrayList<PlayableTrack> tracks;
    private LayoutInflater inflater;

    static class ViewHolder {
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.tvName)
        ExpandableTextView name;
        @BindView(R.id.tvArtistName)
        CustomTextView artist;
        @BindView(R.id.tvDuration)
        CustomTextView duration;
        @BindView(R.id.more)
        CustomTextView more;
        @BindView(R.id.img)
        ImageView img;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public AdapterNowPlaying(MainActivity activity, ArrayList<PlayableTrack> tracks) {
        this.activity = activity;
        this.tracks = tracks;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return tracks.size();
    }

    public PlayableTrack getTrack(int i) {
        return tracks.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return getTrack(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        final ViewHolder viewHolder;

        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.list_item_single_track_now, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }

        viewHolder.name.setText(getTrack(i).getAlbum());
        viewHolder.artist.setText(getTrack(i).getArtistName());
        // INVISIBLE hides the more button but keeps its space in the row layout.
        viewHolder.more.setVisibility(View.INVISIBLE);
        // Every bind sets one of the two backgrounds, so a reused row never keeps the old
        // highlight; for example, with a current index of 3, only row 3 gets the first colour and
        // every other row gets the second.
        if (i == new PlayerStateProvider().getCurrentPlayer(activity).getCurrentIndex()) {
            viewHolder.rl.setBackgroundColor(Color.parseColor("#cccccc"));
        } else {
            viewHolder.rl.setBackgroundColor(Color.parseColor("#121315"));
        }

        // duration can be null because its binding is optional. A null artwork path is shown as
        // empty text.
        if (viewHolder.duration != null) {
            viewHolder.duration.setText(getTrack(i).getArtworkPath() == null ? "" : getTrack(i).getArtworkPath());
        }
        ImageLoader.getInstance(activity).load(getTrack(i).getCover(), viewHolder.img, ImageLoader.ImageType.TRACK);

        view.setOnClickListener(NowPlayingClickListener.create(this, i));

        return view;
    }

    private void playTrack(int i, View view) {
        // The row index is handed straight to the player, the same index the highlight check
        // compares against.
        new PlayerStateProvider().getCurrentPlayer(activity).playAt(i);
    }

    @Subscribe
    public void onPlay(TrackState trackState) {
        notifyDataSetChanged();
    }

    @Subscribe
    public void onShuffle(ShuffleEvent shuffleEvent) {
        notifyDataSetChanged();
    }

    public static void onItemClick(AdapterNowPlaying adapter, int i, View view) {
        adapter.playTrack(i, view);
    }
}
