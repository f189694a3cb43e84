/*
 * Wires a FragmentAlbum's view fields to views found in a source view hierarchy, and undoes that
 * wiring later. The constructor looks up each view by id and assigns it to the matching target
 * field. Every field lookup is optional, so a missing id leaves that field null. The share image
 * is required and gets a debounced click listener that calls the target's share method. unbind
 * clears the fields, detaches that listener and drops the target, so calling it a second time
 * throws.
 */
package com.dorrovik.ritmo.fragment.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.LikeFullAlbum;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentAlbum_ViewBinding<T extends FragmentAlbum> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the share view; it is null again once
   * unbind has run.
   */
  private View view2;

  public FragmentAlbum_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llSimilarAlbums = Utils.findOptionalViewAsType(source, R.id.llSimilarAlbums, "field 'llSimilarAlbums'", LinearLayout.class);
    target.like = Utils.findOptionalViewAsType(source, R.id.like, "field 'like'", LikeFullAlbum.class);
    target.titleOtherAlbums = Utils.findOptionalViewAsType(source, R.id.titleOtherAlbums, "field 'titleOtherAlbums'", CustomTextView.class);
    target.titleSimilarAlbums = Utils.findOptionalViewAsType(source, R.id.titleSimilarAlbums, "field 'titleSimilarAlbums'", CustomTextView.class);
    target.llOtherAlbums = Utils.findOptionalViewAsType(source, R.id.llOtherAlbums, "field 'llOtherAlbums'", LinearLayout.class);
    target.tvArtistName = Utils.findOptionalViewAsType(source, R.id.tvArtistName, "field 'tvArtistName'", CustomTextView.class);
    // Field names and ids differ on some lines: mListView is bound to the scMain ScrollView,
    // imgCover to imgPoster, and ll to llTracks.
    target.mListView = Utils.findOptionalViewAsType(source, R.id.scMain, "field 'mListView'", ScrollView.class);
    target.container = Utils.findOptionalViewAsType(source, R.id.layout_container, "field 'container'", RelativeLayout.class);
    target.tvAlbumName = Utils.findOptionalViewAsType(source, R.id.tvAlbumName, "field 'tvAlbumName'", CustomTextView.class);
    target.tvBack = Utils.findOptionalViewAsType(source, R.id.tvBack, "field 'tvBack'", CustomTextView.class);
    target.imgCover = Utils.findOptionalViewAsType(source, R.id.imgPoster, "field 'imgCover'", ImageView.class);
    target.imgBg = Utils.findOptionalViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    target.btnPlay = Utils.findOptionalViewAsType(source, R.id.play, "field 'btnPlay'", CustomTextView.class);
    target.ll = Utils.findOptionalViewAsType(source, R.id.llTracks, "field 'll'", LinearLayout.class);
    target.linearBuy= Utils.findOptionalViewAsType(source, R.id.linearBuy, "field 'linearBuy'", LinearLayout.class);
    target.txtPrice=  Utils.findOptionalViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    // Unlike the field lookups above, this lookup is required: a layout without imgShare makes
    // construction throw instead of leaving a null.
    view = Utils.findRequiredView(source, R.id.imgShare, "method 'share'");
    view2 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls share once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind has already run; the guard makes a repeated call fail at once.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSimilarAlbums = null;
    target.like = null;
    target.titleOtherAlbums = null;
    target.titleSimilarAlbums = null;
    target.llOtherAlbums = null;
    target.tvArtistName = null;
    target.mListView = null;
    target.container = null;
    target.tvAlbumName = null;
    target.tvBack = null;
    target.imgCover = null;
    target.imgBg = null;
    target.btnPlay = null;
    target.ll = null;
    target.linearBuy=null;
    target.txtPrice=null;

    // Detaching the listener releases the anonymous class's hold on the target before the stored
    // view reference is dropped.
    view2.setOnClickListener(null);
    view2 = null;

    this.target = null;
  }
}
