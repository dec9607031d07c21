package im.vector.matrix.android.api.util

/**
 * A JSON object as Moshi reads it when no model is given.
 */
typealias JsonDict = Map<String, @JvmSuppressWildcards Any>
