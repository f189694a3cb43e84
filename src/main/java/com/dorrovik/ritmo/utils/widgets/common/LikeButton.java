/*
 * Text button that toggles a like on a track, album or artist. Its state is likeType, which starts
 * as DISLIKE, plus the entity type, content id and name set by the owner. A click runs an
 * AuthFlowTask at the LOGIN step with a LikeButtonRunnable, and the static requestLike reaches
 * sendLikeRequest. The request asks LikePresenter for the opposite of the current state. Only a
 * true result flips likeType, recolours the text and clears the CacheProvider cache.
 */
package com.dorrovik.ritmo.utils.widgets.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.dorrovik.ritmo_core.model.user.EntityLikeType;
import com.dorrovik.ritmo_core.model.user.LikeType;
import com.dorrovik.ritmo_core.retrofit.common.CacheProvider;

import unnamed.Analytics;
import unnamed.AuthFlowTask;
import unnamed.AuthStep;
import unnamed.LikeButtonRunnable;
import unnamed.LikeCallback;
import unnamed.LikePresenter;
import unnamed.RitmoPlatform;
import com.dorrovik.naqare.R;

public class LikeButton extends CustomTextView implements View.OnClickListener {
    private Context context;

    private LikeType likeType;
    private EntityLikeType entityLikeType;
    private int contentId;
    private String contentName;


    public LikeButton(Context context) {
        super(context);
        init(context);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

        // The entity type comes from index 0 of the ExpandableTextView styleable and defaults to
        // 0, which is TRACK. Values 0, 1 and 2 give TRACK, ALBUM and ARTIST. Any other value
        // leaves entityLikeType null until setEntityLikeType is called.
        TypedArray style = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        int expandTarget = style.getInt(0, 0);

        switch (expandTarget) {
            case 0:
                setEntityLikeType(EntityLikeType.TRACK);
                break;
            case 1:
                setEntityLikeType(EntityLikeType.ALBUM);
                break;
            case 2:
                setEntityLikeType(EntityLikeType.ARTIST);
                break;
            default:
                break;
        }

        style.recycle();
    }

    private void init(Context context) {
        this.context = context;
        likeType = LikeType.DISLIKE;
        setOnClickListener(this);
    }

    private void sendLikeRequest() {
        LikeCallback callback = new LikeCallback() {
            @Override
            public void onLikeStart() {
                // The button is disabled while the request is pending, so Android ignores further
                // taps. onLikeResult re-enables it whether or not the request succeeded.
                setEnabled(false);
                sendLikeEvent();
            }

            @Override
            public void onLikeResult(boolean result) {
                if (result) {
                    // The new state is derived from the old one: a LIKE becomes DISLIKE and a
                    // DISLIKE becomes LIKE.
                    setLikeType(getNotLikeType());
                    updateLikeColor();

                    CacheProvider.getInstance(new RitmoPlatform(context)).clearCache();
                }
                setEnabled(true);
            }
        };

        LikePresenter likePresenter = new LikePresenter(new RitmoPlatform(context), callback);
        // The id is sent as a string, so contentId 42 becomes "42". Because getNotLikeType is
        // sent, a currently liked item is sent DISLIKE.
        likePresenter.like2(getNotLikeType(), getEntityLikeType(), getContentId() + "");
    }

    @Override
    public void onClick(View view) {
        try {
            new AuthFlowTask(context, AuthStep.LOGIN, LikeButtonRunnable.create(this)).run();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Lets the owner seed the known state. It recolours at once: red for LIKE, white for anything
     * else.
     */
    public void setLikeType(LikeType likeType) {
        this.likeType = likeType;
        updateLikeColor();
    }

    private void updateLikeColor() {
        if (likeType.equals(LikeType.LIKE))
            this.setTextColor(Color.RED);
        else
            this.setTextColor(Color.WHITE);
    }

    private void sendLikeEvent() {
        String categoryName = "";

        // entityLikeType must be set before a like is sent, because switching on a null enum
        // throws NullPointerException. If no case matches, categoryName stays empty.
        switch (getEntityLikeType()) {
            case TRACK:
                categoryName = "Track";
                break;
            case ALBUM:
                categoryName = "Album";
                break;
            case ARTIST:
                categoryName = "ArtistProfile";
                break;
        }
        Analytics.getInstance(context).logEvent(categoryName, "Like", getContentName());
    }

    private LikeType getNotLikeType() {
        return likeType.equals(LikeType.LIKE) ? LikeType.DISLIKE : LikeType.LIKE;
    }

    public EntityLikeType getEntityLikeType() {
        return entityLikeType;
    }

    public void setEntityLikeType(EntityLikeType entityLikeType) {
        this.entityLikeType = entityLikeType;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    /**
     * Static entry point that gives outside code access to the private sendLikeRequest.
     */
    public static void requestLike(LikeButton likeButton) {
        likeButton.sendLikeRequest();
    }
}
