/*
 * Drives the download of one PlayableTrack through a chain of steps. download checks whether the
 * DownloadManager is already running this id, then runs an AuthFlowTask that calls startIfNeeded.
 * startIfNeeded opens the archive if a local file exists, or runs another AuthFlowTask that
 * fetches a download URL from the server. The response becomes a DownloadRequest, and
 * DownloadManager reports back through the DownloadEvents callbacks. Those callbacks update
 * status, the DownloadNotifier notification, the DownloadCallback listener and EventBus
 * subscribers. If fetching the URL fails without a listener, the track goes to the shopping cart,
 * and a completed payment fetches again using the track's name.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.activity.RootApp;
import com.dorrovik.ritmo.fragment.archive.FragmentArchive;
import com.dorrovik.ritmo.payment.PaymentHelperListener;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SongDownloader  implements DownloadEvents{

    /**
     * Shared across instances and keyed by id in insertion order. onDownloadResponse adds an entry
     * and remove() takes it out.
     */
    public static Map<Integer,SongDownloader> activeDownloads = new LinkedHashMap<>();

    private MainActivity activity;
    private DownloadManager downloadManager;
    private DownloadRequest request;
    private String url;
    /**
     * Narrowed from the track's id by an int cast. It is used as the download id, the notification
     * id and the map key.
     */
    private int id;
    private PlayableTrack track;
    private String filePath;
    private long startTime;
    private long elapsed = 0L;
    private String streamUrl;
    /**
     * Starts as PENDING. It becomes DOWNLOADING in onStart, PAUSE_OR_CANCEL in cancel, FAILED on a
     * failure and DOWNLOADED on success; RESUMED is set only through setStatus.
     */
    private DownloadStatus status;
    private DownloadCallback listener;
    private boolean cancelled = false;

    public enum DownloadStatus{
        PENDING,DOWNLOADING, DOWNLOADED, FAILED, PAUSE_OR_CANCEL,RESUMED
    }

    public SongDownloader(MainActivity activity, PlayableTrack track, DownloadCallback listener) {
        this.activity = activity;
        this.filePath = AppUtils.getSongFilePath(track);
        this.listener = listener;
        id = (int)track.getId();
        downloadManager = ((RootApp)activity.getApplicationContext()).getDownloadManager();
        status = DownloadStatus.PENDING;
        this.track = track;
    }

    public void download(String url){
        this.url = url;
        // The check asks the DownloadManager, not status, so a download still in progress there
        // only gets a toast.
        if(isDownloading()) {
            showToast(String.format(getString4(R.string.music_is_downloading),track.getAlbum()));
        }else{
            new AuthFlowTask(activity, AuthStep.NONE, this.track, StartIfNeededRunnable.create(this)).run();
        }
    }

    final void startIfNeeded() {
        PlayableTrack localSong = DataStore.getInstance().findSongByIdAndSuid(id,url);
        // A stored copy with a local file opens the archive at page 0 through EventBus instead of
        // downloading again.
        if (localSong != null && localSong.hasLocalFile()) {
            final FragmentArchive fragmentArchive = new FragmentArchive();
            fragmentArchive.setCurrentPage(0);
            EventBus.getDefault().post(fragmentArchive);
        } else if (status.equals(DownloadStatus.PENDING) || status.equals(DownloadStatus.FAILED) || status.equals(DownloadStatus.PAUSE_OR_CANCEL)) {
            // When permission is missing, the permission check itself arranges the retry, so
            // nothing more happens here.
            if(checkStoragePermission()) {
                new AuthFlowTask(activity, AuthStep.NONE, track, FetchLinkRunnable.create(this)).run();
            }
        }
    }

    final void fetchStreamLink() {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("bitrate", 320);
            jsonBody.put("device_id", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final Type type = new TypeToken<DownloadResponse>() {

        }.getType();
        // Posts to the URL built from the url passed to download. A successful response goes to
        // onDownloadResponse.
        @SuppressWarnings("unchecked") GsonRequest<DownloadResponse> request = new GsonRequest(activity, Method.POST, ApiUrls.downloadTokenUrl(url), type, new ResponseListener<DownloadResponse>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(DownloadResponse response) {
                onDownloadResponse(response);
            }

            @Override
            public void onError(VolleyError error) {
                error.printStackTrace();
                // A 404 shows a not-found dialog. On this path status is left as it was and the
                // listener is not told.
                if(error.networkResponse != null && error.networkResponse.statusCode == 404){
                    new TextDialog(activity,activity.getString(R.string.song_not_found),null).show();
                }else {
                    // With no listener, the failure is treated as a purchase: the track is added
                    // to the cart and payment starts. A completed payment fetches again using the
                    // track's name.
                    if (listener == null) {
                        Analytics.getInstance(activity).sendEvent("Track", "AddToCard", track.getTrackModel().getName());
                        ShoppingCart.getInstance().addTrack(track);
                        BasketPresenter basketPresenter = new BasketPresenter(activity, track, new PaymentHelperListener() {
                            @Override
                            public void setOnPaymentCompleteListener() {
                                fetchStreamLinkFrom(track.getName());
                            }

                            @Override
                            public void setOnPaymentFailedListener() {

                            }
                        });
                        basketPresenter.pay3();
                    } else {
                        listener.onFailure();
                    }
                }
            }
        });
        // The Authorization entry is added only when getToken returns a non-empty string.
        if (!AppUtils.getToken((Context)activity).equals("")) {
            request.addParam("Authorization", "Bearer " + AppUtils.getToken((Context)activity));
        }
        request.setBody(jsonBody.toString());
        request.send();
    }

    public void onStop() {

    }

    public boolean isDownloading(){
        return downloadManager.isRunning(id);
    }

    public void cancel(){
        // Only a running or failed download is cancelled in DownloadManager. In other states the
        // call changes nothing.
        if(status.equals(DownloadStatus.DOWNLOADING) || status.equals(DownloadStatus.FAILED)){
            downloadManager.cancel(id);
            status = DownloadStatus.PAUSE_OR_CANCEL;
        }
    }

    /**
     * Cancels if possible, drops the entry from activeDownloads and removes the notification from
     * the tray.
     */
    public void remove(){
        cancel();
        activeDownloads.remove(id);
        DownloadNotifier.getInstance(activity).cancelNotification(this);
    }

    /**
     * Same request as fetchStreamLink, but keyed by the given string. Errors mark the download as
     * FAILED and are reported to the listener, if any.
     */
    private void fetchStreamLinkFrom(String param) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("bitrate", 320);
            jsonBody.put("device_id", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final Type type = new TypeToken<DownloadResponse>() {

        }.getType();
        @SuppressWarnings("unchecked") GsonRequest<DownloadResponse> request = new GsonRequest(activity, Method.POST, ApiUrls.downloadTokenUrl(param), type, new ResponseListener<DownloadResponse>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(DownloadResponse response) {
                onDownloadResponse(response);
            }

            @Override
            public void onError(VolleyError error) {
                error.printStackTrace();
                status = DownloadStatus.FAILED;
                if(error.networkResponse != null && error.networkResponse.statusCode == 404){
                    new TextDialog(activity,activity.getString(R.string.song_not_found),null).show();
                }
                if (listener != null) {
                    listener.onFailure();
                }
            }
        });
        if (!AppUtils.getToken((Context)activity).equals("")) {
            request.addParam("Authorization", "Bearer " + AppUtils.getToken((Context)activity));
        }
        request.setBody(jsonBody.toString());
        request.send();
    }

    /**
     * Saves the returned URL and queues a high-priority request that writes to filePath under this
     * id, with this object as its listener. Only then is the entry registered in activeDownloads.
     */
    private void onDownloadResponse(DownloadResponse response) {
        streamUrl = response.downloadUrl;
        request = new DownloadRequest();
        request.setDestinationPath(filePath);
        request.setDownloadId(id);
        request.setListener(this);
        request.setPriority(DownloadRequest.Priority.HIGH);
        request.setUrl(streamUrl);
        downloadManager.add(request);
        activeDownloads.put(id, this);
        Analytics.getInstance(activity).sendEvent("Track", "Download", track.getAlbum());
    }

    public boolean checkStoragePermission() {
        boolean retVal = true;
        // Runtime permissions exist only from API 23. On older versions this always returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (activity instanceof MainActivity) {
                    // After the user answers, MainActivity can run the retry, which starts
                    // download(url) again.
                    activity.setJobOnRequestPermission(RetryRunnable.create(this));
                }
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
                retVal = false;
            }
        }

        return retVal;
    }

    final void retry(){
        download(url);
    }

    @Override
    public void onStart(int downloadId, long totalBytes) {
        // The listener is told on every start. The toast, the notification and the EventBus post
        // happen only when status changes to DOWNLOADING.
        if(listener != null){
            listener.onStart();
        }
        if(!status.equals(DownloadStatus.DOWNLOADING)){
            // A previous status of RESUMED or PAUSE_OR_CANCEL picks the "resumed" message; PENDING
            // or FAILED picks "started".
            if(status.equals(DownloadStatus.RESUMED) || status.equals(DownloadStatus.PAUSE_OR_CANCEL)){
                showToast(String.format(getString4(R.string.download_resumed),track.getAlbum()));
            }else{
                showToast(String.format(getString4(R.string.download_started),track.getAlbum()));
            }
            status = DownloadStatus.DOWNLOADING;
            DownloadNotifier.getInstance(activity).showNotification(this);
            EventBus.getDefault().post(new Secret(""));
        }
    }

    @Override
    public void onRetry(int downloadId) {

    }

    @Override
    public void onProgress(int downloadId, long currentLength, long length) {

        // refresh at most about every 500 ms
        if(elapsed > 500L){
            startTime = System.currentTimeMillis();
            elapsed = 0L;
            DownloadNotifier.getInstance(activity).updateProgress(this,currentLength,length);
            if(listener != null){
                // Byte counts are narrowed to int for the callback.
                listener.onProgress((int)currentLength,(int)length);
            }
        }else{
            elapsed = new Date().getTime() - startTime;
        }
    }

    @Override
    public void onSuccess(int downloadId, String filePath) {
        // Sets the title to the file path before the track is saved.
        track.setTitle(AppUtils.getSongFilePath(track));
        saveTrack(track);
        if(listener != null){
            listener.onSuccess();
        }
        DownloadNotifier.getInstance(activity).showCompletedNotification(this);
        // remove() cancels while status is still DOWNLOADING, which sets PAUSE_OR_CANCEL, and it
        // also calls cancelNotification for this id. That is why DOWNLOADED is assigned last.
        remove();
        EventBus.getDefault().post(new Secret(""));
        status = DownloadStatus.DOWNLOADED;
    }

    private void saveTrack(PlayableTrack track){
        PlayableTrack original = track;
        // The first constructor argument is the profile path from getSaveDirectory; every other
        // argument copies the matching getter from the track.
        PlayableTrack original2 = new PlayableTrack(getSaveDirectory(), original.getName(), original.getId(), original.isDownloaded(), original.isStreamable(), original.isAvailable(),
                original.getAlbum(), original.getArtistSlug(), original.getCover(), original.getGenre(), original.getTrackNumber(), original.getPublisher(), original.getDiscNumber(),
                original.getArtworkPath(), original.getLyrics(), original.getType(), original.getReleaseDate(), original.isLiked(), original.getBitRate(), original.getSampleRate(),
                original.getThumbnailUrl(), original.getArtistInfos(), original.getDuration(), original.isHidden(), original.getTrackModel(), original.getImageUrl(), original.getStreamUrl(),
                original.getDownloadUrl(), original.getShareUrl());
        DataStore.getInstance().saveSong(original2);
    }

    @Override
    public void onFailure(int downloadId, int statusCode, String errorMessage) {
        // cancel() runs first and sets PAUSE_OR_CANCEL. FAILED is then assigned last, so a later
        // startIfNeeded accepts this download again.
        cancel();
        DownloadNotifier.getInstance(activity).cancelNotification(this);
        EventBus.getDefault().post(new Secret(""));
        status = DownloadStatus.FAILED;
    }

    public int getId() {
        return id;
    }

    public PlayableTrack getTrack() {
        return track;
    }

    public DownloadStatus getStatus() {
        return status;
    }
    public void setStatus(DownloadStatus status) {
        this.status = status;
    }
    public void setListener(DownloadCallback listener) {
        this.listener = listener;
    }

    private void showToast(String message){
        // Shows the message for a long duration, styled with the IRANSANS FontSpan.
        Toast.makeText(activity, SpanUtils.createStyledText(activity, message, FontType.IRANSANS), Toast.LENGTH_LONG).show();
    }

    private String getString4(int resourceId) {
        return activity.getResources().getString(resourceId);
    }

    private String getSaveDirectory() {
        return AppUtils.getProfile(activity).getPath();
    }
}
