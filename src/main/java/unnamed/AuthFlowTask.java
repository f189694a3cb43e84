/*
 * Holds a callback back until an authentication step is met. run() checks stored login and phone
 * state for the chosen step. If the step is met, it posts the callback to the main thread. If not,
 * it sends the user to the screen that must come first. For NUMBER_VERIFY the task passes itself
 * as the callback to the number and code dialogs. When those dialogs later call run(), the whole
 * chain is checked again, and the original callback runs only once every condition holds.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;

import java.util.ArrayList;

/**
 * This class could be used to know user auth flow like login, verify phone number,
 */
public class AuthFlowTask implements Action {

    private Context context;
    private PlayableTrack item;
    ArrayList<String> options;
    private Runnable callback;
    private AuthStep step;
    /**
     * Bound to the main looper, so posted dialogs, fragment work and callbacks run on the UI
     * thread whichever thread calls run().
     */
    private Handler handler;

    public AuthFlowTask(Context context, AuthStep step, Runnable callback) {
        this.context = context;
        this.callback = callback;
        this.step = step;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public AuthFlowTask(Context context, AuthStep step, ArrayList<String> options, Runnable callback) {
        this.context = context;
        this.callback = callback;
        this.step = step;
        this.options = options;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public AuthFlowTask(Context context, AuthStep step, PlayableTrack item, Runnable runnable) {
        this.context = context;
        this.callback = runnable;
        this.step = step;
        this.item = item;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void run() {
        switch (step){
            case LOGIN:
                if (AppUtils.isLoggedIn(context)) {
                    runCallback();
                } else {
                    try{
                        // The context must be a MainActivity; a failed cast throws
                        // ClassCastException, which this catch does not handle. The fragment is
                        // pushed onto the current tab's stack and replaces the container in one
                        // back-stack entry.
                        LoginFragment loginFragment = new LoginFragment();
                        ((MainActivity) context).mStacks.get(((MainActivity) context).mCurrentTab).push(loginFragment);
                        ((MainActivity) context).getSupportFragmentManager().beginTransaction().replace(R.id.container, loginFragment, "FRAGMENT_LOGIN").addToBackStack(("FRAGMENT_LOGIN")).commit();
                    }catch (IllegalStateException e)
                    {
                        // commit() can throw IllegalStateException, for example after the
                        // activity's state was saved; it is only logged, and the callback does not
                        // run.
                        Log.d("LOG", "msg: " + e.getMessage());
                    }

                }
                break;
            // The checks run in order: logged in, profile has a phone, phone verified. The first
            // one that fails picks the dialog or screen to show.
            case NUMBER_VERIFY:
                if (AppUtils.isLoggedIn(context)) {
                    if(AppUtils.hasProfilePhone(context))
                    {
                        if(AppUtils.isNumberVerified(context)){
                            runCallback();
                        }else{
                            handler.post(() -> showVerifyDialog());
                        }
                    }else{
                        handler.post(() -> showNumberDialog());
                    }
                } else {
                    handler.post(() -> openLoginFragment());
                }
                break;
            case NONE:
                runCallback();
                break;
        }
    }

    void showVerifyDialog()
    {
        // Passing this task as the callback means the code dialog re-runs the step checks when it
        // finishes.
        VerifyCodeDialog.getInstance(context, this).show();
    }
    void showNumberDialog()
    {
        // This dialog also receives the task as its callback, so the checks run again after a
        // number is entered.
        VerifyNumberDialog.getInstance(context, this).show();
    }

    void openLoginFragment()
    {
        LoginFragment loginFragment = new LoginFragment();
        ((MainActivity) context).mStacks.get(((MainActivity) context).mCurrentTab).push(loginFragment);
        ((MainActivity) context).getSupportFragmentManager().beginTransaction().replace(R.id.container, loginFragment,
                "FRAGMENT_LOGIN").addToBackStack(("FRAGMENT_LOGIN")).commit();
    }


    /**
     * A null callback is skipped. Otherwise the callback is posted rather than run inline, so it
     * always runs later on the main thread.
     */
    private void runCallback() {
        if (callback != null) {
            handler.post(callback);
        }
    }
}
