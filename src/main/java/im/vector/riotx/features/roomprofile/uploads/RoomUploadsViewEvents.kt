/*
 * One-time events of the uploads screen: a downloaded file to open, share or report as saved under
 * its upload name, or a failure.
 */
package im.vector.riotx.features.roomprofile.uploads

import im.vector.riotx.core.platform.VectorViewEvents
import java.io.File

sealed class RoomUploadsViewEvents : VectorViewEvents {
    data class FileReadyForOpening(val file: File) : RoomUploadsViewEvents()
    data class FileReadyForSharing(val file: File) : RoomUploadsViewEvents()
    data class FileReadyForSaving(val file: File, val title: String) : RoomUploadsViewEvents()
    data class Failure(val throwable: Throwable) : RoomUploadsViewEvents()
}
