/*
 * The preference shows a round avatar widget whose layout is set at construction. The image view
 * is looked up on each bind, and refreshAvatar draws the active session user's avatar into it;
 * callers can call it again after a profile change.
 */
package im.vector.riotx.core.preference

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import im.vector.matrix.android.api.util.MatrixItem
import im.vector.riotx.R
import im.vector.riotx.VectorApplication

/**
 * A preference that shows the signed-in user's avatar beside its title.
 */
class UserAvatarPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Preference(context, attrs) {

    /**
     * This is null until the first bind, and refreshAvatar does nothing until then.
     */
    private var avatarView: ImageView? = null

    init {
        widgetLayoutResource = R.layout.vector_settings_round_avatar
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        avatarView = holder.findViewById(R.id.settings_avatar) as? ImageView
        refreshAvatar()
    }

    fun refreshAvatar() {
        val imageView = avatarView ?: return
        val vectorComponent = (context.applicationContext as VectorApplication).vectorComponent
        // With no active session the view keeps whatever it showed.
        val session = vectorComponent.activeSessionHolder().getSafeActiveSession() ?: return
        // The user may be unknown locally; then only the user id reaches the renderer.
        val user = session.getUser(session.myUserId)
        vectorComponent.avatarRenderer().render(MatrixItem.UserItem(session.myUserId, user?.displayName, user?.avatarUrl), imageView)
    }
}
