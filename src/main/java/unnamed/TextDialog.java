/*
 * Shows an untitled dialog with a transparent window background, a title and a single action. The
 * action reports an index to the listener and then closes through cancel(). Every listener call is
 * null-checked, so the listener is optional. The back key goes through cancel(), which notifies
 * and dismisses, while a touch outside reaches the listener through the cancel listener.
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
import android.view.Window;
import android.widget.TextView;

import com.dorrovik.naqare.R;

public class TextDialog {

    private Dialog dialog;
    private View contentView;
    public TextDialogListener listener;
    private Context context;
    private String title;
    private boolean cancelable = true;
    /**
     * Never reassigned here, so the action always reports index 0.
     */
    private int selectedIndex = 0;

    public TextDialog(Context context, String title, TextDialogListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.dlg_text, null);
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    /**
     * Show dialog
     */
    public void show() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();

        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        TextView txtIncreaseBalance = dialog.findViewById(R.id.txtIncreaseBalance);

        txtTitle.setText(title);

        txtIncreaseBalance.setOnClickListener((v) -> {
            onSelectClick(v);
        });

        dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> handleBackKey(dialogInterface, i, keyEvent));

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (listener != null)
                    listener.onDialogCancelListener();
            }
        });
    }


    /**
     * The click is reported first, and then cancel() also sends onDialogCancelListener, so a
     * selection produces both callbacks.
     */
    final void onSelectClick(View view) {
        if (listener != null)
            listener.onDialogClickListener(selectedIndex);
        cancel();
    }

    /**
     * Consumes only the back key by returning true, which closes through cancel(). Other keys
     * return false and are handled as usual.
     */
    final boolean handleBackKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        boolean r = false;
        if (i == KeyEvent.KEYCODE_BACK) {
            cancel();
            r = true;
        }
        return r;
    }

    /**
     * Cancel Dialog
     */
    public void cancel() {
        if (listener != null)
            listener.onDialogCancelListener();
        // dialog is set only in show(), so cancel() must follow a show() call.
        dialog.dismiss();
    }

    public interface TextDialogListener {
        void onDialogClickListener(int selectedIndex);

        void onDialogCancelListener();
    }
}
