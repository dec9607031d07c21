/*
 * Builds the fallback timeline item, which shows an event's type as text, with sender information
 * and a long-click that reports the event to the controller's callback. The text depends on
 * whether a rendering error was passed in.
 */
package im.vector.riotx.features.home.room.detail.timeline.factory

import android.view.View
import im.vector.matrix.android.api.session.room.timeline.TimelineEvent
import im.vector.riotx.R
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.home.AvatarRenderer
import im.vector.riotx.features.home.room.detail.timeline.TimelineEventController
import im.vector.riotx.features.home.room.detail.timeline.helper.AvatarSizeProvider
import im.vector.riotx.features.home.room.detail.timeline.helper.MessageInformationDataFactory
import im.vector.riotx.features.home.room.detail.timeline.item.DefaultItem
import im.vector.riotx.features.home.room.detail.timeline.item.DefaultItem_
import javax.inject.Inject

/** The item of an event that no other factory shows, or whose item failed to build ([throwable]). */
class DefaultItemFactory @Inject constructor(private val avatarSizeProvider: AvatarSizeProvider,
                                             private val avatarRenderer: AvatarRenderer,
                                             private val stringProvider: StringProvider,
                                             private val informationDataFactory: MessageInformationDataFactory) {

    fun create(event: TimelineEvent,
               highlight: Boolean,
               callback: TimelineEventController.Callback?,
               throwable: Throwable? = null): DefaultItem {
        // For example, with no throwable an event of type m.foo shows the unknown-event string
        // formatted with m.foo. With a throwable the string also includes the error's localized
        // message, or its toString when that message is null.
        val text = if (throwable == null) {
            stringProvider.getString(R.string.timeline_unknown_event, event.root.type)
        } else {
            stringProvider.getString(R.string.timeline_error_rendering_event, event.root.type, throwable.localizedMessage ?: throwable.toString())
        }
        // Built once and shared by the item and its long-click listener, so both refer to the same
        // data.
        val informationData = informationDataFactory.create(event, null)
        // The long-click returns false when there is no callback, leaving the click unconsumed.
        return DefaultItem_()
                .leftGuideline(avatarSizeProvider.avatarSize)
                .highlighted(highlight)
                .attributes(DefaultItem.Attributes(
                        avatarSize = avatarSizeProvider.avatarSize,
                        informationData = informationData,
                        avatarRenderer = avatarRenderer,
                        text = text,
                        itemLongClickListener = View.OnLongClickListener { view ->
                            callback?.onEventLongClicked(informationData, null, view) ?: false
                        }
                ))
    }
}
