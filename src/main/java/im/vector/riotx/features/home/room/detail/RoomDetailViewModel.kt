/*
 * Drives the room screen: it takes each RoomDetailAction that the fragment sends, calls the Matrix
 * room, session and crypto services, and answers with new RoomDetailViewState copies or one-off
 * RoomDetailViewEvents. On creation it starts the room's timeline and observes the room summary's
 * live data to fill the header state. onCleared removes that observer and disposes the timeline,
 * so both live exactly as long as the view model. Composer text is sent according to the current
 * SendMode: regular text goes through the slash command parser, while edit, quote and reply each
 * call their own room method. Every successful local send resets the mode to regular with empty
 * text.
 */
package im.vector.riotx.features.home.room.detail

import androidx.lifecycle.Observer
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.crypto.verification.VerificationMethod
import im.vector.matrix.android.api.session.file.FileService
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.matrix.android.api.session.room.model.message.MessageType
import im.vector.matrix.android.api.session.room.timeline.Timeline
import im.vector.matrix.android.api.session.room.timeline.TimelineEvent
import im.vector.matrix.android.api.session.room.timeline.TimelineSettings
import im.vector.matrix.android.api.util.Optional
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.core.resources.UserPreferencesProvider
import im.vector.riotx.features.command.CommandParser
import im.vector.riotx.features.command.ParsedCommand
import im.vector.riotx.features.crypto.verification.SupportedVerificationMethodsProvider
import im.vector.riotx.features.home.room.detail.composer.rainbow.RainbowGenerator
import im.vector.riotx.features.home.room.detail.sticker.StickerPickerActionHandler
import im.vector.riotx.features.home.room.typing.TypingHelper
import im.vector.riotx.features.roomprofile.uploads.downloadFileOf
import im.vector.riotx.features.settings.VectorPreferences
import java.io.File

/**
 * The room screen: its header (summary, inviter, typing users), its timeline, and what the composer sends (messages,
 * slash commands, quotes, replies and edits).
 */
