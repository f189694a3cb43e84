/*
 * Fetches an artist's details for ArtistView. loadArtist shows the loading state, then asks a new
 * ArtistNetWorker, built on the shared session, for the artist, with this presenter as listener.
 * The reply comes in through onNetworkLoad as an untyped object, is cast to ArtistInformation, and
 * is passed to the view only when success is true.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.artist.ArtistInformation;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.ArtistNetWorker;

public class ArtistPresenter extends BasePresenter implements ArtistLoader, OnNetworkLoadListener {
    private ArtistView view;

    //region ----------------- Initial Methods -----------------
    public ArtistPresenter(NetworkContext preferences, ArtistView view) {
        super(preferences);
        this.view = view;
    }
    //endregion

    //region ----------------- User Interface Methods => View to Presenter (Loading Data) -----------------
    @Override
    public void loadArtist(String Id) {
        try {
            view.showLoading();
            ArtistNetWorker netWorker = new ArtistNetWorker(session);
            netWorker.artistDetailAPI(Id, this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    //endregion

    //region ----------------- Network Response Handler => Presenter To Model -----------------
    @Override
    public void onNetworkLoad(boolean success, Object data, String message) {
        handleArtistResponse(success, (ArtistInformation) data, message);
    }

    public void handleArtistResponse(boolean success, ArtistInformation artistInformation, String message) {
        try {
            // On failure showArtist is still called, with null; an exception from the view is
            // printed and dropped.
            view.showArtist(success, success ? artistInformation : null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    //endregion
}
