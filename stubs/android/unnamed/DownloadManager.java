/*
 * Stand-in for the download manager library that the app uses under two sets of names (its
 * obfuscated qo and qp were this DownloadManager and DownloadRequest); no registry serves it.
 * A pool of threads fetches each request's URL over HTTP into its destination path, higher
 * priorities first, and reports to the request's listener on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

/**
 * Runs each added request as a Task on a fixed-size pool whose priority queue orders waiting tasks
 * by request priority, then by the order they were added, so equal priorities are served first in,
 * first out. The tasks map, keyed by download id, is what isRunning reads; a task leaves it on
 * completion, on final failure or on cancel. remove(id, this) keeps a finished task from dropping
 * a newer request added under the same id. A failed transfer is tried again as many times as the
 * request's retry count allows, with onRetry before each try, unless it was cancelled. A status
 * outside 2xx reports that code, and any other I/O error reports -1.
 */
public class DownloadManager {

    private static final int DEFAULT_THREADS = 3;
    private static final int TIMEOUT_MS = 20000;

    private final ThreadPoolExecutor executor;
    /**
     * Requests that are queued or transferring, by download id.
     */
    private final Map<Integer, Task> tasks = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicLong sequence = new AtomicLong();

    public DownloadManager() {
        this(DEFAULT_THREADS);
    }

    public DownloadManager(int threads) {
        executor = new ThreadPoolExecutor(threads, threads, 0L, TimeUnit.MILLISECONDS,
                new PriorityBlockingQueue<Runnable>(), runnable -> {
                    Thread thread = new Thread(runnable, "DownloadManager");
                    thread.setDaemon(true);
                    return thread;
                });
    }

    /**
     * Queues the request and returns its download id.
     */
    public int add(DownloadRequest request) {
        Task task = new Task(request, sequence.getAndIncrement());
        tasks.put(request.getDownloadId(), task);
        executor.execute(task);
        return request.getDownloadId();
    }

    /**
     * True while the download is queued or transferring.
     */
    public boolean isRunning(int id) {
        return tasks.containsKey(id);
    }

    /**
     * Stops the download, drops what it has written so far and tells its listener.
     */
    public void cancel(int id) {
        Task task = tasks.remove(id);
        if (task != null) {
            task.cancelled = true;
            executor.remove(task);
            notifyListener(task.request, listener -> listener.onCancel(id));
        }
    }

    public void shutdown() {
        for (Integer id : new ArrayList<>(tasks.keySet())) {
            cancel(id);
        }
        executor.shutdownNow();
    }

    private void notifyListener(DownloadRequest request, Consumer<DownloadEvents> event) {
        final DownloadEvents listener = request.getListener();
        if (listener != null) {
            mainHandler.post(() -> event.accept(listener));
        }
    }

    private static final class HttpStatusException extends IOException {
        final int code;

        HttpStatusException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final class Task implements Runnable, Comparable<Task> {
        final DownloadRequest request;
        final long order;
        volatile boolean cancelled;

        Task(DownloadRequest request, long order) {
            this.request = request;
            this.order = order;
        }

        @Override
        public int compareTo(Task other) {
            int byPriority = other.request.getPriority().compareTo(request.getPriority());
            return byPriority != 0 ? byPriority : Long.compare(order, other.order);
        }

        @Override
        public void run() {
            final int id = request.getDownloadId();
            for (int attempt = 0; !cancelled; attempt++) {
                try {
                    if (transfer(id)) {
                        tasks.remove(id, this);
                        notifyListener(request, listener -> listener.onComplete(id, request.getDestinationPath()));
                    }
                    return;
                } catch (IOException e) {
                    if (cancelled) {
                        return;
                    }
                    if (attempt < request.getRetryCount()) {
                        notifyListener(request, listener -> listener.onRetry(id));
                        continue;
                    }
                    tasks.remove(id, this);
                    final int code = e instanceof HttpStatusException ? ((HttpStatusException) e).code : -1;
                    final String reason = String.valueOf(e.getMessage());
                    notifyListener(request, listener -> listener.onFailure(id, code, reason));
                    return;
                }
            }
        }

        /**
         * Returns false when the download was cancelled on the way. A partly written file is
         * deleted then and on failure.
         */
        private boolean transfer(final int id) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            File destination = new File(request.getDestinationPath());
            boolean written = false;
            boolean complete = false;
            try {
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    throw new HttpStatusException(code, connection.getResponseMessage());
                }
                final long total = connection.getContentLengthLong();
                notifyListener(request, listener -> listener.onStart(id, total));
                File parent = destination.getParentFile();
                if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                    throw new IOException("cannot create " + parent);
                }
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(destination)) {
                    written = true;
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        if (cancelled) {
                            return false;
                        }
                        out.write(buffer, 0, read);
                        done += read;
                        final long downloaded = done;
                        notifyListener(request, listener -> listener.onProgress(id, downloaded, total));
                    }
                }
                complete = !cancelled;
                return complete;
            } finally {
                connection.disconnect();
                if (written && !complete) {
                    destination.delete();
                }
            }
        }
    }
}
