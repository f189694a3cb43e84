/*
 * Loads the app's bundled typefaces from the assets fonts folder once and hands out the shared
 * instances. The first getInstance call builds the single FontManager with that call's context,
 * and later calls return it and ignore their context. Each font loads in its own try block, so one
 * missing or bad file leaves only its own field null while the rest still load.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

public class FontManager {

    /**
     * Stays null until the first getInstance call.
     */
    private static FontManager instance = null;
    private Typeface awesome = null;
    private Typeface openSans = null;
    private Typeface iranSans = null;
    private Typeface icomoon = null;
    private Typeface icomoonShuffle = null;
    private Typeface changa = null;
    private Typeface numbers = null;

    private FontManager(Context context) {

        // A failure is only printed, never rethrown, so the matching getter returns null.
        try {
            awesome = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/awesome.ttf");
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            openSans = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/opensans.ttf");
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            iranSans = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/iranSans.ttf");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            icomoon = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/icomoon.ttf");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            icomoonShuffle = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/icomoon_shuffle.ttf");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            changa = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/changa_regular.ttf");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            numbers = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/numbers.ttf");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * The context is read only when the instance is first made, and all fonts load synchronously
     * inside that call.
     */
    public static FontManager getInstance(Context context) {
        if (instance == null) {
            instance = new FontManager(context);
        }

        return instance;
    }


    /**
     * Each getter returns the typeface loaded in the constructor, or null if its file failed to
     * load.
     */
    public Typeface getIcomoon() {
        return icomoon;
    }

    public Typeface getIranSans() {
        return iranSans;
    }

    public Typeface getAwesome() {
        return awesome;
    }

    public Typeface getOpenSans() {
        return openSans;
    }

    public Typeface getIcomoonShuffle() {
        return icomoonShuffle;
    }

    public Typeface getChanga() {
        return changa;
    }

    public Typeface getNumbers() {
        return numbers;
    }
}
