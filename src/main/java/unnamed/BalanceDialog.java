/*
 * Shows a confirm dialog with a coloured title and an optional cancel view. The layout is inflated
 * once in the constructor, and the views are wired each time show runs. Confirm, cancel, the back
 * key and touches outside all end in BalanceDialogCallback calls: confirm reports
 * onDialogClickListener and then onDialogCancelListener through cancelAndDismiss, while the other
 * paths report onDialogCancelListener alone. show must run before cancelAndDismiss, because dialog
 * is only created there.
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

public class BalanceDialog {

    private Context context;

    private View contentView;

    private Dialog dialog;

    private String title, titleColor, okText, cancelText;

    /**
     * Passed to setCanceledOnTouchOutside; with true, a touch outside cancels the dialog and
     * reaches the callback through the OnCancelListener set in show.
     */
    private boolean canceledOnTouchOutside = true;
    public BalanceDialogCallback listener;

    /**
     * Instantiates a new alert.
     *
     * @param context           the context
     * @param txt               the title text
     * @param okTxt             the confirm button text
     * @param cancelTxt         the cancel button text, or null to hide the button
     * @param txtColor          the title color
     * @param listener          the dialog listener
     */
    public BalanceDialog(Context context, String txt, String okTxt, String cancelTxt, String txtColor, BalanceDialogCallback listener) {
        this.contentView = LayoutInflater.from(context).inflate(R.layout.dlg_increase_balance, null);
        this.context = context;
        this.title = txt;
        this.titleColor = txtColor;
        this.okText = okTxt;
        this.cancelText = cancelTxt;
        this.listener = listener;
    }

    /**
     * Shows the dialog
     */
    public void show() {
        // create dialog
        this.dialog = new Dialog(this.context);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.dialog.setContentView(this.contentView);
        this.dialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
        this.dialog.show();

        // get views
        TextView txtTitle = (TextView) this.dialog.findViewById(R.id.txtTitle);
        TextView txtOk = (TextView) this.dialog.findViewById(R.id.txtOk);
        TextView txtCancel = (TextView) this.dialog.findViewById(R.id.txtCancel);

        // setup views
        txtOk.setText(okText);
        // A null cancelText hides the cancel view with GONE so it takes no space; its click
        // listener is still attached below.
        if (cancelText != null) {
            txtCancel.setText(cancelText);
        } else {
            txtCancel.setVisibility(View.GONE);
        }
        txtTitle.setText(title);
        // titleColor must be a string Color.parseColor accepts, such as "#RRGGBB"; any other value
        // throws IllegalArgumentException after the dialog is already on screen.
        txtTitle.setTextColor(Color.parseColor(titleColor));

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelAndDismiss();
            }
        });
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm event is reported first, and cancelAndDismiss then also reports
                // onDialogCancelListener, so the callback sees both calls in that order.
                listener.onDialogClickListener();
                cancelAndDismiss();
            }
        });
        this.dialog.setOnKeyListener(BalanceBackKeyListener.create(this));
        this.dialog.setOnCancelListener( new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				listener.onDialogCancelListener();
			}
		});
    }

    /**
     * Any event with KEYCODE_BACK cancels, whatever its action; returning true stops Dialog's own
     * back handling, which would call cancel and fire the OnCancelListener as a second report.
     */
    final boolean onBackKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelAndDismiss();
            return true;
        }
        return false;
    }

    /**
     * Reports the cancel itself because dismiss, unlike cancel, does not trigger the
     * OnCancelListener.
     */
    public void cancelAndDismiss() {
        listener.onDialogCancelListener();
        this.dialog.dismiss();
    }

    /**
     * Receives the dialog's confirm and cancel events.
     */
    public interface BalanceDialogCallback {
        public void onDialogClickListener();
        public void onDialogCancelListener();
    }
}
