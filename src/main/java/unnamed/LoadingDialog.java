/*
 * Shows a modal loading dialog that the user cannot cancel. It stays open until dismiss is called
 * or its confirm button is pressed. getInstance keeps one static dialog per Context, so callers
 * that show and then dismiss it through getInstance with the same Context act on the same dialog.
 */
package unnamed;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

public class LoadingDialog extends BaseDialog {
    /**
     * One shared instance for its caller's Context, until clearInstance runs or getInstance is
     * called with another Context.
     */
    private  static LoadingDialog instance;

    private LoadingDialog(Context context){
        this.context=context;

        dialog = new MaterialDialog.Builder(context)
                .theme(Theme.LIGHT)
                .autoDismiss(false)
                .cancelable(false)
                .title("در حال بارگذاری")
                .content("نقاره در حال انجام درخواست شماست لطفا کمی صبر نمایید")

                .typeface(FontManager.getInstance(context).getIranSans(), FontManager.getInstance(context).getChanga())
                .progress(true, 0)
                .positiveText("تایید")
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        LoadingDialog.this.dismiss();
                    }
                })
                .build();
    }

    public static LoadingDialog getInstance(Context context) {
        // The Context is checked by reference, so a different Context object replaces the shared
        // dialog.
        if(instance==null || instance.context!=context){
            instance=new LoadingDialog(context);
        }
        return instance;
    }

    public  void clearInstance(){
        instance=null;
    }

}
