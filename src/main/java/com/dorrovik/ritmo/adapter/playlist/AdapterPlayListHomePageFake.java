/*
 * Supplies rows for a list of playlists, each with an image and a text view, and opens a
 * playlist's track screen when its row is tapped. getView reuses a recycled row through the holder
 * stored in its tag, or inflates a new row and tags it. It then clears the title text and attaches
 * a click listener tied to that row's position. The click reaches openPlayList, which looks up the
 * playlist at that position and posts a new track fragment for its suid on the default EventBus.
 * getItemId returns 0 for every row.
 */
package com.dorrovik.ritmo.adapter.playlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.fragment.playlist.FragmentPlayListTracks;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo_core.model.playlist.PlayListModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AdapterPlayListHomePageFake extends BaseAdapter {
private ArrayList<PlayListModel> playLists = new ArrayList<>();
private LayoutInflater inflater;

@Override
public Object getItem(int position) {
        return getPlayList(position);
        }

@Override
public int getCount() {
        return playLists.size();
        }

public PlayListModel getPlayList(int position) {
        return playLists.get(position);
        }

@Override
public long getItemId(int position) {
        return 0;
        }

@Override
public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View v = convertView;
        try {
        if (v != null) {
        holder = (ViewHolder) v.getTag();
        } else {
        // The inflater is created on first use from the parent's context and kept for later rows,
        // because the class has no constructor that takes a context.
        if (inflater == null) {
        inflater = LayoutInflater.from(parent.getContext());
        }
        v = inflater.inflate(R.layout.list_item_playlist_homepage, parent, false);
        holder = new ViewHolder(v);
        v.setTag(holder);
        }
        holder.tvPlayList.setText("");
        // The listener is replaced on every bind, so a recycled row opens the playlist at its
        // current position, not the one it was first built for.
        v.setOnClickListener(view -> openPlayList(position, view));
        } catch (Exception ex) {
        // Any exception while binding is printed and swallowed. v is still returned, and it stays
        // null if inflation itself threw.
        ex.printStackTrace();
        }
        return v;
        }

private void openPlayList(int position, View v) {
        EventBus.getDefault().post(FragmentPlayListTracks.newInstance(getPlayList(position).getSuid(), ""));
        }

    /**
     * Static entry point to the private handler for the listener class outside this adapter.
     */
    public static void openPlayList(AdapterPlayListHomePageFake adapter, int position, View v) {
        adapter.openPlayList(position, v);
    }

class ViewHolder {
    @BindView(R.id.imgPlayList)
    ImageView imgPlayList;
    @BindView(R.id.tvPlayList)
    ExpandableTextView tvPlayList;

    public ViewHolder(View view) {
        ButterKnife.bind(this, view);
        }
        }
        }
