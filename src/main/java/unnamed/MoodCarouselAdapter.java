/*
 * Feeds a carousel of PlayableTrack rows from a list shared by reference with the caller. Each
 * getView call builds a row for one index and attaches listeners that call downloadTrack or
 * playTrack with that index. addTracks appends to the shared list and refreshes. Playback goes to
 * the current player, not the regular player used by the genre carousel.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import java.util.List;

public class MoodCarouselAdapter extends BaseAdapter {
    private List<PlayableTrack> items;
    private MainActivity activity;
    private LayoutInflater inflater;

    public MoodCarouselAdapter(MainActivity activity, List<PlayableTrack> items) {
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // A new row is inflated on every call and convertView is not reused, so the listeners
        // below belong to this call's row.
        View rowView = LayoutInflater.from(activity).inflate(R.layout.list_item_carousel, null);

        ImageView img = (ImageView)rowView.findViewById(R.id.img);
        CustomTextView name = (CustomTextView)rowView.findViewById(R.id.name);
        CustomTextView artistName = (CustomTextView)rowView.findViewById(R.id.artistName);
        CustomTextView duration = (CustomTextView)rowView.findViewById(R.id.duration);
        CustomTextView download = (CustomTextView)rowView.findViewById(R.id.download);

        ImageLoader.getInstance(activity).load(getTrack(position).getCover(), img, ImageLoader.ImageType.TRACK);
        name.setText(getTrack(position).getAlbum());
        artistName.setText(getTrack(position).getArtistName());
        duration.setText(getTrack(position).getArtworkPath());
        // Label and row get separate listeners: the label leads to downloadTrack, the row to
        // playTrack.
        download.setOnClickListener(MoodCarouselDownloadListener.create(this, position));
        rowView.setOnClickListener(MoodCarouselItemListener.create(this, position));

        return rowView;
    }

    final void downloadTrack(final int position, View v) {
        Log.d("LOG", "downloadUrl in moods:  " + getTrack(position).getReleaseDate());
        // A fresh SongDownloader per tap, with null as its third argument; download receives the
        // track name.
        final SongDownloader songDownloader = new SongDownloader(activity, items.get(position), null);
        songDownloader.download(getTrack(position).getName());
    }

    /**
     * Clears the current player's queue, loads the whole carousel list and plays index position;
     * for position 0 the first track plays.
     */
    final void playTrack(final int position, View v) {
        (new PlayerStateProvider()).getCurrentPlayer(activity).clearQueue().addTracks(items).playAt(position);
    }

    public void addTracks(List<PlayableTrack> tracks) {
        // addAll mutates the caller's list; notifyDataSetChanged makes the next getCount and
        // getView calls use the new size.
        items.addAll(tracks);
        notifyDataSetChanged();
    }

}
