/*
 * Gives access to the user's account data. Reads go to AccountDataDataSource, and an update is
 * sent to the homeserver through UpdateUserAccountDataTask. When the update succeeds, the same
 * content is written locally by the sync handler for account data inside a Realm transaction.
 * Local storage therefore takes the same path as account data that arrives by sync.
 */
package im.vector.matrix.android.internal.session.user.accountdata

import androidx.lifecycle.LiveData
import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.accountdata.AccountDataService
import im.vector.matrix.android.api.session.accountdata.UserAccountDataEvent
import im.vector.matrix.android.api.session.events.model.Content
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.internal.session.sync.UserAccountDataSyncHandler
import im.vector.matrix.android.internal.session.sync.model.accountdata.UserAccountDataSync
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.configureWith
import javax.inject.Inject

internal class DefaultAccountDataService @Inject constructor(
        private val monarchy: Monarchy,
        private val updateUserAccountDataTask: UpdateUserAccountDataTask,
        private val userAccountDataSyncHandler: UserAccountDataSyncHandler,
        private val accountDataDataSource: AccountDataDataSource,
        private val taskExecutor: TaskExecutor
) : AccountDataService {

    override fun getAccountDataEvent(type: String): UserAccountDataEvent? {
        return accountDataDataSource.getAccountDataEvent(type)
    }

    override fun getAccountDataEvents(types: Set<String>): List<UserAccountDataEvent> {
        return accountDataDataSource.getAccountDataEvents(types)
    }

    override fun getLiveAccountDataEvents(types: Set<String>): LiveData<List<UserAccountDataEvent>> {
        return accountDataDataSource.getLiveAccountDataEvents(types)
    }

    override fun updateAccountData(type: String, content: Content, callback: MatrixCallback<Unit>?): Cancelable {
        return updateUserAccountDataTask
                .configureWith(UpdateUserAccountDataTask.AnyParams(type, content)) {
                    // The caller's callback is wrapped rather than passed on, so the local write
                    // happens between the request and the caller being told.
                    this.callback = object : MatrixCallback<Unit> {
                        // The event is built from only a type and content, and handed to the
                        // handler as a one-event sync batch.
                        override fun onSuccess(data: Unit) {
                            // Stored as the sync would store it, before the caller is told, so that it reads it back at once
                            monarchy.runTransactionSync { realm ->
                                userAccountDataSyncHandler.handle(realm, UserAccountDataSync(listOf(Event(type = type, content = content))))
                            }
                            callback?.onSuccess(data)
                        }

                        override fun onFailure(failure: Throwable) {
                            // A failed request writes nothing locally and only passes the failure
                            // on; a null callback means nobody is told.
                            callback?.onFailure(failure)
                        }
                    }
                }
                .executeBy(taskExecutor)
    }
}
