/*
 * Inflates its own layout in the constructor, wires the two buttons to an optional callback, and
 * fills the texts and avatar from a user on each render call. It tries injection by walking the
 * context chain up to the hosting activity. render checks whether the avatar renderer was set, so
 * without it the view still works, just with no avatar.
 */
package im.vector.riotx.features.invite

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import im.vector.matrix.android.api.session.user.model.User
import im.vector.matrix.android.api.util.toMatrixItem
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseActivity
import im.vector.riotx.features.home.AvatarRenderer
import javax.inject.Inject

/** The banner of a room that the user is invited to: who invited them, and the buttons to accept or reject. */
class VectorInviteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : LinearLayout(context, attrs, defStyle) {

    interface Callback {
        fun onAcceptInvite()
        fun onRejectInvite()
    }

    @Inject lateinit var avatarRenderer: AvatarRenderer

    var callback: Callback? = null

    private val avatarView: ImageView
    private val nameView: TextView
    private val identifierView: TextView
    private val labelView: TextView

    init {
        // This unwraps ContextWrapper layers until a VectorBaseActivity turns up. If none does,
        // the sequence ends at the first context that is not a wrapper, and the field stays unset.
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }
                .filterIsInstance<VectorBaseActivity>()
                .firstOrNull()
                ?.injector()
                ?.inject(this)
        inflate(context, R.layout.vector_invite_view, this)
        orientation = VERTICAL
        avatarView = findViewById(R.id.inviteAvatarView)
        nameView = findViewById(R.id.inviteNameView)
        identifierView = findViewById(R.id.inviteIdentifierView)
        labelView = findViewById(R.id.inviteLabelView)
        // A click with no callback set does nothing.
        findViewById<Button>(R.id.inviteAcceptView).setOnClickListener { callback?.onAcceptInvite() }
        findViewById<Button>(R.id.inviteRejectView).setOnClickListener { callback?.onRejectInvite() }
    }

    /** Shows [sender] as the one who invited the user. */
    fun render(sender: User) {
        if (::avatarRenderer.isInitialized) avatarRenderer.render(sender.toMatrixItem(), avatarView)
        // A blank or missing display name falls back to the user id, so both lines can show the
        // same id.
        nameView.text = sender.displayName?.takeIf { it.isNotBlank() } ?: sender.userId
        identifierView.text = sender.userId
        labelView.text = context.getString(R.string.invited_you_to_this_room)
    }
}
