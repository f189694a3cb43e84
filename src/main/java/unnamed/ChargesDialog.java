/*
 * Shows a dialog with five radio buttons, keeps one checked at a time, and reports the chosen
 * index from 0 to 4 to a ChargesDialogCallback on confirm. Each button has its own listener class
 * that calls one of the onOption...Checked methods. Each of those methods stores selectedIndex and
 * unchecks the other four through uncheckOthers. The content view is inflated once and reused, so
 * show can run again on the same instance; it rebinds the buttons and resets the choice to the
 * first option.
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
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorrovik.naqare.R;

import java.util.ArrayList;

public class ChargesDialog {

    private Context context;

    private View contentView;

    private Dialog dialog;

    private boolean canceledOnTouchOutside = true;
    public ChargesDialogCallback listener;
    /**
     * Index of the checked option, 0 to 4, in the order bindViews adds r1 to r5; onOkClick passes
     * it to the callback.
     */
    private int selectedIndex = 0;
    /**
     * Filled by bindViews on each show: index 0 holds r1 and index 4 holds r5.
     */
    private ArrayList<RadioButton> radioButtons = new ArrayList<>();

    /**
     * Instantiates a new alert.
     *
     * @param ctx           the context
     * @param listener      the dialog listener
     */
    public ChargesDialog(Context ctx, ChargesDialogCallback listener) {
        this.contentView = LayoutInflater.from(ctx).inflate(R.layout.dlg_gateway_charges, null);
        this.context = ctx;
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
        // contentView is reused across show calls, and a View can have only one parent; without
        // detaching it from the previous dialog's window, setContentView would throw
        // IllegalStateException.
        if (this.contentView.getParent() != null) {
            ((ViewGroup) this.contentView.getParent()).removeView(this.contentView);
        }
        this.dialog.setContentView(this.contentView);
        this.dialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
        this.dialog.show();

        // get views
        TextView txtOk = (TextView) this.dialog.findViewById(R.id.txtOk);
        TextView txtCancel = (TextView) this.dialog.findViewById(R.id.txtCancel);

        // setup views
        txtCancel.setOnClickListener(ChargesCancelClickListener.create(this));

        // Must run before the radioButtons.get calls below, which expect five entries.
        bindViews(dialog);
        // On a first show no listener is attached yet, so no handler runs and selectedIndex
        // already starts at 0; on a later show the existing handler sets it back to 0.
        radioButtons.get(0).setChecked(true);
        radioButtons.get(0).setOnCheckedChangeListener(ChargesOptionOneListener.create(this));
        radioButtons.get(1).setOnCheckedChangeListener(ChargesOptionTwoListener.create(this));
        radioButtons.get(2).setOnCheckedChangeListener(ChargesOptionThreeListener.create(this));
        radioButtons.get(3).setOnCheckedChangeListener(ChargesOptionFourListener.create(this));
        radioButtons.get(4).setOnCheckedChangeListener(ChargesOptionFiveListener.create(this));
        txtOk.setOnClickListener(ChargesOkClickListener.create(this));
        this.dialog.setOnKeyListener(ChargesBackKeyListener.create(this));
        this.dialog.setOnCancelListener( new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface arg0) {
				listener.onDialogCancelListener();		
			}
		});
    }

    final void onCancelClick(View view) {
        cancelAndDismiss();
    }

    /**
     * Only the checked transition updates state; the unchecked events that uncheckOthers causes
     * are ignored. Example: tapping r3 sets selectedIndex to 2 and unchecks r1, r2, r4 and r5,
     * whose handlers see isChecked false and do nothing.
     */
    final void onOptionOneChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            selectedIndex = 0;
            uncheckOthers(0);
        }
    }

    final void onOptionTwoChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            selectedIndex = 1;
            uncheckOthers(1);
        }
    }

    final void onOptionThreeChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            selectedIndex = 2;
            uncheckOthers(2);
        }
    }

    final void onOptionFourChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            selectedIndex = 3;
            uncheckOthers(3);
        }
    }

    final void onOptionFiveChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            selectedIndex = 4;
            uncheckOthers(4);
        }
    }

    /**
     * Reports the selection, then cancelAndDismiss also reports a cancel, so the callback gets
     * onDialogClickListener(index) followed by onDialogCancelListener.
     */
    private void onOkClick(View view) {
        listener.onDialogClickListener(selectedIndex);
        cancelAndDismiss();
    }

    /**
     * Any KEYCODE_BACK event cancels, whatever its action; returning true keeps Dialog's default
     * back handling, and so its OnCancelListener, from also running.
     */
    final boolean onBackKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelAndDismiss();
            return true;
        }
        return false;
    }

    /**
     * Reports the cancel directly because dismiss does not trigger the OnCancelListener; dialog
     * stays null until show has run.
     */
    public void cancelAndDismiss() {
        listener.onDialogCancelListener();
        this.dialog.dismiss();
    }

    // lets the ok click listener reach the private handler
    static void performOkClick(ChargesDialog chargesDialog, View view) {
        chargesDialog.onOkClick(view);
    }

    /**
     * Receives the dialog's confirm and cancel events.
     */
    public interface ChargesDialogCallback {
        public void onDialogClickListener(int index);
        public void onDialogCancelListener();
    }

    private void bindViews(Dialog dialog) {
        // Clearing first keeps exactly five entries when show runs again on the same instance.
        radioButtons.clear();
        radioButtons.add((RadioButton) dialog.findViewById(R.id.r1));
        radioButtons.add((RadioButton) dialog.findViewById(R.id.r2));
        radioButtons.add((RadioButton) dialog.findViewById(R.id.r3));
        radioButtons.add((RadioButton) dialog.findViewById(R.id.r4));
        radioButtons.add((RadioButton) dialog.findViewById(R.id.r5));
    }

    /**
     * Unchecks every other button; a setChecked(false) on a button that was checked fires its
     * listener with isChecked false, which changes nothing.
     */
    private void uncheckOthers(int index) {
        if (radioButtons != null) {
            for (int j = 0; j < radioButtons.size(); j++) {
                if (j != index) {
                    radioButtons.get(j).setChecked(false);
                }
            }
        }
    }

}
