package im.vector.riotx.features.rageshake

import android.content.Context
import android.os.Build
import im.vector.riotx.core.di.ActiveSessionHolder
import im.vector.riotx.features.settings.VectorPreferences
import im.vector.riotx.features.settings.locale.SystemLocaleProvider
import im.vector.riotx.features.version.VersionProvider
import java.io.File
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Gathers what a bug report says: the crash left by the last run, the log files, the versions, the device and the user.
 * Sending it needs a bug report server, which the app's report screen gives (a later issue).
 */
@Singleton
class BugReporter @Inject constructor(private val activeSessionHolder: ActiveSessionHolder,
                                      private val versionProvider: VersionProvider,
                                      private val vectorPreferences: VectorPreferences,
                                      private val vectorFileLogger: VectorFileLogger,
                                      private val systemLocaleProvider: SystemLocaleProvider) {

    companion object {
        private const val CRASH_FILENAME = "crash.log"
    }

    /**
     * Keeps the description of a crash, for the report that the next run offers to send.
     */
    fun saveCrashReport(context: Context, crashDescription: String) {
        File(context.cacheDir, CRASH_FILENAME).writeText(crashDescription)
    }

    /**
     * The crash that the last run left, if any.
     */
    fun getCrashDescription(context: Context): String? {
        return File(context.cacheDir, CRASH_FILENAME).takeIf { it.exists() }?.readText()
    }

    fun deleteCrashFile(context: Context) {
        File(context.cacheDir, CRASH_FILENAME).delete()
    }

    /**
     * The fields of a bug report, with the files to join to it.
     */
    fun buildBugReport(context: Context, bugDescription: String, withCrashLogs: Boolean): Pair<Map<String, String>, List<File>> {
        val session = activeSessionHolder.getSafeActiveSession()
        val fields = linkedMapOf(
                "text" to bugDescription,
                "app" to context.packageName,
                "user_agent" to "Android",
                "user_id" to (session?.myUserId ?: "undefined"),
                "device_id" to (session?.sessionParams?.credentials?.deviceId ?: "undefined"),
                "version" to versionProvider.getApplicationVersion(),
                "matrix_sdk_version" to versionProvider.getSdkVersion(),
                "device" to Build.MODEL.trim(),
                "os" to Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")",
                "locale" to Locale.getDefault().toString(),
                "app_language" to (vectorPreferences.getAppLanguage() ?: Locale.getDefault().toLanguageTag()),
                "default_app_language" to systemLocaleProvider.getSystemLocale().toString()
        )
        val files = vectorFileLogger.getLogFiles().toMutableList()
        if (withCrashLogs) {
            File(context.cacheDir, CRASH_FILENAME).takeIf { it.exists() }?.let { files.add(it) }
        }
        return fields to files
    }
}
