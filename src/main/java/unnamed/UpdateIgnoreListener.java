/*
 * Callback that UpdateDialogWithIgnore calls after its ignore button dismisses the dialog.
 */
package unnamed;

public interface UpdateIgnoreListener {
    void onIgnore();
}
