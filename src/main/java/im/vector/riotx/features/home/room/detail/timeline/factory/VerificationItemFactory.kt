/*
 * Builds the status tile shown when a key verification in the room ends. A done event gives the
 * success title and the trusted shield; a cancel event gives the cancelled title and the warning
 * shield. TimelineItemFactory sends only these two types here, using this class's constants, and
 * any other type is passed to the notice factory. The tile's description names the other user and
 * is left empty when the signed-in user sent the event.
 */
package im.vector.riotx.features.home.room.detail.timeline.factory

import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.room.timeline.TimelineEvent
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyModel
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.core.resources.UserPreferencesProvider
import im.vector.riotx.features.home.room.detail.timeline.MessageColorProvider
import im.vector.riotx.features.home.room.detail.timeline.TimelineEventController
import im.vector.riotx.features.home.room.detail.timeline.helper.AvatarSizeProvider
import im.vector.riotx.features.home.room.detail.timeline.helper.MessageInformationDataFactory
import im.vector.riotx.features.home.room.detail.timeline.helper.MessageItemAttributesFactory
import im.vector.riotx.features.home.room.detail.timeline.item.StatusTileTimelineItem
import im.vector.riotx.features.home.room.detail.timeline.item.StatusTileTimelineItem_
import javax.inject.Inject

/**
 * The tiles of a verification held in the room: its end (done or cancelled) as a status tile; the other steps of a
 * verification are no timeline items of their own.
 */
class VerificationItemFactory @Inject constructor(private val messageColorProvider: MessageColorProvider,
                                                  private val messageInformationDataFactory: MessageInformationDataFactory,
                                                  private val messageItemAttributesFactory: MessageItemAttributesFactory,
                                                  private val avatarSizeProvider: AvatarSizeProvider,
                                                  private val noticeItemFactory: NoticeItemFactory,
                                                  private val userPreferencesProvider: UserPreferencesProvider,
                                                  private val stringProvider: StringProvider,
                                                  private val session: Session) {

    fun create(event: TimelineEvent,
               highlight: Boolean,
               callback: TimelineEventController.Callback?): VectorEpoxyModel<*>? {
        // The title decides the branch; the else returns from create, so the code below runs only
        // for done or cancel.
        val title = when (event.root.type) {
            EVENT_TYPE_VERIFICATION_DONE   -> stringProvider.getString(R.string.verification_conclusion_ok)
            EVENT_TYPE_VERIFICATION_CANCEL -> stringProvider.getString(R.string.verification_conclusion_cancelled)
            else                           -> return noticeItemFactory.create(event, highlight, callback)
        }
        // The sender's disambiguated display name, used as the description.
        val otherUserName = event.getDisambiguatedDisplayName()
        return StatusTileTimelineItem_()
                .leftGuideline(avatarSizeProvider.avatarSize)
                .highlighted(highlight)
                .attributes(StatusTileTimelineItem.Attributes(
                        title = title,
                        description = if (event.root.senderId == session.myUserId) "" else otherUserName,
                        iconRes = if (event.root.type == EVENT_TYPE_VERIFICATION_DONE) R.drawable.ic_shield_trusted else R.drawable.ic_shield_warning,
                        informationData = messageInformationDataFactory.create(event, null)
                ))
    }

    companion object {
        /**
         * The event types that end a verification; TimelineItemFactory's dispatch matches on them
         * too.
         */
        const val EVENT_TYPE_VERIFICATION_DONE = "m.key.verification.done"
        const val EVENT_TYPE_VERIFICATION_CANCEL = "m.key.verification.cancel"
    }
}
