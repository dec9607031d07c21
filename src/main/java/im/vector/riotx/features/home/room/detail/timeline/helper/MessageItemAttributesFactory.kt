/*
 * Builds the shared attributes of a message item: the fixed avatar size, the information data, the
 * renderers and the emoji typeface. Its click listeners forward each gesture to the controller
 * callback, together with the message content and the information data. The callback may be null;
 * clicks then do nothing, and a long click reports that it was not handled.
 */
package im.vector.riotx.features.home.room.detail.timeline.helper

import android.view.View
import im.vector.riotx.EmojiCompatFontProvider
import im.vector.riotx.features.home.AvatarRenderer
import im.vector.riotx.features.home.room.detail.timeline.MessageColorProvider
import im.vector.riotx.features.home.room.detail.timeline.TimelineEventController
import im.vector.riotx.features.home.room.detail.timeline.item.AbsMessageItem
import im.vector.riotx.features.home.room.detail.timeline.item.MessageInformationData
import javax.inject.Inject

/** A message item's attributes, its clicks handed to the controller's callback with the message's content. */
class MessageItemAttributesFactory @Inject constructor(
        private val avatarRenderer: AvatarRenderer,
        private val messageColorProvider: MessageColorProvider,
        private val avatarSizeProvider: AvatarSizeProvider,
        private val emojiCompatFontProvider: EmojiCompatFontProvider) {

    /**
     * messageContent is only passed through to the click and long-click callbacks, and it may be
     * null.
     */
    fun create(messageContent: Any?,
               informationData: MessageInformationData,
               callback: TimelineEventController.Callback?): AbsMessageItem.Attributes {
        // The long-click listener returns the callback's result. With no callback it returns
        // false, so the view does not consume the long press.
        return AbsMessageItem.Attributes(
                avatarSize = avatarSizeProvider.avatarSize,
                informationData = informationData,
                avatarRenderer = avatarRenderer,
                messageColorProvider = messageColorProvider,
                itemLongClickListener = View.OnLongClickListener { view ->
                    callback?.onEventLongClicked(informationData, messageContent, view) ?: false
                },
                itemClickListener = View.OnClickListener { view ->
                    callback?.onEventCellClicked(informationData, messageContent, view)
                },
                memberClickListener = View.OnClickListener {
                    // Clicks on the avatar and on the member name share this listener, which
                    // passes only the information data.
                    callback?.onMemberNameClicked(informationData)
                },
                reactionPillCallback = { reaction, on ->
                    callback?.onClickOnReactionPill(informationData, reaction, on)
                },
                emojiTypeFace = emojiCompatFontProvider.typeface,
                readReceiptsClickListener = View.OnClickListener {
                    // The whole receipts row is one click target, and the callback receives only
                    // the information data, which carries the receipts.
                    callback?.onReadReceiptsClicked(informationData)
                }
        )
    }
}
