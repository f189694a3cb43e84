/*
 * Plays a playlist of tracks through one Android MediaPlayer and reports playback events to the
 * reporting client, analytics and the EventBus. A play request goes from setPosition through an
 * audio focus check to playOrPrepare, which either resumes a paused player or loads the track.
 * Stream tracks first fetch a play link by POST, while local ones set their data source directly.
 * Both then load user data, whose callback starts a session and calls prepareAsync, and onPrepared
 * then starts playback and the progress runnable. onCompletion, next and previous choose the
 * following index from the repeat mode and the shared SHUFFLE_MODE preference, and each of their
 * branches calls stop() before setPosition so the player is reset and reloaded.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.music_player.service.MusicService;
import com.dorrovik.ritmo_core.model.auth.AuthModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaybackController2 implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, PlaybackController, UserDataCallback  {
    private MediaPlayer mediaPlayer;

    /**
     * Loads user data once a data source is set; its callbacks onUserData and onNotLoggedIn carry
     * preparation on to prepareAsync.
     */
    private UserDataPresenter loadController;
    private double position = 0d;
    private double duration = 0d;
    private boolean stopped = true;
    /**
     * Milliseconds left in the track as of the last progress tick; stop() sends this value as a
     * timing.
     */
    private double remainingTime;

    /**
     * Runs progressUpdater. stop() sets it to null and onPrepared creates a fresh one before
     * scheduling progress.
     */
    private Handler handler = new Handler();
    private RepeatMode repeatMode = RepeatMode.OFF;
    private ArrayList<PlayableTrack> playlist = new ArrayList<>();
    private int currentIndex = 0;

    private boolean paused = false;
    private PlaybackState playbackState = PlaybackState.NONE;
    /**
     * Set in prepareTrack; onPrepared subtracts it from the current time to report buffering time.
     */
    private long prepareStartTime;
    /**
     * Milliseconds counted by progress ticks since the last stream report; reset when playback
     * starts or stops and after each report.
     */
    private int elapsedSinceSave = 0;
    /**
     * Tick period of progressUpdater, set to one tenth of saveInterval in initPlayer, so 5000 ms
     * gives a tick every 500 ms.
     */
    private int updateInterval = 0;
    // Interval in milliseconds between stream progress reports
    private int saveInterval = 5 * 1000;
    private AudioManager audioManager;
    /**
     * Holds audio focus state: its paused flag decides whether ensureAudioFocus requests focus,
     * and its other fields keep the volume before and during ducking.
     */
    private PlaybackState2 volumeFader = new PlaybackState2();
    private Context context;
    private PlayerCallback callback;
    /**
     * Set from isSampleTrack in the play link response.
     */
    private boolean isHlsStream = false;

    private MusicService service;

    public PlaybackController2(Context context, PlayerCallback callback, MusicService service) {
        this.context = context;
        this.callback = callback;
        this.service = service;
        // initPlayer must run here, since every later method relies on the player, audio manager
        // and presenter it creates.
        initPlayer();
    }

    private void initPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setVolume(1.0f, 1.0f);

        // The reporting period comes from app settings and replaces the field's 5000 ms default
        // before updateInterval is derived from it.
        saveInterval = AppUtils.getReporterTime(context);
        updateInterval = saveInterval / 10;

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        listenForCalls();
        loadController = new UserDataPresenter(new RitmoPlatform(context), this);
    }

    private void listenForCalls() {
        PhoneStateListener phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                // Pause playback while the phone rings or a call is active
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    // isPlaying() reports MediaPlayer.isPlaying, so only a player that is playing is
                    // paused. Returning to idle never resumes it.
                    if(service.getCurrentPlayer().isPlaying()) {
                        service.getCurrentPlayer().pause();
                    }
                } else if(state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    if(service.getCurrentPlayer().isPlaying()) {
                        service.getCurrentPlayer().pause();
                    }
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        };
        // Call state is only watched when the telephony service exists; otherwise calls never
        // pause playback.
        TelephonyManager mgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if(mgr != null) {
            mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }
    /**
     * Loads the current track from scratch. It runs only while the player is stopped, so the
     * player has been reset and accepts a new data source. Any exception stops playback.
     */
    private void prepareTrack() {
        try {
            Analytics.getInstance(context).sendEvent("Track", "Play", getCurrentTrack().getAlbum());
            notifyCallback();

            EventBus.getDefault().post(new TrackHolder(getCurrentTrack()));
            service.setConnectionState(MusicService.ConnectionState.PLAYING);
            playbackState = PlaybackState.PREPARING;
            // Read back in onPrepared to measure how long preparation took.
            prepareStartTime = System.currentTimeMillis();
            // Stream tracks continue asynchronously in fetchStreamUrl with the track name. Local
            // tracks use their getLyrics() value as the data source and go straight to user data
            // loading.
            if (getCurrentTrack().getType().equals(TrackSource.STREAM)) {
                fetchStreamUrl(context, getCurrentTrack().getName());
            } else if (getCurrentTrack().getType().equals(TrackSource.LOCAL)) {
                mediaPlayer.setDataSource(getCurrentTrack().getLyrics());
                loadController.loadUserData();
            }
        } catch (Exception e) {
            stop();
            e.printStackTrace();
        }
    }

    /**
     * Resumes a paused player in place. No data source is set, and the existing handler is reused,
     * since pause() only removed its callbacks.
     */
    private void startPlayback() {
        try {
            elapsedSinceSave = 0;
            mediaPlayer.start();
            // The play report has its own try, so a reporting failure does not skip the state
            // updates below.
            try {
                RitporterClient
                        .getInstance(context)
                        .sendPlay(mediaPlayer.getCurrentPosition());
            } catch (Exception e) {
                e.printStackTrace();
            }
            EventBus.getDefault().post(new TrackState(getCurrentTrack()));
            service.setConnectionState(MusicService.ConnectionState.PLAYING);

            position = mediaPlayer.getCurrentPosition();
            handler.postDelayed(progressUpdater, 100);
            notifyCallback();
            playbackState = PlaybackState.PLAY_STATE;
            setStopped(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPosition(int index) {
        // When focus is refused, playback has already been stopped and a message shown, so nothing
        // is loaded.
        if (!ensureAudioFocus()) {
            return;
        }
        // Out-of-range indexes are ignored silently. With 3 tracks only 0 to 2 are taken, so
        // setPosition(3) after the last track simply ends the sequence.
        if (index > -1 && index <= (getTracks().size() - 1)) {
            currentIndex = index;
            try {
                if (getCurrentTrack().getType().equals(TrackSource.STREAM)) {
                    if (AppUtils.isNetworkConnected(context)) {
                        playOrPrepare();
                    } else {
                        // Offline streams are not attempted. The no-connection notice is shown instead.
                        CacheHolder.CacheCleaner.clear(context);
                    }
                } else {
                    playOrPrepare();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("LOG", "Exception msg: " + e.getMessage());

            }
        }

    }

    @Override
    public void play() {
        setPosition(currentIndex);
    }

    @Override
    public void playLast() {
        setPosition(getLastIndex());
    }

    private void playOrPrepare() {
        // stopped starts true, is set true again by stop() and is cleared once playback
        // starts. So a paused player resumes in place, and a new or stopped one loads the track.
        if (isStopped()) {
            prepareTrack();
        } else {
            startPlayback();
        }
    }

    @Override
    public PlaybackController close() {
        try {
            // stop() is in finally so the track stops even if the close report fails.
            RitporterClient
                    .getInstance(context)
                    .sendClose(mediaPlayer.getCurrentPosition());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            stop();
        }

        return this;
    }

    @Override
    public PlaybackController stop() {

        // Returns the player to a state that accepts a new data source and marks it stopped, so
        // the next play request reloads instead of resuming.
        try {
            elapsedSinceSave = 0;
            if (handler != null)
                handler.removeCallbacks(progressUpdater);
            // remainingTime comes from the last progress tick, so it can be up to one
            // updateInterval old.
            Analytics.getInstance(context).sendTiming("Track", "PlayTime", "StopTime", (long) remainingTime);
            setStopped(true);
            // A failed stop must not skip reset(), which is what lets a new data source be set
            // later.
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.reset();
            playbackState = PlaybackState.STOP_STATE;
            // The event carries whichever track currentIndex points to when stop() runs, which is
            // why callers order stop() and index changes with care.
            EventBus.getDefault().post(new TrackMeta(getCurrentTrack()));
            handler = null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return this;
        }

    }

    @Override
    public PlaybackController pause() {
        // The pause is reported in a separate try so a reporting failure cannot block the pause.
        // pause() leaves stopped false, so a later play resumes through startPlayback.
        try {
            RitporterClient
                    .getInstance(context)
                    .sendPause(mediaPlayer.getCurrentPosition());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            handler.removeCallbacks(progressUpdater);
            mediaPlayer.pause();

            playbackState = PlaybackState.PAUSE_STATE;
            EventBus.getDefault().post(new TrackCursor(getCurrentTrack()));
            notifyCallback();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public PlayableTrack getCurrentTrack() {
        // Returns null when currentIndex is out of range, for example on an empty playlist,
        // because the list's exception is caught.
        PlayableTrack track = null;
        try {
            track = playlist.get(currentIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return track;
    }

    public boolean hasNext() {
        // Always false when the playlist holds exactly one track, since isSingleTrack is then true.
        return !isSingleTrack() && playlist.size() - 1 != currentIndex;
    }

    @Override
    public void next(boolean userInitiated) {
        // Shuffle takes precedence over hasNext and repeat mode, and any index may be chosen,
        // including the current one.
        if(SharedPrefs.getBoolean2(context, "SHUFFLE_MODE", false)){
            stop();
            currentIndex = randomIndex();
            setPosition(currentIndex);
        }
        else if (hasNext() && SharedPrefs.getBoolean2(context, "SHUFFLE_MODE", false) == false) {

            // Only user skips are reported. onCompletion calls next(false), so natural track ends
            // do not count as skips.
            if (userInitiated) {
                try {
                    RitporterClient
                            .getInstance(context)
                            .sendSkip(mediaPlayer.getCurrentPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // stop() runs before the index changes, so its TrackMeta event carries the track
            // that is ending.
            stop();
            currentIndex++;
            setPosition(currentIndex);
        } else if (!hasNext() && repeatMode == RepeatMode.ALL) {
            stop();
            currentIndex = 0;
            setPosition(currentIndex);
        }
    }


    @Override
    public void previous() {

        if(SharedPrefs.getBoolean2(context, "SHUFFLE_MODE", false)){
            stop();
            currentIndex = randomIndex();
            setPosition(currentIndex);
        }
        else if (hasPrevious() && SharedPrefs.getBoolean2(context, "SHUFFLE_MODE", false) == false) {
            // Unlike next, previous always reports a skip, because onCompletion never calls it.
            try {
                RitporterClient
                        .getInstance(context)
                        .sendSkip(mediaPlayer.getCurrentPosition());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The index moves before stop(), so the TrackMeta event posted there carries the
            // earlier track.
            currentIndex--;
            stop();
            setPosition(currentIndex);
        } else if (!hasPrevious() && repeatMode == RepeatMode.ALL) {
            // With repeat ALL, going back from the first track wraps to the last one.
            stop();
            setPosition(getLastIndex());
        }
    }

    public boolean hasPrevious() {
        return !isSingleTrack() && currentIndex != 0;
    }

    @Override
    public boolean isFirstOfSeveral() {
        return !isSingleTrack() && currentIndex == 0;
    }

    @Override
    public boolean isLastOfSeveral() {
        return !isSingleTrack() && currentIndex == playlist.size() - 1;
    }

    @Override
    public boolean isInMiddle() {
        // Needs no single-track check: with one track, index 0 already fails currentIndex > 0.
        return currentIndex > 0 && currentIndex < playlist.size() - 1;
    }

    @Override
    public boolean isSingleTrack() {
        return playlist.size() == 1;
    }


    @Override
    public int getCurrentIndex() {
        return currentIndex;
    }


    public int getLastIndex() {
        // An empty playlist gives 0, and setPosition's bounds check then rejects it, so playLast
        // does nothing.
        return playlist.size() == 0 ? 0 : playlist.size() - 1;
    }

    @Override
    public ArrayList<PlayableTrack> getTracks() {
        // Returns the live list itself, so callers that change it change what plays and what the
        // index points to.
        return playlist;
    }



    @Override
    public RepeatMode getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void setRepeatMode(RepeatMode mode) {
        this.repeatMode = mode;
    }

    @Override
    public PlaybackController clearTracks() {
        // currentIndex is left as it is, so getCurrentTrack returns null until the list is long
        // enough to cover it again.
        playlist.clear();
        return this;
    }


    public boolean isStopped() {
        return stopped;
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    public void notifyCallback() {
        try {
            callback.onTrackChanged(getCurrentTrack());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void seekTo(int i) {
        try {
            // duration is only set by progressUpdater, so before the first tick it is 0 and every
            // seek is ignored. A target of 0 is never accepted either.
            if (i > 0 && i < duration) {
                try {
                    // The seek report carries the position before the jump. While playing, a play
                    // report with the target then marks where playback continues.
                    RitporterClient
                            .getInstance(context)
                            .sendSeek(mediaPlayer.getCurrentPosition());
                    if(playbackState ==  PlaybackState.PLAY_STATE){
                        RitporterClient
                                .getInstance(context)
                                .sendPlay(i);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                mediaPlayer.seekTo(i);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Reposts itself every updateInterval ms until stop() or pause() removes it. Each run
     * publishes a ProgressEvent and may send a stream report.
     */
    private Runnable progressUpdater = new Runnable() {

        public void run() {
            try {
                duration = mediaPlayer.getDuration();
                position = mediaPlayer.getCurrentPosition();
                remainingTime=duration-position;
                EventBus.getDefault().post(new ProgressEvent(getCurrentTrack(), duration, position,remainingTime));

                // With updateInterval 500 and saveInterval 5000, the tenth tick reaches 5000 and
                // triggers a report, then the count restarts.
                elapsedSinceSave += updateInterval;

                if (elapsedSinceSave >= saveInterval) {

                    // Reports only while playing and past position 0, so a tick that falls at the
                    // interval during any other state sends nothing but still resets the count.
                    if ((mediaPlayer.getCurrentPosition() != 0) && playbackState.equals(PlaybackState.PLAY_STATE)) {
                        try {
                            RitporterClient
                                    .getInstance(context)
                                    .sendStream(mediaPlayer.getCurrentPosition());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    elapsedSinceSave = 0;
                }
                handler.postDelayed(this, updateInterval);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public PlaybackController addTrackFirst(PlayableTrack track) {
        // Inserting at 0 shifts every index while currentIndex stays put. If index 2 held track C,
        // after the insert index 2 holds the track that was at 1.
        playlist.add(0, track);
        return this;
    }

    @Override
    public PlaybackController addTrackLast(PlayableTrack track) {
        playlist.add(track);
        return this;
    }

    @Override
    public PlaybackController addTracks(List<PlayableTrack> tracks) {
        playlist.addAll(tracks);
        return this;
    }

    @Override
    public boolean isPlaying() {
        try {
            return mediaPlayer.isPlaying();
        } catch (Exception e) {
            return false;
        }
    }


    @Override
    public PlaybackState getState() {
        return playbackState;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        try {
            RitporterClient
                    .getInstance(context)
                    .sendEnd(mediaPlayer.getCurrentPosition());

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
        // onError returns false, which makes MediaPlayer call onCompletion. This branch ends
        // playback there instead of advancing to another track.
        if (playbackState.equals(PlaybackState.ERROR)) {
            stop();
            return;
        }

        EventBus.getDefault().post(new TrackRef(getCurrentTrack()));
        switch (repeatMode) {
            // With shuffle on, playback moves to a random track even with repeat OFF. Otherwise
            // the next index is tried, and setPosition ignores it past the end.
            case OFF:
                stop();
                if (SharedPrefs.getBoolean2(context, "SHUFFLE_MODE", false)) {
                    currentIndex = randomIndex();
                    setPosition(currentIndex);
                } else {
                    setPosition(currentIndex + 1);
                }
                break;

            // Each completion replays the same index for as long as ONCE is set.
            case ONCE:
                stop();
                setPosition(currentIndex);
                break;

            case ALL:
                if (hasNext()) {
                    next(false);
                } else {
                    stop();
                    currentIndex = 0;
                    setPosition(currentIndex);
                }
                break;

            default:
                break;
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        // Marks the error for onCompletion. Returning false lets the player's completion callback
        // fire.
        playbackState = PlaybackState.ERROR;
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        try {
            // Focus is checked again before starting. A refusal leaves the prepared track
            // unstarted.
            if (!ensureAudioFocus()) {
                return;
            }
            // For example, preparation started at 1000 ms and finishing at 3500 ms reports 2500 ms
            // of buffering.
            long bufferingTime = System.currentTimeMillis() - prepareStartTime;
            Analytics.getInstance(context).sendTiming("Track", "PlayTime", "BufferingTime", bufferingTime);

            mediaPlayer.start();

            RitporterClient
                    .getInstance(context)
                    .sendPlay(mediaPlayer.getCurrentPosition());

            try {
                EventBus.getDefault().post(new TrackState(getCurrentTrack()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            position = mediaPlayer.getCurrentPosition();
            // stop() nulls the handler, so a new one is needed before progress can be scheduled.
            handler = new Handler();
            handler.postDelayed(progressUpdater, 100);

            notifyCallback();
            playbackState = PlaybackState.PLAY_STATE;
            elapsedSinceSave = 0;
            setStopped(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Reacts to focus changes. Losses pause playback and clear the paused flag. A duckable loss
     * lowers the volume one step, and a later gain raises it back.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) { //Pause playback
               try{ pause();
                volumeFader.setPaused(false);}
               catch(Exception e){
                   e.printStackTrace();
               }
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {//Lower the volume
                // Ducking example: at volume 8 the floor is 5 and the step is 1, so 8 is saved as
                // the position and the volume drops to 7. At volume 5 or below nothing changes.
                volumeFader.setBuffering(true);
                volumeFader.setDuration(5);
                volumeFader.setStreamStart(1);
                volumeFader.setBufferedPosition(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                volumeFader.setPosition(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                if (volumeFader.getBufferedPosition() > volumeFader.getDuration()) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeFader.getBufferedPosition() - volumeFader.getStreamStart(), 0);
                    volumeFader.setBufferedPosition(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {//Get the volume back up

                // Restores after a duck. With 8 saved and the volume now 7, 7 is below 8, so it
                // rises by one step back to 8. The buffering flag is then cleared.
                if (volumeFader.isBuffering()) {
                    volumeFader.setDuration(volumeFader.getPosition());
                    volumeFader.setStreamEnd(1);
                    volumeFader.setBufferedPosition(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                    if (volumeFader.getBufferedPosition() < volumeFader.getDuration()) {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeFader.getBufferedPosition() + volumeFader.getStreamEnd(), 0);
                        volumeFader.setBufferedPosition(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                    }
                    volumeFader.setBuffering(false);
                } else {
                    // A gain with no pending duck sets the paused flag, so the next
                    // ensureAudioFocus call requests focus again.
                    volumeFader.setPaused(true);
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {//Pause playback
                pause();
                volumeFader.setPaused(false);
            }
        }
    };

    @Override
    public boolean isLoggedIn() {
        return AppUtils.isLoggedIn(context);
    }

    /**
     * Users who are not logged in still play: a session starts and prepareAsync finishes in
     * onPrepared.
     */
    @Override
    public void onNotLoggedIn() throws Exception {
        RitporterClient
                .getInstance(context)
                .startSession(getCurrentTrack());

        mediaPlayer.prepareAsync();
    }

    @Override
    public void onUserData(boolean isPlatformAvailable, AuthModel data) throws Exception {
        if (isPlatformAvailable) {
            UserProfile userProfile = new UserProfile(data);
            AppUtils.setProfile(context, userProfile);
            RitporterClient
                    .getInstance(context)
                    .startSession(getCurrentTrack());
            mediaPlayer.prepareAsync();
        } else {
            stop();
        }
    }

    private boolean ensureAudioFocus() {
        // Focus is requested only while the paused flag is set; otherwise this returns true
        // without asking. This toast shows only after requestAudioFocus failed, which has already
        // stopped playback and shown its own toast.
        if (volumeFader.isPaused() && !requestAudioFocus()) {
            Toast.makeText(context, "\u0646\u0642\u0627\u0631\u0647 \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0642\u0627\u062f\u0631 \u0628\u0647 \u067e\u062e\u0634 \u0646\u0648\u0627 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }


    private boolean requestAudioFocus() {
        // Registers audioFocusListener for later focus changes. Any result other than granted
        // stops playback.
        int focusResult = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (focusResult != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            stop();
            Toast.makeText(context, "\u067e\u062e\u0634 \u0646\u0648\u0627 \u0627\u0632 \u0646\u0642\u0627\u0631\u0647 \u0645\u062a\u0648\u0642\u0641 \u0634\u062f", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    private int randomIndex() {
        // The playlist must not be empty, since Random.nextInt throws for a bound of 0. Each
        // index, including the current one, can come up.
        Random rand = new Random();
        return rand.nextInt(getTracks().size());

    }

    private void fetchStreamUrl(Context context, String name) {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("format", "hls");
            // A null ANDROID_ID becomes the text null through the string concatenation.
            jObject.put("device_id", "" +Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        GsonRequest<PlayLinkResponse> request = new GsonRequest<>(context
                , Request.Method.POST
                , ApiUrls.playTrackUrl(name)
                , new TypeToken<PlayLinkResponse>() {
        }.getType()
                , new ResponseListener<PlayLinkResponse>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(PlayLinkResponse response) {
                try {
                    // The data source is set here rather than in prepareTrack, because the play
                    // link is only known once the response arrives. Any failure stops the track.
                    isHlsStream = response.isSampleTrack;
                    Uri myUri = Uri.parse(response.playLink);
                    mediaPlayer.setDataSource(PlaybackController2.this.context, myUri);
                    notifyCallback();
                    // From here the stream path joins the local path: user data loading leads on
                    // to prepareAsync.
                    loadController.loadUserData();
                } catch (Exception e) {
                    e.printStackTrace();
                    stop();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Errors without a server response carry no status code
                if (error.networkResponse == null) {
                    stop();
                    return;
                }
                new String(error.networkResponse.data);
                // Only a 404 shows the message. Every error stops the track.
                if (error.networkResponse.statusCode == 404) {
                    Toast.makeText(context, context.getString(R.string.track_data_doesnt_exist), Toast.LENGTH_SHORT).show();
                }
                stop();
            }
        });

        // The Authorization value is added only when a stored token is non-empty.
        if (!AppUtils.getToken(context).equals("")) {
            request.addParam("Authorization", "Bearer " + AppUtils.getToken(context));
        }

        request.setBody(jObject.toString());
        // The response arrives later through the listener above, so prepareTrack returns before
        // any data source is set.
        request.send();
    }
}
