// Stand-in for Realm's storage engine (the native core behind io.realm): the objects of one Realm file,
// kept in memory per configuration path, with its write lock, transactions and change notifications.
package io.realm

import android.os.Handler
import android.os.Looper
import io.realm.annotations.Ignore
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantLock

/** The stored fields of an entity class, found by reflection. */
internal class EntityMeta private constructor(val clazz: Class<*>) {
    /** Persisted fields: every instance field up to RealmObject, less @Ignore, @LinkingObjects and synthetic ones. */
    val fields: List<Field>
    /** The persisted fields that hold an object or a RealmList. */
    val linkFields: List<Field>
    val primaryKey: Field?
    /** @LinkingObjects fields: field -> (origin class, origin field name). */
    val backlinks: Map<Field, Pair<Class<*>, String>>
    val byName: Map<String, Field>

    init {
        val all = ArrayList<Field>()
        var c: Class<*>? = clazz
        while (c != null && c != RealmObject::class.java && c != Any::class.java) {
            all += c.declaredFields.filter {
                !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic &&
                        '$' !in it.name && !it.isAnnotationPresent(Ignore::class.java)
            }
            c = c.superclass
        }
        all.forEach { it.isAccessible = true }
        backlinks = all.filter { it.isAnnotationPresent(LinkingObjects::class.java) }
                .associateWith { elementClass(it)!! to it.getAnnotation(LinkingObjects::class.java).value }
        fields = all.filter { it !in backlinks }
        linkFields = fields.filter { isLink(it) || isList(it) }
        primaryKey = fields.firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }
        byName = all.associateBy { it.name }
    }

    fun newInstance(): Any = clazz.getDeclaredConstructor().apply { isAccessible = true }.newInstance()

    fun field(name: String): Field =
            byName[name] ?: throw IllegalArgumentException("Field '$name' does not exist in '${clazz.simpleName}'.")

    /** The class a path ends in, checking each step; null for a path that ends in a value. */
    fun check(path: String): Class<*>? {
        var meta = this
        var target: Class<*>? = clazz
        for ((i, name) in path.split('.').withIndex()) {
            if (i > 0) meta = of(target ?: throw IllegalArgumentException("'$path': '$name' follows a value field."))
            val f = meta.field(name)
            target = when {
                isLink(f) -> f.type
                isList(f) || f in meta.backlinks -> elementClass(f)?.takeIf { RealmModel::class.java.isAssignableFrom(it) }
                else -> null
            }
        }
        return target
    }

    companion object {
        private val cache = ConcurrentHashMap<Class<*>, EntityMeta>()
        fun of(clazz: Class<*>): EntityMeta = cache.getOrPut(clazz) { EntityMeta(clazz) }
        fun isLink(f: Field) = RealmModel::class.java.isAssignableFrom(f.type)
        fun isList(f: Field) = RealmList::class.java.isAssignableFrom(f.type)
        fun elementClass(f: Field): Class<*>? =
                ((f.genericType as? ParameterizedType)?.actualTypeArguments?.firstOrNull() as? Class<*>)

        /** A hash of an object's stored values, following links and lists three levels down. */
        fun fingerprint(obj: Any?): Long = if (obj is RealmModel) hash(obj, 0, identitySet()) else (obj?.hashCode() ?: 0).toLong()

        private fun hash(obj: Any, depth: Int, seen: MutableSet<Any>): Long {
            var h = System.identityHashCode(obj).toLong()
            if (!seen.add(obj)) return h
            for (f in of(obj.javaClass).fields) h = h * 31 + valueHash(f.get(obj), depth, seen)
            return h
        }

        private fun valueHash(v: Any?, depth: Int, seen: MutableSet<Any>): Long = when (v) {
            null -> 0L
            is RealmModel -> if (depth < 3) hash(v, depth + 1, seen) else System.identityHashCode(v).toLong()
            is RealmList<*> -> v.snapshot().fold(7L) { acc, e -> acc * 31 + valueHash(e, depth, seen) }
            is ByteArray -> v.contentHashCode().toLong()
            else -> v.hashCode().toLong()
        }
    }
}

internal fun identitySet(): MutableSet<Any> = Collections.newSetFromMap(IdentityHashMap())

/** Something to run after each commit of a store: a Realm, RealmResults or object listener. */
internal class Subscription(val owner: Realm?, val target: Any, val listener: Any?, private val action: (Boolean) -> Unit) {
    private val looper: Looper? = Looper.myLooper()
    @Volatile var active = true

