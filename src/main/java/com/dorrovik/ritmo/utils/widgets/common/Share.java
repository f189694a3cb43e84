/*
 * A vertical, centred share button made of a white icon-font glyph above a small white label.
 * Clicking it shares the current album's title, message and link through AppUtils.shareText, then
 * records an analytics event. setAlbum must be called before any click, because onClick reads the
 * album's name and share link. In the layout editor initView returns at once, so no children or
 * listener are added.
 */
package com.dorrovik.ritmo.utils.widgets.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;

import unnamed.Analytics;
import unnamed.FontManager;
import unnamed.AppUtils;

public class Share extends LinearLayout implements View.OnClickListener {

    private AlbumModel album;
    /**
     * The context is kept from construction because onClick needs it for resources, sharing and
     * analytics.
     */
    private Context context;

    public Share(Context context) {
        super(context);
        initView(context);
    }

    public Share(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public Share(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setAlbum(AlbumModel album) {
        try {
            this.album = album;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initView(Context context) {
        if (isInEditMode())
            return;

        this.context = context;


        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        // The glyph is drawn with the icomoon font; setTextSize takes sp units and setPadding
        // takes pixels.
        CustomTextView textImg = new CustomTextView(context, FontManager.getInstance(context).getIcomoon());
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textImg.setLayoutParams(lps);
        textImg.setPadding(2, 2, 2, 2);
        textImg.setTextSize(26);
        textImg.setGravity(Gravity.CENTER);
        textImg.setTextColor(Color.WHITE);
        textImg.setText("\ue60c");

        CustomTextView textFa = new CustomTextView(context);
        LinearLayout.LayoutParams lps2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textFa.setLayoutParams(lps2);
        textFa.setTextColor(Color.WHITE);
        textFa.setTextSize(11);
        textFa.setGravity(Gravity.CENTER);
        textFa.setText("اشتراک");

        addView(textImg);
        addView(textFa);

        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The title is the album string resource plus the name, the message adds the shareText
        // resource to that, and the link is passed separately.
        AppUtils.shareText(context,
                context.getString(R.string.album) + album.getName(),
                context.getString(R.string.album) + album.getName() + context.getString(R.string.shareText),
                album.getShare_link());
        // The event uses category "Album", action "Share" and the album name as its label,
        // recorded after the share call.
        Analytics.getInstance(context).trackEvent("Album", "Share", album.getName());

    }
}
