// Stand-in for Realm's small public types (io.realm): RealmModel, listeners, change sets, Sort, Case,
// RealmAsyncTask. No registry serves a Realm that runs on a desktop JVM.
package io.realm

/** Marks a class whose objects a Realm stores. */
interface RealmModel

fun interface RealmChangeListener<T> {
    fun onChange(t: T)
}

fun interface OrderedRealmCollectionChangeListener<T> {
    fun onChange(t: T, changeSet: OrderedCollectionChangeSet)
}

/** What changed in a RealmResults: deletions index the previous list, insertions and changes the new one. */
interface OrderedCollectionChangeSet {
    val deletions: IntArray
    val insertions: IntArray
    val changes: IntArray
    val state: State

    enum class State { INITIAL, UPDATE, ERROR }
}

internal class ChangeSet(
        override val deletions: IntArray,
        override val insertions: IntArray,
        override val changes: IntArray,
        override val state: OrderedCollectionChangeSet.State
) : OrderedCollectionChangeSet

enum class Sort { ASCENDING, DESCENDING }

enum class Case { SENSITIVE, INSENSITIVE }

/** A pending executeTransactionAsync. */
fun interface RealmAsyncTask {
    fun cancel()
}
