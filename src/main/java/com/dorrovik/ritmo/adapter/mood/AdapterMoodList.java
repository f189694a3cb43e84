/*
 * Shows a list of mood results as rows with a name and an image, and turns a click into an
 * EventBus post that opens that mood's tracks. getView reuses the row's ViewHolder from the view
 * tag when a recycled view is given, sets the name and click listener, resets the image to a disk
 * placeholder, and then loads a thumbnail when one is present. The backing ArrayList belongs to
 * the caller and is appended to in place by addMoods. The static onItemClick forwards to the
 * private openMoodTracks, which reads the mood's id and name at that moment.
 */
package com.dorrovik.ritmo.adapter.mood;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.fragment.mood.FragmentMoodsTracks;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.model.tracks.MoodListResult;

import java.util.ArrayList;

import unnamed.ImageLoader;
import unnamed.MoodListClickListener;
import org.greenrobot.eventbus.EventBus;

public class AdapterMoodList extends BaseAdapter {

    private Context context;
    private ArrayList<MoodListResult> moods;
    private LayoutInflater inflater;

    class ViewHolder {
        @BindView(R.id.tvMood)
        ExpandableTextView tvMood;


        @BindView(R.id.imgMood)
        ImageView imgMood;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public AdapterMoodList(Context context, ArrayList<MoodListResult> moods) {
        this.context = context;
        this.moods = moods;
        try {
            // A failing lookup is only printed; inflater then stays null.
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return moods.size();
    }

    public MoodListResult getMood(int position) {
        return moods.get(position);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return getMood(i);
    }

    /**
     * Adds new moods and refresh the view
     */
    public void addMoods(ArrayList<MoodListResult> newMoods) {
        moods.addAll(newMoods);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        try {
            final ViewHolder holder;
            // A new row is inflated only when no view is passed in; the holder goes into the tag
            // so later reuse skips the id lookups.
            if (view == null) {
                view = inflater.inflate(R.layout.list_item_mood, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();
            }
            final int position = i;
            holder.tvMood.setText(getMood(i).getName_fa());
            //Click on mood item
            view.setOnClickListener(MoodListClickListener.create(this, position));

            // The placeholder goes in first, so a reused row never shows the previous mood's image
            // when this mood lacks a thumbnail list or its getX_200 value; the load uses the TRACK
            // image type, where the genre list uses ALBUM.
            holder.imgMood.setImageResource(R.drawable.disk);
            if (getMood(i).getThumbnail_list() != null && getMood(i).getThumbnail_list().getX_200() != null) {
                ImageLoader.getInstance(context).load(getMood(i).getThumbnail_list().getX_200().getImage_path_absolute(), holder.imgMood, ImageLoader.ImageType.TRACK);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private void openMoodTracks(int i, View view) {
        EventBus.getDefault().post(FragmentMoodsTracks.newInstance(getMood(i).getId(), getMood(i).getName_fa()));

    }

    public static void onItemClick(AdapterMoodList adapter, int i, View view) {
        adapter.openMoodTracks(i, view);
    }
}
