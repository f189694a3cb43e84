/*
 * Vertical "more" button for an album, with an icon above a label. It opens a popup menu with
 * share and add-to-playlist items and hides the download entry of the menu_more_track resource.
 * The items carry MoreFirstAction and MoreSecondAction runnables, and the static share and
 * addAlbumToPlaylist reach shareAlbum and fetchAlbumTracks. Adding to a playlist first loads the
 * album's tracks through TrackListPresenter behind a LoadingDialog, then passes their suids to
 * PlaylistDialogHelper. setAlbum must be called before either action, since both read album.
 */
package com.dorrovik.ritmo.utils.widgets.common;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.FontManager;
import unnamed.LoadingDialog;
import unnamed.MoreFirstAction;
import unnamed.MoreSecondAction;
import unnamed.PlaylistDialogHelper;
import unnamed.PopupMenuBuilder;
import unnamed.PopupMenuItem;
import unnamed.RitmoPlatform;
import unnamed.TrackListPresenter;
import unnamed.TracksView;

public class More extends LinearLayout implements View.OnClickListener {
    private Context context;
    private AlbumModel album;


    public More(Context context) {
        super(context);
        init(context);
    }

    public More(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public More(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // In the layout editor this returns before storing context or building children. The icon
        // and label are local variables because nothing else in the class refers to them.
        if (isInEditMode())
            return;

        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        CustomTextView iconView = new CustomTextView(context, FontManager.getInstance(context).getIcomoon());
        LinearLayout.LayoutParams iconViewParameters = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        iconView.setLayoutParams(iconViewParameters);
        iconView.setPadding(2, 2, 2, 2);
        iconView.setTextSize(26);
        iconView.setGravity(Gravity.CENTER);
        iconView.setTextColor(Color.WHITE);
        iconView.setText("\ue608");

        CustomTextView labelView = new CustomTextView(context);
        LinearLayout.LayoutParams labelViewParameters = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        labelView.setLayoutParams(labelViewParameters);
        labelView.setTextColor(Color.WHITE);
        labelView.setTextSize(11);
        labelView.setGravity(Gravity.CENTER);
        labelView.setText("بیشتر");

        addView(iconView);
        addView(labelView);

        setOnClickListener(More.this);
    }

    public void setAlbum(AlbumModel album) {
        try {
            this.album = album;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void shareAlbum() {
        // The title is the album string resource followed by the album name. The body appends the
        // shareText resource to that, and the share link is passed as a separate argument.
        AppUtils.shareText(context, context.getString(R.string.album) + album.getName(),
                context.getString(R.string.album) + album.getName() + context.getString(R.string.shareText),
                album.getShare_link());
    }

    @Override
    public void onClick(View view) {
        PopupMenuItem share = new PopupMenuItem("اشتراک", R.id.mnu_share, MoreFirstAction.create(this), true);
        PopupMenuItem addToPlaylist = new PopupMenuItem("\u0627\u0641\u0632\u0648\u062f\u0646 \u0628\u0647 \u0644\u06cc\u0633\u062a\u200c\u067e\u062e\u0634", R.id.mnu_add_to_play_list, MoreSecondAction.create(this), true);

        // hideItem is applied to the built menu, removing the mnu_download entry that the inflated
        // resource contains while keeping the two items added here.
        new PopupMenuBuilder(context)
                .setAnchor(this)
                .setMenuRes(R.menu.menu_more_track)
                .addItem(share)
                .addItem(addToPlaylist)
                .build()
                .hideItem(R.id.mnu_download)
                .show();
    }

    private void fetchAlbumTracks() {
        TracksView tracksView = new TracksView() {
            @Override
            public void showTracksLoading() {
                LoadingDialog.getInstance(context).show();
            }

            @Override
            public void showTracks(boolean isSuccessful, List<TrackModel> tracks) {
                // The loading dialog is dismissed on failure as well; a failed load does nothing
                // further.
                LoadingDialog.getInstance(context).dismiss();
                if (isSuccessful) {
                    // Each track adds its suid in list order, so three tracks give three suids. A
                    // successful empty list still calls requestPlaylists with an empty list.
                    ArrayList<String> suids = new ArrayList<>();
                    for (TrackModel track : tracks) {
                        suids.add(track.getSuid());
                    }
                    // The cast requires this view's context to be an AppCompatActivity; any other
                    // context throws ClassCastException here.
                    PlaylistDialogHelper.create((AppCompatActivity) context).requestPlaylists(suids);
                }
            }
        };

        TrackListPresenter presenter = new TrackListPresenter(new RitmoPlatform(context), tracksView);
        // The album id is sent as a string, so 12 becomes "12". A null album throws
        // NullPointerException here.
        presenter.loadTracks(album.getId() + "");
    }

    public static void share(More more) {
        more.shareAlbum();
    }

    /**
     * Static entry point that gives outside code access to the private fetchAlbumTracks.
     */
    public static void addAlbumToPlaylist(More more) {
        more.fetchAlbumTracks();
    }
}
