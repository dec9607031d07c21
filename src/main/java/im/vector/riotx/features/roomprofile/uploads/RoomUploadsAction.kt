/*
 * Actions of the uploads screen: open, save or share one upload's file, retry a failed page load,
 * or load the next page.
 */
package im.vector.riotx.features.roomprofile.uploads

import im.vector.matrix.android.api.session.events.model.Event
import im.vector.riotx.core.platform.VectorViewModelAction

sealed class RoomUploadsAction : VectorViewModelAction {
    data class Open(val event: Event) : RoomUploadsAction()
    data class Download(val event: Event) : RoomUploadsAction()
    data class Share(val event: Event) : RoomUploadsAction()
    object Retry : RoomUploadsAction()
    object LoadMore : RoomUploadsAction()
}
