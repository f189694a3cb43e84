/*
 * Lets the user pick one of their playlists and add the given items to it, or create a new
 * playlist first. requestPlaylists starts an AuthFlowTask at the LOGIN step whose callback calls
 * fetchPlaylists. A PlaylistLoader then loads one page, a loading dialog covers the request, and
 * on success a chooser with a spinner of playlist names is shown. The playlists and playlistNames
 * lists are rebuilt on each load and read by findSuidByName. pendingNames, stored when loading
 * starts, lets the inner CreatePlaylistDialog reopen the chooser with the same items after a
 * create or a cancel.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.adapter.spinner.AdapterPlayLists;
import com.dorrovik.ritmo.utils.widgets.common.CustomEditText;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.model.playlist.CreatePlayListModel;
import com.dorrovik.ritmo_core.model.playlist.PlayListModel;
import com.dorrovik.ritmo_core.model.playlist.Playlists;
import com.dorrovik.ritmo_core.retrofit.common.CacheProvider;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;

public class PlaylistDialogHelper {

    Context context;
    ArrayList<String> playlistNames = new ArrayList<String>();
    ArrayList<PlayListModel> playlists = new ArrayList<PlayListModel>();
    MaterialDialog dialog;
    MaterialBetterSpinner playlistSpinner;
    CustomTextView bannerTitle;
    protected ArrayList<String> pendingNames;

    private PlaylistDialogHelper(Context context) {
        this.context = context;
    }

    public static PlaylistDialogHelper create(Context context) {
        return new PlaylistDialogHelper(context);
    }

    public void requestPlaylists(final ArrayList<String> list) {
        // The same list is captured in the callback, so the items survive the auth step unchanged.
        new AuthFlowTask(context, AuthStep.LOGIN, list, () -> fetchPlaylists(list)).run();
    }

    final void fetchPlaylists(ArrayList list) {
        new PlaylistLoader(new RitmoPlatform(context), new PlaylistLoaderCallback() {
            @Override
            public void onLoadStarted() {
                // The items are kept in a field so CreatePlaylistDialog, which has no other way to
                // reach them, can pass them on again.
                pendingNames = list;
                LoadingDialog.getInstance(context).show();
            }

            @Override
            public void onPlaylistsLoaded(boolean success, Playlists response) {
                // The loading dialog is dismissed on both outcomes. On failure nothing else is
                // shown.
                LoadingDialog.getInstance(context).dismiss();
                if (success) {
                    // With autoDismiss(false) the buttons do not close the chooser themselves, so
                    // each handler below dismisses it explicitly.
                    dialog = new MaterialDialog.Builder(context).theme(Theme.LIGHT).autoDismiss(false).typeface(FontManager.getInstance(context).getIranSans(), FontManager.getInstance(context).getIranSans()).customView(R.layout.dlg_select_playlist,
                            true).positiveText(SpanUtils.createStyledText(context, "افزودن", FontType.IRANSANS)).negativeText(SpanUtils.createStyledText(context, "انصراف", FontType.IRANSANS)).neutralText(SpanUtils.createStyledText(context, "ایجاد لیست\u200cپخش جدید", FontType.IRANSANS)).onPositive((materialDialog, action) -> {
                        addToPlaylist(list, materialDialog, action);
                    }).onNegative((materialDialog, action) -> {
                        dismissDialog(materialDialog, action);
                    }).onNeutral((materialDialog, action) -> {
                        showCreatePlaylistDialog(materialDialog, action);
                    }).show();
                    bannerTitle = (CustomTextView) dialog.findViewById(R.id.tvTitleBanner);
                    // Both lists are replaced rather than appended, so a reload does not duplicate
                    // entries. They are filled in the same order and stay index-aligned.
                    playlistNames = new ArrayList<String>();
                    playlists = new ArrayList<PlayListModel>();

                    for (PlayListModel item : response.getResults()) {
                        // Only the suid and the name are copied from each result, and
                        // findSuidByName needs no more.
                        PlayListModel playlist = new PlayListModel();
                        playlist.setSuid(item.getSuid());
                        playlist.setName(item.getName());
                        playlists.add(playlist);
                        playlistNames.add(item.getName());
                    }

                    bannerTitle.setText("افزودن به لیست\u200cپخش");
                    playlistSpinner = (MaterialBetterSpinner) dialog.findViewById(R.id.spnrPlayLists);
                    AdapterPlayLists adapter = new AdapterPlayLists(context, 0, playlistNames);
                    playlistSpinner.setAdapter(adapter);
                }
            }

            private void addToPlaylist(ArrayList items, MaterialDialog materialDialog, DialogAction action) {
                CacheProvider.getInstance(new RitmoPlatform(context)).clearCache();
                dialog.dismiss();

                // The spinner text is trimmed and mapped to its suid. If it matches no loaded
                // playlist, for example when nothing was selected, findSuidByName returns "0" and
                // that value is still sent with the items.
                new AddItemPresenter(new RitmoPlatform(context), (added) -> {
                    showAddResult(added);
                }).addItem(findSuidByName(playlistSpinner.getText().toString().trim()) + "", items);
            }

            private void showAddResult(boolean result) {
                if (result) {
                    Toast.makeText(context, "افزودن با موفقیت انجام شد", Toast.LENGTH_SHORT).show();
                    // Posts a Username event carrying "added" on the default EventBus, but only on
                    // success, for any subscriber to that type.
                    EventBus.getDefault().post(new Username("added"));
                } else
                    Toast.makeText(context, "خطا در افزودن", Toast.LENGTH_SHORT).show();
            }

            private void dismissDialog(MaterialDialog materialDialog, DialogAction action) {
                dialog.dismiss();

            }

            private void showCreatePlaylistDialog(MaterialDialog materialDialog, DialogAction action) {
                dialog.dismiss();
                new CreatePlaylistDialog().show();
            }
        }).loadPage(25);
    }

    /**
     * The match ignores case and the first hit in load order wins. With "Rock" (suid a) loaded
     * before "rock" (suid b), the name "ROCK" returns a, and a name with no match returns "0".
     */
    private String findSuidByName(String name) {
        for (PlayListModel item : playlists) {
            if (item.getName().equalsIgnoreCase(name))
                return item.getSuid();
        }
        return "0";
    }

    /**
     * Inner class, so it uses the outer context and pendingNames.
     */
    class CreatePlaylistDialog {

        private MaterialDialog dialog;
        private CustomEditText nameInput;
        private SwitchCompat publicSwitch;

        public void show() {
            dialog = new MaterialDialog.Builder(context).theme(Theme.LIGHT).autoDismiss(false).typeface(FontManager.getInstance(context).getIranSans(), FontManager.getInstance(context).getIranSans()).customView(R.layout.dlg_add_playlist, true).positiveText(SpanUtils.createStyledText(context, "ایجاد", FontType.IRANSANS)).negativeText(SpanUtils.createStyledText(context, "انصراف", FontType.IRANSANS)).onPositive((materialDialog, action) -> {
                onCreateClick(materialDialog, action);
            }).onNegative((materialDialog, action) -> {
                onCancelClick(materialDialog, action);
            }).show();

            nameInput = (CustomEditText) dialog.findViewById(R.id.name);
            publicSwitch = (SwitchCompat) dialog.findViewById(R.id.isPublic);
        }

        final void onCreateClick(MaterialDialog dlg, DialogAction action) {
            // The name is trimmed but not checked, so an empty string goes to the presenter as is.
            final String listName = nameInput.getText().toString().trim();
            final boolean isPublic = publicSwitch.isChecked();

            //Clear the cache.
            CacheProvider.getInstance(new RitmoPlatform(context)).clearCache();
            dialog.dismiss();
            new CreatePlaylistPresenter(new RitmoPlatform(context), new CreatePlaylistCallback2() {
                @Override
                public void onCreateResult(boolean result, CreatePlayListModel playlist) {
                    if (result) {
                        Toast.makeText(context, context.getString(R.string.playlist_created_successfully),
                                Toast.LENGTH_SHORT).show();
                        // Success and failure both reopen the chooser through a new helper. That
                        // repeats the auth step and the reload, so a newly created playlist shows
                        // up in the spinner.
                        PlaylistDialogHelper.create(context).requestPlaylists(pendingNames);
                    } else {
                        Toast.makeText(context, context.getString(R.string.err_in_adding), Toast.LENGTH_SHORT).show();
                        PlaylistDialogHelper.create(context).requestPlaylists(pendingNames);
                    }
                }
            }).createPlaylist(listName, !isPublic, pendingNames);
        }

        final void onCancelClick(MaterialDialog dlg, DialogAction action) {
            dialog.dismiss();
            // Cancelling also returns to the chooser, with the same pending items.
            PlaylistDialogHelper.create(context).requestPlaylists(pendingNames);
        }
    }
}
