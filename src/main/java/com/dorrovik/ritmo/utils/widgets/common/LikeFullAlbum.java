/*
 * Vertical widget with an icon glyph above a text label that likes or unlikes an album. setAlbum
 * seeds the liked flag from the album's user activity and colours both views: red when liked,
 * white otherwise. A click runs an AuthFlowTask at the LOGIN step with a LikeFullAlbumRunnable.
 * The static requestLike reaches sendLike, which asks LikePresenter for the opposite state and
 * flips liked only on a true result.
 */
package com.dorrovik.ritmo.utils.widgets.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.user.EntityLikeType;
import com.dorrovik.ritmo_core.model.user.LikeType;
import com.dorrovik.ritmo_core.retrofit.common.CacheProvider;

import unnamed.Analytics;
import unnamed.AuthFlowTask;
import unnamed.AuthStep;
import unnamed.FontManager;
import unnamed.LikeCallback;
import unnamed.LikeFullAlbumRunnable;
import unnamed.LikePresenter;
import unnamed.RitmoPlatform;

public class LikeFullAlbum extends LinearLayout implements View.OnClickListener {
    private CustomTextView iconView;
    private CustomTextView labelView;

    private Context context;
    private AlbumModel album;
    private boolean liked = false;


    public LikeFullAlbum(Context context) {
        super(context);
        init(context);
    }

    public LikeFullAlbum(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LikeFullAlbum(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    /**
     * In the layout editor this returns before the child views are created, so iconView and
     * labelView stay null there, and updateColors dereferences them.
     */
    private void init(Context context) {
        if (isInEditMode())
            return;

        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        // The icon view gets the Icomoon face passed in directly. The label uses the one-argument
        // constructor and so gets IranSans.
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

        setOnClickListener(LikeFullAlbum.this);
    }

    public void setAlbum(AlbumModel album) {
        try {
            this.album = album;

            // If album is null or getUser_activity throws, the exception is printed and swallowed
            // and liked keeps its previous value. updateColors still runs afterwards.
            liked = album.getUser_activity();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        updateColors();
    }

    private void sendLike() {
        LikeCallback callback = new LikeCallback() {
            @Override
            public void onLikeStart() {
                // The widget is disabled while the request is pending so taps are ignored until
                // onLikeResult re-enables it after any result.
                setEnabled(false);
                Analytics.getInstance(context).logEvent("Album", "Like", album.getName());
            }

            @Override
            public void onLikeResult(boolean result) {
                if (result) {
                    // The flag is flipped locally to match the request that was sent. For example,
                    // liked true sent DISLIKE, so true becomes false. The CacheProvider cache is
                    // cleared only after such a successful change.
                    liked = !liked;
                    updateColors();

                    CacheProvider.getInstance(new RitmoPlatform(context)).clearCache();
                }
                setEnabled(true);
            }
        };

        LikePresenter likePresenter = new LikePresenter(new RitmoPlatform(context), callback);
        // album must be set before this runs, because its id is read here. The id goes as a
        // string, so 17 is sent as "17".
        likePresenter.like2(liked ? LikeType.DISLIKE : LikeType.LIKE, EntityLikeType.ALBUM, album.getId() + "");
    }

    @Override
    public void onClick(View view) {
        new AuthFlowTask(context, AuthStep.LOGIN, LikeFullAlbumRunnable.create(this)).run();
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

    public static void requestLike(LikeFullAlbum likeFullAlbum) {
        likeFullAlbum.sendLike();
    }
}
