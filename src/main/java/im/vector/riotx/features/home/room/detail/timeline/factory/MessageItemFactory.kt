/*
 * Turns one m.room.message timeline event into the Epoxy model that shows it in the room timeline.
 * create drops other event types and edits, and builds the shared information data. It then picks
 * a builder: redacted, poll, verification request, code block or rich text for text/notice/emote,
 * image or video thumbnail, file or audio, or the default item. The content it reads is the edit
 * summary's aggregated content when there is one, so an edited message shows its newest version.
 * Every builder sets the same left guideline from the avatar size and the highlight flag, and
 * content that fails to parse falls back to the default item factory.
 */
package im.vector.riotx.features.home.room.detail.timeline.factory

import im.vector.matrix.android.api.session.room.model.message.MessageVerificationRequestContent
import im.vector.riotx.features.home.room.detail.timeline.item.VerificationRequestItem
import im.vector.riotx.features.home.room.detail.timeline.item.VerificationRequestItem_
import im.vector.matrix.android.api.session.room.model.message.MessageOptionsContent
import im.vector.riotx.features.home.room.detail.timeline.item.MessageOptionsItem_
import im.vector.riotx.features.home.room.detail.timeline.item.MessagePollItem_
import android.text.SpannableStringBuilder
import im.vector.riotx.features.home.room.detail.timeline.item.MessageInformationData
import android.view.View
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import dagger.Lazy
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.internal.crypto.model.rest.EncryptedFileInfo
import im.vector.matrix.android.api.session.events.model.Content
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.events.model.toModel
import im.vector.matrix.android.api.session.room.model.message.MessageTextContent
import im.vector.matrix.android.api.session.room.model.message.MessageType
import im.vector.matrix.android.api.session.room.model.relation.RelationType
import im.vector.matrix.android.api.session.room.timeline.TimelineEvent
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyModel
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.core.utils.DimensionConverter
import im.vector.riotx.features.home.room.detail.timeline.TimelineEventController
import im.vector.riotx.features.home.room.detail.timeline.helper.AvatarSizeProvider
import im.vector.riotx.features.home.room.detail.timeline.helper.ContentUploadStateTrackerBinder
import im.vector.riotx.features.home.room.detail.timeline.helper.MessageInformationDataFactory
import im.vector.riotx.features.home.room.detail.timeline.helper.MessageItemAttributesFactory
import im.vector.riotx.features.home.room.detail.timeline.helper.TimelineMediaSizeProvider
import im.vector.riotx.features.home.room.detail.timeline.item.AbsMessageItem
import im.vector.riotx.features.home.room.detail.timeline.item.MessageBlockCodeItem_
import im.vector.riotx.features.home.room.detail.timeline.item.MessageFileItem_
import im.vector.riotx.features.home.room.detail.timeline.item.MessageImageVideoItem_
import im.vector.riotx.features.home.room.detail.timeline.item.MessageTextItem_
import im.vector.riotx.features.home.room.detail.timeline.item.RedactedMessageItem_
import im.vector.riotx.features.html.EventHtmlRenderer
import im.vector.riotx.features.html.VectorHtmlCompressor
import im.vector.riotx.features.media.ImageContentRenderer
import im.vector.riotx.features.media.VideoContentRenderer
import javax.inject.Inject

/**
 * The item of an `m.room.message` event: its latest edit's content when it was edited (with an "(edited)" mark), a
 * text, notice or emote as text (html rendered, a message of a few emojis big, a block of code on its own), an image
 * or a video's thumbnail, a file or an audio file, a redacted one as such; the other message types show as the
 * default item.
 */
