/*
 * Feeds a spinner from a list of SupportItemsModel objects, showing each item's title in an
 * item_spinner row for both the closed spinner and its drop-down. The list is kept in this class,
 * not in ArrayAdapter's store, so every read goes through getItemAt. Both view methods recycle
 * rows the same way: they inflate once, keep the ViewHolder in the view tag, and only rebind the
 * title on reuse.
 */
package com.dorrovik.ritmo.adapter.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.model.support.SupportItemsModel;

import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
public class MySpinnerAdapter extends ArrayAdapter {
    private LayoutInflater             inflater;
    private ArrayList<SupportItemsModel> items;

    public MySpinnerAdapter(Context context, int textViewResourceId,
                            ArrayList<SupportItemsModel>   items) {
        super(context, textViewResourceId);
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getItem(int position) {
        // Hands the whole SupportItemsModel to selection code, while the rows show only its title.
        return getItemAt(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View          view;
        ViewHolder    holder;
        if (convertView != null) {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.item_spinner, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        // A recycled row keeps its old holder, so only the text changes per position.
        holder.name.setText(getItemAt(position).getTitle());

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View          view;
        ViewHolder    holder;
        if (convertView != null) {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.item_spinner, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        holder.name.setText(getItemAt(position).getTitle());

        return view;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the spinner is empty instead of throwing. getItemAt
        // has no such guard, but it is only reached for positions below this count.
        return items == null ? 0 : items.size();
    }

    public SupportItemsModel getItemAt(int position) {
        return items.get(position);
    }

    static class ViewHolder {

        @BindView(R.id.name)
        CustomTextView name;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
