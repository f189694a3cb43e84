/*
 * Plays a queue of PlayableTrack items through one MediaPlayer, reporting each step to
 * RitporterClient and Analytics and posting track events on the EventBus. A play request passes
 * through setPosition and playOrPrepare, which either resumes the loaded track or runs
 * prepareSong; stream tracks first fetch a play link, and both kinds then load user data, whose
 * callback calls prepareAsync so that onPrepared starts sound. The needsPrepare flag, the handler
 * and playbackState tie these steps together: stop() resets them and onPrepared restores them.
 * While playing, a self-rescheduling runnable publishes progress, and completion advances through
 * the queue or stops.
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
import com.dorrovik.ritmo.music_player.service.MusicService;
import com.dorrovik.ritmo_core.model.auth.AuthModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackPlayer implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, PlaybackController, UserDataCallback {
    private Context context;
    private MediaPlayer mediaPlayer;
    private PlaybackController controls;
    /**
     * Playback position in milliseconds, refreshed from the MediaPlayer when playback starts and
     * on each progress tick.
     */
    private double position = 0;
    /**
     * Duration in milliseconds as of the last progress tick, or seekLimit for tracks reporting
     * isAvailable(); it stays 0 until the first tick, so seekTo ignores every request before then.
     */
    private double duration = 0;
    /**
     * Duration minus position from the last tick; stop() logs it as the stop timing.
     */
    private double remainingTime;
    /**
     * Bound to the looper of the thread that constructs the player; the progress runnable is
     * posted on it.
     */
    private Handler handler = new Handler();
    private PlayerCallback notifier;
    private RepeatMode repeatMode = RepeatMode.ALL;
    private ArrayList<PlayableTrack> queue = new ArrayList<>();
    /**
     * Index into queue of the track getCurrentTrack returns; setPosition only accepts 0 to size
     * minus 1.
     */
    private int currentIndex = 0;
    private boolean started = false;
    /**
     * Chooses between a full prepare and a plain resume in playOrPrepare; true at start and after
     * stop(), false once playback has started.
     */
    private boolean needsPrepare = true;
    private PlaybackState playbackState = PlaybackState.NONE;
    private MusicService service;
    /**
     * Milliseconds counted by progress ticks since the last stream report; each tick adds
     * tickInterval.
     */
    private int progressTicks = 0;
    /**
     * Set when preparing begins; onPrepared subtracts it from the current time to log the
     * buffering duration.
     */
    private long bufferStartTime;
    /**
     * One tenth of saveInterval, so a stream report goes out about every tenth tick; with the
     * default 5000 a tick is 500 ms.
     */
    private int tickInterval = 0;
    /**
     * Overwritten in initPlayer from AppUtils; the value here only holds until then.
     */
    private int saveInterval = 5000;
    /**
     * Cap in milliseconds applied by the progress runnable to tracks whose isAvailable() returns
     * true: the reported duration becomes this value and playback jumps to the end once the
     * position reaches it.
     */
    private int seekLimit = 40000;
    private UserDataPresenter userDataPresenter;
    private AudioManager audioManager;
    /**
     * Holds the audio-focus bookkeeping: its paused flag gates focus requests in ensureAudioFocus,
     * and while ducking its fields store the volume to restore.
     */
    private PlaybackState2 progress = new PlaybackState2();
    /**
     * initPlayer runs immediately and needs context; the other arguments are only stored.
     */
    public TrackPlayer(Context context, PlaybackController controls, PlayerCallback notifier, MusicService service) {
        this.context = context;
        this.controls = controls;
        this.notifier = notifier;
        this.service = service;
        initPlayer();
    }
    /**
     * Registers this object for prepare, completion and error callbacks, derives the tick interval
     * from the reporter time, and builds the presenter whose callbacks end in prepareAsync.
     */
    private void initPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setVolume(1.0f, 1.0f);
        saveInterval = AppUtils.getReporterTime(context);
        tickInterval = (saveInterval / 10);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        listenPhoneState();
        userDataPresenter = new UserDataPresenter(new RequestContext(context), this);
    }
    /**
     * When no TelephonyManager is available nothing is registered, and calls then do not affect
     * playback.
     */
    private void listenPhoneState() {
        PhoneStateListener phoneListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                // Ringing and off-hook both call pause() on controls, and only while controls
                // reports isPlaying().
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    //Incoming call: Pause media here
                    if (controls.isPlaying()) {
                        controls.pause();
                    }
                } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    //A call is dialing, active or on hold
                    if (controls.isPlaying()) {
                        controls.pause();
                    }
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        };
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null)
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Stream tracks get their data source asynchronously from fetchStreamUrl, and local tracks
     * from getLyrics(). Either way loadUserData() leads to prepareAsync(), so playback begins in
     * onPrepared. Any exception here resets the player through stop().
     */
    private void prepareSong() {
        try {
            // Listeners and the EventBus get the new track before loading starts, since loading
            // finishes later in callbacks.
            notifyUpdate();
            EventBus.getDefault().post(new TrackHolder(getCurrentTrack()));
            service.setConnectionState(MusicService.ConnectionState.PLAYING);
            playbackState = PlaybackState.PREPARING;
            this.bufferStartTime = System.currentTimeMillis();
            // A track of any other type loads nothing, so no prepare follows and the state stays
            // PREPARING, though the analytics event below is still logged.
            if (getCurrentTrack().getType().equals(TrackSource.STREAM)) {
                Log.d("LOG", "playNewSong: " + getCurrentTrack().getArtistSlug());
                // The track name is passed as the slug for the play-link request.
                fetchStreamUrl(context,getCurrentTrack().getName());
            } else if (getCurrentTrack().getType().equals(TrackSource.LOCAL)) {
                // setDataSource is legal here because needsPrepare is only true on a fresh player
                // or after stop() reset it to idle.
                mediaPlayer.setDataSource(getCurrentTrack().getLyrics());
                userDataPresenter.loadUserData();
            }
            Analytics.getInstance(context).logEvent("Track", "Play", getCurrentTrack().getAlbum());
        } catch (Exception e) {
            stop();
            e.printStackTrace();
        }
    }

    /**
     * Reached only while needsPrepare is false, which onPrepared sets after creating a fresh
     * handler. stop() nulls the handler and sets needsPrepare together.
     */
    private void startPlayback() {
        try {
            // Counting restarts on resume, so the next stream report is a full save interval away.
            progressTicks = 0;
            mediaPlayer.start();
            EventBus.getDefault().post(new TrackState(getCurrentTrack()));
            service.setConnectionState(MusicService.ConnectionState.PLAYING);
            position = mediaPlayer.getCurrentPosition();
            // The first progress tick runs 100 ms after resuming; pause() had removed the earlier
            // chain.
            handler.postDelayed(progressRunnable, 100);
            notifyUpdate();
            playbackState = PlaybackState.PLAY_STATE;
            setNeedsPrepare(false);
            try {
                RitporterClient.getInstance(context).sendPlay(mediaPlayer.getCurrentPosition());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPosition(int position) {
        // Focus is checked before the index, so a refused focus request leaves the index
        // unchanged.
        if (ensureAudioFocus()) {
            // Out-of-range indexes are ignored; with three tracks only 0, 1 and 2 are accepted.
            if (position > (-1) && position <= getTracks().size() - 1) {
                // The index changes before the network check, so a skipped stream track still
                // becomes current.
                this.currentIndex = position;
                try {
                    if (getCurrentTrack().getType().equals(TrackSource.STREAM)) {
                        // Without a connection a stream track is not played; the no-connection
                        // notice is shown instead.
                        if (AppUtils.isNetworkConnected(context)) {
                            playOrPrepare();
                        } else {
                            CacheHolder.CacheCleaner.clear(context);
                        }
                    } else {
                        playOrPrepare();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void play() {
        // Replays or resumes whatever track currentIndex points at.
        setPosition(currentIndex);
    }

    @Override
    public void playLast() {
        // With an empty queue lastIndex is 0, which the range check in setPosition rejects.
        setPosition(lastIndex());
    }

    private void playOrPrepare() {
        // After pause() needsPrepare is still false, so play resumes the loaded track; after
        // stop() it is true and the track is loaded again.
        if (needsPrepare()) {
            prepareSong();
        } else {
            startPlayback();
        }
    }

    /**
     * The finally block runs stop() even when the close report fails and the catch returns
     * early.
     */
    @Override
    public PlaybackController close() {
        try {
            try {
                // The position is read here because stop() in the finally block resets the player.
                RitporterClient.getInstance(context).sendClose(mediaPlayer.getCurrentPosition());
            } catch (Exception e) {
                e.printStackTrace();
                return this;
            }
        } catch (Throwable ignored) {
        } finally {
            stop();
        }
        return this;
    }

    @Override
    public PlaybackController stop() {
        try {
            try {
                progressTicks = 0;
                // The check lets stop() run again after an earlier stop() nulled the handler.
                if (handler != null) {
                    handler.removeCallbacks(progressRunnable);
                }
                // Forces the next play through prepareSong, because the reset below discards the
                // loaded source.
                setNeedsPrepare(true);
                try {
                    // MediaPlayer.stop() can throw IllegalStateException when the player was never
                    // prepared; catching it lets reset still run.
                    mediaPlayer.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                // reset returns the player to idle, the only state in which setDataSource may be
                // called again.
                mediaPlayer.reset();
                playbackState = PlaybackState.STOP_STATE;
                // Posted after the state change, carrying whatever track is current at this
                // moment.
                EventBus.getDefault().post(new TrackMeta(getCurrentTrack()));
                handler = null;
                // Logs the remaining time as measured at the last progress tick.
                Analytics.getInstance(context).logTiming("Track", "PlayTime", "StopTime", (long) remainingTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable ignored) {
        }
        return this;
    }

    /**
     * Pauses in place without resetting, so startPlayback can resume later. A null handler after
     * stop() throws here, after the pause has already happened.
     */
    @Override
    public PlaybackController pause() {
        try {
            mediaPlayer.pause();
            playbackState = PlaybackState.PAUSE_STATE;
            EventBus.getDefault().post(new TrackCursor(getCurrentTrack()));
            try {
                // Reported after pausing, so the position is where playback halted.
                RitporterClient.getInstance(context).sendPause(mediaPlayer.getCurrentPosition());
            } catch (Exception e) {
                e.printStackTrace();
            }
            handler.removeCallbacks(progressRunnable);
            notifyUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public PlayableTrack getCurrentTrack() {
        // Returns null only for a null queue or a null entry at the index.
        if (queue != null && queue.get(currentIndex) != null) {
            return queue.get(currentIndex);
        } else {
            return null;
        }
    }

    public boolean hasNext() {
        // With four tracks this holds for indexes 0 to 2 and fails at 3; a single track never has
        // a next.
        return !isSingleTrack() && queue.size() - 1 != currentIndex;
    }

    @Override
    public void next(boolean sendSkip) {
        // The index is advanced before stop(), so stop() already reads the new current
        // track.
        if (hasNext()) {
            // The skip report uses the position of the track being left, read before the index
            // moves.
            if (sendSkip) {
                try {
                    RitporterClient.getInstance(context).sendSkip(mediaPlayer.getCurrentPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            currentIndex++;
            stop();
            // Re-enters through setPosition, so focus and network checks run again for the new
            // track.
            setPosition(currentIndex);
        }
    }

    @Override
    public void previous() {
        // Going back is not supported: this only shows a toast and leaves the index and playback
        // unchanged.
        Toast.makeText(context, "شما قادر به پخش موسیقی قبلی نیستید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isFirstOfSeveral() {
        // A single track is neither first nor last of several.
        return !isSingleTrack() && currentIndex == 0;
    }

    @Override
    public boolean isLastOfSeveral() {
        return !isSingleTrack() && currentIndex == queue.size() - 1;
    }

    @Override
    public boolean isInMiddle() {
        // With three tracks only index 1 is in the middle; one or two tracks never have a middle.
        return currentIndex > 0 && currentIndex < queue.size() - 1;
    }

    @Override
    public boolean isSingleTrack() {
        return queue.size() == 1;
    }

    @Override
    public int getCurrentIndex() {
        return currentIndex;
    }

    public int lastIndex() {
        // An empty queue gives 0 instead of -1.
        return queue.size() == 0 ? 0 : queue.size() - 1;
    }

    @Override
    public ArrayList<PlayableTrack> getTracks() {
        // Returns the live queue, so changes by callers alter what plays next.
        return queue;
    }

    @Override
    public RepeatMode getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void setRepeatMode(RepeatMode repeatMode) {
        // Only stored; next() and onCompletion advance the same way whatever the mode.
        this.repeatMode = repeatMode;
    }

    public boolean needsPrepare() {
        return needsPrepare;
    }

    public void setNeedsPrepare(boolean needsPrepare) {
        this.needsPrepare = needsPrepare;
    }

    public void notifyUpdate() {
        try {
            // Callback exceptions are swallowed so a failing listener does not abort the playback
            // step that called this.
            notifier.onTrackChanged(getCurrentTrack());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void seekTo(int position) {
        try {
            // Both bounds are exclusive: 0 and positions at or past duration are ignored; with a
            // capped duration of 40000, a seek to 45000 does nothing.
            if (position > 0 && position < duration) {
                try {
                    // The seek is reported from the old position, and a play event is added at the
                    // new one only while playing.
                    RitporterClient.getInstance(context).sendSeek(mediaPlayer.getCurrentPosition());
                    if (playbackState == PlaybackState.PLAY_STATE) {
                        RitporterClient.getInstance(context).sendPlay(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when reporting fails, since the reporting has its own catch.
                mediaPlayer.seekTo(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public PlaybackController clearTracks() {
        // currentIndex is not reset here.
        queue.clear();
        return this;
    }

    @Override
    public PlaybackController addTrackFirst(PlayableTrack track) {
        // Shifts every queued track up by one without moving currentIndex, so the index then
        // points at the track that came before the current one.
        queue.add(0, track);
        return this;
    }

    @Override
    public PlaybackController addTrackLast(PlayableTrack track) {
        queue.add(track);
        return this;
    }

    @Override
    public PlaybackController addTracks(List<PlayableTrack> tracks) {
        // Appends in iteration order after any existing tracks.
        for (PlayableTrack t : tracks) {
            queue.add(t);
        }
        return this;
    }

    @Override
    public boolean isPlaying() {
        boolean result = false;
        try {
            // Any exception, such as one from an invalid player state, yields false.
            result = mediaPlayer.isPlaying();
        } catch (Exception ignored) {

        }
        return result;
    }

    @Override
    public PlaybackState getState() {
        return this.playbackState;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        try {
            try {
                RitporterClient.getInstance(context).sendEnd(mediaPlayer.getCurrentPosition());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // onError only records ERROR and returns false, after which MediaPlayer calls this
            // method; the ERROR branch then stops instead of advancing.
            if (playbackState.equals(PlaybackState.ERROR)) {
                stop();
            } else {
                EventBus.getDefault().post(new TrackRef(getCurrentTrack()));
                // Advances without a skip report; at the last track the player stops.
                if (hasNext()) {
                    next(false);
                } else {
                    stop();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        playbackState = PlaybackState.ERROR;
        // Returning false marks the error as unhandled, so MediaPlayer goes on to call
        // onCompletion, which acts on this state.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        try {
            // If focus is refused, requestAudioFocus has already called stop(), so nothing starts
            // here.
            if (ensureAudioFocus()) {
                // Measured from prepareSong, so for stream tracks it includes the play-link
                // request.
                long time = System.currentTimeMillis() - this.bufferStartTime;
                Analytics.getInstance(context).logTiming("Track", "PlayTime", "BufferingTime", time);
                player.start();
                RitporterClient.getInstance(context).sendPlay(mediaPlayer.getCurrentPosition());
                try {
                    EventBus.getDefault().post(new TrackState(getCurrentTrack()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                position = player.getCurrentPosition();
                // A new handler is needed because stop() set the field to null.
                handler = new Handler();
                handler.postDelayed(progressRunnable, 100);
                notifyUpdate();
                playbackState = PlaybackState.PLAY_STATE;
                progressTicks = 0;
                // Later play calls now resume through startPlayback instead of reloading.
                setNeedsPrepare(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isLoggedIn() {
        return AppUtils.isLoggedIn(context);
    }

    @Override
    public void onNotLoggedIn() throws Exception {
        // Both the logged-out and logged-in paths open a reporting session for the current track
        // and then call prepareAsync, which leads to onPrepared.
        RitporterClient.getInstance(context).startSession(getCurrentTrack());
        mediaPlayer.prepareAsync();
    }

    @Override
    public void onUserData(boolean isLoggedIn, AuthModel model) throws Exception {
        // A logged-in result also stores the profile; otherwise playback is stopped instead of
        // prepared.
        if (isLoggedIn) {
            UserProfile profile = new UserProfile(model);
            AppUtils.setProfile(context, profile);
            RitporterClient.getInstance(context).startSession(getCurrentTrack());
            mediaPlayer.prepareAsync();
        } else {
            stop();
        }
    }

    private boolean ensureAudioFocus() {
        boolean canPlay = true;
        // Focus is requested only while the paused flag is set, which a plain focus gain does;
        // otherwise playback proceeds without asking.
        if (progress.isPaused()) {
            if (!requestAudioFocus()) {
                Toast.makeText(context, "نقاره در حال حاضر قادر به پخش نوا نمی باشد", Toast.LENGTH_LONG).show();
                canPlay = false;
            }
        }
        return canPlay;
    }

    private boolean requestAudioFocus() {
        boolean result = true;
        // Asks for lasting focus on the music stream; a refusal stops playback and shows a toast,
        // and ensureAudioFocus then shows its own toast as well.
        int requestRes = audioManager.requestAudioFocus(
                audioFocusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        if (requestRes != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            stop();
            Toast.makeText(context, "پخش نوا از نقاره متوقف شد", Toast.LENGTH_LONG).show();
            result = false;
        }
        return result;
    }

    // Pauses on focus loss, lowers the music volume while ducking and restores it on regain
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                try {
                    // Pausing clears the paused flag, so ensureAudioFocus skips the focus request
                    // until a later gain sets it again.
                    pause();
                    progress.setPaused(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                // Ducking: buffering marks that the volume was lowered, duration holds the
                // threshold 5, streamStart the step 1, and position keeps the current volume for
                // restoring.
                progress.setBuffering(true);
                progress.setDuration(5);
                progress.setStreamStart(1);
                progress.setBufferedPosition(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                progress.setPosition(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                // Lowers by one step only above the threshold: volume 8 becomes 7, volume 5 is
                // left alone.
                if (progress.getBufferedPosition() > progress.getDuration()) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                            progress.getBufferedPosition() - progress.getStreamStart(),
                            0);
                    progress.setBufferedPosition(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                if (progress.isBuffering()) {
                    // Restores the saved volume by one step: saved 8 and current 7 gives 8 again.
                    progress.setDuration(progress.getPosition());
                    progress.setStreamEnd(1);
                    progress.setBufferedPosition(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                    if (progress.getBufferedPosition() < progress.getDuration()) {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                                progress.getBufferedPosition() + progress.getStreamEnd(),
                                0);
                        progress.setBufferedPosition(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                    }
                    progress.setBuffering(false);
                } else {
                    // A gain without prior ducking sets the paused flag, so the next play request
                    // asks for focus again.
                    progress.setPaused(true);
                }

            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // Permanent loss pauses the same way as a transient loss.
                pause();
                progress.setPaused(false);
            }
        }
    };

    private void fetchStreamUrl(Context context, String slug) {
        JSONObject json = new JSONObject();
        try {
            // The body asks for an HLS link and sends the device's ANDROID_ID; a null ID is sent
            // as the text null.
            json.put("format", "hls");
            json.put("device_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The response is parsed into PlayLinkResponse; its play link becomes the data source,
        // after which loadUserData leads to prepareAsync.
        GsonRequest<PlayLinkResponse> req = new GsonRequest<>(context, Request.Method.POST, ApiUrls.playTrackUrl(slug), new TypeToken<PlayLinkResponse>() {
        }.getType(), new ResponseListener<PlayLinkResponse>() {
            @Override
            public void onResponse(PlayLinkResponse body) {
                handlePlayLink(body);
            }

            @Override
            public void onStart() {
            }

            public void handlePlayLink(PlayLinkResponse response) {
                try {
                    Uri uri = Uri.parse(response.playLink);
                    mediaPlayer.setDataSource(TrackPlayer.this.context, uri);
                    notifyUpdate();
                    userDataPresenter.loadUserData();
                } catch (Exception e) {
                    e.printStackTrace();
                    stop();
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (error.networkResponse != null) {
                    String data = new String(error.networkResponse.data);
                }
                // Any failed request stops and resets the player.
                stop();
            }
        });
        String token = AppUtils.getToken(context);
        // The Authorization parameter with a Bearer prefix is added only when a token is stored.
        if (!token.equals("")) {
            req.addParam("Authorization", "Bearer " + AppUtils.getToken(context));
        }
        req.setBody(json.toString());
        req.send();
    }

    // Publishes progress, caps preview tracks at the seek limit and periodically reports the position
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Both values are read fresh each tick, before the cap replaces duration.
                duration = mediaPlayer.getDuration();
                position = mediaPlayer.getCurrentPosition();
                if (getCurrentTrack().isAvailable()) {
                    duration = seekLimit;
                }
                // Example: a capped duration of 40000 and position 12000 give 28000 remaining.
                remainingTime = (duration - position);
                EventBus.getDefault().post(new ProgressEvent(getCurrentTrack(), duration, position, remainingTime));
                // With a 5000 save interval and 500 ms ticks, the tenth tick reaches 5000 and
                // triggers a report.
                progressTicks += tickInterval;
                if (getCurrentTrack().isAvailable()) {
                    if (mediaPlayer.getCurrentPosition() >= seekLimit) {
                        // Once the cap is reached, playback moves to the end of the track.
                        mediaPlayer.seekTo(mediaPlayer.getDuration());
                    }
                }
                if (progressTicks >= saveInterval) {
                    // Skipped at position 0 or outside PLAY_STATE, but the counter still resets.
                    if (mediaPlayer.getCurrentPosition() != 0 && playbackState.equals(PlaybackState.PLAY_STATE)) {
                        try {
                            RitporterClient.getInstance(context).sendStream(mediaPlayer.getCurrentPosition());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    progressTicks = 0;
                }
                // Reschedules itself until stop() or pause() removes it. A null handler
                // throws into the catch and ends the chain.
                handler.postDelayed(this, tickInterval);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

}
