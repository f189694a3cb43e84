/*
 * A BaseAdapter that renders album rows for list widgets, recycling row views through a holder
 * stored in each view's tag. getView fills in the image, the Persian name and the main artist,
 * then attaches listeners that capture the position. A row tap posts a FragmentAlbum on the
 * default EventBus. The overflow menu offers sharing, or adding the album's tracks to a playlist
 * by loading them through TrackListPresenter. For that add-to-playlist path, context must be an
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.fragment.album.FragmentAlbum;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.ImageLoader;
import unnamed.LoadingDialog;
import unnamed.PlaylistDialogHelper;
import unnamed.PopupMenuBuilder;
import unnamed.PopupMenuItem;
import unnamed.RitmoPlatform;
import unnamed.TrackListPresenter;
import unnamed.TracksView;

public class AdapterSimilarAndOtherAlbums extends BaseAdapter {

  private Context context;
  /**
   * Kept by reference from the caller; getCount and getAlbum read it directly.
   */
  private List<AlbumModel> albums;
  private LayoutInflater inflater;

  public AdapterSimilarAndOtherAlbums(Context context, List<AlbumModel> albums) {
    this.context = context;
    this.albums = albums;

    // Unlike the RecyclerView adapter, this lookup has no try block, so a failure propagates out
    // of the constructor.
    inflater = (LayoutInflater) this.context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public int getCount() {
    return albums.size();
  }

  /**
   * Throws IndexOutOfBoundsException when location is outside 0 to size minus 1.
   */
  public AlbumModel getAlbum(int location) {
    return albums.get(location);
  }

  @Override
  public long getItemId(int position) {
    // Returns the same id, 0, for every position.
    return 0;
  }

  @Override
  public Object getItem(int position) {
    // Returns the AlbumModel itself, so callers of getItem can cast the result to AlbumModel.
    return getAlbum(position);
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {

    ViewHolder holder;
    // A recycled view already carries its holder in its tag, so no inflation or binding happens on
    // that path.
    if (convertView != null) {
      holder = (ViewHolder) convertView.getTag();
    } else {
      // A new row is inflated without attaching it to parent, and its holder is stored in the tag
      // for later reuse.
      convertView = inflater.inflate(R.layout.list_item_similar_albums,
          parent, false);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    }
    // Prefers the getX_500 thumbnail, then the album's own absolute image path. If neither exists,
    // the row's image is cleared.
    if (getAlbum(position).getThumbnail_list() != null && getAlbum(position).getThumbnail_list().getX_500() != null)
      ImageLoader.getInstance(context)
          .load(getAlbum(position).getThumbnail_list().getX_500().getImage_path_absolute(), holder.img,
              ImageLoader.ImageType.ALBUM);
    else if (getAlbum(position).getImage_path_absolute() != null)
      ImageLoader.getInstance(context)
          .load(getAlbum(position).getImage_path_absolute(), holder.img, ImageLoader.ImageType.ALBUM);
    else
      ImageLoader.getInstance(context).load(null, holder.img, ImageLoader.ImageType.ALBUM);

    holder.tvName.setText(getAlbum(position).getName_fa());

    // Without a main artist, the text is cleared, so a recycled row does not keep the previous
    // album's artist.
    if (getAlbum(position).getMain_artist() != null) {
      holder.tvArtistName
          .setText(getAlbum(position).getMain_artist().getName_fa());
    } else {
      holder.tvArtistName.setText("");
    }
    // Both listeners are replaced on every getView call, so they always capture the current
    // position.
    holder.tvMore.setOnClickListener(v -> showMoreMenu(position, holder, v));
    convertView.setOnClickListener(v -> openAlbum(position, v));

    return convertView;
  }

  /**
   * Builds the popup from menu_more_track, anchored on tvMore, with share and add-to-playlist
   * items. The download entry is hidden before the popup is shown.
   */
  private void showMoreMenu(final int position, ViewHolder holder, View v) {
    PopupMenuItem share = new PopupMenuItem("اشتراک", R.id.mnu_share, () -> shareAlbum(position), true);
    PopupMenuItem addToPlaylist = new PopupMenuItem("افزودن به لیست\u200cپخش", R.id.mnu_add_to_play_list, () -> downloadAlbum(position), true);

    new PopupMenuBuilder(context).setAnchor(holder.tvMore)
        .setMenuRes(R.menu.menu_more_track).addItem(share).addItem(addToPlaylist).build().hideItem(R.id.mnu_download).show();
  }

  private void shareAlbum(int position) {
    // The subject is the album string plus the name; the body adds the shareText string, and the
    // link is passed separately.
    AppUtils.shareText(context, context.getString(R.string.album) + getAlbum(position).getName(), context.getString(R.string.album) + getAlbum(position).getName() + context.getString(R.string.shareText), getAlbum(position).getShare_link());
  }

  private void downloadAlbum(int position) {

    // Shows a loading dialog while the tracks load and dismisses it on the result. Only when
    // status is true are the suids collected, in track order.
    TrackListPresenter trackListPresenter = new TrackListPresenter(new RitmoPlatform(context), new TracksView() {
      @Override
      public void showTracksLoading() {
        LoadingDialog.getInstance(context).show();
      }

      @Override
      public void showTracks(boolean status, List<TrackModel> tracks) {
        LoadingDialog.getInstance(context).dismiss();
        if (status) {
          ArrayList<String> tmp = new ArrayList<>();
          for (TrackModel track : tracks) {
            tmp.add(track.getSuid());
          }
          // This cast throws ClassCastException unless the adapter was built with an
          // AppCompatActivity as its context.
          PlaylistDialogHelper.create((AppCompatActivity) context).requestPlaylists(tmp);
        }
      }
    });
    // The id is turned into a string by concatenation, so id 7 becomes "7".
    trackListPresenter.loadTracks(getAlbum(position).getId() + "");
  }

  private void openAlbum(int position, View v) {
    // A new fragment carrying the album is posted to the default bus for whatever subscriber
    // handles it.
    FragmentAlbum fragmentAlbum = new FragmentAlbum();
    fragmentAlbum.setAlbum(getAlbum(position));
    EventBus.getDefault().post(fragmentAlbum);
  }

  /**
   * A plain holder, not a RecyclerView one; ButterKnife binds its fields from the row view in the
   * constructor.
   */
  public static class ViewHolder {

    @BindView(R.id.tvName)
    CustomTextView tvName;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tvArtistName)
    CustomTextView tvArtistName;
    @BindView(R.id.more)
    CustomTextView tvMore;

    public ViewHolder(View convertView) {
      ButterKnife.bind(this, convertView);
    }
  }

  /**
   * Static entry points to the private handlers for the listener classes outside this adapter.
   */
  public static void openAlbumAt(AdapterSimilarAndOtherAlbums adapter, int position, View v) {
    adapter.openAlbum(position, v);
  }

  public static void shareAlbumAt(AdapterSimilarAndOtherAlbums adapter, int position) {
    adapter.shareAlbum(position);
  }

  public static void showMoreMenuAt(AdapterSimilarAndOtherAlbums adapter, int position, ViewHolder holder, View v) {
    // Lets outside code open the overflow menu for a given row and holder.
    adapter.showMoreMenu(position, holder, v);
  }

  public static void downloadAlbumAt(AdapterSimilarAndOtherAlbums adapter, int position) {
    // Runs downloadAlbum, starting the track load for the album at that position.
    adapter.downloadAlbum(position);
  }
}
