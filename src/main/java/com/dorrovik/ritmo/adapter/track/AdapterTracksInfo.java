/*
 * Lists a fixed array of tracks as rows that each show one name. getView reuses a recycled row
 * through the holder stored in its tag, or inflates a new row and binds a holder to it, and then
 * fills in the name.
 */
package com.dorrovik.ritmo.adapter.track;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

public class AdapterTracksInfo extends BaseAdapter {
    private LayoutInflater inflater;
    private TrackModel[] tracks;

    public AdapterTracksInfo(Context context, TrackModel[] tracks) {
        this.tracks = tracks;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getItem(int i) {
        return getTrack(i);
    }

    @Override
    public int getCount() {
        // An empty array gives no rows; the array is the one passed to the constructor, not a
        // copy.
        return tracks.length;
    }

    public TrackModel getTrack(int index) {
        return tracks[index];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, set when it was first inflated
        // below, so the view lookups are skipped.
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.list_item_tracks_info, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        // Uses a non-empty Persian name first, then a non-empty English name. If both are null or
        // empty, tvName is cleared.
        if (getTrack(position).getName_fa() != null && !getTrack(position).getName_fa().equals(""))
        {
            holder.tvName.setText(getTrack(position).getName_fa());
        }
        else if(getTrack(position).getName_en() != null && !getTrack(position).getName_en().equals(""))
        {
            holder.tvName.setText(getTrack(position).getName_en());
        }
        else
        {
            // Clearing is needed because a recycled row would otherwise keep the previous track's
            // name.
            holder.tvName.setText("");
        }

        return view;
    }

    /**
     * Holds the bound name view of one row; ButterKnife fills tvName from the row view passed in.
     */
    static class ViewHolder
    {
        @BindView(R.id.tvName)
        TextView tvName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
