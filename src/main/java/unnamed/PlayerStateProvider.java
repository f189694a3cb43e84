package unnamed;

import com.dorrovik.ritmo.activity.MainActivity;

/**
 * Provides abstract access to player state
 */
public class PlayerStateProvider {
    /**
     * Each call looks up the activity's music service again, so no player reference is held here.
     */
    public PlaybackController getPrimaryPlayer(MainActivity activity) {
        return activity.getMusicService().getPrimaryPlayer();
    }

    public PlaybackController getSecondaryPlayer(MainActivity activity) {
        return activity.getMusicService().getSecondaryPlayer();
    }

    public PlaybackController getTertiaryPlayer(MainActivity activity) {
        return activity.getMusicService().getTertiaryPlayer();
    }

    public PlayerMode getPlayerMode(MainActivity activity) {
        return activity.getMusicService().getPlayerMode();
    }
}
