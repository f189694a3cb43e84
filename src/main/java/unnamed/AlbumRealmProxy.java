/*
 * Maps album data onto the 13-column Realm table "class_Album" through a proxy that subclasses
 * AlbumEntry and sends every getter and setter to a row held in its ProxyState, reading column
 * positions cached in the nested ColumnInfo. The static methods create the schema entry and the
 * table, check an existing table against the expected layout, and copy standalone objects into a
 * Realm. validateTable returns the ColumnInfo that accessors later index rows with. A proxy takes
 * its realm, row and ColumnInfo from ObjectContext.LOCAL_CONTEXT the first time it is touched, so
 * that holder must be filled before construction and cleared afterwards, as copyOrUpdate does.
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
 * Managed view of one Album row. It satisfies both AlbumEntry and MutableAlbum, so callers and the
 * copy methods can cast to MutableAlbum and use the same accessors on proxies and on plain
 * objects. Two proxies are equal when they point at the same realm path, table and row, not when
 * their field values match.
 */
@SuppressWarnings("all") public class AlbumRealmProxy extends AlbumEntry
        implements RealmProxy, MutableAlbum {

    /**
     * Column positions for the 13 stored fields, resolved by name when the table is checked. It
     * also keeps a name-to-position map through setIndicesMap. copy and clone both go through
     * copyTyped, so every duplicate has the concrete ColumnInfo type the accessors cast to.
     */
    public  static  final class ColumnInfo extends ColumnInfoBase implements Cloneable {

        
    /**
     * Each field below holds the column position for one stored field. Accessors pass it straight
     * to the row, so a stale or swapped value reads or writes the wrong column without any error
     * from this class.
     */
    public long idIndex;
    public long boughtIndex;
    public long nameFaIndex;
    public long viewCountIndex;
    public long publishTimeIndex;
    public long imagePathIndex;
    public long downloadCountIndex;
    public long likeCountIndex;
    public long dateIndex;
    public long timeIndex;
    public long descriptionIndex;
    public long priceIndex;
    public long artistNameIndex;


    /**
     * Returns the typed copy as the base type, so base-class callers and code in this file that
     * needs ColumnInfo share one copy path.
     */
    @Override public ColumnInfoBase copy() {
        return copyTyped();
    }

    /**
     * copyTyped declares no checked exception, so this override never throws
     * CloneNotSupportedException itself.
     */
    @Override public Object clone() throws CloneNotSupportedException {
        return copyTyped();
    }
        
    /**
     * Looks each field up under class "Album" by its stored name, which is not always the
     * Java-style name: nameFaIndex is found under "name_fa" and viewCountIndex under "view_count".
     * The same position goes into the map under that stored name, so map keys match the table's
     * column names. The map is sized for the 13 entries.
     */
    ColumnInfo(String path, Table table) {
        final Map<String, Long> indicesMap = new HashMap<String, Long>(13);

        this.idIndex = getColumnIndex(path, table, "Album", "id");
        indicesMap.put("id", this.idIndex);

        this.boughtIndex = getColumnIndex(path, table, "Album", "bought");
        indicesMap.put("bought", this.boughtIndex);

        this.nameFaIndex = getColumnIndex(path, table, "Album", "name_fa");
        indicesMap.put("name_fa", this.nameFaIndex);

        this.viewCountIndex = getColumnIndex(path, table, "Album", "view_count");
        indicesMap.put("view_count", this.viewCountIndex);

        this.publishTimeIndex = getColumnIndex(path, table, "Album", "publish_time");
        indicesMap.put("publish_time", this.publishTimeIndex);

        this.imagePathIndex = getColumnIndex(path, table, "Album", "image_path");
        indicesMap.put("image_path", this.imagePathIndex);

        this.downloadCountIndex = getColumnIndex(path, table, "Album", "download_count");
        indicesMap.put("download_count", this.downloadCountIndex);

        this.likeCountIndex = getColumnIndex(path, table, "Album", "like_count");
        indicesMap.put("like_count", this.likeCountIndex);

        this.dateIndex = getColumnIndex(path, table, "Album", "date");
        indicesMap.put("date", this.dateIndex);

        this.timeIndex = getColumnIndex(path, table, "Album", "time");
        indicesMap.put("time", this.timeIndex);

        this.descriptionIndex = getColumnIndex(path, table, "Album", "description");
        indicesMap.put("description", this.descriptionIndex);

        this.priceIndex = getColumnIndex(path, table, "Album", "price");
        indicesMap.put("price", this.priceIndex);

        this.artistNameIndex = getColumnIndex(path, table, "Album", "artistName");
        indicesMap.put("artistName", this.artistNameIndex);

        // The map is handed over only after all 13 lookups, so it is never published half filled.
        setIndicesMap(indicesMap);
    }

    /**
     * Overwrites every position with the other instance's values. The cast means passing a
     * ColumnInfo of another model fails with ClassCastException before any field changes. The
     * other instance's map is passed on as well, so both report the same name lookups afterwards.
     */
    @Override public final void copyFrom(ColumnInfoBase other) {
        final ColumnInfo src = (ColumnInfo) other;
        this.idIndex = src.idIndex;
        this.boughtIndex = src.boughtIndex;
        this.nameFaIndex = src.nameFaIndex;
        this.viewCountIndex = src.viewCountIndex;
        this.publishTimeIndex = src.publishTimeIndex;
        this.imagePathIndex = src.imagePathIndex;
        this.downloadCountIndex = src.downloadCountIndex;
        this.likeCountIndex = src.likeCountIndex;
        this.dateIndex = src.dateIndex;
        this.timeIndex = src.timeIndex;
        this.descriptionIndex = src.descriptionIndex;
        this.priceIndex = src.priceIndex;
        this.artistNameIndex = src.artistNameIndex;

        setIndicesMap(src.getIndicesMap());
    }

    /**
     * Narrows the base copy to ColumnInfo. This relies on the base copy returning an instance of
     * the runtime class; otherwise the cast fails here.
     */
    public final ColumnInfo copyTyped() {
        return (ColumnInfo) super.copy();
    }
    }
    /**
     * Set only in initialize, from the context holder, and read by every accessor for column
     * positions.
     */
    private ColumnInfo columnInfo;
    /**
     * Null until initialize runs. Every accessor checks it first, because an accessor can be
     * reached before the constructor body runs.
     */
    private ProxyState<AlbumEntry> proxyState;
    /**
     * Stored field names in the same order as the ColumnInfo fields and the columns added in
     * createTable. It is made unmodifiable in the static block, so callers cannot change the
     * shared list.
     */
    private static final List<String> FIELD_NAMES;
        static {
        // Adding a field to the model means adding its stored name here in column order, next to
        // the matching ColumnInfo field, createTable column and validateTable checks.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("bought");
        fieldNames.add("name_fa");
        fieldNames.add("view_count");
        fieldNames.add("publish_time");
        fieldNames.add("image_path");
        fieldNames.add("download_count");
        fieldNames.add("like_count");
        fieldNames.add("date");
        fieldNames.add("time");
        fieldNames.add("description");
        fieldNames.add("price");
        fieldNames.add("artistName");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }
    /**
     * The AlbumEntry constructor runs first; if it calls an overridden accessor, that call has
     * already run initialize. Because proxyState has no initializer, that value survives, and the
     * null check stops a second initialize from replacing it. Marking construction finished
     * afterwards switches setters from their construction path to writing directly to the row.
     */
    public AlbumRealmProxy() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.setConstructionFinished();
    }
    /**
     * Captures whatever ObjectContext.LOCAL_CONTEXT holds at this moment: realm, row, column info,
     * the default-value flag and the excluded fields. Callers must set the holder before creating
     * a proxy and clear it afterwards, as copyOrUpdate does with set before new and clear in
     * finally. The cast requires the holder's column info to be this class's ColumnInfo.
     */
    private void initialize() {
        final ObjectContext.ContextHolder contextHolder = ObjectContext.LOCAL_CONTEXT.get();
        columnInfo = (ColumnInfo) contextHolder.getColumnInfo();
        proxyState = new ProxyState<AlbumEntry>(AlbumEntry.class, this);
        proxyState.setRealm(contextHolder.getRealm());
        proxyState.setRow(contextHolder.getRow());
        proxyState.setAcceptDefaultValue(contextHolder.isAcceptDefaultValue());
        proxyState.setExcludeFields(contextHolder.getExcludeFields());

    }

    
    /**
     * Checks the realm before reading, so a read through an invalid realm fails at checkIfValid
     * instead of touching the row.
     */
    @Override
    public long getId2() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getRealm().checkIfValid();
        return (long) proxyState.getRow().getLong(columnInfo.idIndex);
    }

    /**
     * The id is fixed once the object exists. During construction the value is ignored, because
     * the row is created with its id already in place; copy, for instance, passes the id to
     * createObjectInternal. After construction checkIfValid runs before the throw, so an invalid
     * realm reports that error first.
     */
    @Override
    public void setId(long value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isUnderConstruction()) {
            return;
        } else {
            proxyState.getRealm().checkIfValid();
            // Primary keys cannot be changed after they have been set.
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }
    
    /**
     * Reads the bool column at boughtIndex after the realm check, with no lazy default.
     */
    @Override
    public boolean getBought() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getRealm().checkIfValid();
        return (boolean) proxyState.getRow().getBoolean(columnInfo.boughtIndex);
    }

    /**
     * Takes one of three paths. While under construction and not loaded, the value is dropped.
     * While under construction and loaded, the column, row index, value and a true flag go to the
     * row's table through its a method. Once construction has finished, the realm is checked and
     * setBoolean writes the row.
     */
    @Override
    public void setBought(boolean value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            final RowHandle row = proxyState.getRow();
            row.getTable().a(columnInfo.boughtIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.boughtIndex, value);
        }
    }
    
    /**
     * Returns the cell at nameFaIndex after the realm check. Callers such as toString treat a null
     * result as a valid value.
     */
    @Override
    public String getNameFa() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.nameFaIndex);
    }

    /**
     * Follows the same three paths as setBought. A null value goes to the three-argument a
     * overload while under construction, and to setNull afterwards, instead of reaching the string
     * write. Each null branch returns early, so a string write never follows a null.
     */
    @Override
    public void setNameFa(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            final RowHandle row = proxyState.getRow();
            if (value == null) {
                row.getTable().a(columnInfo.nameFaIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.nameFaIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.nameFaIndex);
                return;
            }
            proxyState.getRow().setString(columnInfo.nameFaIndex, value);
        }
    }
    
    /**
     * The column holds a long that is narrowed to int, keeping only the low 32 bits: a stored
     * 4294967297 comes back as 1. Values written through setViewCount are ints, so they always
     * come back unchanged.
     */
    @Override
    public int getViewCount() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.viewCountIndex);
    }

    /**
     * The int is widened to long on the write, so any int survives a round trip through
     * getViewCount.
     */
    @Override
    public void setViewCount(int value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            final RowHandle row = proxyState.getRow();
            row.getTable().a(columnInfo.viewCountIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.viewCountIndex, value);
        }
    }
    
    /**
     * Reads the nullable string at publishTimeIndex. The trailing 2 in the name matches the
     * MutableAlbum method this overrides.
     */
    @Override
    public String getPublishTime2() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.publishTimeIndex);
    }

    /**
     * Same construction and null handling as setNameFa, applied to publish_time. A null clears the
     * cell instead of storing an empty string.
     */
    @Override
    public void setPublishTime(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            final RowHandle row = proxyState.getRow();
            if (value == null) {
                row.getTable().a(columnInfo.publishTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.publishTimeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.publishTimeIndex);
                return;
            }
            proxyState.getRow().setString(columnInfo.publishTimeIndex, value);
        }
    }
    
    /**
     * Reads the image_path cell after the realm check and returns it unchanged, null included.
     */
    @Override
    public String getImagePath2() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.imagePathIndex);
    }

    /**
     * Same three-way path as setNameFa for image_path. Under construction and not loaded, both
     * null and non-null values are dropped.
     */
    @Override
    public void setImagePath(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            final RowHandle row = proxyState.getRow();
            if (value == null) {
                row.getTable().a(columnInfo.imagePathIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.imagePathIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.imagePathIndex);
                return;
            }
            proxyState.getRow().setString(columnInfo.imagePathIndex, value);
        }
    }
    
    /**
     * Narrows the stored long to int, so the int range described for getViewCount applies here
     * too.
     */
    @Override
    public int getDownloadCount() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.downloadCountIndex);
    }

    /**
     * Same pattern as setViewCount: dropped, sent to the table while constructing, or written with
     * setLong once construction has finished.
     */
    @Override
    public void setDownloadCount(int value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            final RowHandle row = proxyState.getRow();
            row.getTable().a(columnInfo.downloadCountIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.downloadCountIndex, value);
        }
    }
    
    /**
     * Reads like_count as a long narrowed to int. The name carries a 2 like the other MutableAlbum
     * getters that toString and the copy methods call.
     */
    @Override
    public int getLikeCount2() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.likeCountIndex);
    }

    /**
     * Same three-way write as setViewCount. The int is widened to long for setLong.
     */
    @Override
    public void setLikeCount(int value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            final RowHandle row = proxyState.getRow();
            row.getTable().a(columnInfo.likeCountIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.likeCountIndex, value);
        }
    }
    
    /**
     * Returns date exactly as stored. The column holds a string, and this class does no parsing or
     * formatting.
     */
    @Override
    public String getDate() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.dateIndex);
    }

    /**
     * Same null-aware three-way path as setNameFa, so date can be cleared by passing null once
     * construction has finished.
     */
    @Override
    public void setDate(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            final RowHandle row = proxyState.getRow();
            if (value == null) {
                row.getTable().a(columnInfo.dateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.dateIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.dateIndex);
                return;
            }
            proxyState.getRow().setString(columnInfo.dateIndex, value);
        }
    }
    
    /**
     * Reads time as a stored string, with the same realm check as the other getters.
     */
    @Override
    public String getTime() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.timeIndex);
    }

    /**
     * Same pattern as setDate, applied to the time column.
     */
    @Override
    public void setTime(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            final RowHandle row = proxyState.getRow();
            if (value == null) {
                row.getTable().a(columnInfo.timeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.timeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.timeIndex);
                return;
            }
            proxyState.getRow().setString(columnInfo.timeIndex, value);
        }
    }
    
    /**
     * Reads the nullable description string. toString prints null here as the text "null".
     */
    @Override
    public String getDescription2() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.descriptionIndex);
    }

    /**
     * Null values clear the cell through setNull once construction has finished, and go to the
     * three-argument a overload while constructing, as in setNameFa.
     */
    @Override
    public void setDescription(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            final RowHandle row = proxyState.getRow();
            if (value == null) {
                row.getTable().a(columnInfo.descriptionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.descriptionIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.descriptionIndex);
                return;
            }
            proxyState.getRow().setString(columnInfo.descriptionIndex, value);
        }
    }
    
    /**
     * price is stored as a long and returned as int, so the narrowing noted for getViewCount
     * applies.
     */
    @Override
    public int getPrice2() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.priceIndex);
    }

    /**
     * Same three-way write as the other int fields. Nothing here checks the sign or range of the
     * price.
     */
    @Override
    public void setPrice(int value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            final RowHandle row = proxyState.getRow();
            row.getTable().a(columnInfo.priceIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.priceIndex, value);
        }
    }
    
    /**
     * Reads artistName, whose stored name is the same as the Java-style name, unlike most other
     * columns here.
     */
    @Override
    public String getArtistName2() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.artistNameIndex);
    }

    /**
     * The last of the string setters, with the same construction, load and null branches as
     * setNameFa.
     */
    @Override
    public void setArtistName(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            final RowHandle row = proxyState.getRow();
            if (value == null) {
                row.getTable().a(columnInfo.artistNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.artistNameIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.artistNameIndex);
                return;
            }
            proxyState.getRow().setString(columnInfo.artistNameIndex, value);
        }
    }
    

    /**
     * Adds the 13 properties in column order when realmSchema.c("Album") is false; otherwise it
     * returns realmSchema.a("Album") unchanged. The flag arguments fall into three shapes: id
     * alone passes Property.a and Property.c as they are, the int and boolean fields negate those
     * two but keep Property.b, and every string field negates all three. A new field must follow
     * the shape of its type.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.c("Album")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("Album");
            realmObjectSchema.a(new Property("id", RealmFieldType.INTEGER, Property.a, Property.c, Property.b));
            realmObjectSchema.a(new Property("bought", RealmFieldType.BOOLEAN, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("name_fa", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("view_count", RealmFieldType.INTEGER, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("publish_time", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("image_path", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("download_count", RealmFieldType.INTEGER, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("like_count", RealmFieldType.INTEGER, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("date", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("time", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("description", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("price", RealmFieldType.INTEGER, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("artistName", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            return realmObjectSchema;
        }
        return realmSchema.a("Album");
    }

    /**
     * Adds columns in the same order as FIELD_NAMES and the ColumnInfo fields. String columns pass
     * true as the third argument and integer or boolean columns pass false, which matches the
     * polarity validateTable expects later. The two calls after the columns act on the "id"
     * column, first through its position and then through its name. When sharedRealm.a reports the
     * table, it is returned as is, without those steps.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        if (!sharedRealm.a("class_Album")) {
            Table table = sharedRealm.b("class_Album");
            table.a(RealmFieldType.INTEGER, "id", false);
            table.a(RealmFieldType.BOOLEAN, "bought", false);
            table.a(RealmFieldType.STRING, "name_fa", true);
            table.a(RealmFieldType.INTEGER, "view_count", false);
            table.a(RealmFieldType.STRING, "publish_time", true);
            table.a(RealmFieldType.STRING, "image_path", true);
            table.a(RealmFieldType.INTEGER, "download_count", false);
            table.a(RealmFieldType.INTEGER, "like_count", false);
            table.a(RealmFieldType.STRING, "date", true);
            table.a(RealmFieldType.STRING, "time", true);
            table.a(RealmFieldType.STRING, "description", true);
            table.a(RealmFieldType.INTEGER, "price", false);
            table.a(RealmFieldType.STRING, "artistName", true);
            table.h(table.a("id"));
            table.b("id");
            return table;
        }
        return sharedRealm.b("class_Album");
    }

    /**
     * Checks, in order, that the table is present, the column count, the name-to-type map, and
     * then presence, type and flag for each field, throwing at the first mismatch. A count below
     * 13 always fails. A count above 13 fails unless allowExtraColumns is true: with 14 columns
     * and the flag set, the check only logs "expected 13 but was 14" and goes on. The returned
     * ColumnInfo is what the proxies use.
     */
    public static ColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_Album")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "The 'Album' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_Album");
        final long columnCount = table.b();
        if (columnCount != 13L) {
            if (columnCount < 13) {
                throw new RealmMigrationNeededException(sharedRealm.i(),
                        "Field count is less than expected - expected 13 but was " + columnCount);
            }
            if (allowExtraColumns) {
                // The count fills the %1$d slot of the message. Only a log call is made, so
                // validation continues with the larger table.
                RealmLog.b("Field count is more than expected - expected 13 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.i(),
                        "Field count is more than expected - expected 13 but was " + columnCount);
            }
        }
        // Keying by name makes the field checks below independent of column position, so a
        // reordered table still passes when names and types match.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Every column position is collected. When allowExtraColumns lets a larger count through,
        // a field placed at position 13 or later is still present in this map.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // Built before the field checks because the flag checks read positions from it. Errors
        // raised while it resolves names happen before the missing-field messages below.
        final ColumnInfo columnInfo = new ColumnInfo(sharedRealm.i(), table);

        // The id field gets five checks: it must be present, it must be INTEGER, an
        // IllegalStateException is thrown (not a migration exception) when table.a(idIndex) is
        // true and table.k(idIndex) is not -1, table.c() must equal the position of "id", and
        // table.i must be true for it.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        if (table.a(columnInfo.idIndex) && table.k(columnInfo.idIndex) != -1) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
        }
        if (table.c() != table.a("id")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.i(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }


        if (!columnTypes.containsKey("bought")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'bought' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bought") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'boolean' for field 'bought' in existing Realm file.");
        }
        // Int and boolean fields fail when table.a(index) is true. String fields further down fail
        // when it is false. A field added later must use the polarity of its type, or valid files
        // will be rejected.
        if (table.a(columnInfo.boughtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'bought' does support null values in the existing Realm file. Use corresponding boxed type for field 'bought' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("name_fa")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'name_fa' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name_fa") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'name_fa' in existing Realm file.");
        }
        // The reverse of the int and boolean checks: a string column fails when table.a(index) is
        // false, in line with string columns being created with true in createTable.
        if (!table.a(columnInfo.nameFaIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'name_fa' is required. Either set @Required to field 'name_fa' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("view_count")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'view_count' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("view_count") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'int' for field 'view_count' in existing Realm file.");
        }
        if (table.a(columnInfo.viewCountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'view_count' does support null values in the existing Realm file. Use corresponding boxed type for field 'view_count' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("publish_time")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'publish_time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("publish_time") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'publish_time' in existing Realm file.");
        }
        if (!table.a(columnInfo.publishTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'publish_time' is required. Either set @Required to field 'publish_time' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("image_path")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'image_path' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("image_path") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'image_path' in existing Realm file.");
        }
        if (!table.a(columnInfo.imagePathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'image_path' is required. Either set @Required to field 'image_path' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("download_count")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'download_count' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("download_count") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'int' for field 'download_count' in existing Realm file.");
        }
        if (table.a(columnInfo.downloadCountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'download_count' does support null values in the existing Realm file. Use corresponding boxed type for field 'download_count' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("like_count")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'like_count' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("like_count") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'int' for field 'like_count' in existing Realm file.");
        }
        if (table.a(columnInfo.likeCountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'like_count' does support null values in the existing Realm file. Use corresponding boxed type for field 'like_count' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("date")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("date") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'date' in existing Realm file.");
        }
        if (!table.a(columnInfo.dateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'date' is required. Either set @Required to field 'date' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("time")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("time") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'time' in existing Realm file.");
        }
        if (!table.a(columnInfo.timeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'time' is required. Either set @Required to field 'time' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        if (!table.a(columnInfo.descriptionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'description' is required. Either set @Required to field 'description' or migrate using RealmObjectSchema.setNullable().");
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

        if (!columnTypes.containsKey("artistName")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'artistName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("artistName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'artistName' in existing Realm file.");
        }
        if (!table.a(columnInfo.artistNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'artistName' is required. Either set @Required to field 'artistName' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when all 13 fields have passed. The caller keeps this instance and hands it
        // to proxies through the context holder.
        return columnInfo;
    }

    /**
     * Same name used by createTable and validateTable: "class_" followed by the model name
     * "Album".
     */
    public static String getTableName() {
        return "class_Album";
    }

    /**
     * Managed objects from another thread are rejected first, so an object with the same path on a
     * different thread throws instead of being returned. A managed object already in this realm's
     * path is returned unchanged. A cache hit returns the proxy made earlier in the same copy.
     * With update set, the id is looked up; a match gets a proxy bound to the found row and is
     * overwritten by update, and no match falls through to copy.
     */
    public static AlbumEntry copyOrUpdate(RealmInstance realm, AlbumEntry object, boolean update, Map<RealmModel,RealmProxy> cache) {
        if (object instanceof RealmProxy && ((RealmProxy)object).getProxyState().getRealm() != null && ((RealmProxy)object).getProxyState().getRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmProxy && ((RealmProxy)object).getProxyState().getRealm() != null && ((RealmProxy)object).getProxyState().getRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        final ObjectContext.ContextHolder objectContext = ObjectContext.LOCAL_CONTEXT.get();
        // The cache maps each source object to its proxy, so an object reached twice during one
        // copy yields a single row.
        RealmProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AlbumEntry) cachedRealmObject;
        }
        AlbumEntry realmObject = null;
        // Starts as the caller's flag and is cleared when no row has the object's id, so copy
        // handles both plain inserts and updates that found nothing.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AlbumEntry.class);
            long pkColumnIndex = table.c();
            // Looks up by the object's id in the column given by table.c(). A result of -1L is
            // treated as no match.
            long rowIndex = table.b(pkColumnIndex, ((MutableAlbum)object).getId2());
            if (rowIndex != -1L) {
                try {
                    // Binds the found row into the context before the constructor reads it, with
                    // the default-value flag false and no excluded fields. The finally clears the
                    // holder even if construction throws, so a later proxy cannot pick up this
                    // row.
                    objectContext.set(realm, table.e(rowIndex), realm.schema.getColumnInfo(AlbumEntry.class), false, Collections.<String> emptyList());
                    realmObject = new AlbumRealmProxy();
                    cache.put(object, (RealmProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }
        
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            // The original update flag is still passed on, although copy here only forwards it to
            // its recursive calls.
            return  copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row with the source's id through createObjectInternal instead of setting it
     * afterwards, since setId throws once construction has finished. The other 12 fields are then
     * copied one by one in column order.
     */
    public static AlbumEntry copy(RealmInstance realm, AlbumEntry newObject, boolean update, Map<RealmModel,RealmProxy> cache) {
        RealmProxy cachedObject = cache.get(newObject);
        if (cachedObject != null) {
            return (AlbumEntry) cachedObject;
        }
        AlbumEntry realmObject = realm.createObjectInternal(AlbumEntry.class, ((MutableAlbum)newObject).getId2(), false, Collections.<String> emptyList());
        // The new proxy is cached before the fields are copied, so the mapping already exists if a
        // later setter throws, leaving that row partly filled.
        cache.put(newObject, (RealmProxy) realmObject);
        ((MutableAlbum)realmObject).setBought(((MutableAlbum)newObject).getBought());
        ((MutableAlbum)realmObject).setNameFa(((MutableAlbum)newObject).getNameFa());
        ((MutableAlbum)realmObject).setViewCount(((MutableAlbum)newObject).getViewCount());
        ((MutableAlbum)realmObject).setPublishTime(((MutableAlbum)newObject).getPublishTime2());
        ((MutableAlbum)realmObject).setImagePath(((MutableAlbum)newObject).getImagePath2());
        ((MutableAlbum)realmObject).setDownloadCount(((MutableAlbum)newObject).getDownloadCount());
        ((MutableAlbum)realmObject).setLikeCount(((MutableAlbum)newObject).getLikeCount2());
        ((MutableAlbum)realmObject).setDate(((MutableAlbum)newObject).getDate());
        ((MutableAlbum)realmObject).setTime(((MutableAlbum)newObject).getTime());
        ((MutableAlbum)realmObject).setDescription(((MutableAlbum)newObject).getDescription2());
        ((MutableAlbum)realmObject).setPrice(((MutableAlbum)newObject).getPrice2());
        ((MutableAlbum)realmObject).setArtistName(((MutableAlbum)newObject).getArtistName2());
        return realmObject;
    }

    /**
     * Overwrites all 12 non-key fields of the managed object with the source's values, including
     * nulls, which clear string cells through the null branch of each setter. The id is not
     * touched, because it was the match key.
     */
    static AlbumEntry update(RealmInstance realm, AlbumEntry realmObject, AlbumEntry newObject, Map<RealmModel, RealmProxy> cache) {
        ((MutableAlbum)realmObject).setBought(((MutableAlbum)newObject).getBought());
        ((MutableAlbum)realmObject).setNameFa(((MutableAlbum)newObject).getNameFa());
        ((MutableAlbum)realmObject).setViewCount(((MutableAlbum)newObject).getViewCount());
        ((MutableAlbum)realmObject).setPublishTime(((MutableAlbum)newObject).getPublishTime2());
        ((MutableAlbum)realmObject).setImagePath(((MutableAlbum)newObject).getImagePath2());
        ((MutableAlbum)realmObject).setDownloadCount(((MutableAlbum)newObject).getDownloadCount());
        ((MutableAlbum)realmObject).setLikeCount(((MutableAlbum)newObject).getLikeCount2());
        ((MutableAlbum)realmObject).setDate(((MutableAlbum)newObject).getDate());
        ((MutableAlbum)realmObject).setTime(((MutableAlbum)newObject).getTime());
        ((MutableAlbum)realmObject).setDescription(((MutableAlbum)newObject).getDescription2());
        ((MutableAlbum)realmObject).setPrice(((MutableAlbum)newObject).getPrice2());
        ((MutableAlbum)realmObject).setArtistName(((MutableAlbum)newObject).getArtistName2());
        return realmObject;
    }

    /**
     * Prints "Invalid object" when BaseItem.isValid rejects this proxy. Otherwise it prints each
     * field in column order, for example "Album = [{id:5},{bought:false},{name_fa:null},...]".
     * Null strings show as the text "null", and every getter runs its own realm check.
     */
    @Override
    public String toString() {
        if (!BaseItem.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Album = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bought:");
        stringBuilder.append(getBought());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name_fa:");
        stringBuilder.append(getNameFa() != null ? getNameFa() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{view_count:");
        stringBuilder.append(getViewCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publish_time:");
        stringBuilder.append(getPublishTime2() != null ? getPublishTime2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image_path:");
        stringBuilder.append(getImagePath2() != null ? getImagePath2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{download_count:");
        stringBuilder.append(getDownloadCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{like_count:");
        stringBuilder.append(getLikeCount2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(getDate() != null ? getDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(getTime() != null ? getTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(getDescription2() != null ? getDescription2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(getPrice2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{artistName:");
        stringBuilder.append(getArtistName2() != null ? getArtistName2() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Non-null once the constructor has finished, because the constructor always ends with
     * initialize having run.
     */
    @Override
    public ProxyState getProxyState() {
        return proxyState;
    }

    /**
     * Combines the same three values equals compares (realm path, table name from h(), row index)
     * using 17 and 31, so equal proxies hash alike. The long row index is folded by XOR of its
     * high and low halves: a row index of 5 adds 5, while 4294967296 folds to 1. A null path or
     * name adds 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().h();
        long rowIndex = proxyState.getRow().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Requires the exact proxy class, so a plain AlbumEntry with identical values is never equal
     * to a proxy. Path and table name are compared in a null-tolerant way before the row indexes.
     * Two separate proxy instances for the same row of the same realm file compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AlbumRealmProxy aAlbum = (AlbumRealmProxy)o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aAlbum.proxyState.getRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().h();
        String otherTableName = aAlbum.proxyState.getRow().getTable().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow().getIndex() != aAlbum.proxyState.getRow().getIndex()) return false;

        return true;
    }

}
