package unnamed;

import android.widget.CompoundButton;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Forwards check changes of the fifth radio button; the dialog acts only when isChecked is true,
 * selecting index 4.
 */
final class ChargesOptionFiveListener implements CompoundButton.OnCheckedChangeListener {
    private final ChargesDialog dialog;

    private ChargesOptionFiveListener(ChargesDialog chargesDialog) {
        this.dialog = chargesDialog;
    }

    public static CompoundButton.OnCheckedChangeListener create(ChargesDialog chargesDialog) {
        return new ChargesOptionFiveListener(chargesDialog);
    }

    @LambdaForm$Hidden
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.dialog.onOptionFiveChecked(compoundButton, z);
    }
}
