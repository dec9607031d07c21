// Stand-in for Monarchy (com.zhuinden.monarchy): Realm work in short-lived Realm instances, and query
// results as LiveData, over the Realm stand-in in io.realm. No registry serves Monarchy.
package com.zhuinden.monarchy

import android.content.Context
import androidx.lifecycle.LiveData
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmConfiguration
import io.realm.RealmModel
import io.realm.RealmQuery
import io.realm.RealmResults
import java.util.concurrent.Executors

class Monarchy private constructor(val realmConfiguration: RealmConfiguration) {
    fun interface Query<T : RealmModel> {
        fun createQuery(realm: Realm): RealmQuery<T>
    }

    fun interface RealmBlock {
        fun doWithRealm(realm: Realm)
    }

    fun interface Mapper<R, T> {
        fun map(from: T): R
    }

    class Builder {
        private var realmConfiguration: RealmConfiguration? = null

        fun setRealmConfiguration(realmConfiguration: RealmConfiguration) = apply { this.realmConfiguration = realmConfiguration }

        fun build() = Monarchy(realmConfiguration ?: throw IllegalStateException("No RealmConfiguration given"))
    }

    private val writer by lazy {
        Executors.newSingleThreadExecutor { r -> Thread(r, "Monarchy writer").apply { isDaemon = true } }
    }

    fun doWithRealm(realmBlock: RealmBlock) = Realm.getInstance(realmConfiguration).use { realmBlock.doWithRealm(it) }

    fun runTransactionSync(realmBlock: RealmBlock) = doWithRealm { realm -> realm.executeTransaction { realmBlock.doWithRealm(it) } }

    /** One transaction after another, on this Monarchy's writer thread. */
    fun writeAsync(realmBlock: RealmBlock) {
        // This stub's builder offers no setter for another write executor, unlike Monarchy's
        // builder.
        writer.execute { runTransactionSync(realmBlock) }
    }

    fun <T : RealmModel> fetchAllCopiedSync(query: Query<T>): List<T> =
            Realm.getInstance(realmConfiguration).use { it.copyFromRealm(query.createQuery(it).findAll()) }

    fun <R, T : RealmModel> fetchAllMappedSync(query: Query<T>, mapper: Mapper<R, T>): List<R> =
            Realm.getInstance(realmConfiguration).use { realm -> query.createQuery(realm).findAll().map { mapper.map(it) } }

    fun <T : RealmModel> findAllCopiedWithChanges(query: Query<T>): LiveData<List<T>> =
            ResultsLiveData(query) { realm, results -> realm.copyFromRealm(results) }

    fun <T : RealmModel> findAllManagedWithChanges(query: Query<T>): LiveData<List<T>> =
            ResultsLiveData(query) { _, results -> results.toList() }

    fun <R, T : RealmModel> findAllMappedWithChanges(query: Query<T>, mapper: Mapper<R, T>): LiveData<List<R>> =
            ResultsLiveData(query) { _, results -> results.map { mapper.map(it) } }

    /**
     * While observed, holds a Realm on the main thread and the query's results, and sets a new list whenever
     * a commit changes them.
     */
    private inner class ResultsLiveData<T : RealmModel, R>(
            private val query: Query<T>,
            private val toList: (Realm, RealmResults<T>) -> List<R>
    ) : LiveData<List<R>>() {
        private var realm: Realm? = null
        private var results: RealmResults<T>? = null
        private val listener = RealmChangeListener<RealmResults<T>> { results -> realm?.let { value = toList(it, results) } }

        /**
         * The query, copy and mapping run on the thread that activates the LiveData, normally the
         * main thread, whereas Monarchy does this work on its own background looper thread and
         * posts each list.
         */
        override fun onActive() {
            val realm = Realm.getInstance(realmConfiguration).also { this.realm = it }
            val results = query.createQuery(realm).findAll().also { this.results = it }
            value = toList(realm, results)
            results.addChangeListener(listener)
        }

        override fun onInactive() {
            results?.removeChangeListener(listener)
            results = null
            realm?.close()
            realm = null
        }
    }

    companion object {
        @JvmStatic
        fun init(context: Context) = Realm.init(context)
    }
}
