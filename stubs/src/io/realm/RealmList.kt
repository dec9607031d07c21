// Stand-in for Realm's io.realm.RealmList: a list field of an entity. Once its owner is stored, adding an
// unstored object stores it (upsert by primary key) and changes need a write transaction, as in Realm.
package io.realm

import java.util.concurrent.CopyOnWriteArrayList

class RealmList<E>(vararg objects: E) : AbstractMutableList<E>() {
    /** Copy-on-write: queries on other threads read a consistent snapshot while a transaction edits it. */
    private val items = CopyOnWriteArrayList<E>(objects.asList())
    @Volatile private var store: Store? = null
    private var elementClass: Class<*>? = null

    override val size: Int get() = items.size

    override fun get(index: Int): E = items[index]

    override fun set(index: Int, element: E): E = items.set(index, prepare(element)).also { store?.touch() }

    override fun add(index: Int, element: E) {
        items.add(index, prepare(element))
        store?.touch()
    }

    override fun removeAt(index: Int): E {
        store?.checkWrite()
        return items.removeAt(index).also { store?.touch() }
    }

    override fun clear() {
        store?.checkWrite()
        items.clear()
        store?.touch()
    }

    /** A query over the list's objects; the list must belong to a stored object. */
    fun where(): RealmQuery<E> {
        val store = store ?: throw UnsupportedOperationException("This method is only available in managed mode.")
        return RealmQuery(store, store.currentRealm(), elementClass) { items.toList() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun prepare(element: E): E {
        val store = store ?: return element
        store.checkWrite()
        return if (element is RealmModel && !store.contains(element)) store.manage(element, update = true, adopt = false) as E else element
    }

    internal fun snapshot(): List<E> = items.toList()

    internal fun attach(store: Store, elementClass: Class<*>?) {
        this.store = store
        this.elementClass = elementClass
    }

    /** Sets the contents as they are (the store has already made them stored objects). */
    internal fun reset(elements: List<E>) {
        items.clear()
        items.addAll(elements)
    }

    /** Drops deleted objects, [dead] being an identity set. */
    internal fun drop(dead: Set<Any>) {
        items.removeIf { it != null && it in dead }
    }
}
