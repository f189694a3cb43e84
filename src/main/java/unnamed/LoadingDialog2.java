/*
 * Shows a loading dialog with no title and a transparent background, built from the dlg_loading
 * layout that the constructor inflates once. Each show creates a new Dialog that reuses that view,
 * and dismiss closes the most recent one.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dorrovik.naqare.R;

public class LoadingDialog2 {
    private Context context;
    private View view;
    private boolean cancelable = false;
    Dialog dialog;

    public LoadingDialog2(Context mContext) {
        view = LayoutInflater.from(mContext).inflate(R.layout.dlg_loading, null);
        this.context = mContext;
    }

    public void show() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Because the same view is reused across shows, it is detached from any earlier dialog
        // before setContentView; Android throws when a view that already has a parent is added
        // again.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                // Every key, back included, is consumed. With touch-outside cancelling also off,
                // only dismiss closes the dialog.
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    return true;
                }
                return true;
            }
        });
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
