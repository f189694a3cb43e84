/*
 * Supplies RecyclerView rows for a list of moods. onCreateViewHolder inflates the mood row layout,
 * and onBindViewHolder sets the Persian name, a click handler, a placeholder disk image and, when
 * present, the 200 thumbnail loaded with the TRACK image type. The list is held by reference and
 * read on every call, so it must not be null when getItemCount runs.
 */
package com.dorrovik.ritmo.adapter.album;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.fragment.mood.FragmentMoodsTracks;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.model.tracks.MoodListResult;

import java.util.ArrayList;

import unnamed.ImageLoader;
import org.greenrobot.eventbus.EventBus;

/**
 * Adapter for mood rows. Tapping a row posts a mood-tracks fragment, built from the mood's id and
 * Persian name, through the EventBus.
 */
public class AdapterMoods extends RecyclerView.Adapter<AdapterMoods.ViewHolder> {

    private ArrayList<MoodListResult> moods;
    private Context context;
    private LayoutInflater inflater;

    public AdapterMoods(Context context, ArrayList<MoodListResult> moods) {
        this.context = context;
        this.moods = moods;
        // If this lookup throws, the exception is only printed; inflater stays null and
        // inflateViewHolder fails later.
        try {
            this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindMood(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public MoodListResult getMood(int position) {
        return this.moods.get(position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_mood_homepage, parent, false);
        return new ViewHolder(view);
    }

    public void bindMood(ViewHolder holder, int position) {
        try {
            // The name is set before the image steps, so if a thumbnail getter throws, the row
            // still shows its name while the exception is printed.
            holder.tvMood.setText(getMood(position).getName_fa());
            holder.itemView.setOnClickListener(v -> openMood(position, v));
            // The placeholder is applied on each bind, so a reused row without a 200 thumbnail
            // shows the disk rather than the previous mood's picture.
            holder.imgMood.setImageResource(R.drawable.disk);
            // Only the 200 size is tried; when it is missing the placeholder stays, with no
            // fallback to another size.
            if (getMood(position).getThumbnail_list() != null && getMood(position).getThumbnail_list().getX_200() != null)
                ImageLoader.getInstance(context).load(getMood(position).getThumbnail_list().getX_200().getImage_path_absolute(), holder.imgMood, ImageLoader.ImageType.TRACK);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openMood(int position, View v) {
        // The id and name are read from the list when the row is clicked, so the fragment
        // describes whatever mood is at that position at the time of the click.
        EventBus.getDefault().post(FragmentMoodsTracks.newInstance(getMood(position).getId(), getMood(position).getName_fa()));
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return this.moods.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgMood)
        ImageView imgMood;
        @BindView(R.id.tvMood)
        ExpandableTextView tvMood;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
