/*
 * Routes Realm's per-class operations for two model classes, IdentityDataEntity and
 * IdentityPendingBindingEntity, to the static helpers of each class's matching RealmProxy type.
 * Every dispatch method resolves a Class, tests it with equals against the two classes in the same
 * order, calls the matching proxy helper and casts the result back with clazz.cast. Any other
 * class ends in the exception from getMissingProxyClassException. The only field is the
 * unmodifiable MODEL_CLASSES set, and newInstance hands its row and column data to the new proxy
 * through BaseRealm.objectContext, filling it before construction and clearing it afterwards.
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

/**
 * Only the two entity classes in MODEL_CLASSES have branches below, so a new model class needs a
 * branch in every dispatch method, or calls for it reach the throw.
 */
@RealmModule
class IdentityRealmModuleMediator extends RealmProxyMediator {

    /**
     * Built once in the static block, and getModelClasses returns this same instance on every
     * call.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Capacity 2 matches the two classes added below.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(2);
        modelClasses.add(im.vector.matrix.android.internal.session.identity.db.IdentityDataEntity.class);
        modelClasses.add(im.vector.matrix.android.internal.session.identity.db.IdentityPendingBindingEntity.class);
        // Wrapped so holders of the set returned by getModelClasses cannot change it; add or
        // remove throws UnsupportedOperationException.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new mutable HashMap on each call, mapping each model class to the schema
     * description reported by its proxy's getExpectedObjectSchemaInfo. The two keys are the same
     * classes as in MODEL_CLASSES.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(2);
        infoMap.put(im.vector.matrix.android.internal.session.identity.db.IdentityDataEntity.class, im_vector_matrix_android_internal_session_identity_db_IdentityDataEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(im.vector.matrix.android.internal.session.identity.db.IdentityPendingBindingEntity.class, im_vector_matrix_android_internal_session_identity_db_IdentityPendingBindingEntityRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before the equality tests, so whatever it rejects never reaches the
        // dispatch.
        checkClass(clazz);

        // equals on Class matches only the exact class, so a proxy subclass passed here matches
        // neither branch. copyOrUpdate and insert differ, because they first step up to the
        // superclass.
        if (clazz.equals(im.vector.matrix.android.internal.session.identity.db.IdentityDataEntity.class)) {
            return im_vector_matrix_android_internal_session_identity_db_IdentityDataEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(im.vector.matrix.android.internal.session.identity.db.IdentityPendingBindingEntity.class)) {
            return im_vector_matrix_android_internal_session_identity_db_IdentityPendingBindingEntityRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns literal names rather than reading them from clazz, so the strings stay fixed even if
     * an entity class is renamed.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(im.vector.matrix.android.internal.session.identity.db.IdentityDataEntity.class)) {
            return "IdentityDataEntity";
        } else if (clazz.equals(im.vector.matrix.android.internal.session.identity.db.IdentityPendingBindingEntity.class)) {
            return "IdentityPendingBindingEntity";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The trailing arguments are not given to the no-argument proxy constructors; they are handed
     * over only through the object context set below.
     */
    @Override
    public  <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast here, so anything other than a BaseRealm
            // fails with ClassCastException before checkClass runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(im.vector.matrix.android.internal.session.identity.db.IdentityDataEntity.class)) {
                return clazz.cast(new im_vector_matrix_android_internal_session_identity_db_IdentityDataEntityRealmProxy());
            } else if (clazz.equals(im.vector.matrix.android.internal.session.identity.db.IdentityPendingBindingEntity.class)) {
                return clazz.cast(new im_vector_matrix_android_internal_session_identity_db_IdentityPendingBindingEntityRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, including when checkClass or the throw branch fails, so no
            // realm, row or column info is left in the context for the next caller.
            objectContext.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Unlike createColumnInfo, no checkClass call happens here; the class comes from the object
     * itself. A null obj fails with NullPointerException at getClass.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: obj is a proxy instance of IdentityDataEntity, so instanceof RealmObjectProxy
        // holds, getSuperclass gives IdentityDataEntity.class and this branch runs; an unmanaged
        // IdentityDataEntity skips that step and matches directly. The column info is fetched from
        // the realm's schema on each call and cast to that proxy's column info type.
        if (clazz.equals(im.vector.matrix.android.internal.session.identity.db.IdentityDataEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_session_identity_db_IdentityDataEntityRealmProxy.copyOrUpdate(realm, (im_vector_matrix_android_internal_session_identity_db_IdentityDataEntityRealmProxy.IdentityDataEntityColumnInfo) realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.session.identity.db.IdentityDataEntity.class), (im.vector.matrix.android.internal.session.identity.db.IdentityDataEntity) obj, update, cache, flags));
        } else if (clazz.equals(im.vector.matrix.android.internal.session.identity.db.IdentityPendingBindingEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_session_identity_db_IdentityPendingBindingEntityRealmProxy.copyOrUpdate(realm, (im_vector_matrix_android_internal_session_identity_db_IdentityPendingBindingEntityRealmProxy.IdentityPendingBindingEntityColumnInfo) realm.getSchema().getColumnInfo(im.vector.matrix.android.internal.session.identity.db.IdentityPendingBindingEntity.class), (im.vector.matrix.android.internal.session.identity.db.IdentityPendingBindingEntity) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Routes a single object. The caller's cache map is passed unchanged to the proxy helper, so
     * one map can span several calls.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(im.vector.matrix.android.internal.session.identity.db.IdentityDataEntity.class)) {
            im_vector_matrix_android_internal_session_identity_db_IdentityDataEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.session.identity.db.IdentityDataEntity) object, cache);
        } else if (clazz.equals(im.vector.matrix.android.internal.session.identity.db.IdentityPendingBindingEntity.class)) {
            im_vector_matrix_android_internal_session_identity_db_IdentityPendingBindingEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.session.identity.db.IdentityPendingBindingEntity) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Routes every element by the class of the first one. The first element goes through the
     * single-object helper, and the rest are handed over as the same iterator in one call; neither
     * step checks the later elements' classes here. An empty collection does nothing.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache, sized to the collection, is shared by both helper calls below.
        Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(im.vector.matrix.android.internal.session.identity.db.IdentityDataEntity.class)) {
                im_vector_matrix_android_internal_session_identity_db_IdentityDataEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.session.identity.db.IdentityDataEntity) object, cache);
            } else if (clazz.equals(im.vector.matrix.android.internal.session.identity.db.IdentityPendingBindingEntity.class)) {
                im_vector_matrix_android_internal_session_identity_db_IdentityPendingBindingEntityRealmProxy.insert(realm, (im.vector.matrix.android.internal.session.identity.db.IdentityPendingBindingEntity) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Example: for [a, b, c] the iterator already sits past a, so the batch helper
            // receives it positioned at b and covers b and c. For a single element this call is
            // skipped.
            if (iterator.hasNext()) {
                if (clazz.equals(im.vector.matrix.android.internal.session.identity.db.IdentityDataEntity.class)) {
                    im_vector_matrix_android_internal_session_identity_db_IdentityDataEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(im.vector.matrix.android.internal.session.identity.db.IdentityPendingBindingEntity.class)) {
                    im_vector_matrix_android_internal_session_identity_db_IdentityPendingBindingEntityRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same routing as the single-object insert, but it calls each proxy's insertOrUpdate helper.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(im.vector.matrix.android.internal.session.identity.db.IdentityDataEntity.class)) {
            im_vector_matrix_android_internal_session_identity_db_IdentityDataEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.session.identity.db.IdentityDataEntity) obj, cache);
        } else if (clazz.equals(im.vector.matrix.android.internal.session.identity.db.IdentityPendingBindingEntity.class)) {
            im_vector_matrix_android_internal_session_identity_db_IdentityPendingBindingEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.session.identity.db.IdentityPendingBindingEntity) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same first-element routing and shared cache as the collection insert, but it calls the
     * insertOrUpdate helpers; an empty collection does nothing.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(im.vector.matrix.android.internal.session.identity.db.IdentityDataEntity.class)) {
                im_vector_matrix_android_internal_session_identity_db_IdentityDataEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.session.identity.db.IdentityDataEntity) object, cache);
            } else if (clazz.equals(im.vector.matrix.android.internal.session.identity.db.IdentityPendingBindingEntity.class)) {
                im_vector_matrix_android_internal_session_identity_db_IdentityPendingBindingEntityRealmProxy.insertOrUpdate(realm, (im.vector.matrix.android.internal.session.identity.db.IdentityPendingBindingEntity) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            if (iterator.hasNext()) {
                if (clazz.equals(im.vector.matrix.android.internal.session.identity.db.IdentityDataEntity.class)) {
                    im_vector_matrix_android_internal_session_identity_db_IdentityDataEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(im.vector.matrix.android.internal.session.identity.db.IdentityPendingBindingEntity.class)) {
                    im_vector_matrix_android_internal_session_identity_db_IdentityPendingBindingEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * checkClass runs first, and then the JSON object and update flag go unchanged to the matching
     * proxy helper. A JSONException from that helper propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        if (clazz.equals(im.vector.matrix.android.internal.session.identity.db.IdentityDataEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_session_identity_db_IdentityDataEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(im.vector.matrix.android.internal.session.identity.db.IdentityPendingBindingEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_session_identity_db_IdentityPendingBindingEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object from the stream through the matching proxy helper. There is no update flag,
     * and an IOException from the reader propagates.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(im.vector.matrix.android.internal.session.identity.db.IdentityDataEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_session_identity_db_IdentityDataEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(im.vector.matrix.android.internal.session.identity.db.IdentityPendingBindingEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_session_identity_db_IdentityPendingBindingEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always steps up to the superclass, without the instanceof test used in copyOrUpdate, so
     * realmObject is expected to be a proxy instance. Depth starts at 0, and maxDepth and the
     * cache go to the proxy helper unchanged.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(im.vector.matrix.android.internal.session.identity.db.IdentityDataEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_session_identity_db_IdentityDataEntityRealmProxy.createDetachedCopy((im.vector.matrix.android.internal.session.identity.db.IdentityDataEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(im.vector.matrix.android.internal.session.identity.db.IdentityPendingBindingEntity.class)) {
            return clazz.cast(im_vector_matrix_android_internal_session_identity_db_IdentityPendingBindingEntityRealmProxy.createDetachedCopy((im.vector.matrix.android.internal.session.identity.db.IdentityPendingBindingEntity) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns true unconditionally, with no per-class branching.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
