// Stand-in for Realm's io.realm.RealmResults: the live result of a query. It re-runs the query when read
// after the store changed (a commit, an object stored or deleted, a list edited); field values set inside
// a still-open transaction show once the next such change happens.
package io.realm

import java.util.IdentityHashMap

class RealmResults<E> internal constructor(
        private val store: Store,
        private val realm: Realm?,
        private val clazz: Class<*>?,
        private val run: () -> List<E>
) : AbstractList<E>() {
    private var snapshot: List<E> = emptyList()
    private var evaluatedAt = -1L
    internal var async = false
    /** While a listener hears of a change, its thread reads the results that the change set describes, as in Realm. */
    private var notified: Pair<Thread, List<E>>? = null

    private fun current(): List<E> {
        notified?.takeIf { it.first === Thread.currentThread() }?.let { return it.second }
        val version = store.version
        if (version != evaluatedAt) {
            snapshot = run()
            evaluatedAt = version
        }
        return snapshot
    }

    override val size: Int get() = current().size

    override fun get(index: Int): E = current()[index]

    /** Iterates over the results as they are now, so deleting while iterating skips nothing. */
    override fun iterator(): Iterator<E> = current().iterator()

    val isLoaded: Boolean get() = true

    val isValid: Boolean get() = realm?.isClosed != true

    fun load() = true

    fun first(): E = current().firstOrNull() ?: throw IndexOutOfBoundsException("No results were found.")

    fun firstOrNull(): E? = current().firstOrNull()

    fun last(): E = current().lastOrNull() ?: throw IndexOutOfBoundsException("No results were found.")

    fun where(): RealmQuery<E> = RealmQuery(store, realm, clazz) { current() }

    fun sort(fieldName: String): RealmResults<E> = where().sort(fieldName).findAll()

    fun sort(fieldName: String, sortOrder: Sort): RealmResults<E> = where().sort(fieldName, sortOrder).findAll()

    fun deleteAllFromRealm(): Boolean {
        store.checkWrite()
        val objects = current()
        store.remove(objects.filterNotNull())
        return objects.isNotEmpty()
    }

    /** Called after each commit that changed the results: objects in or out, or values of those in them. */
    fun addChangeListener(listener: RealmChangeListener<RealmResults<E>>) = watch(listener) { _ -> listener.onChange(this) }

    fun addChangeListener(listener: OrderedRealmCollectionChangeListener<RealmResults<E>>) =
            watch(listener) { changeSet -> listener.onChange(this, changeSet) }

    fun removeChangeListener(listener: RealmChangeListener<RealmResults<E>>) = unsubscribe { it.listener === listener }

    fun removeChangeListener(listener: OrderedRealmCollectionChangeListener<RealmResults<E>>) =
            unsubscribe { it.listener === listener }

    fun removeAllChangeListeners() = unsubscribe { true }

    private fun watch(listener: Any, call: (OrderedCollectionChangeSet) -> Unit) {
        var last: List<Any> = current().map { it as Any }
        var hashes = last.map { EntityMeta.fingerprint(it) }
        val subscription = Subscription(realm ?: store.currentRealm(), this, listener) { initial ->
            val now: List<Any> = current().map { it as Any }
            val nowHashes = now.map { EntityMeta.fingerprint(it) }
            val before = IdentityHashMap<Any, Int>().apply { last.forEachIndexed { i, o -> put(o, i) } }
            val after = identitySet().apply { addAll(now) }
            val deletions = last.indices.filter { last[it] !in after }
            val insertions = now.indices.filter { now[it] !in before }
            val changes = now.indices.filter { i -> before[now[i]]?.let { hashes[it] != nowHashes[i] } ?: false }
            if (initial || deletions.isNotEmpty() || insertions.isNotEmpty() || changes.isNotEmpty()) {
                last = now
                hashes = nowHashes
                val state = if (initial) OrderedCollectionChangeSet.State.INITIAL else OrderedCollectionChangeSet.State.UPDATE
                @Suppress("UNCHECKED_CAST")
                notified = Thread.currentThread() to now as List<E>
                try {
                    call(ChangeSet(deletions.toIntArray(), insertions.toIntArray(), changes.toIntArray(), state))
                } finally {
                    notified = null
                }
            }
        }
        store.subscriptions += subscription
        if (async) subscription.fire(initial = true)
    }

    private fun unsubscribe(which: (Subscription) -> Boolean) {
        store.subscriptions.filter { it.target === this && which(it) }.forEach {
            it.active = false
            store.subscriptions.remove(it)
        }
    }
}
