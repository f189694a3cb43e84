/*
 * A lazily created single wrapper around the default RealmInstance that saves tracks and albums,
 * looks tracks up by owner, suid and id, and reads albums back as Album models. Each write runs
 * between beginTransaction and commitTransaction. On an exception the error is printed, any open
 * transaction is cancelled and nothing is rethrown. The find lookups likewise print errors and
 * return null.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.payment.Album;

public class DataStore {
    private final RealmInstance db;
    private static DataStore instance;

    private DataStore() {
        db = RealmInstance.getDefault();
    }

    public static DataStore getInstance() {
        if (instance == null) {
            instance = new DataStore();
        }

        return instance;
    }

    public void saveSong(PlayableTrack trackedItem) {
        try {
            // The file path is set to the title followed by the name before saving, so it is
            // stored with the track; for example, title "ab" and name "cd" give "abcd".
            trackedItem.updateFilePath(trackedItem.getTitle() + trackedItem.getName());
            db.beginTransaction();
            db.save(trackedItem);
            db.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            if (db.isInTransaction()) {
                db.cancelTransaction();
            }
        }
    }

    public void saveAlbum(RealmAlbum album) {
        try {
            db.beginTransaction();
            db.save(album);
            db.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            if (db.isInTransaction()) {
                db.cancelTransaction();
            }
        }
    }

    /**
     * A stored track keeps its owner in the title field and its suid in the name field.
     */
    public QueryResults<PlayableTrack> querySongsByOwner(String songOwner) {
        return db.where(PlayableTrack.class).filter("title", songOwner).findAll();
    }

    public PlayableTrack findSongBySuid(String suid) {
        PlayableTrack trackedItem = null;

        try {
            trackedItem = db.where(PlayableTrack.class).equalTo("name", suid).findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return trackedItem;
    }

    public PlayableTrack findSongByIdAndSuid(long id, String suid) {
        PlayableTrack trackedItem = null;

        try {
            // Narrows the tracks matching the id down to those with the given name. It returns the
            // first match, or null when none match or the query throws.
            trackedItem = db.where(PlayableTrack.class).equalTo("id", id).findAll().where().filter("name", suid).findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return trackedItem;
    }

    /**
     * Lets callers change stored objects, for example through ArtBooleanTask, inside one
     * transaction. If the action throws, the transaction is cancelled instead of committed.
     */
    public void runInTransaction(Action action) {
        try {
            db.beginTransaction();
            action.run();
            db.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            if (db.isInTransaction()) {
                db.cancelTransaction();
            }
        }
    }

    public synchronized Album getAlbum(int id) {
        Album album = null;

        try {
            RealmAlbum entry = db.where(RealmAlbum.class).equalTo("id", id).findFirst();
            // The stored long id is narrowed to an int for the Album model. A missing entry yields
            // null.
            album = entry != null ? new Album(entry.getName(), entry.getTrackCount(), entry.getPublishTime(), entry.getImagePath(), entry.getScore(), entry.getLikeCount(), (int) entry.getId(), entry.getSubtitle(), entry.getThumbnail(), entry.getDescription()) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return album;
    }
}
