/*
 * Routes Realm's per-class work for fourteen crypto-store model classes to the proxy class that
 * belongs to each one. Most methods first find a model class, either from an argument or from an
 * object's runtime class (taking the superclass when the object is a RealmObjectProxy). They then
 * walk an if/else chain of Class equality tests and forward their arguments to the matching
 * proxy's static method or constructor, and a class that matches no branch ends in the exception
 * built by getMissingProxyClassException. MODEL_CLASSES, the schema map, the name literals and
 * every dispatch chain must name the same fourteen classes, so adding or removing a model means
 * editing each of them. The only state is the unmodifiable class set, plus the shared object
 * context that newInstance fills before building a proxy and clears afterward.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class RealmCryptoStoreModuleMediator extends RealmProxyMediator {

    /**
     * The fixed set of model classes this mediator answers for; getModelClasses hands out this
     * very object, so it is filled once in the static block below and never changes afterward.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 14 matches the number of add calls that follow; it only sizes the table,
        // so a fifteenth add would still be stored, but that class would then also need a branch
        // in every dispatch chain and an entry in the schema map.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(14);
        // HashSet keeps no insertion order, so the order of these add calls has no effect; nothing
        // in this class iterates the set, and each dispatch chain has its own fixed order.
        modelClasses.add(im.vector.matrix.android.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity.class);
        modelClasses.add(im.vector.matrix.android.internal.crypto.store.db.model.GossipingEventEntity.class);
        modelClasses.add(im.vector.matrix.android.internal.crypto.store.db.model.TrustLevelEntity.class);
        modelClasses.add(im.vector.matrix.android.internal.crypto.store.db.model.CryptoMetadataEntity.class);
        modelClasses.add(im.vector.matrix.android.internal.crypto.store.db.model.DeviceInfoEntity.class);
        modelClasses.add(im.vector.matrix.android.internal.crypto.store.db.model.UserEntity.class);
        modelClasses.add(im.vector.matrix.android.internal.crypto.store.db.model.CrossSigningInfoEntity.class);
        modelClasses.add(im.vector.matrix.android.internal.crypto.store.db.model.OlmSessionEntity.class);
        modelClasses.add(im.vector.matrix.android.internal.crypto.store.db.model.KeyInfoEntity.class);
        modelClasses.add(im.vector.matrix.android.internal.crypto.store.db.model.KeysBackupDataEntity.class);
        modelClasses.add(im.vector.matrix.android.internal.crypto.store.db.model.IncomingGossipingRequestEntity.class);
        modelClasses.add(im.vector.matrix.android.internal.crypto.store.db.model.OlmInboundGroupSessionEntity.class);
        modelClasses.add(im.vector.matrix.android.internal.crypto.store.db.model.CryptoRoomEntity.class);
        modelClasses.add(im.vector.matrix.android.internal.crypto.store.db.model.OutgoingGossipingRequestEntity.class);
        // The unmodifiable view makes add or remove on the set returned by getModelClasses throw
        // UnsupportedOperationException, and since the local modelClasses reference never leaves
        // this block, no code can change the backing set afterward.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call, pairing each model class with the OsObjectSchemaInfo that
     * its proxy's static getExpectedObjectSchemaInfo returns. The fourteen keys are the same
     * classes as in MODEL_CLASSES; a class added to the set but not here would have no expected
     * schema entry in the result.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Capacity 14 mirrors the entry count; because the map is freshly created and not kept in
        // a field, a caller may change the returned map without affecting the next call.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(14);
        // Every put uses a distinct key, so no later line replaces an earlier one; a repeated key
        // would silently overwrite the earlier value, as HashMap.put does.
        map.put(im.vector.matrix.android.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity.class, im_vector_matrix_android_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(im.vector.matrix.android.internal.crypto.store.db.model.GossipingEventEntity.class, im_vector_matrix_android_internal_crypto_store_db_model_GossipingEventEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(im.vector.matrix.android.internal.crypto.store.db.model.TrustLevelEntity.class, im_vector_matrix_android_internal_crypto_store_db_model_TrustLevelEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(im.vector.matrix.android.internal.crypto.store.db.model.CryptoMetadataEntity.class, im_vector_matrix_android_internal_crypto_store_db_model_CryptoMetadataEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(im.vector.matrix.android.internal.crypto.store.db.model.DeviceInfoEntity.class, im_vector_matrix_android_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(im.vector.matrix.android.internal.crypto.store.db.model.UserEntity.class, im_vector_matrix_android_internal_crypto_store_db_model_UserEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(im.vector.matrix.android.internal.crypto.store.db.model.CrossSigningInfoEntity.class, im_vector_matrix_android_internal_crypto_store_db_model_CrossSigningInfoEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(im.vector.matrix.android.internal.crypto.store.db.model.OlmSessionEntity.class, im_vector_matrix_android_internal_crypto_store_db_model_OlmSessionEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(im.vector.matrix.android.internal.crypto.store.db.model.KeyInfoEntity.class, im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(im.vector.matrix.android.internal.crypto.store.db.model.KeysBackupDataEntity.class, im_vector_matrix_android_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(im.vector.matrix.android.internal.crypto.store.db.model.IncomingGossipingRequestEntity.class, im_vector_matrix_android_internal_crypto_store_db_model_IncomingGossipingRequestEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(im.vector.matrix.android.internal.crypto.store.db.model.OlmInboundGroupSessionEntity.class, im_vector_matrix_android_internal_crypto_store_db_model_OlmInboundGroupSessionEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(im.vector.matrix.android.internal.crypto.store.db.model.CryptoRoomEntity.class, im_vector_matrix_android_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(im.vector.matrix.android.internal.crypto.store.db.model.OutgoingGossipingRequestEntity.class, im_vector_matrix_android_internal_crypto_store_db_model_OutgoingGossipingRequestEntityRealmProxy.getExpectedObjectSchemaInfo());
        // The map is returned as a plain mutable HashMap, unlike MODEL_CLASSES, which is wrapped
        // as unmodifiable.
        return map;
    }

    /**
     * Produces the ColumnInfo for one model class by handing schemaInfo to that class's proxy. The
     * declared result is the abstract ColumnInfo, while copyOrUpdate further down casts the
     * ColumnInfo it obtains from the realm's schema to each proxy's nested type, such as
     * UserEntityColumnInfo, so the type a proxy builds and the type cast there must agree.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before the equality chain, so whatever it rejects never reaches the
        // branches; a class that passes it yet matches none of the fourteen falls through to the
        // final else.
        checkClass(clazz);

        // Class.equals compares Class objects by identity, so only the exact model class matches;
        // passing a proxy class or a subclass of a model as clazz falls past every branch to the
        // throw.
        if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity.class)) {
            return im_vector_matrix_android_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.GossipingEventEntity.class)) {
            return im_vector_matrix_android_internal_crypto_store_db_model_GossipingEventEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.TrustLevelEntity.class)) {
            return im_vector_matrix_android_internal_crypto_store_db_model_TrustLevelEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CryptoMetadataEntity.class)) {
            return im_vector_matrix_android_internal_crypto_store_db_model_CryptoMetadataEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.DeviceInfoEntity.class)) {
            return im_vector_matrix_android_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.UserEntity.class)) {
            return im_vector_matrix_android_internal_crypto_store_db_model_UserEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CrossSigningInfoEntity.class)) {
            return im_vector_matrix_android_internal_crypto_store_db_model_CrossSigningInfoEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OlmSessionEntity.class)) {
            return im_vector_matrix_android_internal_crypto_store_db_model_OlmSessionEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.KeyInfoEntity.class)) {
            return im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.KeysBackupDataEntity.class)) {
            return im_vector_matrix_android_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.IncomingGossipingRequestEntity.class)) {
            return im_vector_matrix_android_internal_crypto_store_db_model_IncomingGossipingRequestEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OlmInboundGroupSessionEntity.class)) {
            return im_vector_matrix_android_internal_crypto_store_db_model_OlmInboundGroupSessionEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CryptoRoomEntity.class)) {
            return im_vector_matrix_android_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OutgoingGossipingRequestEntity.class)) {
            return im_vector_matrix_android_internal_crypto_store_db_model_OutgoingGossipingRequestEntityRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // getMissingProxyClassException only builds the exception object; the throw here ends
            // the call, which lets the method finish this path without a return value.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to a fixed string literal instead of calling clazz.getSimpleName(); each
     * literal equals the simple name of the class tested in its branch, so UserEntity.class yields
     * "UserEntity". Since the strings are literals, renaming a model class leaves the old name
     * here until this method is edited as well.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The same up-front checkClass as in createColumnInfo; only a class passing it reaches the
        // literal chain.
        checkClass(clazz);

        if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity.class)) {
            return "MyDeviceLastSeenInfoEntity";
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.GossipingEventEntity.class)) {
            return "GossipingEventEntity";
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.TrustLevelEntity.class)) {
            return "TrustLevelEntity";
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CryptoMetadataEntity.class)) {
            return "CryptoMetadataEntity";
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.DeviceInfoEntity.class)) {
            return "DeviceInfoEntity";
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.UserEntity.class)) {
            return "UserEntity";
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CrossSigningInfoEntity.class)) {
            return "CrossSigningInfoEntity";
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OlmSessionEntity.class)) {
            return "OlmSessionEntity";
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.KeyInfoEntity.class)) {
            return "KeyInfoEntity";
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.KeysBackupDataEntity.class)) {
            return "KeysBackupDataEntity";
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.IncomingGossipingRequestEntity.class)) {
            return "IncomingGossipingRequestEntity";
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OlmInboundGroupSessionEntity.class)) {
            return "OlmInboundGroupSessionEntity";
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CryptoRoomEntity.class)) {
            return "CryptoRoomEntity";
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OutgoingGossipingRequestEntity.class)) {
            return "OutgoingGossipingRequestEntity";
        } else {
            // A class with no literal here ends in the same exception as in createColumnInfo, so
            // no name is ever returned for an unknown class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates the proxy object for one row. It fetches the RealmObjectContext from
     * BaseRealm.objectContext, loads it with baseRealm, row, columnInfo, acceptDefaultValue and
     * excludeFields, then calls the matching proxy's no-argument constructor; those constructors
     * take none of these values as parameters, so the context loaded just before is where they are
     * staged for the new object.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched outside the try, so it is already in hand when the finally block
        // needs to clear it.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The cast of baseRealm to BaseRealm throws ClassCastException for any other type;
            // this set call sits inside the try and runs before checkClass, so the finally below
            // clears the context whether checkClass, the cast or the unknown-class branch throws.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Checking the class only after the context is loaded is harmless, because a rejected
            // class still passes through the finally that clears it.
            checkClass(clazz);

            if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity.class)) {
                // clazz.cast checks at run time that the new proxy is an instance of clazz; it
                // succeeds because each proxy type is a subtype of its model class, the same
                // relation copyOrUpdate relies on when it takes a proxy's superclass.
                return clazz.cast(new im_vector_matrix_android_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy());
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.GossipingEventEntity.class)) {
                return clazz.cast(new im_vector_matrix_android_internal_crypto_store_db_model_GossipingEventEntityRealmProxy());
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.TrustLevelEntity.class)) {
                return clazz.cast(new im_vector_matrix_android_internal_crypto_store_db_model_TrustLevelEntityRealmProxy());
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CryptoMetadataEntity.class)) {
                return clazz.cast(new im_vector_matrix_android_internal_crypto_store_db_model_CryptoMetadataEntityRealmProxy());
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.DeviceInfoEntity.class)) {
                return clazz.cast(new im_vector_matrix_android_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy());
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.UserEntity.class)) {
                return clazz.cast(new im_vector_matrix_android_internal_crypto_store_db_model_UserEntityRealmProxy());
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CrossSigningInfoEntity.class)) {
                return clazz.cast(new im_vector_matrix_android_internal_crypto_store_db_model_CrossSigningInfoEntityRealmProxy());
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OlmSessionEntity.class)) {
                return clazz.cast(new im_vector_matrix_android_internal_crypto_store_db_model_OlmSessionEntityRealmProxy());
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.KeyInfoEntity.class)) {
                return clazz.cast(new im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxy());
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.KeysBackupDataEntity.class)) {
                return clazz.cast(new im_vector_matrix_android_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy());
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.IncomingGossipingRequestEntity.class)) {
                return clazz.cast(new im_vector_matrix_android_internal_crypto_store_db_model_IncomingGossipingRequestEntityRealmProxy());
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OlmInboundGroupSessionEntity.class)) {
                return clazz.cast(new im_vector_matrix_android_internal_crypto_store_db_model_OlmInboundGroupSessionEntityRealmProxy());
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CryptoRoomEntity.class)) {
                return clazz.cast(new im_vector_matrix_android_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy());
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OutgoingGossipingRequestEntity.class)) {
                return clazz.cast(new im_vector_matrix_android_internal_crypto_store_db_model_OutgoingGossipingRequestEntityRealmProxy());
            } else {
                // An unknown class throws here while the context is still loaded; the finally
                // clause runs next and clears it before the exception leaves the method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally means this call's realm, row and column info are not left in the
            // context after newInstance returns or throws, so the next newInstance call on it does
            // not see stale values.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set built in the static block rather than a copy, so
     * repeated calls return the same object and allocate nothing.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Forwards obj, the update flag, the cache map and flags to the matching proxy's static
     * copyOrUpdate, together with the proxy-specific column info read from realm.getSchema().
     * Unlike createColumnInfo, it calls no checkClass and derives the class from obj itself, so a
     * null obj fails with NullPointerException at obj.getClass() before any branch is tested.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // Worked case: an obj whose runtime class is UserEntity's proxy is a RealmObjectProxy, so
        // getSuperclass gives UserEntity.class and the UserEntity branch runs; a plain new
        // UserEntity() is not a proxy, and its own class UserEntity.class is used directly. Either
        // way the branch is chosen by the model class, never by the proxy class.
        if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity.class)) {
            // The column info is fetched from the realm's schema on every call and cast to this
            // branch's nested MyDeviceLastSeenInfoEntityColumnInfo type; the object the proxy
            // returns is then checked against clazz by clazz.cast before it is handed back as E.
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy.copyOrUpdate(realm, (im_vector_matrix_android_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy.MyDeviceLastSeenInfoEntityColumnInfo) realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity.class), (im.vector.matrix.android.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity) obj, update, cache, flags));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.GossipingEventEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_GossipingEventEntityRealmProxy.copyOrUpdate(realm, (im_vector_matrix_android_internal_crypto_store_db_model_GossipingEventEntityRealmProxy.GossipingEventEntityColumnInfo) realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.crypto.store.db.model.GossipingEventEntity.class), (im.vector.matrix.android.internal.crypto.store.db.model.GossipingEventEntity) obj, update, cache, flags));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.TrustLevelEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_TrustLevelEntityRealmProxy.copyOrUpdate(realm, (im_vector_matrix_android_internal_crypto_store_db_model_TrustLevelEntityRealmProxy.TrustLevelEntityColumnInfo) realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.crypto.store.db.model.TrustLevelEntity.class), (im.vector.matrix.android.internal.crypto.store.db.model.TrustLevelEntity) obj, update, cache, flags));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CryptoMetadataEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_CryptoMetadataEntityRealmProxy.copyOrUpdate(realm, (im_vector_matrix_android_internal_crypto_store_db_model_CryptoMetadataEntityRealmProxy.CryptoMetadataEntityColumnInfo) realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.crypto.store.db.model.CryptoMetadataEntity.class), (im.vector.matrix.android.internal.crypto.store.db.model.CryptoMetadataEntity) obj, update, cache, flags));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.DeviceInfoEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.copyOrUpdate(realm, (im_vector_matrix_android_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.DeviceInfoEntityColumnInfo) realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.crypto.store.db.model.DeviceInfoEntity.class), (im.vector.matrix.android.internal.crypto.store.db.model.DeviceInfoEntity) obj, update, cache, flags));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.UserEntity.class)) {
            // The cache map and flags set are passed through untouched, so the same cache object
            // the caller supplied spans the whole proxy call and any nested work the proxy does
            // with it.
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_UserEntityRealmProxy.copyOrUpdate(realm, (im_vector_matrix_android_internal_crypto_store_db_model_UserEntityRealmProxy.UserEntityColumnInfo) realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.crypto.store.db.model.UserEntity.class), (im.vector.matrix.android.internal.crypto.store.db.model.UserEntity) obj, update, cache, flags));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CrossSigningInfoEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_CrossSigningInfoEntityRealmProxy.copyOrUpdate(realm, (im_vector_matrix_android_internal_crypto_store_db_model_CrossSigningInfoEntityRealmProxy.CrossSigningInfoEntityColumnInfo) realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.crypto.store.db.model.CrossSigningInfoEntity.class), (im.vector.matrix.android.internal.crypto.store.db.model.CrossSigningInfoEntity) obj, update, cache, flags));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OlmSessionEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_OlmSessionEntityRealmProxy.copyOrUpdate(realm, (im_vector_matrix_android_internal_crypto_store_db_model_OlmSessionEntityRealmProxy.OlmSessionEntityColumnInfo) realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.crypto.store.db.model.OlmSessionEntity.class), (im.vector.matrix.android.internal.crypto.store.db.model.OlmSessionEntity) obj, update, cache, flags));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.KeyInfoEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxy.copyOrUpdate(realm, (im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxy.KeyInfoEntityColumnInfo) realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.crypto.store.db.model.KeyInfoEntity.class), (im.vector.matrix.android.internal.crypto.store.db.model.KeyInfoEntity) obj, update, cache, flags));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.KeysBackupDataEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy.copyOrUpdate(realm, (im_vector_matrix_android_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy.KeysBackupDataEntityColumnInfo) realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.crypto.store.db.model.KeysBackupDataEntity.class), (im.vector.matrix.android.internal.crypto.store.db.model.KeysBackupDataEntity) obj, update, cache, flags));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.IncomingGossipingRequestEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_IncomingGossipingRequestEntityRealmProxy.copyOrUpdate(realm, (im_vector_matrix_android_internal_crypto_store_db_model_IncomingGossipingRequestEntityRealmProxy.IncomingGossipingRequestEntityColumnInfo) realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.crypto.store.db.model.IncomingGossipingRequestEntity.class), (im.vector.matrix.android.internal.crypto.store.db.model.IncomingGossipingRequestEntity) obj, update, cache, flags));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OlmInboundGroupSessionEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_OlmInboundGroupSessionEntityRealmProxy.copyOrUpdate(realm, (im_vector_matrix_android_internal_crypto_store_db_model_OlmInboundGroupSessionEntityRealmProxy.OlmInboundGroupSessionEntityColumnInfo) realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.crypto.store.db.model.OlmInboundGroupSessionEntity.class), (im.vector.matrix.android.internal.crypto.store.db.model.OlmInboundGroupSessionEntity) obj, update, cache, flags));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CryptoRoomEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy.copyOrUpdate(realm, (im_vector_matrix_android_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy.CryptoRoomEntityColumnInfo) realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.crypto.store.db.model.CryptoRoomEntity.class), (im.vector.matrix.android.internal.crypto.store.db.model.CryptoRoomEntity) obj, update, cache, flags));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OutgoingGossipingRequestEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_OutgoingGossipingRequestEntityRealmProxy.copyOrUpdate(realm, (im_vector_matrix_android_internal_crypto_store_db_model_OutgoingGossipingRequestEntityRealmProxy.OutgoingGossipingRequestEntityColumnInfo) realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.crypto.store.db.model.OutgoingGossipingRequestEntity.class), (im.vector.matrix.android.internal.crypto.store.db.model.OutgoingGossipingRequestEntity) obj, update, cache, flags));
        } else {
            // Reached for any obj whose derived class is none of the fourteen, for example a
            // RealmModel implementation not listed in MODEL_CLASSES.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through its proxy's static insert, passing along the caller's cache map
     * of RealmModel to Long; this mediator neither reads nor writes that map itself. Like
     * copyOrUpdate, it has no checkClass call and derives the class from the object, so a null
     * object fails at object.getClass() before any branch.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

        // The cast to the model type in each branch holds, because the branch is entered only when
        // the derived class equals that model type and a proxy instance is a subtype of it.
        if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity.class)) {
            im_vector_matrix_android_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity) object, cache);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.GossipingEventEntity.class)) {
            im_vector_matrix_android_internal_crypto_store_db_model_GossipingEventEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.crypto.store.db.model.GossipingEventEntity) object, cache);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.TrustLevelEntity.class)) {
            im_vector_matrix_android_internal_crypto_store_db_model_TrustLevelEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.crypto.store.db.model.TrustLevelEntity) object, cache);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CryptoMetadataEntity.class)) {
            im_vector_matrix_android_internal_crypto_store_db_model_CryptoMetadataEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.crypto.store.db.model.CryptoMetadataEntity) object, cache);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.DeviceInfoEntity.class)) {
            im_vector_matrix_android_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.crypto.store.db.model.DeviceInfoEntity) object, cache);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.UserEntity.class)) {
            im_vector_matrix_android_internal_crypto_store_db_model_UserEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.crypto.store.db.model.UserEntity) object, cache);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CrossSigningInfoEntity.class)) {
            im_vector_matrix_android_internal_crypto_store_db_model_CrossSigningInfoEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.crypto.store.db.model.CrossSigningInfoEntity) object, cache);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OlmSessionEntity.class)) {
            im_vector_matrix_android_internal_crypto_store_db_model_OlmSessionEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.crypto.store.db.model.OlmSessionEntity) object, cache);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.KeyInfoEntity.class)) {
            im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.crypto.store.db.model.KeyInfoEntity) object, cache);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.KeysBackupDataEntity.class)) {
            im_vector_matrix_android_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.crypto.store.db.model.KeysBackupDataEntity) object, cache);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.IncomingGossipingRequestEntity.class)) {
            im_vector_matrix_android_internal_crypto_store_db_model_IncomingGossipingRequestEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.crypto.store.db.model.IncomingGossipingRequestEntity) object, cache);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OlmInboundGroupSessionEntity.class)) {
            im_vector_matrix_android_internal_crypto_store_db_model_OlmInboundGroupSessionEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.crypto.store.db.model.OlmInboundGroupSessionEntity) object, cache);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CryptoRoomEntity.class)) {
            im_vector_matrix_android_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.crypto.store.db.model.CryptoRoomEntity) object, cache);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OutgoingGossipingRequestEntity.class)) {
            im_vector_matrix_android_internal_crypto_store_db_model_OutgoingGossipingRequestEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.crypto.store.db.model.OutgoingGossipingRequestEntity) object, cache);
        } else {
            // An object of an unlisted class is rejected here before anything is written and
            // before the cache map is touched by this method.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts every element of objects in two steps over one iterator: the first element goes
     * alone to the single-object proxy insert, then the same iterator, already advanced past that
     * element, goes to the proxy's iterator-based insert for the rest. Both steps share one fresh
     * cache map created here, and an empty collection does nothing at all, neither a class lookup
     * nor an exception.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // A single iterator is used for both steps so that the first element is consumed by next()
        // and not offered to the proxy a second time.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache is created here, not taken from the caller, and sized to objects.size() as a
        // hint; for a collection of three objects the HashMap is asked for capacity 3, and it
        // lives only for this call.
        Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        // Without this test an empty collection would reach iterator.next() and throw
        // NoSuchElementException.
        if (iterator.hasNext()) {
            // the first object decides the class used for the whole collection
            object      = iterator.next();

            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            // Worked case: for a list [a, b, c] of KeyInfoEntity objects, a is inserted by the
            // KeyInfoEntity branch of this chain, and b and c remain in the iterator for the
            // second chain below.
            if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity.class)) {
                im_vector_matrix_android_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity) object, cache);
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.GossipingEventEntity.class)) {
                im_vector_matrix_android_internal_crypto_store_db_model_GossipingEventEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.crypto.store.db.model.GossipingEventEntity) object, cache);
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.TrustLevelEntity.class)) {
                im_vector_matrix_android_internal_crypto_store_db_model_TrustLevelEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.crypto.store.db.model.TrustLevelEntity) object, cache);
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CryptoMetadataEntity.class)) {
                im_vector_matrix_android_internal_crypto_store_db_model_CryptoMetadataEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.crypto.store.db.model.CryptoMetadataEntity) object, cache);
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.DeviceInfoEntity.class)) {
                im_vector_matrix_android_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.crypto.store.db.model.DeviceInfoEntity) object, cache);
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.UserEntity.class)) {
                im_vector_matrix_android_internal_crypto_store_db_model_UserEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.crypto.store.db.model.UserEntity) object, cache);
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CrossSigningInfoEntity.class)) {
                im_vector_matrix_android_internal_crypto_store_db_model_CrossSigningInfoEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.crypto.store.db.model.CrossSigningInfoEntity) object, cache);
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OlmSessionEntity.class)) {
                im_vector_matrix_android_internal_crypto_store_db_model_OlmSessionEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.crypto.store.db.model.OlmSessionEntity) object, cache);
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.KeyInfoEntity.class)) {
                im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.crypto.store.db.model.KeyInfoEntity) object, cache);
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.KeysBackupDataEntity.class)) {
                im_vector_matrix_android_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.crypto.store.db.model.KeysBackupDataEntity) object, cache);
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.IncomingGossipingRequestEntity.class)) {
                im_vector_matrix_android_internal_crypto_store_db_model_IncomingGossipingRequestEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.crypto.store.db.model.IncomingGossipingRequestEntity) object, cache);
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OlmInboundGroupSessionEntity.class)) {
                im_vector_matrix_android_internal_crypto_store_db_model_OlmInboundGroupSessionEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.crypto.store.db.model.OlmInboundGroupSessionEntity) object, cache);
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CryptoRoomEntity.class)) {
                im_vector_matrix_android_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.crypto.store.db.model.CryptoRoomEntity) object, cache);
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OutgoingGossipingRequestEntity.class)) {
                im_vector_matrix_android_internal_crypto_store_db_model_OutgoingGossipingRequestEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.crypto.store.db.model.OutgoingGossipingRequestEntity) object, cache);
            } else {
                // An unlisted first element stops the whole call here, so none of the remaining
                // elements is inserted.
                throw getMissingProxyClassException(clazz);
            }
            // For a one-element collection hasNext is false and only the single-object insert
            // above has run, so the iterator-based insert is never called with an exhausted
            // iterator.
            if (iterator.hasNext()) {
                // insert the remaining objects with the proxy of the first object's class
                if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity.class)) {
                    // The iterator is passed rather than the collection; a fresh iterator from
                    // objects would start again at the first element, which was already handled
                    // above, while this one resumes at the second.
                    im_vector_matrix_android_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.GossipingEventEntity.class)) {
                    im_vector_matrix_android_internal_crypto_store_db_model_GossipingEventEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.TrustLevelEntity.class)) {
                    im_vector_matrix_android_internal_crypto_store_db_model_TrustLevelEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CryptoMetadataEntity.class)) {
                    im_vector_matrix_android_internal_crypto_store_db_model_CryptoMetadataEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.DeviceInfoEntity.class)) {
                    im_vector_matrix_android_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.UserEntity.class)) {
                    im_vector_matrix_android_internal_crypto_store_db_model_UserEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CrossSigningInfoEntity.class)) {
                    im_vector_matrix_android_internal_crypto_store_db_model_CrossSigningInfoEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OlmSessionEntity.class)) {
                    im_vector_matrix_android_internal_crypto_store_db_model_OlmSessionEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.KeyInfoEntity.class)) {
                    im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.KeysBackupDataEntity.class)) {
                    im_vector_matrix_android_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.IncomingGossipingRequestEntity.class)) {
                    im_vector_matrix_android_internal_crypto_store_db_model_IncomingGossipingRequestEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OlmInboundGroupSessionEntity.class)) {
                    im_vector_matrix_android_internal_crypto_store_db_model_OlmInboundGroupSessionEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CryptoRoomEntity.class)) {
                    im_vector_matrix_android_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OutgoingGossipingRequestEntity.class)) {
                    im_vector_matrix_android_internal_crypto_store_db_model_OutgoingGossipingRequestEntityRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same dispatch as the single-object insert, but calling each proxy's insertOrUpdate; the
     * caller's cache map is passed through, and this class neither reads nor changes it.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<RealmModel>) obj.getClass().getSuperclass() : (Class<RealmModel>) obj.getClass();

        // The chain is linear: a class in position k costs k equality tests, so CryptoRoomEntity,
        // thirteenth in the chain, matches after twelve failed tests,
        // OutgoingGossipingRequestEntity after thirteen, and an unknown class fails all fourteen
        // before the throw.
        if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity.class)) {
            im_vector_matrix_android_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity) obj, cache);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.GossipingEventEntity.class)) {
            im_vector_matrix_android_internal_crypto_store_db_model_GossipingEventEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.crypto.store.db.model.GossipingEventEntity) obj, cache);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.TrustLevelEntity.class)) {
            im_vector_matrix_android_internal_crypto_store_db_model_TrustLevelEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.crypto.store.db.model.TrustLevelEntity) obj, cache);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CryptoMetadataEntity.class)) {
            im_vector_matrix_android_internal_crypto_store_db_model_CryptoMetadataEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.crypto.store.db.model.CryptoMetadataEntity) obj, cache);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.DeviceInfoEntity.class)) {
            im_vector_matrix_android_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.crypto.store.db.model.DeviceInfoEntity) obj, cache);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.UserEntity.class)) {
            im_vector_matrix_android_internal_crypto_store_db_model_UserEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.crypto.store.db.model.UserEntity) obj, cache);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CrossSigningInfoEntity.class)) {
            im_vector_matrix_android_internal_crypto_store_db_model_CrossSigningInfoEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.crypto.store.db.model.CrossSigningInfoEntity) obj, cache);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OlmSessionEntity.class)) {
            im_vector_matrix_android_internal_crypto_store_db_model_OlmSessionEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.crypto.store.db.model.OlmSessionEntity) obj, cache);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.KeyInfoEntity.class)) {
            im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.crypto.store.db.model.KeyInfoEntity) obj, cache);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.KeysBackupDataEntity.class)) {
            im_vector_matrix_android_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.crypto.store.db.model.KeysBackupDataEntity) obj, cache);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.IncomingGossipingRequestEntity.class)) {
            im_vector_matrix_android_internal_crypto_store_db_model_IncomingGossipingRequestEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.crypto.store.db.model.IncomingGossipingRequestEntity) obj, cache);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OlmInboundGroupSessionEntity.class)) {
            im_vector_matrix_android_internal_crypto_store_db_model_OlmInboundGroupSessionEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.crypto.store.db.model.OlmInboundGroupSessionEntity) obj, cache);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CryptoRoomEntity.class)) {
            im_vector_matrix_android_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.crypto.store.db.model.CryptoRoomEntity) obj, cache);
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OutgoingGossipingRequestEntity.class)) {
            im_vector_matrix_android_internal_crypto_store_db_model_OutgoingGossipingRequestEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.crypto.store.db.model.OutgoingGossipingRequestEntity) obj, cache);
        } else {
            // A null obj never gets here, because it already failed at obj.getClass() while the
            // class was being derived.
            throw getMissingProxyClassException(clazz);
        }

    }

    /**
     * Follows the same two-step plan as the collection insert: the first element through the
     * single-object proxy insertOrUpdate, the rest through the proxy's iterator-based
     * insertOrUpdate, one fresh cache map for the whole call, and no work for an empty collection.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps, so the element consumed by next() below is not passed to
        // the proxy again.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // A new cache sized to objects.size(), shared only by the two proxy calls in this method;
        // entries the first call records are therefore visible to the second.
        Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        // Guards iterator.next() against an empty collection, which would otherwise throw
        // NoSuchElementException.
        if (iterator.hasNext()) {
            // the first object decides the class used for the whole collection
            object      = iterator.next();

            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            // Worked case: for a list of two OlmSessionEntity objects, the first goes through this
            // OlmSessionEntity branch and the second is handed over with the iterator to the
            // OlmSessionEntity branch of the chain below.
            if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity.class)) {
                im_vector_matrix_android_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity) object, cache);
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.GossipingEventEntity.class)) {
                im_vector_matrix_android_internal_crypto_store_db_model_GossipingEventEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.crypto.store.db.model.GossipingEventEntity) object, cache);
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.TrustLevelEntity.class)) {
                im_vector_matrix_android_internal_crypto_store_db_model_TrustLevelEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.crypto.store.db.model.TrustLevelEntity) object, cache);
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CryptoMetadataEntity.class)) {
                im_vector_matrix_android_internal_crypto_store_db_model_CryptoMetadataEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.crypto.store.db.model.CryptoMetadataEntity) object, cache);
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.DeviceInfoEntity.class)) {
                im_vector_matrix_android_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.crypto.store.db.model.DeviceInfoEntity) object, cache);
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.UserEntity.class)) {
                im_vector_matrix_android_internal_crypto_store_db_model_UserEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.crypto.store.db.model.UserEntity) object, cache);
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CrossSigningInfoEntity.class)) {
                im_vector_matrix_android_internal_crypto_store_db_model_CrossSigningInfoEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.crypto.store.db.model.CrossSigningInfoEntity) object, cache);
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OlmSessionEntity.class)) {
                im_vector_matrix_android_internal_crypto_store_db_model_OlmSessionEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.crypto.store.db.model.OlmSessionEntity) object, cache);
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.KeyInfoEntity.class)) {
                im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.crypto.store.db.model.KeyInfoEntity) object, cache);
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.KeysBackupDataEntity.class)) {
                im_vector_matrix_android_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.crypto.store.db.model.KeysBackupDataEntity) object, cache);
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.IncomingGossipingRequestEntity.class)) {
                im_vector_matrix_android_internal_crypto_store_db_model_IncomingGossipingRequestEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.crypto.store.db.model.IncomingGossipingRequestEntity) object, cache);
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OlmInboundGroupSessionEntity.class)) {
                im_vector_matrix_android_internal_crypto_store_db_model_OlmInboundGroupSessionEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.crypto.store.db.model.OlmInboundGroupSessionEntity) object, cache);
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CryptoRoomEntity.class)) {
                im_vector_matrix_android_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.crypto.store.db.model.CryptoRoomEntity) object, cache);
            } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OutgoingGossipingRequestEntity.class)) {
                im_vector_matrix_android_internal_crypto_store_db_model_OutgoingGossipingRequestEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.crypto.store.db.model.OutgoingGossipingRequestEntity) object, cache);
            } else {
                // An unlisted first element ends the call here, so none of the remaining elements
                // is inserted or updated.
                throw getMissingProxyClassException(clazz);
            }
            // With exactly one element hasNext is false here and the call ends after the single
            // insertOrUpdate above.
            if (iterator.hasNext()) {
                // insert or update the remaining objects with the proxy of the first object's class
                if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity.class)) {
                    im_vector_matrix_android_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.GossipingEventEntity.class)) {
                    im_vector_matrix_android_internal_crypto_store_db_model_GossipingEventEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.TrustLevelEntity.class)) {
                    im_vector_matrix_android_internal_crypto_store_db_model_TrustLevelEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CryptoMetadataEntity.class)) {
                    im_vector_matrix_android_internal_crypto_store_db_model_CryptoMetadataEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.DeviceInfoEntity.class)) {
                    im_vector_matrix_android_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.UserEntity.class)) {
                    im_vector_matrix_android_internal_crypto_store_db_model_UserEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CrossSigningInfoEntity.class)) {
                    im_vector_matrix_android_internal_crypto_store_db_model_CrossSigningInfoEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OlmSessionEntity.class)) {
                    im_vector_matrix_android_internal_crypto_store_db_model_OlmSessionEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.KeyInfoEntity.class)) {
                    im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.KeysBackupDataEntity.class)) {
                    im_vector_matrix_android_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.IncomingGossipingRequestEntity.class)) {
                    im_vector_matrix_android_internal_crypto_store_db_model_IncomingGossipingRequestEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OlmInboundGroupSessionEntity.class)) {
                    im_vector_matrix_android_internal_crypto_store_db_model_OlmInboundGroupSessionEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CryptoRoomEntity.class)) {
                    im_vector_matrix_android_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OutgoingGossipingRequestEntity.class)) {
                    im_vector_matrix_android_internal_crypto_store_db_model_OutgoingGossipingRequestEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of clazz in realm from a JSONObject by handing realm, json and
     * the update flag unchanged to that class's proxy. A JSONException thrown by the proxy
     * propagates to the caller, since nothing here catches it.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Here the class comes from the argument, not from an object, so checkClass guards the
        // chain as in createColumnInfo.
        checkClass(clazz);

        // The JSON content is not inspected here: the branch is chosen by clazz alone, so json is
        // parsed by clazz's proxy whatever fields it holds, and clazz.cast gives the caller the
        // type it asked for.
        if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.GossipingEventEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_GossipingEventEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.TrustLevelEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_TrustLevelEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CryptoMetadataEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_CryptoMetadataEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.DeviceInfoEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.UserEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_UserEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CrossSigningInfoEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_CrossSigningInfoEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OlmSessionEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_OlmSessionEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.KeyInfoEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.KeysBackupDataEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.IncomingGossipingRequestEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_IncomingGossipingRequestEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OlmInboundGroupSessionEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_OlmInboundGroupSessionEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CryptoRoomEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OutgoingGossipingRequestEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_OutgoingGossipingRequestEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // An unlisted clazz throws here without json having been read.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of clazz from an android.util.JsonReader through that class's proxy; unlike
     * the JSONObject path there is no update flag to pass. An IOException from the proxy
     * propagates unchanged, as nothing here catches it.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // checkClass runs before the reader is touched, so a rejected class leaves the reader
        // where it was.
        checkClass(clazz);

        if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.GossipingEventEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_GossipingEventEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.TrustLevelEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_TrustLevelEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CryptoMetadataEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_CryptoMetadataEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.DeviceInfoEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.UserEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_UserEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CrossSigningInfoEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_CrossSigningInfoEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OlmSessionEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_OlmSessionEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.KeyInfoEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.KeysBackupDataEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.IncomingGossipingRequestEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_IncomingGossipingRequestEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OlmInboundGroupSessionEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_OlmInboundGroupSessionEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CryptoRoomEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OutgoingGossipingRequestEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_OutgoingGossipingRequestEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // An unlisted clazz throws here before any call that is given the reader, so this
            // method reads nothing from the stream for it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes a detached copy of realmObject by calling the matching proxy's createDetachedCopy with
     * 0 as the starting depth value, the caller's maxDepth and the caller's cache map. The class
     * is always taken from the superclass of realmObject's runtime class, with no RealmObjectProxy
     * test, so for a UserEntity proxy instance that superclass is UserEntity.class.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Precondition: realmObject's runtime class must directly extend one of the fourteen model
        // classes; otherwise no branch matches and the exception from
        // getMissingProxyClassException is thrown, and a null realmObject fails with
        // NullPointerException at getClass().
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity.class)) {
            // The literal 0 is passed as the starting depth beside maxDepth, so for maxDepth 2 the
            // proxy receives 0 and 2 and the caller supplies only the upper bound; clazz.cast then
            // checks the returned copy against clazz at run time.
            return (E) clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy.createDetachedCopy((im.vector.matrix.android.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.GossipingEventEntity.class)) {
            return (E) clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_GossipingEventEntityRealmProxy.createDetachedCopy((im.vector.matrix.android.internal.crypto.store.db.model.GossipingEventEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.TrustLevelEntity.class)) {
            return (E) clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_TrustLevelEntityRealmProxy.createDetachedCopy((im.vector.matrix.android.internal.crypto.store.db.model.TrustLevelEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CryptoMetadataEntity.class)) {
            return (E) clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_CryptoMetadataEntityRealmProxy.createDetachedCopy((im.vector.matrix.android.internal.crypto.store.db.model.CryptoMetadataEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.DeviceInfoEntity.class)) {
            return (E) clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.createDetachedCopy((im.vector.matrix.android.internal.crypto.store.db.model.DeviceInfoEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.UserEntity.class)) {
            return (E) clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_UserEntityRealmProxy.createDetachedCopy((im.vector.matrix.android.internal.crypto.store.db.model.UserEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CrossSigningInfoEntity.class)) {
            return (E) clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_CrossSigningInfoEntityRealmProxy.createDetachedCopy((im.vector.matrix.android.internal.crypto.store.db.model.CrossSigningInfoEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OlmSessionEntity.class)) {
            return (E) clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_OlmSessionEntityRealmProxy.createDetachedCopy((im.vector.matrix.android.internal.crypto.store.db.model.OlmSessionEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.KeyInfoEntity.class)) {
            return (E) clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxy.createDetachedCopy((im.vector.matrix.android.internal.crypto.store.db.model.KeyInfoEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.KeysBackupDataEntity.class)) {
            return (E) clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy.createDetachedCopy((im.vector.matrix.android.internal.crypto.store.db.model.KeysBackupDataEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.IncomingGossipingRequestEntity.class)) {
            return (E) clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_IncomingGossipingRequestEntityRealmProxy.createDetachedCopy((im.vector.matrix.android.internal.crypto.store.db.model.IncomingGossipingRequestEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OlmInboundGroupSessionEntity.class)) {
            return (E) clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_OlmInboundGroupSessionEntityRealmProxy.createDetachedCopy((im.vector.matrix.android.internal.crypto.store.db.model.OlmInboundGroupSessionEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.CryptoRoomEntity.class)) {
            return (E) clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy.createDetachedCopy((im.vector.matrix.android.internal.crypto.store.db.model.CryptoRoomEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(im.vector.matrix.android.internal.crypto.store.db.model.OutgoingGossipingRequestEntity.class)) {
            return (E) clazz.cast(im_vector_matrix_android_internal_crypto_store_db_model_OutgoingGossipingRequestEntityRealmProxy.createDetachedCopy((im.vector.matrix.android.internal.crypto.store.db.model.OutgoingGossipingRequestEntity) realmObject, 0, maxDepth, cache));
        } else {
            // Reached when the superclass derived above is none of the fourteen model classes;
            // nothing has been copied at that point.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports a fixed value without looking at any state or argument.
     */
    @Override
    public boolean transformerApplied() {
        // The value is a constant true on every call, and nothing in this class reads it.
        return true;
    }
}
