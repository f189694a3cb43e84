/*
 * Feeds a BaseAdapter-based grid of album cells from an AlbumModel array. getView reuses or
 * inflates a cell, fills in the artist name, album name and cover, and wires two click paths.
 * Tapping the cell posts an album fragment on the default EventBus. The more button opens a popup:
 * its share item builds text from string resources, and its playlist item loads the album's tracks
 * and passes their suids to a playlist picker. That last step casts the constructor's context to
 * AppCompatActivity.
 */
package com.dorrovik.ritmo.adapter.album;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.fragment.album.FragmentAlbum;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;
import unnamed.AppUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.LoadingDialog;
import unnamed.PlaylistDialogHelper;
import unnamed.PopupMenuBuilder;
import unnamed.PopupMenuItem;
import unnamed.RitmoPlatform;
import unnamed.TracksView;
import unnamed.TrackListPresenter;

public class AdapterGridAlbums extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private AlbumModel[] albums;

    public AdapterGridAlbums(Context context, AlbumModel[] albums) {
        this.context = context;
        this.albums = albums;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getItem(int position) {
        return getAlbum(position);
    }

    @Override
    public int getCount() {
        return this.albums.length;
    }

    public AlbumModel getAlbum(int pos) {
        return this.albums[pos];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled cell carries its ViewHolder in its tag, so views are looked up only when a
        // new cell is inflated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.grid_item_albums, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // An album without a main artist shows an empty artist name, which also clears any name
        // left over from the cell's previous album.
        String artistName = (getAlbum(position).getMain_artist() != null) ? getAlbum(position).getMain_artist().getName_fa() : "";
        holder.tvArtistName1.setText(artistName);
        holder.tvName1.setText(getAlbum(position).getName_fa());
        // Listeners are attached again on every call, so a recycled cell acts on its current
        // position.
        holder.imgMore.setOnClickListener(v -> showMoreMenu(position, holder, v));
        // The cover is chosen as the 200 thumbnail, else the 500 thumbnail, else the album's own
        // image. For example, a thumbnail list holding only x_500 uses the x_500 path. With no
        // thumbnail list at all, artImg stays "" and ImageLoader gets that empty path.
        String artImg = "";
        if (getAlbum(position).getThumbnail_list() != null) {
            if (getAlbum(position).getThumbnail_list().getX_200() != null) {
                artImg = getAlbum(position).getThumbnail_list().getX_200().getImage_path_absolute();
            } else if (getAlbum(position).getThumbnail_list().getX_500() != null) {
                artImg = getAlbum(position).getThumbnail_list().getX_500().getImage_path_absolute();
            } else {
                artImg = getAlbum(position).getImage_path_absolute();
            }
        }
        ImageLoader.getInstance(this.context).load(artImg, holder.img1, ImageLoader.ImageType.ALBUM);
        convertView.setOnClickListener(v -> openAlbum(position, v));
        return convertView;
    }

    private void showMoreMenu(final int pos, ViewHolder holder, View view){
        // The share entry runs shareAlbum; the playlist entry runs downloadAlbum, which fetches
        // the album's tracks and offers their suids for a playlist.
        PopupMenuItem itemMore = new PopupMenuItem("اشتراک",R.id.mnu_share,() -> shareAlbum(pos),true);
        PopupMenuItem itemPlaylist = new PopupMenuItem("افزودن به لیست‌پخش",R.id.mnu_add_to_play_list,() -> downloadAlbum(pos),true);
        // The menu comes from the shared more-track resource, and its download entry is hidden for
        // albums.
        new PopupMenuBuilder(context)
                .setAnchor(holder.imgMore)
                .setMenuRes(R.menu.menu_more_track)
                .addItem(itemMore)
                .addItem(itemPlaylist)
                .build()
                .hideItem(R.id.mnu_download)
                .show();
    }

    private void shareAlbum(int pos){
        // The subject is the album string resource followed by the album name, the body adds the
        // shareText resource to that, and the share link is passed as a separate argument.
        AppUtils.shareText(context, context.getString(R.string.album) + getAlbum(pos).getName(), context.getString(R.string.album) + getAlbum(pos).getName() + context.getString(R.string.shareText), getAlbum(pos).getShare_link());
    }

    private void downloadAlbum(int pos) {
        // The callbacks show a loading dialog while the presenter fetches and dismiss it when the
        // result arrives, whether or not the fetch succeeded.
        TrackListPresenter presenter = new TrackListPresenter(new RitmoPlatform(context), new TracksView() {
            @Override
            public void showTracksLoading() {
                LoadingDialog.getInstance(context).show();
            }

            @Override
            public void showTracks(boolean success, List<TrackModel> tracks) {
                LoadingDialog.getInstance(context).dismiss();
                // On failure nothing more happens after the dialog is dismissed.
                if (success) {
                    ArrayList<String> suids = new ArrayList<>();
                    for (TrackModel trackModel : tracks) {
                        suids.add(trackModel.getSuid());
                    }
                    // The context given to the constructor must be an AppCompatActivity here, or
                    // this cast throws ClassCastException.
                    PlaylistDialogHelper.create((AppCompatActivity) context).requestPlaylists(suids);
                }
            }
        });
        // Concatenating with "" turns the numeric id into the string the presenter takes; for
        // example, id 42 becomes "42".
        presenter.loadTracks(getAlbum(pos).getId() + "");
    }


    private void openAlbum(int position, View v) {
        FragmentAlbum f = new FragmentAlbum();
        // The fragment receives the whole AlbumModel rather than just an id, and is then posted
        // for a subscriber to display.
        f.setAlbum(getAlbum(position));
        EventBus.getDefault().post(f);
    }

    /**
     * This class is static, so it holds no reference to the adapter; one instance lives in each
     * cell's tag.
     */
    public static class ViewHolder {
        @BindView(R.id.rl1)
        RelativeLayout rl1;
        @BindView(R.id.tvName1)
        ExpandableTextView tvName1;
        @BindView(R.id.img1)
        ImageView img1;
        @BindView(R.id.tvArtistName1)
        ExpandableTextView tvArtistName1;
        @BindView(R.id.imgMore)
        ImageView imgMore;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
