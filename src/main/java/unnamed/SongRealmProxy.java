/*
 * Maps a Song onto one row of a Realm table, so its getters and setters read and write stored
 * columns instead of Java fields. ColumnInfo holds the column index of each of the 35 fields, and
 * the accessors apply those indices to the row held in proxyState. Static helpers build or fetch
 * the schema and the table, check an existing table against the 35 expected columns, and copy a
 * Song into a realm, either as a new row or onto the row that already holds the same compoundId. A
 * proxy must be bound to a realm, a row and a ColumnInfo from BaseRealm.objectContext before its
 * accessors can work.
 */
package unnamed;

import io.realm.Property;
import io.realm.RealmFieldType;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An instance stands for one stored row. The realmGet$ and realmSet$ methods go to that row rather
 * than to fields of the object. equals and hashCode use the realm path, the table and the row
 * index, not field values, so two proxies obtained separately for the same row compare equal.
 */
public class SongRealmProxy extends Song
    implements RealmObjectProxy, SongRealmProxyInterface {

    /**
     * Holds one long column index per Song field, resolved once against a concrete table, so
     * accessors can index the row directly on each call. The fields follow the order of
     * FIELD_NAMES, the schema list and createTable. A new field needs an index here, a line in the
     * constructor and a line in copyColumnInfoFrom; without them its index stays at the default 0.
     */
    public static final class ColumnInfo extends ColumnInfoBase implements Cloneable {

        /**
         * Index of the primary key column. validateTable runs the primary key and search index
         * checks on the column found under this name.
         */
        public long compoundIdIndex;
        public long idIndex;
        /**
         * The five BOOLEAN columns come next in schema order, from freeToDownload through bought.
         */
        public long freeToDownloadIndex;
        public long freeToListenIndex;
        public long isSamplePlayingIndex;
        public long isAlbumBoughtIndex;
        public long boughtIndex;
        public long nameIndex;
        public long suidIndex;
        public long artistNameIndex;
        public long urlIndex;
        public long imageUrlIndex;
        public long imageBgUrlIndex;
        /**
         * Bound to the stored column "albumID", so the Java name and the column name differ in
         * case; the map key in the constructor uses the column spelling.
         */
        public long albumIdIndex;
        public long albumNameIndex;
        public long durationIndex;
        public long durationFormattedIndex;
        public long pathIndex;
        public long playModeIndex;
        public long downloadPathIndex;
        public long albumPriceIndex;
        public long priceIndex;
        /**
         * Bound to column "genreID". Like albumIdIndex, it is read back through an int cast of the
         * stored long.
         */
        public long genreIdIndex;
        public long genreNameIndex;
        public long publisherIdIndex;
        public long publisherNameIndex;
        /**
         * The stored column is "artists_info"; lookups by name through the indices map must use
         * that spelling, not artistsInfo.
         */
        public long artistsInfoIndex;
        public long bitRateIndex;
        public long trackModelIndex;
        /**
         * Stored as "share_link", the same split between Java and column spelling as
         * artistsInfoIndex.
         */
        public long shareLinkIndex;
        public long publisherSluggedNameEnIndex;
        /**
         * Column "albumSUID", which is distinct from the "suid" column behind suidIndex.
         */
        public long albumSuidIndex;
        public long genreSuidIndex;
        public long genreSlugIndex;
        /**
         * The last of the 35 indices, matching the last column added by createTable.
         */
        public long songOwnerIndex;

        /**
         * Resolves every index with getValidColumnIndex, giving it the path, the table, the class
         * name "Song" and the stored column name, then records the same value under that column
         * name in a map. Each field and its map entry come from one call, so the two agree. If
         * getValidColumnIndex throws, construction stops there and no caller receives a partly
         * filled object.
         */
        ColumnInfo(String path, Table table) {
            // A requested capacity of 35 rounds up to 64 buckets in HashMap. At the default load
            // factor of 0.75 the resize threshold is 48, so the 35 puts below never trigger a
            // rehash.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(35);
            this.compoundIdIndex = getValidColumnIndex(path, table, "Song", "compoundId");
            indicesMap.put("compoundId", this.compoundIdIndex);

            this.idIndex = getValidColumnIndex(path, table, "Song", "id");
            indicesMap.put("id", this.idIndex);

            this.freeToDownloadIndex = getValidColumnIndex(path, table, "Song", "freeToDownload");
            indicesMap.put("freeToDownload", this.freeToDownloadIndex);

            this.freeToListenIndex = getValidColumnIndex(path, table, "Song", "freeToListen");
            indicesMap.put("freeToListen", this.freeToListenIndex);

            this.isSamplePlayingIndex = getValidColumnIndex(path, table, "Song", "isSamplePlaying");
            indicesMap.put("isSamplePlaying", this.isSamplePlayingIndex);

            this.isAlbumBoughtIndex = getValidColumnIndex(path, table, "Song", "isAlbumBought");
            indicesMap.put("isAlbumBought", this.isAlbumBoughtIndex);

            this.boughtIndex = getValidColumnIndex(path, table, "Song", "bought");
            indicesMap.put("bought", this.boughtIndex);

            this.nameIndex = getValidColumnIndex(path, table, "Song", "name");
            indicesMap.put("name", this.nameIndex);

            this.suidIndex = getValidColumnIndex(path, table, "Song", "suid");
            indicesMap.put("suid", this.suidIndex);

            this.artistNameIndex = getValidColumnIndex(path, table, "Song", "artistName");
            indicesMap.put("artistName", this.artistNameIndex);

            this.urlIndex = getValidColumnIndex(path, table, "Song", "url");
            indicesMap.put("url", this.urlIndex);

            this.imageUrlIndex = getValidColumnIndex(path, table, "Song", "imageUrl");
            indicesMap.put("imageUrl", this.imageUrlIndex);

            this.imageBgUrlIndex = getValidColumnIndex(path, table, "Song", "imageBgUrl");
            indicesMap.put("imageBgUrl", this.imageBgUrlIndex);

            // The column name "albumID" is stored in albumIdIndex, and the same spelling becomes
            // the map key, so name lookups must use "albumID".
            this.albumIdIndex = getValidColumnIndex(path, table, "Song", "albumID");
            indicesMap.put("albumID", this.albumIdIndex);

            this.albumNameIndex = getValidColumnIndex(path, table, "Song", "albumName");
            indicesMap.put("albumName", this.albumNameIndex);

            this.durationIndex = getValidColumnIndex(path, table, "Song", "duration");
            indicesMap.put("duration", this.durationIndex);

            this.durationFormattedIndex = getValidColumnIndex(path, table, "Song", "durationFormatted");
            indicesMap.put("durationFormatted", this.durationFormattedIndex);

            this.pathIndex = getValidColumnIndex(path, table, "Song", "path");
            indicesMap.put("path", this.pathIndex);

            this.playModeIndex = getValidColumnIndex(path, table, "Song", "playMode");
            indicesMap.put("playMode", this.playModeIndex);

            this.downloadPathIndex = getValidColumnIndex(path, table, "Song", "downloadPath");
            indicesMap.put("downloadPath", this.downloadPathIndex);

            this.albumPriceIndex = getValidColumnIndex(path, table, "Song", "albumPrice");
            indicesMap.put("albumPrice", this.albumPriceIndex);

            this.priceIndex = getValidColumnIndex(path, table, "Song", "price");
            indicesMap.put("price", this.priceIndex);

            this.genreIdIndex = getValidColumnIndex(path, table, "Song", "genreID");
            indicesMap.put("genreID", this.genreIdIndex);

            this.genreNameIndex = getValidColumnIndex(path, table, "Song", "genreName");
            indicesMap.put("genreName", this.genreNameIndex);

            this.publisherIdIndex = getValidColumnIndex(path, table, "Song", "publisherID");
            indicesMap.put("publisherID", this.publisherIdIndex);

            this.publisherNameIndex = getValidColumnIndex(path, table, "Song", "publisherName");
            indicesMap.put("publisherName", this.publisherNameIndex);

            // Map key "artists_info" points at artistsInfoIndex; the Java-style name is not in the
            // map.
            this.artistsInfoIndex = getValidColumnIndex(path, table, "Song", "artists_info");
            indicesMap.put("artists_info", this.artistsInfoIndex);

            this.bitRateIndex = getValidColumnIndex(path, table, "Song", "bitRate");
            indicesMap.put("bitRate", this.bitRateIndex);

            this.trackModelIndex = getValidColumnIndex(path, table, "Song", "trackModel");
            indicesMap.put("trackModel", this.trackModelIndex);

            this.shareLinkIndex = getValidColumnIndex(path, table, "Song", "share_link");
            indicesMap.put("share_link", this.shareLinkIndex);

            this.publisherSluggedNameEnIndex = getValidColumnIndex(path, table, "Song", "publisher_slugged_name_en");
            indicesMap.put("publisher_slugged_name_en", this.publisherSluggedNameEnIndex);

            this.albumSuidIndex = getValidColumnIndex(path, table, "Song", "albumSUID");
            indicesMap.put("albumSUID", this.albumSuidIndex);

            this.genreSuidIndex = getValidColumnIndex(path, table, "Song", "genreSUID");
            indicesMap.put("genreSUID", this.genreSuidIndex);

            this.genreSlugIndex = getValidColumnIndex(path, table, "Song", "genreSlug");
            indicesMap.put("genreSlug", this.genreSlugIndex);

            this.songOwnerIndex = getValidColumnIndex(path, table, "Song", "songOwner");
            indicesMap.put("songOwner", this.songOwnerIndex);

            // The map is handed to the base class only after all 35 entries are in, so readers
            // through getIndicesMap see the full name-to-index mapping.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this instance's 35 indices with those of another ColumnInfo. It changes this
         * object instead of returning a new one, so anyone already holding this instance sees the
         * new indices. The cast throws ClassCastException if other is a different ColumnInfoBase
         * subtype.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfoBase other) {
            final ColumnInfo otherInfo = (ColumnInfo) other;
            // Fields are copied one by one in declaration order; a field left out here would keep
            // its old index after a refresh.
            this.compoundIdIndex = otherInfo.compoundIdIndex;
            this.idIndex = otherInfo.idIndex;
            this.freeToDownloadIndex = otherInfo.freeToDownloadIndex;
            this.freeToListenIndex = otherInfo.freeToListenIndex;
            this.isSamplePlayingIndex = otherInfo.isSamplePlayingIndex;
            this.isAlbumBoughtIndex = otherInfo.isAlbumBoughtIndex;
            this.boughtIndex = otherInfo.boughtIndex;
            this.nameIndex = otherInfo.nameIndex;
            this.suidIndex = otherInfo.suidIndex;
            this.artistNameIndex = otherInfo.artistNameIndex;
            this.urlIndex = otherInfo.urlIndex;
            this.imageUrlIndex = otherInfo.imageUrlIndex;
            this.imageBgUrlIndex = otherInfo.imageBgUrlIndex;
            this.albumIdIndex = otherInfo.albumIdIndex;
            this.albumNameIndex = otherInfo.albumNameIndex;
            this.durationIndex = otherInfo.durationIndex;
            this.durationFormattedIndex = otherInfo.durationFormattedIndex;
            this.pathIndex = otherInfo.pathIndex;
            this.playModeIndex = otherInfo.playModeIndex;
            this.downloadPathIndex = otherInfo.downloadPathIndex;
            this.albumPriceIndex = otherInfo.albumPriceIndex;
            this.priceIndex = otherInfo.priceIndex;
            this.genreIdIndex = otherInfo.genreIdIndex;
            this.genreNameIndex = otherInfo.genreNameIndex;
            this.publisherIdIndex = otherInfo.publisherIdIndex;
            this.publisherNameIndex = otherInfo.publisherNameIndex;
            this.artistsInfoIndex = otherInfo.artistsInfoIndex;
            this.bitRateIndex = otherInfo.bitRateIndex;
            this.trackModelIndex = otherInfo.trackModelIndex;
            this.shareLinkIndex = otherInfo.shareLinkIndex;
            this.publisherSluggedNameEnIndex = otherInfo.publisherSluggedNameEnIndex;
            this.albumSuidIndex = otherInfo.albumSuidIndex;
            this.genreSuidIndex = otherInfo.genreSuidIndex;
            this.genreSlugIndex = otherInfo.genreSlugIndex;
            this.songOwnerIndex = otherInfo.songOwnerIndex;

            // The map comes from the other instance through getIndicesMap, so name lookups match
            // the fields just copied. Whether the map object is shared or duplicated depends on
            // those base-class methods.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * copy and clone both go through copyColumnInfo, so the two ways of duplicating give the
         * same kind of result.
         */
        @Override
        public ColumnInfoBase copy() {
            return copyColumnInfo();
        }

        /**
         * Declares CloneNotSupportedException as Object.clone does, but the body raises nothing of
         * its own; it returns the ColumnInfo typed as Object.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return copyColumnInfo();
        }

        public final ColumnInfo copyColumnInfo() {
            // The base copy is typed as ColumnInfoBase. The cast narrows it for callers that need
            // the typed index fields and throws ClassCastException if the base returns another
            // subtype.
            return (ColumnInfo) super.copy();
        }

    }
    /**
     * Set by injectObjectContext from the object context. Accessors read their indices from it, so
     * it must be set before the first realmGet$ or realmSet$ call.
     */
    private ColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the default-value flag and the excluded fields for this proxy. It
     * stays null until injectObjectContext runs, which is why each accessor checks it first.
     */
    private ProxyState<Song> proxyState;

    /**
     * The 35 stored column names in the same order as ColumnInfo's fields and the table columns.
     * They are wrapped read-only, so add or remove on the list throws
     * UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The entries are column spellings such as "albumID" and "artists_info", not Java accessor
        // names.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("compoundId");
        fieldNames.add("id");
        fieldNames.add("freeToDownload");
        fieldNames.add("freeToListen");
        fieldNames.add("isSamplePlaying");
        fieldNames.add("isAlbumBought");
        fieldNames.add("bought");
        fieldNames.add("name");
        fieldNames.add("suid");
        fieldNames.add("artistName");
        fieldNames.add("url");
        fieldNames.add("imageUrl");
        fieldNames.add("imageBgUrl");
        fieldNames.add("albumID");
        fieldNames.add("albumName");
        fieldNames.add("duration");
        fieldNames.add("durationFormatted");
        fieldNames.add("path");
        fieldNames.add("playMode");
        fieldNames.add("downloadPath");
        fieldNames.add("albumPrice");
        fieldNames.add("price");
        fieldNames.add("genreID");
        fieldNames.add("genreName");
        fieldNames.add("publisherID");
        fieldNames.add("publisherName");
        fieldNames.add("artists_info");
        fieldNames.add("bitRate");
        fieldNames.add("trackModel");
        fieldNames.add("share_link");
        fieldNames.add("publisher_slugged_name_en");
        fieldNames.add("albumSUID");
        fieldNames.add("genreSUID");
        fieldNames.add("genreSlug");
        fieldNames.add("songOwner");
        // Wrapping happens after the last add, and the mutable list is not reachable afterwards.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState has no initializer, so Java keeps any value set by a setter that Song's
     * constructor calls before this body runs. The null check keeps that binding instead of
     * building a second one. Between binding and setConstructionFinished, setters take their
     * under-construction branch.
     */
    public SongRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // After this call, setters write straight to the row and the compoundId setter starts
        // throwing.
        proxyState.setConstructionFinished();
    }

    // Binds this proxy to the realm, row and column info of the current thread's object context.
    private void injectObjectContext() {
        // The context is read, not consumed. copyOrUpdate fills it just before constructing a
        // proxy and clears it afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds Song's ColumnInfo, as copyOrUpdate sets it through
        // realm.schema.getColumnInfo(Song.class); any other type throws ClassCastException.
        this.columnInfo = (ColumnInfo) context.getColumnInfo();
        // A new ProxyState is built on every run, so running this twice would drop the earlier row
        // binding; the null checks around each call prevent that.
        this.proxyState = new ProxyState<Song>(Song.class, this);
        // The accessors need the realm for checkIfValid and the row for every read and write, so
        // both are set before the method returns.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag alone decides, in each setter's construction branch, whether the value is
        // stored or dropped. copyOrUpdate passes false for it.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key as a string straight from the row. checkIfValid runs before the read,
     * so an invalid realm is reported before the row is touched.
     */
    @Override
    public String realmGet$compoundId() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.compoundIdIndex);
    }

    /**
     * During construction the argument is ignored completely, whatever the default-value flag
     * says, because the key is fixed when the row is created. copy hands the key to
     * realm.createObject for this reason.
     */
    @Override
    public void realmSet$compoundId(String value) {
        if (proxyState == null)  {
            injectObjectContext();
        }

        // Primary key fields cannot be changed.
        if (!proxyState.isUnderConstruction()) {
            // Validity is checked before the throw, so on an invalid realm that error comes out
            // instead of the RealmException.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'compoundId' cannot be changed after object was created.");
        }
    }

    /**
     * The only getter that returns long with no cast; the other INTEGER fields narrow to int.
     */
    @Override
    public long realmGet$id() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // Reads the column at idIndex, which ColumnInfo found by the name "id".
        return proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Follows the same pattern as the other primitive setters: bind if needed, then either a
     * construction-time write gated by the default-value flag or a checked write through Row.set.
     */
    @Override
    public void realmSet$id(long value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // isUnderConstruction stays true from binding until the constructor calls
        // setConstructionFinished.
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                // Writes through the row's table at the row's index instead of through Row.set.
                // Every construction-branch write in this class takes this route.
                row.getTable().a(columnInfo.idIndex, row.getIndex(), value, true);
            }

        } else {
            // Outside construction, each write is preceded by checkIfValid, as in the getters.
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().set(columnInfo.idIndex, value);
        }
    }

    /**
     * validateTable rejects a table whose check says this column supports null, as its message
     * states, so the primitive boolean return has no null case.
     */
    @Override
    public boolean realmGet$freeToDownload() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.freeToDownloadIndex);
    }

    /**
     * With the default-value flag false, as copyOrUpdate sets it, a call during construction
     * leaves the stored value unchanged.
     */
    @Override
    public void realmSet$freeToDownload(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                // The boolean is written as given; nothing is converted, unlike the int setters,
                // where Java widens the value.
                row.getTable().a(columnInfo.freeToDownloadIndex, row.getIndex(), value, true);
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().set(columnInfo.freeToDownloadIndex, value);
        }
    }

    /**
     * Same read path as freeToDownload on its own index; if two index fields were swapped, each
     * getter would read the other column without any error.
     */
    @Override
    public boolean realmGet$freeToListen() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.freeToListenIndex);
    }

    /**
     * Under construction with defaults refused, the value is dropped without error, and nothing
     * the method returns shows whether it was stored.
     */
    @Override
    public void realmSet$freeToListen(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().a(columnInfo.freeToListenIndex, row.getIndex(), value, true);
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().set(columnInfo.freeToListenIndex, value);
        }
    }

    /**
     * The value lives in the row, so every proxy bound to that row reads the same value.
     */
    @Override
    public boolean realmGet$isSamplePlaying() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isSamplePlayingIndex);
    }

    /**
     * A write outside construction is seen at once by other proxies on the same row, since none of
     * them keeps a copy.
     */
    @Override
    public void realmSet$isSamplePlaying(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().a(columnInfo.isSamplePlayingIndex, row.getIndex(), value, true);
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().set(columnInfo.isSamplePlayingIndex, value);
        }
    }

    /**
     * As in the other getters, checkIfValid runs before the read.
     */
    @Override
    public boolean realmGet$isAlbumBought() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isAlbumBoughtIndex);
    }

    /**
     * Binding happens on first use if the constructor has not already bound this proxy.
     */
    @Override
    public void realmSet$isAlbumBought(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().a(columnInfo.isAlbumBoughtIndex, row.getIndex(), value, true);
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().set(columnInfo.isAlbumBoughtIndex, value);
        }
    }

    /**
     * Reads boughtIndex, a column that validateTable confirmed is BOOLEAN.
     */
    @Override
    public boolean realmGet$bought() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.boughtIndex);
    }

    /**
     * During construction only the default-value flag decides whether this value is written.
     */
    @Override
    public void realmSet$bought(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().a(columnInfo.boughtIndex, row.getIndex(), value, true);
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().set(columnInfo.boughtIndex, value);
        }
    }

    /**
     * May return null: name is a STRING column that validateTable requires to pass its null check.
     */
    @Override
    public String realmGet$name() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Null goes to separate null writes: during construction a table call with no value argument,
     * afterwards Row.setNull. Non-null strings use the value forms.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    // This overload takes no value; it is the construction-time counterpart of
                    // setNull below.
                    row.getTable().a(columnInfo.nameIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(columnInfo.nameIndex, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // A null value is sent to setNull instead of being passed to set.
                proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            } else {
                proxyState.getRow$realm().set(columnInfo.nameIndex, value);
            }
        }
    }

    /**
     * A plain string read with no trimming or defaulting in this method.
     */
    @Override
    public String realmGet$suid() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.suidIndex);
    }

    /**
     * Uses the same null routing as the name setter.
     */
    @Override
    public void realmSet$suid(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().a(columnInfo.suidIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(columnInfo.suidIndex, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.suidIndex);
            } else {
                proxyState.getRow$realm().set(columnInfo.suidIndex, value);
            }
        }
    }

    /**
     * The result is whatever the row holds at the moment of the call; the proxy caches nothing.
     */
    @Override
    public String realmGet$artistName() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.artistNameIndex);
    }

    /**
     * Outside construction, validity is checked once, before the null test, so it covers both the
     * null and the value write.
     */
    @Override
    public void realmSet$artistName(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().a(columnInfo.artistNameIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(columnInfo.artistNameIndex, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.artistNameIndex);
            } else {
                proxyState.getRow$realm().set(columnInfo.artistNameIndex, value);
            }
        }
    }

    /**
     * A plain string column; this class applies no format check to it.
     */
    @Override
    public String realmGet$url() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.urlIndex);
    }

    /**
     * Null here becomes a stored null through setNull; it is not turned into an empty string.
     */
    @Override
    public void realmSet$url(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().a(columnInfo.urlIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(columnInfo.urlIndex, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.urlIndex);
            } else {
                proxyState.getRow$realm().set(columnInfo.urlIndex, value);
            }
        }
    }

    /**
     * Reads imageUrlIndex, which points at a different stored column from imageBgUrlIndex.
     */
    @Override
    public String realmGet$imageUrl() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.imageUrlIndex);
    }

    /**
     * When defaults are refused during construction, nothing is written, null or not.
     */
    @Override
    public void realmSet$imageUrl(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().a(columnInfo.imageUrlIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(columnInfo.imageUrlIndex, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.imageUrlIndex);
            } else {
                proxyState.getRow$realm().set(columnInfo.imageUrlIndex, value);
            }
        }
    }

    /**
     * Same read path as imageUrl, on its own index.
     */
    @Override
    public String realmGet$imageBgUrl() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.imageBgUrlIndex);
    }

    /**
     * Null and non-null values take separate calls in both branches, four write paths in all.
     */
    @Override
    public void realmSet$imageBgUrl(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().a(columnInfo.imageBgUrlIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(columnInfo.imageBgUrlIndex, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.imageBgUrlIndex);
            } else {
                proxyState.getRow$realm().set(columnInfo.imageBgUrlIndex, value);
            }
        }
    }

    /**
     * The (int) cast keeps the low 32 bits of the stored long: 4294967301 (2^32 + 5) reads back as
     * 5, and 2147483648 as -2147483648. Values written through the int setter fit in that range
     * and read back unchanged.
     */
    @Override
    public int realmGet$albumId() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.albumIdIndex);
    }

    /**
     * Java widens the int argument to long when it is passed on, and the getter's cast narrows it
     * again, so any int written here comes back equal.
     */
    @Override
    public void realmSet$albumId(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                // The construction-time write receives the widened value.
                row.getTable().a(columnInfo.albumIdIndex, row.getIndex(), value, true);
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().set(columnInfo.albumIdIndex, value);
        }
    }

    /**
     * Column "albumName", a string column that validateTable requires to pass its null check.
     */
    @Override
    public String realmGet$albumName() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.albumNameIndex);
    }

    /**
     * Same null routing as the other string setters.
     */
    @Override
    public void realmSet$albumName(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().a(columnInfo.albumNameIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(columnInfo.albumNameIndex, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.albumNameIndex);
            } else {
                proxyState.getRow$realm().set(columnInfo.albumNameIndex, value);
            }
        }
    }

    /**
     * Narrowed like albumId: a stored 3000000000 would read back as 3000000000 - 4294967296 =
     * -1294967296.
     */
    @Override
    public int realmGet$duration() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.durationIndex);
    }

    /**
     * No range check is done, so negative values are stored as given.
     */
    @Override
    public void realmSet$duration(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().a(columnInfo.durationIndex, row.getIndex(), value, true);
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().set(columnInfo.durationIndex, value);
        }
    }

    /**
     * Stored apart from duration; nothing in this class keeps the two in step.
     */
    @Override
    public String realmGet$durationFormatted() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.durationFormattedIndex);
    }

    /**
     * Writing this column leaves duration untouched, and the other way round.
     */
    @Override
    public void realmSet$durationFormatted(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().a(columnInfo.durationFormattedIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(columnInfo.durationFormattedIndex, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.durationFormattedIndex);
            } else {
                proxyState.getRow$realm().set(columnInfo.durationFormattedIndex, value);
            }
        }
    }

    /**
     * A string column read like the others, through pathIndex.
     */
    @Override
    public String realmGet$path() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pathIndex);
    }

    /**
     * Same null routing as the name setter.
     */
    @Override
    public void realmSet$path(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().a(columnInfo.pathIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(columnInfo.pathIndex, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.pathIndex);
            } else {
                proxyState.getRow$realm().set(columnInfo.pathIndex, value);
            }
        }
    }

    /**
     * Returned as the narrowed int; this class checks no set of allowed values.
     */
    @Override
    public int realmGet$playMode() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.playModeIndex);
    }

    /**
     * Any int is accepted and stored.
     */
    @Override
    public void realmSet$playMode(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().a(columnInfo.playModeIndex, row.getIndex(), value, true);
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().set(columnInfo.playModeIndex, value);
        }
    }

    /**
     * A separate column from path, so the two can hold different values.
     */
    @Override
    public String realmGet$downloadPath() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.downloadPathIndex);
    }

    /**
     * A null here stores null in downloadPath only; path is unaffected.
     */
    @Override
    public void realmSet$downloadPath(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().a(columnInfo.downloadPathIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(columnInfo.downloadPathIndex, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.downloadPathIndex);
            } else {
                proxyState.getRow$realm().set(columnInfo.downloadPathIndex, value);
            }
        }
    }

    /**
     * INTEGER column narrowed to int, like price.
     */
    @Override
    public int realmGet$albumPrice() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.albumPriceIndex);
    }

    /**
     * The int is widened to long on the way into the row.
     */
    @Override
    public void realmSet$albumPrice(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().a(columnInfo.albumPriceIndex, row.getIndex(), value, true);
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().set(columnInfo.albumPriceIndex, value);
        }
    }

    /**
     * Kept apart from albumPrice, each on its own index.
     */
    @Override
    public int realmGet$price() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.priceIndex);
    }

    /**
     * Same gated construction write and checked direct write as the other int setters.
     */
    @Override
    public void realmSet$price(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().a(columnInfo.priceIndex, row.getIndex(), value, true);
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().set(columnInfo.priceIndex, value);
        }
    }

    /**
     * Reads column "genreID" through genreIdIndex.
     */
    @Override
    public int realmGet$genreId() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.genreIdIndex);
    }

    /**
     * Writes column "genreID"; the name differs from the accessor only in case.
     */
    @Override
    public void realmSet$genreId(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().a(columnInfo.genreIdIndex, row.getIndex(), value, true);
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().set(columnInfo.genreIdIndex, value);
        }
    }

    /**
     * String read through genreNameIndex; null is possible, as for the other string columns.
     */
    @Override
    public String realmGet$genreName() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.genreNameIndex);
    }

    /**
     * Null routing as in the other string setters.
     */
    @Override
    public void realmSet$genreName(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().a(columnInfo.genreNameIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(columnInfo.genreNameIndex, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.genreNameIndex);
            } else {
                proxyState.getRow$realm().set(columnInfo.genreNameIndex, value);
            }
        }
    }

    /**
     * Column "publisherID", narrowed to int on read.
     */
    @Override
    public int realmGet$publisherId() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.publisherIdIndex);
    }

    /**
     * The widened value goes to column "publisherID".
     */
    @Override
    public void realmSet$publisherId(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().a(columnInfo.publisherIdIndex, row.getIndex(), value, true);
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().set(columnInfo.publisherIdIndex, value);
        }
    }

    /**
     * String read through publisherNameIndex.
     */
    @Override
    public String realmGet$publisherName() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.publisherNameIndex);
    }

    /**
     * Null routing as in the other string setters.
     */
    @Override
    public void realmSet$publisherName(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().a(columnInfo.publisherNameIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(columnInfo.publisherNameIndex, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.publisherNameIndex);
            } else {
                proxyState.getRow$realm().set(columnInfo.publisherNameIndex, value);
            }
        }
    }

    /**
     * Reads column "artists_info" as a single string; this class gives it no further structure.
     */
    @Override
    public String realmGet$artistsInfo() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.artistsInfoIndex);
    }

    /**
     * Writes column "artists_info"; a null here becomes a stored null.
     */
    @Override
    public void realmSet$artistsInfo(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().a(columnInfo.artistsInfoIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(columnInfo.artistsInfoIndex, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.artistsInfoIndex);
            } else {
                proxyState.getRow$realm().set(columnInfo.artistsInfoIndex, value);
            }
        }
    }

    /**
     * INTEGER column narrowed to int, like the others of that type.
     */
    @Override
    public int realmGet$bitRate() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.bitRateIndex);
    }

    /**
     * Any int is stored as its widened long.
     */
    @Override
    public void realmSet$bitRate(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().a(columnInfo.bitRateIndex, row.getIndex(), value, true);
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().set(columnInfo.bitRateIndex, value);
        }
    }

    /**
     * A string column read through trackModelIndex.
     */
    @Override
    public String realmGet$trackModel() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.trackModelIndex);
    }

    /**
     * Null routing as in the other string setters.
     */
    @Override
    public void realmSet$trackModel(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().a(columnInfo.trackModelIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(columnInfo.trackModelIndex, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.trackModelIndex);
            } else {
                proxyState.getRow$realm().set(columnInfo.trackModelIndex, value);
            }
        }
    }

    /**
     * Reads column "share_link".
     */
    @Override
    public String realmGet$shareLink() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.shareLinkIndex);
    }

    /**
     * Writes column "share_link", with the same null routing as the other strings.
     */
    @Override
    public void realmSet$shareLink(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().a(columnInfo.shareLinkIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(columnInfo.shareLinkIndex, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.shareLinkIndex);
            } else {
                proxyState.getRow$realm().set(columnInfo.shareLinkIndex, value);
            }
        }
    }

    /**
     * Reads column "publisher_slugged_name_en" through publisherSluggedNameEnIndex.
     */
    @Override
    public String realmGet$publisherSluggedNameEn() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.publisherSluggedNameEnIndex);
    }

    /**
     * Writes column "publisher_slugged_name_en"; a null is stored as null.
     */
    @Override
    public void realmSet$publisherSluggedNameEn(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().a(columnInfo.publisherSluggedNameEnIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(columnInfo.publisherSluggedNameEnIndex, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.publisherSluggedNameEnIndex);
            } else {
                proxyState.getRow$realm().set(columnInfo.publisherSluggedNameEnIndex, value);
            }
        }
    }

    /**
     * Reads column "albumSUID", a different column from the one behind the suid getter.
     */
    @Override
    public String realmGet$albumSuid() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.albumSuidIndex);
    }

    /**
     * Writes "albumSUID" only; suid is untouched.
     */
    @Override
    public void realmSet$albumSuid(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().a(columnInfo.albumSuidIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(columnInfo.albumSuidIndex, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.albumSuidIndex);
            } else {
                proxyState.getRow$realm().set(columnInfo.albumSuidIndex, value);
            }
        }
    }

    /**
     * Reads column "genreSUID".
     */
    @Override
    public String realmGet$genreSuid() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.genreSuidIndex);
    }

    /**
     * Writes column "genreSUID" with the usual null routing.
     */
    @Override
    public void realmSet$genreSuid(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().a(columnInfo.genreSuidIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(columnInfo.genreSuidIndex, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.genreSuidIndex);
            } else {
                proxyState.getRow$realm().set(columnInfo.genreSuidIndex, value);
            }
        }
    }

    /**
     * String read through genreSlugIndex.
     */
    @Override
    public String realmGet$genreSlug() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.genreSlugIndex);
    }

    /**
     * Null routing as in the other string setters.
     */
    @Override
    public void realmSet$genreSlug(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().a(columnInfo.genreSlugIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(columnInfo.genreSlugIndex, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.genreSlugIndex);
            } else {
                proxyState.getRow$realm().set(columnInfo.genreSlugIndex, value);
            }
        }
    }

    /**
     * The last of the 35 columns; its index is the final one set in the ColumnInfo constructor.
     */
    @Override
    public String realmGet$songOwner() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.songOwnerIndex);
    }

    /**
     * The last setter copied by copy and update, which both end on this field.
     */
    @Override
    public void realmSet$songOwner(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction, write only if default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().a(columnInfo.songOwnerIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(columnInfo.songOwnerIndex, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.songOwnerIndex);
            } else {
                proxyState.getRow$realm().set(columnInfo.songOwnerIndex, value);
            }
        }
    }

    /**
     * Returns the RealmObjectSchema for "Song". It builds one with 35 properties when the negated
     * check on realmSchema holds, and fetches the existing one otherwise. Names and order match
     * FIELD_NAMES and createTable. Three flag patterns appear: compoundId takes Property.a and
     * Property.c with !Property.b; the INTEGER and BOOLEAN properties take !Property.a,
     * !Property.c and Property.b; the other STRING properties negate all three.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.c("Song")) {
            realmObjectSchema = realmSchema.b("Song");
            // compoundId is the one property whose flags differ from all the rest. Changing the
            // key field means changing this line together with the primary-key checks in
            // validateTable.
            realmObjectSchema.a(new Property("compoundId", RealmFieldType.STRING, Property.a, Property.c, !Property.b));
            realmObjectSchema.a(new Property("id", RealmFieldType.INTEGER, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("freeToDownload", RealmFieldType.BOOLEAN, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("freeToListen", RealmFieldType.BOOLEAN, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("isSamplePlaying", RealmFieldType.BOOLEAN, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("isAlbumBought", RealmFieldType.BOOLEAN, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("bought", RealmFieldType.BOOLEAN, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("name", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("suid", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("artistName", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("url", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("imageUrl", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("imageBgUrl", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("albumID", RealmFieldType.INTEGER, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("albumName", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("duration", RealmFieldType.INTEGER, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("durationFormatted", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("path", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("playMode", RealmFieldType.INTEGER, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("downloadPath", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("albumPrice", RealmFieldType.INTEGER, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("price", RealmFieldType.INTEGER, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("genreID", RealmFieldType.INTEGER, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("genreName", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("publisherID", RealmFieldType.INTEGER, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("publisherName", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("artists_info", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("bitRate", RealmFieldType.INTEGER, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("trackModel", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("share_link", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("publisher_slugged_name_en", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("albumSUID", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("genreSUID", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("genreSlug", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("songOwner", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
        } else {
            // On this branch nothing is added or compared, so a schema whose properties differ
            // from the list above comes back as it is.
            realmObjectSchema = realmSchema.a("Song");
        }
        return realmObjectSchema;
    }

    /**
     * Returns the "class_Song" table. When the negated check on sharedRealm holds, it first adds
     * the 35 columns and then makes two calls on the compoundId column. Each column's boolean
     * argument matches how validateTable treats it: true for every STRING column, where
     * validateTable throws on a false null-check result, and false for every INTEGER and BOOLEAN
     * column, where it throws on a true result.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        Table table;
        if (!sharedRealm.a("class_Song")) {
            table = sharedRealm.b("class_Song");
            // Order here sets column positions in a new table. ColumnInfo passes names to
            // getValidColumnIndex instead of assuming positions, and FIELD_NAMES and the schema
            // list follow this same order.
            table.a(RealmFieldType.STRING, "compoundId", true);
            table.a(RealmFieldType.INTEGER, "id", false);
            table.a(RealmFieldType.BOOLEAN, "freeToDownload", false);
            table.a(RealmFieldType.BOOLEAN, "freeToListen", false);
            table.a(RealmFieldType.BOOLEAN, "isSamplePlaying", false);
            table.a(RealmFieldType.BOOLEAN, "isAlbumBought", false);
            table.a(RealmFieldType.BOOLEAN, "bought", false);
            table.a(RealmFieldType.STRING, "name", true);
            table.a(RealmFieldType.STRING, "suid", true);
            table.a(RealmFieldType.STRING, "artistName", true);
            table.a(RealmFieldType.STRING, "url", true);
            table.a(RealmFieldType.STRING, "imageUrl", true);
            table.a(RealmFieldType.STRING, "imageBgUrl", true);
            table.a(RealmFieldType.INTEGER, "albumID", false);
            table.a(RealmFieldType.STRING, "albumName", true);
            table.a(RealmFieldType.INTEGER, "duration", false);
            table.a(RealmFieldType.STRING, "durationFormatted", true);
            table.a(RealmFieldType.STRING, "path", true);
            table.a(RealmFieldType.INTEGER, "playMode", false);
            table.a(RealmFieldType.STRING, "downloadPath", true);
            table.a(RealmFieldType.INTEGER, "albumPrice", false);
            table.a(RealmFieldType.INTEGER, "price", false);
            table.a(RealmFieldType.INTEGER, "genreID", false);
            table.a(RealmFieldType.STRING, "genreName", true);
            table.a(RealmFieldType.INTEGER, "publisherID", false);
            table.a(RealmFieldType.STRING, "publisherName", true);
            table.a(RealmFieldType.STRING, "artists_info", true);
            table.a(RealmFieldType.INTEGER, "bitRate", false);
            table.a(RealmFieldType.STRING, "trackModel", true);
            table.a(RealmFieldType.STRING, "share_link", true);
            table.a(RealmFieldType.STRING, "publisher_slugged_name_en", true);
            table.a(RealmFieldType.STRING, "albumSUID", true);
            table.a(RealmFieldType.STRING, "genreSUID", true);
            table.a(RealmFieldType.STRING, "genreSlug", true);
            table.a(RealmFieldType.STRING, "songOwner", true);
            // Both trailing calls find compoundId by name, so they must come after the columns are
            // added. validateTable later requires the primary key and search index conditions on
            // this column, as its messages say.
            table.h(table.a("compoundId"));
            table.b("compoundId");
        } else {
            // Same call as the creation branch but with no columns added, so an existing table is
            // returned whatever it holds; validateTable is where its columns are checked.
            table = sharedRealm.b("class_Song");
        }
        return table;
    }

    /**
     * Checks that an existing "class_Song" table matches the 35 fields and returns a ColumnInfo
     * bound to it. The first mismatch throws RealmMigrationNeededException, built from
     * sharedRealm.i() and a message, so a call reports only one problem. Fields are checked in
     * schema order: presence by name, stored type, then a null-related check on the column index.
     */
    public static ColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_Song")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "The 'Song' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_Song");
        // A count below 35 is fatal. Above 35 depends on allowExtraColumns: with 36 columns and
        // the flag set, RealmLog.b receives the message and the count and validation goes on;
        // without the flag, 36 throws. Exactly 35 skips both.
        final long columnCount = table.b();
        if (columnCount != 35) {
            if (columnCount < 35) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is less than expected - expected 35 but was " + columnCount);
            }
            // Only the more-than-expected case reaches this flag; fewer columns have already
            // thrown.
            if (allowExtraColumns) {
                RealmLog.b("Field count is more than expected - expected 35 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is more than expected - expected 35 but was " + columnCount);
            }
        }
        // Every column is mapped by name to its type.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // With extra columns allowed, a Song column is found wherever it sits in the table.
        for (long i = 0; i < columnCount; i++) {
            // For each position i, b(i) gives the key and c(i) the value. If two columns had the
            // same key, the later put would replace the earlier one.
            columnTypes.put(table.b(i), table.c(i));
        }

        // Built after the count check, so its name lookups run on a table known to have at least
        // 35 columns. Its indices feed the per-field checks below.
        final ColumnInfo columnInfo = new ColumnInfo(sharedRealm.i(), table);

        // Presence is tested before type. get returns null for an absent key, and null != STRING
        // would give a misleading type message.
        if (!columnTypes.containsKey("compoundId")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'compoundId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Comparing enum constants with != is exact; any other stored type fails here.
        if (columnTypes.get("compoundId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'compoundId' in existing Realm file.");
        }
        // For compoundId, as for every STRING column below, a false result throws; this message
        // names the primary key.
        if (!table.a(columnInfo.compoundIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "@PrimaryKey field 'compoundId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // Compares table.c() with the position of "compoundId"; per the message, a mismatch means
        // the primary key is not defined on this column. copyOrUpdate also uses table.c() as the
        // key column for lookups.
        if (table.c() != table.a("compoundId")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Primary key not defined for field 'compoundId' in existing Realm file. Add @PrimaryKey.");
        }
        // The last compoundId check, made on the same position lookup as the one above.
        if (!table.i(table.a("compoundId"))) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Index not defined for field 'compoundId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // id is checked as INTEGER, and its message names the Java type long, while the other
        // integer fields say int; all of them use the INTEGER column type.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // For INTEGER and BOOLEAN columns the throw comes on a true result, the reverse of the
        // STRING columns, matching the false flag createTable passes for them.
        if (table.a(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using RealmObjectSchema.setNullable().");
        }
        // The five BOOLEAN columns follow in schema order, each with the same three checks.
        if (!columnTypes.containsKey("freeToDownload")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'freeToDownload' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("freeToDownload") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'boolean' for field 'freeToDownload' in existing Realm file.");
        }
        if (table.a(columnInfo.freeToDownloadIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'freeToDownload' does support null values in the existing Realm file. Use corresponding boxed type for field 'freeToDownload' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("freeToListen")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'freeToListen' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("freeToListen") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'boolean' for field 'freeToListen' in existing Realm file.");
        }
        if (table.a(columnInfo.freeToListenIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'freeToListen' does support null values in the existing Realm file. Use corresponding boxed type for field 'freeToListen' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isSamplePlaying")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'isSamplePlaying' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isSamplePlaying") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'boolean' for field 'isSamplePlaying' in existing Realm file.");
        }
        if (table.a(columnInfo.isSamplePlayingIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'isSamplePlaying' does support null values in the existing Realm file. Use corresponding boxed type for field 'isSamplePlaying' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isAlbumBought")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'isAlbumBought' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isAlbumBought") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'boolean' for field 'isAlbumBought' in existing Realm file.");
        }
        if (table.a(columnInfo.isAlbumBoughtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'isAlbumBought' does support null values in the existing Realm file. Use corresponding boxed type for field 'isAlbumBought' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("bought")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'bought' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bought") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'boolean' for field 'bought' in existing Realm file.");
        }
        if (table.a(columnInfo.boughtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'bought' does support null values in the existing Realm file. Use corresponding boxed type for field 'bought' or migrate using RealmObjectSchema.setNullable().");
        }
        // From here the STRING columns throw on a false result, and the message asks to mark the
        // field @Required or make it nullable.
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.a(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("suid")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'suid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("suid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'suid' in existing Realm file.");
        }
        if (!table.a(columnInfo.suidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'suid' is required. Either set @Required to field 'suid' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("artistName")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'artistName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("artistName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'artistName' in existing Realm file.");
        }
        if (!table.a(columnInfo.artistNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'artistName' is required. Either set @Required to field 'artistName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("url")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'url' in existing Realm file.");
        }
        if (!table.a(columnInfo.urlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'url' is required. Either set @Required to field 'url' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("imageUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'imageUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imageUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'imageUrl' in existing Realm file.");
        }
        if (!table.a(columnInfo.imageUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'imageUrl' is required. Either set @Required to field 'imageUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("imageBgUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'imageBgUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imageBgUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'imageBgUrl' in existing Realm file.");
        }
        if (!table.a(columnInfo.imageBgUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'imageBgUrl' is required. Either set @Required to field 'imageBgUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        // albumID is the first INTEGER column after the first run of strings; from here integer
        // and string checks alternate in schema order.
        if (!columnTypes.containsKey("albumID")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'albumID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("albumID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'int' for field 'albumID' in existing Realm file.");
        }
        if (table.a(columnInfo.albumIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'albumID' does support null values in the existing Realm file. Use corresponding boxed type for field 'albumID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("albumName")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'albumName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("albumName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'albumName' in existing Realm file.");
        }
        if (!table.a(columnInfo.albumNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'albumName' is required. Either set @Required to field 'albumName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("duration")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'duration' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("duration") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'int' for field 'duration' in existing Realm file.");
        }
        if (table.a(columnInfo.durationIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'duration' does support null values in the existing Realm file. Use corresponding boxed type for field 'duration' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("durationFormatted")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'durationFormatted' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("durationFormatted") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'durationFormatted' in existing Realm file.");
        }
        if (!table.a(columnInfo.durationFormattedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'durationFormatted' is required. Either set @Required to field 'durationFormatted' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("path")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'path' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("path") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'path' in existing Realm file.");
        }
        if (!table.a(columnInfo.pathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'path' is required. Either set @Required to field 'path' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("playMode")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'playMode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("playMode") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'int' for field 'playMode' in existing Realm file.");
        }
        if (table.a(columnInfo.playModeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'playMode' does support null values in the existing Realm file. Use corresponding boxed type for field 'playMode' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("downloadPath")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'downloadPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("downloadPath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'downloadPath' in existing Realm file.");
        }
        if (!table.a(columnInfo.downloadPathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'downloadPath' is required. Either set @Required to field 'downloadPath' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("albumPrice")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'albumPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("albumPrice") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'int' for field 'albumPrice' in existing Realm file.");
        }
        if (table.a(columnInfo.albumPriceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'albumPrice' does support null values in the existing Realm file. Use corresponding boxed type for field 'albumPrice' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("price")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("price") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'int' for field 'price' in existing Realm file.");
        }
        if (table.a(columnInfo.priceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'price' does support null values in the existing Realm file. Use corresponding boxed type for field 'price' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("genreID")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'genreID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("genreID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'int' for field 'genreID' in existing Realm file.");
        }
        if (table.a(columnInfo.genreIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'genreID' does support null values in the existing Realm file. Use corresponding boxed type for field 'genreID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("genreName")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'genreName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("genreName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'genreName' in existing Realm file.");
        }
        if (!table.a(columnInfo.genreNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'genreName' is required. Either set @Required to field 'genreName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("publisherID")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'publisherID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("publisherID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'int' for field 'publisherID' in existing Realm file.");
        }
        if (table.a(columnInfo.publisherIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'publisherID' does support null values in the existing Realm file. Use corresponding boxed type for field 'publisherID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("publisherName")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'publisherName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("publisherName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'publisherName' in existing Realm file.");
        }
        if (!table.a(columnInfo.publisherNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'publisherName' is required. Either set @Required to field 'publisherName' or migrate using RealmObjectSchema.setNullable().");
        }
        // Checked under the column name "artists_info", the same key ColumnInfo put in its map.
        if (!columnTypes.containsKey("artists_info")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'artists_info' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("artists_info") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'artists_info' in existing Realm file.");
        }
        if (!table.a(columnInfo.artistsInfoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'artists_info' is required. Either set @Required to field 'artists_info' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("bitRate")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'bitRate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bitRate") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'int' for field 'bitRate' in existing Realm file.");
        }
        if (table.a(columnInfo.bitRateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'bitRate' does support null values in the existing Realm file. Use corresponding boxed type for field 'bitRate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("trackModel")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'trackModel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("trackModel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'trackModel' in existing Realm file.");
        }
        if (!table.a(columnInfo.trackModelIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'trackModel' is required. Either set @Required to field 'trackModel' or migrate using RealmObjectSchema.setNullable().");
        }
        // Checked as "share_link"; the Java-side name would not be found in columnTypes.
        if (!columnTypes.containsKey("share_link")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'share_link' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("share_link") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'share_link' in existing Realm file.");
        }
        if (!table.a(columnInfo.shareLinkIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'share_link' is required. Either set @Required to field 'share_link' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("publisher_slugged_name_en")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'publisher_slugged_name_en' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("publisher_slugged_name_en") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'publisher_slugged_name_en' in existing Realm file.");
        }
        if (!table.a(columnInfo.publisherSluggedNameEnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'publisher_slugged_name_en' is required. Either set @Required to field 'publisher_slugged_name_en' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("albumSUID")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'albumSUID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("albumSUID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'albumSUID' in existing Realm file.");
        }
        if (!table.a(columnInfo.albumSuidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'albumSUID' is required. Either set @Required to field 'albumSUID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("genreSUID")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'genreSUID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("genreSUID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'genreSUID' in existing Realm file.");
        }
        if (!table.a(columnInfo.genreSuidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'genreSUID' is required. Either set @Required to field 'genreSUID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("genreSlug")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'genreSlug' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("genreSlug") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'genreSlug' in existing Realm file.");
        }
        if (!table.a(columnInfo.genreSlugIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'genreSlug' is required. Either set @Required to field 'genreSlug' or migrate using RealmObjectSchema.setNullable().");
        }
        // songOwner is the last of the 35. Passing its checks means every field was found with its
        // expected type and null behaviour.
        if (!columnTypes.containsKey("songOwner")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'songOwner' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("songOwner") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'songOwner' in existing Realm file.");
        }
        if (!table.a(columnInfo.songOwnerIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'songOwner' is required. Either set @Required to field 'songOwner' or migrate using RealmObjectSchema.setNullable().");
        }
        // The ColumnInfo built before the checks is returned, now checked against the table.
        return columnInfo;
    }

    /**
     * This literal must match the one used in createTable and validateTable.
     */
    public static String getTableName() {
        return "class_Song";
    }

    /**
     * Returns a managed Song for object in this realm. A proxy from another thread's realm is
     * rejected, one already in a realm with the same path is returned as is, and a source already
     * handled in this pass comes back from cache. With update true, the row holding the same
     * compoundId is bound to a new proxy and overwritten by update; otherwise, or when no row
     * matches, copy creates a new row.
     */
    public static Song copyOrUpdate(Realm realm, Song object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The thread check runs first, so an object from another thread is rejected even if its
        // realm path equals this one. Objects that are not proxies, or whose proxy has a null
        // realm, pass both checks.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The same path means the object already lives in the target file, so it is returned
        // without copying, even when update was asked for.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Cache keys are source objects; a second request for the same source within one pass
        // returns the first result instead of making a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Song) cachedRealmObject;
        }

        Song realmObject = null;
        // Set to false when no row has the key, so the last branch falls back to creating a row.
        boolean canUpdate = update;
        if (canUpdate) {
            // Look up an existing row by its primary key.
            Table table = realm.getTable(Song.class);
            // Key column position from the table, the same value validateTable compares with
            // compoundId's position.
            long pkColumnIndex = table.c();
            String value = ((SongRealmProxyInterface) object).realmGet$compoundId();
            long rowIndex;
            // A null key is looked up with a different call that takes only the column.
            if (value == null) {
                rowIndex = table.k(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            // The code treats -1 as no matching row, as the else branch shows.
            if (rowIndex != -1L) {
                try {
                    // Fills the object context so the SongRealmProxy constructor binds to that
                    // row, with Song's ColumnInfo, acceptDefault false and no excluded fields.
                    objectContext.set(realm, table.e(rowIndex), realm.schema.getColumnInfo(Song.class), false, Collections.<String> emptyList());
                    realmObject = new SongRealmProxy();
                    // Cached before update writes anything, so later requests for the same source
                    // in this pass get this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Cleared in finally, so the context stops holding this row once the
                    // constructor is done, even if it throws.
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // Existing row: every field except the key is overwritten from object.
            return update(realm, realmObject, object, cache);
        } else {
            // Either no row had this key or update was false; a new row is created in both cases.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row keyed by the source's compoundId and copies the other 34 fields in through the
     * setters, so string nulls become stored nulls and each write gets a validity check. The key
     * is not set afterwards because, on a proxy whose construction is finished, the compoundId
     * setter throws.
     */
    public static Song copy(Realm realm, Song newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Stops a second row being made for a source already copied in this pass.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Song) cachedRealmObject;
        } else {
            // The key is read through SongRealmProxyInterface, so the source may be any object
            // that implements it, managed or not.
            Song realmObject = realm.createObject(Song.class, ((SongRealmProxyInterface) newObject).realmGet$compoundId(), false, Collections.<String>emptyList());
            // Cached right after creation and before the fields are written, so if a later setter
            // throws, the cache still holds this partly filled object.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((SongRealmProxyInterface) realmObject).realmSet$id(((SongRealmProxyInterface) newObject).realmGet$id());
            ((SongRealmProxyInterface) realmObject).realmSet$freeToDownload(((SongRealmProxyInterface) newObject).realmGet$freeToDownload());
            ((SongRealmProxyInterface) realmObject).realmSet$freeToListen(((SongRealmProxyInterface) newObject).realmGet$freeToListen());
            ((SongRealmProxyInterface) realmObject).realmSet$isSamplePlaying(((SongRealmProxyInterface) newObject).realmGet$isSamplePlaying());
            ((SongRealmProxyInterface) realmObject).realmSet$isAlbumBought(((SongRealmProxyInterface) newObject).realmGet$isAlbumBought());
            ((SongRealmProxyInterface) realmObject).realmSet$bought(((SongRealmProxyInterface) newObject).realmGet$bought());
            ((SongRealmProxyInterface) realmObject).realmSet$name(((SongRealmProxyInterface) newObject).realmGet$name());
            ((SongRealmProxyInterface) realmObject).realmSet$suid(((SongRealmProxyInterface) newObject).realmGet$suid());
            ((SongRealmProxyInterface) realmObject).realmSet$artistName(((SongRealmProxyInterface) newObject).realmGet$artistName());
            ((SongRealmProxyInterface) realmObject).realmSet$url(((SongRealmProxyInterface) newObject).realmGet$url());
            ((SongRealmProxyInterface) realmObject).realmSet$imageUrl(((SongRealmProxyInterface) newObject).realmGet$imageUrl());
            ((SongRealmProxyInterface) realmObject).realmSet$imageBgUrl(((SongRealmProxyInterface) newObject).realmGet$imageBgUrl());
            ((SongRealmProxyInterface) realmObject).realmSet$albumId(((SongRealmProxyInterface) newObject).realmGet$albumId());
            ((SongRealmProxyInterface) realmObject).realmSet$albumName(((SongRealmProxyInterface) newObject).realmGet$albumName());
            ((SongRealmProxyInterface) realmObject).realmSet$duration(((SongRealmProxyInterface) newObject).realmGet$duration());
            ((SongRealmProxyInterface) realmObject).realmSet$durationFormatted(((SongRealmProxyInterface) newObject).realmGet$durationFormatted());
            ((SongRealmProxyInterface) realmObject).realmSet$path(((SongRealmProxyInterface) newObject).realmGet$path());
            ((SongRealmProxyInterface) realmObject).realmSet$playMode(((SongRealmProxyInterface) newObject).realmGet$playMode());
            ((SongRealmProxyInterface) realmObject).realmSet$downloadPath(((SongRealmProxyInterface) newObject).realmGet$downloadPath());
            ((SongRealmProxyInterface) realmObject).realmSet$albumPrice(((SongRealmProxyInterface) newObject).realmGet$albumPrice());
            ((SongRealmProxyInterface) realmObject).realmSet$price(((SongRealmProxyInterface) newObject).realmGet$price());
            ((SongRealmProxyInterface) realmObject).realmSet$genreId(((SongRealmProxyInterface) newObject).realmGet$genreId());
            ((SongRealmProxyInterface) realmObject).realmSet$genreName(((SongRealmProxyInterface) newObject).realmGet$genreName());
            ((SongRealmProxyInterface) realmObject).realmSet$publisherId(((SongRealmProxyInterface) newObject).realmGet$publisherId());
            ((SongRealmProxyInterface) realmObject).realmSet$publisherName(((SongRealmProxyInterface) newObject).realmGet$publisherName());
            ((SongRealmProxyInterface) realmObject).realmSet$artistsInfo(((SongRealmProxyInterface) newObject).realmGet$artistsInfo());
            ((SongRealmProxyInterface) realmObject).realmSet$bitRate(((SongRealmProxyInterface) newObject).realmGet$bitRate());
            ((SongRealmProxyInterface) realmObject).realmSet$trackModel(((SongRealmProxyInterface) newObject).realmGet$trackModel());
            ((SongRealmProxyInterface) realmObject).realmSet$shareLink(((SongRealmProxyInterface) newObject).realmGet$shareLink());
            ((SongRealmProxyInterface) realmObject).realmSet$publisherSluggedNameEn(((SongRealmProxyInterface) newObject).realmGet$publisherSluggedNameEn());
            ((SongRealmProxyInterface) realmObject).realmSet$albumSuid(((SongRealmProxyInterface) newObject).realmGet$albumSuid());
            ((SongRealmProxyInterface) realmObject).realmSet$genreSuid(((SongRealmProxyInterface) newObject).realmGet$genreSuid());
            ((SongRealmProxyInterface) realmObject).realmSet$genreSlug(((SongRealmProxyInterface) newObject).realmGet$genreSlug());
            ((SongRealmProxyInterface) realmObject).realmSet$songOwner(((SongRealmProxyInterface) newObject).realmGet$songOwner());
            // The caller gets the managed object, not the source it passed in.
            return realmObject;
        }
    }

    /**
     * Copies 34 fields from newObject onto realmObject in schema order, leaving out compoundId,
     * and returns realmObject itself. The key is left out because the row was found by that same
     * key and its setter throws once construction is over. Strings that are null in newObject
     * become stored nulls through setNull.
     */
    static Song update(Realm realm, Song realmObject, Song newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((SongRealmProxyInterface) realmObject).realmSet$id(((SongRealmProxyInterface) newObject).realmGet$id());
        ((SongRealmProxyInterface) realmObject).realmSet$freeToDownload(((SongRealmProxyInterface) newObject).realmGet$freeToDownload());
        ((SongRealmProxyInterface) realmObject).realmSet$freeToListen(((SongRealmProxyInterface) newObject).realmGet$freeToListen());
        ((SongRealmProxyInterface) realmObject).realmSet$isSamplePlaying(((SongRealmProxyInterface) newObject).realmGet$isSamplePlaying());
        ((SongRealmProxyInterface) realmObject).realmSet$isAlbumBought(((SongRealmProxyInterface) newObject).realmGet$isAlbumBought());
        ((SongRealmProxyInterface) realmObject).realmSet$bought(((SongRealmProxyInterface) newObject).realmGet$bought());
        ((SongRealmProxyInterface) realmObject).realmSet$name(((SongRealmProxyInterface) newObject).realmGet$name());
        ((SongRealmProxyInterface) realmObject).realmSet$suid(((SongRealmProxyInterface) newObject).realmGet$suid());
        ((SongRealmProxyInterface) realmObject).realmSet$artistName(((SongRealmProxyInterface) newObject).realmGet$artistName());
        ((SongRealmProxyInterface) realmObject).realmSet$url(((SongRealmProxyInterface) newObject).realmGet$url());
        ((SongRealmProxyInterface) realmObject).realmSet$imageUrl(((SongRealmProxyInterface) newObject).realmGet$imageUrl());
        ((SongRealmProxyInterface) realmObject).realmSet$imageBgUrl(((SongRealmProxyInterface) newObject).realmGet$imageBgUrl());
        ((SongRealmProxyInterface) realmObject).realmSet$albumId(((SongRealmProxyInterface) newObject).realmGet$albumId());
        ((SongRealmProxyInterface) realmObject).realmSet$albumName(((SongRealmProxyInterface) newObject).realmGet$albumName());
        ((SongRealmProxyInterface) realmObject).realmSet$duration(((SongRealmProxyInterface) newObject).realmGet$duration());
        ((SongRealmProxyInterface) realmObject).realmSet$durationFormatted(((SongRealmProxyInterface) newObject).realmGet$durationFormatted());
        ((SongRealmProxyInterface) realmObject).realmSet$path(((SongRealmProxyInterface) newObject).realmGet$path());
        ((SongRealmProxyInterface) realmObject).realmSet$playMode(((SongRealmProxyInterface) newObject).realmGet$playMode());
        ((SongRealmProxyInterface) realmObject).realmSet$downloadPath(((SongRealmProxyInterface) newObject).realmGet$downloadPath());
        ((SongRealmProxyInterface) realmObject).realmSet$albumPrice(((SongRealmProxyInterface) newObject).realmGet$albumPrice());
        ((SongRealmProxyInterface) realmObject).realmSet$price(((SongRealmProxyInterface) newObject).realmGet$price());
        ((SongRealmProxyInterface) realmObject).realmSet$genreId(((SongRealmProxyInterface) newObject).realmGet$genreId());
        ((SongRealmProxyInterface) realmObject).realmSet$genreName(((SongRealmProxyInterface) newObject).realmGet$genreName());
        ((SongRealmProxyInterface) realmObject).realmSet$publisherId(((SongRealmProxyInterface) newObject).realmGet$publisherId());
        ((SongRealmProxyInterface) realmObject).realmSet$publisherName(((SongRealmProxyInterface) newObject).realmGet$publisherName());
        ((SongRealmProxyInterface) realmObject).realmSet$artistsInfo(((SongRealmProxyInterface) newObject).realmGet$artistsInfo());
        ((SongRealmProxyInterface) realmObject).realmSet$bitRate(((SongRealmProxyInterface) newObject).realmGet$bitRate());
        ((SongRealmProxyInterface) realmObject).realmSet$trackModel(((SongRealmProxyInterface) newObject).realmGet$trackModel());
        ((SongRealmProxyInterface) realmObject).realmSet$shareLink(((SongRealmProxyInterface) newObject).realmGet$shareLink());
        ((SongRealmProxyInterface) realmObject).realmSet$publisherSluggedNameEn(((SongRealmProxyInterface) newObject).realmGet$publisherSluggedNameEn());
        ((SongRealmProxyInterface) realmObject).realmSet$albumSuid(((SongRealmProxyInterface) newObject).realmGet$albumSuid());
        ((SongRealmProxyInterface) realmObject).realmSet$genreSuid(((SongRealmProxyInterface) newObject).realmGet$genreSuid());
        ((SongRealmProxyInterface) realmObject).realmSet$genreSlug(((SongRealmProxyInterface) newObject).realmGet$genreSlug());
        ((SongRealmProxyInterface) realmObject).realmSet$songOwner(((SongRealmProxyInterface) newObject).realmGet$songOwner());
        // The same instance that was passed in, now holding newObject's values.
        return realmObject;
    }

    /**
     * Non-null once the constructor has returned, since the constructor binds when the field is
     * null and injectObjectContext always assigns a new ProxyState.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, a string from the row's table and the row index with the usual
     * multiplier of 31, matching equals, which compares the same three. With both strings null and
     * row index 5: 17 becomes 527, then 16337, then 506447 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().h();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. Index 4294967297 (2^32 + 1) gives 4294967297 ^ 1 =
        // 4294967296, whose int cast is 0; index 5 stays 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means an object that is not exactly a SongRealmProxy never equals one,
        // even with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        SongRealmProxy aSong = (SongRealmProxy)o;

        String realmName = proxyState.getRealm$realm().getPath();
        String otherRealmName = aSong.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, one null path does not.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.getRow$realm().getTable().h();
        String otherTableName = aSong.proxyState.getRow$realm().getTable().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same path, table and index mean the same row. Stored values are not compared, so two
        // proxies of one row stay equal after edits.
        if (proxyState.getRow$realm().getIndex() != aSong.proxyState.getRow$realm().getIndex())
            return false;

        return true;
    }

}
