/*
 * Shows a dialog that lets the user pick one of up to five charge options and reports the pick to
 * a Listener. The constructor inflates the layout, and show() builds the Dialog, fills the rows
 * through bindViews and attaches one small forwarding class per radio button, button and key. Each
 * of those classes calls back into a package-private handler here. The handlers keep selectedIndex
 * and the radio buttons in step, because uncheckOthers clears the other buttons by hand. OK
 * reports selectedIndex and then cancels; Cancel, back and a touch outside report only a cancel.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorrovik.naqare.R;

import java.util.ArrayList;

public class CafeBazaarChargesDialog {
    private String title;
    private Context context;
    private Dialog dialog;
    /**
     * Must be non-null before show(), since every cancel, OK and key path calls it without a
     * check.
     */
    public Listener listener;
    /**
     * Entry i fills row i, and null entries leave their row as the layout declares it; at most
     * five entries fit, because only five rows are bound.
     */
    private TypedList<ChargeOption> options;
    private View contentView;
    /**
     * Passed to the Dialog in show(); when true, a touch outside cancels the Dialog, which runs
     * the OnCancelListener set there.
     */
    private boolean canceledOnTouchOutside = true;
    /**
     * Index of the checked option, 0 to 4; starts at 0 to match the first button being checked in
     * show().
     */
    private int selectedIndex = 0;
    /**
     * Parallel lists filled by bindViews: index i in each list refers to row i, radio button i and
     * text i.
     */
    private ArrayList<LinearLayout> optionLayouts = new ArrayList<>();
    private ArrayList<RadioButton> radioButtons = new ArrayList<>();
    private ArrayList<TextView> optionTexts = new ArrayList<>();

    public interface Listener {
        void onDialogCancelListener();

        void onDialogClickListener(int index);
    }

    public CafeBazaarChargesDialog(Context context, String title, TypedList<ChargeOption> options, Listener listener) {
        this.contentView = LayoutInflater.from(context).inflate(R.layout.dlg_cafe_bazaar_charges, null);
        this.context = context;
        this.title = title;
        this.listener = listener;
        this.options = options;
    }

    public void show() {
        this.dialog = new Dialog(this.context);
        this.dialog.requestWindowFeature(1);
        // Color 0 is fully transparent, so the window adds no backdrop behind the inflated layout.
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.dialog.setContentView(this.contentView);
        TextView titleView = (TextView) this.dialog.findViewById(R.id.txtTitle);
        TextView okButton = (TextView) this.dialog.findViewById(R.id.txtOk);
        TextView cancelButton = (TextView) this.dialog.findViewById(R.id.txtCancel);
        this.dialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
        this.dialog.show();
        titleView.setText(this.title);
        cancelButton.setOnClickListener(ChargesDialogCancelClick.create(this));
        // Must follow setContentView so findViewById can see the views, and must precede the
        // radioButtons.get calls below, since it is what fills the lists.
        bindViews(this.dialog);
        // Checked before any listener is attached, so no handler fires and selectedIndex keeps its
        // initial 0, which already matches.
        this.radioButtons.get(0).setChecked(true);
        this.radioButtons.get(0).setOnCheckedChangeListener(ChargesOption1Listener.create(this));
        this.radioButtons.get(1).setOnCheckedChangeListener(ChargesOption2Listener.create(this));
        this.radioButtons.get(2).setOnCheckedChangeListener(ChargesOption3Listener.create(this));
        this.radioButtons.get(3).setOnCheckedChangeListener(ChargesOption4Listener.create(this));
        this.radioButtons.get(4).setOnCheckedChangeListener(ChargesOption5Listener.create(this));
        okButton.setOnClickListener(ChargesDialogOkClick.create(this));
        this.dialog.setOnKeyListener(ChargesDialogKeyForwarder.create(this));
        // Runs for cancels the Dialog makes itself, such as a touch outside; cancel() uses
        // dismiss, which does not run this listener.
        this.dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override // android.content.DialogInterface.OnCancelListener
            public void onCancel(DialogInterface dialogInterface) {
                CafeBazaarChargesDialog.this.listener.onDialogCancelListener();
            }
        });
    }

    final void onCancelClick(View view) {
        cancel();
    }

    /**
     * Each onOptionNChecked records its index only on a check; the unchecks that uncheckOthers
     * triggers arrive with isChecked false and are ignored, so they cannot overwrite
     * selectedIndex. E.g. tapping the third button sets selectedIndex to 2 and clears buttons 0,
     * 1, 3 and 4.
     */
    final void onOption1Checked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.selectedIndex = 0;
            uncheckOthers(0);
        }
    }

    final void onOption2Checked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.selectedIndex = 1;
            uncheckOthers(1);
        }
    }

    final void onOption3Checked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.selectedIndex = 2;
            uncheckOthers(2);
        }
    }

    final void onOption4Checked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.selectedIndex = 3;
            uncheckOthers(3);
        }
    }

    final void onOption5Checked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.selectedIndex = 4;
            uncheckOthers(4);
        }
    }

    /**
     * Reports the chosen index and then goes through cancel(), so the listener gets
     * onDialogClickListener(selectedIndex) followed by onDialogCancelListener.
     */
    void onOkClick(View view) {
        this.listener.onDialogClickListener(this.selectedIndex);
        cancel();
    }

    final boolean handleKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // 4 is the back key
        if (keyCode != 4) {
            // Other keys get the Dialog's default handling; returning true below consumes back, so
            // the Dialog does not also cancel itself.
            return false;
        }
        cancel();
        return true;
    }

    /**
     * Tells the listener first, then dismisses; dismiss does not fire the OnCancelListener, so
     * this path reports one cancel.
     */
    private void cancel() {
        this.listener.onDialogCancelListener();
        this.dialog.dismiss();
    }

    /**
     * Looks up rows, radio buttons and texts in the same order, so list index i maps to the i+1
     * ids of the layout.
     */
    private void bindViews(Dialog dialog) {
        this.optionLayouts.add((LinearLayout) dialog.findViewById(R.id.l1));
        this.optionLayouts.add((LinearLayout) dialog.findViewById(R.id.l2));
        this.optionLayouts.add((LinearLayout) dialog.findViewById(R.id.l3));
        this.optionLayouts.add((LinearLayout) dialog.findViewById(R.id.l4));
        this.optionLayouts.add((LinearLayout) dialog.findViewById(R.id.l5));
        this.radioButtons.add((RadioButton) dialog.findViewById(R.id.r1));
        this.radioButtons.add((RadioButton) dialog.findViewById(R.id.r2));
        this.radioButtons.add((RadioButton) dialog.findViewById(R.id.r3));
        this.radioButtons.add((RadioButton) dialog.findViewById(R.id.r4));
        this.radioButtons.add((RadioButton) dialog.findViewById(R.id.r5));
        this.optionTexts.add((TextView) dialog.findViewById(R.id.t1));
        this.optionTexts.add((TextView) dialog.findViewById(R.id.t2));
        this.optionTexts.add((TextView) dialog.findViewById(R.id.t3));
        this.optionTexts.add((TextView) dialog.findViewById(R.id.t4));
        this.optionTexts.add((TextView) dialog.findViewById(R.id.t5));
        // Show a row for every available charge option
        for (int i = 0; i < this.options.size(); i++) {
            if (this.options.get(i) != null) {
                // 0 is View.VISIBLE; rows for null or absent entries keep the visibility the
                // layout gives them.
                this.optionLayouts.get(i).setVisibility(0);
                this.optionTexts.get(i).setText(this.options.get(i).getTitle());
            }
        }
    }

    /**
     * Clears every radio button except the selected one; each cleared button calls its own handler
     * with isChecked false.
     */
    private void uncheckOthers(int selected) {
        if (this.radioButtons != null) {
            int index = 0;
            while (index < this.radioButtons.size()) {
                if (index != selected) {
                    this.radioButtons.get(index).setChecked(false);
                }
                index++;
            }
        }
    }
}
