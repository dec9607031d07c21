/*
 * Builds the actions sheet's rows from MessageActionState: the message preview, a send state row
 * while sending or after a failure, the quick reactions strip when reacting is allowed, then one
 * row per action in the state's order. Nothing is built until the event has loaded. Each click
 * calls the current listener with an EventSharedAction, a QuickReact for the strip.
 */
package im.vector.riotx.features.home.room.detail.timeline.action

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import im.vector.matrix.android.api.util.MatrixItem
import im.vector.riotx.R
import im.vector.riotx.EmojiCompatFontProvider
import im.vector.riotx.core.epoxy.bottomsheet.BottomSheetActionItem_
import im.vector.riotx.core.epoxy.bottomsheet.BottomSheetMessagePreviewItem_
import im.vector.riotx.core.epoxy.bottomsheet.BottomSheetQuickReactionsItem
import im.vector.riotx.core.epoxy.bottomsheet.BottomSheetQuickReactionsItem_
import im.vector.riotx.core.epoxy.bottomsheet.BottomSheetSendStateItem_
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.home.AvatarRenderer
import javax.inject.Inject

/** The message's preview, its send state, the quick reactions and the actions that it allows. */
class MessageActionsEpoxyController @Inject constructor(private val stringProvider: StringProvider,
                                                        private val avatarRenderer: AvatarRenderer,
                                                        private val fontProvider: EmojiCompatFontProvider) : TypedEpoxyController<MessageActionState>() {

    /**
     * Read at click time, so the sheet can clear it when its view goes without rebuilding.
     */
    var listener: MessageActionsEpoxyControllerListener? = null

    override fun buildModels(state: MessageActionState) {
        // timelineEvent() is null until the Async is a Success, so the sheet stays empty until the
        // event arrives.
        val event = state.timelineEvent() ?: return
        BottomSheetMessagePreviewItem_()
                .id("preview")
                .avatarRenderer(avatarRenderer)
                .matrixItem(MatrixItem.UserItem(event.root.senderId ?: "", event.senderName, event.senderAvatar))
                .body(state.messageBody ?: "")
                .addTo(this)

        // At most one send state row: sending shows a spinner, a failure shows a warning icon, and
        // any other state adds no row.
        when {
            event.sendState.isSending() -> BottomSheetSendStateItem_()
                    .id("send_state")
                    .showProgress(true)
                    .text(stringProvider.getString(R.string.event_status_sending_message))
                    .addTo(this)
            event.sendState.hasFailed() -> BottomSheetSendStateItem_()
                    .id("send_state")
                    .showProgress(false)
                    .drawableStart(R.drawable.ic_message_warning_small)
                    .text(stringProvider.getString(R.string.unable_to_send_message))
                    .addTo(this)
        }

        val quickStates = state.quickStates()
        // Needs canReact, which already requires quickStates to be a Success; the null check lets
        // the loaded list be used below.
        if (state.canReact() && quickStates != null) {
            BottomSheetQuickReactionsItem_()
                    .id("quick_reaction")
                    .fontProvider(fontProvider)
                    .texts(quickStates.map { it.reaction })
                    .selecteds(quickStates.map { it.isSelected })
                    .listener(object : BottomSheetQuickReactionsItem.Listener {
                        override fun didSelect(emoji: String, selected: Boolean) {
                            // The selected flag is passed through as QuickReact.add; the sheet's
                            // handler uses only the emoji.
                            listener?.didSelectMenuAction(EventSharedAction.QuickReact(state.eventId, emoji, selected))
                        }
                    })
                    .addTo(this)
        }

        // Ids go by position. The three report choices come last in the list, so expanding them
        // adds action_n rows at the end without renumbering the rows above.
        state.actions.forEachIndexed { index, action ->
            BottomSheetActionItem_()
                    .id("action_$index")
                    .iconRes(action.iconResId)
                    .textRes(action.titleRes)
                    .showExpand(action is EventSharedAction.ReportContent)
                    .expanded(state.expendedReportContentMenu)
                    .subMenuItem(action is EventSharedAction.ReportContentSpam
                            || action is EventSharedAction.ReportContentInappropriate
                            || action is EventSharedAction.ReportContentCustom)
                    .destructive(action.destructive)
                    .listener(View.OnClickListener { listener?.didSelectMenuAction(action) })
                    .addTo(this)
        }
    }

    interface MessageActionsEpoxyControllerListener {
        fun didSelectMenuAction(eventAction: EventSharedAction)
    }
}
