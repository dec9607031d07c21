/*
 * Maps the KeyInfoEntity model onto a Realm table row holding a nullable public key string, a list
 * of strings named usages, a nullable signatures string and one link to a TrustLevelEntity row.
 * Accessors read and write that row through proxyState, using column indexes resolved once into
 * KeyInfoEntityColumnInfo. Static entry points build rows from a JSON object, a JSON stream, an
 * unmanaged instance (copyOrUpdate/copy) or the bulk insert paths. Each of these hands the linked
 * TrustLevelEntity to that class's matching method and shares an identity cache, so an object met
 * twice maps to one row. createDetachedCopy goes the other way, building unmanaged objects down to
 * a depth limit, and newProxyInstance is the path that wraps a row in a proxy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import im.vector.matrix.android.internal.crypto.store.db.model.KeyInfoEntity;
import im.vector.matrix.android.internal.crypto.store.db.model.TrustLevelEntity;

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

import org.json.JSONException;
import org.json.JSONObject;

public class im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxy extends KeyInfoEntity
        implements RealmObjectProxy, im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxyInterface {

    /**
     * Holds the column index of each persisted field, looked up by property name in the live
     * schema, so every accessor can address its column directly instead of resolving the name on
     * each call.
     */
    static final class KeyInfoEntityColumnInfo extends ColumnInfo {
        long publicKeyBase64Index;
        long usagesIndex;
        long signaturesIndex;
        long trustLevelEntityIndex;
        /**
         * Highest column index in the table; copy passes it to OsObjectBuilder so the builder can
         * size its value slots.
         */
        long maxColumnIndexValue;

        KeyInfoEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // Four is the number of persisted properties that createExpectedObjectSchemaInfo
            // declares, one per index field below.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("KeyInfoEntity");
            this.publicKeyBase64Index = addColumnDetails("publicKeyBase64", "publicKeyBase64", objectSchemaInfo);
            this.usagesIndex = addColumnDetails("usages", "usages", objectSchemaInfo);
            this.signaturesIndex = addColumnDetails("signatures", "signatures", objectSchemaInfo);
            this.trustLevelEntityIndex = addColumnDetails("trustLevelEntity", "trustLevelEntity", objectSchemaInfo);
            // Read after the four lookups so it covers every column the schema reports for this
            // table, not just these four.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a mutable or immutable duplicate: the superclass copies its own state, and
         * copy(src, this) then fills the four indexes and the maximum.
         */
        KeyInfoEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new KeyInfoEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final KeyInfoEntityColumnInfo src = (KeyInfoEntityColumnInfo) rawSrc;
            final KeyInfoEntityColumnInfo dst = (KeyInfoEntityColumnInfo) rawDst;
            dst.publicKeyBase64Index = src.publicKeyBase64Index;
            dst.usagesIndex = src.usagesIndex;
            dst.signaturesIndex = src.signaturesIndex;
            dst.trustLevelEntityIndex = src.trustLevelEntityIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * every caller sees the same description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; every accessor dereferences it, so it must be filled
     * before any getter or setter runs.
     */
    private KeyInfoEntityColumnInfo columnInfo;
    private ProxyState<KeyInfoEntity> proxyState;
    /**
     * Holds the list wrapper created on the first realmGet$usages call, so later calls return the
     * same RealmList instance rather than a new one over the same column.
     */
    private RealmList<String> usagesRealmList;

    im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxy() {
        // The constructor expects proxyState to already be set when its body runs; it then ends
        // the construction phase, after which setters write normally instead of taking the
        // default-value branch.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so the realm, row and flags bound the first time are
        // never replaced.
        if (this.proxyState != null) {
            return;
        }
        // Reads the realm, row, column info and flags that newProxyInstance placed into
        // BaseRealm.objectContext just before constructing this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (KeyInfoEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<KeyInfoEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made during construction (such as field
        // initializers) reach the row; newProxyInstance passes false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$publicKeyBase64() {
        // The realm is checked before the row is touched, and the value is read straight from the
        // row, so nothing is kept in this object between calls.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.publicKeyBase64Index);
    }

    @Override
    public void realmSet$publicKeyBase64(String value) {
        // While under construction, writes happen only if default values are accepted; otherwise
        // the call returns silently and the row keeps whatever it already holds.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value instead of an explicit
                // assignment.
                row.getTable().setNull(columnInfo.publicKeyBase64Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.publicKeyBase64Index, row.getIndex(), value, true);
            }
            return;
        }

        // After construction the realm is checked first, then null clears the column and any other
        // value replaces it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.publicKeyBase64Index);
        } else {
            proxyState.getRow$realm().setString(columnInfo.publicKeyBase64Index, value);
        }
    }

    @Override
    public RealmList<String> realmGet$usages() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (usagesRealmList != null) {
            return usagesRealmList;
        } else {
            // The list is fetched as a string value list from the usages column and wrapped
            // together with the realm, so the wrapper reads and writes the stored list itself.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.usagesIndex, RealmFieldType.STRING_LIST);
            usagesRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return usagesRealmList;
        }
    }

    @Override
    public void realmSet$usages(RealmList<String> value) {
        // During construction the call is skipped both when defaults are refused and when usages
        // is in the exclude list; createOrUpdateUsingJsonObject adds usages there when the JSON
        // has that key, so a model default cannot overwrite the JSON value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("usages")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        // The stored list is always cleared first, so a null argument leaves an empty list and a
        // non-null one replaces the contents in iteration order; for example [a, null, b] is
        // stored as three entries with a null in the middle.
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.usagesIndex, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    @Override
    public String realmGet$signatures() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.signaturesIndex);
    }

    @Override
    public void realmSet$signatures(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.signaturesIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.signaturesIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.signaturesIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.signaturesIndex, value);
        }
    }

    @Override
    public TrustLevelEntity realmGet$trustLevelEntity() {
        proxyState.getRealm$realm().checkIfValid();
        // An unset link yields null instead of a proxy.
        if (proxyState.getRow$realm().isNullLink(columnInfo.trustLevelEntityIndex)) {
            return null;
        }
        // Builds a managed TrustLevelEntity for the linked row index in the same realm, with no
        // excluded fields; a new object is returned on every call.
        return proxyState.getRealm$realm().get(TrustLevelEntity.class, proxyState.getRow$realm().getLink(columnInfo.trustLevelEntityIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$trustLevelEntity(TrustLevelEntity value) {
        // Under construction the link is written only when defaults are accepted and the field is
        // not excluded, matching the usages setter.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("trustLevelEntity")) {
                return;
            }
            // A link can only point at a stored row, so an unmanaged value is first copied into
            // this realm and the managed copy is linked instead; the cast assumes the realm is a
            // Realm instance.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.trustLevelEntityIndex);
                return;
            }
            // Throws if the value is not a valid managed object in this realm, before its row
            // index is used.
            proxyState.checkValidObject(value);
            // The link stores the target's row index, flagged as a default value.
            row.getTable().setLink(columnInfo.trustLevelEntityIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction a null value clears the link instead of failing.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.trustLevelEntityIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // Links to the target row by index after the validity check; an unmanaged value is not
        // copied here as it is in the construction branch.
        proxyState.getRow$realm().setLink(columnInfo.trustLevelEntityIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the KeyInfoEntity class with four persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("KeyInfoEntity", 4, 0);
        // The three false flags mean not a primary key, not indexed and not required, so the
        // column accepts null; the signatures column is declared the same way.
        builder.addPersistedProperty("publicKeyBase64", RealmFieldType.STRING, false, false, false);
        // Not required, so list elements may be null, which the setters and insert paths rely on
        // when they call addNull.
        builder.addPersistedValueListProperty("usages", RealmFieldType.STRING_LIST, false);
        builder.addPersistedProperty("signatures", RealmFieldType.STRING, false, false, false);
        // A single-object link whose target table is TrustLevelEntity.
        builder.addPersistedLinkProperty("trustLevelEntity", RealmFieldType.OBJECT, "TrustLevelEntity");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static KeyInfoEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Resolves the four column indexes from the given schema; the result is what copy, insert
        // and insertOrUpdate cast realm.getSchema().getColumnInfo to.
        return new KeyInfoEntityColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "KeyInfoEntity";
    }

    public static final class ClassNameHelper {
        /**
         * Same name used for the schema class and by toString.
         */
        public static final String INTERNAL_CLASS_NAME = "KeyInfoEntity";
    }

    /**
     * Creates a new row first, then applies only the keys that are present: a key with JSON null
     * sets null, a missing key leaves the row as created. For example
     * {"publicKeyBase64":null,"signatures":"s"} stores null and "s" and leaves the link unset;
     * update is used only for the nested TrustLevelEntity.
     */
    public static KeyInfoEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Only the list and the link are listed, so their defaults are not written when the JSON
        // supplies them; the two plain strings are simply set again below.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("usages")) {
            excludeFields.add("usages");
        }
        if (json.has("trustLevelEntity")) {
            excludeFields.add("trustLevelEntity");
        }
        // The true argument lets defaults be applied during construction, except for the excluded
        // fields.
        KeyInfoEntity obj = realm.createObjectInternal(KeyInfoEntity.class, true, excludeFields);

        final im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxyInterface objProxy = (im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxyInterface) obj;
        if (json.has("publicKeyBase64")) {
            if (json.isNull("publicKeyBase64")) {
                objProxy.realmSet$publicKeyBase64(null);
            } else {
                objProxy.realmSet$publicKeyBase64((String) json.getString("publicKeyBase64"));
            }
        }
        // Called whether or not the key is present; the list handling is left to ProxyUtils.
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$usages(), json, "usages");
        if (json.has("signatures")) {
            if (json.isNull("signatures")) {
                objProxy.realmSet$signatures(null);
            } else {
                objProxy.realmSet$signatures((String) json.getString("signatures"));
            }
        }
        if (json.has("trustLevelEntity")) {
            if (json.isNull("trustLevelEntity")) {
                objProxy.realmSet$trustLevelEntity(null);
            } else {
                // The nested object is created or updated first with the same update flag, then
                // linked, so the link always targets a stored row.
                TrustLevelEntity trustLevelEntityObj = im_vector_matrix_android_internal_crypto_store_db_model_TrustLevelEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("trustLevelEntity"), update);
                objProxy.realmSet$trustLevelEntity(trustLevelEntityObj);
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static KeyInfoEntity createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        KeyInfoEntity obj = new KeyInfoEntity();
        final im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxyInterface objProxy = (im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("publicKeyBase64")) {
                // A JSON null must still be consumed with skipValue so the reader moves past it
                // before the field is set to null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$publicKeyBase64((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$publicKeyBase64(null);
                }
            } else if (name.equals("usages")) {
                objProxy.realmSet$usages(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("signatures")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$signatures((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$signatures(null);
                }
            } else if (name.equals("trustLevelEntity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$trustLevelEntity(null);
                } else {
                    // The nested call receives the realm and so returns an object stored in this
                    // realm; when copyToRealm later reaches it, copyOrUpdate sees the same path
                    // and keeps that object instead of copying it again.
                    TrustLevelEntity trustLevelEntityObj = im_vector_matrix_android_internal_crypto_store_db_model_TrustLevelEntityRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$trustLevelEntity(trustLevelEntityObj);
                }
            } else {
                // Unknown keys are skipped, value and all, so extra JSON content does not stop the
                // parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The object built above is only an unmanaged holder; the returned object is the stored
        // copy.
        return realm.copyToRealm(obj);
    }

    private static im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Binds realm, row and column info for the constructor to pick up, with default values
        // refused and no excluded fields.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(KeyInfoEntity.class), false, Collections.<String>emptyList());
        im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxy obj = new im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxy();
        // Cleared right after construction so a later proxy built on this context cannot pick up
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a proxy as-is if it already belongs to a realm at the same path, throws if its realm
     * lives on another thread, and otherwise copies it, reusing any copy already recorded in the
     * cache.
     */
    public static KeyInfoEntity copyOrUpdate(Realm realm, KeyInfoEntityColumnInfo columnInfo, KeyInfoEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread test comes before the path test, so an object from another thread is
                // rejected even when both realms share a file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (KeyInfoEntity) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Copies an unmanaged or foreign object into a new row; update is only forwarded to the linked
     * TrustLevelEntity, since this table declares no primary key to match on.
     */
    public static KeyInfoEntity copy(Realm realm, KeyInfoEntityColumnInfo columnInfo, KeyInfoEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (KeyInfoEntity) cachedRealmObject;
        }

        final im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxyInterface realmObjectSource = (im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(KeyInfoEntity.class);
        // flags are handed to the builder unchanged and affect only how it writes this row.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.publicKeyBase64Index, realmObjectSource.realmGet$publicKeyBase64());
        // The whole string list is written together with the scalar fields in the single
        // createNewObject call below.
        builder.addStringList(columnInfo.usagesIndex, realmObjectSource.realmGet$usages());
        builder.addString(columnInfo.signaturesIndex, realmObjectSource.realmGet$signatures());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Wraps the new row in a proxy through newProxyInstance, so the model's field defaults do
        // not touch it.
        im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, so a later reference to that object in the same copy returns
        // this proxy instead of another row.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        TrustLevelEntity trustLevelEntityObj = realmObjectSource.realmGet$trustLevelEntity();
        if (trustLevelEntityObj == null) {
            realmObjectCopy.realmSet$trustLevelEntity(null);
        } else {
            // A TrustLevelEntity already copied during this operation is linked directly.
            TrustLevelEntity cachetrustLevelEntity = (TrustLevelEntity) cache.get(trustLevelEntityObj);
            if (cachetrustLevelEntity != null) {
                realmObjectCopy.realmSet$trustLevelEntity(cachetrustLevelEntity);
            } else {
                // Otherwise it is copied through TrustLevelEntity's copyOrUpdate, which may return
                // it unchanged if it already lives in this realm.
                realmObjectCopy.realmSet$trustLevelEntity(im_vector_matrix_android_internal_crypto_store_db_model_TrustLevelEntityRealmProxy.copyOrUpdate(realm, (im_vector_matrix_android_internal_crypto_store_db_model_TrustLevelEntityRealmProxy.TrustLevelEntityColumnInfo) realm.getSchema().getColumnInfo(TrustLevelEntity.class), trustLevelEntityObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts without building a proxy and returns the new row index; an object already stored at
     * the same realm path returns its own row index and writes nothing.
     */
    public static long insert(Realm realm, KeyInfoEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(KeyInfoEntity.class);
        long tableNativePtr = table.getNativePtr();
        KeyInfoEntityColumnInfo columnInfo = (KeyInfoEntityColumnInfo) realm.getSchema().getColumnInfo(KeyInfoEntity.class);
        long rowIndex = OsObject.createRow(table);
        // The index is cached before the link is resolved, so any later reference to this object
        // in the same cache reuses this row instead of inserting another.
        cache.put(object, rowIndex);
        String realmGet$publicKeyBase64 = ((im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxyInterface) object).realmGet$publicKeyBase64();
        // Null fields are skipped, leaving the new row's column empty; the final false marks each
        // write as explicit rather than default.
        if (realmGet$publicKeyBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publicKeyBase64Index, rowIndex, realmGet$publicKeyBase64, false);
        }

        RealmList<String> realmGet$usages = ((im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxyInterface) object).realmGet$usages();
        if (realmGet$usages != null) {
            // The new row's list starts empty, so values are only appended, with nulls kept as
            // null entries.
            OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.usagesIndex);
            for (String str : realmGet$usages) {
                if (str == null) {
                    osList.addNull();
                } else {
                    osList.addString(str);
                }
            }
        }

        String realmGet$signatures = ((im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxyInterface) object).realmGet$signatures();
        if (realmGet$signatures != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signaturesIndex, rowIndex, realmGet$signatures, false);
        }

        TrustLevelEntity trustLevelEntity = ((im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxyInterface) object).realmGet$trustLevelEntity();
        if (trustLevelEntity != null) {
            // A TrustLevelEntity already inserted with this cache is linked by its cached row
            // index, and otherwise it is inserted now and its new index used.
            Long cacheTrustLevelEntity = cache.get(trustLevelEntity);
            if (cacheTrustLevelEntity == null) {
                cacheTrustLevelEntity = im_vector_matrix_android_internal_crypto_store_db_model_TrustLevelEntityRealmProxy.insert(realm, trustLevelEntity, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.trustLevelEntityIndex, rowIndex, cacheTrustLevelEntity, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert sharing one table pointer and column info: objects already in the cache
     * are skipped, so an iterator yielding [a, a] inserts a once, and stored objects at the same
     * path only record their existing index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(KeyInfoEntity.class);
        long tableNativePtr = table.getNativePtr();
        KeyInfoEntityColumnInfo columnInfo = (KeyInfoEntityColumnInfo) realm.getSchema().getColumnInfo(KeyInfoEntity.class);
        KeyInfoEntity object = null;
        while (objects.hasNext()) {
            object = (KeyInfoEntity) objects.next();
            // The single-object insert has no such cache check, so this loop is what makes
            // duplicates in one batch map to one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$publicKeyBase64 = ((im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxyInterface) object).realmGet$publicKeyBase64();
            if (realmGet$publicKeyBase64 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.publicKeyBase64Index, rowIndex, realmGet$publicKeyBase64, false);
            }

            RealmList<String> realmGet$usages = ((im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxyInterface) object).realmGet$usages();
            if (realmGet$usages != null) {
                OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.usagesIndex);
                for (String str : realmGet$usages) {
                    if (str == null) {
                        osList.addNull();
                    } else {
                        osList.addString(str);
                    }
                }
            }

            String realmGet$signatures = ((im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxyInterface) object).realmGet$signatures();
            if (realmGet$signatures != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.signaturesIndex, rowIndex, realmGet$signatures, false);
            }

            TrustLevelEntity trustLevelEntity = ((im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxyInterface) object).realmGet$trustLevelEntity();
            if (trustLevelEntity != null) {
                Long cacheTrustLevelEntity = cache.get(trustLevelEntity);
                if (cacheTrustLevelEntity == null) {
                    cacheTrustLevelEntity = im_vector_matrix_android_internal_crypto_store_db_model_TrustLevelEntityRealmProxy.insert(realm, trustLevelEntity, cache);
                }
                table.setLink(columnInfo.trustLevelEntityIndex, rowIndex, cacheTrustLevelEntity, false);
            }
        }
    }

    /**
     * Like insert, but every column is written explicitly: null strings become null, the list is
     * cleared before refilling, a null link is nullified, and the linked object goes through
     * TrustLevelEntity's insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, KeyInfoEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(KeyInfoEntity.class);
        long tableNativePtr = table.getNativePtr();
        KeyInfoEntityColumnInfo columnInfo = (KeyInfoEntityColumnInfo) realm.getSchema().getColumnInfo(KeyInfoEntity.class);
        // The schema declares no primary key, so there is no existing row to look up and a fresh
        // row is created each time.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$publicKeyBase64 = ((im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxyInterface) object).realmGet$publicKeyBase64();
        if (realmGet$publicKeyBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publicKeyBase64Index, rowIndex, realmGet$publicKeyBase64, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.publicKeyBase64Index, rowIndex, false);
        }

        OsList usagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.usagesIndex);
        // Clearing first means the list ends up holding exactly the source elements, or nothing if
        // the source list is null.
        usagesOsList.removeAll();
        RealmList<String> realmGet$usages = ((im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxyInterface) object).realmGet$usages();
        if (realmGet$usages != null) {
            for (String str : realmGet$usages) {
                if (str == null) {
                    usagesOsList.addNull();
                } else {
                    usagesOsList.addString(str);
                }
            }
        }

        String realmGet$signatures = ((im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxyInterface) object).realmGet$signatures();
        if (realmGet$signatures != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signaturesIndex, rowIndex, realmGet$signatures, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.signaturesIndex, rowIndex, false);
        }

        TrustLevelEntity trustLevelEntity = ((im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxyInterface) object).realmGet$trustLevelEntity();
        if (trustLevelEntity != null) {
            Long cacheTrustLevelEntity = cache.get(trustLevelEntity);
            if (cacheTrustLevelEntity == null) {
                cacheTrustLevelEntity = im_vector_matrix_android_internal_crypto_store_db_model_TrustLevelEntityRealmProxy.insertOrUpdate(realm, trustLevelEntity, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.trustLevelEntityIndex, rowIndex, cacheTrustLevelEntity, false);
        } else {
            // Nullified explicitly so the row never keeps a link when the source has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.trustLevelEntityIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: it skips objects already cached, records the existing index for
     * objects stored at the same path, and writes every column of each remaining object as the
     * single-object form does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(KeyInfoEntity.class);
        long tableNativePtr = table.getNativePtr();
        KeyInfoEntityColumnInfo columnInfo = (KeyInfoEntityColumnInfo) realm.getSchema().getColumnInfo(KeyInfoEntity.class);
        KeyInfoEntity object = null;
        while (objects.hasNext()) {
            object = (KeyInfoEntity) objects.next();
            // Cached objects are skipped before any write, so an object appearing twice is written
            // only once per call.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$publicKeyBase64 = ((im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxyInterface) object).realmGet$publicKeyBase64();
            if (realmGet$publicKeyBase64 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.publicKeyBase64Index, rowIndex, realmGet$publicKeyBase64, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.publicKeyBase64Index, rowIndex, false);
            }

            OsList usagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.usagesIndex);
            usagesOsList.removeAll();
            RealmList<String> realmGet$usages = ((im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxyInterface) object).realmGet$usages();
            if (realmGet$usages != null) {
                for (String str : realmGet$usages) {
                    if (str == null) {
                        usagesOsList.addNull();
                    } else {
                        usagesOsList.addString(str);
                    }
                }
            }

            String realmGet$signatures = ((im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxyInterface) object).realmGet$signatures();
            if (realmGet$signatures != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.signaturesIndex, rowIndex, realmGet$signatures, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.signaturesIndex, rowIndex, false);
            }

            TrustLevelEntity trustLevelEntity = ((im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxyInterface) object).realmGet$trustLevelEntity();
            if (trustLevelEntity != null) {
                Long cacheTrustLevelEntity = cache.get(trustLevelEntity);
                if (cacheTrustLevelEntity == null) {
                    cacheTrustLevelEntity = im_vector_matrix_android_internal_crypto_store_db_model_TrustLevelEntityRealmProxy.insertOrUpdate(realm, trustLevelEntity, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.trustLevelEntityIndex, rowIndex, cacheTrustLevelEntity, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.trustLevelEntityIndex, rowIndex);
            }
        }
    }

    /**
     * Builds an unmanaged copy, returning null past maxDepth or for null input; with maxDepth 0
     * and currentDepth 0 the fields are copied but the TrustLevelEntity call runs at depth 1 and
     * yields null, so the copy has no link.
     */
    public static KeyInfoEntity createDetachedCopy(KeyInfoEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records the shallowest depth at which each source was copied, so shared or
        // cyclic references resolve to one unmanaged object.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        KeyInfoEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new KeyInfoEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at the same or a shallower depth, so the earlier copy already
                // reaches as deep as this call could and is reused unchanged.
                return (KeyInfoEntity) cachedObject.object;
            }
            // Seen before only at a greater depth, so the same instance is refilled from this
            // shallower depth, which lets its links reach further.
            unmanagedObject = (KeyInfoEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxyInterface unmanagedCopy = (im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxyInterface) unmanagedObject;
        im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxyInterface realmSource = (im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$publicKeyBase64(realmSource.realmGet$publicKeyBase64());

        // Deep copy of usages
        unmanagedCopy.realmSet$usages(new RealmList<String>());
        // The source strings are added to a fresh unmanaged list, so the copy does not share the
        // managed list.
        unmanagedCopy.realmGet$usages().addAll(realmSource.realmGet$usages());

        unmanagedCopy.realmSet$signatures(realmSource.realmGet$signatures());

        // Deep copy of trustLevelEntity
        unmanagedCopy.realmSet$trustLevelEntity(im_vector_matrix_android_internal_crypto_store_db_model_TrustLevelEntityRealmProxy.createDetachedCopy(realmSource.realmGet$trustLevelEntity(), currentDepth + 1, maxDepth, cache));

        // The link field above was filled one level deeper and may be null if the depth limit was
        // reached.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Returns a fixed marker for a deleted or closed object instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like KeyInfoEntity =
        // proxy[{publicKeyBase64:k},{usages:RealmList<String>[2]},{signatures:null},{trustLevelEntity:TrustLevelEntity}];
        // the list shows only its size and the link only whether it is set.
        StringBuilder stringBuilder = new StringBuilder("KeyInfoEntity = proxy[");
        stringBuilder.append("{publicKeyBase64:");
        stringBuilder.append(realmGet$publicKeyBase64() != null ? realmGet$publicKeyBase64() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{usages:");
        stringBuilder.append("RealmList<String>[").append(realmGet$usages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{signatures:");
        stringBuilder.append(realmGet$signatures() != null ? realmGet$signatures() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trustLevelEntity:");
        stringBuilder.append(realmGet$trustLevelEntity() != null ? "TrustLevelEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns the state set by realm$injectObjectContext; the copy and insert paths read the
        // realm and row of other proxies through this.
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxy aKeyInfoEntity = (im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aKeyInfoEntity.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths count as equal, one null path as
        // different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aKeyInfoEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aKeyInfoEntity.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
