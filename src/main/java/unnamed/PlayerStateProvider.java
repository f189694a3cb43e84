/*
 * Reads player state through MainActivity's music service. Each method calls getMusicService() on
 * every call and returns what it reports, and keeps no state of its own, so one instance serves
 * any activity.
 */
package unnamed;

import com.dorrovik.ritmo.activity.MainActivity;

/**
 * Provides abstract access to player state
 */
public class PlayerStateProvider {
    public PlaybackController getRegularPlayer(MainActivity activity) {
        return activity.getMusicService().getRegularPlayer();
    }

    public PlaybackController getUnlimitedPlayer(MainActivity activity) {
        return activity.getMusicService().getUnlimitedPlayer();
    }

    public PlaybackController getCurrentPlayer(MainActivity activity) {
        return activity.getMusicService().getCurrentPlayer();
    }

    public PlayerMode getPlayerMode(MainActivity activity) {
        return activity.getMusicService().getPlayerType();
    }
}
