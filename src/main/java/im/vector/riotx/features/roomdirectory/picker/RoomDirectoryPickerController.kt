/*
 * Turns the picker state into rows. It shows a spinner until the homeserver's third-party networks
 * are known and an error with retry if fetching them failed. On success it shows one row per
 * directory that RoomDirectoryListCreator derives from those networks. Clicks and retries go out
 * through the callback to the fragment.
 */
package im.vector.riotx.features.roomdirectory.picker

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.ErrorWithRetryItem_
import im.vector.riotx.core.epoxy.LoadingItem_
import im.vector.riotx.core.error.ErrorFormatter
import im.vector.riotx.core.resources.StringProvider
import javax.inject.Inject

/**
 * The room directories to pick from, once the homeserver's networks are known.
 */
class RoomDirectoryPickerController @Inject constructor(private val stringProvider: StringProvider,
                                                        private val errorFormatter: ErrorFormatter,
                                                        private val roomDirectoryListCreator: RoomDirectoryListCreator
) : TypedEpoxyController<RoomDirectoryPickerViewState>() {

    /**
     * Set by the fragment while its view exists; null makes clicks and retry do nothing.
     */
    var callback: Callback? = null

    override fun buildModels(viewState: RoomDirectoryPickerViewState) {
        // Both Uninitialized and Loading fall to else and show the spinner.
        when (val asyncThirdPartyProtocols = viewState.asyncThirdPartyRequest) {
            is Success    -> roomDirectoryListCreator.computeDirectories(asyncThirdPartyProtocols()).forEachIndexed { index, directory ->
                RoomDirectoryItem_()
                        .id("directory_$index")
                        .directoryName(directory.displayName)
                        .directoryAvatarUrl(directory.avatarUrl)
                        .includeAllNetworks(directory.includeAllNetworks)
                        .directoryDescription(describe(directory))
                        .globalListener { callback?.onRoomDirectoryClicked(directory) }
                        .addTo(this)
            }
            is Fail       -> ErrorWithRetryItem_()
                    .id("error")
                    .text(errorFormatter.toHumanReadable(asyncThirdPartyProtocols.error))
                    .listener { callback?.retry() }
                    .addTo(this)
            else          -> LoadingItem_()
                    .id("loading")
                    .addTo(this)
        }
    }

    /**
     * Order matters: the all-networks entry and the third-party entries also have a null
     * homeServer, so both must be matched before the homeServer check. Otherwise all of them would
     * read as the user's server rooms. Third-party rows get null, and the item then hides the
     * description.
     */
    private fun describe(directory: RoomDirectoryData): String? = when {
        directory.includeAllNetworks           -> stringProvider.getString(R.string.directory_server_all_networks)
        directory.thirdPartyInstanceId != null -> null
        directory.homeServer == null           -> stringProvider.getString(R.string.directory_server_matrix_rooms)
        else                                   -> stringProvider.getString(R.string.directory_server_other)
    }

    /**
     * Implemented by RoomDirectoryPickerFragment.
     */
    interface Callback {
        fun onRoomDirectoryClicked(roomDirectoryData: RoomDirectoryData)
        fun retry()
    }
}
