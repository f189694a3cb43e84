package com.dorrovik.ritmo.fragment.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import unnamed.ViewFinder;

/**
 * Assigns each annotated view field of the target from the inflated source view. Every id must
 * exist in that layout with the cast type.
 */
public class FragmentMain_ViewBinding<T extends FragmentMain> implements Unbinder {
  protected T target;

  public FragmentMain_ViewBinding(T target, View source) {
    this.target = target;

    target.rlFeaturedPlayListFirst = ViewFinder.findRequiredViewAsType(source, R.id.rlFeaturedPlayListFirst, "field 'rlFeaturedPlayListFirst'", RelativeLayout.class);
    target.tvPlayListFirst = ViewFinder.findRequiredViewAsType(source, R.id.tvPlayListFirst, "field 'tvPlayListFirst'", CustomTextView.class);
    target.imgPlayListFirst = ViewFinder.findRequiredViewAsType(source, R.id.imgPlayListFirst, "field 'imgPlayListFirst'", ImageView.class);
    target.rlFeaturedPlayListSecond = ViewFinder.findRequiredViewAsType(source, R.id.rlFeaturedPlayListSecond, "field 'rlFeaturedPlayListSecond'", RelativeLayout.class);
    target.tvPlayListSecond = ViewFinder.findRequiredViewAsType(source, R.id.tvPlayListSecond, "field 'tvPlayListSecond'", CustomTextView.class);
    target.imgPlayListSecond = ViewFinder.findRequiredViewAsType(source, R.id.imgPlayListSecond, "field 'imgPlayListSecond'", ImageView.class);
    target.scFrgMain = ViewFinder.findRequiredViewAsType(source, R.id.scFrgMain, "field 'scFrgMain'", ScrollView.class);
    target.lstFeaturedAlbums = ViewFinder.findRequiredViewAsType(source, R.id.lstFeaturedAlbums, "field 'lstFeaturedAlbums'", RecyclerView.class);
    // The id and field names differ here (lstRitmoPlaylists and lstRitmoPlayLists), and also for
    // lstSingleTracksAlbums with lstFreeTracks and for llSinglTracks with llSingleTracks. Keep
    // both sides in step when renaming.
    target.lstRitmoPlayLists = ViewFinder.findRequiredViewAsType(source, R.id.lstRitmoPlaylists, "field 'lstRitmoPlayLists'", RecyclerView.class);
    target.lstGenres = ViewFinder.findRequiredViewAsType(source, R.id.lstGenres, "field 'lstGenres'", RecyclerView.class);
    target.lstMoods = ViewFinder.findRequiredViewAsType(source, R.id.lstMoods, "field 'lstMoods'", RecyclerView.class);
    target.lstArtists = ViewFinder.findRequiredViewAsType(source, R.id.lstArtists, "field 'lstArtists'", RecyclerView.class);
    target.lstFreeTracks = ViewFinder.findRequiredViewAsType(source, R.id.lstSingleTracksAlbums, "field 'lstFreeTracks'", RecyclerView.class);
    target.lstMostSold = ViewFinder.findRequiredViewAsType(source, R.id.lstMostSold, "field 'lstMostSold'", RecyclerView.class);
    target.lstNewAlbums = ViewFinder.findRequiredViewAsType(source, R.id.lstNewAlbums, "field 'lstNewAlbums'", RecyclerView.class);
    target.llSingleTracks = ViewFinder.findRequiredViewAsType(source, R.id.llSinglTracks, "field 'llSingleTracks'", LinearLayout.class);
    target.tvPlayListShowAll = ViewFinder.findRequiredViewAsType(source, R.id.tvPlayListShowAll, "field 'tvPlayListShowAll'", CustomTextView.class);
    target.tvGenresShowAll = ViewFinder.findRequiredViewAsType(source, R.id.tvGenresShowAll, "field 'tvGenresShowAll'", CustomTextView.class);
    target.tvMoodsShowAll = ViewFinder.findRequiredViewAsType(source, R.id.tvMoodsShowAll, "field 'tvMoodsShowAll'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    // Only this binding's reference is dropped. The view fields already set on the fragment keep
    // their values.
    target = null;
  }
}
