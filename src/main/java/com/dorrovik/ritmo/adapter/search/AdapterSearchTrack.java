/*
 * Lists track search results and plays a track when it is tapped. getView reuses or inflates a
 * list_item_search row, loads the track image, sets the Persian name and attaches a click listener
 * for that position. The click calls loadTrack, which asks TrackDetailPresenter for the track's
 * details by suid. The callback goes to playTrack, which on success replaces the regular player's
 * queue with that single track and plays it. A failed lookup leaves the player unchanged.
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
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.model.search.SearchModel;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import unnamed.AppUtils;
import unnamed.ImageLoader;
import unnamed.PlayerStateProvider;
import unnamed.RequestContext;
import unnamed.TrackDetailPresenter;

public class AdapterSearchTrack extends BaseAdapter {
    private MainActivity activity;
    /**
     * Results are kept as a fixed array, so getCount is its length and the list cannot change
     * after construction.
     */
    private SearchModel.SearchTrack[] tracks;
    private LayoutInflater inflater;

    public AdapterSearchTrack(MainActivity activity, SearchModel.SearchTrack[] tracks) {
        this.activity = activity;
        this.tracks = tracks;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return tracks.length;
    }

    @Override
    public Object getItem(int position) {
        return getTrack(position);
    }

    public SearchModel.SearchTrack getTrack(int position) {
        return tracks[position];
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

        ImageLoader.getInstance(activity).load(getTrack(position).getImage_path_absolute(), holder.img, ImageLoader.ImageType.TRACK);
        // Only the name is filled; desc and go are bound but never set in getView.
        holder.name.setText(getTrack(position).getName_fa());

        // The listener is replaced on every bind, so a recycled row loads the track it currently
        // shows.
        v.setOnClickListener(view -> loadTrack(position, view));

        return v;
    }

    private void loadTrack(int position, View v) {
        (new TrackDetailPresenter(new RequestContext(activity), (result, trackModel) -> playTrack(result, trackModel))).loadTrackDetail(getTrack(position).getSuid());
    }

    private void playTrack(boolean result, TrackModel trackModel) {
        if (result) {
            // The calls are chained on the returned player. clearQueue empties it, appendTrack
            // adds the one converted track, so it sits at index 0, and playAt(0) starts it.
            new PlayerStateProvider().getRegularPlayer(activity).clearQueue().appendTrack(AppUtils.toPlayable(trackModel)).playAt(0);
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
    public static void loadTrack(AdapterSearchTrack adapter, int position, View v) {
        adapter.loadTrack(position, v);
    }

    public static void playTrack(AdapterSearchTrack adapter, boolean result, TrackModel trackModel) {
        adapter.playTrack(result, trackModel);
    }
}
