/*
 * Feeds a spinner from a list of strings, showing each string in the name view of an item_spinner
 * row. The super constructor gets no items, so getCount, getItem and both view methods read the
 * passed list rather than ArrayAdapter's own storage. getView and getDropDownView follow one
 * recycling pattern: a new row is inflated once and its ViewHolder is kept in the view tag, so
 * reused rows only have their text reset.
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

import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
public class AdapterPlayLists extends ArrayAdapter {
    private LayoutInflater   inflater;
    private ArrayList<String> items;

    public AdapterPlayLists(Context context, int textViewResourceId, ArrayList<String> items) {
        super(context, textViewResourceId);
        // The list must be non-null, because getCount calls size() on it with no check.
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getItem(int position) {
        // Returns the String from the passed list, since ArrayAdapter's internal store is never
        // filled.
        return getItemAt(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View          view;
        ViewHolder    holder;
        if (convertView != null) {
            view = convertView;
            // Every recycled row passed through the else branch first, so its tag already holds a
            // ViewHolder.
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.item_spinner, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        holder.name.setText(getItemAt(position));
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
        holder.name.setText(getItemAt(position));

        return view;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public String getItemAt(int position) {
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
