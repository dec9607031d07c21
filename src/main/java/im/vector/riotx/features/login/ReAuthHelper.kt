package im.vector.riotx.features.login

import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import javax.inject.Singleton

const val DEFAULT_RESET_TIMEOUT = 60_000L

/**
 * Keeps the password that the user just signed in with, for a short time only,
 * so that a step that needs it again (such as setting up cross-signing) doesn't ask twice.
 */
@Singleton
class ReAuthHelper @Inject constructor() {

    private var timeoutTimer: Timer? = null

    private var rememberedInfo: String? = null

    fun rememberAuth(password: String?) {
        timeoutTimer?.cancel()
        timeoutTimer = null
        rememberedInfo = password
        if (password != null) {
            timeoutTimer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        rememberedInfo = null
                    }
                }, DEFAULT_RESET_TIMEOUT)
            }
        }
    }

    fun rememberedAuth() = rememberedInfo
}
