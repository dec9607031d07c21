/*
 * Turns what the user does on the room screen into RoomDetailAction values passed to
 * RoomDetailViewModel.handle, and shows what comes back. State changes are drawn by invalidate,
 * and one-shot view events become snackbars, a cleared composer, a scroll or another screen.
 * onViewCreated wires the timeline controller, the recycler view, the composer and the observers,
 * and onDestroyView takes the controller's links down again, since the controller field outlives
 * each view. Message actions arrive from the activity-scoped MessageSharedActionViewModel and are
 * routed by handleEventAction. Picked files, the attachment preview and the reaction picker return
 * through onActivityResult, told apart by request code.
 */
package im.vector.riotx.features.home.room.detail

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.snackbar.Snackbar
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.file.FileService
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.model.message.MessageTextContent
import im.vector.matrix.android.api.session.room.model.message.MessageType
import im.vector.matrix.android.api.session.room.timeline.Timeline
import im.vector.matrix.android.api.util.MatrixItem
import im.vector.matrix.android.api.util.toMatrixItem
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.core.utils.openExternally
import im.vector.riotx.core.utils.shareExternally
import im.vector.riotx.features.attachments.preview.AttachmentsPreviewActivity
import im.vector.riotx.features.attachments.preview.AttachmentsPreviewArgs
import im.vector.riotx.features.home.AvatarRenderer
import im.vector.riotx.features.home.room.breadcrumbs.BreadcrumbsFragment
import im.vector.riotx.features.home.room.detail.composer.TextComposerView
import im.vector.riotx.features.home.room.detail.readreceipts.DisplayReadReceiptsBottomSheet
import im.vector.riotx.features.home.room.detail.timeline.TimelineEventController
import im.vector.riotx.features.home.room.detail.timeline.action.EventSharedAction
import im.vector.riotx.features.home.room.detail.timeline.action.MessageActionsBottomSheet
import im.vector.riotx.features.home.room.detail.timeline.action.MessageSharedActionViewModel
import im.vector.riotx.features.home.room.detail.timeline.edithistory.ViewEditHistoryBottomSheet
import im.vector.riotx.features.home.room.detail.timeline.reactions.ViewReactionsBottomSheet
import im.vector.riotx.features.home.room.detail.timeline.item.MessageInformationData
import im.vector.riotx.features.home.room.detail.widget.RoomWidgetsBottomSheet
import im.vector.riotx.features.html.EventHtmlRenderer
import im.vector.riotx.features.invite.VectorInviteView
import im.vector.riotx.features.media.ImageContentRenderer
import im.vector.riotx.features.media.ImageMediaViewerActivity
import im.vector.riotx.features.media.VideoContentRenderer
import im.vector.riotx.features.media.VideoMediaViewerActivity
import im.vector.riotx.features.notifications.NotificationDrawerManager
import im.vector.riotx.features.permalink.PermalinkHandler
import im.vector.riotx.features.reactions.EmojiReactionPickerActivity
import im.vector.riotx.features.roomprofile.uploads.downloadFileOf
import im.vector.riotx.features.settings.VectorPreferences
import im.vector.riotx.features.share.SharedData
import java.io.File
import javax.inject.Inject

/**
 * The room: its name and typing users, its timeline (the [TimelineEventController]'s list), the invitation banner of a
 * room that the user is invited to, and the composer that sends through the [RoomDetailViewModel].
 */
