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

    Track2 getCurrentTrack();

    void removeTrackAt(int index);

    PlaybackController removeTrack(Track2 track2);

    PlaybackController addTracks(List<Track2> tracks);

    PlaybackController addTrack(Track2 track2);

    void stop();

    boolean isPlaying();

    boolean isShuffle();

    boolean isRepeat();

    boolean isPrepared();

    int getPosition();

    ArrayList<Track2> getTracks();

    RepeatMode getRepeatMode();

    PlaybackController toggleShuffle();

    boolean hasNext();

    PlaybackState getState();

}
