/*
 * Sends one account data event of the user to the homeserver. A caller picks one of the Params
 * classes, and each supplies an event type and the object used as its content.
 * DefaultUpdateUserAccountDataTask passes both, with the session's user id, to
 * AccountDataAPI.setAccountData inside executeRequest. The content object is handed over as it is.
 */
package im.vector.matrix.android.internal.session.user.accountdata

import com.squareup.moshi.Json
import im.vector.matrix.android.api.session.accountdata.UserAccountDataTypes
import im.vector.matrix.android.internal.di.UserId
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/** Sets one account data event of the user on the homeserver. */
internal interface UpdateUserAccountDataTask : Task<UpdateUserAccountDataTask.Params, Unit> {

    /**
     * What one update needs: the account data type to write and the object sent as its content.
     * execute reads each of them once.
     */
    interface Params {
        val type: String
        fun getData(): Any
    }

    /** The direct chats: user id -> the ids of the direct rooms with them. */
    data class DirectChatParams(override val type: String = UserAccountDataTypes.TYPE_DIRECT_MESSAGES,
                                private val directMessages: Map<String, List<String>>) : Params {
        /**
         * Sent as a map from user id to that user's direct room ids.
         */
        override fun getData() = directMessages
    }

    /** The rooms that the user visited last, the latest first. */
    data class BreadcrumbsParams(override val type: String = UserAccountDataTypes.TYPE_BREADCRUMBS,
                                 private val breadcrumbsContent: BreadcrumbsContent) : Params {
        override fun getData() = breadcrumbsContent
    }

    /**
     * For any type without its own class. There is no default for type here, so the caller always
     * names it.
     */
    data class AnyParams(override val type: String,
                         private val any: Any) : Params {
        override fun getData() = any
    }
}

/**
 * Content of the breadcrumbs event. Without arguments it holds an empty list, which clears the
 * list on the server once sent.
 */
internal data class BreadcrumbsContent(
        @Json(name = "recent_rooms") val recentRoomIds: List<String> = emptyList()
)

internal class DefaultUpdateUserAccountDataTask @Inject constructor(
        private val accountDataApi: AccountDataAPI,
        @UserId private val userId: String,
        private val eventBus: EventBus
) : UpdateUserAccountDataTask {

    override suspend fun execute(params: UpdateUserAccountDataTask.Params) {
        return executeRequest(eventBus) {
            // The user id is injected for the session, so this task can only write the session
            // user's own account data.
            apiCall = accountDataApi.setAccountData(userId, params.type, params.getData())
        }
    }
}
