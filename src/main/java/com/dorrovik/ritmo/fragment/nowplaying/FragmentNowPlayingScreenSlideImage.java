/*
 * Shows one image page, loading the stored URL into an ImageView as a track image. The URL must be
 * set through setImageUrl before the view is created; the view is built once, but the image is
 * loaded again on every onCreateView.
 */
package com.dorrovik.ritmo.fragment.nowplaying;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;

import unnamed.ImageLoader;

/**
 * Now playing screen image slide pager for each fragment
 */
public class FragmentNowPlayingScreenSlideImage extends Fragment {
	@BindView(R.id.img)
	ImageView img;
	private ViewGroup rootView;
	private String imageUrl;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The first call makes the fragment retained and inflates the layout; later calls reuse
		// the same view.
		if (rootView == null) {
			setRetainInstance(true);

			rootView = (ViewGroup) inflater.inflate(R.layout.frg_now_playing_slide_image, container, false);
			ButterKnife.bind(this, rootView);

		}
		// Runs even for a reused view, so a URL changed after creation appears only on the next
		// onCreateView.
		ImageLoader.getInstance(getActivity()).load(getImageUrl(), img, ImageLoader.ImageType.TRACK);

		return rootView;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}


}
