/*
 * Replaces the locally stored third-party ids with the list from the homeserver. The request runs
 * first. Only if it succeeds does one Monarchy transaction delete every UserThreePidEntity and
 * insert one entity per returned identifier. Readers such as getThreePidsLive therefore see the
 * whole swap at once and never a half-cleared list.
 */
package im.vector.matrix.android.internal.session.profile

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.internal.database.model.UserThreePidEntity
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import io.realm.kotlin.where
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/** Fetches the user's third-party ids from the homeserver and stores them in place of the former ones. */
internal interface RefreshUserThreePidsTask : Task<Unit, Unit>

internal class DefaultRefreshUserThreePidsTask @Inject constructor(private val profileAPI: ProfileAPI,
                                                                   private val monarchy: Monarchy,
                                                                   private val eventBus: EventBus) : RefreshUserThreePidsTask {

    override suspend fun execute(params: Unit) {
        val accountThreePidsResponse = executeRequest<AccountThreePidsResponse>(eventBus) {
            apiCall = profileAPI.getThreePIDs()
        }
        // If the request throws, this transaction never runs, so the stored list stays as it was.
        monarchy.runTransactionSync { realm ->
            realm.where<UserThreePidEntity>().findAll().deleteAllFromRealm()
            // A null threepids list leaves the store empty. A missing medium or address is stored
            // as an empty string, and a missing timestamp as 0.
            accountThreePidsResponse.threePids?.forEach {
                realm.insert(UserThreePidEntity(it.medium.orEmpty(), it.address.orEmpty(), it.validatedAt ?: 0, it.addedAt ?: 0))
            }
        }
    }
}
