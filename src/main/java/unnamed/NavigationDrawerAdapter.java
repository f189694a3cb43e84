/*
 * Builds navigation drawer rows from a list of NavigationItem and runs an item's action on tap. A
 * click goes through NavigationDrawerItemClickListener to selectOnUiThread, which schedules
 * NavigationDrawerSelectRunnable on the activity's UI thread. That runnable calls selectItem,
 * which runs the item's action and then posts a LockCommand to close. Row 0 changes layout with
 * login state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class NavigationDrawerAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    private List<NavigationItem> items;

    public NavigationDrawerAdapter(Activity activity, List<NavigationItem> navDrawerItems) {
        this.activity = activity;
        this.items = navDrawerItems;
        inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getNavigationItem(position);
    }

    public NavigationItem getNavigationItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = null;
        // Only row 0 can become the profile row; when not logged in it uses the same layout as the
        // others, so a logged-out position 0 goes through inflateItemView.
        if(position == 0) {
            // the first row shows the profile when the user is logged in
            if(isOnline()) {
                rowView = inflater.inflate(R.layout.list_item_navigation_drawer_profile, null);
                CustomTextView name = (CustomTextView) rowView.findViewById(R.id.name);
                ImageView img = (ImageView) rowView.findViewById(R.id.img);

                name.setText(getNavigationItem(position).getTitle());
                // Here the icon value is loaded as an image with the PROFILE type, while
                // inflateItemView sets the same getter's value as text.
                ImageLoader.getInstance(activity).load(getNavigationItem(position).getIcon(), img, ImageLoader.ImageType.PROFILE);
            } else {
                rowView = inflateItemView(position);
            }
        } else {
            rowView = inflateItemView(position);
        }

        // Attached after either branch, so profile and regular rows share the same click path.
        rowView.setOnClickListener(NavigationDrawerItemClickListener.create(this, position));

        return rowView;
    }

    final void selectOnUiThread(final int position, View v) {
        // runOnUiThread runs the runnable at once when already on the UI thread and otherwise
        // posts it to that thread.
        activity.runOnUiThread(NavigationDrawerSelectRunnable.create(this, position));
    }

    final void selectItem(final int position) {
        // The item's action runs first; the CLOSE LockCommand is posted on the default EventBus
        // only after it returns, and is skipped if it throws.
        getNavigationItem(position).getAction().run();

        EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.CLOSE));
    }

    private View inflateItemView(int position) {
        View rowView = inflater.inflate(R.layout.list_item_navigation_drawer, null);
        CustomTextView name = (CustomTextView) rowView.findViewById(R.id.name);
        CustomTextView img = (CustomTextView) rowView.findViewById(R.id.icon);

        name.setText(getNavigationItem(position).getTitle());
        img.setText(getNavigationItem(position).getIcon());

        return rowView;
    }


    /**
     * True when AppUtils.isLoggedIn reports a logged-in user for this activity.
     */
    private boolean isOnline() {
        return AppUtils.isLoggedIn(activity);
    }
}
