/*
 * Listens to the accelerometer between start and stop, and turns three strong moves, each within
 * half a second of the one before, into a dialog that offers the report screen, the settings, or
 * turning the feature off. onSensorChanged weighs each reading against the user's sensitivity and
 * counts moves in a row, and hearShake shows the dialog. The owning activity must call start and
 * stop itself, and start does nothing when the setting is off or there is no accelerometer.
 */
package im.vector.riotx.features.rageshake

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import im.vector.riotx.R
import im.vector.riotx.features.navigation.Navigator
import im.vector.riotx.features.settings.VectorPreferences
import javax.inject.Inject
import kotlin.math.sqrt

/**
 * Shake to report: while its activity shows, a shake of the device (stronger than the threshold that the settings
 * give) offers to open the bug report screen, or the settings to stop it.
 */
class RageShake @Inject constructor(private val activity: AppCompatActivity,
                                    private val bugReporter: BugReporter,
                                    private val navigator: Navigator,
                                    private val vectorPreferences: VectorPreferences) : SensorEventListener {

    private val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as? SensorManager

    private var dialogDisplayed = false

    /** The strong moves in a row, and when the last one came. */
    private var shakes = 0
    private var lastShakeTime = 0L

    fun start() {
        if (!vectorPreferences.useRageshake()) return
        val accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME)
    }

    fun stop() {
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values
        // This is the length of the acceleration vector less Earth's gravity, so a device at rest
        // reads near 0. For example, values (0, 0, 19.6) give about 9.8.
        val acceleration = sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH
        if (acceleration < vectorPreferences.getRageshakeSensitivity()) return
        val now = System.currentTimeMillis()
        // A move that comes more than SHAKE_WINDOW_MS after the last one starts the count again at
        // 1. For example, moves at 0, 300 and 700 ms count 1, 2 and 3, and the third one reports.
        shakes = if (now - lastShakeTime < SHAKE_WINDOW_MS) shakes + 1 else 1
        lastShakeTime = now
        if (shakes >= SHAKES_TO_REPORT) {
            // The count is reset before the dialog shows, so shaking while the dialog is up starts
            // a new count.
            shakes = 0
            hearShake()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    private fun hearShake() {
        // dialogDisplayed is cleared only by the dismiss listener, so a second dialog can't stack
        // on the first.
        if (dialogDisplayed || activity.isFinishing) return
        dialogDisplayed = true
        AlertDialog.Builder(activity)
                .setMessage(R.string.send_bug_report_alert_message)
                .setPositiveButton(android.R.string.ok) { _, _ -> bugReporter.openBugReportScreen(activity) }
                .setNeutralButton(R.string.settings) { _, _ -> navigator.openSettings(activity) }
                .setNegativeButton(R.string.do_not_ask_again) { _, _ ->
                    vectorPreferences.setUseRageshake(false)
                    // The listener is unregistered at once, because start reads the setting only
                    // when it is called.
                    stop()
                }
                .setOnDismissListener { dialogDisplayed = false }
                .show()
    }

    companion object {
        /** Strong moves within [SHAKE_WINDOW_MS] of each other that make a shake. */
        private const val SHAKES_TO_REPORT = 3
        private const val SHAKE_WINDOW_MS = 500L
    }
}
