/*
 * Holds the attachment preview screen's state: the picked attachments and the index of the one
 * shown. Two actions change that state. MvRx builds the first state from the screen's arguments
 * and gets the view model from the companion. Each action passed to handle replaces the state with
 * a copy whose index stays inside the list.
 */
package im.vector.riotx.features.attachments.preview

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.session.content.ContentAttachmentData
import im.vector.riotx.core.platform.EmptyViewEvents
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.core.platform.VectorViewModelAction

data class AttachmentsPreviewViewState(
        val attachments: List<ContentAttachmentData>,
        val currentAttachmentIndex: Int = 0
) : MvRxState {

    /**
     * MvRx uses this constructor to build the first state from the fragment's arguments, so the
     * index starts at 0.
     */
    constructor(args: AttachmentsPreviewArgs) : this(attachments = args.attachments)
}

sealed class AttachmentsPreviewAction : VectorViewModelAction {
    data class SetCurrentAttachment(val index: Int) : AttachmentsPreviewAction()
    object RemoveCurrentAttachment : AttachmentsPreviewAction()
}

/** The picked files and the one shown large; the user may drop files before sending the rest. */
class AttachmentsPreviewViewModel @AssistedInject constructor(@Assisted initialState: AttachmentsPreviewViewState)
    : VectorViewModel<AttachmentsPreviewViewState, AttachmentsPreviewAction, EmptyViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: AttachmentsPreviewViewState): AttachmentsPreviewViewModel
    }

    companion object : MvRxViewModelFactory<AttachmentsPreviewViewModel, AttachmentsPreviewViewState> {

        override fun create(viewModelContext: ViewModelContext, state: AttachmentsPreviewViewState): AttachmentsPreviewViewModel? {
            // The cast only succeeds when the view model is requested for a fragment, and that
            // fragment must already hold the assisted factory.
            val fragment: AttachmentsPreviewFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.attachmentsPreviewViewModelFactory.create(state)
        }
    }

    override fun handle(action: AttachmentsPreviewAction) {
        when (action) {
            is AttachmentsPreviewAction.SetCurrentAttachment -> setState {
                // The index is clamped into the list. With three attachments, 5 becomes 2 and -1
                // becomes 0; an empty list gives 0.
                copy(currentAttachmentIndex = action.index.coerceIn(0, (attachments.size - 1).coerceAtLeast(0)))
            }
            AttachmentsPreviewAction.RemoveCurrentAttachment -> setState {
                val remaining = attachments.filterIndexed { index, _ -> index != currentAttachmentIndex }
                // With [a, b, c] at index 2, the result is [a, b] at index 1, the previous file.
                // At index 0, the result is [b, c] at index 0, the next file. Removing the only
                // attachment leaves an empty list at index 0.
                copy(attachments = remaining, currentAttachmentIndex = currentAttachmentIndex.coerceAtMost((remaining.size - 1).coerceAtLeast(0)))
            }
        }
    }
}
