/*
 * Shows one text page with a body line and an artist name, both set through setters before the
 * view is created. The view is inflated once and retained, and both texts are written to it on
 * every onCreateView, so a change made later appears only on the next view creation.
 */
package com.dorrovik.ritmo.fragment.nowplaying;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

/**
 * Now playing screen text slide pager for each fragment
 */
public class FragmentNowPlayingScreenSlideText extends Fragment {
	@BindView(R.id.text)
	CustomTextView text;
	@BindView(R.id.artist)
	CustomTextView artist;
	private ViewGroup rootView;
	private String bodyText;
	private String artistName;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		if (rootView == null) {
			setRetainInstance(true);

			rootView = (ViewGroup) inflater.inflate(R.layout.frg_now_playing_slide_text, container, false);
			ButterKnife.bind(this, rootView);

		}
		// Written on every call, including for a reused view; a null value shows an empty text.
		text.setText(bodyText);
		artist.setText(artistName);

		return rootView;
	}

	public void setBodyText(String text) {
		this.bodyText = text;
	}

	public void setArtistName(String artist) {
		this.artistName = artist;
	}


}
