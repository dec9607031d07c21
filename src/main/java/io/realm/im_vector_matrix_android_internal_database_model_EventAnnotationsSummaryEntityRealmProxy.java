/*
 * Maps an EventAnnotationsSummaryEntity onto one row of a Realm table. The row holds a string
 * primary key eventId, an optional roomId, a list of reaction summaries, and three single links to
 * edit, references and poll-response summaries. A proxy gets its realm, row and column indexes
 * from the thread-local BaseRealm.objectContext, which each creation site fills around the
 * constructor call. After that, every realmGet$/realmSet$ method reads or writes that row through
 * the cached indexes. The static helpers build rows from JSON objects, JSON streams or unmanaged
 * instances, and turn rows back into detached objects. Each helper passes one identity cache
 * through the matching helpers of the linked classes, so an object reached twice maps to a single
 * row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import im.vector.matrix.android.internal.database.model.EditAggregatedSummaryEntity;
import im.vector.matrix.android.internal.database.model.EventAnnotationsSummaryEntity;
import im.vector.matrix.android.internal.database.model.PollResponseAggregatedSummaryEntity;
import im.vector.matrix.android.internal.database.model.ReactionAggregatedSummaryEntity;
import im.vector.matrix.android.internal.database.model.ReferencesAggregatedSummaryEntity;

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

/**
 * Subclasses the model and implements RealmObjectProxy plus the accessor interface, so a managed
 * instance can be used wherever the model type is expected. Each instance is bound to exactly one
 * row through proxyState, and every accessor below goes through that row rather than through Java
 * fields.
 */
