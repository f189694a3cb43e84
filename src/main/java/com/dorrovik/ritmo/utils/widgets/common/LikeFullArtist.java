/*
 * Vertical widget with an icon glyph above a text label that likes or unlikes an artist. setArtist
 * stores the artist, sets liked to false and colours both views white. A click runs an
 * AuthFlowTask at the LOGIN step with a LikeFullArtistRunnable. The static requestLike reaches
 * sendLike, which asks LikePresenter for the opposite state. Only a true result flips liked,
 * recolours and clears the CacheProvider cache.
 */
package com.dorrovik.ritmo.utils.widgets.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrovik.ritmo_core.model.artist.ArtistInformation;
import com.dorrovik.ritmo_core.model.user.EntityLikeType;
import com.dorrovik.ritmo_core.model.user.LikeType;
import com.dorrovik.ritmo_core.retrofit.common.CacheProvider;

import unnamed.Analytics;
import unnamed.AuthFlowTask;
import unnamed.AuthStep;
import unnamed.FontManager;
import unnamed.LikeCallback;
import unnamed.LikeFullArtistRunnable;
import unnamed.LikePresenter;
import unnamed.RitmoPlatform;

public class LikeFullArtist extends LinearLayout implements View.OnClickListener {
    private Context context;
    private CustomTextView iconView;
    private CustomTextView labelView;

    private boolean liked;
    private ArtistInformation artist;


    public LikeFullArtist(Context context) {
        super(context);
        init(context);
    }

    public LikeFullArtist(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LikeFullArtist(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // In the layout editor this returns early, leaving context, iconView and labelView unset,
        // and updateColors dereferences the views.
        if (isInEditMode())
            return;

        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER);

        // The icon uses the Icomoon face passed in. The label's one-argument constructor gives it
        // IranSans.
        iconView = new CustomTextView(context, FontManager.getInstance(context).getIcomoon());
        LinearLayout.LayoutParams iconViewParameters = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        iconView.setLayoutParams(iconViewParameters);
        iconView.setPadding(2, 2, 2, 2);
        iconView.setTextSize(26);
        iconView.setGravity(Gravity.CENTER);
        iconView.setTextColor(Color.WHITE);
        iconView.setText("\ue607");

        labelView = new CustomTextView(context);
        LinearLayout.LayoutParams labelViewParameters = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        labelView.setLayoutParams(labelViewParameters);
        labelView.setTextColor(Color.WHITE);
        labelView.setTextSize(11);
        labelView.setGravity(Gravity.CENTER);
        labelView.setText("\u0644\u0627\u06cc\u06a9");

        addView(iconView);
        addView(labelView);

        setOnClickListener(LikeFullArtist.this);
    }

    public void setArtist(ArtistInformation artist) {
        try {
            this.artist = artist;

            // Every call resets liked to false, so a new artist never inherits a like toggled on
            // the previous one.
            liked = false;
            updateColors();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void sendLike() {
        LikeCallback callback = new LikeCallback() {
            @Override
            public void onLikeStart() {
                // Logs under the ArtistProfile category with the artist's name; artist must
                // already be set or getName throws NullPointerException.
                Analytics.getInstance(context).logEvent("ArtistProfile", "Like", artist.getName());
            }

            @Override
            public void onLikeResult(boolean result) {
                if (result) {
                    // The flip mirrors the request: with liked false a LIKE was sent, so liked
                    // becomes true and both views turn red.
                    liked = !liked;
                    updateColors();

                    CacheProvider.getInstance(new RitmoPlatform(context)).clearCache();
                }
            }
        };

        LikePresenter likePresenter = new LikePresenter(new RitmoPlatform(context), callback);
        // The artist id is read here, so setArtist must run first. For example, id 5 with liked
        // false is sent as LIKE for "5".
        likePresenter.like2(liked ? LikeType.DISLIKE : LikeType.LIKE, EntityLikeType.ARTIST, artist.getId() + "");
    }

    @Override
    public void onClick(View view) {
        new AuthFlowTask(context, AuthStep.LOGIN, LikeFullArtistRunnable.create(this)).run();
    }

    private void updateColors() {
        if (liked) {
            iconView.setTextColor(Color.RED);
            labelView.setTextColor(Color.RED);
        } else {
            iconView.setTextColor(Color.WHITE);
            labelView.setTextColor(Color.WHITE);
        }
    }

    /**
     * Static entry point that gives outside code access to the private sendLike.
     */
    public static void requestLike(LikeFullArtist likeFullArtist) {
        likeFullArtist.sendLike();
    }
}
