package unnamed;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

public class LoadingDialog extends BaseDialog {
    /**
     * One shared instance keeps the first caller's Context until clearInstance runs. Later
     * getInstance calls with another Context still get that instance.
     */
    private  static LoadingDialog instance;

    private LoadingDialog(Context context){
        this.context=context;

        dialog = new MaterialDialog.a(context)
                .a(DialogTheme.LIGHT)
                .b(false)
                .a(false)
                .a("در حال بارگذاری")
                .b("نقاره در حال انجام درخواست شماست لطفا کمی صبر نمایید")

                .a(FontManager.getInstance(context).getIranSans(), FontManager.getInstance(context).getChanga())
                .a(true, 0)
                .c("تایید")
                .a(new MaterialDialog.b() {
                    @Override
                    public void b(MaterialDialog dialog) {
                        super.b(dialog);
                        // The positive button closes the dialog through this class's dismiss, not
                        // the MaterialDialog directly.
                        LoadingDialog.this.dismiss();
                    }
                })
                .b();
    }

    public static LoadingDialog getInstance(Context context) {
        if(instance==null){
            instance=new LoadingDialog(context);
        }
        return instance;
    }

    /**
     * The next getInstance call then builds a new dialog on its Context.
     */
    public  void clearInstance(){
        instance=null;
    }

}
