/*
 * Shows the basket's TrackedItem entries through a BaseAdapter, each with an image, a name, a
 * description, a price and a remove button. A remove tap logs an analytics event and removes the
 * item from the ShoppingCart singleton according to its type. It then removes the item from this
 * adapter's own list and refreshes the basket through a new BasketPresenter, hiding the basket
 * once the cart is empty.
 */
package com.dorrovik.ritmo.adapter.basket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import java.util.ArrayList;

import unnamed.Analytics;
import unnamed.AppUtils2;
import unnamed.BasketPresenter;
import unnamed.ImageLoader;
import unnamed.ItemType;
import unnamed.ShoppingCart;
import unnamed.TrackedItem;

public class AdapterBasketItems extends BaseAdapter {


    /**
     * Supplied by the caller and changed in place by removeItem, so the caller's list loses the
     * entry too.
     */
    private ArrayList<TrackedItem> items;
    private MainActivity activity;
    private LayoutInflater inflater;

    public AdapterBasketItems(MainActivity activity, ArrayList<TrackedItem> items) {
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public TrackedItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A recycled row already holds its ViewHolder as the tag, so only a new row is inflated
        // and bound.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.list_item_basket, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        ImageLoader.getInstance(activity).load(getItem(position).getLabel(), holder.img,
                getItem(position).getType().equals(ItemType.ALBUM) ? ImageLoader.ImageType.ALBUM : ImageLoader.ImageType.TRACK);

        holder.tvName.setText(getItem(position).getStartTime());
        holder.tvDesc.setText(getItem(position).getEndTime());
        // The price is the getDuration() value passed through formatNumber, with no suffix
        // appended here.
        holder.tvPrice.setText(AppUtils2.formatNumber(getItem(position).getDuration() + ""));

        holder.btnRemove.setOnClickListener(v -> removeItem(position, v));

        return convertView;
    }

    /**
     * The cart entry is removed by getName() before items.remove(position), because getItem reads
     * items and would return the next entry afterwards. The BasketPresenter refresh runs in both
     * branches. The hide that follows runs only if the cart's own list is then empty.
     */
    private void removeItem(int position, View view) {

        // The event label is the item's getStartTime() value, read before anything is removed.
        Analytics.getInstance(activity).trackEvent("Payment", "Remove", getItem(position).getStartTime());
        if (getItem(position).getType().equals(ItemType.ALBUM)) {
            ShoppingCart.getInstance().removeAlbum(getItem(position).getName());
            items.remove(position);
            new BasketPresenter(activity).show();
        } else {
            ShoppingCart.getInstance().removeTrack(getItem(position).getName());
            items.remove(position);
            new BasketPresenter(activity).show();
        }

        // Tests the cart's list rather than this adapter's list, so the hide follows the cart
        // state.
        if (ShoppingCart.getInstance().getItems().size() == 0) {
            new BasketPresenter(activity).hide();
        }
    }

    /**
     * Static holder stored as the row tag; its fields are filled by ButterKnife.bind from the row
     * view.
     */
    static class ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tvName)
        ExpandableTextView tvName;
        @BindView(R.id.tvDesc)
        ExpandableTextView tvDesc;
        @BindView(R.id.tvPrice)
        CustomTextView tvPrice;
        @BindView(R.id.btnRemove)
        CustomTextView btnRemove;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Static entry point to the private handler for the listener class outside this adapter.
     */
    public static void removeItemAt(AdapterBasketItems adapter, int position, View view) {
        adapter.removeItem(position, view);
    }
}
