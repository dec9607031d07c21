/*
 * Installed as the default handler for uncaught exceptions, it writes out the build, version,
 * device, thread and stack trace, and logs that text. It has BugReporter save the text as the
 * crash file and sets a preference flag that didAppCrash reads on the next run. activate must come
 * first: it stores the context that uncaughtException needs and keeps the former default handler,
 * which is then handed the same exception.
 */
package im.vector.riotx.features.rageshake

import android.content.Context
import android.os.Build
import androidx.preference.PreferenceManager
import im.vector.riotx.core.resources.VersionCodeProvider
import im.vector.riotx.features.version.VersionProvider
import timber.log.Timber
import java.io.PrintWriter
import java.io.StringWriter
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VectorUncaughtExceptionHandler @Inject constructor(private val bugReporter: BugReporter,
                                                         private val versionProvider: VersionProvider,
                                                         private val versionCodeProvider: VersionCodeProvider) : Thread.UncaughtExceptionHandler {

    /**
     * This is null when no default handler was set before activate, and then nothing is chained.
     */
    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * It is set in activate before this handler is installed, so it is ready by the time
     * uncaughtException runs through that install.
     */
    private lateinit var context: Context

    /**
     * Activate this handler: from now on an uncaught exception is saved for the next bug report, then handed on.
     */
    fun activate(context: Context) {
        this.context = context
        // The former handler is kept so that the system's own handling still follows the recording
        // done here.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        val b = StringBuilder()
        val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
        b.append(appName + " Build : " + versionCodeProvider.getVersionCode() + "\n")
        b.append("$appName Version : ${versionProvider.getApplicationVersion()}\n")
        b.append("SDK Version : ${versionProvider.getSdkVersion()}\n")
        b.append("Phone : " + Build.MODEL.trim() + " (" + Build.VERSION.INCREMENTAL + " " + Build.VERSION.RELEASE + " " + Build.VERSION.CODENAME + ")\n")
        b.append("Thread: ")
        b.append(thread.name)
        b.append(", Exception: ")
        val sw = StringWriter()
        // The trace is printed into a StringWriter, so the whole stack trace, causes included,
        // becomes text.
        throwable.printStackTrace(PrintWriter(sw, true))
        b.append(sw.buffer.toString())
        val bugDescription = b.toString()
        Timber.tag("VectorUncaughtException").e(bugDescription)

        // The crash file saved here is the one getCrashDescription reads on the next run. The flag
        // below uses commit rather than apply, because apply writes in the background.
        bugReporter.saveCrashReport(context, bugDescription)
        // written now: the process ends next
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREFS_CRASH_KEY, true).commit()

        // Show the classical system popup
        previousHandler?.uncaughtException(thread, throwable)
    }

    /** Whether the last run crashed and the user wasn't asked yet whether to report it. */
    fun didAppCrash(context: Context) = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREFS_CRASH_KEY, false)

    /**
     * This only clears the flag. The crash file stays until BugReporter.deleteCrashFile removes
     * it.
     */
    fun clearAppCrashStatus(context: Context) = PreferenceManager.getDefaultSharedPreferences(context).edit().remove(PREFS_CRASH_KEY).apply()

    companion object {
        private const val PREFS_CRASH_KEY = "PREFS_CRASH_KEY"
    }
}
