/*
 * Shows an invoice dialog whose layout depends on a type string, with a title and one confirm view
 * but no cancel view. It closes only through confirm, the back key or a touch outside. Confirm
 * reports choice and then a cancel to the InvoiceDialogCallback, while the back key and outside
 * touches report a cancel only.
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

public class InvoiceDialog {

    private Context context;

    private View contentView;

    private Dialog dialog;

    private String title;

    private boolean canceledOnTouchOutside = true;
    public InvoiceDialogCallback listener;
    /**
     * Private, starts at 0 and no code in this class changes it, so confirm always reports 0.
     */
    private int choice = 0;

    /**
     * Instantiates a new alert.
     *
     * @param context           the context
     * @param txt               the title text
     * @param type              the invoice type; "charge" selects the charge layout
     * @param listener          the dialog listener
     */
    public InvoiceDialog(Context context, String txt, String type, InvoiceDialogCallback listener) {
        // The comparison ignores case, so "Charge" or "CHARGE" also pick dlg_invoice_charge, and
        // any other value picks dlg_invoice; a null type throws NullPointerException.
        if (type.equalsIgnoreCase("charge"))
            this.contentView = LayoutInflater.from(context).inflate(R.layout.dlg_invoice_charge, null);
        else
            this.contentView = LayoutInflater.from(context).inflate(R.layout.dlg_invoice, null);
        this.context = context;
        this.title = txt;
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
        // The confirm view has id txtIncreaseBalance; both layouts must contain it and txtTitle,
        // since show uses them without a null check.
        TextView txtOk = (TextView) this.dialog.findViewById(R.id.txtIncreaseBalance);

        // setup views
        txtTitle.setText(title);

        txtOk.setOnClickListener(InvoiceOkClickListener.create(this));

        this.dialog.setOnKeyListener(InvoiceBackKeyListener.create(this));
        this.dialog.setOnCancelListener( new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				listener.onDialogCancelListener();		
			}
		});
    }

    /**
     * Reports choice, then cancelAndDismiss reports a cancel as well, in that order.
     */
    final void onOkClick(View view) {
        listener.onDialogClickListener(choice);
        cancelAndDismiss();
    }

    /**
     * Any KEYCODE_BACK event cancels; returning true keeps Dialog's default back handling, and so
     * its OnCancelListener, from also firing.
     */
    final boolean onBackKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelAndDismiss();
            return true;
        }
        return false;
    }

    /**
     * Reports the cancel directly because dismiss does not trigger the OnCancelListener.
     */
    private void cancelAndDismiss() {
        listener.onDialogCancelListener();
        this.dialog.dismiss();
    }

    /**
     * Receives the dialog's confirm and cancel events.
     */
    public interface InvoiceDialogCallback {
        public void onDialogClickListener(int c);
        public void onDialogCancelListener();
    }

}
