package im.vector.matrix.android.internal.util

import im.vector.matrix.android.internal.di.MoshiProvider

/**
 * Canonical JSON, as signatures are made over: object keys sorted, no spaces, whole numbers without a fraction.
 */
internal object JsonCanonicalizer {

    private val adapter = MoshiProvider.providesMoshi().adapter(Any::class.java)

    fun getCanonicalJson(value: Any?): String = adapter.toJson(canonical(value))

    private fun canonical(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.entries.filter { it.value != null }.sortedBy { it.key.toString() }
                .associateTo(LinkedHashMap()) { it.key.toString() to canonical(it.value) }
        is Collection<*> -> value.map { canonical(it) }
        is Double -> if (value % 1.0 == 0.0 && Math.abs(value) < 1e15) value.toLong() else value
        is Float -> canonical(value.toDouble())
        else -> value
    }
}
