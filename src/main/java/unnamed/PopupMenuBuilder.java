/*
 * Builds a support PopupMenu from a menu resource and restyles it from a list of PopupMenuItem
 * entries, each carrying an ID, title, visibility and action. Calls must go setAnchor and
 * setMenuRes, addItem as needed, then build, then show. Clicks come back to onMenuItemClick, which
 * runs the action of the matching entry.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.PopupMenu;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;

public class PopupMenuBuilder implements PopupMenu.OnMenuItemClickListener {
    private Context context;
    private View anchor;
    private int menuRes;
    private PopupMenu popupMenu;
    private ArrayList<PopupMenuItem> items;

    public PopupMenuBuilder(Context _context) {
        this.context = _context;
        items = new ArrayList<>();
    }

    public PopupMenuBuilder addItem(PopupMenuItem item) {
        items.add(item);
        return this;
    }

    public PopupMenuBuilder hideItem(int id) {
        // Only takes effect after build; before that there is no menu and the call does nothing.
        if (popupMenu != null) {popupMenu.getMenu().findItem(id).setVisible(false);}
        return this;
    }

    public PopupMenuBuilder setAnchor(View _anchor) {
        this.anchor = _anchor;
        return this;
    }

    public PopupMenuBuilder setMenuRes(int _menuRes) {
        this.menuRes = _menuRes;
        return this;
    }

    public PopupMenuBuilder build() {
        this.popupMenu = new PopupMenu(context, anchor);
        popupMenu.getMenuInflater().inflate(menuRes, popupMenu.getMenu());
        // Each entry's ID must exist in the inflated menu, because findItem looks it up to set the
        // styled title and visibility.
        for (PopupMenuItem item : items) {
            SpannableStringBuilder str = SpanUtils.createStyledText(context, item.getTitle(), FontType.CHANGA_REGULAR);
            // Forces black text over the whole title, with span flags 0.
            str.setSpan(new ForegroundColorSpan(Color.BLACK), 0, str.length(), 0);

            popupMenu.getMenu().findItem(item.getItemId()).setTitle(str);
            popupMenu.getMenu().findItem(item.getItemId()).setVisible(item.isVisible());

        }
        popupMenu.setOnMenuItemClickListener(this);
        return this;
    }

    public void show() {
        popupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        for (PopupMenuItem i : items) {
            if (i.getItemId() == item.getItemId()) {
                i.getAction().onSelected();
                break;
            }
        }
        return true;
    }

    public interface ItemAction {
        void onSelected();
    }
}