    /** On the Looper of the thread that registered it, else right away on the calling thread. */
    fun fire(initial: Boolean = false) {
        val run = Runnable { if (active) action(initial) }
        if (looper != null) Handler(looper).post(run) else run.run()
    }
}

internal class Store(val path: String) {
    private class Table {
        val rows = ArrayList<Any>()
        val byKey = HashMap<Any?, Any>()
    }

    private val tables = LinkedHashMap<Class<*>, Table>()
    private val managed = IdentityHashMap<Any, Table>()
    private val writeLock = ReentrantLock()
    private var undo: Map<Class<*>, List<Any>>? = null
    private val counter = AtomicLong()
    val instances = ConcurrentHashMap<Thread, Realm>()
    val subscriptions = CopyOnWriteArrayList<Subscription>()

    /** Changes on every structural change and commit: RealmResults re-run their query when it moved. */
    val version: Long get() = counter.get()

    fun touch() {
        counter.incrementAndGet()
    }

    fun currentRealm(): Realm? = instances[Thread.currentThread()]

    val inTransaction: Boolean get() = writeLock.isHeldByCurrentThread

    fun checkWrite() {
        check(inTransaction) { "Cannot modify managed objects outside of a write transaction." }
    }

    @Synchronized fun contains(obj: Any) = managed.containsKey(obj)

    @Synchronized fun rows(clazz: Class<*>): List<Any> = tables[clazz]?.rows?.toList() ?: emptyList()

    @Synchronized fun isEmpty() = managed.isEmpty()

    @Synchronized private fun allRows(): List<Any> = tables.values.flatMap { it.rows }

    @Synchronized private fun byKey(clazz: Class<*>, key: Any?): Any? = tables[clazz]?.byKey?.get(key)

    @Synchronized private fun register(obj: Any) {
        val table = tables.getOrPut(obj.javaClass) { Table() }
        table.rows += obj
        EntityMeta.of(obj.javaClass).primaryKey?.let { table.byKey[key(it.get(obj))] = obj }
        managed[obj] = table
        markManaged(obj, true)
        touch()
    }

    private fun markManaged(obj: Any, isManaged: Boolean) {
        if (obj is RealmObject) {
            obj.realmStore = if (isManaged) this else null
            obj.realmDeleted = !isManaged
        }
    }

    /**
     * Makes [obj] and every object it reaches stored, and returns the stored object. An object with a
     * primary key already stored is updated in place when [update], else that is an error. A new object
     * is a fresh copy, or [obj] itself when [adopt].
     */
    fun manage(obj: Any, update: Boolean, adopt: Boolean, done: IdentityHashMap<Any, Any> = IdentityHashMap()): Any {
        if (contains(obj)) return obj
        done[obj]?.let { return it }
        val meta = EntityMeta.of(obj.javaClass)
        val existing = meta.primaryKey?.let { byKey(obj.javaClass, key(it.get(obj))) }
        require(existing == null || update) {
            "Primary key value already exists: ${meta.primaryKey!!.get(obj)} in ${obj.javaClass.simpleName}"
        }
        val target = existing ?: if (adopt) obj else meta.newInstance()
        done[obj] = target
        for (f in meta.fields) {
            val value = f.get(obj)
            when {
                EntityMeta.isList(f) -> {
                    val items = (value as RealmList<*>?)?.snapshot() ?: emptyList()
                    @Suppress("UNCHECKED_CAST")
                    val list = (f.get(target) as RealmList<Any?>?) ?: RealmList<Any?>().also { f.set(target, it) }
                    list.attach(this, EntityMeta.elementClass(f))
                    list.reset(items.map { if (it is RealmModel) manage(it, update, adopt, done) else it })
                }
                EntityMeta.isLink(f) -> f.set(target, value?.let { manage(it, update, adopt, done) })
                target !== obj -> f.set(target, value)
            }
        }
        if (existing == null) {
            register(target)
            for ((f, origin) in meta.backlinks) f.set(target, backlinkResults(target, origin.first, origin.second))
        } else {
            touch()
        }
        return target
    }

    private fun backlinkResults(target: Any, origin: Class<*>, originField: String): RealmResults<Any> =
            RealmQuery<Any>(this, null, origin) { backlinks(target, origin, originField) }.findAll()

    /** The stored objects of [origin] whose field [originField] links to [target]. */
    fun backlinks(target: Any, origin: Class<*>, originField: String): List<Any> {
        val f = EntityMeta.of(origin).field(originField)
        return rows(origin).filter { o ->
            val v = f.get(o)
            v === target || (v is RealmList<*> && v.snapshot().any { it === target })
        }
    }

