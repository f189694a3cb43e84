/*
 * Runs one playback controller at a time for both bound and started clients. Asking for the
 * regular or the unlimited player stops and clears a controller of the other kind and replaces it,
 * while a controller of the requested kind is returned unchanged. onStartCommand maps action
 * strings from notifications and ListenToPhoneState to play, pause, skip and stop. A headset
 * receiver, registered on bind, pauses playback when the headset is unplugged.
 */
package com.dorrovik.ritmo.music_player.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.dorrovik.ritmo.activity.MainActivity;

import unnamed.PlayerCallback;
import unnamed.PlayerMode;
import unnamed.PlaybackController;
import unnamed.PlaybackController2;
import unnamed.TrackPlayer;

@SuppressWarnings("ALL")
public class MusicService extends Service {

    /**
     * Hands in-process clients this service instance through getService().
     */
    private final IBinder binder = new LocalBinder();

    private PlaybackController currentPlayer;
    private PlayerCallback notifier;
    // onCreate starts with the regular controller, so the mode is regular until one is asked for.
    private PlayerMode playerType = PlayerMode.REGULAR;
    private HeadsetPlugReceiver headsetReceiver;
    private ConnectionState connectionState;


    @Override
    public void onCreate() {
        super.onCreate();
        // The notifier is created first because every controller constructor receives it.
        notifier = new PlayerCallback(this.getApplicationContext(), this);
        currentPlayer = new PlaybackController2(getApplicationContext(), notifier, this);
    }

    /**
     * playerType is set to REGULAR even when the existing controller is returned unchanged.
     */
    public PlaybackController getRegularPlayer() {
        playerType = PlayerMode.REGULAR;
        if (currentPlayer == null) {
            currentPlayer = new PlaybackController2(getApplicationContext(), notifier, this);
        } else if (currentPlayer instanceof PlaybackController2) {
            return currentPlayer;
        } else {
            // The outgoing controller gets stop() and clearTracks() before it is replaced.
            currentPlayer.stop();
            currentPlayer.clearTracks();
            currentPlayer = new PlaybackController2(getApplicationContext(), notifier, this);
        }
        return currentPlayer;
    }

    public PlaybackController getUnlimitedPlayer() {
        playerType = PlayerMode.UNLIMITED;
        if (currentPlayer == null) {
            // currentPlayer is null on this branch, so the TrackPlayer constructor receives null
            // as its previous controller.
            currentPlayer = new TrackPlayer(getApplicationContext(), currentPlayer, notifier, this);
        } else if (currentPlayer instanceof TrackPlayer) {
            return currentPlayer;
        } else {
            currentPlayer.stop();
            currentPlayer.clearTracks();
            // The outgoing controller, already stopped and cleared, is passed into the new
            // TrackPlayer.
            currentPlayer = new TrackPlayer(getApplicationContext(), currentPlayer, notifier, this);
        }
        return currentPlayer;
    }

    public PlaybackController getCurrentPlayer() {
        return currentPlayer;
    }

    public PlayerMode getPlayerType() {
        return playerType;
    }

    public void setConnectionState(ConnectionState connectionState) {
        this.connectionState = connectionState;
    }

    public class LocalBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A new headset receiver is registered on each bind; onDestroy unregisters the one held
        // last.
        connectionState = ConnectionState.BIND;
        headsetReceiver = new HeadsetPlugReceiver();
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(headsetReceiver, intentFilter);
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        connectionState = ConnectionState.UNBIND;
        // Returning false means the system will not call onRebind for later binds.
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        connectionState = ConnectionState.CONNECTED;
        Log.i("LOG", "Connected From service");
        // A null intent, which a sticky restart can deliver, and an intent without an action both
        // skip all handling.
        if (intent != null && intent.getAction() != null) {
            // Any exception inside a command, for example from the controller, is printed and the
            // command is dropped.
            try {
                Intent notifyIntent;
                switch (intent.getAction()) {
                    case "PLAY_PAUSE_ACTION":
                        // When isPlaying() is true this branch records PAUSED, and the other branch
                        // records PLAYING.
                        if (currentPlayer.isPlaying()) {
                            currentPlayer.pause();
                            connectionState = ConnectionState.PAUSED;
                        } else {
                            currentPlayer.play();
                            connectionState = ConnectionState.PLAYING;
                        }
                        break;
                    case "NEXT_ACTION":
                        // Both skip directions record PLAYING without checking whether playback
                        // actually starts.
                        currentPlayer.next(true);
                        connectionState = ConnectionState.PLAYING;
                        break;
                    case "PREVIOUS_ACTION":
                        currentPlayer.previous();
                        connectionState = ConnectionState.PLAYING;
                        break;
                    case "STOP_SERVICE":
                        try {
                            connectionState = ConnectionState.PAUSED;
                            // Foreground state is dropped before the controller is closed and the
                            // notifier released; cancelAll then clears any notifications still
                            // posted.
                            stopForeground(true);
                            currentPlayer.close();
                            notifier.release();
                            NotificationManager notificationManager =
                                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                            notificationManager.cancelAll();
                        } catch (Exception e) {
                            // On failure close() is still called and notifications are cancelled.
                            // The break then skips opening the main screen.
                            e.printStackTrace();
                            currentPlayer.close();
                            NotificationManager notificationManager =
                                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                            notificationManager.cancelAll();
                            break;
                        }
                        // a clean stop falls through and opens the main screen
                    case "LAUNCH_NOW_PLAYING_ACTION":
                        notifyIntent = new Intent(this, MainActivity.class);
                        // NEW_TASK is required to start an activity from a service context.
                        // CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity
                        // instead of stacking a new one.
                        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(notifyIntent);
                        break;
                    case "EXTRA_STATE_RINGING":
                    case "EXTRA_STATE_OFFHOOK":
                        // Calls from ListenToPhoneState act only when isPlaying() is true.
                        // EXTRA_STATE_IDLE is accepted but changes nothing.
                        if (currentPlayer.isPlaying()) {
                            currentPlayer.pause();
                            connectionState = ConnectionState.PAUSED;
                        }
                        break;
                    case "EXTRA_STATE_IDLE":
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Each cleanup step has its own try, so a failure in closing playback does not skip
        // unregistering the receiver or the superclass teardown.
        connectionState = ConnectionState.DISCONNECTED;
        stopForeground(true);
        try {
            currentPlayer.close();
            notifier.release();
        } catch (Exception e) {
            e.printStackTrace();
            currentPlayer.close();
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        }
        try {
            // unregisterReceiver throws when the receiver was never registered, for example if the
            // service was started but never bound; the exception is only printed.
            unregisterReceiver(headsetReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }
        try{
        super.onDestroy();}catch(Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        connectionState = ConnectionState.DISCONNECTED;
        super.onTaskRemoved(rootIntent);
    }

    class HeadsetPlugReceiver extends BroadcastReceiver {
        private HeadsetPlugReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            // For ACTION_HEADSET_PLUG, state 0 means unplugged and 1 plugged, and -1 is the
            // default here when the extra is missing; only 0 is handled.
            switch (intent.getIntExtra("state", -1)) {
                case 0:
                    try {
                        if (currentPlayer.isPlaying()) {
                            currentPlayer.pause();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        }
    }

    /**
     * Written by the lifecycle callbacks, by the commands in onStartCommand and by
     * setConnectionState.
     */
    public static enum ConnectionState {
        BIND, UNBIND, CONNECTED, DISCONNECTED, PLAYING, PAUSED
    }
}
