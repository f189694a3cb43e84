package unnamed;

import android.content.Context;

/**
 * The request context that screens hand to presenters and workers.
 */
public class RitmoPlatform extends RequestContext {

    public RitmoPlatform(Context context) {
        super(context);
    }

    public void logout() {
        endSession();
    }
}
