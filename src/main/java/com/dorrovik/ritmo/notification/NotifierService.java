/*
 * Turns notification clicks into navigation. onStartCommand reads the action on the start intent:
 * external_notify opens external_url, and internal_notify maps internal_type to a MediaCategory.
 * For albums, artists and songs it fetches the item by internal_id, and the lookup's callback
 * starts MainActivity with that item as Gson JSON. Archive opens MainActivity at once. The public
 * static methods forward to the private callbacks.
 */
package com.dorrovik.ritmo.notification;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.Gson;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.artist.ArtistInformation;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;
import com.dorrovik.ritmo_core.retrofit.worker.AlbumNetWorker;
import com.dorrovik.ritmo_core.retrofit.worker.ArtistNetWorker;

import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.MediaCategory;
import unnamed.RitmoPlatform;
import unnamed.TrackDetailPresenter;

public class NotifierService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Binding yields no interface; the service works only through start requests.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {

            // A null intent or action throws here into the catch, so nothing opens.
            final String action = intent.getAction();
            /**
             * Handle notification click actions
             */
            if (action.equals("external_notify")) {
                AppUtils2.openUrl(this, intent.getStringExtra("external_url"));
            } else if (action.equals("internal_notify")) {
                // Missing extras default to 0, and the id reaches the lookups as a decimal string,
                // e.g. 42 becomes "42".
                int id = intent.getIntExtra("internal_id", 0);
                // Categories without a case below open nothing; if this returned null, the switch
                // would throw into the catch.
                MediaCategory type = AppUtils.getSectionType(intent.getIntExtra("internal_type", 0));
                switch (type) {
                    case ALBUM:
                        // The screen opens only later, when the album lookup calls back
                        // openAlbumScreen.
                        new AlbumNetWorker(new RitmoPlatform(this))
                                .albumDetailAPI(id + "", this::openAlbumScreen);
                        break;
                    case ARTIST:
                        new ArtistNetWorker(new RitmoPlatform(this))
                                .artistDetailAPI(id + "", this::openArtistScreen);
                        break;
                    case PLAY_SONG:
                        // Unlike the two workers, the presenter takes its callback in the
                        // constructor and starts with loadTrackDetail.
                        new TrackDetailPresenter(new RitmoPlatform(this), this::openPlaySongScreen)
                                .loadTrackDetail(id + "");
                        break;
                    case ARCHIVE:
                        // Archive needs no lookup. NEW_TASK is needed because a Service context
                        // starts the activity, and CLEAR_TOP with SINGLE_TOP reuses a running
                        // MainActivity.
                        Intent archiveIntent = new Intent(this, MainActivity.class)
                                .setAction("luanch_archive")
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
                                        | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                        startActivity(archiveIntent);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns Service's default restart mode, also after a caught exception.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Album lookup callback: on success, starts MainActivity with action luanch_album and the
     * album as JSON under the album extra; failure opens nothing.
     */
    private void openAlbumScreen(boolean isSuccess, AlbumModel model, String errMsg) {
        if (isSuccess) {
            try {
                final Intent albumIntent = new Intent(this, MainActivity.class)
                        .setAction("luanch_album")
                        .putExtra("album", new Gson().toJson(model))
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(albumIntent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Opens MainActivity with action luanch_artist and the artist serialized as JSON under the
     * artist extra; a failed lookup opens nothing.
     */
    private void openArtistScreen(boolean isSuccess, ArtistInformation model, String errMsg) {
        if (!isSuccess) return;
        try {
            final Intent albumIntent = new Intent(this, MainActivity.class)
                    .setAction("luanch_artist")
                    .putExtra("artist", new Gson().toJson(model))
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(albumIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens MainActivity with action play_song and the track serialized as JSON under the song
     * extra; a failed lookup opens nothing.
     */
    private void openPlaySongScreen(boolean isSuccess, TrackModel model) {
        // A success with a null track also opens nothing. There is no try here, so a failing
        // startActivity propagates to whoever invoked the callback.
        if (!isSuccess || model == null) return;
        final Intent mIntent = new Intent(this, MainActivity.class)
                .setAction("play_song")
                .putExtra("song", new Gson().toJson(model))
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(mIntent);
    }

    /**
     * Static entry points to the private handlers for the listener classes in unnamed.
     */
    public static void openAlbumScreen(NotifierService service, boolean isSuccess, AlbumModel model, String errMsg) {
        // service must be non-null, or this throws NullPointerException.
        service.openAlbumScreen(isSuccess, model, errMsg);
    }

    public static void openArtistScreen(NotifierService service, boolean isSuccess, ArtistInformation model, String errMsg) {
        service.openArtistScreen(isSuccess, model, errMsg);
    }

    public static void openPlaySongScreen(NotifierService service, boolean isSuccess, TrackModel model) {
        service.openPlaySongScreen(isSuccess, model);
    }
}
