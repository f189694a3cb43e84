/*
 * Adapts the TrackDetailCallback interface to AdapterAfterPayment: when track details arrive, the
 * permission flag and the TrackModel are passed on unchanged, together with the adapter captured
 * at creation, to AdapterAfterPayment.showDownloadDialogAt.
 */
package unnamed;

import com.dorrovik.ritmo.adapter.basket.AdapterAfterPayment;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

public final class AfterPaymentTrackLoadedListener implements TrackDetailCallback {

    private final AdapterAfterPayment adapter;

    private AfterPaymentTrackLoadedListener(AdapterAfterPayment adapter) {
        this.adapter = adapter;
    }

    public static TrackDetailCallback create(AdapterAfterPayment adapter) {
        return new AfterPaymentTrackLoadedListener(adapter);
    }

    @Override
    public void onTrackDetailLoaded(boolean hasPermission, TrackModel trackModel) {
        AdapterAfterPayment.showDownloadDialogAt(adapter, hasPermission, trackModel);
    }
}
