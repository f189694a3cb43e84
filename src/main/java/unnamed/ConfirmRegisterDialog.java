/*
 * Shows a confirmation dialog that cannot be cancelled; its confirm button runs the stored
 * callback and then closes the dialog.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;

/**
 * Single shared instance, built again for a new context; later getInstance calls with the same
 * context only swap the callback.
 */
public class ConfirmRegisterDialog extends BaseDialog {

    private static ConfirmRegisterDialog instance;

    private ConfirmRegisterDialog(Context context) {

        this.context = context;

        dialog = new MaterialDialog.Builder(context)
                .typeface(FontManager.getInstance(context).getIranSans(), FontManager.getInstance(context).getIranSans())
                .title("تایید ثبت نام")
                .titleColor(Color.GRAY)
                .theme(Theme.LIGHT)
                .customView(R.layout.dlg_confirm_register, true)
                .cancelable(false)
                .build();

        CustomButton btnConfirm = (CustomButton) dialog.findViewById(R.id.btnConfirm);

        btnConfirm.setOnClickListener(v -> onConfirmClick(v));
    }

    /**
     * Because dismiss is inside the try, a callback that throws leaves the dialog open. Since the
     * dialog cannot be cancelled, it then stays on screen.
     */
    final void onConfirmClick(View view) {
        try {
            if(instance.callback != null){
                instance.callback.run();
            }

            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ConfirmRegisterDialog getInstance(Context context, Action callback){
        if(instance == null || instance.context != context){
            instance = new ConfirmRegisterDialog(context);
        }

        instance.callback = callback;

        return instance;
    }

    /**
     * This is an instance method that resets the static field, so the next getInstance call builds
     * a new dialog even for the same context.
     */
    public void clearInstance(){
        instance = null;
    }

}
