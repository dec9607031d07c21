/*
 * Builds the composer by inflating merge_composer_layout into this vertical linear layout, binds
 * its views with ButterKnife, and turns clicks into calls on the callback. Setting the callback
 * also hands it to the edit text, so rich content from the keyboard reaches the same listener. The
 * related-message bar starts hidden, and expand and collapse show or hide it. The send button
 * stays disabled while the text is blank.
 */
package im.vector.riotx.features.home.room.detail.composer

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import im.vector.matrix.android.api.crypto.RoomEncryptionTrustLevel
import im.vector.riotx.R

/**
 * The room's composer: the text field, the user's avatar, the room's encryption shield, an attachment and a send button, and above them
 * the message that is being edited, quoted or replied to (shown by [expand], hidden by [collapse]).
 */
class TextComposerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Extends the edit text's callback, so a single listener handles rich content, closing the
     * related message, sending and attachments.
     */
    interface Callback : ComposerEditText.Callback {
        fun onCloseRelatedMessage()
        fun onSendMessage(text: String)
        fun onAddAttachment()
    }

    @BindView(R.id.composer_related_message_sender)
    lateinit var composerRelatedMessageTitle: TextView
    @BindView(R.id.composer_related_message_preview)
    lateinit var composerRelatedMessageContent: TextView
    @BindView(R.id.composer_related_message_avatar_view)
    lateinit var composerRelatedMessageAvatar: ImageView
    @BindView(R.id.composer_related_message_action_image)
    lateinit var composerRelatedMessageActionIcon: ImageView
    @BindView(R.id.composer_related_message_close)
    lateinit var composerRelatedMessageCloseButton: ImageButton
    @BindView(R.id.composerEditText)
    lateinit var composerEditText: ComposerEditText
    @BindView(R.id.composer_avatar_view)
    lateinit var composerAvatarImageView: ImageView
    @BindView(R.id.composer_shield)
    lateinit var composerShieldImageView: ImageView

    /**
     * Found with findViewById in init rather than bound, which lets these two be vals.
     */
    private val sendButton: View
    private val relatedMessageView: View

    var callback: Callback? = null
        set(value) {
            field = value
            // Because of this forwarding, setting null also clears the edit text's callback.
            composerEditText.callback = value
        }

    init {
        orientation = VERTICAL
        inflate(context, R.layout.merge_composer_layout, this)
        // Binding must follow the inflate, because the bound views come from the merged layout.
        ButterKnife.bind(this)
        sendButton = findViewById(R.id.sendButton)
        relatedMessageView = findViewById(R.id.composer_related_message)
        collapse()
        composerRelatedMessageCloseButton.setOnClickListener { callback?.onCloseRelatedMessage() }
        findViewById<View>(R.id.attachmentButton).setOnClickListener { callback?.onAddAttachment() }
        sendButton.setOnClickListener {
            val text = composerEditText.text?.toString().orEmpty()
            // Blank text is never sent, and the view does not clear the field itself after
            // sending.
            if (text.isNotBlank()) callback?.onSendMessage(text)
        }
        composerEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Enables sending only for non-blank text; "   " keeps the button disabled.
                sendButton.isEnabled = !s.isNullOrBlank()
            }
        })
        // Disabled at the start, because the watcher only runs once the text changes.
        sendButton.isEnabled = false
    }

    /** Shows the message that the composer edits, quotes or replies to. */
    fun expand(transitionComplete: (() -> Unit)? = null) {
        relatedMessageView.visibility = View.VISIBLE
        // There is no animation: the bar shows at once, and transitionComplete runs before this
        // call returns.
        transitionComplete?.invoke()
    }

    fun collapse(transitionComplete: (() -> Unit)? = null) {
        // GONE removes the bar from the layout, so it takes no space; init calls this to start
        // collapsed.
        relatedMessageView.visibility = View.GONE
        transitionComplete?.invoke()
    }

    /** The shield beside the field: none for a clear room, else the trust in the room's members' devices. */
    fun setRoomEncrypted(isEncrypted: Boolean, roomEncryptionTrustLevel: RoomEncryptionTrustLevel?) {
        if (!isEncrypted) {
            composerShieldImageView.visibility = View.GONE
            return
        }
        composerShieldImageView.visibility = View.VISIBLE
        // Any other trust level, and a null level, show the black shield.
        composerShieldImageView.setImageResource(when (roomEncryptionTrustLevel) {
            RoomEncryptionTrustLevel.Trusted -> R.drawable.ic_shield_trusted
            RoomEncryptionTrustLevel.Warning -> R.drawable.ic_shield_warning
            else                             -> R.drawable.ic_shield_black
        })
    }
}
