/*
 * Shows the current player's queue and styles the row at the player's current index differently; a
 * tap on any other row jumps playback there. The adapter registers itself on the default EventBus
 * when built, and each TrackState or ShuffleEvent calls notifyDataSetChanged. getView then
 * re-reads the current index, so the highlighted row moves.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NowPlayingQueueAdapter extends BaseAdapter {
    private ArrayList<PlayableTrack> items;
    private MainActivity activity;
    private LayoutInflater inflater;

    public NowPlayingQueueAdapter(MainActivity activity, ArrayList<PlayableTrack> items) {
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Registration happens in the constructor, so events reach the adapter as soon as it
        // exists.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onPlay(TrackState s) {
        notifyDataSetChanged();
    }

    @Subscribe
    public void onShuffle(ShuffleEvent s) {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getTrack(position);
    }

    public PlayableTrack getTrack(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        // Matching the player's current index picks the now layout; every other row uses the plain
        // layout with its download button hidden. With current index 2, row 2 gets the now layout
        // and rows 0, 1 and 3 the plain one.
        if(position == (new PlayerStateProvider()).getCurrentPlayer(activity).getCurrentIndex())
            rowView = inflater.inflate(R.layout.list_item_single_track_now, null);
        else {
            rowView = inflater.inflate(R.layout.list_item_single_track, null);

            CustomButton download = (CustomButton)rowView.findViewById(R.id.download);
            download.setVisibility(View.GONE);
        }

        ExpandableTextView name = (ExpandableTextView)rowView.findViewById(R.id.tvName);
        ImageView img = (ImageView)rowView.findViewById(R.id.img);
        CustomTextView artistName = (CustomTextView)rowView.findViewById(R.id.tvArtistName);
        CustomTextView duration = (CustomTextView)rowView.findViewById(R.id.tvDuration);
        CustomTextView more = (CustomTextView)rowView.findViewById(R.id.more);

        // The more control is hidden in both layouts.
        more.setVisibility(View.GONE);

        name.setText(getTrack(position).getAlbum());
        artistName.setText(getTrack(position).getArtistName());
        // findViewById returns null when the inflated layout has no tvDuration view, so the text
        // is set only when that view is found; a null value shows as an empty string.
        if(duration != null)
            duration.setText(getTrack(position).getArtworkPath() == null ? "" : getTrack(position).getArtworkPath());
        ImageLoader.getInstance(activity).load(getTrack(position).getCover(), img, ImageLoader.ImageType.TRACK);

        rowView.setOnClickListener(NowPlayingQueueItemListener.create(this, position));

        return rowView;
    }

    final void playTrack(final int position, View v) {
        // Tapping the row already playing does nothing; any other row calls playAt on the current
        // player, so tapping row 4 while index 2 plays starts row 4.
        if( (new PlayerStateProvider()).getCurrentPlayer(activity).getCurrentIndex() != position )
            ((new PlayerStateProvider()).getCurrentPlayer(activity)).playAt(position);
    }
}