@SuppressWarnings("all")
public class im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxy extends EventAnnotationsSummaryEntity
    implements RealmObjectProxy, im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface {

    /**
     * Holds the runtime column index of each of the six persisted properties, resolved by name
     * from the schema. Accessors therefore never look columns up by name. Indexes come from the
     * stored schema, not from declaration order, so they stay correct if the table's column layout
     * differs.
     */
    static final class EventAnnotationsSummaryEntityColumnInfo extends ColumnInfo {
        long eventIdIndex;
        long roomIdIndex;
        long reactionsSummaryIndex;
        long editSummaryIndex;
        long referencesSummaryEntityIndex;
        long pollResponseSummaryIndex;
        /**
         * Highest column index of the table as reported by the object schema. copy and update pass
         * it to OsObjectBuilder.
         */
        long maxColumnIndexValue;

        EventAnnotationsSummaryEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 given to super must match the six addColumnDetails calls below. A new
            // persisted field needs a new index field, another addColumnDetails call, a higher
            // count here, and a line in copy(ColumnInfo, ColumnInfo).
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EventAnnotationsSummaryEntity");
            this.eventIdIndex = addColumnDetails("eventId", "eventId", objectSchemaInfo);
            this.roomIdIndex = addColumnDetails("roomId", "roomId", objectSchemaInfo);
            this.reactionsSummaryIndex = addColumnDetails("reactionsSummary", "reactionsSummary", objectSchemaInfo);
            this.editSummaryIndex = addColumnDetails("editSummary", "editSummary", objectSchemaInfo);
            this.referencesSummaryEntityIndex = addColumnDetails("referencesSummaryEntity", "referencesSummaryEntity", objectSchemaInfo);
            this.pollResponseSummaryIndex = addColumnDetails("pollResponseSummary", "pollResponseSummary", objectSchemaInfo);
            // Read only after all columns are registered, from the same object schema that
            // supplied the indexes above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * super copies the base name-to-index mapping with the requested mutability. copy(src,
         * this) then fills the seven long fields the base class does not know about; without it
         * they would all stay 0.
         */
        EventAnnotationsSummaryEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EventAnnotationsSummaryEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EventAnnotationsSummaryEntityColumnInfo src = (EventAnnotationsSummaryEntityColumnInfo) rawSrc;
            final EventAnnotationsSummaryEntityColumnInfo dst = (EventAnnotationsSummaryEntityColumnInfo) rawDst;
            dst.eventIdIndex = src.eventIdIndex;
            dst.roomIdIndex = src.roomIdIndex;
            dst.reactionsSummaryIndex = src.reactionsSummaryIndex;
            dst.editSummaryIndex = src.editSummaryIndex;
            dst.referencesSummaryEntityIndex = src.referencesSummaryEntityIndex;
            dst.pollResponseSummaryIndex = src.pollResponseSummaryIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once, when the class is initialised, from createExpectedObjectSchemaInfo. Every caller
     * of getExpectedObjectSchemaInfo then shares this one instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs. Every accessor dereferences it, so none may
     * be called on a proxy that has not been bound.
     */
    private EventAnnotationsSummaryEntityColumnInfo columnInfo;
    /**
     * realm$injectObjectContext uses null here as its "not yet bound" marker.
     */
    private ProxyState<EventAnnotationsSummaryEntity> proxyState;
    /**
     * Lazily built wrapper around the row's reactionsSummary link list. It is kept so that
     * repeated getter calls return the same RealmList over the same OsList.
     */
    private RealmList<ReactionAggregatedSummaryEntity> reactionsSummaryRealmList;

    /**
     * The body dereferences proxyState, so proxyState must already be bound when the constructor
     * runs. That is why each creation site in this class sets BaseRealm.objectContext before new
     * and clears it afterwards. Marking construction as finished moves every setter from its
     * under-construction branch to its normal branch.
     */
    im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Binding happens at most once: a second call returns at once and keeps the first realm
        // and row.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so it must have been filled on this same thread just before
        // the proxy was created.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EventAnnotationsSummaryEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<EventAnnotationsSummaryEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values control only the under-construction branches of the setters. If default
        // values are not accepted, the setters drop what they are given, and a field name in the
        // exclude list is skipped by its setter.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$eventId() {
        // The validity check comes before the read, so a realm that can no longer be used fails
        // here rather than inside the row access.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.eventIdIndex);
    }

    @Override
    public void realmSet$eventId(String value) {
        // Every creation path in this class writes eventId while creating the row, either through
        // createObjectInternal, OsObjectBuilder or createRowWithPrimaryKey. A value assigned while
        // the proxy is being built is therefore dropped.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields can't be changed after the object is created.
        proxyState.getRealm$realm().checkIfValid();
        // The throw happens even if the new value equals the stored one. The validity check runs
        // first, so a closed realm is reported as such rather than as a key change.
        throw new RealmException("Primary key field 'eventId' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$roomId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.roomIdIndex);
    }

    @Override
    public void realmSet$roomId(String value) {
        if (proxyState.isUnderConstruction()) {
            // While the proxy is being built, a value is written only if the context accepts
            // default values. The trailing true on setNull and setString marks the write as a
            // default value. The method then returns, so the validity check below is not reached.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The schema declares roomId as not required (see createExpectedObjectSchemaInfo), so
            // null is stored as a real null instead of being rejected.
            if (value == null) {
                row.getTable().setNull(columnInfo.roomIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.roomIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        // After construction the write goes straight to the row. null clears the column, and any
        // other string replaces the stored one.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.roomIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.roomIdIndex, value);
        }
    }

    @Override
    public RealmList<ReactionAggregatedSummaryEntity> realmGet$reactionsSummary() {
        // Once the list is wrapped, later calls return the cached RealmList. Adding to, removing
        // from or clearing it writes straight to this row's link list.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (reactionsSummaryRealmList != null) {
            return reactionsSummaryRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.reactionsSummaryIndex);
            // The RealmList is bound to the realm and the OsList, so it is managed from the start
            // and needs no copy step.
            reactionsSummaryRealmList = new RealmList<ReactionAggregatedSummaryEntity>(ReactionAggregatedSummaryEntity.class, osList, proxyState.getRealm$realm());
            return reactionsSummaryRealmList;
        }
    }

    @Override
    public void realmSet$reactionsSummary(RealmList<ReactionAggregatedSummaryEntity> value) {
        // While the proxy is being built, a value is used only if defaults are accepted and
        // "reactionsSummary" is not excluded. Unlike the scalar setters, this branch does not
        // return, so the accepted value reaches the same list write as a normal call.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts the field in this list whenever the JSON carries
            // it. The model's default list then creates no rows before the JSON values are
            // written.
            if (proxyState.getExcludeFields$realm().contains("reactionsSummary")) {
                return;
            }
            // An unmanaged list is rebuilt into a new one. Null and already managed elements are
            // kept as they are, and each other element is copied into the realm with copyToRealm.
            // The write below needs a row index for every element. A managed list is passed
            // through unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ReactionAggregatedSummaryEntity> original = value;
                value = new RealmList<ReactionAggregatedSummaryEntity>();
                for (ReactionAggregatedSummaryEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Fetches the link list of this row, not the cached RealmList, so the write below works on
        // the stored links directly.
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.reactionsSummaryIndex);
        if (value != null && value.size() == modelList.size()) {
            // For lists of equal lengths, we need to set each element directly as the set
            // operation will not have the correct information about how the list should be
            // compared to the existing data. One example where this will happen is if a list
            // contains [a, b] and we want to change the list to [b, a], then using two set
            // operations. Meaning that we set the first element to "b" and then check if this
            // element is already in the list. At this point the state will already be [b, b] and
            // the set operation will therefore be a no-op.
            int objects = value.size();
            // Example: stored [r1, r2] and new [r2, r1]. setRow(0, r2) and then setRow(1, r1) give
            // [r2, r1], because each position is overwritten rather than searched for.
            for (int i = 0; i < objects; i++) {
                ReactionAggregatedSummaryEntity linkedObject = value.get(i);
                // checkValidObject must accept each element before the cast to RealmObjectProxy.
                // The list stores only the element's row index.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // The sizes differ or the value is null. The old links are always removed first, so
            // null leaves an empty list rather than the previous contents. Example: stored [r1,
            // r2, r3] and new [r4] end as [r4].
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ReactionAggregatedSummaryEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public EditAggregatedSummaryEntity realmGet$editSummary() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link returns null. Otherwise the linked row is wrapped by realm.get with
        // default values not accepted and no excluded fields, so reading never writes defaults
        // into the linked row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.editSummaryIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(EditAggregatedSummaryEntity.class, proxyState.getRow$realm().getLink(columnInfo.editSummaryIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$editSummary(EditAggregatedSummaryEntity value) {
        // Same gate as the list setter: defaults must be accepted and "editSummary" must not be
        // excluded. An unmanaged value is first copied with copyToRealm so there is a row to link
        // to.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("editSummary")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.editSummaryIndex);
            } else {
                proxyState.checkValidObject(value);
                // The trailing true marks this link as a default-value write, and the return keeps
                // the normal path below from running a second time.
                row.getTable().setLink(columnInfo.editSummaryIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // After construction, an unmanaged value is not copied. It must pass checkValidObject,
        // which requires a managed object of this realm, before its row index is stored. null
        // clears the link.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.editSummaryIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.editSummaryIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    public ReferencesAggregatedSummaryEntity realmGet$referencesSummaryEntity() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.referencesSummaryEntityIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ReferencesAggregatedSummaryEntity.class, proxyState.getRow$realm().getLink(columnInfo.referencesSummaryEntityIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$referencesSummaryEntity(ReferencesAggregatedSummaryEntity value) {
        // Follows the same construction-time rules as realmSet$editSummary, under the field name
        // "referencesSummaryEntity". An unmanaged value is copied into the realm before it is
        // linked.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("referencesSummaryEntity")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.referencesSummaryEntityIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.referencesSummaryEntityIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // After construction, null clears the link and any other value must already be a valid
        // managed object.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.referencesSummaryEntityIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.referencesSummaryEntityIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    public PollResponseAggregatedSummaryEntity realmGet$pollResponseSummary() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.pollResponseSummaryIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(PollResponseAggregatedSummaryEntity.class, proxyState.getRow$realm().getLink(columnInfo.pollResponseSummaryIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$pollResponseSummary(PollResponseAggregatedSummaryEntity value) {
        // Same construction-time gate, copy step and default-flagged link write as the other
        // single-link setters, keyed on "pollResponseSummary".
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("pollResponseSummary")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.pollResponseSummaryIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.pollResponseSummaryIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // After construction, the same rule applies as for the other links: null clears the link,
        // and otherwise the value's row index is stored once checkValidObject accepts it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.pollResponseSummaryIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.pollResponseSummaryIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the table this class expects: 6 persisted properties and 0 computed ones,
        // under the internal name that getSimpleClassName also returns. eventId is the only
        // property flagged as primary key, and it is also indexed and required.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("EventAnnotationsSummaryEntity", 6, 0);
        // flags: primary key, indexed, required
        builder.addPersistedProperty("eventId", RealmFieldType.STRING, true, true, true);
        // Not primary, not indexed, not required, so roomId may hold null. That is why its setters
        // and insertOrUpdate have explicit null branches.
        builder.addPersistedProperty("roomId", RealmFieldType.STRING, false, false, false);
        // The LIST property stores an ordered list of links. The three OBJECT properties below
        // each store one nullable link to a row of the named class.
        builder.addPersistedLinkProperty("reactionsSummary", RealmFieldType.LIST, "ReactionAggregatedSummaryEntity");
        builder.addPersistedLinkProperty("editSummary", RealmFieldType.OBJECT, "EditAggregatedSummaryEntity");
        builder.addPersistedLinkProperty("referencesSummaryEntity", RealmFieldType.OBJECT, "ReferencesAggregatedSummaryEntity");
        builder.addPersistedLinkProperty("pollResponseSummary", RealmFieldType.OBJECT, "PollResponseAggregatedSummaryEntity");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the shared instance built at class initialisation, not a new one.
        return expectedObjectSchemaInfo;
    }

    public static EventAnnotationsSummaryEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Each call builds fresh column info bound to the given runtime schema.
        return new EventAnnotationsSummaryEntityColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // The same literal is used as the schema name, as the ColumnInfo lookup key and in
        // ClassNameHelper, so all of them must change together.
        return "EventAnnotationsSummaryEntity";
    }

    public static final class ClassNameHelper {
        /**
         * Exposes the internal name as a compile-time constant for code that needs it without
         * calling a method.
         */
        public static final String INTERNAL_CLASS_NAME = "EventAnnotationsSummaryEntity";
    }

    /**
     * With update set, a row whose eventId equals the JSON key is wrapped and then edited.
     * Otherwise a new row keyed by eventId is created. Only keys present in the JSON are applied
     * afterwards: an absent key leaves the stored value, and a JSON null clears it. Example: with
     * update true and {"eventId":"e1","roomId":null}, an existing row e1 gets a null roomId and
     * keeps its links. Nested objects go through the linked class's method of the same name with
     * the same update flag.
     */
    @SuppressWarnings("cast")
    public static EventAnnotationsSummaryEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The initial capacity matches the four link fields that can be excluded below.
        final List<String> excludeFields = new ArrayList<String>(4);
        im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(EventAnnotationsSummaryEntity.class);
            EventAnnotationsSummaryEntityColumnInfo columnInfo = (EventAnnotationsSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(EventAnnotationsSummaryEntity.class);
            long pkColumnIndex = columnInfo.eventIdIndex;
            long rowIndex = Table.NO_MATCH;
            // A null JSON key skips the lookup, so rowIndex stays NO_MATCH and the create path
            // below runs with a null key.
            if (!json.isNull("eventId")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("eventId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is set only for the constructor and cleared in finally, so a failure
                // while building the proxy leaves no stale binding on this thread. Passing false
                // means the existing row's values are not overwritten by model defaults.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(EventAnnotationsSummaryEntity.class), false, Collections.<String> emptyList());
                    obj = new io.realm.im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Only reached when nothing matched or update is false. Each link field present in the
        // JSON is excluded, so the model's defaults for it are skipped and only the JSON value is
        // stored.
        if (obj == null) {
            if (json.has("reactionsSummary")) {
                excludeFields.add("reactionsSummary");
            }
            if (json.has("editSummary")) {
                excludeFields.add("editSummary");
            }
            if (json.has("referencesSummaryEntity")) {
                excludeFields.add("referencesSummaryEntity");
            }
            if (json.has("pollResponseSummary")) {
                excludeFields.add("pollResponseSummary");
            }
            // The key must be present even if it is null: a JSON without "eventId" raises
            // IllegalArgumentException before any row is created. The true argument lets default
            // values be written for fields that are not excluded.
            if (json.has("eventId")) {
                if (json.isNull("eventId")) {
                    obj = (io.realm.im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxy) realm.createObjectInternal(EventAnnotationsSummaryEntity.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxy) realm.createObjectInternal(EventAnnotationsSummaryEntity.class, json.getString("eventId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'eventId'.");
            }
        }

        // From here on the proxy is fully constructed, so each setter takes its normal path and
        // writes straight to the row.
        final im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface objProxy = (im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) obj;
        if (json.has("roomId")) {
            if (json.isNull("roomId")) {
                objProxy.realmSet$roomId(null);
            } else {
                objProxy.realmSet$roomId((String) json.getString("roomId"));
            }
        }
        // A JSON null calls the setter with null, which empties the list. An array replaces the
        // contents: the list is cleared first, then each element is created or updated by the
        // element class and appended in array order. Example: a row holding three reactions and an
        // array of two ends with exactly those two.
        if (json.has("reactionsSummary")) {
            if (json.isNull("reactionsSummary")) {
                objProxy.realmSet$reactionsSummary(null);
            } else {
                // realmGet$reactionsSummary returns the cached managed list, so the clear and each
                // add below go straight to the row.
                objProxy.realmGet$reactionsSummary().clear();
                JSONArray array = json.getJSONArray("reactionsSummary");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    ReactionAggregatedSummaryEntity reactionAggregatedSummaryEntity = io.realm.im_vector_matrix_android_internal_database_model_ReactionAggregatedSummaryEntityRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$reactionsSummary().add(reactionAggregatedSummaryEntity);
                }
            }
        }
        // A JSON object is turned into a managed EditAggregatedSummaryEntity first and then
        // linked. A JSON null clears the link, and an absent key leaves it unchanged.
        if (json.has("editSummary")) {
            if (json.isNull("editSummary")) {
                objProxy.realmSet$editSummary(null);
            } else {
                EditAggregatedSummaryEntity editSummaryObj = io.realm.im_vector_matrix_android_internal_database_model_EditAggregatedSummaryEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("editSummary"), update);
                objProxy.realmSet$editSummary(editSummaryObj);
            }
        }
        // Same handling as editSummary for the references link: JSON null clears it, and an object
        // is created or updated first and then linked.
        if (json.has("referencesSummaryEntity")) {
            if (json.isNull("referencesSummaryEntity")) {
                objProxy.realmSet$referencesSummaryEntity(null);
            } else {
                ReferencesAggregatedSummaryEntity referencesSummaryEntityObj = io.realm.im_vector_matrix_android_internal_database_model_ReferencesAggregatedSummaryEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("referencesSummaryEntity"), update);
                objProxy.realmSet$referencesSummaryEntity(referencesSummaryEntityObj);
            }
        }
        // Same handling for the poll-response link. The nested call gets this method's update flag
        // unchanged.
        if (json.has("pollResponseSummary")) {
            if (json.isNull("pollResponseSummary")) {
                objProxy.realmSet$pollResponseSummary(null);
            } else {
                PollResponseAggregatedSummaryEntity pollResponseSummaryObj = io.realm.im_vector_matrix_android_internal_database_model_PollResponseAggregatedSummaryEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("pollResponseSummary"), update);
                objProxy.realmSet$pollResponseSummary(pollResponseSummaryObj);
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged instance from the stream and copies it into the realm in one step at the
     * end. Keys may arrive in any order, and unknown keys are skipped together with their whole
     * value.
     */
    @SuppressWarnings("cast")
    public static EventAnnotationsSummaryEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final EventAnnotationsSummaryEntity obj = new EventAnnotationsSummaryEntity();
        // obj is unmanaged, so these accessor calls store into the object itself and nothing
        // reaches the realm until copyToRealm.
        final im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface objProxy = (im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) obj;
        reader.beginObject();
        // Records only whether the key appeared. A JSON null still counts, so {"eventId":null}
        // passes the check below and is copied with a null key.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("eventId")) {
                // A NULL token must be consumed with skipValue. Otherwise the reader would still
                // sit on it when the loop asks for the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventId(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("roomId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$roomId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$roomId(null);
                }
            } else if (name.equals("reactionsSummary")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$reactionsSummary(null);
                } else {
                    // A fresh list is attached first. Each element is then read from the same
                    // reader by the element class and appended in stream order.
                    objProxy.realmSet$reactionsSummary(new RealmList<ReactionAggregatedSummaryEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ReactionAggregatedSummaryEntity item = io.realm.im_vector_matrix_android_internal_database_model_ReactionAggregatedSummaryEntityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$reactionsSummary().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("editSummary")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$editSummary(null);
                } else {
                    // The nested class reads the whole nested object from the reader, so after
                    // this call the reader is positioned at the next name of this object.
                    EditAggregatedSummaryEntity editSummaryObj = io.realm.im_vector_matrix_android_internal_database_model_EditAggregatedSummaryEntityRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$editSummary(editSummaryObj);
                }
            } else if (name.equals("referencesSummaryEntity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$referencesSummaryEntity(null);
                } else {
                    ReferencesAggregatedSummaryEntity referencesSummaryEntityObj = io.realm.im_vector_matrix_android_internal_database_model_ReferencesAggregatedSummaryEntityRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$referencesSummaryEntity(referencesSummaryEntityObj);
                }
            } else if (name.equals("pollResponseSummary")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pollResponseSummary(null);
                } else {
                    PollResponseAggregatedSummaryEntity pollResponseSummaryObj = io.realm.im_vector_matrix_android_internal_database_model_PollResponseAggregatedSummaryEntityRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$pollResponseSummary(pollResponseSummaryObj);
                }
            } else {
                // Skipping consumes the entire value, including nested arrays and objects, so
                // unknown keys cannot break the loop.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after endObject, so the reader has moved past this object even when the
        // exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'eventId'.");
        }
        // The return value is the managed copy made by copyToRealm. The unmanaged obj built above
        // is not returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps a row that copy has just created. The context holds this model's column info from the
     * realm schema only while the constructor runs.
     */
    private static im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(EventAnnotationsSummaryEntity.class), false, Collections.<String>emptyList());
        io.realm.im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxy obj = new io.realm.im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static EventAnnotationsSummaryEntity copyOrUpdate(Realm realm, EventAnnotationsSummaryEntityColumnInfo columnInfo, EventAnnotationsSummaryEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by a realm at the same path on the same thread is returned as
        // it is, and nothing is copied. A managed object from another thread raises
        // IllegalArgumentException before any path comparison, even when it lives in the same
        // file.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectRealmProxy = (RealmObjectProxy) object;
            if (objectRealmProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objectRealmProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts for one copy run. An object
        // reached a second time, through another link or a cycle, resolves to the row made the
        // first time.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EventAnnotationsSummaryEntity) cachedRealmObject;
        }

        im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxy realmObject = null;
        boolean canUpdate = update;
        // Example: with update true and a source key "e1" that matches a row, that row is
        // rewritten by update. With no match, canUpdate drops to false and copy creates a new row.
        if (canUpdate) {
            Table table = realm.getTable(EventAnnotationsSummaryEntity.class);
            long pkColumnIndex = columnInfo.eventIdIndex;
            String value = ((im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) object).realmGet$eventId();
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxy();
                    // The match is cached before update runs, so a nested object that leads back
                    // to this source gets the existing row instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            // copy receives the caller's original update flag, so nested objects can still be
            // updated even when this row is newly created.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Returns a cached copy if there is one. Otherwise it creates a new row holding both string
     * fields through OsObjectBuilder, wraps and caches it, and then fills the list and the three
     * links through their setters on the new proxy.
     */
    public static EventAnnotationsSummaryEntity copy(Realm realm, EventAnnotationsSummaryEntityColumnInfo columnInfo, EventAnnotationsSummaryEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EventAnnotationsSummaryEntity) cachedRealmObject;
        }

        im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface realmObjectSource = (im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) newObject;

        Table table = realm.getTable(EventAnnotationsSummaryEntity.class);
        // The import flags given by the caller are passed to the builder that writes the scalar
        // columns.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.eventIdIndex, realmObjectSource.realmGet$eventId());
        builder.addString(columnInfo.roomIdIndex, realmObjectSource.realmGet$roomId());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance binds the proxy to the new row without accepting default values, so the
        // link setters below take their normal path.
        io.realm.im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<ReactionAggregatedSummaryEntity> reactionsSummaryList = realmObjectSource.realmGet$reactionsSummary();
        // A null source list leaves the new row's list untouched. Otherwise each element is taken
        // from the cache or copied with copyOrUpdate and appended in the source order.
        if (reactionsSummaryList != null) {
            RealmList<ReactionAggregatedSummaryEntity> reactionsSummaryManagedList = realmObjectCopy.realmGet$reactionsSummary();
            reactionsSummaryManagedList.clear();
            for (int i = 0; i < reactionsSummaryList.size(); i++) {
                ReactionAggregatedSummaryEntity reactionsSummaryItem = reactionsSummaryList.get(i);
                ReactionAggregatedSummaryEntity cachereactionsSummary = (ReactionAggregatedSummaryEntity) cache.get(reactionsSummaryItem);
                if (cachereactionsSummary != null) {
                    reactionsSummaryManagedList.add(cachereactionsSummary);
                } else {
                    // The element class resolves its own column info from the realm schema and
                    // receives the shared cache, so an element shared with another object becomes
                    // a single row.
                    reactionsSummaryManagedList.add(io.realm.im_vector_matrix_android_internal_database_model_ReactionAggregatedSummaryEntityRealmProxy.copyOrUpdate(realm, (io.realm.im_vector_matrix_android_internal_database_model_ReactionAggregatedSummaryEntityRealmProxy.ReactionAggregatedSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(ReactionAggregatedSummaryEntity.class), reactionsSummaryItem, update, cache, flags));
                }
            }
        }

        // A null source link is set to null explicitly. A cached target is reused, and otherwise
        // the target is copied or updated by its own class with the same update flag and cache.
        EditAggregatedSummaryEntity editSummaryObj = realmObjectSource.realmGet$editSummary();
        if (editSummaryObj == null) {
            realmObjectCopy.realmSet$editSummary(null);
        } else {
            EditAggregatedSummaryEntity cacheeditSummary = (EditAggregatedSummaryEntity) cache.get(editSummaryObj);
            if (cacheeditSummary != null) {
                realmObjectCopy.realmSet$editSummary(cacheeditSummary);
            } else {
                realmObjectCopy.realmSet$editSummary(io.realm.im_vector_matrix_android_internal_database_model_EditAggregatedSummaryEntityRealmProxy.copyOrUpdate(realm, (io.realm.im_vector_matrix_android_internal_database_model_EditAggregatedSummaryEntityRealmProxy.EditAggregatedSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(EditAggregatedSummaryEntity.class), editSummaryObj, update, cache, flags));
            }
        }

        // Same three cases for the references link: explicit null, cached copy, or a nested
        // copyOrUpdate.
        ReferencesAggregatedSummaryEntity referencesSummaryEntityObj = realmObjectSource.realmGet$referencesSummaryEntity();
        if (referencesSummaryEntityObj == null) {
            realmObjectCopy.realmSet$referencesSummaryEntity(null);
        } else {
            ReferencesAggregatedSummaryEntity cachereferencesSummaryEntity = (ReferencesAggregatedSummaryEntity) cache.get(referencesSummaryEntityObj);
            if (cachereferencesSummaryEntity != null) {
                realmObjectCopy.realmSet$referencesSummaryEntity(cachereferencesSummaryEntity);
            } else {
                realmObjectCopy.realmSet$referencesSummaryEntity(io.realm.im_vector_matrix_android_internal_database_model_ReferencesAggregatedSummaryEntityRealmProxy.copyOrUpdate(realm, (io.realm.im_vector_matrix_android_internal_database_model_ReferencesAggregatedSummaryEntityRealmProxy.ReferencesAggregatedSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(ReferencesAggregatedSummaryEntity.class), referencesSummaryEntityObj, update, cache, flags));
            }
        }

        // Same three cases for the poll-response link, ending the copy.
        PollResponseAggregatedSummaryEntity pollResponseSummaryObj = realmObjectSource.realmGet$pollResponseSummary();
        if (pollResponseSummaryObj == null) {
            realmObjectCopy.realmSet$pollResponseSummary(null);
        } else {
            PollResponseAggregatedSummaryEntity cachepollResponseSummary = (PollResponseAggregatedSummaryEntity) cache.get(pollResponseSummaryObj);
            if (cachepollResponseSummary != null) {
                realmObjectCopy.realmSet$pollResponseSummary(cachepollResponseSummary);
            } else {
                realmObjectCopy.realmSet$pollResponseSummary(io.realm.im_vector_matrix_android_internal_database_model_PollResponseAggregatedSummaryEntityRealmProxy.copyOrUpdate(realm, (io.realm.im_vector_matrix_android_internal_database_model_PollResponseAggregatedSummaryEntityRealmProxy.PollResponseAggregatedSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(PollResponseAggregatedSummaryEntity.class), pollResponseSummaryObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table without creating proxies and returns its row
     * index. A managed object of the same realm path just returns its own row index. Otherwise a
     * key that is already stored raises the duplicate-key exception, and a new key creates a new
     * row. Example: inserting two unmanaged objects keyed "e1" fails on the second.
     */
    public static long insert(Realm realm, EventAnnotationsSummaryEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(EventAnnotationsSummaryEntity.class);
        long tableNativePtr = table.getNativePtr();
        EventAnnotationsSummaryEntityColumnInfo columnInfo = (EventAnnotationsSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(EventAnnotationsSummaryEntity.class);
        long pkColumnIndex = columnInfo.eventIdIndex;
        String primaryKeyValue = ((im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) object).realmGet$eventId();
        long rowIndex = Table.NO_MATCH;
        // A null key is never searched for, so createRowWithPrimaryKey always receives it
        // directly.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The new row index is recorded before the links are written, so a nested object that
        // points back here is linked to this row instead of being inserted again.
        cache.put(object, rowIndex);
        String realmGet$roomId = ((im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) object).realmGet$roomId();
        // A null roomId writes nothing, so the new row keeps the column's initial value.
        if (realmGet$roomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, rowIndex, realmGet$roomId, false);
        }
        RealmList<ReactionAggregatedSummaryEntity> reactionsSummaryList = ((im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) object).realmGet$reactionsSummary();
        // A null list writes nothing. Otherwise each element's row index comes from the cache or
        // from inserting the element, and is appended in list order.
        if (reactionsSummaryList != null) {
            OsList reactionsSummaryOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.reactionsSummaryIndex);
            for (ReactionAggregatedSummaryEntity reactionsSummaryItem : reactionsSummaryList) {
                Long cacheItemIndexreactionsSummary = cache.get(reactionsSummaryItem);
                if (cacheItemIndexreactionsSummary == null) {
                    cacheItemIndexreactionsSummary = io.realm.im_vector_matrix_android_internal_database_model_ReactionAggregatedSummaryEntityRealmProxy.insert(realm, reactionsSummaryItem, cache);
                }
                reactionsSummaryOsList.addRow(cacheItemIndexreactionsSummary);
            }
        }

        // Each single link is written only when it is non-null. The trailing false marks it as a
        // regular value rather than a default.
        EditAggregatedSummaryEntity editSummaryObj = ((im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) object).realmGet$editSummary();
        if (editSummaryObj != null) {
            Long cacheItemIndexeditSummary = cache.get(editSummaryObj);
            if (cacheItemIndexeditSummary == null) {
                cacheItemIndexeditSummary = io.realm.im_vector_matrix_android_internal_database_model_EditAggregatedSummaryEntityRealmProxy.insert(realm, editSummaryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.editSummaryIndex, rowIndex, cacheItemIndexeditSummary, false);
        }

        ReferencesAggregatedSummaryEntity referencesSummaryEntityObj = ((im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) object).realmGet$referencesSummaryEntity();
        if (referencesSummaryEntityObj != null) {
            Long cacheItemIndexreferencesSummaryEntity = cache.get(referencesSummaryEntityObj);
            if (cacheItemIndexreferencesSummaryEntity == null) {
                cacheItemIndexreferencesSummaryEntity = io.realm.im_vector_matrix_android_internal_database_model_ReferencesAggregatedSummaryEntityRealmProxy.insert(realm, referencesSummaryEntityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.referencesSummaryEntityIndex, rowIndex, cacheItemIndexreferencesSummaryEntity, false);
        }

        PollResponseAggregatedSummaryEntity pollResponseSummaryObj = ((im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) object).realmGet$pollResponseSummary();
        if (pollResponseSummaryObj != null) {
            Long cacheItemIndexpollResponseSummary = cache.get(pollResponseSummaryObj);
            if (cacheItemIndexpollResponseSummary == null) {
                cacheItemIndexpollResponseSummary = io.realm.im_vector_matrix_android_internal_database_model_PollResponseAggregatedSummaryEntityRealmProxy.insert(realm, pollResponseSummaryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pollResponseSummaryIndex, rowIndex, cacheItemIndexpollResponseSummary, false);
        }
        return rowIndex;
    }

    /**
     * The table, column info and key column are resolved once for the whole batch. Objects already
     * in the cache are skipped entirely. A managed object of the same realm path only records its
     * own row index. Every other object follows the same rules as the single-object insert,
     * including the duplicate-key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(EventAnnotationsSummaryEntity.class);
        long tableNativePtr = table.getNativePtr();
        EventAnnotationsSummaryEntityColumnInfo columnInfo = (EventAnnotationsSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(EventAnnotationsSummaryEntity.class);
        long pkColumnIndex = columnInfo.eventIdIndex;
        EventAnnotationsSummaryEntity object = null;
        while (objects.hasNext()) {
            object = (EventAnnotationsSummaryEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) object).realmGet$eventId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$roomId = ((im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) object).realmGet$roomId();
                if (realmGet$roomId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, rowIndex, realmGet$roomId, false);
                }
                RealmList<ReactionAggregatedSummaryEntity> reactionsSummaryList = ((im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) object).realmGet$reactionsSummary();
                if (reactionsSummaryList != null) {
                    OsList reactionsSummaryOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.reactionsSummaryIndex);
                    for (ReactionAggregatedSummaryEntity reactionsSummaryItem : reactionsSummaryList) {
                        Long cacheItemIndexreactionsSummary = cache.get(reactionsSummaryItem);
                        if (cacheItemIndexreactionsSummary == null) {
                            cacheItemIndexreactionsSummary = io.realm.im_vector_matrix_android_internal_database_model_ReactionAggregatedSummaryEntityRealmProxy.insert(realm, reactionsSummaryItem, cache);
                        }
                        reactionsSummaryOsList.addRow(cacheItemIndexreactionsSummary);
                    }
                }

                EditAggregatedSummaryEntity editSummaryObj = ((im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) object).realmGet$editSummary();
                if (editSummaryObj != null) {
                    Long cacheItemIndexeditSummary = cache.get(editSummaryObj);
                    if (cacheItemIndexeditSummary == null) {
                        cacheItemIndexeditSummary = io.realm.im_vector_matrix_android_internal_database_model_EditAggregatedSummaryEntityRealmProxy.insert(realm, editSummaryObj, cache);
                    }
                    // The batch variant writes links through table.setLink rather than the native
                    // static call, still as non-default values.
                    table.setLink(columnInfo.editSummaryIndex, rowIndex, cacheItemIndexeditSummary, false);
                }

                ReferencesAggregatedSummaryEntity referencesSummaryEntityObj = ((im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) object).realmGet$referencesSummaryEntity();
                if (referencesSummaryEntityObj != null) {
                    Long cacheItemIndexreferencesSummaryEntity = cache.get(referencesSummaryEntityObj);
                    if (cacheItemIndexreferencesSummaryEntity == null) {
                        cacheItemIndexreferencesSummaryEntity = io.realm.im_vector_matrix_android_internal_database_model_ReferencesAggregatedSummaryEntityRealmProxy.insert(realm, referencesSummaryEntityObj, cache);
                    }
                    table.setLink(columnInfo.referencesSummaryEntityIndex, rowIndex, cacheItemIndexreferencesSummaryEntity, false);
                }

                PollResponseAggregatedSummaryEntity pollResponseSummaryObj = ((im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) object).realmGet$pollResponseSummary();
                if (pollResponseSummaryObj != null) {
                    Long cacheItemIndexpollResponseSummary = cache.get(pollResponseSummaryObj);
                    if (cacheItemIndexpollResponseSummary == null) {
                        cacheItemIndexpollResponseSummary = io.realm.im_vector_matrix_android_internal_database_model_PollResponseAggregatedSummaryEntityRealmProxy.insert(realm, pollResponseSummaryObj, cache);
                    }
                    table.setLink(columnInfo.pollResponseSummaryIndex, rowIndex, cacheItemIndexpollResponseSummary, false);
                }
            }
        }
    }

    /**
     * Like insert, but a stored row with the same key is reused rather than rejected. On that row
     * every field is overwritten: a null roomId becomes null, a null link is cleared, and the list
     * is replaced. Example: row e1 with roomId "r" and an edit link, given an object with both
     * null, ends with both cleared.
     */
    public static long insertOrUpdate(Realm realm, EventAnnotationsSummaryEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(EventAnnotationsSummaryEntity.class);
        long tableNativePtr = table.getNativePtr();
        EventAnnotationsSummaryEntityColumnInfo columnInfo = (EventAnnotationsSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(EventAnnotationsSummaryEntity.class);
        long pkColumnIndex = columnInfo.eventIdIndex;
        String primaryKeyValue = ((im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) object).realmGet$eventId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$roomId = ((im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) object).realmGet$roomId();
        if (realmGet$roomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, rowIndex, realmGet$roomId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roomIdIndex, rowIndex, false);
        }
        // The OsList is created over the target row first, so its current size can be compared
        // with the new list.
        OsList reactionsSummaryOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.reactionsSummaryIndex);
        RealmList<ReactionAggregatedSummaryEntity> reactionsSummaryList = ((im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) object).realmGet$reactionsSummary();
        // Equal sizes overwrite position by position, for the same reason explained in
        // realmSet$reactionsSummary. Otherwise the stored links are removed and the new ones
        // appended, so a null list leaves the stored list empty. Example: three stored links and a
        // new list of two give removeAll followed by two addRow calls.
        if (reactionsSummaryList != null && reactionsSummaryList.size() == reactionsSummaryOsList.size()) {
            int objectCount = reactionsSummaryList.size();
            for (int i = 0; i < objectCount; i++) {
                ReactionAggregatedSummaryEntity reactionsSummaryItem = reactionsSummaryList.get(i);
                Long cacheItemIndexreactionsSummary = cache.get(reactionsSummaryItem);
                if (cacheItemIndexreactionsSummary == null) {
                    cacheItemIndexreactionsSummary = io.realm.im_vector_matrix_android_internal_database_model_ReactionAggregatedSummaryEntityRealmProxy.insertOrUpdate(realm, reactionsSummaryItem, cache);
                }
                reactionsSummaryOsList.setRow(i, cacheItemIndexreactionsSummary);
            }
        } else {
            reactionsSummaryOsList.removeAll();
            if (reactionsSummaryList != null) {
                for (ReactionAggregatedSummaryEntity reactionsSummaryItem : reactionsSummaryList) {
                    Long cacheItemIndexreactionsSummary = cache.get(reactionsSummaryItem);
                    if (cacheItemIndexreactionsSummary == null) {
                        cacheItemIndexreactionsSummary = io.realm.im_vector_matrix_android_internal_database_model_ReactionAggregatedSummaryEntityRealmProxy.insertOrUpdate(realm, reactionsSummaryItem, cache);
                    }
                    reactionsSummaryOsList.addRow(cacheItemIndexreactionsSummary);
                }
            }
        }

        // Unlike insert, a null link is actively cleared here, so a reused row loses any link the
        // new object lacks.
        EditAggregatedSummaryEntity editSummaryObj = ((im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) object).realmGet$editSummary();
        if (editSummaryObj != null) {
            Long cacheItemIndexeditSummary = cache.get(editSummaryObj);
            if (cacheItemIndexeditSummary == null) {
                cacheItemIndexeditSummary = io.realm.im_vector_matrix_android_internal_database_model_EditAggregatedSummaryEntityRealmProxy.insertOrUpdate(realm, editSummaryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.editSummaryIndex, rowIndex, cacheItemIndexeditSummary, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.editSummaryIndex, rowIndex);
        }

        // Same overwrite rule for the references link: a set value is linked, and null clears the
        // stored link.
        ReferencesAggregatedSummaryEntity referencesSummaryEntityObj = ((im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) object).realmGet$referencesSummaryEntity();
        if (referencesSummaryEntityObj != null) {
            Long cacheItemIndexreferencesSummaryEntity = cache.get(referencesSummaryEntityObj);
            if (cacheItemIndexreferencesSummaryEntity == null) {
                cacheItemIndexreferencesSummaryEntity = io.realm.im_vector_matrix_android_internal_database_model_ReferencesAggregatedSummaryEntityRealmProxy.insertOrUpdate(realm, referencesSummaryEntityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.referencesSummaryEntityIndex, rowIndex, cacheItemIndexreferencesSummaryEntity, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.referencesSummaryEntityIndex, rowIndex);
        }

        // Same overwrite rule for the poll-response link.
        PollResponseAggregatedSummaryEntity pollResponseSummaryObj = ((im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) object).realmGet$pollResponseSummary();
        if (pollResponseSummaryObj != null) {
            Long cacheItemIndexpollResponseSummary = cache.get(pollResponseSummaryObj);
            if (cacheItemIndexpollResponseSummary == null) {
                cacheItemIndexpollResponseSummary = io.realm.im_vector_matrix_android_internal_database_model_PollResponseAggregatedSummaryEntityRealmProxy.insertOrUpdate(realm, pollResponseSummaryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pollResponseSummaryIndex, rowIndex, cacheItemIndexpollResponseSummary, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.pollResponseSummaryIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Table and column info are resolved once, and objects already
     * in the cache are skipped. Each remaining object is written with the same overwrite rules as
     * the single-object version, and a matching key never raises an exception.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(EventAnnotationsSummaryEntity.class);
        long tableNativePtr = table.getNativePtr();
        EventAnnotationsSummaryEntityColumnInfo columnInfo = (EventAnnotationsSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(EventAnnotationsSummaryEntity.class);
        long pkColumnIndex = columnInfo.eventIdIndex;
        EventAnnotationsSummaryEntity object = null;
        while (objects.hasNext()) {
            object = (EventAnnotationsSummaryEntity) objects.next();
            // The cache check also stops an object that appears twice in the iterator from being
            // written twice.
            if(!cache.containsKey(object)){
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) object).realmGet$eventId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$roomId = ((im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) object).realmGet$roomId();
                if (realmGet$roomId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, rowIndex, realmGet$roomId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.roomIdIndex, rowIndex, false);
                }
                OsList reactionsSummaryOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.reactionsSummaryIndex);
                RealmList<ReactionAggregatedSummaryEntity> reactionsSummaryList = ((im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) object).realmGet$reactionsSummary();
                if (reactionsSummaryList != null && reactionsSummaryList.size() == reactionsSummaryOsList.size()) {
                    int objectCount = reactionsSummaryList.size();
                    for (int i = 0; i < objectCount; i++) {
                        ReactionAggregatedSummaryEntity reactionsSummaryItem = reactionsSummaryList.get(i);
                        Long cacheItemIndexreactionsSummary = cache.get(reactionsSummaryItem);
                        if (cacheItemIndexreactionsSummary == null) {
                            cacheItemIndexreactionsSummary = io.realm.im_vector_matrix_android_internal_database_model_ReactionAggregatedSummaryEntityRealmProxy.insertOrUpdate(realm, reactionsSummaryItem, cache);
                        }
                        reactionsSummaryOsList.setRow(i, cacheItemIndexreactionsSummary);
                    }
                } else {
                    reactionsSummaryOsList.removeAll();
                    if (reactionsSummaryList != null) {
                        for (ReactionAggregatedSummaryEntity reactionsSummaryItem : reactionsSummaryList) {
                            Long cacheItemIndexreactionsSummary = cache.get(reactionsSummaryItem);
                            if (cacheItemIndexreactionsSummary == null) {
                                cacheItemIndexreactionsSummary = io.realm.im_vector_matrix_android_internal_database_model_ReactionAggregatedSummaryEntityRealmProxy.insertOrUpdate(realm, reactionsSummaryItem, cache);
                            }
                            reactionsSummaryOsList.addRow(cacheItemIndexreactionsSummary);
                        }
                    }
                }

                EditAggregatedSummaryEntity editSummaryObj = ((im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) object).realmGet$editSummary();
                if (editSummaryObj != null) {
                    Long cacheItemIndexeditSummary = cache.get(editSummaryObj);
                    if (cacheItemIndexeditSummary == null) {
                        cacheItemIndexeditSummary = io.realm.im_vector_matrix_android_internal_database_model_EditAggregatedSummaryEntityRealmProxy.insertOrUpdate(realm, editSummaryObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.editSummaryIndex, rowIndex, cacheItemIndexeditSummary, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.editSummaryIndex, rowIndex);
                }

                ReferencesAggregatedSummaryEntity referencesSummaryEntityObj = ((im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) object).realmGet$referencesSummaryEntity();
                if (referencesSummaryEntityObj != null) {
                    Long cacheItemIndexreferencesSummaryEntity = cache.get(referencesSummaryEntityObj);
                    if (cacheItemIndexreferencesSummaryEntity == null) {
                        cacheItemIndexreferencesSummaryEntity = io.realm.im_vector_matrix_android_internal_database_model_ReferencesAggregatedSummaryEntityRealmProxy.insertOrUpdate(realm, referencesSummaryEntityObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.referencesSummaryEntityIndex, rowIndex, cacheItemIndexreferencesSummaryEntity, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.referencesSummaryEntityIndex, rowIndex);
                }

                PollResponseAggregatedSummaryEntity pollResponseSummaryObj = ((im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) object).realmGet$pollResponseSummary();
                if (pollResponseSummaryObj != null) {
                    Long cacheItemIndexpollResponseSummary = cache.get(pollResponseSummaryObj);
                    if (cacheItemIndexpollResponseSummary == null) {
                        cacheItemIndexpollResponseSummary = io.realm.im_vector_matrix_android_internal_database_model_PollResponseAggregatedSummaryEntityRealmProxy.insertOrUpdate(realm, pollResponseSummaryObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.pollResponseSummaryIndex, rowIndex, cacheItemIndexpollResponseSummary, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.pollResponseSummaryIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth levels. It
     * returns null for a null object or when currentDepth is past maxDepth. Example: with
     * currentDepth 0 and maxDepth 0, eventId and roomId are copied and reactionsSummary is set to
     * null.
     */
    public static EventAnnotationsSummaryEntity createDetachedCopy(EventAnnotationsSummaryEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records the shallowest depth at which each object was copied. An object seen
        // again at the same or a greater depth is returned as it is. If it is now reached at a
        // smaller depth, the same instance is refilled, so levels the deeper visit cut off are
        // copied. Example: first reached at depth 2 with maxDepth 2 (list null), later at depth 1,
        // its list is now copied.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EventAnnotationsSummaryEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new EventAnnotationsSummaryEntity();
            // The new entry is cached before any recursion, so a cycle back to this object returns
            // the instance being filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (EventAnnotationsSummaryEntity)cachedObject.object;
            }
            unmanagedObject = (EventAnnotationsSummaryEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface unmanagedCopy = (im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) unmanagedObject;
        im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface realmSource = (im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$eventId(realmSource.realmGet$eventId());
        unmanagedCopy.realmSet$roomId(realmSource.realmGet$roomId());

        // Deep copy of reactionsSummary
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null, not to an empty list.
            unmanagedCopy.realmSet$reactionsSummary(null);
        } else {
            RealmList<ReactionAggregatedSummaryEntity> managedreactionsSummaryList = realmSource.realmGet$reactionsSummary();
            RealmList<ReactionAggregatedSummaryEntity> unmanagedreactionsSummaryList = new RealmList<ReactionAggregatedSummaryEntity>();
            // The unmanaged list is attached first and then filled in source order. Each element
            // is copied one level deeper with the shared cache.
            unmanagedCopy.realmSet$reactionsSummary(unmanagedreactionsSummaryList);
            int nextDepth = currentDepth + 1;
            int size = managedreactionsSummaryList.size();
            for (int i = 0; i < size; i++) {
                ReactionAggregatedSummaryEntity item = io.realm.im_vector_matrix_android_internal_database_model_ReactionAggregatedSummaryEntityRealmProxy.createDetachedCopy(managedreactionsSummaryList.get(i), nextDepth, maxDepth, cache);
                unmanagedreactionsSummaryList.add(item);
            }
        }

        // Deep copy of editSummary
        int nextDepth = currentDepth + 1;
        // Each single link is copied one level deeper with the same cache. A null link passes null
        // to the linked class's method.
        unmanagedCopy.realmSet$editSummary(io.realm.im_vector_matrix_android_internal_database_model_EditAggregatedSummaryEntityRealmProxy.createDetachedCopy(realmSource.realmGet$editSummary(), nextDepth, maxDepth, cache));

        // Deep copy of referencesSummaryEntity
        unmanagedCopy.realmSet$referencesSummaryEntity(io.realm.im_vector_matrix_android_internal_database_model_ReferencesAggregatedSummaryEntityRealmProxy.createDetachedCopy(realmSource.realmGet$referencesSummaryEntity(), nextDepth, maxDepth, cache));

        // Deep copy of pollResponseSummary
        unmanagedCopy.realmSet$pollResponseSummary(io.realm.im_vector_matrix_android_internal_database_model_PollResponseAggregatedSummaryEntityRealmProxy.createDetachedCopy(realmSource.realmGet$pollResponseSummary(), nextDepth, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Rewrites the row of the managed realmObject with every field of newObject in one
     * updateExistingObject call, and returns realmObject. Nested objects not yet in the cache
     * always go through copyOrUpdate with update true. A null list is written as an empty list,
     * and a null link as addNull. Example: a source with no reactions and no edit summary leaves
     * the row with an empty list and a cleared edit link.
     */
    static EventAnnotationsSummaryEntity update(Realm realm, EventAnnotationsSummaryEntityColumnInfo columnInfo, EventAnnotationsSummaryEntity realmObject, EventAnnotationsSummaryEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface realmObjectTarget = (im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) realmObject;
        im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface realmObjectSource = (im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(EventAnnotationsSummaryEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // eventId is written again. copyOrUpdate found this row by that same value.
        builder.addString(columnInfo.eventIdIndex, realmObjectSource.realmGet$eventId());
        builder.addString(columnInfo.roomIdIndex, realmObjectSource.realmGet$roomId());

        RealmList<ReactionAggregatedSummaryEntity> reactionsSummaryList = realmObjectSource.realmGet$reactionsSummary();
        if (reactionsSummaryList != null) {
            RealmList<ReactionAggregatedSummaryEntity> reactionsSummaryManagedCopy = new RealmList<ReactionAggregatedSummaryEntity>();
            for (int i = 0; i < reactionsSummaryList.size(); i++) {
                ReactionAggregatedSummaryEntity reactionsSummaryItem = reactionsSummaryList.get(i);
                ReactionAggregatedSummaryEntity cachereactionsSummary = (ReactionAggregatedSummaryEntity) cache.get(reactionsSummaryItem);
                if (cachereactionsSummary != null) {
                    reactionsSummaryManagedCopy.add(cachereactionsSummary);
                } else {
                    reactionsSummaryManagedCopy.add(io.realm.im_vector_matrix_android_internal_database_model_ReactionAggregatedSummaryEntityRealmProxy.copyOrUpdate(realm, (io.realm.im_vector_matrix_android_internal_database_model_ReactionAggregatedSummaryEntityRealmProxy.ReactionAggregatedSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(ReactionAggregatedSummaryEntity.class), reactionsSummaryItem, true, cache, flags));
                }
            }
            // addObjectList replaces the stored list with these elements in this order.
            builder.addObjectList(columnInfo.reactionsSummaryIndex, reactionsSummaryManagedCopy);
        } else {
            builder.addObjectList(columnInfo.reactionsSummaryIndex, new RealmList<ReactionAggregatedSummaryEntity>());
        }

        EditAggregatedSummaryEntity editSummaryObj = realmObjectSource.realmGet$editSummary();
        if (editSummaryObj == null) {
            builder.addNull(columnInfo.editSummaryIndex);
        } else {
            EditAggregatedSummaryEntity cacheediteditSummary = (EditAggregatedSummaryEntity) cache.get(editSummaryObj);
            if (cacheediteditSummary != null) {
                builder.addObject(columnInfo.editSummaryIndex, cacheediteditSummary);
            } else {
                builder.addObject(columnInfo.editSummaryIndex, io.realm.im_vector_matrix_android_internal_database_model_EditAggregatedSummaryEntityRealmProxy.copyOrUpdate(realm, (io.realm.im_vector_matrix_android_internal_database_model_EditAggregatedSummaryEntityRealmProxy.EditAggregatedSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(EditAggregatedSummaryEntity.class), editSummaryObj, true, cache, flags));
            }
        }

        ReferencesAggregatedSummaryEntity referencesSummaryEntityObj = realmObjectSource.realmGet$referencesSummaryEntity();
        if (referencesSummaryEntityObj == null) {
            builder.addNull(columnInfo.referencesSummaryEntityIndex);
        } else {
            ReferencesAggregatedSummaryEntity cachereferencesSummaryEntity = (ReferencesAggregatedSummaryEntity) cache.get(referencesSummaryEntityObj);
            if (cachereferencesSummaryEntity != null) {
                builder.addObject(columnInfo.referencesSummaryEntityIndex, cachereferencesSummaryEntity);
            } else {
                builder.addObject(columnInfo.referencesSummaryEntityIndex, io.realm.im_vector_matrix_android_internal_database_model_ReferencesAggregatedSummaryEntityRealmProxy.copyOrUpdate(realm, (io.realm.im_vector_matrix_android_internal_database_model_ReferencesAggregatedSummaryEntityRealmProxy.ReferencesAggregatedSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(ReferencesAggregatedSummaryEntity.class), referencesSummaryEntityObj, true, cache, flags));
            }
        }

        PollResponseAggregatedSummaryEntity pollResponseSummaryObj = realmObjectSource.realmGet$pollResponseSummary();
        if (pollResponseSummaryObj == null) {
            builder.addNull(columnInfo.pollResponseSummaryIndex);
        } else {
            PollResponseAggregatedSummaryEntity cachepollResponseSummary = (PollResponseAggregatedSummaryEntity) cache.get(pollResponseSummaryObj);
            if (cachepollResponseSummary != null) {
                builder.addObject(columnInfo.pollResponseSummaryIndex, cachepollResponseSummary);
            } else {
                builder.addObject(columnInfo.pollResponseSummaryIndex, io.realm.im_vector_matrix_android_internal_database_model_PollResponseAggregatedSummaryEntityRealmProxy.copyOrUpdate(realm, (io.realm.im_vector_matrix_android_internal_database_model_PollResponseAggregatedSummaryEntityRealmProxy.PollResponseAggregatedSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(PollResponseAggregatedSummaryEntity.class), pollResponseSummaryObj, true, cache, flags));
            }
        }

        // The builder only collects values; nothing reaches the row until this call applies them
        // all together.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy that is no longer valid prints a fixed text without touching its row. Otherwise
        // the output looks like "EventAnnotationsSummaryEntity =
        // proxy[{eventId:e1},{roomId:null},{reactionsSummary:RealmList<ReactionAggregatedSummaryEntity>[2]},{editSummary:null},...]".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EventAnnotationsSummaryEntity = proxy[");
        stringBuilder.append("{eventId:");
        // StringBuilder.append prints a null String as "null", so eventId needs no explicit null
        // branch.
        stringBuilder.append(realmGet$eventId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomId:");
        stringBuilder.append(realmGet$roomId() != null ? realmGet$roomId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reactionsSummary:");
        // Only the list size is printed, never the elements, so the output stays short however
        // many reactions are linked.
        stringBuilder.append("RealmList<ReactionAggregatedSummaryEntity>[").append(realmGet$reactionsSummary().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{editSummary:");
        // Links print only their type name or "null", which keeps linked objects from being
        // printed in turn.
        stringBuilder.append(realmGet$editSummary() != null ? "EditAggregatedSummaryEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{referencesSummaryEntity:");
        stringBuilder.append(realmGet$referencesSummaryEntity() != null ? "ReferencesAggregatedSummaryEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pollResponseSummary:");
        stringBuilder.append(realmGet$pollResponseSummary() != null ? "PollResponseAggregatedSummaryEntity" : "null");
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
        // The hash depends only on realm path, table name and row index, the same three values
        // equals compares. Two proxies over the same row therefore always hash alike, whatever
        // their field values.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its two halves. Example: rowIndex 5 gives
        // (int)(5 ^ 0) = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a plain unmanaged EventAnnotationsSummaryEntity is never
        // equal to a proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxy aEventAnnotationsSummaryEntity = (im_vector_matrix_android_internal_database_model_EventAnnotationsSummaryEntityRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aEventAnnotationsSummaryEntity.proxyState.getRealm$realm().getPath();
        // Compares the realm paths null-safely: two null paths count as equal, and one null path
        // does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEventAnnotationsSummaryEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Proxies from the same file and table are equal only if they point to the same row index.
        if (proxyState.getRow$realm().getIndex() != aEventAnnotationsSummaryEntity.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
