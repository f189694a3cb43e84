package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.music_player.service.MusicService;

/**
 * The player's media notification. Each track change shows the track with previous, play/pause,
 * next and close actions, sent to MusicService as the actions its onStartCommand handles; a tap
 * opens the main screen. The service stays in the foreground while the notification is shown.
 */
public class PlayerCallback {
    private static final int NOTIFICATION_ID = 1001;

    private final Context context;
    private final MusicService service;
    private final NotificationManager notificationManager;

    public PlayerCallback(Context context, MusicService service) {
        this.context = context;
        this.service = service;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Also called on play and pause, so the middle action follows the player's state.
     */
    public void onTrackChanged(PlayableTrack track) {
        boolean playing = service.getCurrentPlayer().isPlaying();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(AppUtils.getLogoResId())
                .setContentTitle(track.getAlbum())
                .setContentText(track.getArtistName())
                .setContentIntent(serviceAction("LAUNCH_NOW_PLAYING_ACTION"))
                .addAction(0, "قبلی", serviceAction("PREVIOUS_ACTION"))
                .addAction(playing ? R.drawable.ic_pause : R.drawable.ic_play, playing ? "توقف" : "پخش",
                        serviceAction("PLAY_PAUSE_ACTION"))
                .addAction(0, "بعدی", serviceAction("NEXT_ACTION"))
                .addAction(0, "بستن", serviceAction("STOP_SERVICE"));
        service.startForeground(NOTIFICATION_ID, builder.build());
    }

    public void release() {
        notificationManager.cancel(NOTIFICATION_ID);
    }

    private PendingIntent serviceAction(String action) {
        Intent intent = new Intent(context, MusicService.class).setAction(action);
        return PendingIntent.getService(context, action.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
