/*
 * Builds the timeline notice item for an event from the notice formatter's text, with avatar and
 * long-click handling passed to the callback. The formatter's result decides whether an item
 * exists at all: any event it returns null for gets no row.
 */
package im.vector.riotx.features.home.room.detail.timeline.factory

import android.view.View
import im.vector.matrix.android.api.session.room.timeline.TimelineEvent
import im.vector.riotx.features.home.AvatarRenderer
import im.vector.riotx.features.home.room.detail.timeline.TimelineEventController
import im.vector.riotx.features.home.room.detail.timeline.format.NoticeEventFormatter
import im.vector.riotx.features.home.room.detail.timeline.helper.AvatarSizeProvider
import im.vector.riotx.features.home.room.detail.timeline.helper.MessageInformationDataFactory
import im.vector.riotx.features.home.room.detail.timeline.item.NoticeItem
import im.vector.riotx.features.home.room.detail.timeline.item.NoticeItem_

/** The notice of a state event, or null when the formatter has no words for it. */
class NoticeItemFactory @javax.inject.Inject constructor(private val eventFormatter: NoticeEventFormatter,
                                                         private val avatarRenderer: AvatarRenderer,
                                                         private val informationDataFactory: MessageInformationDataFactory,
                                                         private val avatarSizeProvider: AvatarSizeProvider) {

    fun create(event: TimelineEvent,
               highlight: Boolean,
               callback: TimelineEventController.Callback?): NoticeItem? {
        // Returns before anything else is built when the formatter has no text for the event.
        val formattedText = eventFormatter.format(event.root, event.getDisambiguatedDisplayName()) ?: return null
        // Passes null as the previous event, unlike the message factory.
        val informationData = informationDataFactory.create(event, null)
        // The long click returns the callback's result, or false when there is no callback, so the
        // click isn't consumed; no message content is passed for a notice.
        val attributes = NoticeItem.Attributes(
                avatarRenderer = avatarRenderer,
                informationData = informationData,
                noticeText = formattedText,
                itemLongClickListener = View.OnLongClickListener { view ->
                    callback?.onEventLongClicked(informationData, null, view) ?: false
                },
                avatarClickListener = View.OnClickListener { callback?.onAvatarClicked(informationData) }
        )
        return NoticeItem_()
                .leftGuideline(avatarSizeProvider.avatarSize)
                .highlighted(highlight)
                .attributes(attributes)
    }
}
