/*
 * Builds the status tile for the state event that turns on encryption in a room. The tile has a
 * shield icon, a fixed title and description from string resources, and sender information for the
 * event. Any other event type gives null.
 */
package im.vector.riotx.features.home.room.detail.timeline.factory

import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.room.timeline.TimelineEvent
import im.vector.riotx.R
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.home.room.detail.timeline.MessageColorProvider
import im.vector.riotx.features.home.room.detail.timeline.helper.AvatarSizeProvider
import im.vector.riotx.features.home.room.detail.timeline.helper.MessageInformationDataFactory
import im.vector.riotx.features.home.room.detail.timeline.helper.MessageItemAttributesFactory
import im.vector.riotx.features.home.room.detail.timeline.item.StatusTileTimelineItem
import im.vector.riotx.features.home.room.detail.timeline.item.StatusTileTimelineItem_
import javax.inject.Inject

/** The tile telling that end-to-end encryption was turned on in the room. */
class EncryptionItemFactory @Inject constructor(private val messageItemAttributesFactory: MessageItemAttributesFactory,
                                                private val messageColorProvider: MessageColorProvider,
                                                private val stringProvider: StringProvider,
                                                private val informationDataFactory: MessageInformationDataFactory,
                                                private val avatarSizeProvider: AvatarSizeProvider) {

    fun create(event: TimelineEvent, highlight: Boolean): StatusTileTimelineItem? {
        // Only the room-encryption state event gets a tile; the caller receives null for every
        // other type.
        if (event.root.type != EventType.STATE_ROOM_ENCRYPTION) return null
        // The text doesn't depend on the event's content, so every such event shows the same
        // wording.
        return StatusTileTimelineItem_()
                .leftGuideline(avatarSizeProvider.avatarSize)
                .highlighted(highlight)
                .attributes(StatusTileTimelineItem.Attributes(
                        title = stringProvider.getString(R.string.encryption_enabled),
                        description = stringProvider.getString(R.string.encryption_enabled_description),
                        iconRes = R.drawable.ic_shield_black,
                        informationData = informationDataFactory.create(event, null)
                ))
    }
}
