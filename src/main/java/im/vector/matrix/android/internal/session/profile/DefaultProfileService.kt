/*
 * Serves user profiles and the current user's third-party ids. Profile reads run
 * GetProfileInfoTask on the task executor and pass the JSON result to the caller's callback.
 * Third-party ids are read from the local Realm store through Monarchy. getDisplayName and
 * getAvatarUrl both go through getProfileField, which takes one key out of that JSON. The stored
 * ids are written by RefreshUserThreePidsTask; getThreePidsLive can start that task, and its
 * LiveData emits again once the task's transaction commits.
 */
package im.vector.matrix.android.internal.session.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.identity.ThreePid
import im.vector.matrix.android.api.session.profile.ProfileService
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.api.util.JsonDict
import im.vector.matrix.android.internal.database.model.UserThreePidEntity
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.configureWith
import io.realm.kotlin.where
import javax.inject.Inject

internal class DefaultProfileService @Inject constructor(private val taskExecutor: TaskExecutor,
                                                         private val monarchy: Monarchy,
                                                         private val refreshUserThreePidsTask: RefreshUserThreePidsTask,
                                                         private val getProfileInfoTask: GetProfileInfoTask) : ProfileService {

    override fun getDisplayName(userId: String, matrixCallback: MatrixCallback<String?>): Cancelable {
        return getProfileField(userId, ProfileService.DISPLAY_NAME_KEY, matrixCallback)
    }

    override fun getAvatarUrl(userId: String, matrixCallback: MatrixCallback<String?>): Cancelable {
        return getProfileField(userId, ProfileService.AVATAR_URL_KEY, matrixCallback)
    }

    /**
     * If the key is missing or its value is not a String, the caller gets null rather than a
     * failure. Request failures are passed to the caller unchanged.
     */
    private fun getProfileField(userId: String, key: String, matrixCallback: MatrixCallback<String?>): Cancelable {
        return getProfile(userId, object : MatrixCallback<JsonDict> {
            override fun onSuccess(data: JsonDict) {
                matrixCallback.onSuccess(data[key] as? String)
            }

            override fun onFailure(failure: Throwable) {
                matrixCallback.onFailure(failure)
            }
        })
    }

    /**
     * The caller's callback is set on the task configuration, so the executor reports the task's
     * result or error straight to it.
     */
    override fun getProfile(userId: String, matrixCallback: MatrixCallback<JsonDict>): Cancelable {
        return getProfileInfoTask
                .configureWith(GetProfileInfoTask.Params(userId)) {
                    this.callback = matrixCallback
                }
                .executeBy(taskExecutor)
    }

    /**
     * Reads synchronously on the calling thread. Entities that ThreePid.from maps to null are left
     * out of the list.
     */
    override fun getThreePids(): List<ThreePid> {
        return monarchy.fetchAllMappedSync(
                { it.where<UserThreePidEntity>() },
                { it.asDomain() }
        ).filterNotNull()
    }

    /**
     * The refresh is started but not awaited. The LiveData first emits what is already stored,
     * then emits again after the refresh replaces the rows.
     */
    override fun getThreePidsLive(refreshData: Boolean): LiveData<List<ThreePid>> {
        if (refreshData) {
            refreshUserThreePidsTask.configureWith(Unit).executeBy(taskExecutor)
        }
        return monarchy.findAllMappedWithChanges(
                { it.where<UserThreePidEntity>() },
                { it.asDomain() }
        ).let { live -> Transformations.map(live) { it.filterNotNull() } }
    }
}

private fun UserThreePidEntity.asDomain() = ThreePid.from(medium, address)
