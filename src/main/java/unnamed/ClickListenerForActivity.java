/*
 * Turns a click into a call to NowPlayingPanel.access$4400, passing the panel, the MainActivity
 * and the clicked view. Instances come only from the static create method.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.activity.MainActivity;

final class ClickListenerForActivity implements View.OnClickListener {
    private final NowPlayingPanel owner;
    private final MainActivity activity;
    private ClickListenerForActivity(NowPlayingPanel owner, MainActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }
    public static View.OnClickListener create(NowPlayingPanel owner, MainActivity activity) {
        return new ClickListenerForActivity(owner, activity);
    }

    @Override public void onClick(View v) {
        NowPlayingPanel.access$4400(owner, activity, v);
    }
}