class MessageItemFactory @Inject constructor(
        private val colorProvider: ColorProvider,
        private val dimensionConverter: DimensionConverter,
        private val timelineMediaSizeProvider: TimelineMediaSizeProvider,
        private val htmlRenderer: Lazy<EventHtmlRenderer>,
        private val htmlCompressor: VectorHtmlCompressor,
        private val stringProvider: StringProvider,
        private val imageContentRenderer: ImageContentRenderer,
        private val messageInformationDataFactory: MessageInformationDataFactory,
        private val messageItemAttributesFactory: MessageItemAttributesFactory,
        private val contentUploadStateTrackerBinder: ContentUploadStateTrackerBinder,
        private val defaultItemFactory: DefaultItemFactory,
        private val noticeItemFactory: NoticeItemFactory,
        private val avatarSizeProvider: AvatarSizeProvider,
        private val session: Session) {

    /**
     * Returns null for events that get no row of their own; previousEvent is used only to build
     * the information data.
     */
    fun create(event: TimelineEvent,
               previousEvent: TimelineEvent?,
               highlight: Boolean,
               callback: TimelineEventController.Callback?): VectorEpoxyModel<*>? {
        // Any type other than m.room.message yields null here, not a default item.
        if (event.root.type != EventType.MESSAGE) return null
        // an edit shows in the message that it edits, "(edited)", not as a row of its own
        if ((event.root.content?.get("m.relates_to") as? Content)?.get("rel_type") == RelationType.REPLACE) return null
        // Built once and shared by every branch below, the redacted one included.
        val informationData = messageInformationDataFactory.create(event, previousEvent)
        // A redaction is recorded in the unsigned data; the item then ignores the content, which
        // is why the attributes get null instead of a message content.
        if (event.root.unsignedData?.redactedEvent != null) {
            return RedactedMessageItem_()
                    .leftGuideline(avatarSizeProvider.avatarSize)
                    .highlighted(highlight)
                    .attributes(messageItemAttributesFactory.create(null, informationData, callback))
        }
        // For an edited message the aggregated content replaces the original, e.g. an event sent
        // as "helo" and edited to "hello" shows "hello". Without an edit the event's own content
        // is used, and that may be null.
        val content = event.annotations?.editSummary?.aggregatedContent ?: event.root.content
        // Polls are recognised by msgtype before the text parsing below, because their content has
        // a model of its own.
        if (content?.get("msgtype") == MessageType.MSGTYPE_OPTIONS) {
            // Poll content that doesn't parse falls back to the default item instead of failing.
            val optionsContent = content.toModel<MessageOptionsContent>() ?: return defaultItemFactory.create(event, highlight, callback)
            return buildPollItem(optionsContent, informationData, highlight, callback)
        }
        // Verification requests also arrive as messages, with the request type as their msgtype,
        // and are caught here before the text model.
        if (content?.get("msgtype") == EventType.KEY_VERIFICATION_REQUEST) {
            val requestContent = content.toModel<MessageVerificationRequestContent>() ?: return defaultItemFactory.create(event, highlight, callback)
            return buildVerificationRequestItem(event, requestContent, informationData, highlight, callback)
        }
        // Every remaining message type is parsed as text content; when that fails (for example
        // when content is null), the default item shows the event.
        val messageContent = content.toModel<MessageTextContent>()
                ?: return defaultItemFactory.create(event, highlight, callback)
        // The attributes and the click listener are made once and reused by the text, code and
        // file branches; image and video items set their own listener.
        val attributes = messageItemAttributesFactory.create(messageContent, informationData, callback)
        // The listener hands the parsed content to the callback; with no callback a click does
        // nothing.
        val clickListener = View.OnClickListener { view -> callback?.onEventCellClicked(informationData, messageContent, view) }
        // Any msgtype not listed below ends in the else branch and gets the default item.
        return when (messageContent.msgType) {
            // Text, notice and emote share one path: a formatted body that is exactly one HTML
            // code block becomes a code item, and anything else becomes a text item.
            MessageType.MSGTYPE_TEXT,
            MessageType.MSGTYPE_NOTICE,
            MessageType.MSGTYPE_EMOTE -> if (isCodeBlock(messageContent)) {
                buildCodeBlockItem(messageContent, informationData.hasBeenEdited, highlight, attributes)
            } else {
                // Only emotes use the sender name, as the prefix of their text; the edited flag
                // comes from the information data.
                buildTextItem(messageContent, informationData.hasBeenEdited, highlight, attributes,
                        isEmote = messageContent.msgType == MessageType.MSGTYPE_EMOTE, senderName = event.getDisambiguatedDisplayName())
            }
            MessageType.MSGTYPE_IMAGE,
            MessageType.MSGTYPE_VIDEO -> {
                // Images and videos use the same item; playable marks the video, and thumbnail
                // mode draws the image or the video's thumbnail at timeline size.
                val isVideo = messageContent.msgType == MessageType.MSGTYPE_VIDEO
                // What the cell draws: for a video this describes the thumbnail, not the video
                // itself.
                val mediaData = mediaDataOf(event.eventId, content, isVideo)
                // a click hands on what the viewer shows: the image, or the video with its thumbnail
                val viewerData = if (isVideo) videoDataOf(event.eventId, content, mediaData) else mediaData
                MessageImageVideoItem_()
                        .leftGuideline(avatarSizeProvider.avatarSize)
                        .highlighted(highlight)
                        .attributes(attributes)
                        .imageContentRenderer(imageContentRenderer)
                        .contentUploadStateTrackerBinder(contentUploadStateTrackerBinder)
                        .playable(isVideo)
                        .mode(ImageContentRenderer.Mode.THUMBNAIL)
                        .mediaData(mediaData)
                        .clickListener(View.OnClickListener { view -> callback?.onEventCellClicked(informationData, viewerData, view) })
            }
            MessageType.MSGTYPE_FILE,
            MessageType.MSGTYPE_AUDIO -> MessageFileItem_()
                    .leftGuideline(avatarSizeProvider.avatarSize)
                    .highlighted(highlight)
                    .attributes(attributes)
                    .contentUploadStateTrackerBinder(contentUploadStateTrackerBinder)
                    .izLocalFile((content?.get("url") as? String)?.startsWith("mxc://") == false)
                    .filename(messageContent.body)
                    .iconRes(if (messageContent.msgType == MessageType.MSGTYPE_AUDIO) R.drawable.ic_audio else R.drawable.ic_file)
                    .clickListener(clickListener)
            else                      -> defaultItemFactory.create(event, highlight, callback)
        }
    }

    /** The image of an image message, or the thumbnail of a video message, sized to fit the timeline. */
    private fun mediaDataOf(eventId: String, content: Content?, isVideo: Boolean): ImageContentRenderer.Data {
        // The optional info object holds the size, the mimetype and, for videos, the thumbnail's
        // fields, so every read is null-safe.
        val info = content?.get("info") as? Content
        // The limit the renderer scales media down to, so a large image fits the timeline.
        val (maxWidth, maxHeight) = timelineMediaSizeProvider.getMaxSize()
        // Encrypted media is sent as a file object instead of a plain url; for a video, the
        // thumbnail's file inside info is read.
        val file = ((if (isVideo) info?.get("thumbnail_file") else content?.get("file")) as? Content)?.toModel<EncryptedFileInfo>()
        // For a video this is thumbnail_url inside info; for an image it is the top-level url.
        val url = if (isVideo) info?.get("thumbnail_url") as? String else content?.get("url") as? String
        // Size and mimetype come from the thumbnail's info for a video and from the image's own
        // info for an image.
        val sizeInfo = if (isVideo) info?.get("thumbnail_info") as? Content else info
        // When there is no plain url, the encrypted file's url is used, and elementToDecrypt
        // carries the file for decryption. Width and height accept any JSON number, e.g. 640.0
        // becomes 640.
        return ImageContentRenderer.Data(
                eventId = eventId,
                filename = content?.get("body") as? String ?: "",
                mimeType = sizeInfo?.get("mimetype") as? String,
                url = url ?: file?.url,
                elementToDecrypt = file,
                height = (sizeInfo?.get("h") as? Number)?.toInt(),
                maxHeight = maxHeight,
                width = (sizeInfo?.get("w") as? Number)?.toInt(),
                maxWidth = maxWidth
        )
    }

    /**
     * What the video viewer gets: the video's own url, or else its encrypted file's url, with the
     * thumbnail data kept and its filename reused.
     */
    private fun videoDataOf(eventId: String, content: Content?, thumbnail: ImageContentRenderer.Data): VideoContentRenderer.Data {
        val file = (content?.get("file") as? Content)?.toModel<EncryptedFileInfo>()
        return VideoContentRenderer.Data(eventId, thumbnail.filename, content?.get("url") as? String ?: file?.url, file, thumbnail)
    }

    /**
     * True only when the HTML body is a single code block and nothing else.
     */
    private fun isCodeBlock(content: MessageTextContent): Boolean {
        // A message without a formatted body is never a code block.
        val html = content.formattedBody?.trim() ?: return false
        // E.g. "<pre><code>x = 1</code></pre>" passes. Two blocks,
        // "<pre><code>a</code></pre><pre><code>b</code></pre>", fail because a second <pre> is
        // found after index 0.
        return content.format == FORMAT_HTML && html.startsWith("<pre><code") && html.endsWith("</code></pre>")
                && html.indexOf("<pre>", 1) < 0
    }

    /**
     * Unlike text items, the code item takes the edited mark as a separate string instead of
     * appended text.
     */
    private fun buildCodeBlockItem(content: MessageTextContent,
                                   edited: Boolean,
                                   highlight: Boolean,
                                   attributes: AbsMessageItem.Attributes): MessageBlockCodeItem_ {
        // Shows the plain body, not the HTML, without a Markdown fence: "```\nfoo\n```" loses the
        // leading and trailing ``` and then the newlines, leaving "foo".
        val code = content.body.removePrefix("```").removeSuffix("```").trim('\n')
        return MessageBlockCodeItem_()
                .leftGuideline(avatarSizeProvider.avatarSize)
                .highlighted(highlight)
                .attributes(attributes)
                .message(code)
                .editedSpan(if (edited) stringProvider.getString(R.string.message_edited) else null)
    }

    /** A verification request in the room; the user it is addressed to may accept or decline it. */
    private fun buildVerificationRequestItem(event: TimelineEvent,
                                             content: MessageVerificationRequestContent,
                                             informationData: MessageInformationData,
                                             highlight: Boolean,
                                             callback: TimelineEventController.Callback?): VectorEpoxyModel<*> {
        // The request counts as incoming only when it is addressed to the signed-in user, and only
        // then can the user respond.
        val isIncoming = content.toUserId == session.myUserId
        // An incoming request names its sender; an outgoing one names, by id, the user being
        // waited for.
        val description = if (isIncoming) {
            stringProvider.getString(R.string.verification_request_incoming, event.getDisambiguatedDisplayName())
        } else {
            stringProvider.getString(R.string.verification_request_waiting_for, content.toUserId)
        }
        // The other user is the sender for an incoming request and the addressee for an outgoing
        // one; the request event's id serves as the transaction id.
        return VerificationRequestItem_()
                .leftGuideline(avatarSizeProvider.avatarSize)
                .highlighted(highlight)
                .attributes(VerificationRequestItem.Attributes(
                        otherUserId = if (isIncoming) informationData.senderId else content.toUserId,
                        transactionId = event.eventId,
                        description = description,
                        canRespond = isIncoming,
                        informationData = informationData
                ))
                .callback(callback)
    }

    /** A poll: its options to vote on until someone has voted, then its results. */
    private fun buildPollItem(content: MessageOptionsContent,
                              informationData: MessageInformationData,
                              highlight: Boolean,
                              callback: TimelineEventController.Callback?): VectorEpoxyModel<*> {
        // The attributes take the options content, so the cell's shared actions see the poll.
        val attributes = messageItemAttributesFactory.create(content, informationData, callback)
        // A null summary and an empty vote list both show the options; the first vote switches the
        // item to the results.
        return if (informationData.pollResponseSummary?.votes.isNullOrEmpty()) {
            MessageOptionsItem_()
                    .leftGuideline(avatarSizeProvider.avatarSize)
                    .highlighted(highlight)
                    .attributes(attributes)
                    .optionsContent(content)
                    .informationData(informationData)
                    .callback(callback)
        } else {
            MessagePollItem_()
                    .leftGuideline(avatarSizeProvider.avatarSize)
                    .highlighted(highlight)
                    .attributes(attributes)
                    .optionsContent(content)
                    .informationData(informationData)
                    .callback(callback)
        }
    }

    /**
     * Builds the displayed text: the HTML rendering or the plain body, with the emote prefix and
     * the edited suffix.
     */
    private fun buildTextItem(content: MessageTextContent,
                              edited: Boolean,
                              highlight: Boolean,
                              attributes: AbsMessageItem.Attributes,
                              isEmote: Boolean,
                              senderName: String): MessageTextItem_ {
        // HTML is used only when the format says so and a formatted body exists; the renderer is a
        // dagger Lazy, created on its first get().
        val body: CharSequence = if (content.format == FORMAT_HTML && content.formattedBody != null) {
            htmlRenderer.get().render(htmlCompressor.compress(content.formattedBody))
        } else {
            content.body
        }
        val text = SpannableStringBuilder()
        // An emote reads as "* <sender> <body>", so the sender's name leads the line.
        if (isEmote) text.append("* ").append(senderName).append(" ")
        text.append(body)
        if (edited) {
            // start is the length before the suffix, so both spans cover only the space and the
            // edited string; for the body "hello", start is 5.
            val start = text.length
            text.append(" ").append(stringProvider.getString(R.string.message_edited))
            // The spans are exclusive, so text inserted at either edge won't pick up the secondary
            // colour or the 0.9 size.
            text.setSpan(ForegroundColorSpan(colorProvider.getColor(R.color.riotx_text_secondary)), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(RelativeSizeSpan(0.9f), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Big font needs a plain message: not an emote, not edited, and a raw body of emojis only.
        // Pills are searched only when there is a formatted body, and LinkMovementMethod makes
        // links clickable.
        return MessageTextItem_()
                .leftGuideline(avatarSizeProvider.avatarSize)
                .highlighted(highlight)
                .attributes(attributes)
                .dimensionConverter(dimensionConverter)
                .useBigFont(!isEmote && !edited && isOnlyEmojis(content.body))
                .searchForPills(content.formattedBody != null)
                .movementMethod(LinkMovementMethod.getInstance())
                .message(text)
    }

    /** A message of at most [MAX_BIG_EMOJIS] emojis and nothing else. */
    private fun isOnlyEmojis(body: String): Boolean {
        // Whitespace around and between emojis is allowed; a blank body is not an emoji message.
        val trimmed = body.trim()
        if (trimmed.isEmpty()) return false
        var count = 0
        var i = 0
        // Walks by code point, so a surrogate pair is read as one character.
        while (i < trimmed.length) {
            val codePoint = trimmed.codePointAt(i)
            val type = Character.getType(codePoint)
            // Emoji parts are OTHER_SYMBOL characters, lone surrogates, and the listed code points
            // and ranges; the listed ones may accompany an emoji but are never counted.
            val isEmojiPart = type == Character.OTHER_SYMBOL.toInt() || type == Character.SURROGATE.toInt()
                    || codePoint == 0x200D || codePoint in 0xFE00..0xFE0F || codePoint in 0x1F3FB..0x1F3FF
            // Any letter, digit or punctuation ends the check, e.g. "hi 👍" fails at 'h'.
            if (!isEmojiPart && !Character.isWhitespace(codePoint)) return false
            // Only OTHER_SYMBOL code points are counted, so a symbol followed by listed code
            // points counts once.
            if (type == Character.OTHER_SYMBOL.toInt()) count++
            i += Character.charCount(codePoint)
        }
        // E.g. three thumbs-up count 3 and pass; six emojis count 6 and fail, as does a body made
        // only of listed code points, which counts 0.
        return count in 1..MAX_BIG_EMOJIS
    }

    companion object {
        /**
         * The format value that marks formattedBody as HTML.
         */
        private const val FORMAT_HTML = "org.matrix.custom.html"
        private const val MAX_BIG_EMOJIS = 5
    }
}
