/*
 * Keeps one download notification per SongDownloader id, built from a custom RemoteViews layout in
 * collapsed and expanded form. showNotification creates it and stores the Notification in a map,
 * updateProgress and showCompletedNotification rebuild both views and post the same map entry
 * again, and cancelNotification removes it from the tray and the map. Each post also asks Picasso
 * to load the track cover into both views. Picasso then posts the notification again under the
 * same id once the image arrives. The single instance holds the first context it is given.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.notification.NotifierService;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadNotifier {
    private final NotificationManager notificationManager;
    /**
     * Overwritten by every show and update call, for whichever track is involved, so these two
     * fields hold only the most recent views.
     */
    private RemoteViews expandedView;
    private RemoteViews collapsedView;
    private Context context;
    /**
     * Notification objects keyed by track id; a later update needs the entry that showNotification
     * put here.
     */
    private HashMap<Integer,Notification> notifications = new HashMap<>();
    private static DownloadNotifier instance;
    private final ExecutorService executor;

    private DownloadNotifier(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        executor = Executors.newFixedThreadPool(10);
    }

    /**
     * Creates the instance on first use with the context from that call; contexts passed later are
     * ignored. There is no synchronization.
     */
    public static DownloadNotifier getInstance(Context context){
        if(instance == null){
            instance = new DownloadNotifier(context);
        }
        return instance;
    }

    public void showNotification(SongDownloader track){
        try {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setSmallIcon(AppUtils.getLogoResId());

            Intent intentAction = new Intent(context, NotifierService.class);
            intentAction.setAction("internal_notify");
            intentAction.putExtra("internal_type", AppUtils.getSectionCode(MediaCategory.ARCHIVE));

            // Request code 0 with FLAG_UPDATE_CURRENT gives every download notification the same
            // PendingIntent, with its extras updated.
            PendingIntent pIntentAction = PendingIntent.getService(context.getApplicationContext(), 0, intentAction,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            collapsedView = new RemoteViews(context.getPackageName(),
                    R.layout.notification_download_custom_layout);
            expandedView = new RemoteViews(context.getPackageName(),
                    R.layout.notification_download_custom_layout);

            collapsedView.setTextViewText(R.id.artistName, track.getTrack().getArtistName());
            collapsedView.setTextViewText(R.id.songName, track.getTrack().getAlbum());
            collapsedView.setTextViewText(R.id.progress, "0 %");
            // Starts at 0 out of 100; updateProgress later switches the bar to the raw progress
            // and duration values.
            collapsedView.setProgressBar(R.id.prg,100,0,false);

            expandedView.setTextViewText(R.id.artistName, track.getTrack().getArtistName());
            expandedView.setTextViewText(R.id.songName, track.getTrack().getAlbum());
            expandedView.setTextViewText(R.id.progress, "0 %");
            expandedView.setProgressBar(R.id.prg,100,0,false);

            builder.setContentIntent(pIntentAction);
            builder.setContent(collapsedView);

            Notification notification = builder.build();
            notification.bigContentView = expandedView;

            // Stored before notify so that updateProgress and the image loads below can find this
            // Notification by id.
            notifications.put(track.getId(),notification);
            notificationManager.notify(track.getId(), notification);

            // Picasso sets the cover into the view, then posts the notification under this id
            // again.
            loadImage(track.getTrack().getCover(),collapsedView,R.id.img,track.getId(),notifications.get(track.getId()));
            loadImage(track.getTrack().getCover(),expandedView,R.id.img,track.getId(),notifications.get(track.getId()));
        }catch (Exception e){e.printStackTrace();}


    }

    public void updateProgress(SongDownloader track,long progress,long duration){
        // Percentage truncated to a whole number. For example, progress 250 with duration 1000
        // gives 25, shown as "25 %".
        double p = (int)(((double)(progress*(double)100)/duration));
        try {
            // If no showNotification came first, this is null, and the contentView assignment
            // below throws an exception that the catch prints.
            Notification notification = notifications.get(track.getId());

            // Fresh RemoteViews for each update, so each posted view carries only this update's
            // actions.
            collapsedView = new RemoteViews(context.getPackageName(),
                    R.layout.notification_download_custom_layout);
            expandedView = new RemoteViews(context.getPackageName(),
                    R.layout.notification_download_custom_layout);


            collapsedView.setTextViewText(R.id.artistName, track.getTrack().getArtistName());
            collapsedView.setTextViewText(R.id.songName, track.getTrack().getAlbum());
            collapsedView.setTextViewText(R.id.progress, (int)p+" %");
            // Uses duration as the maximum and progress as the value, both narrowed to int.
            collapsedView.setProgressBar(R.id.prg,(int)duration,(int)progress,false);

            expandedView.setTextViewText(R.id.artistName, track.getTrack().getArtistName());
            expandedView.setTextViewText(R.id.songName, track.getTrack().getAlbum());
            expandedView.setTextViewText(R.id.progress, (int)p+" %");
            expandedView.setProgressBar(R.id.prg,(int)duration,(int)progress,false);

            notification.contentView = collapsedView;
            notification.bigContentView = expandedView;
            notifications.put(track.getId(),notification);
            notificationManager.notify(track.getId(), notification);

            loadImage(track.getTrack().getCover(),collapsedView,R.id.img,track.getId(),notifications.get(track.getId()));
            loadImage(track.getTrack().getCover(),expandedView,R.id.img,track.getId(),notifications.get(track.getId()));

        }catch (Exception e){e.printStackTrace();}


    }

    /**
     * Forgets the stored Notification but leaves it shown in the tray.
     */
    private void removeNotification(SongDownloader track){
        try {
            notifications.remove(track.getId());
        }catch (Exception e){e.printStackTrace();}
    }

    public void cancelNotification(SongDownloader track){
        try {
            // Removes the notification from the tray, then drops its map entry.
            notificationManager.cancel(track.getId());
            notifications.remove(track.getId());
        }catch (Exception e){e.printStackTrace();}
    }

    public void showCompletedNotification(SongDownloader track){
        try {
            Notification notification = notifications.get(track.getId());

            collapsedView = new RemoteViews(context.getPackageName(),
                    R.layout.notification_download_custom_layout);
            expandedView = new RemoteViews(context.getPackageName(),
                    R.layout.notification_download_custom_layout);


            collapsedView.setTextViewText(R.id.artistName, track.getTrack().getArtistName());
            collapsedView.setTextViewText(R.id.songName, track.getTrack().getAlbum());
            collapsedView.setTextViewText(R.id.progress, "با موفقیت دانلود شد");
            // The finished view replaces the percentage with fixed text and hides the progress bar
            // entirely.
            collapsedView.setViewVisibility(R.id.prg,View.GONE);

            expandedView.setTextViewText(R.id.artistName, track.getTrack().getArtistName());
            expandedView.setTextViewText(R.id.songName, track.getTrack().getAlbum());
            expandedView.setTextViewText(R.id.progress, "با موفقیت دانلود شد");
            expandedView.setViewVisibility(R.id.prg,View.GONE);

            notification.contentView = collapsedView;
            notification.bigContentView = expandedView;
            notifications.put(track.getId(),notification);
            notificationManager.notify(track.getId(), notification);


            loadImage(track.getTrack().getCover(),collapsedView,R.id.img,track.getId(),notifications.get(track.getId()));
            loadImage(track.getTrack().getCover(),expandedView,R.id.img,track.getId(),notifications.get(track.getId()));

            // Removed from the map only after the image loads were handed this Notification. Later
            // progress updates for this id then find no entry.
            removeNotification(track);
        }catch (Exception e){e.printStackTrace();}

    }

    private void loadImage(String url, RemoteViews views, int resId, int id, Notification notification){
        // A null or empty cover URL skips the load and keeps whatever image the layout has.
        if(url == null || url.equals("")){
            return;
        }
        Picasso loader = Picasso.with(context);
        RequestCreator request = loader.load(url);
        request.into(views,resId,id,notification);
    }
}
