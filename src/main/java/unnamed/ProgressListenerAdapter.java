/*
 * Adapts ProgressListener to UpdateDialogManager by passing each progress report to
 * updateProgress. That method sets the dialog's maximum before its current value, so a changed max
 * applies first.
 */
package unnamed;

final class ProgressListenerAdapter implements ProgressListener {
    private final UpdateDialogManager manager;

    private ProgressListenerAdapter(UpdateDialogManager manager) {
        this.manager = manager;
    }

    /**
     * Returns a new adapter on every call, each bound to the given manager.
     */
    public static ProgressListener create(UpdateDialogManager dialogManager) {
        return new ProgressListenerAdapter(dialogManager);
    }

    @Override
    public void onProgress(int progress, int max) {
        manager.updateProgress(progress, max);
    }
}
