package unnamed;

/**
 * Base of the screens that MainActivity stacks in its tabs. The screen name is the one the screen
 * goes by in reports.
 */
public class BaseFragment extends BaseRetainedFragment {
    protected String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }
}
