/*
 * Connects FragmentMain's @BindView fields to the views inside an inflated layout. The constructor
 * looks up each ID in the source view, checks its type, and assigns the result straight to the
 * target's package-private field. A missing view or a type mismatch fails, and the message names
 * the field given in the description string. unbind only drops this object's reference to the
 * target; the fragment's fields keep their views.
 */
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

import butterknife.internal.Utils;

public class FragmentMain_ViewBinding<T extends FragmentMain> implements Unbinder {
  /**
   * Held only between construction and unbind, which sets it to null.
   */
  protected T target;

  public FragmentMain_ViewBinding(T target, View source) {
    this.target = target;

    // The ID and class in each call must match the @BindView annotation and the declared type in
    // FragmentMain. Changing a view's type in the layout without changing it here breaks the
    // lookup.
    target.rlFeaturedPlayListFirst = Utils.findRequiredViewAsType(source, R.id.rlFeaturedPlayListFirst, "field 'rlFeaturedPlayListFirst'", RelativeLayout.class);
    target.tvPlayListFirst = Utils.findRequiredViewAsType(source, R.id.tvPlayListFirst, "field 'tvPlayListFirst'", CustomTextView.class);
    target.imgPlayListFirst = Utils.findRequiredViewAsType(source, R.id.imgPlayListFirst, "field 'imgPlayListFirst'", ImageView.class);
    target.rlFeaturedPlayListSecond = Utils.findRequiredViewAsType(source, R.id.rlFeaturedPlayListSecond, "field 'rlFeaturedPlayListSecond'", RelativeLayout.class);
    target.tvPlayListSecond = Utils.findRequiredViewAsType(source, R.id.tvPlayListSecond, "field 'tvPlayListSecond'", CustomTextView.class);
    target.imgPlayListSecond = Utils.findRequiredViewAsType(source, R.id.imgPlayListSecond, "field 'imgPlayListSecond'", ImageView.class);
    target.scFrgMain = Utils.findRequiredViewAsType(source, R.id.scFrgMain, "field 'scFrgMain'", ScrollView.class);
    target.lstFeaturedAlbums = Utils.findRequiredViewAsType(source, R.id.lstFeaturedAlbums, "field 'lstFeaturedAlbums'", RecyclerView.class);
    target.lstRitmoPlayLists = Utils.findRequiredViewAsType(source, R.id.lstRitmoPlaylists, "field 'lstRitmoPlayLists'", RecyclerView.class);
    target.lstGenres = Utils.findRequiredViewAsType(source, R.id.lstGenres, "field 'lstGenres'", RecyclerView.class);
    target.lstMoods = Utils.findRequiredViewAsType(source, R.id.lstMoods, "field 'lstMoods'", RecyclerView.class);
    target.lstArtists = Utils.findRequiredViewAsType(source, R.id.lstArtists, "field 'lstArtists'", RecyclerView.class);
    // This field name differs from its ID: lstFreeTracks is bound to R.id.lstSingleTracksAlbums.
    // Renaming either side means updating both the annotation and this line.
    target.lstFreeTracks = Utils.findRequiredViewAsType(source, R.id.lstSingleTracksAlbums, "field 'lstFreeTracks'", RecyclerView.class);
    target.lstMostSold = Utils.findRequiredViewAsType(source, R.id.lstMostSold, "field 'lstMostSold'", RecyclerView.class);
    target.lstNewAlbums = Utils.findRequiredViewAsType(source, R.id.lstNewAlbums, "field 'lstNewAlbums'", RecyclerView.class);
    // Spelled llSinglTracks in the ID but llSingleTracks in the field; the lookup depends on the
    // ID exactly as written.
    target.llSingleTracks = Utils.findRequiredViewAsType(source, R.id.llSinglTracks, "field 'llSingleTracks'", LinearLayout.class);
    target.tvPlayListShowAll = Utils.findRequiredViewAsType(source, R.id.tvPlayListShowAll, "field 'tvPlayListShowAll'", CustomTextView.class);
    target.tvGenresShowAll = Utils.findRequiredViewAsType(source, R.id.tvGenresShowAll, "field 'tvGenresShowAll'", CustomTextView.class);
    target.tvMoodsShowAll = Utils.findRequiredViewAsType(source, R.id.tvMoodsShowAll, "field 'tvMoodsShowAll'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    // Only the target reference is cleared; the views stay assigned in the fragment's fields until
    // they are overwritten by the next bind.
    target = null;
  }
}
