/*
 * Feeds a list of genre results to an AdapterView as rows that show an image and a name, and turns
 * a row click into a posted EventBus message. getView inflates or reuses a row, keeps its
 * ViewHolder in the view tag, sets a default disk image, then starts a thumbnail load when one
 * exists. The list is the caller's ArrayList, held by reference, so addGenres appends to that same
 * list and then asks the view to redraw. The static onItemClick is the outside entry to the
 * private openGenreTracks, which posts a tracks fragment built from the genre's id and name.
 */
package com.dorrovik.ritmo.adapter.genre;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.fragment.genre.FragmentGenreTracks;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.model.tracks.GenreListResult;

import java.util.ArrayList;
import java.util.List;

import unnamed.GenreListClickListener;
import unnamed.ImageLoader;
import org.greenrobot.eventbus.EventBus;

public class AdapterGenreList extends BaseAdapter {

    private Context context;
    private ArrayList<GenreListResult> genres;
    private LayoutInflater inflater;

    class ViewHolder {
        @BindView(R.id.tvGenre)
        ExpandableTextView tvGenre;


        @BindView(R.id.imgGenre)
        ImageView imgGenre;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public AdapterGenreList(Context context, ArrayList<GenreListResult> genres) {
        this.context = context;
        this.genres = genres;
        // If the lookup throws, the error is printed and inflater stays null.
        try {
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return genres.size();
    }

    public GenreListResult getGenre(int position) {
        return genres.get(position);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return getGenre(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        try {
            final ViewHolder holder;
            // A null view means no recycled row is offered, so one is inflated and its holder
            // saved in the tag; otherwise the holder stored at that earlier inflate is read back.
            if (view == null) {
                view = inflater.inflate(R.layout.list_item_genre, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();
            }
            final int position = i;
            //Click on genre item
            view.setOnClickListener(GenreListClickListener.create(this, position));

            // The placeholder is set before any load, so a reused row does not keep the previous
            // genre's picture when this genre has no thumbnail list or getX_200 gives null.
            holder.imgGenre.setImageResource(R.drawable.disk);
            if (getGenre(i).getThumbnail_list() != null && getGenre(i).getThumbnail_list().getX_200() != null) {
                ImageLoader.getInstance(context).load(getGenre(i).getThumbnail_list().getX_200().getImage_path_absolute(), holder.imgGenre, ImageLoader.ImageType.ALBUM);
            }
            holder.tvGenre.setText(getGenre(i).getname_fa());


        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private void openGenreTracks(int i, View view) {
        // Both the id and the name are read from the genre at position i at click time, so they
        // reflect the list as it is then.
        EventBus.getDefault().post(FragmentGenreTracks.newInstanceFromId(getGenre(i).getId(), getGenre(i).getname_fa()));

    }

    public void addGenres(List<GenreListResult> newGenres) {
        genres.addAll(newGenres);
        notifyDataSetChanged();
    }

    public static void onItemClick(AdapterGenreList adapter, int i, View view) {
        adapter.openGenreTracks(i, view);
    }
}
