/*
 * Download toggle button built on CustomButton. A click goes through the
 * DownloadButtonClickListener set up in each constructor into dispatchClick. That calls the
 * registered ActionListener and then flips between the paused and downloading states, changing the
 * label each time. state starts null, so setState must run before the first click or toggleState
 * call.
 */
package com.dorrovik.ritmo.utils.widgets.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.TextUtils;
import unnamed.DownloadButtonClickListener;

public class CustomButtonDownload extends CustomButton {

    public enum DownloadState {
        DOWNLOADING_STATE, PAUSE_STATE
    }

    public interface ActionListener {
        void onAction();
    }

    private DownloadState state;
    private ActionListener listener;

    public CustomButtonDownload(Context context) {
        super(context);
        initClickListener();
    }

    public CustomButtonDownload(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClickListener();
    }

    public CustomButtonDownload(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClickListener();
    }

    /**
     * private methods
     */

    private void initClickListener() {
        // dispatchClick is the public static route from code outside this class into the private
        // onButtonClick.
        this.setOnClickListener(DownloadButtonClickListener.create(this));
    }

    /**
     * The listener runs before the toggle, so it sees the state from before the click.
     */
    private void onButtonClick(View v) {
        if (listener != null) {
            listener.onAction();
        }
        toggleState();
    }


    /**
     * public methods
     */

    public void setOnClick(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setText(CharSequence str, BufferType type) {
        super.setText(TextUtils.normalize(str.toString()), type);
    }

    public void toggleState() {
        // Example: from PAUSE_STATE the label becomes the first string and the state becomes
        // DOWNLOADING_STATE. From DOWNLOADING_STATE the reverse happens.
        if (state.equals(DownloadState.PAUSE_STATE)) {
            this.setText("ادامه دانلود");
            state = DownloadState.DOWNLOADING_STATE;
        } else if (state.equals(DownloadState.DOWNLOADING_STATE)) {
            this.setText("توقف دانلود");
            state = DownloadState.PAUSE_STATE;
        }
    }

    /**
     * The stored value is flipped at once. Passing PAUSE_STATE leaves DOWNLOADING_STATE stored,
     * with the label to match.
     */
    public void setState(DownloadState state) {
        this.state = state;
        toggleState();
    }

    public static void dispatchClick(CustomButtonDownload button, View view) {
        button.onButtonClick(view);
    }
}