class RoomDetailFragment @Inject constructor(
        private val session: Session,
        private val avatarRenderer: AvatarRenderer,
        private val timelineEventController: TimelineEventController,
        autoCompleterFactory: AutoCompleter.Factory,
        private val permalinkHandler: PermalinkHandler,
        private val notificationDrawerManager: NotificationDrawerManager,
        val roomDetailViewModelFactory: RoomDetailViewModel.Factory,
        private val eventHtmlRenderer: EventHtmlRenderer,
        vectorPreferences: VectorPreferences,
        colorProvider: ColorProvider
) : VectorBaseFragment(), TimelineEventController.Callback, TextComposerView.Callback, VectorInviteView.Callback {

    /**
     * The composer whose edit text, avatar and related-message banner this fragment fills; it is
     * used from onViewCreated on.
     */
    @BindView(R.id.composerLayout)
    lateinit var composerLayout: TextComposerView

    private val roomDetailArgs: RoomDetailArgs by args()
    private val roomDetailViewModel: RoomDetailViewModel by fragmentViewModel()
    /**
     * Created on first use, once the args can be read, and reused across view recreations. So
     * setup, enterSpecialMode and exitSpecialMode all act on one instance, whose command popup the
     * flag controls.
     */
    private val autoCompleter: AutoCompleter by lazy { autoCompleterFactory.create(roomDetailArgs.roomId) }
    /**
     * Set in onViewCreated from the activity's provider, so it is the instance that anything else
     * in the same activity gets from that provider.
     */
    private lateinit var messageSharedActionViewModel: MessageSharedActionViewModel
    /**
     * A listener waiting for a scroll target to show up after a model build. At most one is
     * registered; it is removed before a new one is added and in onDestroyView.
     */
    private var pendingScrollListener: OnModelBuildFinishedListener? = null

    override fun getLayoutResId() = R.layout.fragment_room_detail

    override fun getMenuRes() = R.menu.vector_room_detail

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.roomDetailInviteAction  -> navigator.openInviteUsersToRoom(requireContext(), roomDetailArgs.roomId)
            R.id.roomDetailWidgetsAction -> RoomWidgetsBottomSheet.newInstance(roomDetailArgs.roomId).show(parentFragmentManager, "ROOM_WIDGETS")
            else                         -> return super.onOptionsItemSelected(item)
        }
        // Both handled items consume the selection; any other item goes to the base class.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        timelineEventController.callback = this
        // The controller draws the view model's timeline; onDestroyView sets it back to null.
        timelineEventController.setTimeline(roomDetailViewModel.timeline)
        view.findViewById<RecyclerView>(R.id.roomDetailRecyclerView).apply {
            // Reverse layout: adapter position 0 sits at the bottom of the list, and later
            // positions stack upwards.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
            adapter = timelineEventController.adapter
            // a layout that changes what is shown reports a scroll too
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = onTimelineShown(recyclerView)
            })
        }
        view.findViewById<View>(R.id.jumpToReadMarkerView).setOnClickListener { roomDetailViewModel.handle(RoomDetailAction.JumpToReadMarker) }
        composerLayout.callback = this
        // Called on each view creation, so a recreated view gets popups on its own new edit text.
        autoCompleter.setup(composerLayout.composerEditText)
        // The composer avatar shows the signed-in user; nothing is drawn when the session has no
        // user for that id.
        session.getUser(session.myUserId)?.let { avatarRenderer.render(it.toMatrixItem(), composerLayout.composerAvatarImageView) }
        view.findViewById<VectorInviteView>(R.id.roomDetailInviteView).callback = this

        messageSharedActionViewModel = activityViewModelProvider.get(MessageSharedActionViewModel::class.java)
        // Actions chosen outside this fragment arrive here until the view is destroyed.
        messageSharedActionViewModel.observe()
                .subscribe { handleEventAction(it) }
                .disposeOnDestroyView()

        roomDetailViewModel.observeViewEvents {
            when (it) {
                is RoomDetailViewEvents.Failure                  -> showErrorInSnackbar(it.throwable)
                is RoomDetailViewEvents.MessageSent,
                is RoomDetailViewEvents.SlashCommandHandled      -> composerLayout.composerEditText.setText("")
                is RoomDetailViewEvents.NavigateToEvent          -> {
                    // The highlight is set before scrolling so the item is drawn highlighted once
                    // it shows; invalidate also applies state.highlightedEventId on every state
                    // change.
                    timelineEventController.setHighlightedEventId(it.eventId)
                    scrollToEvent(it.eventId)
                }
                is RoomDetailViewEvents.SlashCommandResultOk     -> showSnackbar(getString(R.string.room_detail_command_done))
                is RoomDetailViewEvents.SlashCommandResultError  -> showErrorInSnackbar(it.throwable)
                is RoomDetailViewEvents.SlashCommandError        ->
                    showSnackbar(getString(R.string.room_detail_command_error, it.command.command, it.command.parameters))
                is RoomDetailViewEvents.SlashCommandUnknown      -> showSnackbar(getString(R.string.room_detail_command_unknown, it.command))
                is RoomDetailViewEvents.SlashCommandNotImplemented -> showSnackbar(getString(R.string.room_detail_command_not_implemented))
                is RoomDetailViewEvents.DisplayEnableIntegrationsWarning -> showSnackbar(getString(R.string.room_detail_integrations_disabled))
                is RoomDetailViewEvents.OpenIntegrationManager   ->
                    navigator.openIntegrationManager(requireContext(), roomDetailArgs.roomId, null, null)
                is RoomDetailViewEvents.OpenStickerPicker        -> navigator.openRoomWidget(requireContext(), roomDetailArgs.roomId, it.widget)
                is RoomDetailViewEvents.FileReadyForSharing      -> shareExternally(it.file, getString(R.string.message_action_share))
                is RoomDetailViewEvents.ContentReported          -> showSnackbar(getString(R.string.report_content_done))
            }
        }
        // Profile requests posted in the activity open that member's profile within this room.
        activityViewModelProvider.get(RoomDetailSharedActionViewModel::class.java).observe()
                .subscribe {
                    when (it) {
                        is RoomDetailSharedAction.OpenUserProfile -> navigator.openRoomMemberProfile(it.userId, roomDetailArgs.roomId, requireContext())
                    }
                }
                .disposeOnDestroyView()
        // Only on first creation: after a restore the child fragment manager already holds the
        // breadcrumbs fragment, and adding it again would show two.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(R.id.roomDetailBreadcrumbsContainer, BreadcrumbsFragment::class.java, null).commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // While resumed, the notification drawer is told this room is on screen; onPause clears it
        // before the base class pauses.
        notificationDrawerManager.setCurrentRoom(roomDetailArgs.roomId)
    }

    override fun onPause() {
        notificationDrawerManager.setCurrentRoom(null)
        super.onPause()
    }

    override fun onDestroyView() {
        // Drops the pending scroll, the callback, the timeline and the adapter. The controller is
        // a constructor field that outlives this view, so this leaves it with no reference to the
        // destroyed view.
        pendingScrollListener?.let { timelineEventController.removeModelBuildListener(it) }
        pendingScrollListener = null
        timelineEventController.callback = null
        timelineEventController.setTimeline(null)
        view?.findViewById<RecyclerView>(R.id.roomDetailRecyclerView)?.adapter = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(roomDetailViewModel) { state ->
        val view = view ?: return@withState
        val summary = state.asyncRoomSummary()
        // Falls back to the room id while the summary is missing or its name is blank.
        view.findViewById<TextView>(R.id.roomDetailTitleView).text = summary?.displayName?.takeIf { it.isNotBlank() } ?: state.roomId
        view.findViewById<TextView>(R.id.roomDetailTypingView).apply {
            text = state.typingMessage
            // A null typingMessage means nobody is typing, and the line is hidden.
            visibility = if (state.typingMessage == null) View.GONE else View.VISIBLE
        }
        // A missing summary counts as not invited, so until it loads the composer shows and the
        // banner stays hidden.
        val invited = summary?.membership == Membership.INVITE
        val inviter = state.asyncInviter()
        view.findViewById<VectorInviteView>(R.id.roomDetailInviteView).apply {
            // The banner needs both an invite and a loaded inviter. E.g. if the user is invited
            // while the inviter still loads, the banner is hidden, and the line below hides the
            // composer too, leaving neither.
            visibility = if (invited && inviter != null) View.VISIBLE else View.GONE
            inviter?.let { render(it) }
        }
        composerLayout.visibility = if (invited) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.jumpToReadMarkerView).visibility = if (state.showJumpToReadMarker) View.VISIBLE else View.GONE
        // The encryption indicator keeps its last value until a summary is known.
        summary?.let { composerLayout.setRoomEncrypted(it.isEncrypted, it.roomEncryptionTrustLevel) }
        timelineEventController.setHighlightedEventId(state.highlightedEventId)
        renderSendMode(state.sendMode)
    }

    private fun renderSendMode(sendMode: SendMode) {
        // Only REGULAR has no related event; quote, edit and reply each carry the event they
        // relate to.
        val event = when (sendMode) {
            is SendMode.REGULAR -> null
            is SendMode.QUOTE   -> sendMode.timelineEvent
            is SendMode.EDIT    -> sendMode.timelineEvent
            is SendMode.REPLY   -> sendMode.timelineEvent
        }
        // Regular mode: command suggestions come back and the banner collapses.
        if (event == null) {
            autoCompleter.exitSpecialMode()
            composerLayout.collapse()
            return
        }
        autoCompleter.enterSpecialMode()
        composerLayout.composerRelatedMessageTitle.text = event.getDisambiguatedDisplayName()
        // The body comes from the event's raw content; a missing or non-string body renders as
        // empty.
        val body = event.root.content?.get("body") as? String ?: ""
        composerLayout.composerRelatedMessageContent.text = eventHtmlRenderer.render(body)
        // An event without a sender id gets an empty one for the avatar.
        avatarRenderer.render(MatrixItem.UserItem(event.root.senderId ?: "", event.senderName, event.senderAvatar), composerLayout.composerRelatedMessageAvatar)
        composerLayout.expand()
    }

    /** The newest and the oldest events shown tell the view model what the user has read. */
    private fun onTimelineShown(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val first = layoutManager.findFirstVisibleItemPosition()
        // NO_POSITION means nothing is laid out, e.g. an empty list, and then nothing is reported.
        if (first == RecyclerView.NO_POSITION) return
        // This can be empty when the visible items hold no events; the next line then returns.
        val shown = timelineEventController.eventsBetween(first, layoutManager.findLastVisibleItemPosition())
        // The highest displayIndex is sent as the newest and the lowest as the oldest; e.g.
        // indexes 40, 41 and 42 send 42 and 40. minBy below cannot meet an empty list, since the
        // return here rules that out.
        val newest = shown.maxByOrNull { it.displayIndex } ?: return
        roomDetailViewModel.handle(RoomDetailAction.TimelineEventTurnsVisible(newest, shown.minBy { it.displayIndex }))
    }

    /** Scrolls to an event's item, once the timeline has it when it restarts around the event. */
    private fun scrollToEvent(eventId: String) {
        // Any earlier pending scroll is dropped first, so only the latest requested event is
        // waited for.
        pendingScrollListener?.let { timelineEventController.removeModelBuildListener(it) }
        pendingScrollListener = null
        val position = timelineEventController.positionOfEvent(eventId)
        // -1 means the controller has no item for the event yet; any other position is scrolled to
        // at once.
        if (position != -1) {
            view?.findViewById<RecyclerView>(R.id.roomDetailRecyclerView)?.scrollToPosition(position)
            return
        }
        // Otherwise wait: each finished model build checks again, and once the event has appeared
        // the call below scrolls there.
        pendingScrollListener = object : OnModelBuildFinishedListener {
            override fun onModelBuildFinished(result: DiffResult) {
                // Builds that still lack the event leave the listener registered.
                if (timelineEventController.positionOfEvent(eventId) == -1) return
                // scrollToEvent removes this listener
                scrollToEvent(eventId)
            }
        }.also { timelineEventController.addModelBuildListener(it) }
    }

    private fun showSnackbar(message: String) {
        // No snackbar is shown once the view is gone, e.g. when a download callback arrives late.
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show() }
    }

    private fun handleEventAction(action: EventSharedAction) {
        // The current composer text, empty when there is none, goes with any mode the action
        // enters.
        val text = composerLayout.composerEditText.text?.toString().orEmpty()
        // Remove and Delete both redact with no reason. The copied permalink is
        // PermalinkHandler.MATRIX_TO_PREFIX, the room id, a slash and the event id. Spam and
        // inappropriate reports send the item's own title text as the reason, while a custom
        // report asks for one first.
        when (action) {
            is EventSharedAction.Edit        -> roomDetailViewModel.handle(RoomDetailAction.EnterEditMode(action.eventId, text))
            is EventSharedAction.Quote       -> roomDetailViewModel.handle(RoomDetailAction.EnterQuoteMode(action.eventId, text))
            is EventSharedAction.Reply       -> roomDetailViewModel.handle(RoomDetailAction.EnterReplyMode(action.eventId, text))
            is EventSharedAction.Remove      -> roomDetailViewModel.handle(RoomDetailAction.RedactAction(action.eventId, null))
            is EventSharedAction.Delete      -> roomDetailViewModel.handle(RoomDetailAction.RedactAction(action.eventId, null))
            is EventSharedAction.QuickReact  -> onQuickReact(action.eventId, action.clickedOn, action.add)
            is EventSharedAction.ViewSource  -> showSource(action.titleRes, action.content)
            is EventSharedAction.ViewDecryptedSource -> showSource(action.titleRes, action.content)
            is EventSharedAction.AddReaction -> startActivityForResult(EmojiReactionPickerActivity.intent(requireContext(), action.eventId), REQUEST_REACTION)
            is EventSharedAction.ViewReactions -> ViewReactionsBottomSheet.newInstance(action.roomId, action.eventId).show(parentFragmentManager, "REACTIONS")
            is EventSharedAction.ViewEditHistory -> ViewEditHistoryBottomSheet.newInstance(action.roomId, action.eventId).show(parentFragmentManager, "EDITS")
            is EventSharedAction.Copy        -> copyToClipboard(action.content)
            is EventSharedAction.CopyPermalink -> copyToClipboard(PermalinkHandler.MATRIX_TO_PREFIX + roomDetailArgs.roomId + "/" + action.eventId)
            is EventSharedAction.Share       -> roomDetailViewModel.handle(RoomDetailAction.ShareFile(action.eventId))
            // the sheet opens the kinds of report itself
            is EventSharedAction.ReportContent -> Unit
            is EventSharedAction.ReportContentSpam -> report(action.eventId, getString(action.titleRes))
            is EventSharedAction.ReportContentInappropriate -> report(action.eventId, getString(action.titleRes))
            is EventSharedAction.ReportContentCustom -> promptReportReason(action.eventId)
        }
    }

    /** An event's source, as the homeserver holds it or as the session decrypted it. */
    private fun showSource(titleRes: Int, content: String) {
        AlertDialog.Builder(requireContext()).setTitle(titleRes).setMessage(content).setPositiveButton(android.R.string.ok, null).show()
    }

    private fun copyToClipboard(text: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is empty; only the text is used.
        clipboard.setPrimaryClip(ClipData.newPlainText("", text))
        showSnackbar(getString(R.string.copied_to_clipboard))
    }

    private fun report(eventId: String, reason: String) = roomDetailViewModel.handle(RoomDetailAction.ReportContent(eventId, reason))

    private fun promptReportReason(eventId: String) {
        // The typed reason is sent as it is, even when empty; cancel sends nothing.
        val reasonView = EditText(requireContext()).apply { setHint(R.string.report_content_reason_hint) }
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.message_action_report_content_custom)
                .setView(reasonView)
                .setPositiveButton(R.string.report_content_send) { _, _ -> report(eventId, reasonView.text.toString()) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }

    private fun onQuickReact(eventId: String, reaction: String, add: Boolean) {
        // add true sends the reaction and false undoes it; quick reacts and reaction pills both
        // come here.
        roomDetailViewModel.handle(if (add) RoomDetailAction.SendReaction(eventId, reaction) else RoomDetailAction.UndoReaction(eventId, reaction))
    }

    // TimelineEventController.Callback

    override fun onLoadMore(direction: Timeline.Direction) {
        roomDetailViewModel.handle(RoomDetailAction.LoadMoreTimelineEvents(direction))
    }

    override fun onEventCellClicked(informationData: MessageInformationData, messageContent: Any?, view: View) {
        // Images and videos open in their viewers, and file and audio messages are downloaded and
        // opened. Other text whose trimmed body starts with PermalinkHandler.MATRIX_TO_PREFIX
        // opens through the permalink handler. Any other content does nothing.
        when (messageContent) {
            is ImageContentRenderer.Data -> startActivity(ImageMediaViewerActivity.newIntent(requireContext(), messageContent.filename, messageContent))
            is VideoContentRenderer.Data -> startActivity(VideoMediaViewerActivity.newIntent(requireContext(), messageContent.filename, messageContent))
            is MessageTextContent        -> when {
                // A file or audio message takes this branch even when its body starts with the
                // prefix, since the first matching branch wins.
                messageContent.msgType == MessageType.MSGTYPE_FILE || messageContent.msgType == MessageType.MSGTYPE_AUDIO ->
                    openFile(informationData.eventId)
                // a message that is just a permalink opens what it points to
                messageContent.body.trim().startsWith(PermalinkHandler.MATRIX_TO_PREFIX) ->
                    permalinkHandler.launch(requireContext(), messageContent.body.trim())
            }
        }
    }

    /** A file message's file, downloaded as the room's uploads open it, handed to the apps that view it. */
    private fun openFile(eventId: String) {
        // Nothing happens when the session doesn't know the room or the event.
        val event = session.getRoom(roomDetailArgs.roomId)?.getTimeLineEvent(eventId)?.root ?: return
        session.downloadFileOf(event, FileService.DownloadMode.FOR_EXTERNAL_SHARE, object : MatrixCallback<File> {
            override fun onSuccess(data: File) {
                // The download may finish after the fragment is detached; context is then null and
                // the file is not opened.
                if (context != null) openExternally(data)
            }

            override fun onFailure(failure: Throwable) = showErrorInSnackbar(failure)
        })
    }

    override fun onEventLongClicked(informationData: MessageInformationData, messageContent: Any?, view: View): Boolean {
        MessageActionsBottomSheet.newInstance(roomDetailArgs.roomId, informationData.eventId).show(parentFragmentManager, "MESSAGE_ACTIONS")
        return true
    }

    override fun onAvatarClicked(informationData: MessageInformationData) {
        navigator.openRoomMemberProfile(informationData.senderId, roomDetailArgs.roomId, requireContext())
    }

    override fun onMemberNameClicked(informationData: MessageInformationData) {
        val editText = composerLayout.composerEditText
        // Inserts the member name, or the sender id when memberName is null, followed by ': ' at
        // the cursor. A selectionStart of -1 is coerced to 0. E.g. with the cursor at 5, the
        // inserted text starts at index 5 and the rest shifts right.
        editText.text?.insert(editText.selectionStart.coerceAtLeast(0), "${informationData.memberName ?: informationData.senderId}: ")
    }

    override fun onClickOnReactionPill(informationData: MessageInformationData, reaction: String, on: Boolean) {
        onQuickReact(informationData.eventId, reaction, on)
    }

    override fun onPollOptionClicked(informationData: MessageInformationData, optionValue: String) {
        roomDetailViewModel.handle(RoomDetailAction.ReplyToPoll(informationData.eventId, optionValue))
    }

    override fun onVerificationRequestResponse(otherUserId: String, transactionId: String, accept: Boolean) {
        roomDetailViewModel.handle(RoomDetailAction.RespondToVerificationRequest(otherUserId, transactionId, accept))
    }

    override fun onReadReceiptsClicked(informationData: MessageInformationData) {
        DisplayReadReceiptsBottomSheet.newInstance(roomDetailArgs.roomId, informationData.eventId).show(parentFragmentManager, "DISPLAY_READ_RECEIPTS")
    }

    // TextComposerView.Callback

    override fun onRichContentSelected(contentUri: Uri) = false

    override fun onCloseRelatedMessage() {
        // The composer's current text goes with the exit request.
        roomDetailViewModel.handle(RoomDetailAction.ExitSpecialMode(composerLayout.composerEditText.text?.toString().orEmpty()))
    }

    override fun onSendMessage(text: String) {
        // Text from the composer is always sent with autoMarkdown on.
        roomDetailViewModel.handle(RoomDetailAction.SendMessage(text, autoMarkdown = true))
    }

    override fun onAddAttachment() {
        // Item 0 opens the system picker for any number of openable files of any type; item 1 asks
        // the view model for a sticker.
        AlertDialog.Builder(requireContext())
                .setItems(arrayOf(getString(R.string.composer_attachment_files), getString(R.string.composer_attachment_sticker))) { _, which ->
                    if (which == 0) {
                        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT)
                                .addCategory(Intent.CATEGORY_OPENABLE)
                                .setType("*/*")
                                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), REQUEST_PICK_FILES)
                    } else {
                        roomDetailViewModel.handle(RoomDetailAction.SelectStickerAttachment)
                    }
                }
                .show()
    }

    /** The files picked go through the preview; what the user leaves there is sent. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored for every request.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_PICK_FILES -> {
                val clipData = data.clipData
                // A multi-select result lists its uris in clipData; otherwise the single uri in
                // data is used. E.g. three files give 3 uris, while no clipData and no data give
                // an empty list, which ends here.
                val uris = if (clipData != null) List(clipData.itemCount) { clipData.getItemAt(it).uri } else listOfNotNull(data.data)
                if (uris.isEmpty()) return
                // Each uri is read into attachment data through the content resolver, all with the
                // intent's one type.
                val attachments = uris.map { SharedData.toAttachmentData(it, data.type, requireContext().contentResolver) }
                // The preview's answer comes back as REQUEST_PREVIEW.
                startActivityForResult(AttachmentsPreviewActivity.newIntent(requireContext(), AttachmentsPreviewArgs(attachments)), REQUEST_PREVIEW)
            }
            // Only a non-empty list left in the preview is sent.
            REQUEST_PREVIEW    -> AttachmentsPreviewActivity.getOutput(data).takeIf { it.isNotEmpty() }?.let {
                roomDetailViewModel.handle(RoomDetailAction.SendMedia(it))
            }
            REQUEST_REACTION   -> {
                val eventId = data.getStringExtra(EmojiReactionPickerActivity.EXTRA_EVENT_ID)
                val reaction = data.getStringExtra(EmojiReactionPickerActivity.EXTRA_REACTION_RESULT)
                // Both extras must be present, or no reaction is sent.
                if (eventId != null && reaction != null) roomDetailViewModel.handle(RoomDetailAction.SendReaction(eventId, reaction))
            }
        }
    }

    // VectorInviteView.Callback

    override fun onAcceptInvite() {
        // The room's message notifications are cleared before the answer is sent, for accept and
        // reject alike.
        notificationDrawerManager.clearMessageEventOfRoom(roomDetailArgs.roomId)
        roomDetailViewModel.handle(RoomDetailAction.AcceptInvite)
    }

    override fun onRejectInvite() {
        notificationDrawerManager.clearMessageEventOfRoom(roomDetailArgs.roomId)
        roomDetailViewModel.handle(RoomDetailAction.RejectInvite)
    }

    companion object {
        /**
         * onActivityResult tells the three results apart by these request codes, so they must stay
         * distinct.
         */
        private const val REQUEST_PICK_FILES = 1
        private const val REQUEST_PREVIEW = 2
        private const val REQUEST_REACTION = 3
    }
}