    /** Removes objects, and takes them out of every link and list that pointed at them, as Realm does. */
    fun remove(objects: Collection<Any>) {
        val dead = identitySet()
        synchronized(this) {
            for (obj in objects) {
                val table = managed.remove(obj) ?: continue
                table.rows.removeIf { it === obj }
                EntityMeta.of(obj.javaClass).primaryKey?.let { table.byKey.remove(key(it.get(obj))) }
                markManaged(obj, false)
                dead += obj
            }
            touch()
        }
        if (dead.isEmpty()) return
        val deadClasses = dead.map { it.javaClass }.toSet()
        for (row in allRows()) {
            for (f in EntityMeta.of(row.javaClass).linkFields) {
                val v = f.get(row) ?: continue
                if (v is RealmList<*>) {
                    if (EntityMeta.elementClass(f).let { c -> c == null || deadClasses.any { c.isAssignableFrom(it) } }) v.drop(dead)
                } else if (v in dead) {
                    f.set(row, null)
                }
            }
        }
    }

    fun clear() {
        synchronized(this) {
            managed.keys.forEach { markManaged(it, false) }
            managed.clear()
            tables.clear()
            touch()
        }
    }

    fun begin() {
        check(!inTransaction) { "The Realm is already in a write transaction in ${Thread.currentThread()}" }
        writeLock.lock()
        undo = synchronized(this) { tables.mapValues { it.value.rows.toList() } }
    }

    fun commit() {
        check(inTransaction) { "Changes cannot be committed: the Realm is not in a write transaction." }
        try {
            adoptReachable()
        } finally {
            undo = null
            touch()
            writeLock.unlock()
        }
        subscriptions.forEach { it.fire() }
    }

    /**
     * Restores the set of stored objects of the transaction's start. Field values set on stored objects
     * (and RealmList contents) can't be rolled back: the store holds the objects themselves, not copies.
     */
    fun cancel() {
        check(inTransaction) { "Can't cancel a non-existing write transaction." }
        val before = undo ?: emptyMap()
        synchronized(this) {
            managed.keys.forEach { markManaged(it, false) }
            managed.clear()
            tables.clear()
            for ((clazz, rows) in before) {
                val table = Table().also { tables[clazz] = it }
                val pk = EntityMeta.of(clazz).primaryKey
                for (row in rows) {
                    table.rows += row
                    if (pk != null) table.byKey[key(pk.get(row))] = row
                    managed[row] = table
                    markManaged(row, true)
                }
            }
            undo = null
            touch()
        }
        writeLock.unlock()
    }

    /**
     * Objects that a stored object's fields got set to during the transaction: Realm copies them in as the
     * field is set; here they join the store at commit (upsert by primary key), in place.
     */
    private fun adoptReachable() {
        val done = IdentityHashMap<Any, Any>()
        for (row in allRows()) {
            for (f in EntityMeta.of(row.javaClass).linkFields) {
                val v = f.get(row)
                if (EntityMeta.isList(f)) {
                    @Suppress("UNCHECKED_CAST")
                    val list = (v as RealmList<Any?>?) ?: RealmList<Any?>().also { f.set(row, it) }
                    val items = list.snapshot()
                    list.attach(this, EntityMeta.elementClass(f))
                    if (items.any { it is RealmModel && !contains(it) }) {
                        list.reset(items.map { if (it is RealmModel) manage(it, true, true, done) else it })
                    }
                } else if (v != null && !contains(v) && !(v is RealmObject && v.realmDeleted)) {
                    f.set(row, manage(v, true, true, done))
                }
            }
        }
    }

    companion object {
        private val stores = ConcurrentHashMap<String, Store>()

        fun of(configuration: RealmConfiguration): Store = stores.computeIfAbsent(configuration.path) { Store(it) }
        fun peek(configuration: RealmConfiguration): Store? = stores[configuration.path]
        fun find(obj: Any): Store? = if (obj is RealmObject) obj.realmStore else stores.values.firstOrNull { it.contains(obj) }

        /** Primary key values compare as Long for every integer type. */
        fun key(value: Any?): Any? = if (value is Number) value.toLong() else value

        /** A primary key value given to createObject, as the field's type. */
        fun coerce(value: Any?, type: Class<*>): Any? = when {
            value !is Number -> value
            type == Long::class.java || type == Long::class.javaObjectType -> value.toLong()
            type == Int::class.java || type == Int::class.javaObjectType -> value.toInt()
            type == Short::class.java || type == Short::class.javaObjectType -> value.toShort()
            type == Byte::class.java || type == Byte::class.javaObjectType -> value.toByte()
            else -> value
        }
    }
}
