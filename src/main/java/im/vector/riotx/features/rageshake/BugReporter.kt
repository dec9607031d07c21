package im.vector.riotx.features.rageshake

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Handler
import android.os.Looper
import im.vector.riotx.R
import im.vector.riotx.core.di.ActiveSessionHolder
import im.vector.riotx.features.settings.VectorPreferences
import im.vector.riotx.features.settings.locale.SystemLocaleProvider
import im.vector.riotx.features.version.VersionProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Gathers what a bug report says: the crash left by the last run, the log files, the versions, the device and the user,
 * and sends it to the bug report server that the app's settings name (R.string.bug_report_url).
 */
@Singleton
class BugReporter @Inject constructor(private val activeSessionHolder: ActiveSessionHolder,
                                      private val versionProvider: VersionProvider,
                                      private val vectorPreferences: VectorPreferences,
                                      private val vectorFileLogger: VectorFileLogger,
                                      private val systemLocaleProvider: SystemLocaleProvider) {

    companion object {
        private const val CRASH_FILENAME = "crash.log"
        private const val SCREENSHOT_FILENAME = "screenshot.png"
    }

    /** Told, on the main thread, how the sending of a report ended. */
    interface IMXBugReportListener {
        fun onUploadFailed(reason: String?)
        fun onUploadSucceed()
    }

    /** The screen that the user shook the device on, for the report to join. */
    var screenshot: Bitmap? = null
        private set

    /** Opens the report screen over [activity], with a picture of what it shows. */
    fun openBugReportScreen(activity: Activity) {
        screenshot = takeScreenshot(activity)
        activity.startActivity(Intent(activity, BugReportActivity::class.java))
    }

    private fun takeScreenshot(activity: Activity): Bitmap? {
        val view = activity.window?.decorView?.rootView ?: return null
        if (view.width == 0 || view.height == 0) return null
        return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    /**
     * Sends the report in the background: its fields, the log files when [withDevicesLogs], the last crash when
     * [withCrashLogs], the screenshot when [withScreenshot].
     */
    fun sendBugReport(context: Context,
                      bugDescription: String,
                      withDevicesLogs: Boolean,
                      withCrashLogs: Boolean,
                      withScreenshot: Boolean,
                      listener: IMXBugReportListener,
                      url: String = context.getString(R.string.bug_report_url)) {
        val (fields, logFiles) = buildBugReport(context, bugDescription, withCrashLogs)
        val files = logFiles.filter { withDevicesLogs || it.name == CRASH_FILENAME }.toMutableList()
        val shot = screenshot.takeIf { withScreenshot }
        val mainHandler = Handler(Looper.getMainLooper())
        Thread {
            val result = runCatching {
                val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                fields.forEach { (name, value) -> body.addFormDataPart(name, value) }
                files.forEach { body.addFormDataPart("log", it.name, it.asRequestBody("text/plain".toMediaType())) }
                shot?.let {
                    val png = ByteArrayOutputStream().also { out -> it.compress(Bitmap.CompressFormat.PNG, 100, out) }.toByteArray()
                    body.addFormDataPart("file", SCREENSHOT_FILENAME, png.toRequestBody("image/png".toMediaType()))
                }
                OkHttpClient().newCall(Request.Builder().url(url).post(body.build()).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code}: ${response.body?.string()}")
                }
            }
            mainHandler.post {
                result.fold(
                        onSuccess = {
                            if (withCrashLogs) deleteCrashFile(context)
                            screenshot = null
                            listener.onUploadSucceed()
                        },
                        onFailure = { listener.onUploadFailed(it.message) }
                )
            }
        }.start()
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
