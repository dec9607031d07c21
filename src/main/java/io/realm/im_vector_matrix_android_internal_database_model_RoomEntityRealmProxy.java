/*
 * Binds the RoomEntity model to one row of the "RoomEntity" table, so every field read and write
 * goes through a ProxyState holding the Realm instance, the row and the column indices resolved by
 * RoomEntityColumnInfo. The static methods move data into the table: copyOrUpdate picks copy or
 * update by looking up the roomId primary key, insert and insertOrUpdate write straight to the
 * native table, and the JSON methods build rows from JSON text. createDetachedCopy goes the other
 * way and builds unmanaged objects. A cache keyed by source object is passed down into the
 * ChunkEntity and TimelineEventEntity proxies, so a shared or circular reference ends up as a
 * single row. A proxy needs proxyState set before its constructor body runs, which is why every
 * creation site here fills BaseRealm.objectContext before calling new and clears it afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import im.vector.matrix.android.internal.database.model.ChunkEntity;
import im.vector.matrix.android.internal.database.model.TimelineEventEntity;

import io.realm.exceptions.RealmException;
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

public class im_vector_matrix_android_internal_database_model_RoomEntityRealmProxy extends im.vector.matrix.android.internal.database.model.RoomEntity
    implements RealmObjectProxy, im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface {

    /**
     * Maps each persisted RoomEntity field to its column index in the open schema. The indices are
     * read from the "RoomEntity" object schema once, then used by every getter, setter and static
     * writer in this class.
     */
    static final class RoomEntityColumnInfo extends ColumnInfo {
        long membershipStrIndex;
        long roomIdIndex;
        long chunksIndex;
        long sendingTimelineEventsIndex;
        long areAllMembersLoadedIndex;
        long maxColumnIndexValue;

        RoomEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // Passes 5 to the base class, matching the five addColumnDetails calls below.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RoomEntity");
            this.membershipStrIndex = addColumnDetails("membershipStr", "membershipStr", objectSchemaInfo);
            this.roomIdIndex = addColumnDetails("roomId", "roomId", objectSchemaInfo);
            this.chunksIndex = addColumnDetails("chunks", "chunks", objectSchemaInfo);
            this.sendingTimelineEventsIndex = addColumnDetails("sendingTimelineEvents", "sendingTimelineEvents", objectSchemaInfo);
            this.areAllMembersLoadedIndex = addColumnDetails("areAllMembersLoaded", "areAllMembersLoaded", objectSchemaInfo);
            // Gives the largest column index in the schema, which copy and update use to size
            // their OsObjectBuilder so that every column index fits.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a copy of another column info with the requested mutability; the super call sets
         * up the base state and copy(src, this) then fills in the five indices and the maximum.
         */
        RoomEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RoomEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RoomEntityColumnInfo src = (RoomEntityColumnInfo) rawSrc;
            final RoomEntityColumnInfo dst = (RoomEntityColumnInfo) rawDst;
            dst.membershipStrIndex = src.membershipStrIndex;
            dst.roomIdIndex = src.roomIdIndex;
            dst.chunksIndex = src.chunksIndex;
            dst.sendingTimelineEventsIndex = src.sendingTimelineEventsIndex;
            dst.areAllMembersLoadedIndex = src.areAllMembersLoadedIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and shared by every later getExpectedObjectSchemaInfo call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the object context; every accessor reads its column
     * index from here.
     */
    private RoomEntityColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded fields for this proxy; it stays null
     * until realm$injectObjectContext runs.
     */
    private ProxyState<im.vector.matrix.android.internal.database.model.RoomEntity> proxyState;
    /**
     * Created lazily by realmGet$chunks and then reused, so repeated calls on one proxy return the
     * same RealmList wrapping the row's link list.
     */
    private RealmList<ChunkEntity> chunksRealmList;
    /**
     * Same lazy cache as chunksRealmList, for the sendingTimelineEvents link list.
     */
    private RealmList<TimelineEventEntity> sendingTimelineEventsRealmList;

    im_vector_matrix_android_internal_database_model_RoomEntityRealmProxy() {
        // Marks construction as finished, so setters called from now on use the normal row path
        // and not the default-value path; proxyState must already be non-null here.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early makes injection idempotent: a second call keeps the first Realm and row
        // binding rather than reading the context again.
        if (this.proxyState != null) {
            return;
        }

        // Reads the context that the caller filled with objectContext.set just before constructing
        // the proxy; the column info, Realm, row and flags below all come from it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RoomEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<im.vector.matrix.android.internal.database.model.RoomEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters called during construction write their
        // values, and excludeFields names list fields those setters must skip.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public java.lang.String realmGet$membershipStr() {
        // Checks that the Realm instance is still usable before the row is touched; the string
        // column is nullable, so null can come back.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.membershipStrIndex);
    }

    @Override
    public void realmSet$membershipStr(java.lang.String value) {
        // While the object is still being constructed, a setter call carries a field's initial
        // value, so it is written straight to the table with the default flag set, or dropped when
        // defaults are not accepted.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this write as a default value and not as an explicit
                // change.
                row.getTable().setNull(columnInfo.membershipStrIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.membershipStrIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Normal path after construction: check the Realm, then write null or the string through
        // the bound row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.membershipStrIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.membershipStrIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public java.lang.String realmGet$roomId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.roomIdIndex);
    }

    @Override
    public void realmSet$roomId(java.lang.String value) {
        // A call during construction is ignored, because the row was already created with its
        // primary key by createObjectInternal, createRowWithPrimaryKey or the object builder.
        if (proxyState.isUnderConstruction()) {
            // the primary key is set when the row is created
            return;
        }

        // Validity is checked first, so a closed or misused Realm reports that problem; otherwise
        // any later call throws, because the primary key is fixed once the row exists.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'roomId' cannot be changed after object was created.");
    }

    @Override
    public RealmList<ChunkEntity> realmGet$chunks() {
        // Checks the Realm before either returning the cached list or creating the wrapper.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (chunksRealmList != null) {
            return chunksRealmList;
        } else {
            // Gets the row's native link list for the chunks column and wraps it in a managed
            // RealmList of ChunkEntity.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.chunksIndex);
            chunksRealmList = new RealmList<ChunkEntity>(ChunkEntity.class, osList, proxyState.getRealm$realm());
            return chunksRealmList;
        }
    }

    @Override
    public void realmSet$chunks(RealmList<ChunkEntity> value) {
        // During construction the value is dropped when defaults are not accepted, or when the
        // JSON import listed "chunks" in excludeFields so that the JSON value is applied later.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("chunks")) {
                return;
            }
            // An unmanaged list may hold unmanaged items, so a new list is built in which each
            // unmanaged item is replaced by its copyToRealm result, while null and managed items
            // are kept as they are; the cast assumes a Realm and not a DynamicRealm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ChunkEntity> original = value;
                value = new RealmList<ChunkEntity>();
                for (ChunkEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.chunksIndex);
        // When the sizes match, each slot is overwritten in place with setRow instead of clearing
        // the list. For example, 3 existing links and a 3-item value give three setRow calls,
        // while a 2-item value removes all 3 links and adds 2.
        if (value != null && value.size() == osList.size()) {
            // Update existing field
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ChunkEntity linkedObject = value.get(i);
                // Each item must pass checkValidObject before the RealmObjectProxy cast below
                // reads its row index.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A different size or a null value empties the list first, so null leaves the row with
            // an empty chunks list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ChunkEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public RealmList<TimelineEventEntity> realmGet$sendingTimelineEvents() {
        // Works like realmGet$chunks, caching the wrapper around the sendingTimelineEvents link
        // list.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (sendingTimelineEventsRealmList != null) {
            return sendingTimelineEventsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sendingTimelineEventsIndex);
            sendingTimelineEventsRealmList = new RealmList<TimelineEventEntity>(TimelineEventEntity.class, osList, proxyState.getRealm$realm());
            return sendingTimelineEventsRealmList;
        }
    }

    @Override
    public void realmSet$sendingTimelineEvents(RealmList<TimelineEventEntity> value) {
        // Follows the same construction rules as realmSet$chunks, but checks
        // "sendingTimelineEvents" in excludeFields.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("sendingTimelineEvents")) {
                return;
            }
            // Replaces unmanaged items with managed copies so that the loops below only meet
            // managed proxies.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<TimelineEventEntity> original = value;
                value = new RealmList<TimelineEventEntity>();
                for (TimelineEventEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sendingTimelineEventsIndex);
        // Same-size overwrite in place, or clear and re-add otherwise, exactly as for chunks.
        if (value != null && value.size() == osList.size()) {
            // Update existing field
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TimelineEventEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Null or a size change clears the link list first; null then stops here, leaving the
            // list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TimelineEventEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public boolean realmGet$areAllMembersLoaded() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is required, so a boolean is always present and no null check is needed.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.areAllMembersLoadedIndex);
    }

    @Override
    public void realmSet$areAllMembersLoaded(boolean value) {
        // During construction the initial value is written with the default flag set, or skipped
        // when defaults are not accepted.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.areAllMembersLoadedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Normal path: validity check, then a plain boolean write to the bound row.
        proxyState.getRow$realm().setBoolean(columnInfo.areAllMembersLoadedIndex, value);
    }

    /**
     * Describes the table this class expects: 5 persisted properties and 0 computed ones. The
     * three booleans are primary key, indexed and required; roomId sets all three, membershipStr
     * none, and areAllMembersLoaded only required. The two list properties link to the ChunkEntity
     * and TimelineEventEntity tables.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RoomEntity", 5, 0);
        builder.addPersistedProperty("membershipStr", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("roomId", RealmFieldType.STRING, true, true, true);
        builder.addPersistedLinkProperty("chunks", RealmFieldType.LIST, "ChunkEntity");
        builder.addPersistedLinkProperty("sendingTimelineEvents", RealmFieldType.LIST, "TimelineEventEntity");
        builder.addPersistedProperty("areAllMembersLoaded", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load and never builds a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column indices against the given schema each time it is called.
     */
    public static RoomEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RoomEntityColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Same name as the schema lookup in RoomEntityColumnInfo and the builder in
        // createExpectedObjectSchemaInfo; the three must agree for lookups to find the table.
        return "RoomEntity";
    }

    public static final class ClassNameHelper {
        /**
         * Holds the same "RoomEntity" table name as a constant.
         */
        public static final String INTERNAL_CLASS_NAME = "RoomEntity";
    }

    /**
     * Turns a JSONObject into a managed RoomEntity. With update set, an existing row with the same
     * roomId is reused; otherwise a row is created. Then only the keys present in the JSON are
     * applied, so fields missing from the JSON keep their current or default values. Nested chunks
     * and sendingTimelineEvents objects are created or updated by their own proxies using the same
     * update flag.
     */
    @SuppressWarnings("cast")
    public static im.vector.matrix.android.internal.database.model.RoomEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The list holds at most the two list fields. Naming them here makes createObjectInternal
        // skip their defaults, because the JSON will set them below.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("chunks")) {
            excludeFields.add("chunks");
        }
        if (json.has("sendingTimelineEvents")) {
            excludeFields.add("sendingTimelineEvents");
        }
        im.vector.matrix.android.internal.database.model.RoomEntity obj = null;
        if (update) {
            Table table = realm.getTable(im.vector.matrix.android.internal.database.model.RoomEntity.class);
            long pkColumnIndex = ((RoomEntityColumnInfo)realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.database.model.RoomEntity.class)).roomIdIndex;
            // Stays NO_MATCH when roomId is JSON null, so a null key never matches an existing row
            // on this path.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("roomId")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("roomId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The try/finally clears the context even if the constructor throws, so a later
                // creation cannot pick up this row.
                try {
                    // Binds the proxy to the found row with defaults off and no excluded fields,
                    // so construction does not overwrite any stored value.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.database.model.RoomEntity.class), false, Collections.<String> emptyList());
                    obj = new io.realm.im_vector_matrix_android_internal_database_model_RoomEntityRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // The key must be present whenever no row was reused, including update mode when no
            // row matched.
            if (!json.has("roomId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'roomId'.");
            }
            if (json.isNull("roomId")) {
                // A JSON null key creates the row with a null primary key; defaults are accepted
                // except for the excluded list fields.
                obj = (io.realm.im_vector_matrix_android_internal_database_model_RoomEntityRealmProxy) realm.createObjectInternal(im.vector.matrix.android.internal.database.model.RoomEntity.class, null, true, excludeFields);
            } else {
                obj = (io.realm.im_vector_matrix_android_internal_database_model_RoomEntityRealmProxy) realm.createObjectInternal(im.vector.matrix.android.internal.database.model.RoomEntity.class, json.getString("roomId"), true, excludeFields);
            }
        }

        final im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface objProxy = (im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface) obj;
        // has and isNull together separate three cases: a missing key changes nothing, an explicit
        // null writes null, and anything else writes the string.
        if (json.has("membershipStr")) {
            if (json.isNull("membershipStr")) {
                objProxy.realmSet$membershipStr(null);
            } else {
                objProxy.realmSet$membershipStr((java.lang.String) json.getString("membershipStr"));
            }
        }
        if (json.has("chunks")) {
            if (json.isNull("chunks")) {
                // An explicit null goes through the setter, which empties the stored list.
                objProxy.realmSet$chunks(null);
            } else {
                // Clears and then appends in array order, so a 2-element JSON array leaves exactly
                // 2 links, whatever the list held before.
                objProxy.realmGet$chunks().clear();
                JSONArray array = json.getJSONArray("chunks");
                for (int i = 0; i < array.length(); i++) {
                    // Each element must be a JSON object; the nested proxy creates it or, in
                    // update mode, reuses its row.
                    ChunkEntity item = im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$chunks().add(item);
                }
            }
        }
        if (json.has("sendingTimelineEvents")) {
            if (json.isNull("sendingTimelineEvents")) {
                objProxy.realmSet$sendingTimelineEvents(null);
            } else {
                objProxy.realmGet$sendingTimelineEvents().clear();
                JSONArray array = json.getJSONArray("sendingTimelineEvents");
                for (int i = 0; i < array.length(); i++) {
                    // Nested timeline events are handled the same way as chunks, with the same
                    // update flag.
                    TimelineEventEntity item = im_vector_matrix_android_internal_database_model_TimelineEventEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$sendingTimelineEvents().add(item);
                }
            }
        }
        if (json.has("areAllMembersLoaded")) {
            if (json.isNull("areAllMembersLoaded")) {
                // An explicit null is rejected because the column is required; a missing key keeps
                // the existing or default value.
                throw new IllegalArgumentException("Trying to set non-nullable field 'areAllMembersLoaded' to null.");
            } else {
                objProxy.realmSet$areAllMembersLoaded((boolean) json.getBoolean("areAllMembersLoaded"));
            }
        }
        return obj;
    }

    /**
     * Streams JSON into a plain unmanaged RoomEntity, then persists it with copyToRealm once the
     * whole object has been read, so this path never reuses an existing row by primary key.
     * Unknown keys are skipped, and a missing roomId key throws after reading.
     */
    @SuppressWarnings("cast")
    public static im.vector.matrix.android.internal.database.model.RoomEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final im.vector.matrix.android.internal.database.model.RoomEntity obj = new im.vector.matrix.android.internal.database.model.RoomEntity();
        final im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface objProxy = (im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface) obj;
        // Records that the key appeared, even with a null value; the null check only happens once
        // the object has been fully read.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("membershipStr")) {
                if (reader.peek() != JsonToken.NULL) {
                    // obj is a plain RoomEntity and not a proxy, so these setters change the
                    // unmanaged object and not a row.
                    objProxy.realmSet$membershipStr((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$membershipStr(null);
                }
            } else if (name.equals("roomId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$roomId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$roomId(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("chunks")) {
                // A JSON null has to be consumed with skipValue before moving on, or the reader
                // would be left on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$chunks(null);
                } else {
                    // An empty list is set before the array is read, so an empty JSON array yields
                    // an empty list and not null.
                    objProxy.realmSet$chunks(new RealmList<ChunkEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each call reads exactly one nested object from the stream; the loop
                        // stops when the array closes.
                        ChunkEntity item = im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$chunks().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("sendingTimelineEvents")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sendingTimelineEvents(null);
                } else {
                    objProxy.realmSet$sendingTimelineEvents(new RealmList<TimelineEventEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TimelineEventEntity item = im_vector_matrix_android_internal_database_model_TimelineEventEntityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$sendingTimelineEvents().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("areAllMembersLoaded")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing, but the whole import stops here.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'areAllMembersLoaded' to null.");
                } else {
                    objProxy.realmSet$areAllMembersLoaded((boolean) reader.nextBoolean());
                }
            } else {
                // Keys that match no field are skipped, so extra properties in the JSON are
                // ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, because the key may appear anywhere in the object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'roomId'.");
        }
        // Persists the unmanaged object and its nested lists, and returns the managed result.
        return realm.copyToRealm(obj);
    }

    private static im_vector_matrix_android_internal_database_model_RoomEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Defaults are off and no fields are excluded, so construction does not write initializer
        // values into a row that is already filled.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.database.model.RoomEntity.class), false, Collections.<String>emptyList());
        io.realm.im_vector_matrix_android_internal_database_model_RoomEntityRealmProxy obj = new io.realm.im_vector_matrix_android_internal_database_model_RoomEntityRealmProxy();
        // The context is filled only for the constructor call and cleared straight away.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed RoomEntity for the given object. A proxy already in a Realm with the same
     * path comes back unchanged, and an earlier result in the cache is reused. In update mode a
     * row with the same roomId is overwritten through update; otherwise copy creates a new row.
     */
    public static im.vector.matrix.android.internal.database.model.RoomEntity copyOrUpdate(Realm realm, RoomEntityColumnInfo columnInfo, im.vector.matrix.android.internal.database.model.RoomEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                // Thread identity is compared before the path, so an object managed on another
                // thread is rejected even when it lives in the same file.
                if (cachedRealmObject.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by a Realm with this path, so there is nothing to copy; a
                // managed object from a different path falls through and is copied.
                if (cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its result within one copy operation, so an object
        // reached twice, such as through a cycle, gives back the same managed instance.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (im.vector.matrix.android.internal.database.model.RoomEntity) cachedRealmObject;
        }

        im.vector.matrix.android.internal.database.model.RoomEntity realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(im.vector.matrix.android.internal.database.model.RoomEntity.class);
            long pkColumnIndex = columnInfo.roomIdIndex;
            String value = ((im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface) object).realmGet$roomId();
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            // No existing row matches, so canUpdate becomes false and copy creates a new row; the
            // original update flag is still passed on so that nested objects can be updated.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    // The proxy is bound to the matched row with defaults off, so construction
                    // leaves the stored values intact.
                    realmObject = new io.realm.im_vector_matrix_android_internal_database_model_RoomEntityRealmProxy();
                    // Cached before update runs, so nested lists that point back to this object
                    // resolve to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Picks update when a row with the same primary key exists, and copy otherwise.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged or foreign object. The scalar fields, primary key
     * included, go into an OsObjectBuilder that creates the row in one step; the proxy is cached
     * next; the two link lists are filled last by copying or updating each item through its own
     * proxy class.
     */
    public static im.vector.matrix.android.internal.database.model.RoomEntity copy(Realm realm, RoomEntityColumnInfo columnInfo, im.vector.matrix.android.internal.database.model.RoomEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (im.vector.matrix.android.internal.database.model.RoomEntity) cachedRealmObject;
        }

        im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface realmObjectSource = (im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(im.vector.matrix.android.internal.database.model.RoomEntity.class);
        // The builder is sized by the largest column index and gets the import flags, which it
        // applies when it writes.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.membershipStrIndex, realmObjectSource.realmGet$membershipStr());
        builder.addString(columnInfo.roomIdIndex, realmObjectSource.realmGet$roomId());
        builder.addBoolean(columnInfo.areAllMembersLoadedIndex, realmObjectSource.realmGet$areAllMembersLoaded());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        io.realm.im_vector_matrix_android_internal_database_model_RoomEntityRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching happens before any list is filled, so an item that refers back to this source
        // object finds this copy in the cache.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<ChunkEntity> chunksList = realmObjectSource.realmGet$chunks();
        // A null source list leaves the new row's list empty.
        if (chunksList != null) {
            RealmList<ChunkEntity> chunksRealmList = realmObjectCopy.realmGet$chunks();
            // The list is cleared before appending, so it ends up holding exactly the source items
            // in source order.
            chunksRealmList.clear();
            for (int i = 0; i < chunksList.size(); i++) {
                ChunkEntity chunksItem = chunksList.get(i);
                // An item already copied in this operation is reused, so two list entries pointing
                // to the same source object become two links to a single row.
                ChunkEntity cachechunks = (ChunkEntity) cache.get(chunksItem);
                if (cachechunks != null) {
                    chunksRealmList.add(cachechunks);
                } else {
                    // Uncached items are copied or updated by ChunkEntity's proxy, using the
                    // current update flag and the shared cache.
                    chunksRealmList.add(im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxy.copyOrUpdate(realm, (im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxy.ChunkEntityColumnInfo) realm.getSchema().getColumnInfo(ChunkEntity.class), chunksItem, update, cache, flags));
                }
            }
        }

        RealmList<TimelineEventEntity> sendingTimelineEventsList = realmObjectSource.realmGet$sendingTimelineEvents();
        if (sendingTimelineEventsList != null) {
            RealmList<TimelineEventEntity> sendingTimelineEventsRealmList = realmObjectCopy.realmGet$sendingTimelineEvents();
            sendingTimelineEventsRealmList.clear();
            for (int i = 0; i < sendingTimelineEventsList.size(); i++) {
                TimelineEventEntity sendingTimelineEventsItem = sendingTimelineEventsList.get(i);
                // Same cache lookup and reuse as for chunks, for timeline events.
                TimelineEventEntity cachesendingTimelineEvents = (TimelineEventEntity) cache.get(sendingTimelineEventsItem);
                if (cachesendingTimelineEvents != null) {
                    sendingTimelineEventsRealmList.add(cachesendingTimelineEvents);
                } else {
                    sendingTimelineEventsRealmList.add(im_vector_matrix_android_internal_database_model_TimelineEventEntityRealmProxy.copyOrUpdate(realm, (im_vector_matrix_android_internal_database_model_TimelineEventEntityRealmProxy.TimelineEventEntityColumnInfo) realm.getSchema().getColumnInfo(TimelineEventEntity.class), sendingTimelineEventsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object directly through native table calls and returns its row index. An object
     * already managed by a Realm with this path returns its own index and nothing is written. An
     * existing row with the same primary key throws a duplicate-key exception instead of being
     * overwritten.
     */
    public static long insert(Realm realm, im.vector.matrix.android.internal.database.model.RoomEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(im.vector.matrix.android.internal.database.model.RoomEntity.class);
        long tableNativePtr = table.getNativePtr();
        RoomEntityColumnInfo columnInfo = (RoomEntityColumnInfo) realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.database.model.RoomEntity.class);
        long pkColumnIndex = columnInfo.roomIdIndex;
        String primaryKeyValue = ((im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface) object).realmGet$roomId();
        long rowIndex = Table.NO_MATCH;
        // A null primary key skips the lookup, so a new row with a null key is always attempted.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Reached when the key already exists; the exception stops the insert before any field
            // is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the lists are written, so a nested item that links back
        // to this object reuses this row.
        cache.put(object, rowIndex);
        String realmGet$membershipStr = ((im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface) object).realmGet$membershipStr();
        // A null membershipStr is skipped; the new row keeps the column value it was created with.
        if (realmGet$membershipStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.membershipStrIndex, rowIndex, realmGet$membershipStr, false);
        }
        RealmList<ChunkEntity> chunksList = ((im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface) object).realmGet$chunks();
        if (chunksList != null) {
            // Wraps the new row's link list; each item is appended in the source list's order.
            OsList chunksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.chunksIndex);
            for (ChunkEntity chunksItem : chunksList) {
                // Items already inserted during this call reuse their cached row index; the rest
                // are inserted recursively with the same cache, which returns their new row index.
                Long cacheItemIndexchunks = cache.get(chunksItem);
                if (cacheItemIndexchunks == null) {
                    cacheItemIndexchunks = im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxy.insert(realm, chunksItem, cache);
                }
                chunksOsList.addRow(cacheItemIndexchunks);
            }
        }
        RealmList<TimelineEventEntity> sendingTimelineEventsList = ((im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface) object).realmGet$sendingTimelineEvents();
        if (sendingTimelineEventsList != null) {
            OsList sendingTimelineEventsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sendingTimelineEventsIndex);
            for (TimelineEventEntity sendingTimelineEventsItem : sendingTimelineEventsList) {
                Long cacheItemIndexsendingTimelineEvents = cache.get(sendingTimelineEventsItem);
                if (cacheItemIndexsendingTimelineEvents == null) {
                    cacheItemIndexsendingTimelineEvents = im_vector_matrix_android_internal_database_model_TimelineEventEntityRealmProxy.insert(realm, sendingTimelineEventsItem, cache);
                }
                sendingTimelineEventsOsList.addRow(cacheItemIndexsendingTimelineEvents);
            }
        }
        // The boolean is always written; the trailing false marks it as an explicit value and not
        // a default.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.areAllMembersLoadedIndex, rowIndex, ((im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface) object).realmGet$areAllMembersLoaded(), false);
        return rowIndex;
    }

    /**
     * Inserts many objects while resolving the table, native pointer and column info once for all
     * of them. Objects already in the cache, such as duplicates in the iterator or objects
     * inserted earlier as nested items, are skipped. Objects already managed by this Realm are
     * only recorded by row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(im.vector.matrix.android.internal.database.model.RoomEntity.class);
        long tableNativePtr = table.getNativePtr();
        RoomEntityColumnInfo columnInfo = (RoomEntityColumnInfo) realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.database.model.RoomEntity.class);
        long pkColumnIndex = columnInfo.roomIdIndex;
        while (objects.hasNext()) {
            im.vector.matrix.android.internal.database.model.RoomEntity object = (im.vector.matrix.android.internal.database.model.RoomEntity) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Records the existing row index so that later links to this object point at its
                // row without writing it again.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            String primaryKeyValue = ((im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface) object).realmGet$roomId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                // As in single insert, a repeated primary key throws and stops the whole batch at
                // this object.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$membershipStr = ((im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface) object).realmGet$membershipStr();
            if (realmGet$membershipStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.membershipStrIndex, rowIndex, realmGet$membershipStr, false);
            }
            RealmList<ChunkEntity> chunksList = ((im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface) object).realmGet$chunks();
            if (chunksList != null) {
                OsList chunksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.chunksIndex);
                for (ChunkEntity chunksItem : chunksList) {
                    Long cacheItemIndexchunks = cache.get(chunksItem);
                    if (cacheItemIndexchunks == null) {
                        cacheItemIndexchunks = im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxy.insert(realm, chunksItem, cache);
                    }
                    chunksOsList.addRow(cacheItemIndexchunks);
                }
            }
            RealmList<TimelineEventEntity> sendingTimelineEventsList = ((im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface) object).realmGet$sendingTimelineEvents();
            if (sendingTimelineEventsList != null) {
                OsList sendingTimelineEventsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sendingTimelineEventsIndex);
                for (TimelineEventEntity sendingTimelineEventsItem : sendingTimelineEventsList) {
                    Long cacheItemIndexsendingTimelineEvents = cache.get(sendingTimelineEventsItem);
                    if (cacheItemIndexsendingTimelineEvents == null) {
                        cacheItemIndexsendingTimelineEvents = im_vector_matrix_android_internal_database_model_TimelineEventEntityRealmProxy.insert(realm, sendingTimelineEventsItem, cache);
                    }
                    sendingTimelineEventsOsList.addRow(cacheItemIndexsendingTimelineEvents);
                }
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.areAllMembersLoadedIndex, rowIndex, ((im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface) object).realmGet$areAllMembersLoaded(), false);
        }
    }

    /**
     * Like insert, but a row with the same primary key is overwritten instead of rejected. Every
     * field is written, null included, and both link lists are rebuilt, so the row ends up
     * matching the source object exactly.
     */
    public static long insertOrUpdate(Realm realm, im.vector.matrix.android.internal.database.model.RoomEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(im.vector.matrix.android.internal.database.model.RoomEntity.class);
        long tableNativePtr = table.getNativePtr();
        RoomEntityColumnInfo columnInfo = (RoomEntityColumnInfo) realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.database.model.RoomEntity.class);
        long pkColumnIndex = columnInfo.roomIdIndex;
        String primaryKeyValue = ((im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface) object).realmGet$roomId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // A row is created only when no row has this primary key; otherwise the existing row
            // is reused.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$membershipStr = ((im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface) object).realmGet$membershipStr();
        if (realmGet$membershipStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.membershipStrIndex, rowIndex, realmGet$membershipStr, false);
        } else {
            // Null is written explicitly because a reused row may still hold an old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.membershipStrIndex, rowIndex, false);
        }
        OsList chunksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.chunksIndex);
        RealmList<ChunkEntity> chunksList = ((im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface) object).realmGet$chunks();
        // Same-size lists are overwritten slot by slot with setRow. For example, 2 stored links
        // and 2 source items give two setRow calls, while 3 source items remove both links and add
        // 3.
        if (chunksList != null && chunksList.size() == chunksOsList.size()) {
            int objectCount = (int) chunksList.size();
            for (int i = 0; i < objectCount; i++) {
                ChunkEntity chunksItem = chunksList.get(i);
                Long cacheItemIndexchunks = cache.get(chunksItem);
                if (cacheItemIndexchunks == null) {
                    // Nested items use insertOrUpdate as well, so existing chunk rows are updated
                    // and not rejected.
                    cacheItemIndexchunks = im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxy.insertOrUpdate(realm, chunksItem, cache);
                }
                chunksOsList.setRow(i, cacheItemIndexchunks);
            }
        } else {
            // A null source list empties the stored list and adds nothing.
            chunksOsList.removeAll();
            if (chunksList != null) {
                for (ChunkEntity chunksItem : chunksList) {
                    Long cacheItemIndexchunks = cache.get(chunksItem);
                    if (cacheItemIndexchunks == null) {
                        cacheItemIndexchunks = im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxy.insertOrUpdate(realm, chunksItem, cache);
                    }
                    chunksOsList.addRow(cacheItemIndexchunks);
                }
            }
        }

        OsList sendingTimelineEventsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sendingTimelineEventsIndex);
        RealmList<TimelineEventEntity> sendingTimelineEventsList = ((im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface) object).realmGet$sendingTimelineEvents();
        // The same in-place or clear-and-append choice as for chunks, made by comparing the source
        // size with the stored size.
        if (sendingTimelineEventsList != null && sendingTimelineEventsList.size() == sendingTimelineEventsOsList.size()) {
            int objectCount = (int) sendingTimelineEventsList.size();
            for (int i = 0; i < objectCount; i++) {
                TimelineEventEntity sendingTimelineEventsItem = sendingTimelineEventsList.get(i);
                Long cacheItemIndexsendingTimelineEvents = cache.get(sendingTimelineEventsItem);
                if (cacheItemIndexsendingTimelineEvents == null) {
                    cacheItemIndexsendingTimelineEvents = im_vector_matrix_android_internal_database_model_TimelineEventEntityRealmProxy.insertOrUpdate(realm, sendingTimelineEventsItem, cache);
                }
                sendingTimelineEventsOsList.setRow(i, cacheItemIndexsendingTimelineEvents);
            }
        } else {
            sendingTimelineEventsOsList.removeAll();
            if (sendingTimelineEventsList != null) {
                for (TimelineEventEntity sendingTimelineEventsItem : sendingTimelineEventsList) {
                    Long cacheItemIndexsendingTimelineEvents = cache.get(sendingTimelineEventsItem);
                    if (cacheItemIndexsendingTimelineEvents == null) {
                        cacheItemIndexsendingTimelineEvents = im_vector_matrix_android_internal_database_model_TimelineEventEntityRealmProxy.insertOrUpdate(realm, sendingTimelineEventsItem, cache);
                    }
                    sendingTimelineEventsOsList.addRow(cacheItemIndexsendingTimelineEvents);
                }
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.areAllMembersLoadedIndex, rowIndex, ((im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface) object).realmGet$areAllMembersLoaded(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the table and column info are resolved once, objects already
     * in the cache are skipped, and every other object is upserted by primary key with all fields
     * and both lists rewritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(im.vector.matrix.android.internal.database.model.RoomEntity.class);
        long tableNativePtr = table.getNativePtr();
        RoomEntityColumnInfo columnInfo = (RoomEntityColumnInfo) realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.database.model.RoomEntity.class);
        long pkColumnIndex = columnInfo.roomIdIndex;
        while (objects.hasNext()) {
            im.vector.matrix.android.internal.database.model.RoomEntity object = (im.vector.matrix.android.internal.database.model.RoomEntity) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // An object already managed here is only recorded by row index and not rewritten.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            String primaryKeyValue = ((im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface) object).realmGet$roomId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                // Creates the row only when the key is new; an existing row is reused and
                // overwritten below.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$membershipStr = ((im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface) object).realmGet$membershipStr();
            if (realmGet$membershipStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.membershipStrIndex, rowIndex, realmGet$membershipStr, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.membershipStrIndex, rowIndex, false);
            }
            OsList chunksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.chunksIndex);
            RealmList<ChunkEntity> chunksList = ((im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface) object).realmGet$chunks();
            // Overwrites in place when the sizes match; otherwise the stored list is cleared and
            // rebuilt from the source.
            if (chunksList != null && chunksList.size() == chunksOsList.size()) {
                int objectCount = (int) chunksList.size();
                for (int i = 0; i < objectCount; i++) {
                    ChunkEntity chunksItem = chunksList.get(i);
                    Long cacheItemIndexchunks = cache.get(chunksItem);
                    if (cacheItemIndexchunks == null) {
                        cacheItemIndexchunks = im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxy.insertOrUpdate(realm, chunksItem, cache);
                    }
                    chunksOsList.setRow(i, cacheItemIndexchunks);
                }
            } else {
                chunksOsList.removeAll();
                if (chunksList != null) {
                    for (ChunkEntity chunksItem : chunksList) {
                        Long cacheItemIndexchunks = cache.get(chunksItem);
                        if (cacheItemIndexchunks == null) {
                            cacheItemIndexchunks = im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxy.insertOrUpdate(realm, chunksItem, cache);
                        }
                        chunksOsList.addRow(cacheItemIndexchunks);
                    }
                }
            }

            OsList sendingTimelineEventsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sendingTimelineEventsIndex);
            RealmList<TimelineEventEntity> sendingTimelineEventsList = ((im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface) object).realmGet$sendingTimelineEvents();
            // Same size rule for the timeline event links of each object in the batch.
            if (sendingTimelineEventsList != null && sendingTimelineEventsList.size() == sendingTimelineEventsOsList.size()) {
                int objectCount = (int) sendingTimelineEventsList.size();
                for (int i = 0; i < objectCount; i++) {
                    TimelineEventEntity sendingTimelineEventsItem = sendingTimelineEventsList.get(i);
                    Long cacheItemIndexsendingTimelineEvents = cache.get(sendingTimelineEventsItem);
                    if (cacheItemIndexsendingTimelineEvents == null) {
                        cacheItemIndexsendingTimelineEvents = im_vector_matrix_android_internal_database_model_TimelineEventEntityRealmProxy.insertOrUpdate(realm, sendingTimelineEventsItem, cache);
                    }
                    sendingTimelineEventsOsList.setRow(i, cacheItemIndexsendingTimelineEvents);
                }
            } else {
                sendingTimelineEventsOsList.removeAll();
                if (sendingTimelineEventsList != null) {
                    for (TimelineEventEntity sendingTimelineEventsItem : sendingTimelineEventsList) {
                        Long cacheItemIndexsendingTimelineEvents = cache.get(sendingTimelineEventsItem);
                        if (cacheItemIndexsendingTimelineEvents == null) {
                            cacheItemIndexsendingTimelineEvents = im_vector_matrix_android_internal_database_model_TimelineEventEntityRealmProxy.insertOrUpdate(realm, sendingTimelineEventsItem, cache);
                        }
                        sendingTimelineEventsOsList.addRow(cacheItemIndexsendingTimelineEvents);
                    }
                }
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.areAllMembersLoadedIndex, rowIndex, ((im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface) object).realmGet$areAllMembersLoaded(), false);
        }
    }

    /**
     * Builds an unmanaged copy of a managed object down to maxDepth levels of links. For example,
     * with maxDepth 0 only the scalar fields are copied and both lists become null; with maxDepth
     * 1 the lists hold detached items built at depth 1. The cache maps each managed object to its
     * copy and the shallowest depth at which it was reached.
     */
    public static im.vector.matrix.android.internal.database.model.RoomEntity createDetachedCopy(im.vector.matrix.android.internal.database.model.RoomEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null input, the result is null, and list items copied
        // that deep come back as null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        im.vector.matrix.android.internal.database.model.RoomEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new im.vector.matrix.android.internal.database.model.RoomEntity();
            // A new copy is cached together with the depth at which it was first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (im.vector.matrix.android.internal.database.model.RoomEntity)cachedObject.object;
            }
            unmanagedObject = (im.vector.matrix.android.internal.database.model.RoomEntity)cachedObject.object;
            // Reached earlier at a deeper level, so the cached copy is filled again from this
            // shallower depth, where more levels remain below it; recording the new depth stops
            // this from happening again.
            cachedObject.minDepth = currentDepth;
        }
        im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface unmanagedCopy = (im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface) unmanagedObject;
        im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface realmSource = (im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$membershipStr(realmSource.realmGet$membershipStr());
        // unmanagedObject is a plain RoomEntity, so this sets the field directly, without the
        // primary-key check that throws on a managed proxy.
        unmanagedCopy.realmSet$roomId(realmSource.realmGet$roomId());

        // Deep copy of chunks
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$chunks(null);
        } else {
            RealmList<ChunkEntity> managedchunksList = realmSource.realmGet$chunks();
            RealmList<ChunkEntity> unmanagedchunksList = new RealmList<ChunkEntity>();
            // The empty list is attached before it is filled, so the copy holds the same list
            // instance that is being filled below.
            unmanagedCopy.realmSet$chunks(unmanagedchunksList);
            // Each nested copy goes one level deeper, which is how the maxDepth limit reaches the
            // nested items.
            int nextDepth = currentDepth + 1;
            int size = managedchunksList.size();
            for (int i = 0; i < size; i++) {
                ChunkEntity item = im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxy.createDetachedCopy(managedchunksList.get(i), nextDepth, maxDepth, cache);
                unmanagedchunksList.add(item);
            }
        }

        // Deep copy of sendingTimelineEvents
        if (currentDepth == maxDepth) {
            // The same depth rule gives a null timeline event list at maxDepth.
            unmanagedCopy.realmSet$sendingTimelineEvents(null);
        } else {
            RealmList<TimelineEventEntity> managedsendingTimelineEventsList = realmSource.realmGet$sendingTimelineEvents();
            RealmList<TimelineEventEntity> unmanagedsendingTimelineEventsList = new RealmList<TimelineEventEntity>();
            unmanagedCopy.realmSet$sendingTimelineEvents(unmanagedsendingTimelineEventsList);
            int nextDepth = currentDepth + 1;
            int size = managedsendingTimelineEventsList.size();
            for (int i = 0; i < size; i++) {
                TimelineEventEntity item = im_vector_matrix_android_internal_database_model_TimelineEventEntityRealmProxy.createDetachedCopy(managedsendingTimelineEventsList.get(i), nextDepth, maxDepth, cache);
                unmanagedsendingTimelineEventsList.add(item);
            }
        }
        // The boolean is copied last; it has no depth rule because it is a plain value.
        unmanagedCopy.realmSet$areAllMembersLoaded(realmSource.realmGet$areAllMembersLoaded());
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row bound to realmObject with every field of newObject through
     * updateExistingObject, and returns realmObject. A null source list becomes an empty list.
     * Uncached list items are copied or updated with update fixed to true, so nested rows sharing
     * a primary key are overwritten too.
     */
    static im.vector.matrix.android.internal.database.model.RoomEntity update(Realm realm, RoomEntityColumnInfo columnInfo, im.vector.matrix.android.internal.database.model.RoomEntity realmObject, im.vector.matrix.android.internal.database.model.RoomEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface realmObjectTarget = (im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface) realmObject;
        im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface realmObjectSource = (im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(im.vector.matrix.android.internal.database.model.RoomEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.membershipStrIndex, realmObjectSource.realmGet$membershipStr());
        // The primary key is written again; it equals the stored key because the row was found by
        // this value.
        builder.addString(columnInfo.roomIdIndex, realmObjectSource.realmGet$roomId());
        RealmList<ChunkEntity> chunksList = realmObjectSource.realmGet$chunks();
        if (chunksList != null) {
            RealmList<ChunkEntity> chunksManagedCopy = new RealmList<ChunkEntity>();
            for (int i = 0; i < chunksList.size(); i++) {
                ChunkEntity chunksItem = chunksList.get(i);
                // Items already handled in this operation are reused from the cache instead of
                // being written again.
                ChunkEntity cachechunks = (ChunkEntity) cache.get(chunksItem);
                if (cachechunks != null) {
                    chunksManagedCopy.add(cachechunks);
                } else {
                    chunksManagedCopy.add(im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxy.copyOrUpdate(realm, (im_vector_matrix_android_internal_database_model_ChunkEntityRealmProxy.ChunkEntityColumnInfo) realm.getSchema().getColumnInfo(ChunkEntity.class), chunksItem, true, cache, flags));
                }
            }
            // Adds the managed list to the builder; the stored list is replaced when
            // updateExistingObject runs.
            builder.addObjectList(columnInfo.chunksIndex, chunksManagedCopy);
        } else {
            // A null source list clears the stored chunks links.
            builder.addObjectList(columnInfo.chunksIndex, new RealmList<ChunkEntity>());
        }
        RealmList<TimelineEventEntity> sendingTimelineEventsList = realmObjectSource.realmGet$sendingTimelineEvents();
        if (sendingTimelineEventsList != null) {
            RealmList<TimelineEventEntity> sendingTimelineEventsManagedCopy = new RealmList<TimelineEventEntity>();
            for (int i = 0; i < sendingTimelineEventsList.size(); i++) {
                TimelineEventEntity sendingTimelineEventsItem = sendingTimelineEventsList.get(i);
                TimelineEventEntity cachesendingTimelineEvents = (TimelineEventEntity) cache.get(sendingTimelineEventsItem);
                if (cachesendingTimelineEvents != null) {
                    sendingTimelineEventsManagedCopy.add(cachesendingTimelineEvents);
                } else {
                    sendingTimelineEventsManagedCopy.add(im_vector_matrix_android_internal_database_model_TimelineEventEntityRealmProxy.copyOrUpdate(realm, (im_vector_matrix_android_internal_database_model_TimelineEventEntityRealmProxy.TimelineEventEntityColumnInfo) realm.getSchema().getColumnInfo(TimelineEventEntity.class), sendingTimelineEventsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.sendingTimelineEventsIndex, sendingTimelineEventsManagedCopy);
        } else {
            // A null source list clears the stored timeline event links as well.
            builder.addObjectList(columnInfo.sendingTimelineEventsIndex, new RealmList<TimelineEventEntity>());
        }
        builder.addBoolean(columnInfo.areAllMembersLoadedIndex, realmObjectSource.realmGet$areAllMembersLoaded());
        // Writes all the values collected above to the existing row, governed by the import flags.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted object, or one from a closed Realm, is described as "Invalid object" rather
        // than read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RoomEntity = proxy[");
        stringBuilder.append("{membershipStr:");
        // Both calls read the row; a null membershipStr prints as "null".
        stringBuilder.append(realmGet$membershipStr() != null ? realmGet$membershipStr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomId:");
        stringBuilder.append(realmGet$roomId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chunks:");
        // Lists are shown by size only, for example "RealmList<ChunkEntity>[3]", so nested objects
        // are never read.
        stringBuilder.append("RealmList<ChunkEntity>[").append(realmGet$chunks().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sendingTimelineEvents:");
        stringBuilder.append("RealmList<TimelineEventEntity>[").append(realmGet$sendingTimelineEvents().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{areAllMembersLoaded:");
        stringBuilder.append(realmGet$areAllMembersLoaded());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Other proxies and the static methods read this object's Realm and row through this, for
        // example to get its row index when linking it.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash comes only from the Realm path, the table name and the row index, matching
        // equals, so two proxies for one row hash the same.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combining; a null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves; for index 5
        // that is simply 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Identity first, then null, then the exact class; a plain unmanaged RoomEntity never
        // equals a proxy.
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        im_vector_matrix_android_internal_database_model_RoomEntityRealmProxy aRoomEntity = (im_vector_matrix_android_internal_database_model_RoomEntityRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRoomEntity.proxyState.getRealm$realm().getPath();
        // Paths must both be null or equal, so proxies from different Realm files are never equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRoomEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // Same path, same table and same row index mean both proxies point at the same stored
        // object.
        if (proxyState.getRow$realm().getIndex() != aRoomEntity.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
