/*
 * Shows a custom untitled dialog with a transparent window background, a colored title, an OK
 * button, an optional cancel button and a subscription option. The layout is inflated once in the
 * constructor, and each show() call builds a new Dialog around it and wires the buttons. Every
 * button and the back key end in cancel(), which reports cancellation to the listener and then
 * dismisses. cancel() needs show() to have run first, because the dialog field stays null until
 * then.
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

public class IncreaseBalanceDialog {

    private Dialog dialog;
    private View contentView;
    public IncreaseBalanceListener listener;
    private Context context;
    private String title, okText, cancelText, titleColor;
    private boolean cancelable = true;

    public IncreaseBalanceDialog(Context context, String title, String acceptTxt, String cancelTxt,
                                 String titleColor, IncreaseBalanceListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The view is inflated here but only found and filled in show(). That is why its texts and
        // listeners are set after each dialog is built.
        contentView = inflater.inflate(R.layout.dlg_increase_balance, null);
        this.context = context;
        this.title = title;
        this.titleColor = titleColor;
        this.okText = acceptTxt;
        this.cancelText = cancelTxt;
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
        TextView txtOk = dialog.findViewById(R.id.txtOk);
        TextView txtCancel = dialog.findViewById(R.id.txtCancel);

        txtOk.setText(okText);

        // A null cancel text hides the cancel button completely, so only OK and the subscription
        // option stay visible.
        if (cancelText != null)
            txtCancel.setText(cancelText);
        else
            txtCancel.setVisibility(View.GONE);
        txtTitle.setText(title);
        // titleColor must be a string that Color.parseColor accepts, such as "#FF0000" or
        // "#80FF0000". Otherwise parseColor throws and the rest of the wiring is skipped.
        txtTitle.setTextColor(Color.parseColor(titleColor));

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
        // On the BAZAAR store type the subscription option is hidden. Its click listener is still
        // attached below, but it never fires while the view is GONE.
        if (AppUtils.getVersionType(context) == StoreType.BAZAAR) {
            dialog.findViewById(R.id.txtInfinite).setVisibility(View.GONE);
        }
        dialog.findViewById(R.id.txtInfinite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSubscriptionClickListener();
                cancel();
            }
        });

        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets onDialogClickListener and then, through cancel(),
                // onDialogCancelListener as well. A confirmed dialog therefore reports both
                // events.
                listener.onDialogClickListener();
                cancel();
            }
        });

        dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> handleBackKey(dialogInterface, i, keyEvent));

        // Touching outside cancels the dialog without going through cancel(). This listener is the
        // path by which the cancellation reaches the listener in that case.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                listener.onDialogCancelListener();
            }
        });
    }

    /**
     * Returning true for the back key consumes it, so the dialog's own back handling does not run.
     * Any other key returns false and is handled as usual.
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
        // The listener is called with no null check, so it must be set before any cancel path
        // runs.
        listener.onDialogCancelListener();
        dialog.dismiss();
    }

    /**
     * Callbacks for the OK button, the subscription option and every cancel path.
     */
    public interface IncreaseBalanceListener {
        void onDialogClickListener();

        void onSubscriptionClickListener();

        void onDialogCancelListener();
    }
}
