/*
 * Maps a ChunkEntity onto one row of a Realm table: the instance getters and setters read and
 * write that row's columns through a ProxyState whose realm and row come from the thread-local
 * object context. Column indices are resolved once per schema into ChunkEntityColumnInfo, which
 * the accessors and the static import helpers both use. copyOrUpdate and copy build a managed copy
 * through OsObjectBuilder. insert and insertOrUpdate write straight into native columns and return
 * row indices, and the two JSON readers build an object from a JSONObject or from a stream.
 * createDetachedCopy goes the other way, producing an unmanaged copy down to a depth limit. copy,
 * insert and insertOrUpdate record each source object in a caller-supplied cache before following
 * its two event lists, so an object reached more than once maps to a single row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A proxy only works once realm$injectObjectContext has filled columnInfo and proxyState. Each
 * accessor first calls checkIfValid on the realm, so a closed or wrong-thread realm is reported at
 * that call and not deeper in native code.
 */
public class im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxy extends im.vector.matrix.android.internal.database.model.ChunkEntity
    implements RealmObjectProxy, im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface {

    /**
     * Holds the native column index of each persisted field, looked up by name in the ChunkEntity
     * object schema. Accessors read these longs instead of resolving a column name on every call.
     */
    static final class ChunkEntityColumnInfo extends ColumnInfo {
        long prevTokenIndex;
        long nextTokenIndex;
        long stateEventsIndex;
        long timelineEventsIndex;
        long isLastForwardIndex;
        long isLastBackwardIndex;
        /**
         * Highest column index in the object schema; copy passes it to OsObjectBuilder together
         * with the table.
         */
        long maxColumnIndexValue;

        ChunkEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // Six is the number of persisted columns added below; the computed room property is
            // registered separately through addBacklinkDetails.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ChunkEntity");
            // Each call resolves the named property in the object schema and returns its column
            // index; the Java field name and the schema name are the same here.
            this.prevTokenIndex = addColumnDetails("prevToken", "prevToken", objectSchemaInfo);
            this.nextTokenIndex = addColumnDetails("nextToken", "nextToken", objectSchemaInfo);
            this.stateEventsIndex = addColumnDetails("stateEvents", "stateEvents", objectSchemaInfo);
            this.timelineEventsIndex = addColumnDetails("timelineEvents", "timelineEvents", objectSchemaInfo);
            this.isLastForwardIndex = addColumnDetails("isLastForward", "isLastForward", objectSchemaInfo);
            this.isLastBackwardIndex = addColumnDetails("isLastBackward", "isLastBackward", objectSchemaInfo);
            // Registers room as the inverse of RoomEntity.chunks, which is the relation
            // realmGet$room queries.
            addBacklinkDetails(schemaInfo, "room", "RoomEntity", "chunks");
            // Read after all columns are added, so it covers every column of the table.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a clone of another instance's indices; the mutable flag goes to ColumnInfo
         * unchanged.
         */
        ChunkEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this copy the new instance would keep the default value 0 in every index
            // field.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ChunkEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ChunkEntityColumnInfo src = (ChunkEntityColumnInfo) rawSrc;
            final ChunkEntityColumnInfo dst = (ChunkEntityColumnInfo) rawDst;
            dst.prevTokenIndex = src.prevTokenIndex;
            dst.nextTokenIndex = src.nextTokenIndex;
            dst.stateEventsIndex = src.stateEventsIndex;
            dst.timelineEventsIndex = src.timelineEventsIndex;
            dst.isLastForwardIndex = src.isLastForwardIndex;
            dst.isLastBackwardIndex = src.isLastBackwardIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Set by realm$injectObjectContext and read by every accessor; it stays null until then.
     */
    private ChunkEntityColumnInfo columnInfo;
    /**
     * Carries the realm, the row, the default-value flag and the excluded field names for this
     * object.
     */
    private ProxyState<im.vector.matrix.android.internal.database.model.ChunkEntity> proxyState;
    /**
     * Cached wrapper over the native link list, built by the first realmGet$stateEvents call; the
     * wrapper stays bound to the native list, so later calls see its current contents.
     */
    private RealmList<im.vector.matrix.android.internal.database.model.EventEntity> stateEventsRealmList;
    /**
     * Same caching as stateEventsRealmList, for the timelineEvents column.
     */
    private RealmList<im.vector.matrix.android.internal.database.model.TimelineEventEntity> timelineEventsRealmList;
    /**
     * Query results of RoomEntity rows that link here through chunks; created on first access and
     * then reused.
     */
    private RealmResults<im.vector.matrix.android.internal.database.model.RoomEntity> roomBacklinks;

    /**
     * The body uses proxyState, so realm$injectObjectContext must already have run by the time it
     * executes; newProxyInstance makes that possible by setting the thread-local context first.
     * Once construction is marked finished, the setters stop taking their under-construction
     * branch.
     */
    im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ChunkEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<im.vector.matrix.android.internal.database.model.ChunkEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$prevToken() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.prevTokenIndex);
    }

    /**
     * While the proxy is under construction, a value is written only if default values are
     * accepted, and it goes through the table with the default flag set. After construction, each
     * call checks the realm and writes the row directly. A null is stored as a column null, which
     * the nullable prevToken column allows.
     */
    public void realmSet$prevToken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The table-level setters take the row index explicitly, because during construction
            // the write is tagged as a default value rather than made through the Row.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.prevTokenIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.prevTokenIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Normal path once construction has finished.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.prevTokenIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.prevTokenIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$nextToken() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nextTokenIndex);
    }

    /**
     * Same two-phase rule as realmSet$prevToken, applied to the nextToken column.
     */
    public void realmSet$nextToken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nextTokenIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nextTokenIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nextTokenIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nextTokenIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public RealmList<im.vector.matrix.android.internal.database.model.EventEntity> realmGet$stateEvents() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (stateEventsRealmList != null) {
            return stateEventsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.stateEventsIndex);
            stateEventsRealmList = new RealmList<im.vector.matrix.android.internal.database.model.EventEntity>(im.vector.matrix.android.internal.database.model.EventEntity.class, osList, proxyState.getRealm$realm());
            return stateEventsRealmList;
        }
    }

    /**
     * During construction this returns early unless default values are accepted and stateEvents is
     * not among the excluded fields. An unmanaged list is first rebuilt with each unmanaged item
     * replaced by its copyToRealm result. The native list is then overwritten to match value: for
     * example, 3 items over a 3-item list take three setRow calls, 3 items over a 2-item list
     * empty it and take three addRow calls, and null just empties it.
     */
    public void realmSet$stateEvents(RealmList<im.vector.matrix.android.internal.database.model.EventEntity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("stateEvents")) {
                return;
            }
            // Only an unmanaged list is rebuilt; a managed list already holds managed objects and
            // is used as given.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<im.vector.matrix.android.internal.database.model.EventEntity> original = value;
                value = new RealmList<im.vector.matrix.android.internal.database.model.EventEntity>();
                for (im.vector.matrix.android.internal.database.model.EventEntity item : original) {
                    // Null entries and already managed items pass through unchanged; only
                    // unmanaged items are copied in.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.stateEventsIndex);
        // A null value gives 0, so neither loop runs; the null case leaves through the return
        // after removeAll.
        int objects = (value != null) ? value.size() : 0;
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length are updated element by element.
            for (int i = 0; i < objects; i++) {
                im.vector.matrix.android.internal.database.model.EventEntity linkedObject = value.get(i);
                // Each element goes through checkValidObject before its row index is read; the
                // cast that follows needs a managed element.
                proxyState.checkValidObject(linkedObject);
                // Overwrites the link at position i in place, so equal-length lists keep their
                // native size.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // For different lengths or null, the list is cleared first so no stale tail entries
            // remain, and the links are then appended in order.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                im.vector.matrix.android.internal.database.model.EventEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<im.vector.matrix.android.internal.database.model.TimelineEventEntity> realmGet$timelineEvents() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (timelineEventsRealmList != null) {
            return timelineEventsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.timelineEventsIndex);
            timelineEventsRealmList = new RealmList<im.vector.matrix.android.internal.database.model.TimelineEventEntity>(im.vector.matrix.android.internal.database.model.TimelineEventEntity.class, osList, proxyState.getRealm$realm());
            return timelineEventsRealmList;
        }
    }

    /**
     * Same flow as realmSet$stateEvents, for TimelineEventEntity items and the timelineEvents
     * column, including the copyToRealm step for unmanaged items during construction and the full
     * replacement of the native list.
     */
    public void realmSet$timelineEvents(RealmList<im.vector.matrix.android.internal.database.model.TimelineEventEntity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("timelineEvents")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<im.vector.matrix.android.internal.database.model.TimelineEventEntity> original = value;
                value = new RealmList<im.vector.matrix.android.internal.database.model.TimelineEventEntity>();
                for (im.vector.matrix.android.internal.database.model.TimelineEventEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.timelineEventsIndex);
        int objects = (value != null) ? value.size() : 0;
        // Equal sizes are updated by setRow; any other size, or null, goes to the clear-and-append
        // branch.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length are updated element by element.
            for (int i = 0; i < objects; i++) {
                im.vector.matrix.android.internal.database.model.TimelineEventEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clears before the null check, so a null value leaves the native list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                im.vector.matrix.android.internal.database.model.TimelineEventEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * The column is required, so there is no null case; the cast has no effect.
     */
    public boolean realmGet$isLastForward() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isLastForwardIndex);
    }

    /**
     * Same two-phase write as the string setters, without a null branch because a primitive
     * boolean can't be null.
     */
    public void realmSet$isLastForward(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isLastForwardIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isLastForwardIndex, value);
    }

    /**
     * Reads the required boolean column for isLastBackward.
     */
    public boolean realmGet$isLastBackward() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isLastBackwardIndex);
    }

    /**
     * Same two-phase write as realmSet$isLastForward, for the isLastBackward column.
     */
    public void realmSet$isLastBackward(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isLastBackwardIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isLastBackwardIndex, value);
    }

    /**
     * Also checks that the row is still attached, since the backlink query needs a live row. The
     * first call builds results of RoomEntity objects whose chunks list contains this row, and
     * later calls return the same results object.
     */
    public RealmResults<im.vector.matrix.android.internal.database.model.RoomEntity> realmGet$room() {
        final BaseRealm realm = proxyState.getRealm$realm();
        realm.checkIfValid();
        proxyState.getRow$realm().checkIfAttached();
        if (roomBacklinks == null) {
            roomBacklinks = RealmResults.createBacklinkResults(realm, proxyState.getRow$realm(), im.vector.matrix.android.internal.database.model.RoomEntity.class, "chunks");
        }
        return roomBacklinks;
    }

    /**
     * Built once, when the class is initialised, and handed out by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The counts are 6 persisted properties and 1 computed property, matching the adds below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ChunkEntity", 6, 1);
        // The trailing flag is false for both tokens and true for both booleans, which fits the
        // rest of this code: null tokens are accepted, and null booleans are rejected by the JSON
        // readers.
        builder.addPersistedProperty("prevToken", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("nextToken", RealmFieldType.STRING, false, true, false);
        // List properties name the target class of their links; EventEntity and
        // TimelineEventEntity must exist in the same schema.
        builder.addPersistedLinkProperty("stateEvents", RealmFieldType.LIST, "EventEntity");
        builder.addPersistedLinkProperty("timelineEvents", RealmFieldType.LIST, "TimelineEventEntity");
        builder.addPersistedProperty("isLastForward", RealmFieldType.BOOLEAN, false, true, true);
        builder.addPersistedProperty("isLastBackward", RealmFieldType.BOOLEAN, false, true, true);
        // Computed and not stored: room is derived from RoomEntity.chunks.
        builder.addComputedLinkProperty("room", "RoomEntity", "chunks");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves this class's column indices against the given schema; the result is only valid for
     * that schema.
     */
    public static ChunkEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ChunkEntityColumnInfo(schemaInfo);
    }

    /**
     * Same name as INTERNAL_CLASS_NAME and the schema name used throughout this class.
     */
    public static String getSimpleClassName() {
        return "ChunkEntity";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ChunkEntity";
    }

    /**
     * Creates a new managed ChunkEntity and copies each key present in json. Absent keys keep what
     * the object got at creation. A JSON null clears a token or a list, but for a boolean it
     * throws IllegalArgumentException. The update flag is only passed on to the nested event
     * readers.
     */
    @SuppressWarnings("cast")
    public static im.vector.matrix.android.internal.database.model.ChunkEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A list key present in the JSON is excluded so that creation leaves that list alone; it
        // is rebuilt from the array below.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("stateEvents")) {
            excludeFields.add("stateEvents");
        }
        if (json.has("timelineEvents")) {
            excludeFields.add("timelineEvents");
        }
        im.vector.matrix.android.internal.database.model.ChunkEntity obj = realm.createObjectInternal(im.vector.matrix.android.internal.database.model.ChunkEntity.class, true, excludeFields);

        final im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface objProxy = (im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface) obj;
        if (json.has("prevToken")) {
            // A JSON null is checked with isNull first, because getString would not return a Java
            // null for it.
            if (json.isNull("prevToken")) {
                objProxy.realmSet$prevToken(null);
            } else {
                objProxy.realmSet$prevToken((String) json.getString("prevToken"));
            }
        }
        if (json.has("nextToken")) {
            if (json.isNull("nextToken")) {
                objProxy.realmSet$nextToken(null);
            } else {
                objProxy.realmSet$nextToken((String) json.getString("nextToken"));
            }
        }
        if (json.has("stateEvents")) {
            if (json.isNull("stateEvents")) {
                objProxy.realmSet$stateEvents(null);
            } else {
                // Existing entries are cleared, then each array element is turned into an event by
                // the EventEntity reader and appended in array order; an element that is not an
                // object makes getJSONObject throw.
                objProxy.realmGet$stateEvents().clear();
                JSONArray array = json.getJSONArray("stateEvents");
                for (int i = 0; i < array.length(); i++) {
                    // The managed list is fetched again on each add, but it is the same cached
                    // RealmList each time.
                    im.vector.matrix.android.internal.database.model.EventEntity item = im_vector_matrix_android_internal_database_model_EventEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$stateEvents().add(item);
                }
            }
        }
        if (json.has("timelineEvents")) {
            if (json.isNull("timelineEvents")) {
                // Null goes through the setter, which empties the native list.
                objProxy.realmSet$timelineEvents(null);
            } else {
                // Same clear-then-append as for stateEvents, through the TimelineEventEntity
                // reader.
                objProxy.realmGet$timelineEvents().clear();
                JSONArray array = json.getJSONArray("timelineEvents");
                for (int i = 0; i < array.length(); i++) {
                    im.vector.matrix.android.internal.database.model.TimelineEventEntity item = im_vector_matrix_android_internal_database_model_TimelineEventEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$timelineEvents().add(item);
                }
            }
        }
        if (json.has("isLastForward")) {
            if (json.isNull("isLastForward")) {
                // The column can't hold null, so an explicit JSON null is rejected rather than
                // ignored; values already set on the new object stay set.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isLastForward' to null.");
            } else {
                objProxy.realmSet$isLastForward((boolean) json.getBoolean("isLastForward"));
            }
        }
        if (json.has("isLastBackward")) {
            if (json.isNull("isLastBackward")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isLastBackward' to null.");
            } else {
                // getBoolean accepts a JSON boolean, or a string that org.json parses as one, and
                // throws JSONException otherwise.
                objProxy.realmSet$isLastBackward((boolean) json.getBoolean("isLastBackward"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged ChunkEntity and then copies it
     * into the realm with copyToRealm, so nothing is written until the whole object has been read.
     * Unknown keys are skipped. A JSON null token is consumed before it is handled, so the reader
     * stays in step.
     */
    @SuppressWarnings("cast")
    public static im.vector.matrix.android.internal.database.model.ChunkEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final im.vector.matrix.android.internal.database.model.ChunkEntity obj = new im.vector.matrix.android.internal.database.model.ChunkEntity();
        final im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface objProxy = (im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("prevToken")) {
                // peek looks at the next token without consuming it, so the null case has to skip
                // it explicitly.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$prevToken((String) reader.nextString());
                } else {
                    // Consumes the null token before storing null; otherwise the following
                    // nextName call would find a value where it expects a name.
                    reader.skipValue();
                    objProxy.realmSet$prevToken(null);
                }
            } else if (name.equals("nextToken")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$nextToken((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$nextToken(null);
                }
            } else if (name.equals("stateEvents")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$stateEvents(null);
                } else {
                    // A fresh list replaces any earlier one. Each array element is read as a
                    // nested event object, and endArray after the loop leaves the reader at the
                    // next key.
                    objProxy.realmSet$stateEvents(new RealmList<im.vector.matrix.android.internal.database.model.EventEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        im.vector.matrix.android.internal.database.model.EventEntity item = im_vector_matrix_android_internal_database_model_EventEntityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$stateEvents().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("timelineEvents")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$timelineEvents(null);
                } else {
                    // Same array handling as stateEvents, through the TimelineEventEntity stream
                    // reader.
                    objProxy.realmSet$timelineEvents(new RealmList<im.vector.matrix.android.internal.database.model.TimelineEventEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        im.vector.matrix.android.internal.database.model.TimelineEventEntity item = im_vector_matrix_android_internal_database_model_TimelineEventEntityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$timelineEvents().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("isLastForward")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before throwing; the object read so far is dropped and
                    // nothing is copied into the realm.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isLastForward' to null.");
                } else {
                    objProxy.realmSet$isLastForward((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isLastBackward")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isLastBackward' to null.");
                } else {
                    objProxy.realmSet$isLastBackward((boolean) reader.nextBoolean());
                }
            } else {
                // Unrecognised keys, room among them, are skipped with their whole value, nested
                // objects and arrays included.
                reader.skipValue();
            }
        }
        // Must match the beginObject call above; a stream with trailing fields in this object
        // fails here.
        reader.endObject();
        // copyToRealm turns the unmanaged object, its lists included, into managed rows and
        // returns the managed instance.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The thread-local context is set so the constructor's
     * injection step reads this realm, row and column info, and it is cleared straight after so no
     * later construction on this thread reuses it.
     */
    private static im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.database.model.ChunkEntity.class), false, Collections.<String>emptyList());
        im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxy obj = new im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * An object already managed by a realm on this thread at the same path is returned as it is,
     * while one from a realm on another thread throws. Otherwise a copy already made during this
     * import is taken from cache, and only if there is none is a new copy built.
     */
    public static im.vector.matrix.android.internal.database.model.ChunkEntity copyOrUpdate(Realm realm, ChunkEntityColumnInfo columnInfo, im.vector.matrix.android.internal.database.model.ChunkEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Threads are compared before paths, so an object from another thread throws even
                // when both realms share a path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A managed object from a different realm file falls through and is copied like an
                // unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object and holds the copies made earlier in the same
        // import.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (im.vector.matrix.android.internal.database.model.ChunkEntity) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Builds the row in two phases. The scalar columns go through OsObjectBuilder in one
     * createNewObject call; then the new proxy is cached under the source object before the lists
     * are filled, so any later lookup of that source during this import finds the copy.
     */
    public static im.vector.matrix.android.internal.database.model.ChunkEntity copy(Realm realm, ChunkEntityColumnInfo columnInfo, im.vector.matrix.android.internal.database.model.ChunkEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (im.vector.matrix.android.internal.database.model.ChunkEntity) cachedRealmObject;
        } else {
            final im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface realmObjectSource = (im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface) newObject;
            Table table = realm.getTable(im.vector.matrix.android.internal.database.model.ChunkEntity.class);
            // The builder collects column values and writes them all when createNewObject is
            // called; flags come from the caller's import options.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.prevTokenIndex, realmObjectSource.realmGet$prevToken());
            builder.addString(columnInfo.nextTokenIndex, realmObjectSource.realmGet$nextToken());
            builder.addBoolean(columnInfo.isLastForwardIndex, realmObjectSource.realmGet$isLastForward());
            builder.addBoolean(columnInfo.isLastBackwardIndex, realmObjectSource.realmGet$isLastBackward());

            // Create the underlying object and cache it before setting any object/objectlist references
            Row row = builder.createNewObject();
            // Wraps the row just created; no default values are written by this proxy's
            // construction.
            im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            RealmList<im.vector.matrix.android.internal.database.model.EventEntity> stateEventsList = realmObjectSource.realmGet$stateEvents();
            if (stateEventsList != null) {
                RealmList<im.vector.matrix.android.internal.database.model.EventEntity> stateEventsRealmList = realmObjectCopy.realmGet$stateEvents();
                // The new row's list is cleared before appending, so the copy holds exactly the
                // source items in source order.
                stateEventsRealmList.clear();
                for (int i = 0; i < stateEventsList.size(); i++) {
                    im.vector.matrix.android.internal.database.model.EventEntity stateEventsItem = stateEventsList.get(i);
                    // A source item already copied during this import is linked again instead of
                    // copied twice; for example, one event at positions 0 and 4 gives two links to
                    // one row.
                    im.vector.matrix.android.internal.database.model.EventEntity cachestateEvents = (im.vector.matrix.android.internal.database.model.EventEntity) cache.get(stateEventsItem);
                    if (cachestateEvents != null) {
                        stateEventsRealmList.add(cachestateEvents);
                    } else {
                        // Otherwise the event is copied, or taken as it is if already managed in
                        // this realm, using the EventEntity column info from this realm's schema.
                        stateEventsRealmList.add(im_vector_matrix_android_internal_database_model_EventEntityRealmProxy.copyOrUpdate(realm, (im_vector_matrix_android_internal_database_model_EventEntityRealmProxy.EventEntityColumnInfo) realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.database.model.EventEntity.class), stateEventsItem, update, cache, flags));
                    }
                }
            }

            // Same handling as the state events, for TimelineEventEntity items.
            RealmList<im.vector.matrix.android.internal.database.model.TimelineEventEntity> timelineEventsList = realmObjectSource.realmGet$timelineEvents();
            if (timelineEventsList != null) {
                RealmList<im.vector.matrix.android.internal.database.model.TimelineEventEntity> timelineEventsRealmList = realmObjectCopy.realmGet$timelineEvents();
                timelineEventsRealmList.clear();
                for (int i = 0; i < timelineEventsList.size(); i++) {
                    im.vector.matrix.android.internal.database.model.TimelineEventEntity timelineEventsItem = timelineEventsList.get(i);
                    im.vector.matrix.android.internal.database.model.TimelineEventEntity cachetimelineEvents = (im.vector.matrix.android.internal.database.model.TimelineEventEntity) cache.get(timelineEventsItem);
                    if (cachetimelineEvents != null) {
                        timelineEventsRealmList.add(cachetimelineEvents);
                    } else {
                        timelineEventsRealmList.add(im_vector_matrix_android_internal_database_model_TimelineEventEntityRealmProxy.copyOrUpdate(realm, (im_vector_matrix_android_internal_database_model_TimelineEventEntityRealmProxy.TimelineEventEntityColumnInfo) realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.database.model.TimelineEventEntity.class), timelineEventsItem, update, cache, flags));
                    }
                }
            }

            // Returns the new managed proxy, not the source object.
            return realmObjectCopy;
        }
    }

    /**
     * Writes the object straight into native columns without building a proxy and returns its row
     * index; an object already managed by a realm at the same path just returns its existing row
     * index. The row is cached before the lists are walked, so any later lookup of this object in
     * the same cache gets this row.
     */
    public static long insert(Realm realm, im.vector.matrix.android.internal.database.model.ChunkEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(im.vector.matrix.android.internal.database.model.ChunkEntity.class);
        long tableNativePtr = table.getNativePtr();
        ChunkEntityColumnInfo columnInfo = (ChunkEntityColumnInfo) realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.database.model.ChunkEntity.class);
        // A new row is created for every object that reaches this point.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$prevToken = ((im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface) object).realmGet$prevToken();
        // A null token is not written, so the column keeps the value the new row started with.
        if (realmGet$prevToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prevTokenIndex, rowIndex, realmGet$prevToken, false);
        }
        String realmGet$nextToken = ((im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface) object).realmGet$nextToken();
        if (realmGet$nextToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nextTokenIndex, rowIndex, realmGet$nextToken, false);
        }

        RealmList<im.vector.matrix.android.internal.database.model.EventEntity> stateEventsList = ((im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface) object).realmGet$stateEvents();
        if (stateEventsList != null) {
            // Items are appended in source order; each item's row index comes from the cache or
            // from inserting it now, so an event listed twice is inserted once and linked twice.
            OsList stateEventsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stateEventsIndex);
            for (im.vector.matrix.android.internal.database.model.EventEntity stateEventsItem : stateEventsList) {
                Long cacheItemIndexstateEvents = cache.get(stateEventsItem);
                if (cacheItemIndexstateEvents == null) {
                    cacheItemIndexstateEvents = im_vector_matrix_android_internal_database_model_EventEntityRealmProxy.insert(realm, stateEventsItem, cache);
                }
                stateEventsOsList.addRow(cacheItemIndexstateEvents);
            }
        }

        // A null list is skipped; the new row's list then stays as it was created.
        RealmList<im.vector.matrix.android.internal.database.model.TimelineEventEntity> timelineEventsList = ((im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface) object).realmGet$timelineEvents();
        if (timelineEventsList != null) {
            OsList timelineEventsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.timelineEventsIndex);
            for (im.vector.matrix.android.internal.database.model.TimelineEventEntity timelineEventsItem : timelineEventsList) {
                Long cacheItemIndextimelineEvents = cache.get(timelineEventsItem);
                if (cacheItemIndextimelineEvents == null) {
                    cacheItemIndextimelineEvents = im_vector_matrix_android_internal_database_model_TimelineEventEntityRealmProxy.insert(realm, timelineEventsItem, cache);
                }
                timelineEventsOsList.addRow(cacheItemIndextimelineEvents);
            }
        }
        // Booleans have no null case and are always written.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLastForwardIndex, rowIndex, ((im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface) object).realmGet$isLastForward(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLastBackwardIndex, rowIndex, ((im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface) object).realmGet$isLastBackward(), false);
        return rowIndex;
    }

    /**
     * Does the same writes as the single insert for each object in turn, sharing one table pointer
     * and one column info. Objects already in cache are skipped entirely, and objects already
     * managed at this realm's path are recorded with their own row index instead of being copied.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(im.vector.matrix.android.internal.database.model.ChunkEntity.class);
        long tableNativePtr = table.getNativePtr();
        ChunkEntityColumnInfo columnInfo = (ChunkEntityColumnInfo) realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.database.model.ChunkEntity.class);
        im.vector.matrix.android.internal.database.model.ChunkEntity object = null;
        while (objects.hasNext()) {
            object = (im.vector.matrix.android.internal.database.model.ChunkEntity) objects.next();
            // Checking the cache first means a chunk that appears twice in the iterator gets only
            // one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object at the same path is recorded under its existing row so
                    // later list links can find it; no new row is made.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                // From here on each field is written exactly as in the single-object insert above.
                String realmGet$prevToken = ((im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface) object).realmGet$prevToken();
                if (realmGet$prevToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prevTokenIndex, rowIndex, realmGet$prevToken, false);
                }
                String realmGet$nextToken = ((im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface) object).realmGet$nextToken();
                if (realmGet$nextToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nextTokenIndex, rowIndex, realmGet$nextToken, false);
                }

                RealmList<im.vector.matrix.android.internal.database.model.EventEntity> stateEventsList = ((im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface) object).realmGet$stateEvents();
                if (stateEventsList != null) {
                    OsList stateEventsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stateEventsIndex);
                    for (im.vector.matrix.android.internal.database.model.EventEntity stateEventsItem : stateEventsList) {
                        Long cacheItemIndexstateEvents = cache.get(stateEventsItem);
                        if (cacheItemIndexstateEvents == null) {
                            cacheItemIndexstateEvents = im_vector_matrix_android_internal_database_model_EventEntityRealmProxy.insert(realm, stateEventsItem, cache);
                        }
                        stateEventsOsList.addRow(cacheItemIndexstateEvents);
                    }
                }

                RealmList<im.vector.matrix.android.internal.database.model.TimelineEventEntity> timelineEventsList = ((im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface) object).realmGet$timelineEvents();
                if (timelineEventsList != null) {
                    OsList timelineEventsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.timelineEventsIndex);
                    for (im.vector.matrix.android.internal.database.model.TimelineEventEntity timelineEventsItem : timelineEventsList) {
                        Long cacheItemIndextimelineEvents = cache.get(timelineEventsItem);
                        if (cacheItemIndextimelineEvents == null) {
                            cacheItemIndextimelineEvents = im_vector_matrix_android_internal_database_model_TimelineEventEntityRealmProxy.insert(realm, timelineEventsItem, cache);
                        }
                        timelineEventsOsList.addRow(cacheItemIndextimelineEvents);
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLastForwardIndex, rowIndex, ((im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface) object).realmGet$isLastForward(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLastBackwardIndex, rowIndex, ((im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface) object).realmGet$isLastBackward(), false);
            }
        }
    }

    /**
     * Like insert, but null tokens are written as explicit nulls and the lists are written with
     * the equal-length rule; nested events go through their own insertOrUpdate. An object not
     * already managed at this path always gets a newly created row.
     */
    public static long insertOrUpdate(Realm realm, im.vector.matrix.android.internal.database.model.ChunkEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(im.vector.matrix.android.internal.database.model.ChunkEntity.class);
        long tableNativePtr = table.getNativePtr();
        ChunkEntityColumnInfo columnInfo = (ChunkEntityColumnInfo) realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.database.model.ChunkEntity.class);
        // Cached right after creation so that events inserted below that lead back to this object
        // reuse this row.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$prevToken = ((im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface) object).realmGet$prevToken();
        if (realmGet$prevToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prevTokenIndex, rowIndex, realmGet$prevToken, false);
        } else {
            // Explicit null, unlike insert, which leaves the column untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.prevTokenIndex, rowIndex, false);
        }
        String realmGet$nextToken = ((im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface) object).realmGet$nextToken();
        if (realmGet$nextToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nextTokenIndex, rowIndex, realmGet$nextToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nextTokenIndex, rowIndex, false);
        }

        // The row was just created, so this list starts empty: the element-by-element branch only
        // runs for an empty source list, where it does nothing, and any non-empty source takes the
        // removeAll-and-append branch.
        OsList stateEventsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stateEventsIndex);
        RealmList<im.vector.matrix.android.internal.database.model.EventEntity> stateEventsList = ((im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface) object).realmGet$stateEvents();
        if (stateEventsList != null && stateEventsList.size() == stateEventsOsList.size()) {
            // Lists of equal length are updated element by element.
            int objectCount = stateEventsList.size();
            for (int i = 0; i < objectCount; i++) {
                im.vector.matrix.android.internal.database.model.EventEntity stateEventsItem = stateEventsList.get(i);
                Long cacheItemIndexstateEvents = cache.get(stateEventsItem);
                if (cacheItemIndexstateEvents == null) {
                    cacheItemIndexstateEvents = im_vector_matrix_android_internal_database_model_EventEntityRealmProxy.insertOrUpdate(realm, stateEventsItem, cache);
                }
                stateEventsOsList.setRow(i, cacheItemIndexstateEvents);
            }
        } else {
            // Clears before the null check, so a null source list leaves the native list empty.
            stateEventsOsList.removeAll();
            if (stateEventsList != null) {
                for (im.vector.matrix.android.internal.database.model.EventEntity stateEventsItem : stateEventsList) {
                    Long cacheItemIndexstateEvents = cache.get(stateEventsItem);
                    if (cacheItemIndexstateEvents == null) {
                        cacheItemIndexstateEvents = im_vector_matrix_android_internal_database_model_EventEntityRealmProxy.insertOrUpdate(realm, stateEventsItem, cache);
                    }
                    stateEventsOsList.addRow(cacheItemIndexstateEvents);
                }
            }
        }


        // Same rule as the state events list, using TimelineEventEntity.insertOrUpdate for items
        // not yet in cache.
        OsList timelineEventsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.timelineEventsIndex);
        RealmList<im.vector.matrix.android.internal.database.model.TimelineEventEntity> timelineEventsList = ((im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface) object).realmGet$timelineEvents();
        if (timelineEventsList != null && timelineEventsList.size() == timelineEventsOsList.size()) {
            // Lists of equal length are updated element by element.
            int objectCount = timelineEventsList.size();
            for (int i = 0; i < objectCount; i++) {
                im.vector.matrix.android.internal.database.model.TimelineEventEntity timelineEventsItem = timelineEventsList.get(i);
                Long cacheItemIndextimelineEvents = cache.get(timelineEventsItem);
                if (cacheItemIndextimelineEvents == null) {
                    cacheItemIndextimelineEvents = im_vector_matrix_android_internal_database_model_TimelineEventEntityRealmProxy.insertOrUpdate(realm, timelineEventsItem, cache);
                }
                timelineEventsOsList.setRow(i, cacheItemIndextimelineEvents);
            }
        } else {
            timelineEventsOsList.removeAll();
            if (timelineEventsList != null) {
                for (im.vector.matrix.android.internal.database.model.TimelineEventEntity timelineEventsItem : timelineEventsList) {
                    Long cacheItemIndextimelineEvents = cache.get(timelineEventsItem);
                    if (cacheItemIndextimelineEvents == null) {
                        cacheItemIndextimelineEvents = im_vector_matrix_android_internal_database_model_TimelineEventEntityRealmProxy.insertOrUpdate(realm, timelineEventsItem, cache);
                    }
                    timelineEventsOsList.addRow(cacheItemIndextimelineEvents);
                }
            }
        }

        // Booleans are written last, after both lists, and never skipped.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLastForwardIndex, rowIndex, ((im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface) object).realmGet$isLastForward(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLastBackwardIndex, rowIndex, ((im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface) object).realmGet$isLastBackward(), false);
        return rowIndex;
    }

    /**
     * The batch form of insertOrUpdate: for each object not yet in cache, it either records the
     * row of an object already managed at this path or creates a row and writes all fields as the
     * single-object version does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(im.vector.matrix.android.internal.database.model.ChunkEntity.class);
        long tableNativePtr = table.getNativePtr();
        ChunkEntityColumnInfo columnInfo = (ChunkEntityColumnInfo) realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.database.model.ChunkEntity.class);
        im.vector.matrix.android.internal.database.model.ChunkEntity object = null;
        while (objects.hasNext()) {
            object = (im.vector.matrix.android.internal.database.model.ChunkEntity) objects.next();
            // Objects already cached, whether from earlier in this iterator or from nested list
            // writes, are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$prevToken = ((im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface) object).realmGet$prevToken();
                if (realmGet$prevToken != null) {
                    // A null token is written as an explicit null, as in the single-object
                    // insertOrUpdate.
                    Table.nativeSetString(tableNativePtr, columnInfo.prevTokenIndex, rowIndex, realmGet$prevToken, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.prevTokenIndex, rowIndex, false);
                }
                String realmGet$nextToken = ((im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface) object).realmGet$nextToken();
                if (realmGet$nextToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nextTokenIndex, rowIndex, realmGet$nextToken, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nextTokenIndex, rowIndex, false);
                }

                OsList stateEventsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stateEventsIndex);
                RealmList<im.vector.matrix.android.internal.database.model.EventEntity> stateEventsList = ((im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface) object).realmGet$stateEvents();
                // The same empty-new-row reasoning applies: only an empty source list takes this
                // branch.
                if (stateEventsList != null && stateEventsList.size() == stateEventsOsList.size()) {
                    // Lists of equal length are updated element by element.
                    int objectCount = stateEventsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        im.vector.matrix.android.internal.database.model.EventEntity stateEventsItem = stateEventsList.get(i);
                        Long cacheItemIndexstateEvents = cache.get(stateEventsItem);
                        if (cacheItemIndexstateEvents == null) {
                            cacheItemIndexstateEvents = im_vector_matrix_android_internal_database_model_EventEntityRealmProxy.insertOrUpdate(realm, stateEventsItem, cache);
                        }
                        stateEventsOsList.setRow(i, cacheItemIndexstateEvents);
                    }
                } else {
                    stateEventsOsList.removeAll();
                    if (stateEventsList != null) {
                        for (im.vector.matrix.android.internal.database.model.EventEntity stateEventsItem : stateEventsList) {
                            Long cacheItemIndexstateEvents = cache.get(stateEventsItem);
                            if (cacheItemIndexstateEvents == null) {
                                cacheItemIndexstateEvents = im_vector_matrix_android_internal_database_model_EventEntityRealmProxy.insertOrUpdate(realm, stateEventsItem, cache);
                            }
                            stateEventsOsList.addRow(cacheItemIndexstateEvents);
                        }
                    }
                }


                // Timeline events are written the same way, with each row index taken from the
                // cache or from TimelineEventEntity.insertOrUpdate.
                OsList timelineEventsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.timelineEventsIndex);
                RealmList<im.vector.matrix.android.internal.database.model.TimelineEventEntity> timelineEventsList = ((im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface) object).realmGet$timelineEvents();
                if (timelineEventsList != null && timelineEventsList.size() == timelineEventsOsList.size()) {
                    // Lists of equal length are updated element by element.
                    int objectCount = timelineEventsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        im.vector.matrix.android.internal.database.model.TimelineEventEntity timelineEventsItem = timelineEventsList.get(i);
                        Long cacheItemIndextimelineEvents = cache.get(timelineEventsItem);
                        if (cacheItemIndextimelineEvents == null) {
                            cacheItemIndextimelineEvents = im_vector_matrix_android_internal_database_model_TimelineEventEntityRealmProxy.insertOrUpdate(realm, timelineEventsItem, cache);
                        }
                        timelineEventsOsList.setRow(i, cacheItemIndextimelineEvents);
                    }
                } else {
                    timelineEventsOsList.removeAll();
                    if (timelineEventsList != null) {
                        for (im.vector.matrix.android.internal.database.model.TimelineEventEntity timelineEventsItem : timelineEventsList) {
                            Long cacheItemIndextimelineEvents = cache.get(timelineEventsItem);
                            if (cacheItemIndextimelineEvents == null) {
                                cacheItemIndextimelineEvents = im_vector_matrix_android_internal_database_model_TimelineEventEntityRealmProxy.insertOrUpdate(realm, timelineEventsItem, cache);
                            }
                            timelineEventsOsList.addRow(cacheItemIndextimelineEvents);
                        }
                    }
                }
                // Both flags are written for every new row.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLastForwardIndex, rowIndex, ((im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface) object).realmGet$isLastForward(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLastBackwardIndex, rowIndex, ((im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface) object).realmGet$isLastBackward(), false);
            }
        }
    }

    /**
     * Produces an unmanaged copy whose lists are followed down to maxDepth. It returns null for a
     * null object or when currentDepth is past maxDepth. The cache maps each managed object to its
     * unmanaged copy and to the shallowest depth at which that copy was filled.
     */
    public static im.vector.matrix.android.internal.database.model.ChunkEntity createDetachedCopy(im.vector.matrix.android.internal.database.model.ChunkEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Keyed by the managed source, so a chunk reached along two paths yields one shared
        // unmanaged object.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        im.vector.matrix.android.internal.database.model.ChunkEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new im.vector.matrix.android.internal.database.model.ChunkEntity();
            // Cached before its fields are filled, so a path that leads back to this chunk reuses
            // it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already filled at this depth or a shallower one, so its lists are at least as
                // deep as this visit could make them.
                return (im.vector.matrix.android.internal.database.model.ChunkEntity)cachedObject.object;
            }
            unmanagedObject = (im.vector.matrix.android.internal.database.model.ChunkEntity)cachedObject.object;
            // The shallower depth is recorded before the refill, so a later visit at this level or
            // deeper returns early. Example with maxDepth 2: first reached at depth 2, its lists
            // are null; reached again at depth 1, it is refilled with lists copied down to depth
            // 2.
            cachedObject.minDepth = currentDepth;
        }
        im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface unmanagedCopy = (im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface) unmanagedObject;
        im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface realmSource = (im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxyInterface) realmObject;
        // Tokens and flags are always copied, even at the depth limit.
        unmanagedCopy.realmSet$prevToken(realmSource.realmGet$prevToken());
        unmanagedCopy.realmSet$nextToken(realmSource.realmGet$nextToken());

        // Deep copy of stateEvents
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$stateEvents(null);
        } else {
            RealmList<im.vector.matrix.android.internal.database.model.EventEntity> managedstateEventsList = realmSource.realmGet$stateEvents();
            RealmList<im.vector.matrix.android.internal.database.model.EventEntity> unmanagedstateEventsList = new RealmList<im.vector.matrix.android.internal.database.model.EventEntity>();
            unmanagedCopy.realmSet$stateEvents(unmanagedstateEventsList);
            // Each item is copied at currentDepth + 1, which never passes maxDepth here because
            // this branch only runs below the limit.
            int nextDepth = currentDepth + 1;
            int size = managedstateEventsList.size();
            for (int i = 0; i < size; i++) {
                im.vector.matrix.android.internal.database.model.EventEntity item = im_vector_matrix_android_internal_database_model_EventEntityRealmProxy.createDetachedCopy(managedstateEventsList.get(i), nextDepth, maxDepth, cache);
                // The result of the nested copy is added even if it is null, so positions line up
                // with the source list.
                unmanagedstateEventsList.add(item);
            }
        }

        // Deep copy of timelineEvents
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$timelineEvents(null);
        } else {
            RealmList<im.vector.matrix.android.internal.database.model.TimelineEventEntity> managedtimelineEventsList = realmSource.realmGet$timelineEvents();
            RealmList<im.vector.matrix.android.internal.database.model.TimelineEventEntity> unmanagedtimelineEventsList = new RealmList<im.vector.matrix.android.internal.database.model.TimelineEventEntity>();
            unmanagedCopy.realmSet$timelineEvents(unmanagedtimelineEventsList);
            int nextDepth = currentDepth + 1;
            int size = managedtimelineEventsList.size();
            for (int i = 0; i < size; i++) {
                // Timeline event items share the same cache, so an object reached from both lists
                // is copied once.
                im.vector.matrix.android.internal.database.model.TimelineEventEntity item = im_vector_matrix_android_internal_database_model_TimelineEventEntityRealmProxy.createDetachedCopy(managedtimelineEventsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtimelineEventsList.add(item);
            }
        }
        // Boolean flags are copied from the source on every visit.
        unmanagedCopy.realmSet$isLastForward(realmSource.realmGet$isLastForward());
        unmanagedCopy.realmSet$isLastBackward(realmSource.realmGet$isLastBackward());
        // Returns the cached unmanaged object, so every path to this chunk gets the same instance.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A deleted object, or one whose realm is closed, would fail in the getters, so a fixed
        // text is returned instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ChunkEntity = proxy[");
        stringBuilder.append("{prevToken:");
        stringBuilder.append(realmGet$prevToken() != null ? realmGet$prevToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nextToken:");
        stringBuilder.append(realmGet$nextToken() != null ? realmGet$nextToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stateEvents:");
        // Lists are shown only by their size; their elements are not printed.
        stringBuilder.append("RealmList<EventEntity>[").append(realmGet$stateEvents().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timelineEvents:");
        stringBuilder.append("RealmList<TimelineEventEntity>[").append(realmGet$timelineEvents().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLastForward:");
        stringBuilder.append(realmGet$isLastForward());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLastBackward:");
        stringBuilder.append(realmGet$isLastBackward());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or table name contributes 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves: row 5 gives 5,
        // and row 2^32 + 5 gives 1 XOR 5 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxy aChunkEntity = (im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aChunkEntity.proxyState.getRealm$realm().getPath();
        // Compares with null in mind: two null paths count as equal, and one null path as
        // different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aChunkEntity.proxyState.getRow$realm().getTable().getName();
        // Same null-aware comparison, for table names.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, as longs without folding.
        if (proxyState.getRow$realm().getIndex() != aChunkEntity.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
