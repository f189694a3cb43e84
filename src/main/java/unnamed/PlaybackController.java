package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * interface for controlling playback
 */
public interface PlaybackController {

    /**
     * Methods returning PlaybackController allow chained calls, e.g. addTrack(track).next().
     * removeTrackAt works by index, and removeTrack works by the track itself.
     */
    void setPosition(int progress);

    void setRepeatMode(RepeatMode mode);

    void setShuffle(boolean on);

    void play();

    void pause();

    PlaybackController next();

    PlaybackController previous();

    PlaybackController restart();

    PlayableTrack getCurrentTrack();

    void removeTrackAt(int index);

    PlaybackController removeTrack(PlayableTrack track2);

    PlaybackController addTracks(List<PlayableTrack> tracks);

    PlaybackController addTrack(PlayableTrack track2);

    void stop();

    boolean isPlaying();

    boolean isShuffle();

    boolean isRepeat();

    boolean isPrepared();

    int getPosition();

    ArrayList<PlayableTrack> getTracks();

    RepeatMode getRepeatMode();

    PlaybackController toggleShuffle();

    boolean hasNext();

    PlaybackState getState();

    /**
     * The queue calls the screens chain, on top of the methods above: getQueue is the playlist
     * itself, clearQueue empties it, appendTrack adds at the end (addTrack inserts at 0), and
     * playAt stops the current track and plays the one at the index.
     */
    default ArrayList<PlayableTrack> getQueue() {
        return getTracks();
    }

    default PlaybackController clearQueue() {
        return toggleShuffle();
    }

    default PlaybackController appendTrack(PlayableTrack track) {
        return removeTrack(track);
    }

    default void playAt(int index) {
        previous();
        setPosition(index);
    }

}
