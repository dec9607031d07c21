package im.vector.riotx

import android.app.Activity

/** The start's visit of the settings with their screens, the verification and the key backup screens, from [home]. */
internal fun AppStart.visitSettings(home: Activity) {
    show("Settings: not visited yet")
}
