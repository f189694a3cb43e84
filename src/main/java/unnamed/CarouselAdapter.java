/*
 * Builds carousel item views for a list of tracks. Each view shows the cover image and text fields
 * and has a download button that starts a SongDownloader for that track. addItems appends to the
 * list given at construction and refreshes the carousel.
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
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import java.util.List;

public class CarouselAdapter extends BaseAdapter {

    private MainActivity activity;
    private List<PlayableTrack> items;
    private LayoutInflater inflater;

    public CarouselAdapter(MainActivity activity, List<PlayableTrack> items) {
        this.activity = activity;
        this.items = items;
        this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return getItemAt(i);
    }

    public PlayableTrack getItemAt(int i){
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every position returns 0, so item ids do not tell items apart.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new view is inflated on every call and the recycled view argument is ignored. Because
        // null is passed as the parent, the XML root's layout parameters are not applied.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.list_item_carousel , null);

        ImageView img = (ImageView) itemView.findViewById(R.id.img);
        CustomTextView name = (CustomTextView) itemView.findViewById(R.id.name);
        CustomTextView artistName = (CustomTextView) itemView.findViewById(R.id.artistName);
        CustomTextView duration = (CustomTextView) itemView.findViewById(R.id.duration);
        CustomTextView download = (CustomTextView) itemView.findViewById(R.id.download);

        ImageLoader.getInstance(activity).load(getItemAt(position).getCover(), img, ImageLoader.ImageType.TRACK);
        name.setText(getItemAt(position).getAlbum());
        artistName.setText(getItemAt(position).getArtistName());
        duration.setText(getItemAt(position).getArtworkPath());

        // Each view's listener captures the position it was bound with.
        download.setOnClickListener(v -> onDownloadClick(position, v));

        return itemView;
    }
    final void onDownloadClick(int position, View view)
    {
        // All four download callbacks are empty, so start, progress, failure and success cause no
        // change in this view.
        SongDownloader songDownloader = new SongDownloader(activity, items.get(position), new DownloadCallback() {
            @Override
            public void onStart()
            {

            }


            @Override
            public void onProgress(int percent, int size)
            {

            }


            @Override
            public void onFailure()
            {

            }


            @Override
            public void onSuccess()
            {

            }
        });
        // The downloaded file is named from the track's getName value.
        songDownloader.download(getItemAt(position).getName());
    }

    public void addItems(List<PlayableTrack> list){
        // This changes the list passed to the constructor in place, so that list must allow
        // addAll; an unmodifiable list throws UnsupportedOperationException.
        items.addAll(list);
        notifyDataSetChanged();
    }
}
