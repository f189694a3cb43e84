package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * interface for controlling playback
 */
public interface PlaybackController {

    /**
     * Methods returning PlaybackController allow chained calls, e.g. addTrackFirst(track).close().
     * setPosition plays the track at a queue index, and seekTo moves within the current track.
     */
    void setPosition(int index);

    void setRepeatMode(RepeatMode mode);

    void next(boolean userInitiated);

    void play();

    void playLast();

    PlaybackController close();

    PlaybackController stop();

    PlaybackController pause();

    PlayableTrack getCurrentTrack();

    void seekTo(int position);

    PlaybackController addTrackLast(PlayableTrack track);

    PlaybackController addTracks(List<PlayableTrack> tracks);

    PlaybackController addTrackFirst(PlayableTrack track);

    void previous();

    boolean isFirstOfSeveral();

    boolean isLastOfSeveral();

    boolean isInMiddle();

    boolean isSingleTrack();

    int getCurrentIndex();

    ArrayList<PlayableTrack> getTracks();

    RepeatMode getRepeatMode();

    PlaybackController clearTracks();

    boolean isPlaying();

    PlaybackState getState();

    /**
     * The queue calls the screens chain, on top of the methods above: getQueue is the playlist
     * itself, clearQueue empties it, appendTrack adds at the end (addTrackFirst inserts at 0), and
     * playAt stops the current track and plays the one at the index.
     */
    default ArrayList<PlayableTrack> getQueue() {
        return getTracks();
    }

    default PlaybackController clearQueue() {
        return clearTracks();
    }

    default PlaybackController appendTrack(PlayableTrack track) {
        return addTrackLast(track);
    }

    default void playAt(int index) {
        stop();
        setPosition(index);
    }

}
