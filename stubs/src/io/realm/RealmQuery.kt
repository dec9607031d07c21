// Stand-in for Realm's io.realm.RealmQuery: conditions on fields named as in the entity classes, read by
// reflection. A dotted path goes through links, lists and @LinkingObjects, and matches when any object
// reached matches. Conditions are ANDed; or() starts another alternative of the group, as in Realm.
package io.realm

class RealmQuery<E> internal constructor(
        private val store: Store,
        private val realm: Realm?,
        private val clazz: Class<*>?,
        private val source: () -> List<*>
) {
    private class Group(val negated: Boolean, val parent: Group?) {
        val alternatives = mutableListOf(mutableListOf<(Any) -> Boolean>())

        fun freeze(): (Any) -> Boolean {
            val alts = alternatives.map { it.toList() }
            return { obj -> alts.any { all -> all.all { it(obj) } } != negated }
        }
    }

    private val root = Group(false, null)
    private var group = root
    private var negateNext = false
    private val steps = ArrayList<(List<Any>) -> List<Any>>()

    fun equalTo(fieldName: String, value: String?) = equalTo(fieldName, value, Case.SENSITIVE)
    fun equalTo(fieldName: String, value: String?, casing: Case) = where(fieldName) { same(it, value, casing) }
    fun equalTo(fieldName: String, value: Int?) = where(fieldName) { same(it, value) }
    fun equalTo(fieldName: String, value: Long?) = where(fieldName) { same(it, value) }
    fun equalTo(fieldName: String, value: Boolean?) = where(fieldName) { same(it, value) }
    fun equalTo(fieldName: String, value: Double?) = where(fieldName) { same(it, value) }
    fun equalTo(fieldName: String, value: Float?) = where(fieldName) { same(it, value) }

    fun notEqualTo(fieldName: String, value: String?) = notEqualTo(fieldName, value, Case.SENSITIVE)
    fun notEqualTo(fieldName: String, value: String?, casing: Case) = where(fieldName) { !same(it, value, casing) }
    fun notEqualTo(fieldName: String, value: Int?) = where(fieldName) { !same(it, value) }
    fun notEqualTo(fieldName: String, value: Long?) = where(fieldName) { !same(it, value) }
    fun notEqualTo(fieldName: String, value: Boolean?) = where(fieldName) { !same(it, value) }
    fun notEqualTo(fieldName: String, value: Double?) = where(fieldName) { !same(it, value) }
    fun notEqualTo(fieldName: String, value: Float?) = where(fieldName) { !same(it, value) }

    fun `in`(fieldName: String, values: Array<out String?>) = `in`(fieldName, values, Case.SENSITIVE)
    fun `in`(fieldName: String, values: Array<out String?>, casing: Case) =
            where(fieldName) { v -> values.any { same(v, it, casing) } }
    fun `in`(fieldName: String, values: Array<out Int?>) = where(fieldName) { v -> values.any { same(v, it) } }
    fun `in`(fieldName: String, values: Array<out Long?>) = where(fieldName) { v -> values.any { same(v, it) } }

    fun isNull(fieldName: String) = where(fieldName) { it == null }
    fun isNotNull(fieldName: String) = where(fieldName) { it != null }
    fun isEmpty(fieldName: String) = where(fieldName) { empty(it) }
    fun isNotEmpty(fieldName: String) = where(fieldName) { it != null && !empty(it) }

    fun greaterThan(fieldName: String, value: Int) = compare(fieldName, value) { it > 0 }
    fun greaterThan(fieldName: String, value: Long) = compare(fieldName, value) { it > 0 }
    fun greaterThan(fieldName: String, value: Double) = compare(fieldName, value) { it > 0 }
    fun greaterThan(fieldName: String, value: Float) = compare(fieldName, value) { it > 0 }
    fun greaterThanOrEqualTo(fieldName: String, value: Int) = compare(fieldName, value) { it >= 0 }
    fun greaterThanOrEqualTo(fieldName: String, value: Long) = compare(fieldName, value) { it >= 0 }
    fun greaterThanOrEqualTo(fieldName: String, value: Double) = compare(fieldName, value) { it >= 0 }
    fun greaterThanOrEqualTo(fieldName: String, value: Float) = compare(fieldName, value) { it >= 0 }
    fun lessThan(fieldName: String, value: Int) = compare(fieldName, value) { it < 0 }
    fun lessThan(fieldName: String, value: Long) = compare(fieldName, value) { it < 0 }
    fun lessThan(fieldName: String, value: Double) = compare(fieldName, value) { it < 0 }
    fun lessThan(fieldName: String, value: Float) = compare(fieldName, value) { it < 0 }
    fun lessThanOrEqualTo(fieldName: String, value: Int) = compare(fieldName, value) { it <= 0 }
    fun lessThanOrEqualTo(fieldName: String, value: Long) = compare(fieldName, value) { it <= 0 }
    fun lessThanOrEqualTo(fieldName: String, value: Double) = compare(fieldName, value) { it <= 0 }
    fun lessThanOrEqualTo(fieldName: String, value: Float) = compare(fieldName, value) { it <= 0 }

    /** Both ends included. */
    fun between(fieldName: String, from: Int, to: Int) = range(fieldName, from, to)
    fun between(fieldName: String, from: Long, to: Long) = range(fieldName, from, to)
    fun between(fieldName: String, from: Double, to: Double) = range(fieldName, from, to)
    fun between(fieldName: String, from: Float, to: Float) = range(fieldName, from, to)

    fun beginsWith(fieldName: String, value: String) = beginsWith(fieldName, value, Case.SENSITIVE)
    fun beginsWith(fieldName: String, value: String, casing: Case) =
            where(fieldName) { it is String && it.startsWith(value, casing == Case.INSENSITIVE) }
    fun endsWith(fieldName: String, value: String) = endsWith(fieldName, value, Case.SENSITIVE)
    fun endsWith(fieldName: String, value: String, casing: Case) =
            where(fieldName) { it is String && it.endsWith(value, casing == Case.INSENSITIVE) }
    fun contains(fieldName: String, value: String) = contains(fieldName, value, Case.SENSITIVE)
    fun contains(fieldName: String, value: String, casing: Case) =
            where(fieldName) { it is String && it.contains(value, casing == Case.INSENSITIVE) }

    /** `?` matches one character, `*` any run of them. */
    fun like(fieldName: String, value: String) = like(fieldName, value, Case.SENSITIVE)
    fun like(fieldName: String, value: String, casing: Case): RealmQuery<E> {
        val pattern = value.split('*').joinToString(".*") { part -> part.split('?').joinToString(".") { Regex.escape(it) } }
        val regex = if (casing == Case.INSENSITIVE) Regex(pattern, RegexOption.IGNORE_CASE) else Regex(pattern)
        return where(fieldName) { it is String && regex.matches(it) }
    }

    fun and() = this

    fun or() = apply { group.alternatives += mutableListOf<(Any) -> Boolean>() }

    /** Negates the next condition or group. */
    fun not() = apply { negateNext = true }

    fun beginGroup() = apply {
        group = Group(negateNext, group)
        negateNext = false
    }

    fun endGroup(): RealmQuery<E> {
        val closed = group
        group = closed.parent ?: throw IllegalStateException("endGroup() without a beginGroup()")
        group.alternatives.last() += closed.freeze()
        return this
    }

    fun sort(fieldName: String) = sort(fieldName, Sort.ASCENDING)

    fun sort(fieldName: String, sortOrder: Sort) = sort(arrayOf(fieldName), arrayOf(sortOrder))

    /** Sorts, distincts and limits apply in the order they were called. */
    fun sort(fieldNames: Array<String>, sortOrders: Array<Sort>): RealmQuery<E> {
        require(fieldNames.size == sortOrders.size) { "Number of fields and sort orders do not match." }
        fieldNames.forEach { checkPath(it) }
        val comparator = Comparator<Any> { a, b ->
            for (i in fieldNames.indices) {
                val c = order(values(a, fieldNames[i]).firstOrNull(), values(b, fieldNames[i]).firstOrNull())
                if (c != 0) return@Comparator if (sortOrders[i] == Sort.DESCENDING) -c else c
            }
            0
        }
        steps += { it.sortedWith(comparator) }
        return this
    }

    /**
     * Realm throws IllegalArgumentException at once for a limit below 1; here 0 gives no objects,
     * and a negative limit throws, from take, only when the results are read.
     */
    fun limit(limit: Long) = apply { steps += { it.take(limit.toInt()) } }

    /** Keeps the first object of each value of the field. */
    fun distinct(fieldName: String): RealmQuery<E> {
        checkPath(fieldName)
        steps += { list ->
            val seen = HashSet<Any?>()
            list.filter { obj -> seen.add(values(obj, fieldName).firstOrNull().let { if (it is ByteArray) it.toList() else it }) }
        }
        return this
    }

    /** Live results: they re-run this query when read after a commit or a change to the store. */
    fun findAll(): RealmResults<E> {
        val run = frozen()
        return RealmResults(store, realm, clazz, run)
    }

    /** Already loaded: the first change listener is called once at once (posted), as when Realm's query loads. */
    fun findAllAsync(): RealmResults<E> = findAll().also { it.async = true }

    fun findFirst(): E? = frozen()().firstOrNull()

    /** The first object, or, when there is none, an invalid object of the class. */
    @Suppress("UNCHECKED_CAST")
    fun findFirstAsync(): E {
        val found = findFirst() ?: (EntityMeta.of(clazz ?: throw IllegalStateException("Unknown class")).newInstance() as E)
                .also { if (it is RealmObject) it.realmDeleted = true }
        if (found is RealmObject) found.realmAsync = true
        return found
    }

    fun count(): Long = frozen()().size.toLong()

    fun max(fieldName: String): Number? = numbers(fieldName).maxWithOrNull(::compareNumbers)?.let(::widen)

    fun min(fieldName: String): Number? = numbers(fieldName).minWithOrNull(::compareNumbers)?.let(::widen)

    fun sum(fieldName: String): Number {
        val numbers = numbers(fieldName)
        // Realm takes the result type from the field, so an empty double or float field sums to
        // 0.0; here the type follows the values found, and with none the result is the Long 0.
        return if (numbers.any { floating(it) }) numbers.sumOf { it.toDouble() } else numbers.sumOf { it.toLong() }
    }

    private fun numbers(fieldName: String): List<Number> {
        checkPath(fieldName)
        return frozen()().flatMap { values(it as Any, fieldName) }.filterIsInstance<Number>()
    }

    @Suppress("UNCHECKED_CAST")
    private fun frozen(): () -> List<E> {
        // Realm throws when a query with a group still open is run; here only the root group is
        // read, so the conditions of an unclosed group are left out with no error.
        val test = root.freeze()
        val steps = steps.toList()
        return {
            var list = source().filterNotNull().filter(test)
            for (step in steps) list = step(list)
            list as List<E>
        }
    }

    private fun where(path: String, match: (Any?) -> Boolean): RealmQuery<E> {
        checkPath(path)
        val test = { obj: Any -> values(obj, path).any(match) }
        group.alternatives.last() += if (negateNext) { obj: Any -> !test(obj) } else test
        negateNext = false
        return this
    }

    private fun compare(path: String, value: Number, accept: (Int) -> Boolean) =
            where(path) { it is Number && accept(compareNumbers(it, value)) }

    private fun range(path: String, from: Number, to: Number) =
            where(path) { it is Number && compareNumbers(it, from) >= 0 && compareNumbers(it, to) <= 0 }

    private fun checkPath(path: String) {
        if (clazz != null && RealmModel::class.java.isAssignableFrom(clazz)) EntityMeta.of(clazz).check(path)
    }

    /** The values at the end of the path; a null link on the way gives null. */
    private fun values(obj: Any, path: String): List<Any?> {
        var current: List<Any?> = listOf(obj)
        val names = path.split('.')
        for ((i, name) in names.withIndex()) {
            val next = ArrayList<Any?>()
            for (o in current) {
                if (o == null) {
                    next.add(null)
                    continue
                }
                val meta = EntityMeta.of(o.javaClass)
                val f = meta.field(name)
                val v = meta.backlinks[f]?.let { (origin, originField) -> store.backlinks(o, origin, originField) } ?: f.get(o)
                when {
                    i == names.lastIndex -> next.add(v)
                    v is RealmList<*> -> next.addAll(v.snapshot())
                    v is List<*> -> next.addAll(v)
                    else -> next.add(v)
                }
            }
            current = next
        }
        return current
    }

    private companion object {
        fun floating(n: Number) = n is Double || n is Float

        fun compareNumbers(a: Number, b: Number): Int =
                if (floating(a) || floating(b)) a.toDouble().compareTo(b.toDouble()) else a.toLong().compareTo(b.toLong())

        fun widen(n: Number): Number = if (floating(n)) n.toDouble() else n.toLong()

        fun same(a: Any?, b: Any?, casing: Case = Case.SENSITIVE): Boolean = when {
            a == null || b == null -> a == null && b == null
            // Realm's Case.INSENSITIVE folds only Latin-1 letters; Kotlin's ignoreCase, used here
            // and by beginsWith, endsWith and contains, folds any Unicode letter, so text in
            // another script can match here and not in Realm.
            a is String && b is String -> a.equals(b, ignoreCase = casing == Case.INSENSITIVE)
            a is Number && b is Number -> compareNumbers(a, b) == 0
            else -> a == b
        }

        fun empty(v: Any?) = when (v) {
            is String -> v.isEmpty()
            is ByteArray -> v.isEmpty()
            is Collection<*> -> v.isEmpty()
            else -> false
        }

        /** Nulls first, then the natural order of the values. */
        @Suppress("UNCHECKED_CAST")
        fun order(a: Any?, b: Any?): Int = when {
            a == null || b == null -> (if (a == null) 0 else 1) - (if (b == null) 0 else 1)
            a is Number && b is Number -> compareNumbers(a, b)
            a is Comparable<*> && a.javaClass == b.javaClass -> (a as Comparable<Any>).compareTo(b)
            else -> 0
        }
    }
}