class RoomDetailViewModel @AssistedInject constructor(@Assisted initialState: RoomDetailViewState,
                                                      private val userPreferencesProvider: UserPreferencesProvider,
                                                      private val vectorPreferences: VectorPreferences,
                                                      private val stringProvider: StringProvider,
                                                      private val typingHelper: TypingHelper,
                                                      private val rainbowGenerator: RainbowGenerator,
                                                      private val session: Session,
                                                      private val supportedVerificationMethodsProvider: SupportedVerificationMethodsProvider,
                                                      private val stickerPickerActionHandler: StickerPickerActionHandler)
    : VectorViewModel<RoomDetailViewState, RoomDetailAction, RoomDetailViewEvents>(initialState) {

    /**
     * Assisted injection fills in every constructor parameter except the initial state, which MvRx
     * passes in through create.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: RoomDetailViewState): RoomDetailViewModel
    }

    /**
     * MvRx builds the view model through this companion. The cast requires a fragment context, and
     * creation is delegated to the fragment's injected factory.
     */
    companion object : MvRxViewModelFactory<RoomDetailViewModel, RoomDetailViewState> {
        /**
         * Number of events requested on each pagination, in either direction; the timeline's first
         * load asks for 30 instead.
         */
        const val PAGINATION_COUNT = 50

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: RoomDetailViewState): RoomDetailViewModel? {
            val fragment: RoomDetailFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.roomDetailViewModelFactory.create(state)
        }
    }

    private val roomId = initialState.roomId
    /**
     * The room must already exist in the session when the screen opens: a missing room throws
     * here, and the view model is not built.
     */
    private val room = session.getRoom(roomId)!!

    /** The room's events, from [RoomDetailViewState.eventId] or the latest ones, that the timeline's controller shows. */
    val timeline: Timeline = room.createTimeline(initialState.eventId, TimelineSettings(initialSize = 30))

    private val roomSummaryLive = room.getRoomSummaryLive()
    /**
     * An empty Optional leaves the state as it was.
     */
    private val roomSummaryObserver = Observer<Optional<RoomSummary>> { optional ->
        val summary = optional.getOrNull() ?: return@Observer
        // An empty typing message is stored as null rather than as an empty string.
        setState {
            copy(asyncRoomSummary = Success(summary),
                    typingMessage = typingHelper.getTypingMessage(summary.typingRoomMemberIds).takeIf { it.isNotEmpty() })
        }
        val inviterId = summary.inviterId
        // The inviter is looked up only for a pending invite; a user the session doesn't know
        // leaves asyncInviter Uninitialized.
        if (summary.membership == Membership.INVITE && inviterId != null) {
            session.getUser(inviterId)?.let { setState { copy(asyncInviter = Success(it)) } }
        }
    }

    init {
        timeline.start()
        // observeForever is not bound to any lifecycle, so it is the removeObserver call in
        // onCleared that stops the updates.
        roomSummaryLive.observeForever(roomSummaryObserver)
        // the room goes first in the breadcrumbs
        session.onRoomDisplayed(roomId)
        // Highlights the event the screen was opened on, or nothing when eventId is null.
        setState { copy(highlightedEventId = initialState.eventId) }
    }

    /**
     * Undoes init: without removeObserver, the forever observer would keep this view model
     * reachable from the summary's live data.
     */
    override fun onCleared() {
        roomSummaryLive.removeObserver(roomSummaryObserver)
        timeline.dispose()
        super.onCleared()
    }

    /**
     * Single-call actions go straight to the room or the timeline, and the rest go to the handlers
     * below. Join and leave report only failures, while reactions, poll replies and mark-as-read
     * send nothing back to the screen.
     */
    override fun handle(action: RoomDetailAction) {
        when (action) {
            is RoomDetailAction.UserIsTyping              -> if (action.isTyping) room.userIsTyping() else room.userStopsTyping()
            is RoomDetailAction.SendMessage               -> handleSendMessage(action)
            is RoomDetailAction.SendMedia                 -> room.sendMedias(action.attachments)
            is RoomDetailAction.TimelineEventTurnsVisible -> handleEventsVisible(action)
            is RoomDetailAction.LoadMoreTimelineEvents    -> timeline.paginate(action.direction, PAGINATION_COUNT)
            is RoomDetailAction.SendReaction              -> room.sendReaction(action.targetEventId, action.reaction)
            is RoomDetailAction.UndoReaction              -> room.undoReaction(action.targetEventId, action.reaction)
            is RoomDetailAction.ReplyToPoll               -> room.sendOptionsReply(action.eventId, action.optionValue)
            is RoomDetailAction.RespondToVerificationRequest -> handleRespondToVerificationRequest(action)
            is RoomDetailAction.RedactAction              -> handleRedact(action)
            is RoomDetailAction.NavigateToEvent           -> handleNavigateToEvent(action)
            is RoomDetailAction.MarkAllAsRead             -> room.markAsRead(NoOpCallback)
            is RoomDetailAction.JumpToReadMarker          -> withState { state ->
                state.asyncRoomSummary()?.readMarkerId?.let { handleNavigateToEvent(RoomDetailAction.NavigateToEvent(it, false)) }
            }
            is RoomDetailAction.AcceptInvite              -> room.join(callback = failureCallback())
            is RoomDetailAction.RejectInvite              -> room.leave(callback = failureCallback())
            is RoomDetailAction.SelectStickerAttachment   -> handleSelectStickerAttachment()
            is RoomDetailAction.EnterEditMode             -> enterSpecialMode(action.eventId) { SendMode.EDIT(it, action.text) }
            is RoomDetailAction.EnterQuoteMode            -> enterSpecialMode(action.eventId) { SendMode.QUOTE(it, action.text) }
            is RoomDetailAction.EnterReplyMode            -> enterSpecialMode(action.eventId) { SendMode.REPLY(it, action.text) }
            is RoomDetailAction.ExitSpecialMode           -> setState { copy(sendMode = SendMode.REGULAR(action.text)) }
            is RoomDetailAction.ShareFile                 -> handleShareFile(action)
            is RoomDetailAction.ReportContent             -> handleReportContent(action)
        }
    }

    /**
     * The target event must be loaded in the room. When getTimeLineEvent finds nothing, the mode
     * stays as it was and the action is dropped.
     */
    private fun enterSpecialMode(eventId: String, mode: (TimelineEvent) -> SendMode) {
        val event = room.getTimeLineEvent(eventId) ?: return
        setState { copy(sendMode = mode(event)) }
    }

    /**
     * The current send mode is read once per send. An edit is always sent with the text message
     * type, whatever the edited message's type was.
     */
    private fun handleSendMessage(action: RoomDetailAction.SendMessage) = withState { state ->
        when (val sendMode = state.sendMode) {
            is SendMode.REGULAR -> handleSendRegular(action)
            is SendMode.EDIT    -> {
                room.editTextMessage(sendMode.timelineEvent.eventId, MessageType.MSGTYPE_TEXT, action.text, action.autoMarkdown)
                messageSent()
            }
            is SendMode.QUOTE   -> {
                // The latest body is quoted, so an edited message is quoted as it now reads.
                val quotedText = sendMode.timelineEvent.lastBody()
                // Each line gets a "> " prefix. For example, body "hi\nthere" with the typed text
                // "ok" sends "> hi\n> there\n\nok", a markdown block quote followed by a blank
                // line.
                val quote = quotedText.lines().joinToString("\n") { "> $it" }
                room.sendTextMessage("$quote\n\n${action.text}", autoMarkdown = action.autoMarkdown)
                messageSent()
            }
            is SendMode.REPLY   -> {
                room.replyToMessage(sendMode.timelineEvent, action.text, action.autoMarkdown)
                messageSent()
            }
        }
    }

    /**
     * The edit summary's aggregated content, when present, takes the place of the original
     * content. A missing or non-string body gives "", which quotes as a single "> " line.
     */
    private fun TimelineEvent.lastBody(): String {
        val content = annotations?.editSummary?.aggregatedContent ?: root.content
        return content?.get("body") as? String ?: ""
    }

    private fun handleSendRegular(action: RoomDetailAction.SendMessage) {
        // Text that is not a command is sent as it stands. Parse errors only post an event and
        // leave the composer's text and mode untouched.
        when (val command = CommandParser.parseSplashCommand(action.text)) {
            is ParsedCommand.ErrorNotACommand         -> {
                // "//" escapes a leading slash
                val text = if (action.text.startsWith("//")) action.text.substring(1) else action.text
                // Only the first slash is dropped: "//help" goes out as "/help".
                room.sendTextMessage(text, autoMarkdown = action.autoMarkdown)
                messageSent()
            }
            is ParsedCommand.ErrorEmptySlashCommand   -> _viewEvents.post(RoomDetailViewEvents.SlashCommandUnknown("/"))
            is ParsedCommand.ErrorUnknownSlashCommand -> _viewEvents.post(RoomDetailViewEvents.SlashCommandUnknown(command.slashCommand))
            is ParsedCommand.ErrorSyntax              -> _viewEvents.post(RoomDetailViewEvents.SlashCommandError(command.command))
            is ParsedCommand.SendEmote                -> sendByCommand { room.sendTextMessage(command.message, MessageType.MSGTYPE_EMOTE, action.autoMarkdown) }
            is ParsedCommand.SendRainbow              -> sendByCommand {
                // The first argument is the plain text and the second is the generator's formatted
                // text; no autoMarkdown flag is passed.
                room.sendFormattedTextMessage(command.message.toString(), rainbowGenerator.generate(command.message.toString()))
            }
            is ParsedCommand.SendRainbowEmote         -> sendByCommand {
                room.sendFormattedTextMessage(command.message.toString(), rainbowGenerator.generate(command.message.toString()), MessageType.MSGTYPE_EMOTE)
            }
            is ParsedCommand.SendShrug                -> sendByCommand {
                // With no message the shrug is sent alone; otherwise the message follows it after
                // one space.
                room.sendTextMessage(if (command.message.isEmpty()) SHRUG else "$SHRUG ${command.message}")
            }
            is ParsedCommand.JoinRoom                 -> runCommand { session.joinRoom(command.roomAlias, command.reason, callback = it) }
            is ParsedCommand.PartRoom                 -> runCommand { callback -> leaveRoomByAlias(command.roomAlias, command.reason, callback) }
            is ParsedCommand.Invite                   -> runCommand { room.invite(command.userId, command.reason, it) }
            is ParsedCommand.KickUser                 -> runCommand { room.kick(command.userId, command.reason, it) }
            is ParsedCommand.BanUser                  -> runCommand { room.ban(command.userId, command.reason, it) }
            is ParsedCommand.UnbanUser                -> runCommand { room.unban(command.userId, command.reason, it) }
            is ParsedCommand.ChangeTopic              -> runCommand { room.updateTopic(command.topic, it) }
            is ParsedCommand.ClearScalarToken         -> _viewEvents.post(RoomDetailViewEvents.SlashCommandNotImplemented)
        }
    }

    /**
     * For local sends, the command is reported as handled and the composer is reset right away,
     * without waiting for the send to finish.
     */
    private fun sendByCommand(send: () -> Unit) {
        send()
        _viewEvents.post(RoomDetailViewEvents.SlashCommandHandled)
        messageSent()
    }

    /** Runs a command that the homeserver answers, and says how it went. */
    private fun runCommand(run: (MatrixCallback<Unit>) -> Unit) {
        // The screen hears Handled first, and then ResultOk or ResultError once the homeserver
        // answers.
        _viewEvents.post(RoomDetailViewEvents.SlashCommandHandled)
        run(object : MatrixCallback<Unit> {
            override fun onSuccess(data: Unit) {
                _viewEvents.post(RoomDetailViewEvents.SlashCommandResultOk)
            }

            override fun onFailure(failure: Throwable) {
                _viewEvents.post(RoomDetailViewEvents.SlashCommandResultError(failure))
            }
        })
        // The composer is cleared as soon as the request starts, not when it succeeds, so a failed
        // command's text is not put back.
        setState { copy(sendMode = SendMode.REGULAR("")) }
    }

    private fun leaveRoomByAlias(alias: String, reason: String?, callback: MatrixCallback<Unit>) {
        // Resolves the alias to a room id and then leaves that room. An alias that resolves to
        // null, or to a room the session doesn't hold, fails the callback with an
        // IllegalArgumentException that carries the alias.
        session.getRoomIdByAlias(alias, true, object : MatrixCallback<String?> {
            override fun onSuccess(data: String?) {
                val aliasRoom = data?.let { session.getRoom(it) }
                if (aliasRoom == null) callback.onFailure(IllegalArgumentException(alias)) else aliasRoom.leave(reason, callback)
            }

            override fun onFailure(failure: Throwable) = callback.onFailure(failure)
        })
    }

    /**
     * Ends any edit, quote or reply mode along with clearing the text; it is called after every
     * successful local send.
     */
    private fun messageSent() {
        setState { copy(sendMode = SendMode.REGULAR("")) }
        _viewEvents.post(RoomDetailViewEvents.MessageSent)
    }

    /** Accepting readies the request for a short-code verification; declining cancels it. */
    private fun handleRespondToVerificationRequest(action: RoomDetailAction.RespondToVerificationRequest) {
        val verificationService = session.cryptoService().verificationService()
        if (action.accept) {
            // Only SAS is offered on acceptance, and this room's id is passed along with the
            // request's transaction.
            verificationService.readyPendingVerificationInDMs(listOf(VerificationMethod.SAS), action.otherUserId, roomId, action.transactionId)
        } else {
            verificationService.cancelVerificationRequest(action.otherUserId, action.transactionId)
        }
    }

    private fun handleRedact(action: RoomDetailAction.RedactAction) {
        // Only events loaded in the room can be redacted; an unknown id is ignored without any
        // event for the screen.
        val event = room.getTimeLineEvent(action.targetEventId) ?: return
        room.redactEvent(event.root, action.reason)
    }

    private fun handleNavigateToEvent(action: RoomDetailAction.NavigateToEvent) {
        if (timeline.getTimelineEventWithId(action.eventId) == null) {
            // not loaded: the timeline restarts around the event
            timeline.restartWithEventId(action.eventId)
        }
        // Jumping to the read marker passes highlight false, so only explicit navigation changes
        // the highlighted event. NavigateToEvent is posted in both cases.
        if (action.highlight) setState { copy(highlightedEventId = action.eventId) }
        _viewEvents.post(RoomDetailViewEvents.NavigateToEvent(action.eventId))
    }

    /**
     * The newest event shown gets the user's read receipt. The read marker follows it once the user has seen where the
     * marker stood; while the marker stands above the events shown, the screen shows the way to it.
     */
    private fun handleEventsVisible(action: RoomDetailAction.TimelineEventTurnsVisible) = withState { state ->
        val newest = action.event
        // A receipt is sent only for an event that is not yet read, so scrolling back over read
        // events sends nothing.
        if (!room.isEventRead(newest.eventId)) room.setReadReceipt(newest.eventId, NoOpCallback)
        val readMarkerId = state.asyncRoomSummary()?.readMarkerId
        val readMarker = readMarkerId?.let { timeline.getTimelineEventWithId(it) }
        // a marker that the timeline hasn't loaded stands before its events
        val markerAbove = readMarkerId != null && (readMarker == null || readMarker.displayIndex < action.oldestVisible.displayIndex)
        // A higher displayIndex means a newer event, and the marker moves only forward when it is
        // not above the shown events. For example, with the marker at 5, the oldest visible at 8
        // and the newest at 12, markerAbove holds and the marker stays. With the oldest visible at
        // 3, the marker moves to the event at 12. With no marker at all, it is set to the newest
        // event.
        if (!markerAbove && (readMarker == null || readMarker.displayIndex < newest.displayIndex)) {
            room.setReadMarker(newest.eventId, NoOpCallback)
        }
        // Recomputed on each visibility change, so the jump control hides as soon as the marker
        // comes into view or moves.
        setState { copy(showJumpToReadMarker = markerAbove) }
    }

    private fun handleSelectStickerAttachment() {
        // Each handler result maps to one event: a warning to enable integrations, the integration
        // manager when there is no sticker pack, or the picker with its widget.
        when (val result = stickerPickerActionHandler.handle()) {
            is StickerPickerActionHandler.Result.IntegrationManagerDisabled -> _viewEvents.post(RoomDetailViewEvents.DisplayEnableIntegrationsWarning)
            is StickerPickerActionHandler.Result.NoStickerPack              -> _viewEvents.post(RoomDetailViewEvents.OpenIntegrationManager)
            is StickerPickerActionHandler.Result.OpenStickerPicker          -> _viewEvents.post(RoomDetailViewEvents.OpenStickerPicker(result.widget))
        }
    }

    /** The file of a media message, downloaded as the room's uploads screen does for its Share. */
    private fun handleShareFile(action: RoomDetailAction.ShareFile) {
        // Only events loaded in the room can be shared; the downloaded File, or the failure, comes
        // back as a view event.
        val event = room.getTimeLineEvent(action.eventId)?.root ?: return
        session.downloadFileOf(event, FileService.DownloadMode.FOR_EXTERNAL_SHARE,
                object : MatrixCallback<File> {
                    override fun onSuccess(data: File) = _viewEvents.post(RoomDetailViewEvents.FileReadyForSharing(data))

                    override fun onFailure(failure: Throwable) = _viewEvents.post(RoomDetailViewEvents.Failure(failure))
                })
    }

    /** Every kind of report says the content is offensive: the lowest score (-100, "most offensive"), with the reason. */
    private fun handleReportContent(action: RoomDetailAction.ReportContent) {
        room.reportContent(action.eventId, -100, action.reason, object : MatrixCallback<Unit> {
            override fun onSuccess(data: Unit) = _viewEvents.post(RoomDetailViewEvents.ContentReported)

            override fun onFailure(failure: Throwable) = _viewEvents.post(RoomDetailViewEvents.Failure(failure))
        })
    }

    /**
     * Only onFailure is overridden, so a success falls to MatrixCallback's own onSuccess and posts
     * nothing.
     */
    private fun failureCallback() = object : MatrixCallback<Unit> {
        override fun onFailure(failure: Throwable) {
            _viewEvents.post(RoomDetailViewEvents.Failure(failure))
        }
    }

    /**
     * Shared by requests whose outcome the screen ignores (mark as read, read receipts, the read
     * marker); it overrides nothing.
     */
    private object NoOpCallback : MatrixCallback<Unit>
}

/**
 * Sent by the shrug command, either alone or in front of the command's message.
 */
private const val SHRUG = "¯\\_(ツ)_/¯"
