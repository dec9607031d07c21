// Stand-in for Realm's io.realm.Realm: a handle on the in-memory store of one configuration (see Store.kt).
// Instances are counted per thread as Realm does; the store outlives them until deleteRealm.
package io.realm

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.Closeable
import java.util.IdentityHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class Realm private constructor(internal val store: Store, val configuration: RealmConfiguration) : Closeable {
    private var references = 1

    @Volatile var isClosed = false
        private set

    val isInTransaction: Boolean get() = store.inTransaction

    val isEmpty: Boolean get() = store.isEmpty()

    val path: String get() = configuration.path

    fun interface Transaction {
        fun execute(realm: Realm)

        fun interface OnSuccess {
            fun onSuccess()
        }

        fun interface OnError {
            fun onError(error: Throwable)
        }
    }

    fun beginTransaction() = store.begin()

    fun commitTransaction() = store.commit()

    fun cancelTransaction() = store.cancel()

    fun executeTransaction(transaction: Transaction) {
        beginTransaction()
        try {
            transaction.execute(this)
            commitTransaction()
        } catch (e: Throwable) {
            if (isInTransaction) cancelTransaction()
            throw e
        }
    }

    fun executeTransactionAsync(transaction: Transaction): RealmAsyncTask = executeTransactionAsync(transaction, null, null)

    fun executeTransactionAsync(transaction: Transaction, onSuccess: Transaction.OnSuccess): RealmAsyncTask =
            executeTransactionAsync(transaction, onSuccess, null)

    fun executeTransactionAsync(transaction: Transaction, onError: Transaction.OnError): RealmAsyncTask =
            executeTransactionAsync(transaction, null, onError)

    /** Runs on a background thread with its own Realm; the callbacks come back on this thread's Looper, if it has one. */
    fun executeTransactionAsync(transaction: Transaction, onSuccess: Transaction.OnSuccess?, onError: Transaction.OnError?): RealmAsyncTask {
        val looper = Looper.myLooper()
        val cancelled = AtomicBoolean()
        asyncExecutor.execute {
            if (cancelled.get()) return@execute
            val error = getInstance(configuration).use { realm ->
                runCatching { realm.executeTransaction(transaction) }.exceptionOrNull()
            }
            if (error != null && onError == null) throw error
            val callback = Runnable {
                if (cancelled.get()) return@Runnable
                if (error == null) onSuccess?.onSuccess() else onError?.onError(error)
            }
            // Realm throws IllegalStateException when a callback is given on a thread without a
            // Looper; this stub runs the callback on the background thread instead.
            if (looper != null) Handler(looper).post(callback) else callback.run()
        }
        return RealmAsyncTask { cancelled.set(true) }
    }

    fun <E : RealmModel> where(clazz: Class<E>): RealmQuery<E> = RealmQuery(store, this, clazz) { store.rows(clazz) }

    fun <E : RealmModel> createObject(clazz: Class<E>): E {
        store.checkWrite()
        return clazz.cast(store.manage(EntityMeta.of(clazz).newInstance(), update = false, adopt = true))
    }

    fun <E : RealmModel> createObject(clazz: Class<E>, primaryKeyValue: Any?): E {
        store.checkWrite()
        val meta = EntityMeta.of(clazz)
        val pk = meta.primaryKey ?: throw IllegalStateException("${clazz.simpleName} has no primary key")
        val obj = meta.newInstance().also { pk.set(it, Store.coerce(primaryKeyValue, pk.type)) }
        return clazz.cast(store.manage(obj, update = false, adopt = true))
    }

    fun <E : RealmModel> copyToRealm(obj: E): E = copy(obj, update = false)

    fun <E : RealmModel> copyToRealm(objects: Iterable<E>): List<E> = objects.map { copy(it, update = false) }

    fun <E : RealmModel> copyToRealmOrUpdate(obj: E): E = copy(obj, update = true)

    fun <E : RealmModel> copyToRealmOrUpdate(objects: Iterable<E>): List<E> = objects.map { copy(it, update = true) }

    fun insert(obj: RealmModel) {
        copy(obj, update = false)
    }

    fun insert(objects: Collection<RealmModel>) = objects.forEach { insert(it) }

    fun insertOrUpdate(obj: RealmModel) {
        copy(obj, update = true)
    }

    fun insertOrUpdate(objects: Collection<RealmModel>) = objects.forEach { insertOrUpdate(it) }

    @Suppress("UNCHECKED_CAST")
    private fun <E : RealmModel> copy(obj: E, update: Boolean): E {
        store.checkWrite()
        return store.manage(obj, update, adopt = false) as E
    }

    fun <E : RealmModel> copyFromRealm(obj: E): E = copyFromRealm(obj, Int.MAX_VALUE)

    /** A detached deep copy: links deeper than [maxDepth] are null and lists there empty. */
    @Suppress("UNCHECKED_CAST")
    fun <E : RealmModel> copyFromRealm(obj: E, maxDepth: Int): E = detach(obj, 0, maxDepth, IdentityHashMap()) as E

    fun <E : RealmModel> copyFromRealm(objects: Iterable<E>): List<E> = copyFromRealm(objects, Int.MAX_VALUE)

    @Suppress("UNCHECKED_CAST")
    fun <E : RealmModel> copyFromRealm(objects: Iterable<E>, maxDepth: Int): List<E> {
        val done = IdentityHashMap<Any, Any>()
        return objects.map { detach(it, 0, maxDepth, done) as E }
    }

    /**
     * Realm's copyFromRealm throws IllegalArgumentException for an unmanaged or deleted object and
     * for a negative maxDepth; this copies any object, and a negative maxDepth leaves every link
     * of the top object null and every list empty.
     */
    private fun detach(obj: Any, depth: Int, maxDepth: Int, done: IdentityHashMap<Any, Any>): Any {
        done[obj]?.let { return it }
        val meta = EntityMeta.of(obj.javaClass)
        val copy = meta.newInstance()
        done[obj] = copy
        val deeper = depth < maxDepth
        for (f in meta.fields) {
            val value = f.get(obj)
            f.set(copy, when {
                EntityMeta.isList(f) -> RealmList<Any?>().also { list ->
                    if (deeper && value != null) {
                        list.reset((value as RealmList<*>).snapshot().map {
                            if (it is RealmModel) detach(it, depth + 1, maxDepth, done) else it
                        })
                    }
                }
                EntityMeta.isLink(f) -> if (deeper && value != null) detach(value, depth + 1, maxDepth, done) else null
                else -> value
            })
        }
        return copy
    }

    fun delete(clazz: Class<out RealmModel>) {
        store.checkWrite()
        store.remove(store.rows(clazz))
    }

    fun deleteAll() {
        store.checkWrite()
        store.clear()
    }

    /** Results re-run their query on access after each commit, so there is nothing to refresh. */
    fun refresh() {}

    /**
     * Realm throws IllegalStateException when a listener is added on a thread without a Looper;
     * this stub takes it on any thread.
     */
    fun addChangeListener(listener: RealmChangeListener<Realm>) {
        store.subscriptions += Subscription(this, this, listener) { if (!isClosed) listener.onChange(this) }
    }

    fun removeChangeListener(listener: RealmChangeListener<Realm>) =
            unsubscribe { it.target === this && it.listener === listener }

    fun removeAllChangeListeners() = unsubscribe { it.target === this }

    private fun unsubscribe(which: (Subscription) -> Boolean) {
        store.subscriptions.filter(which).forEach {
            it.active = false
            store.subscriptions.remove(it)
        }
    }

    /** Closes this thread's instance once every getInstance on it has been matched by a close. */
    override fun close() {
        // Realm throws IllegalStateException when close runs on a thread other than the one that
        // opened the instance; this stub does not check the thread.
        if (isClosed || --references > 0) return
        if (isInTransaction) cancelTransaction()
        isClosed = true
        store.instances.remove(Thread.currentThread(), this)
        unsubscribe { it.owner === this }
    }

    companion object {
        private val asyncExecutor = Executors.newCachedThreadPool { r -> Thread(r, "RealmAsync").apply { isDaemon = true } }
        @Volatile internal var applicationContext: Context? = null
        @Volatile private var defaultConfiguration: RealmConfiguration? = null

        @JvmStatic
        fun init(context: Context) {
            applicationContext = context.applicationContext ?: context
            if (defaultConfiguration == null) defaultConfiguration = RealmConfiguration.Builder().build()
        }

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        @JvmStatic
        fun getDefaultInstance(): Realm =
                getInstance(defaultConfiguration ?: throw IllegalStateException("Call `Realm.init(Context)` before calling this method."))

        /** This thread's open instance for the configuration's file, or a new one. */
        @JvmStatic
        fun getInstance(configuration: RealmConfiguration): Realm {
            val store = Store.of(configuration)
            val thread = Thread.currentThread()
            store.instances[thread]?.takeIf { !it.isClosed }?.let {
                it.references++
                return it
            }
            return Realm(store, configuration).also { store.instances[thread] = it }
        }

        /** Empties the configuration's store. */
        @JvmStatic
        fun deleteRealm(configuration: RealmConfiguration): Boolean {
            // Realm throws IllegalStateException while an instance of the configuration is open,
            // and returns whether its files were deleted; this stub clears the store even then and
            // always returns true.
            Store.peek(configuration)?.clear()
            return true
        }

        @JvmStatic
        fun getGlobalInstanceCount(configuration: RealmConfiguration): Int =
                Store.peek(configuration)?.instances?.values?.sumOf { it.references } ?: 0
    }
}
