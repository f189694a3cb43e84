/*
 * Builds JSON playback events for one listening session of one track. The constructor reads track
 * fields, operator code, profile data, device name and connection kind once, and creates a random
 * UUID that every event from this instance reuses. Each build method starts a new JSONObject and
 * stores its action type and position in instance fields. The START event carries the whole
 * snapshot; every other event carries only uuid, action type and position in seconds. Because
 * position is shared state, a START built after a pause reports that paused position, not 0.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaybackEventReport {

    /**
     * Read only during construction, by connectionType().
     */
    private Context context;
    private String sessionUuid;
    private String publisherId;
    private String trackId;
    private int trackDuration;
    private boolean freeToListen;
    private String actionType;
    private String actionSource;
    private int currentPosition;
    /**
     * Replaced at the start of each build; the put helpers write into whichever object is current.
     */
    private JSONObject eventJson;
    private String albumId;
    private String publisherSlug;
    private String trackSlug;
    private String albumSlug;
    private String genreId;
    private String genreSlug;
    private String phoneNumber;
    /**
     * Zero means no operator code was read or parsed, and putFullFields then leaves out
     * mobile_operator.
     */
    private int mobileOperator = 0;
    private String username;
    private boolean offerEnabled;
    private boolean offerActive;
    private int offerId;
    private String deviceName;
    private String connectionKind;

    /**
     * Fields are set in order, so an exception part way through (for example a
     * NullPointerException when getTrackModel() returns null) is printed and leaves every later
     * field at null, 0 or false. The object is still returned, possibly only partly filled.
     */
    public PlaybackEventReport(Context context, PlayableTrack track) {
        try {
            this.context = context;
            // One UUID per instance links every event built here through the uuid key.
            this.sessionUuid = UUID.randomUUID().toString();
            this.publisherId = track.getName();
            this.albumId = track.getStreamUrl();
            this.trackId = track.getName();
            this.trackDuration = track.getDiscNumber();
            this.freeToListen = track.isStreamable();
            this.actionType = "START";
            this.actionSource = "android";
            this.currentPosition = 0;
            this.genreId = track.getDownloadUrl();
            this.genreSlug = track.getShareUrl();
            this.publisherSlug = track.getThumbnailUrl();
            this.trackSlug = track.getTrackModel().getSlugged_name_en();
            this.albumSlug = track.getTrackModel().getAlbum_info().getSlugged_name_en();

            try {
                // A numeric code such as "12345" becomes 12345. A non-numeric code throws
                // NumberFormatException, which is caught here, so only mobileOperator stays 0 and
                // construction goes on.
                String mccMnc = PhoneValidator.getOperatorCode(context);
                if (mccMnc != null) mobileOperator = Integer.parseInt(mccMnc);
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }

            // When logged out or when no profile exists, these stay null, false or 0, and
            // putFullFields then skips phone_number, username and the offer keys.
            if (AppUtils.isLoggedIn(context)) {
                UserProfile profile = AppUtils.getProfile(context);
                if (profile != null) {
                    phoneNumber = AppUtils.getProfile(context).getMobile();
                    username = profile.getUid();
                    offerEnabled = profile.hasSubscriptionInfo();
                    offerActive = profile.isSubscriptionActive();
                    offerId = profile.getTier();
                }
            }

            // Joined with hyphens: device "d", maker "m" and model "x" give "d-m-x".
            deviceName = Build.DEVICE + "-" + Build.MANUFACTURER + "-" + Build.MODEL;
            // Computed once, so every event in the session reports the connection kind seen at
            // construction.
            connectionKind = connectionType();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the stored currentPosition, which is 0 on a fresh instance. A put exception is printed
     * and the partly filled object is still returned.
     */
    public JSONObject buildStartEvent() {
        eventJson = new JSONObject();
        try {
            actionType = "START";
            putFullFields(currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventJson;
    }

    public JSONObject buildStreamEvent(int positionMillis) {
        eventJson = new JSONObject();
        try {
            actionType = "STREAM";
            // Rounds with a 1.5 s offset instead of toSeconds' half second: 2600 ms gives
            // (2600+1500)/1000 = 4, where toSeconds would give 3.
            currentPosition = (positionMillis + 1500) / 1000;
            putCoreFields(currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventJson;
    }

    public JSONObject buildPauseEvent(int positionMillis) {
        eventJson = new JSONObject();
        try {
            actionType = "PAUSE";
            currentPosition = toSeconds(positionMillis);
            putCoreFields(currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventJson;
    }

    public JSONObject buildPlayEvent(int positionMillis) {
        eventJson = new JSONObject();
        try {
            actionType = "PLAY";
            currentPosition = toSeconds(positionMillis);
            putCoreFields(currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventJson;
    }

    public JSONObject buildSeekEvent(int positionMillis) {
        eventJson = new JSONObject();
        try {
            actionType = "SEEK";
            currentPosition = toSeconds(positionMillis);
            putCoreFields(currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventJson;
    }

    public JSONObject buildEndEvent(int positionMillis) {
        eventJson = new JSONObject();
        try {
            actionType = "END";
            currentPosition = toSeconds(positionMillis);
            putCoreFields(currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventJson;
    }


    public JSONObject buildSkipEvent(int positionMillis) {
        eventJson = new JSONObject();
        try {
            actionType = "SKIP";
            currentPosition = toSeconds(positionMillis);
            putCoreFields(currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventJson;
    }

    public JSONObject buildCloseEvent(int positionMillis) {
        eventJson = new JSONObject();
        try {
            actionType = "CLOSE";
            currentPosition = toSeconds(positionMillis);
            putCoreFields(currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventJson;
    }

    /**
     * genre_id is left out when null or empty. Other strings are put as they are, and org.json's
     * put removes the key when the value is null.
     */
    private void putFullFields(int currentPosition) throws JSONException {
        eventJson.put("uuid", sessionUuid);
        eventJson.put("publisher_slug", publisherSlug);
        eventJson.put("album_id", albumId);
        eventJson.put("album_slug", albumSlug);
        eventJson.put("track_id", trackId);
        eventJson.put("track_slug", trackSlug);

        if (genreId != null && !genreId.isEmpty()) {
            eventJson.put("genre_id", genreId);
        }

        eventJson.put("genre_slug", genreSlug);
        eventJson.put("track_duration", trackDuration);
        eventJson.put("free_to_listen", freeToListen);
        eventJson.put("action_type", actionType);
        eventJson.put("action_source", actionSource);
        eventJson.put("current_position", currentPosition);
        eventJson.put("publisher_slug", publisherSlug);

        // Only offerEnabled decides this, so offer_id can be 0 and is_offer_active false if the
        // profile had no tier or active flag.
        if (hasOffer()) {
            eventJson.put("offer_id", offerId);
            eventJson.put("is_offer_active", offerActive);
        }

        if (mobileOperator != 0) {
            eventJson.put("mobile_operator", mobileOperator);
        }

        if (phoneNumber != null) {
            eventJson.put("phone_number", phoneNumber);
        }

        if (username != null) {
            eventJson.put("username", username);
        }

        if (deviceName != null) {
            eventJson.put("device_name", deviceName);
        }

        // Always present; an empty string means neither wifi nor mobile was connected.
        eventJson.put("connection_type", connectionKind);

    }

    /**
     * Non-START events carry only these three keys and link to the START event only through uuid.
     */
    private void putCoreFields(int currentPosition) throws JSONException {
        eventJson.put("uuid", sessionUuid);
        eventJson.put("action_type", actionType);
        eventJson.put("current_position", currentPosition);
    }

    /**
     * Rounds to the nearest second for non-negative input: 1499 ms gives 1, 1500 ms gives 2.
     * Division truncates toward zero, so inputs from -1499 to -1 give 0, and inputs within 500 of
     * Integer.MAX_VALUE overflow to negative.
     */
    private int toSeconds(int positionMillis) {
        return (positionMillis + 500) / 1000;
    }

    /**
     * Wifi is checked first, so a device reporting both counts as "wifi".
     */
    private String connectionType() {
        String net;
        if (NetworkUtils.isWifiConnected(context)) {
            net = "wifi";
        } else if (NetworkUtils.isMobileConnected(context)) {
            net = "data";
        } else {
            net = "";
        }
        return net;
    }

    public boolean hasOffer() {
        return offerEnabled;
    }
}
