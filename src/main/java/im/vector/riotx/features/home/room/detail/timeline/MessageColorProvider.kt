package im.vector.riotx.features.home.room.detail.timeline

import androidx.annotation.ColorInt
import im.vector.matrix.android.api.session.room.send.SendState
import im.vector.riotx.R
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.features.settings.VectorPreferences
import javax.inject.Inject

/** The colours of a timeline message: its text by where it stands on its way out, its sender's name by the sender. */
class MessageColorProvider @Inject constructor(
        private val colorProvider: ColorProvider,
        private val vectorPreferences: VectorPreferences) {

    @ColorInt
    fun getMemberNameTextColor(userId: String): Int {
        var hash = 0
        userId.forEach { hash = it.toInt() + (hash shl 5) - hash }
        return colorProvider.getColor(when (Math.abs(hash) % 3) {
            1    -> R.color.riotx_avatar_fill_2
            2    -> R.color.riotx_avatar_fill_3
            else -> R.color.riotx_avatar_fill_1
        })
    }

    @ColorInt
    fun getMessageTextColor(sendState: SendState): Int {
        return colorProvider.getColor(when (sendState) {
            SendState.UNSENT,
            SendState.ENCRYPTING,
            SendState.SENDING     -> R.color.riotx_text_secondary
            // a developer sees the events that the homeserver took but the sync hasn't brought back yet
            SendState.SENT        -> if (vectorPreferences.developerMode()) R.color.riotx_accent else R.color.riotx_text_primary
            SendState.UNDELIVERED -> R.color.riotx_notice
            else                  -> R.color.riotx_text_primary
        })
    }
}
