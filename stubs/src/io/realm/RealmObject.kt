// Stand-in for Realm's io.realm.RealmObject: the base class of stored entities. A managed object is the
// stored instance itself (see Store.kt), so its fields are read and written directly.
package io.realm

abstract class RealmObject : RealmModel {
    @Transient internal var realmStore: Store? = null
    @Transient internal var realmDeleted = false
    /** Set on what findFirstAsync returns: its first listener is called once, as the query "loads". */
    @Transient internal var realmAsync = false

    val isValid: Boolean get() = isValid(this)

    val isManaged: Boolean get() = isManaged(this)

    fun deleteFromRealm() = deleteFromRealm(this)

    @Suppress("UNCHECKED_CAST")
    fun <E : RealmModel> addChangeListener(listener: RealmChangeListener<E>) = addChangeListener(this as E, listener)

    fun removeAllChangeListeners() = removeAllChangeListeners(this)

    companion object {
        /**
         * False once deleted (or for an object findFirstAsync did not find). A plain RealmModel that is not a
         * RealmObject carries no such mark: it stays valid after deletion.
         */
        @JvmStatic
        fun isValid(obj: RealmModel?): Boolean = obj != null && !(obj is RealmObject && obj.realmDeleted)

        @JvmStatic
        fun isManaged(obj: RealmModel?): Boolean = obj != null && Store.find(obj) != null

        @JvmStatic
        fun deleteFromRealm(obj: RealmModel) {
            val store = Store.find(obj) ?: throw IllegalArgumentException("Object not managed by Realm, so it cannot be removed.")
            store.checkWrite()
            store.remove(listOf(obj))
        }

        /** Called after each commit that changed the object (or what it links to), and once when it is deleted. */
        @JvmStatic
        fun <E : RealmModel> addChangeListener(obj: E, listener: RealmChangeListener<E>) {
            val store = Store.find(obj) ?: if (obj is RealmObject && obj.realmAsync) null
                    else throw IllegalArgumentException("Cannot add listener from this unmanaged RealmObject (created outside of Realm)")
            var last = EntityMeta.fingerprint(obj)
            var gone = false
            val subscription = Subscription(store?.currentRealm(), obj, listener) { initial ->
                val deleted = store == null || !store.contains(obj)
                val now = if (deleted) last else EntityMeta.fingerprint(obj)
                if (initial || (deleted && !gone) || now != last) {
                    last = now
                    gone = deleted
                    listener.onChange(obj)
                }
            }
            store?.subscriptions?.add(subscription)
            if (obj is RealmObject && obj.realmAsync) {
                obj.realmAsync = false
                subscription.fire(initial = true)
            }
        }

        @JvmStatic
        fun removeAllChangeListeners(obj: RealmModel) {
            val store = Store.find(obj) ?: return
            store.subscriptions.filter { it.target === obj }.forEach {
                it.active = false
                store.subscriptions.remove(it)
            }
        }
    }
}
