/*
 * Downloads an app update package to a cache file and opens the system package installer on it,
 * with a notification tracking progress. downloadUpdate queues a DownloadRequest whose listener
 * shows toasts, updates the notification and, on completion, launches the installer. installUpdate
 * opens the installer directly when the file from an earlier download already exists. Both build
 * the same file path from the update's status and version, and the notification ID, also used as
 * the download ID, comes from the version.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.dorrovik.ritmo.utils.common.GenericFileProvider;
import com.dorrovik.ritmo_core.model.update.UpdateModel;

import java.io.File;
import java.util.Date;

public class UpdateManager {
    private Context context;
    /**
     * Single shared instance; it keeps the context given on the first getInstance call, and later
     * calls reuse it.
     */
    private static UpdateManager instance;
    /**
     * Static and set only in showStartNotification; the progress and result notification helpers
     * rely on it having run.
     */
    private static NotificationManager notificationManager;
    private DownloadManager downloader = new DownloadManager();

    private UpdateManager(Context _context) {
        this.context = _context;
    }

    public static UpdateManager getInstance(Context _context) {
        if (instance == null) {
            instance = new UpdateManager(_context);
        }
        return instance;
    }

    /**
     * Returns true and starts the installer only if the file exists; otherwise returns false
     * without downloading anything.
     */
    public boolean installUpdate(UpdateModel update) {
        String fName = context.getExternalCacheDir().toString() + "/musicapp/Update_" + update.getVersion().getUpdate_status() + "_" + update.getVersion().getVersion();
        File file = new File(fName);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The URI comes from a FileProvider under the package name plus a fixed suffix, and
            // read permission is granted so the installer can open the file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = GenericFileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".com.example.app.provider", new File(fName));
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
            return true;
        }
        return false;
    }


    public void downloadUpdate(UpdateModel update, final ProgressListener progressListener) throws Exception {

        // Must match the path in installUpdate so a completed download can later be installed from
        // there.
        final String fName = context.getExternalCacheDir().toString() + "/musicapp/Update_" + update.getVersion().getUpdate_status() + "_" + update.getVersion().getVersion();
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        DownloadRequest request = new DownloadRequest();
        request.setDownloadId(getNotificationId(update));
        request.setPriority(DownloadRequest.Priority.HIGH);
        // Uses the first market entry's URL when the list has one with a non-empty URL, otherwise
        // falls back to a fixed default address.
        if (update.getVersion().getMarket_list().length > 0 && update.getVersion().getMarket_list()[0] != null && !update.getVersion().getMarket_list()[0].getUrl().equals("")) {
            request.setUrl(update.getVersion().getMarket_list()[0].getUrl());
        } else {
            request.setUrl("http://api.app.example/apps/download/android");
        }
        request.setRetryCount(5);
        request.setDestinationPath(fName);
        request.setListener(new DownloadEvents() {
            long lastTime;
            long elapsed = 0;

            @Override
            public void onCancel(int id) {
            }

            @Override
            public void onStart(int id, long totalBytes) {
                //نمایش پیغام در حال برورسانی برنامه
                try {
                    Toast.makeText(context, "در حال بروزرسانی برنامه", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgress(int id, long downloadedBytes, long totalBytes) {
                try {
                    // A call refreshes the notification only when the previous call measured more
                    // than 500 ms since the last refresh. lastTime starts at 0, so the first call
                    // measures the whole clock time and the second call refreshes. The listener
                    // passed in is told on every call.
                    if (elapsed > 500) {
                        lastTime = System.currentTimeMillis();
                        elapsed = 0;
                        updateNotificationProgress(builder, (int) downloadedBytes, (int) totalBytes, getNotificationId(update));
                    } else {
                        long now = new Date().getTime();
                        elapsed = now - lastTime;
                    }
                    progressListener.onProgress((int) downloadedBytes, (int) totalBytes);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int id, int code, String reason) {
                try {
                    Toast.makeText(context, "دریافت فایل بروزرسانی برنامه با خطا مواجه شد", Toast.LENGTH_LONG).show();
                    showResultNotification(builder, getNotificationId(update), "خطا در دریافت فایل جدید برنامه");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete(int id, String filePath) {
                try {
                    // Once the file is complete, the installer opens on the path the downloader
                    // reports, then the notification switches to a success message without its
                    // progress bar.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri verseUri = GenericFileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".com.example.app.provider", new File(filePath));
                    intent.setDataAndType(verseUri, "application/vnd.android.package-archive");
                    context.startActivity(intent);
                    showResultNotification(builder, getNotificationId(update), "بروزرسانی برنامه با موفقیت انجام شد");

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        });
        downloader.add(request);
        showStartNotification(context, builder, getNotificationId(update));
    }


    private int getNotificationId(UpdateModel update) {
        // Multiplies the first character of the version string, parsed as a digit, by 1000;
        // version "3.2" gives ID 3000. A non-digit first character throws NumberFormatException.
        return Integer.parseInt(update.getVersion().getVersion().substring(0, 1)) * 1000;
    }


    private void showStartNotification(Context context, NotificationCompat.Builder builder, int id) {
        try {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            builder.setContentTitle((CharSequence) "بروزرسانی")
                    .setContentText("در حال بروزرسانی برنامه")
                    .setSmallIcon(AppUtils.getLogoResId());
            // Max 100, progress 0, determinate, until the first throttled update replaces it with
            // byte counts.
            builder.setProgress(100, 0, false);

            notificationManager.notify(id, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void updateNotificationProgress(NotificationCompat.Builder builder, int progress, int total, int id) {
        try {
            // If the downloader no longer reports this ID as running, the download is cancelled
            // instead of updating the notification.
            if (isDownloading(id)) {
                builder.setProgress(total, progress, false);
                notificationManager.notify(id, builder.build());
            } else {
                cancelDownload(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showResultNotification(NotificationCompat.Builder builder, final int id, String message) {
        try {
            builder.setContentText(message);
            // A max and progress of zero remove the progress bar, leaving only the message.
            builder.setProgress(0, 0, false);
            notificationManager.notify(id, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private boolean isDownloading(int id) {
        boolean isDownloading = false;
        try {
            // Any exception while asking counts as not running.
            isDownloading = downloader.isRunning(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isDownloading;
    }

    private void cancelDownload(int id) {
        try {
            this.downloader.cancel(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
