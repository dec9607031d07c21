/*
 * The actions that a message's actions sheet can offer. Each case carries the ids or text that its
 * handler needs, plus the title string, the icon and a destructive flag that the sheet's rows
 * display. MessageActionsViewModel picks and orders them, MessageActionsEpoxyController shows
 * them, and MessageActionsBottomSheet handles ReportContent and QuickReact itself and posts every
 * other case to the room screen.
 */
package im.vector.riotx.features.home.room.detail.timeline.action

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorSharedAction

/** What the user picks in a message's actions sheet; the room's screen carries it out. */
sealed class EventSharedAction(@StringRes val titleRes: Int,
                               @DrawableRes val iconResId: Int,
                               val destructive: Boolean = false) : VectorSharedAction {

    data class AddReaction(val eventId: String) : EventSharedAction(R.string.message_action_add_reaction, R.drawable.ic_message_add_reaction)

    /**
     * Holds the message text itself, not its event id, so whoever handles it needs no lookup.
     */
    data class Copy(val content: String) : EventSharedAction(R.string.message_action_copy, R.drawable.ic_message_copy)

    data class Edit(val eventId: String) : EventSharedAction(R.string.message_action_edit, R.drawable.ic_message_edit)

    data class Quote(val eventId: String) : EventSharedAction(R.string.message_action_quote, R.drawable.ic_message_quote)

    data class Reply(val eventId: String) : EventSharedAction(R.string.message_action_reply, R.drawable.ic_message_reply)

    data class Share(val eventId: String) : EventSharedAction(R.string.message_action_share, R.drawable.ic_message_share)

    /**
     * Offered only for a message that failed to send; it is destructive, as is Delete.
     */
    data class Remove(val eventId: String) : EventSharedAction(R.string.message_action_remove, R.drawable.ic_message_delete, true)

    /**
     * Offered for a sent message that the user may redact: one of their own, or anyone's when
     * their power level reaches the room's redact level.
     */
    data class Delete(val eventId: String) : EventSharedAction(R.string.message_action_delete, R.drawable.ic_message_delete, true)

    /**
     * The event as indented JSON; the decrypted variant below is chosen instead when the room is
     * encrypted.
     */
    data class ViewSource(val content: String) : EventSharedAction(R.string.message_action_view_source, R.drawable.ic_message_view_source)

    data class ViewDecryptedSource(val content: String) : EventSharedAction(R.string.message_action_view_decrypted_source, R.drawable.ic_message_view_source)

    data class CopyPermalink(val eventId: String) : EventSharedAction(R.string.message_action_permalink, R.drawable.ic_message_permalink)

    /**
     * Offered only for another user's message. The sheet doesn't post it: a click opens or closes
     * the three report choices below.
     */
    data class ReportContent(val eventId: String, val senderId: String?) : EventSharedAction(R.string.message_action_report_content, R.drawable.ic_message_flag)

    data class ReportContentSpam(val eventId: String, val senderId: String?) : EventSharedAction(R.string.message_action_report_content_spam, R.drawable.ic_message_flag)

    data class ReportContentInappropriate(val eventId: String, val senderId: String?)
        : EventSharedAction(R.string.message_action_report_content_inappropriate, R.drawable.ic_message_flag)

    data class ReportContentCustom(val eventId: String, val senderId: String?) : EventSharedAction(R.string.message_action_report_content_custom, R.drawable.ic_message_flag)

    /**
     * Never shown as a row, so it has no title or icon; it comes from the quick reactions strip.
     * The sheet passes on only clickedOn, and the view model decides for itself whether to add the
     * reaction or take it back.
     */
    data class QuickReact(val eventId: String, val clickedOn: String, val add: Boolean) : EventSharedAction(0, 0)

    /**
     * Carries the room id too, unlike most cases, because its handler needs both ids.
     */
    data class ViewReactions(val roomId: String, val eventId: String) : EventSharedAction(R.string.message_action_view_reactions, R.drawable.ic_message_view_reactions)

    data class ViewEditHistory(val roomId: String, val eventId: String) : EventSharedAction(R.string.message_action_view_edit_history, R.drawable.ic_message_view_edit_history)
}
