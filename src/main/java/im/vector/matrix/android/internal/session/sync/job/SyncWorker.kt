package im.vector.matrix.android.internal.session.sync.job

/**
 * Default long poll timeout.
 */
private const val DEFAULT_LONG_POOL_TIMEOUT = 0L
