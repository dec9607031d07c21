/*
 * Builds the timeline item for an encrypted event that could not be shown: a text message in
 * secondary-coloured italics. Any other root type gives null. The item's attributes come from the
 * event's raw content and from sender information derived from this event and the one before it.
 */
package im.vector.riotx.features.home.room.detail.timeline.factory

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.room.timeline.TimelineEvent
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyModel
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.home.room.detail.timeline.TimelineEventController
import im.vector.riotx.features.home.room.detail.timeline.helper.AvatarSizeProvider
import im.vector.riotx.features.home.room.detail.timeline.helper.MessageInformationDataFactory
import im.vector.riotx.features.home.room.detail.timeline.helper.MessageItemAttributesFactory
import im.vector.riotx.features.home.room.detail.timeline.item.MessageTextItem_
import javax.inject.Inject

/** An encrypted event that the session could not decrypt: a message saying so and why, when known, in italics. */
class EncryptedItemFactory @Inject constructor(private val messageInformationDataFactory: MessageInformationDataFactory,
                                               private val colorProvider: ColorProvider,
                                               private val stringProvider: StringProvider,
                                               private val avatarSizeProvider: AvatarSizeProvider,
                                               private val attributesFactory: MessageItemAttributesFactory) {

    fun create(event: TimelineEvent,
               previousEvent: TimelineEvent?,
               highlight: Boolean,
               callback: TimelineEventController.Callback?): VectorEpoxyModel<*>? {
        if (event.root.type != EventType.ENCRYPTED) return null
        // When a decryption error code is present, the message includes that code; otherwise a
        // generic undecryptable text is used.
        val message = event.decryptionErrorCode?.let { stringProvider.getString(R.string.encrypted_message_undecryptable_error, it) }
                ?: stringProvider.getString(R.string.encrypted_message_undecryptable)
        // Both spans cover the whole message, from 0 to its length, and the exclusive-exclusive
        // flags keep them from spreading to text inserted at either edge.
        val spannable = SpannableString(message).apply {
            setSpan(StyleSpan(Typeface.ITALIC), 0, message.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(colorProvider.getColor(R.color.riotx_text_secondary)), 0, message.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val informationData = messageInformationDataFactory.create(event, previousEvent)
        // The attributes are built from the still-encrypted content, while the text shown is the
        // spannable set last.
        return MessageTextItem_()
                .leftGuideline(avatarSizeProvider.avatarSize)
                .highlighted(highlight)
                .attributes(attributesFactory.create(event.root.content, informationData, callback))
                .message(spannable)
    }
}
