/*
 * Renders CreateRoomViewState as an Epoxy list. Before any request it shows the editable form: a
 * name field and two switches. While the request runs it shows only a spinner. After a failure it
 * shows an error with retry above a disabled form, and after success it shows nothing. Edits and
 * retries leave through the listener to the fragment, which turns them into actions for the view
 * model; each new state comes back through setData and rebuilds the list.
 */
package im.vector.riotx.features.roomdirectory.createroom

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.ErrorWithRetryItem_
import im.vector.riotx.core.epoxy.LoadingItem_
import im.vector.riotx.core.error.ErrorFormatter
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.form.FormEditTextItem_
import im.vector.riotx.features.form.FormSwitchItem_
import javax.inject.Inject

/**
 * The new room's form: its name, public or not, listed in the room directory or not; a spinner while the room
 * is being created, the error with a retry if that failed.
 */
class CreateRoomController @Inject constructor(private val stringProvider: StringProvider,
                                               private val errorFormatter: ErrorFormatter
) : TypedEpoxyController<CreateRoomViewState>() {

    /**
     * Set by the fragment while its view exists and cleared when the view is destroyed; while it
     * is null, item callbacks do nothing.
     */
    var listener: Listener? = null

    override fun buildModels(viewState: CreateRoomViewState) {
        // Uninitialized falls to else and gives the enabled form; Loading replaces the whole form
        // with the spinner; Fail gives the error item followed by the same form, disabled.
        when (val asyncCreateRoom = viewState.asyncCreateRoomRequest) {
            is Success -> Unit // the room exists: the screen closes
            is Loading -> LoadingItem_()
                    .id("loading")
                    .loadingText(stringProvider.getString(R.string.create_room_in_progress))
                    .addTo(this)
            is Fail    -> {
                ErrorWithRetryItem_()
                        .id("error")
                        .text(errorFormatter.toHumanReadable(asyncCreateRoom.error))
                        .listener { listener?.retry() }
                        .addTo(this)
                // The failed values stay on screen but cannot be edited, and retry sends Create
                // again with exactly these values.
                buildForm(viewState, enabled = false)
            }
            else       -> buildForm(viewState, enabled = true)
        }
    }

    private fun buildForm(viewState: CreateRoomViewState, enabled: Boolean) {
        // Fixed ids let Epoxy match each item across rebuilds. The field shows the state's name,
        // and each edit goes back through onNameChange into that same name.
        FormEditTextItem_()
                .id("name")
                .enabled(enabled)
                .value(viewState.roomName)
                .hint(stringProvider.getString(R.string.create_room_name_hint))
                .onTextChange { listener?.onNameChange(it) }
                .addTo(this)
        FormSwitchItem_()
                .id("public")
                .enabled(enabled)
                .title(stringProvider.getString(R.string.create_room_public_title))
                .summary(stringProvider.getString(R.string.create_room_public_description))
                .switchChecked(viewState.isPublic)
                .listener { listener?.setIsPublic(it) }
                .addTo(this)
        FormSwitchItem_()
                .id("directory")
                .enabled(enabled)
                .title(stringProvider.getString(R.string.create_room_directory_title))
                .summary(stringProvider.getString(R.string.create_room_directory_description))
                .switchChecked(viewState.isInRoomDirectory)
                .listener { listener?.setIsInRoomDirectory(it) }
                .addTo(this)
    }

    /**
     * Each method maps to one CreateRoomAction: onNameChange to SetName, the two switches to their
     * setters, and retry to Create.
     */
    interface Listener {
        fun onNameChange(newName: String)
        fun setIsPublic(isPublic: Boolean)
        fun setIsInRoomDirectory(isInRoomDirectory: Boolean)
        fun retry()
    }
}
