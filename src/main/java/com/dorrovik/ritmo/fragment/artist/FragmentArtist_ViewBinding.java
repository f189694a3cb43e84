/*
 * Fills FragmentArtist's view fields from an inflated layout by resource id, and clears them on
 * unbind. The constructor does every lookup at once. unbind nulls each field and then drops the
 * target, so a second unbind throws. Every field except rvAlbums is required, and construction
 * fails when one of those views is missing or has another type.
 */
package com.dorrovik.ritmo.fragment.artist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.LikeFullArtist;

import butterknife.internal.Utils;

public class FragmentArtist_ViewBinding<T extends FragmentArtist> implements Unbinder {
  protected T target;

  /**
   * target is stored before the lookups so unbind later clears the same fragment; the descriptive
   * strings only name the field in error messages.
   */
  public FragmentArtist_ViewBinding(T target, View source) {
    this.target = target;

    target.tvArtistName = Utils.findRequiredViewAsType(source, R.id.tvArtistName, "field 'tvArtistName'", CustomTextView.class);
    target.tvBioText = Utils.findRequiredViewAsType(source, R.id.tvBio, "field 'tvBioText'", CustomTextView.class);
    target.tvAlbums = Utils.findRequiredViewAsType(source, R.id.tvAlbums, "field 'tvAlbums'", CustomTextView.class);
    target.tvSameArtists = Utils.findRequiredViewAsType(source, R.id.tvSameArtists, "field 'tvSameArtists'", CustomTextView.class);
    target.tvMostPopularTracks = Utils.findRequiredViewAsType(source, R.id.tvMostPopularTracks, "field 'tvMostPopularTracks'", CustomTextView.class);
    target.tvFeat = Utils.findRequiredViewAsType(source, R.id.tvFeat, "field 'tvFeat'", CustomTextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img, "field 'imgAvatar'", ImageView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.play, "field 'btnPlay'", CustomTextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", CustomTextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.imgCover, "field 'imgCover'", ImageView.class);
    target.llTracks = Utils.findRequiredViewAsType(source, R.id.llTracks, "field 'llTracks'", LinearLayout.class);
    target.tvSameArtistsText = Utils.findRequiredViewAsType(source, R.id.tvSameArtistsText, "field 'tvSameArtistsText'", CustomTextView.class);
    target.llFeat = Utils.findRequiredViewAsType(source, R.id.llFeat, "field 'llFeat'", LinearLayout.class);
    target.llPlay = Utils.findRequiredViewAsType(source, R.id.llPlay, "field 'llPlay'", LinearLayout.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", LikeFullArtist.class);
    // rvAlbums is looked up optionally, so a layout without that id leaves the field null instead
    // of failing.
    target.rvAlbums = Utils.findOptionalViewAsType(source, R.id.rvAlbums, "field 'rvAlbums'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Checked first so the fields are cleared only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvArtistName = null;
    target.tvBioText = null;
    target.tvAlbums = null;
    target.tvSameArtists = null;
    target.tvMostPopularTracks = null;
    target.tvFeat = null;
    target.imgAvatar = null;
    target.btnPlay = null;
    target.tvBack = null;
    target.llShare = null;
    target.imgCover = null;
    target.llTracks = null;
    target.tvSameArtistsText = null;
    target.llFeat = null;
    target.llPlay = null;
    target.like = null;
    // rvAlbums is nulled like the others, whether or not it was found.
    target.rvAlbums = null;

    // Dropping the reference releases the fragment and marks this binding as used.
    this.target = null;
  }
}
