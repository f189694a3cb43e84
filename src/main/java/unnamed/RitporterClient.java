/*
 * Sends playback events as JSON text over one WebSocket held by a lazily created singleton.
 * startSession creates a PlaybackEventReport and sends its START event. The other send methods
 * reuse that report, so startSession must run first. send writes straight to the socket when
 * connected; otherwise it opens a new socket and writes from that socket's onOpen callback.
 * Incoming messages are reposted on the EventBus. connected is cleared only by a close or error on
 * the current socket.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.net.URI;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;

public class RitporterClient {

    interface OpenCallback {
        void onOpen();
    }

    /**
     * The first caller's Context is kept for good; contexts passed to later getInstance calls are
     * ignored.
     */
    private static RitporterClient instance;
    /**
     * Set true in onOpen and false only when the current socket closes or errors. send relies on
     * it to decide whether socket can be written.
     */
    private boolean connected;
    private WebSocketClient socket;
    private Context context;
    private PlaybackEventReport session;

    /**
     * Starts connecting at once with no callback, so an early open only installs the socket.
     */
    private RitporterClient(Context context) {
        this.context = context;
        this.connect(null);
    }

    public static RitporterClient getInstance(Context context) {
        if (instance == null) {
            instance = new RitporterClient(context);
        }
        return instance;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /**
     * Replaces any earlier session, so later events carry the new uuid. Despite the throws clause,
     * every exception is caught and printed.
     */
    public void startSession(PlayableTrack track) throws Exception {
        try {
            session = new PlaybackEventReport(context, track);
            send(session.buildStartEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Needs startSession first; with no session the NullPointerException is caught and printed,
     * and nothing is sent.
     */
    public void sendPlay(int positionMillis) throws Exception {
        try {
            send(session.buildPlayEvent(positionMillis));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendPause(int positionMillis) throws Exception {
        try {
            send(session.buildPauseEvent(positionMillis));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The position is rounded with the report's 1.5 s offset, not the half second used by the
     * other events.
     */
    public void sendStream(int positionMillis) throws Exception {
        try {
            send(session.buildStreamEvent(positionMillis));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendSkip(int positionMillis) throws Exception {
        try {
            send(session.buildSkipEvent(positionMillis));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendSeek(int positionMillis) throws Exception {
        try {
            send(session.buildSeekEvent(positionMillis));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendEnd(int positionMillis) throws Exception {
        try {
            send(session.buildEndEvent(positionMillis));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the session, so events sent after CLOSE still reuse its uuid.
     */
    public void sendClose(int positionMillis) throws Exception {
        try {
            send(session.buildCloseEvent(positionMillis));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the porter is disabled or the URL does not parse. In that case no socket
     * is created and the callback never runs. Each socket that opens replaces and closes the
     * current one.
     */
    private void connect(final OpenCallback callback) {
        if (AppUtils.isPorterEnabled(context)) {

            URI uri = null;
            try {
                uri = new URI(AppUtils.getWebSocketUrl(context));
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            WebSocketClient client = new WebSocketClient(uri) {

                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    // Sockets open on their own threads; one at a time replaces the current one, and no send
                    // reads it meanwhile.
                    synchronized (RitporterClient.this) {
                        try {
                            Log.i("ritporter ->", "Connection opened.");
                            RitporterClient.this.setConnected(true);
                            // Several sends may each have started a socket; the one that opens sends.
                            WebSocketClient previous = socket;
                            socket = this;
                            if (callback != null) {
                                callback.onOpen();
                            }
                            if (previous != null && previous != this) {
                                previous.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onMessage(String message) {
                    try {
                        Log.i("ritporter <-", message);
                        // Every incoming text is posted on the default EventBus wrapped in an
                        // Identifier.
                        EventBus.getDefault().post(new Identifier(message));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    Log.i("ritporter ->", "Connection closed.");
                    Log.i("ritporter ->", reason);
                    // A socket replaced by a newer one may close later; this check stops it from
                    // clearing connected for the newer socket.
                    if (socket == this) {
                        RitporterClient.this.setConnected(false);
                    }
                }

                @Override
                public void onError(Exception ex) {
                    Log.i("ritporter ->", "Exception occurred.");
                    if (socket == this) {
                        RitporterClient.this.setConnected(false);
                    }
                }
            };
            // connect() returns at once; the handshake runs on the library's own thread and
            // reports through the callbacks above.
            client.connect();
        }
    }

    /**
     * Silently drops JSON with no uuid key (getString throws, leaving uuid null) or when the
     * porter is disabled. While disconnected, each call starts its own connection attempt. An
     * attempt that fails drops its message, because the callback never runs.
     */
    public synchronized void send(final JSONObject json) {
        String uuid = null;
        try {
            uuid = json.getString("uuid");
        } catch (Exception e) {
            e.printStackTrace();

        }

        if (uuid != null && AppUtils.isPorterEnabled(context)) {
            if (isConnected()) {
                socket.send(json.toString());
                Log.i("ritporter ->", json.toString());
            } else {
                // Not connected yet: reconnect and send once the socket opens
                connect(() -> sendNow(json));
            }
        }
    }

    /**
     * Runs from onOpen, which has made the opened socket the current one.
     */
    private void sendNow(JSONObject json) {
        // Runs while onOpen holds this client's monitor, the same lock send takes.
        socket.send(json.toString());
        Log.i("ritporter ->", json.toString());
    }
}
