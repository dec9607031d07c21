/*
 * Maps the PushRuleEntity model onto a database table. Each proxy wraps one row through a
 * ProxyState and reads or writes five columns: three strings, a boolean and a list of links to
 * PushConditionEntity rows. It also exposes a computed backlink to the PushRulesEntity objects
 * whose pushRules list holds it. Column indices come from the nested ColumnInfo, which
 * realm$injectObjectContext takes from the thread-local object context that newProxyInstance fills
 * just before it calls the constructor. Objects reach the table from JSON, through
 * copy/copyOrUpdate, or through insert/insertOrUpdate, which write native columns directly, and
 * createDetachedCopy turns rows back into unmanaged objects. Identity caches passed through these
 * calls make shared or repeated references resolve to one row or one copy.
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

public class im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxy extends im.vector.matrix.android.internal.database.model.PushRuleEntity
    implements RealmObjectProxy, im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface {

    /**
     * Holds the column index of each persisted field in the PushRuleEntity table, resolved by name
     * from the live schema, so that the accessors and the static writers never look columns up by
     * name on each access.
     */
    static final class PushRuleEntityColumnInfo extends ColumnInfo {
        long actionsStrIndex;
        long enabledIndex;
        long ruleIdIndex;
        long conditionsIndex;
        long patternIndex;
        /**
         * Highest column index in the table's schema, handed to OsObjectBuilder in copy when it
         * builds a new row.
         */
        long maxColumnIndexValue;

        PushRuleEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 5 matches the five persisted columns registered below; the computed
            // parent link is added separately as backlink details.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PushRuleEntity");
            this.actionsStrIndex = addColumnDetails("actionsStr", "actionsStr", objectSchemaInfo);
            this.enabledIndex = addColumnDetails("enabled", "enabled", objectSchemaInfo);
            this.ruleIdIndex = addColumnDetails("ruleId", "ruleId", objectSchemaInfo);
            this.conditionsIndex = addColumnDetails("conditions", "conditions", objectSchemaInfo);
            this.patternIndex = addColumnDetails("pattern", "pattern", objectSchemaInfo);
            // Registers the computed parent field as the inverse of the pushRules list on
            // PushRulesEntity, the same pairing that createExpectedObjectSchemaInfo declares.
            addBacklinkDetails(schemaInfo, "parent", "PushRulesEntity", "pushRules");
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a copy of another column info and copies all six index fields over, with the
         * mutable flag passed through to the base class.
         */
        PushRuleEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh copy whose mutability is set by the caller, by way of the copying
         * constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PushRuleEntityColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be PushRuleEntityColumnInfo instances, or the casts below
         * throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PushRuleEntityColumnInfo src = (PushRuleEntityColumnInfo) rawSrc;
            final PushRuleEntityColumnInfo dst = (PushRuleEntityColumnInfo) rawDst;
            dst.actionsStrIndex = src.actionsStrIndex;
            dst.enabledIndex = src.enabledIndex;
            dst.ruleIdIndex = src.ruleIdIndex;
            dst.conditionsIndex = src.conditionsIndex;
            dst.patternIndex = src.patternIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * every caller shares one schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both columnInfo and proxyState stay null until realm$injectObjectContext runs; every
     * accessor uses them without a null check.
     */
    private PushRuleEntityColumnInfo columnInfo;
    private ProxyState<im.vector.matrix.android.internal.database.model.PushRuleEntity> proxyState;
    /**
     * Lazily built wrapper around the row's condition list, reused by later realmGet$conditions
     * calls on this proxy.
     */
    private RealmList<im.vector.matrix.android.internal.database.model.PushConditionEntity> conditionsRealmList;
    /**
     * Lazily built query over PushRulesEntity rows that link to this row, created on the first
     * realmGet$parent call.
     */
    private RealmResults<im.vector.matrix.android.internal.database.model.PushRulesEntity> parentBacklinks;

    /**
     * proxyState must already be set by realm$injectObjectContext when this body runs, or this
     * line throws; ending construction switches the setters from the default-value path to the
     * normal write path.
     */
    im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection happens only once per proxy; a second call leaves the existing state
        // untouched.
        if (this.proxyState != null) {
            return;
        }

        // Reads the realm, row, column info, default-value flag and excluded fields that
        // newProxyInstance or another caller put into the thread-local context before building
        // this object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (PushRuleEntityColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<im.vector.matrix.android.internal.database.model.PushRuleEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$actionsStr() {
        // Fails if the owning realm has been closed or used on the wrong thread, before the row is
        // read.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.actionsStrIndex);
    }

    /**
     * While the object is being built, the value is applied only if default values are accepted,
     * and is then written through the table with the default flag set; after construction it is
     * written to the row directly. Null is stored as a null cell, since this column is nullable.
     */
    public void realmSet$actionsStr(String value) {
        // newProxyInstance passes false for default values, so during that construction any field
        // initializer that calls this setter writes nothing.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.actionsStrIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.actionsStrIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.actionsStrIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.actionsStrIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$enabled() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.enabledIndex);
    }

    /**
     * Follows the same two paths as the string setters, with no null branch because a primitive
     * boolean cannot be null.
     */
    public void realmSet$enabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.enabledIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.enabledIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$ruleId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ruleIdIndex);
    }

    /**
     * ruleId rejects null on both the construction path and the normal path with
     * IllegalArgumentException, which matches the required flag set in
     * createExpectedObjectSchemaInfo.
     */
    public void realmSet$ruleId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ruleId' to null.");
            }
            row.getTable().setString(columnInfo.ruleIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'ruleId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.ruleIdIndex, value);
    }

    /**
     * Returns a live list backed by the row's link list, so adding or removing items changes
     * stored links right away, and the same RealmList instance is returned on later calls.
     */
    @SuppressWarnings("cast")
    public RealmList<im.vector.matrix.android.internal.database.model.PushConditionEntity> realmGet$conditions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (conditionsRealmList != null) {
            return conditionsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.conditionsIndex);
            conditionsRealmList = new RealmList<im.vector.matrix.android.internal.database.model.PushConditionEntity>(im.vector.matrix.android.internal.database.model.PushConditionEntity.class, osList, proxyState.getRealm$realm());
            return conditionsRealmList;
        }
    }

    /**
     * Replaces the stored condition links with the given list's items. During construction, an
     * unmanaged list is first rebuilt so that each unmanaged item is copied into the realm while
     * managed items and nulls are kept. Outside construction every item must already be a managed
     * object.
     */
    public void realmSet$conditions(RealmList<im.vector.matrix.android.internal.database.model.PushConditionEntity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in the exclude list (createOrUpdateUsingJsonObject adds conditions when
            // the JSON has that key) are skipped here, so the JSON handler can fill the list
            // itself afterwards.
            if (proxyState.getExcludeFields$realm().contains("conditions")) {
                return;
            }
            // Unlike the other setters, this construction branch has no return, so after the list
            // is prepared it falls through to the normal write below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                final RealmList<im.vector.matrix.android.internal.database.model.PushConditionEntity> original = value;
                value = new RealmList<im.vector.matrix.android.internal.database.model.PushConditionEntity>();
                for (im.vector.matrix.android.internal.database.model.PushConditionEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.conditionsIndex);
        // A null value counts as zero items. For example, with 3 stored links and a 3-item input
        // each slot is overwritten in place; with 3 stored and 2 given, all links are removed and
        // the 2 are appended; with null, the list is emptied and the method returns.
        int objects = (value == null) ? 0 : value.size();
        if (objects == modelList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
            // list is a filtered view of the same receiver list.
            for (int i = 0; i < objects; i++) {
                im.vector.matrix.android.internal.database.model.PushConditionEntity linkedObject = value.get(i);
                // Each item is validated, then cast to RealmObjectProxy so its row index can be
                // used as the link target.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clearing first is only done when sizes differ, which avoids the in-place hazard
            // described above when the lengths match.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                im.vector.matrix.android.internal.database.model.PushConditionEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$pattern() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.patternIndex);
    }

    public void realmSet$pattern(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.patternIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.patternIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.patternIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.patternIndex, value);
    }

    @SuppressWarnings("cast")
    public RealmResults<im.vector.matrix.android.internal.database.model.PushRulesEntity> realmGet$parent() {
        final BaseRealm realm = proxyState.getRealm$realm();
        realm.checkIfValid();
        // Backlinks need a row that is still attached, so a deleted row fails here before the
        // results are built.
        proxyState.getRow$realm().checkIfAttached();
        // The backlink query is created once per proxy and cached in parentBacklinks.
        if (parentBacklinks == null) {
            parentBacklinks = RealmResults.createBacklinkResults(realm, proxyState.getRow$realm(), im.vector.matrix.android.internal.database.model.PushRulesEntity.class, "pushRules");
        }
        return parentBacklinks;
    }

    /**
     * Declares the table layout the schema must match: five persisted properties and one computed
     * link. In each addPersistedProperty call the last three flags are primary key, indexed and
     * required, so only enabled and ruleId are required and no column is a key or indexed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PushRuleEntity", 5, 1);
        builder.addPersistedProperty("actionsStr", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("enabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("ruleId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedLinkProperty("conditions", RealmFieldType.LIST, "PushConditionEntity");
        builder.addPersistedProperty("pattern", RealmFieldType.STRING, false, false, false);
        // parent is computed from the pushRules links of PushRulesEntity, not stored in this
        // table.
        builder.addComputedLinkProperty("parent", "PushRulesEntity", "pushRules");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column indices for a schema by resolving each field name, as in the first ColumnInfo
     * constructor.
     */
    public static PushRuleEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PushRuleEntityColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "PushRuleEntity";
    }

    /**
     * Exposes the internal table class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PushRuleEntity";
    }

    /**
     * Creates a new managed object and sets only the fields whose keys appear in the JSON; missing
     * keys keep whatever the creation step gave them. A null enabled throws here, and a null
     * ruleId reaches its setter, which throws too. The update flag is only passed on to the nested
     * condition objects.
     */
    @SuppressWarnings("cast")
    public static im.vector.matrix.android.internal.database.model.PushRuleEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // If the JSON carries conditions, that field is excluded from default handling during
        // creation, so the list is filled only from the JSON array below.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("conditions")) {
            excludeFields.add("conditions");
        }
        // Passes true for accepting default values, so initializers that call the setters during
        // construction do write their values into the new row.
        im.vector.matrix.android.internal.database.model.PushRuleEntity obj = realm.createObjectInternal(im.vector.matrix.android.internal.database.model.PushRuleEntity.class, true, excludeFields);

        if (json.has("actionsStr")) {
            if (json.isNull("actionsStr")) {
                ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) obj).realmSet$actionsStr(null);
            } else {
                ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) obj).realmSet$actionsStr((String) json.getString("actionsStr"));
            }
        }
        if (json.has("enabled")) {
            if (json.isNull("enabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'enabled' to null.");
            } else {
                ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) obj).realmSet$enabled((boolean) json.getBoolean("enabled"));
            }
        }
        if (json.has("ruleId")) {
            if (json.isNull("ruleId")) {
                ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) obj).realmSet$ruleId(null);
            } else {
                ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) obj).realmSet$ruleId((String) json.getString("ruleId"));
            }
        }
        if (json.has("conditions")) {
            if (json.isNull("conditions")) {
                ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) obj).realmSet$conditions(null);
            } else {
                ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) obj).realmGet$conditions().clear();
                JSONArray array = json.getJSONArray("conditions");
                for (int i = 0; i < array.length(); i++) {
                    im.vector.matrix.android.internal.database.model.PushConditionEntity item = im_vector_matrix_android_internal_database_model_PushConditionEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) obj).realmGet$conditions().add(item);
                }
            }
        }
        if (json.has("pattern")) {
            if (json.isNull("pattern")) {
                ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) obj).realmSet$pattern(null);
            } else {
                ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) obj).realmSet$pattern((String) json.getString("pattern"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged PushRuleEntity and then copies it
     * into the realm, so the row is only created after the whole object has been read. Unknown
     * keys are skipped, and a malformed stream fails with the reader's own exception before
     * anything is stored.
     */
    @SuppressWarnings("cast")
    public static im.vector.matrix.android.internal.database.model.PushRuleEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        im.vector.matrix.android.internal.database.model.PushRuleEntity obj = new im.vector.matrix.android.internal.database.model.PushRuleEntity();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("actionsStr")) {
                // Each field peeks for null first, because nextString would fail on a JSON null; a
                // null token is consumed with skipValue before the field is set to null.
                if (reader.peek() != JsonToken.NULL) {
                    ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) obj).realmSet$actionsStr((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) obj).realmSet$actionsStr(null);
                }
            } else if (name.equals("enabled")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) obj).realmSet$enabled((boolean) reader.nextBoolean());
                } else {
                    // The null token is consumed before the exception, leaving the reader just
                    // past the bad value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'enabled' to null.");
                }
            } else if (name.equals("ruleId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) obj).realmSet$ruleId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) obj).realmSet$ruleId(null);
                }
            } else if (name.equals("conditions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) obj).realmSet$conditions(null);
                } else {
                    ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) obj).realmSet$conditions(new RealmList<im.vector.matrix.android.internal.database.model.PushConditionEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is parsed as its own condition object and appended in
                        // stream order.
                        im.vector.matrix.android.internal.database.model.PushConditionEntity item = im_vector_matrix_android_internal_database_model_PushConditionEntityRealmProxy.createUsingJsonStream(realm, reader);
                        ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) obj).realmGet$conditions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("pattern")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) obj).realmSet$pattern((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) obj).realmSet$pattern(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the unmanaged object and its conditions into rows and returns the
        // managed proxy.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy for an existing row by filling the thread-local context that
     * realm$injectObjectContext reads, calling the constructor, and then clearing the context.
     */
    private static im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false for default values makes any setter calls during construction write
        // nothing, so the row keeps the values already stored in it.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.database.model.PushRuleEntity.class), false, Collections.<String>emptyList());
        im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxy obj = new im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxy();
        // Clearing afterwards keeps this row from being picked up by a later, unrelated
        // construction on the same thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is already managed by a realm with the same path, rejects
     * objects from a realm opened on another thread, reuses an earlier copy found in the cache,
     * and otherwise delegates to copy.
     */
    public static im.vector.matrix.android.internal.database.model.PushRuleEntity copyOrUpdate(Realm realm, PushRuleEntityColumnInfo columnInfo, im.vector.matrix.android.internal.database.model.PushRuleEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Thread ids are checked before paths, so an object from another thread is
                // rejected even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed copies made so far in this operation, so an
        // object reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (im.vector.matrix.android.internal.database.model.PushRuleEntity) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes the scalar fields into a new row, wraps it in a proxy, caches the proxy, and only
     * then copies the condition links.
     */
    @SuppressWarnings("cast")
    public static im.vector.matrix.android.internal.database.model.PushRuleEntity copy(Realm realm, PushRuleEntityColumnInfo columnInfo, im.vector.matrix.android.internal.database.model.PushRuleEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (im.vector.matrix.android.internal.database.model.PushRuleEntity) cachedRealmObject;
        }

        im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface realmObjectSource = (im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) newObject;

        Table table = realm.getTable(im.vector.matrix.android.internal.database.model.PushRuleEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.actionsStrIndex, realmObjectSource.realmGet$actionsStr());
        // enabled comes from a primitive getter, so it is always written; the string fields pass
        // null through to the builder as given.
        builder.addBoolean(columnInfo.enabledIndex, realmObjectSource.realmGet$enabled());
        builder.addString(columnInfo.ruleIdIndex, realmObjectSource.realmGet$ruleId());
        builder.addString(columnInfo.patternIndex, realmObjectSource.realmGet$pattern());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<im.vector.matrix.android.internal.database.model.PushConditionEntity> conditionsList = realmObjectSource.realmGet$conditions();
        // A null source list leaves the new row's list as it was created; a non-null one is
        // cleared and refilled in source order.
        if (conditionsList != null) {
            RealmList<im.vector.matrix.android.internal.database.model.PushConditionEntity> conditionsRealmList = realmObjectCopy.realmGet$conditions();
            conditionsRealmList.clear();
            for (int i = 0; i < conditionsList.size(); i++) {
                im.vector.matrix.android.internal.database.model.PushConditionEntity conditionsItem = conditionsList.get(i);
                // Condition items already copied in this operation are reused from the cache; the
                // rest go through copyOrUpdate using the PushConditionEntity column info from the
                // schema.
                im.vector.matrix.android.internal.database.model.PushConditionEntity cachePushConditionEntity = (im.vector.matrix.android.internal.database.model.PushConditionEntity) cache.get(conditionsItem);
                if (cachePushConditionEntity != null) {
                    conditionsRealmList.add(cachePushConditionEntity);
                } else {
                    conditionsRealmList.add(im_vector_matrix_android_internal_database_model_PushConditionEntityRealmProxy.copyOrUpdate(realm, (im_vector_matrix_android_internal_database_model_PushConditionEntityRealmProxy.PushConditionEntityColumnInfo) realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.database.model.PushConditionEntity.class), conditionsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes an object into a new row through native setters and returns its row index; an object
     * already managed by a realm at the same path is not written again, and its current row index
     * is returned. Null strings are skipped here, leaving the new row's initial cell values in
     * place.
     */
    public static long insert(Realm realm, im.vector.matrix.android.internal.database.model.PushRuleEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(im.vector.matrix.android.internal.database.model.PushRuleEntity.class);
        long tableNativePtr = table.getNativePtr();
        PushRuleEntityColumnInfo columnInfo = (PushRuleEntityColumnInfo) realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.database.model.PushRuleEntity.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before the condition list is written, so nested inserts that
        // reach this object again get the index instead of a second row.
        cache.put(object, rowIndex);
        String realmGet$actionsStr = ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) object).realmGet$actionsStr();
        if (realmGet$actionsStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionsStrIndex, rowIndex, realmGet$actionsStr, false);
        }
        // enabled is always written, since a primitive cannot be missing.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enabledIndex, rowIndex, ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) object).realmGet$enabled(), false);
        String realmGet$ruleId = ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) object).realmGet$ruleId();
        if (realmGet$ruleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleIdIndex, rowIndex, realmGet$ruleId, false);
        }

        RealmList<im.vector.matrix.android.internal.database.model.PushConditionEntity> conditionsList = ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) object).realmGet$conditions();
        if (conditionsList != null) {
            OsList conditionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.conditionsIndex);
            for (im.vector.matrix.android.internal.database.model.PushConditionEntity conditionsItem : conditionsList) {
                // Each condition is looked up in the cache first and inserted only if unseen; its
                // row index is then appended to the link list, so a condition listed twice links
                // to one row twice.
                Long cacheItemIndexpushConditionEntity = cache.get(conditionsItem);
                if (cacheItemIndexpushConditionEntity == null) {
                    cacheItemIndexpushConditionEntity = im_vector_matrix_android_internal_database_model_PushConditionEntityRealmProxy.insert(realm, conditionsItem, cache);
                }
                conditionsOsList.addRow(cacheItemIndexpushConditionEntity);
            }
        }
        String realmGet$pattern = ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) object).realmGet$pattern();
        if (realmGet$pattern != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.patternIndex, rowIndex, realmGet$pattern, false);
        }
        return rowIndex;
    }

    /**
     * Inserts a series of objects that share one cache; an object already in the cache, including
     * one added by an earlier nested insert, is skipped. A managed object from the same path only
     * records its existing row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(im.vector.matrix.android.internal.database.model.PushRuleEntity.class);
        long tableNativePtr = table.getNativePtr();
        PushRuleEntityColumnInfo columnInfo = (PushRuleEntityColumnInfo) realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.database.model.PushRuleEntity.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            // Each element must be a PushRuleEntity, or the cast throws ClassCastException partway
            // through the series, after earlier rows have been written.
            object = (im.vector.matrix.android.internal.database.model.PushRuleEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath()
                        .equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = OsObject.createRow(table);
                    cache.put(object, rowIndex);
                    String realmGet$actionsStr = ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) object).realmGet$actionsStr();
                    if (realmGet$actionsStr != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.actionsStrIndex, rowIndex, realmGet$actionsStr, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.enabledIndex, rowIndex, ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) object).realmGet$enabled(), false);
                    String realmGet$ruleId = ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) object).realmGet$ruleId();
                    if (realmGet$ruleId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ruleIdIndex, rowIndex, realmGet$ruleId, false);
                    }

                    RealmList<im.vector.matrix.android.internal.database.model.PushConditionEntity> conditionsList = ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) object).realmGet$conditions();
                    if (conditionsList != null) {
                        OsList conditionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.conditionsIndex);
                        for (im.vector.matrix.android.internal.database.model.PushConditionEntity conditionsItem : conditionsList) {
                            Long cacheItemIndexpushConditionEntity = cache.get(conditionsItem);
                            if (cacheItemIndexpushConditionEntity == null) {
                                cacheItemIndexpushConditionEntity = im_vector_matrix_android_internal_database_model_PushConditionEntityRealmProxy.insert(realm, conditionsItem, cache);
                            }
                            conditionsOsList.addRow(cacheItemIndexpushConditionEntity);
                        }
                    }
                    String realmGet$pattern = ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) object).realmGet$pattern();
                    if (realmGet$pattern != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.patternIndex, rowIndex, realmGet$pattern, false);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but writes an explicit null for null strings instead of skipping them, and
     * passes the condition items to PushConditionEntity insertOrUpdate instead of insert. An
     * object already managed at the same path returns its row index unchanged.
     */
    public static long insertOrUpdate(Realm realm, im.vector.matrix.android.internal.database.model.PushRuleEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(im.vector.matrix.android.internal.database.model.PushRuleEntity.class);
        long tableNativePtr = table.getNativePtr();
        PushRuleEntityColumnInfo columnInfo = (PushRuleEntityColumnInfo) realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.database.model.PushRuleEntity.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$actionsStr = ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) object).realmGet$actionsStr();
        if (realmGet$actionsStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionsStrIndex, rowIndex, realmGet$actionsStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.actionsStrIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enabledIndex, rowIndex, ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) object).realmGet$enabled(), false);
        String realmGet$ruleId = ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) object).realmGet$ruleId();
        if (realmGet$ruleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleIdIndex, rowIndex, realmGet$ruleId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ruleIdIndex, rowIndex, false);
        }

        // Opens the link list of the new row so the condition rows can be written into it.
        OsList conditionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.conditionsIndex);
        RealmList<im.vector.matrix.android.internal.database.model.PushConditionEntity> conditionsList = ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) object).realmGet$conditions();
        // A null source list falls to the else branch, where the stored links are removed and
        // nothing is added, so the row ends with an empty list.
        if (conditionsList != null && conditionsList.size() == conditionsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
            // list is a filtered view of the same receiver list.
            int objects = conditionsList.size();
            // Equal lengths take the in-place path: slot i gets the row index of source item i,
            // with unseen items inserted or updated first.
            for (int i = 0; i < objects; i++) {
                im.vector.matrix.android.internal.database.model.PushConditionEntity conditionsItem = conditionsList.get(i);
                Long cacheItemIndexpushConditionEntity = cache.get(conditionsItem);
                if (cacheItemIndexpushConditionEntity == null) {
                    cacheItemIndexpushConditionEntity = im_vector_matrix_android_internal_database_model_PushConditionEntityRealmProxy.insertOrUpdate(realm, conditionsItem, cache);
                }
                conditionsOsList.setRow(i, cacheItemIndexpushConditionEntity);
            }
        } else {
            // Different lengths clear all links, then append one row index per source item in
            // order.
            conditionsOsList.removeAll();
            if (conditionsList != null) {
                for (im.vector.matrix.android.internal.database.model.PushConditionEntity conditionsItem : conditionsList) {
                    Long cacheItemIndexpushConditionEntity = cache.get(conditionsItem);
                    if (cacheItemIndexpushConditionEntity == null) {
                        cacheItemIndexpushConditionEntity = im_vector_matrix_android_internal_database_model_PushConditionEntityRealmProxy.insertOrUpdate(realm, conditionsItem, cache);
                    }
                    conditionsOsList.addRow(cacheItemIndexpushConditionEntity);
                }
            }
        }

        String realmGet$pattern = ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) object).realmGet$pattern();
        if (realmGet$pattern != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.patternIndex, rowIndex, realmGet$pattern, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.patternIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with one shared cache: objects already cached are skipped, a
     * managed object from the same path only records its row index, and every other object gets a
     * new row with explicit nulls for null strings.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(im.vector.matrix.android.internal.database.model.PushRuleEntity.class);
        long tableNativePtr = table.getNativePtr();
        PushRuleEntityColumnInfo columnInfo = (PushRuleEntityColumnInfo) realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.database.model.PushRuleEntity.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (im.vector.matrix.android.internal.database.model.PushRuleEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath()
                        .equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = OsObject.createRow(table);
                    cache.put(object, rowIndex);
                    String realmGet$actionsStr = ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) object).realmGet$actionsStr();
                    if (realmGet$actionsStr != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.actionsStrIndex, rowIndex, realmGet$actionsStr, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.actionsStrIndex, rowIndex, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.enabledIndex, rowIndex, ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) object).realmGet$enabled(), false);
                    String realmGet$ruleId = ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) object).realmGet$ruleId();
                    if (realmGet$ruleId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ruleIdIndex, rowIndex, realmGet$ruleId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.ruleIdIndex, rowIndex, false);
                    }

                    OsList conditionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.conditionsIndex);
                    RealmList<im.vector.matrix.android.internal.database.model.PushConditionEntity> conditionsList = ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) object).realmGet$conditions();
                    // Same equal-length rule as the single-object form; objectsSize is used
                    // because objects already names the iterator.
                    if (conditionsList != null && conditionsList.size() == conditionsOsList.size()) {
                        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
                        // list is a filtered view of the same receiver list.
                        int objectsSize = conditionsList.size();
                        for (int i = 0; i < objectsSize; i++) {
                            im.vector.matrix.android.internal.database.model.PushConditionEntity conditionsItem = conditionsList.get(i);
                            Long cacheItemIndexpushConditionEntity = cache.get(conditionsItem);
                            if (cacheItemIndexpushConditionEntity == null) {
                                cacheItemIndexpushConditionEntity = im_vector_matrix_android_internal_database_model_PushConditionEntityRealmProxy.insertOrUpdate(realm, conditionsItem, cache);
                            }
                            conditionsOsList.setRow(i, cacheItemIndexpushConditionEntity);
                        }
                    } else {
                        conditionsOsList.removeAll();
                        if (conditionsList != null) {
                            for (im.vector.matrix.android.internal.database.model.PushConditionEntity conditionsItem : conditionsList) {
                                Long cacheItemIndexpushConditionEntity = cache.get(conditionsItem);
                                if (cacheItemIndexpushConditionEntity == null) {
                                    cacheItemIndexpushConditionEntity = im_vector_matrix_android_internal_database_model_PushConditionEntityRealmProxy.insertOrUpdate(realm, conditionsItem, cache);
                                }
                                conditionsOsList.addRow(cacheItemIndexpushConditionEntity);
                            }
                        }
                    }

                    String realmGet$pattern = ((im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) object).realmGet$pattern();
                    if (realmGet$pattern != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.patternIndex, rowIndex, realmGet$pattern, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.patternIndex, rowIndex, false);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object down to maxDepth link levels and returns null
     * past that depth or for a null input. With currentDepth 0 and maxDepth 1, the scalars are
     * copied and each condition is copied at depth 1, where that copy's own links are cut off.
     */
    public static im.vector.matrix.android.internal.database.model.PushRuleEntity createDetachedCopy(im.vector.matrix.android.internal.database.model.PushRuleEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache holds each copy with the smallest depth at which it was reached, so shared
        // rows map to a single unmanaged object.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        im.vector.matrix.android.internal.database.model.PushRuleEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new im.vector.matrix.android.internal.database.model.PushRuleEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (im.vector.matrix.android.internal.database.model.PushRuleEntity)cachedObject.object;
            }
            unmanagedObject = (im.vector.matrix.android.internal.database.model.PushRuleEntity)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface unmanagedCopy = (im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) unmanagedObject;
        im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface realmSource = (im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$actionsStr(realmSource.realmGet$actionsStr());
        unmanagedCopy.realmSet$enabled(realmSource.realmGet$enabled());
        unmanagedCopy.realmSet$ruleId(realmSource.realmGet$ruleId());

        // Deep copy of conditions
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$conditions(null);
        } else {
            RealmList<im.vector.matrix.android.internal.database.model.PushConditionEntity> managedconditionsList = realmSource.realmGet$conditions();
            RealmList<im.vector.matrix.android.internal.database.model.PushConditionEntity> unmanagedconditionsList = new RealmList<im.vector.matrix.android.internal.database.model.PushConditionEntity>();
            unmanagedCopy.realmSet$conditions(unmanagedconditionsList);
            // Children are copied one level deeper, and the order of the managed list is kept.
            int nextDepth = currentDepth + 1;
            int size = managedconditionsList.size();
            for (int i = 0; i < size; i++) {
                im.vector.matrix.android.internal.database.model.PushConditionEntity item = im_vector_matrix_android_internal_database_model_PushConditionEntityRealmProxy.createDetachedCopy(managedconditionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedconditionsList.add(item);
            }
        }

        // pattern is copied after the conditions; the order of the field copies has no effect on
        // the result.
        unmanagedCopy.realmSet$pattern(realmSource.realmGet$pattern());

        return unmanagedObject;
    }

    /**
     * Prints every field as {name:value}, shows the conditions only as a count such as
     * RealmList<PushConditionEntity>[2], and returns "Invalid object" for a deleted row or a
     * closed realm instead of throwing.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PushRuleEntity = proxy[");
        {
            stringBuilder.append("{actionsStr:");
            stringBuilder.append(realmGet$actionsStr() != null ? realmGet$actionsStr() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{enabled:");
            // enabled and ruleId are appended directly, since both columns are required and cannot
            // hold null.
            stringBuilder.append(realmGet$enabled());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{ruleId:");
            stringBuilder.append(realmGet$ruleId());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{conditions:");
            stringBuilder.append("RealmList<PushConditionEntity>[").append(realmGet$conditions().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{pattern:");
            stringBuilder.append(realmGet$pattern() != null ? realmGet$pattern() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, the table name and the row index with the usual 17/31 scheme; the row
     * index is folded from 64 to 32 bits by XOR of its halves, so index 5 contributes 5 and index
     * 2^32 contributes 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of the same class and point at the same row index in a
     * table of the same name in a realm with the same path, so two proxies of one row compare
     * equal while their field values are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxy aPushRuleEntity = (im_vector_matrix_android_internal_database_model_PushRuleEntityRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPushRuleEntity.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths match, and a null against a non-null path
        // does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPushRuleEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name, because an index alone does
        // not identify a row across tables or files.
        if (proxyState.getRow$realm().getIndex() != aPushRuleEntity.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
