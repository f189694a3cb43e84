/*
 * Supplies RecyclerView rows for a list of genres. onCreateViewHolder inflates the genre row
 * layout, and onBindViewHolder fills it with a placeholder disk image, then the 200 thumbnail when
 * one exists, and the Persian name. The list is kept by reference, so changes the caller makes to
 * it show up in the adapter.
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
import com.dorrovik.ritmo.fragment.genre.FragmentGenreTracks;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.model.tracks.GenreListResult;

import java.util.ArrayList;

import unnamed.ImageLoader;
import org.greenrobot.eventbus.EventBus;

/**
 * Adapter for genre rows. Tapping a row posts a genre-tracks fragment, built from the genre's id
 * and Persian name, through the EventBus.
 */
public class AdapterGenres extends RecyclerView.Adapter<AdapterGenres.ViewHolder> {

    private ArrayList<GenreListResult> genres;
    private LayoutInflater inflater;
    private Context context;

    public AdapterGenres(Context context, ArrayList<GenreListResult> genres) {
        this.context = context;
        this.genres = genres;
        // If the service lookup throws, the exception is only printed; inflater stays null and the
        // first inflateViewHolder then fails.
        try {
            this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindGenre(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public GenreListResult getGenre(int position) {
        return this.genres.get(position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_genre_homepage, parent, false);
        return new ViewHolder(view);
    }

    public void bindGenre(ViewHolder holder, final int position) {
        try {
            // The listener is set on every bind, so a recycled row opens the genre at the position
            // it now shows.
            holder.itemView.setOnClickListener(v -> openGenre(position, v));
            // The placeholder is set first, so a recycled row never keeps the previous genre's
            // picture when this genre has no 200 thumbnail.
            holder.imgGenre.setImageResource(R.drawable.disk);
            if (getGenre(position).getThumbnail_list() != null && getGenre(position).getThumbnail_list().getX_200() != null)
                ImageLoader.getInstance(this.context).load(getGenre(position).getThumbnail_list().getX_200().getImage_path_absolute(), holder.imgGenre, ImageLoader.ImageType.ALBUM);
            holder.tvGenre.setText(getGenre(position).getname_fa());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openGenre(int position, View v) {
        // The adapter does no navigation itself; whichever subscriber on the default EventBus
        // receives the posted fragment decides how to show it.
        EventBus.getDefault().post(FragmentGenreTracks.newInstanceFromId(getGenre(position).getId(), getGenre(position).getname_fa()));
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public int getItemCount() {
        return this.genres.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgGenre)
        ImageView imgGenre;
        @BindView(R.id.tvGenre)
        ExpandableTextView tvGenre;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
