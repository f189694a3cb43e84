package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.dorrovik.naqare.R;
import com.squareup.picasso.Picasso;

/**
 * Loads images from URLs into ImageViews through Picasso, off the main thread. The view shows the
 * placeholder of the image's type while loading, when loading fails and when there is no URL.
 */
public class ImageLoader {

    public enum ImageType {
        ALBUM(R.drawable.disk), TRACK(R.drawable.disk), PROFILE(R.drawable.avatar);

        final int placeholder;

        ImageType(int placeholder) {
            this.placeholder = placeholder;
        }
    }

    private static ImageLoader instance;
    private final Context context;

    private ImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context);
        }
        return instance;
    }

    public static ImageLoader with(Context context) {
        return getInstance(context);
    }

    public void load(String url, ImageView view, ImageType type) {
        if (url == null || url.isEmpty()) {
            Picasso.with(context).cancelRequest(view);
            view.setImageResource(type.placeholder);
            return;
        }
        Picasso.with(context).load(url).placeholder(type.placeholder).error(type.placeholder).into(view);
    }
}
