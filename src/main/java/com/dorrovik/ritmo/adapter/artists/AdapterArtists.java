/*
 * Shows a list of ArtistInfoV1_2 entries as RecyclerView rows, each with a profile image and the
 * getName_fa() text. Tapping a row runs openArtist, which loads the full ArtistInformation through
 * ArtistPresenter by suid and posts a FragmentArtist on the default EventBus. The constructor's
 * context serves the inflater, the image loader and the loading dialog.
 */
package com.dorrovik.ritmo.adapter.artists;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.fragment.artist.FragmentArtist;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.model.artist.ArtistInformation;
import com.dorrovik.ritmo_core.model.tracks.ArtistInfoV1_2;

import java.util.ArrayList;

import unnamed.ArtistPresenter;
import unnamed.ArtistView;
import unnamed.ImageLoader;
import unnamed.LoadingDialog;
import unnamed.RitmoPlatform;
import org.greenrobot.eventbus.EventBus;

public class AdapterArtists extends RecyclerView.Adapter<AdapterArtists.ViewHolder> {

    /**
     * The caller's list is kept by reference, not copied, and getItemCount and getArtist read it
     * directly.
     */
    private ArrayList<ArtistInfoV1_2> artists;
    private Context context;
    private LayoutInflater inflater;


    public AdapterArtists(Context context, ArrayList<ArtistInfoV1_2> artists) {
        this.context = context;
        this.artists = artists;
        // If getSystemService throws, the exception is printed and inflater stays null, so
        // onCreateViewHolder would then fail with NullPointerException.
        try {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArtistInfoV1_2 getArtist(int location) {
        return artists.get(location);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.list_item_artist_homepage, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any exception while binding is printed and swallowed, which can leave the row partly
        // filled.
        try {
            // The placeholder avatar is set first, so a recycled row does not keep the previous
            // artist's picture. It also remains as the image when the artist has no thumbnail.
            holder.imgArtist.setImageResource(R.drawable.avatar);
            if (getArtist(position).getThumbnail() != null) {
                ImageLoader.getInstance(context).load(getArtist(position).getThumbnail().getX200(), holder.imgArtist, ImageLoader.ImageType.PROFILE);
            }

            holder.tvArtist.setText(getArtist(position).getName_fa());

            holder.itemView.setOnClickListener(v -> openArtist(position, v));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openArtist(int position, View view) {
        // Fetches full artist information by suid behind a loading dialog. The artist fragment is
        // opened only when stat is true.
        ArtistPresenter artistPresenter = new ArtistPresenter(new RitmoPlatform(context), new ArtistView() {
            @Override
            public void showLoading() {
                LoadingDialog.getInstance(context).show();
            }

            @Override
            public void showArtist(boolean stat, ArtistInformation artistInformation) {
                LoadingDialog.getInstance(context).dismiss();
                if (!stat) {
                    return;
                }

                FragmentArtist fragmentArtist = new FragmentArtist();
                fragmentArtist.setArtistInfo(artistInformation);
                EventBus.getDefault().post(fragmentArtist);
            }
        });

        // The suid is the key sent to the presenter. The loading dialog is dismissed before stat
        // is checked, so a failed load only closes it.
        artistPresenter.loadArtist(getArtist(position).getSuid());
    }

    /**
     * Every row reports the same id, 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return artists.size();
    }

    /**
     * The generated binding class writes imgArtist and tvArtist directly, so these fields are
     * package-private.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgArtist)
        ImageView imgArtist;
        @BindView(R.id.tvArtist)
        ExpandableTextView tvArtist;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    /**
     * Static entry point to the private handler for the listener class outside this adapter.
     */
    public static void openArtistAt(AdapterArtists adapter, int position, View v) {
        adapter.openArtist(position, v);
    }
}
