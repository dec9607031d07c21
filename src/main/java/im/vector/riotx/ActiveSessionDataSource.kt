package im.vector.riotx

import im.vector.matrix.android.api.session.Session
import im.vector.riotx.core.utils.BehaviorDataSource
import java.util.Optional
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The session that is active, or none, for whoever watches it.
 */
@Singleton
class ActiveSessionDataSource @Inject constructor() : BehaviorDataSource<Optional<Session>>()
