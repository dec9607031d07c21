package im.vector.riotx.features.rageshake

import android.content.Context
import android.os.Build
import android.util.Log
import im.vector.riotx.core.resources.VersionCodeProvider
import im.vector.riotx.features.version.VersionProvider
import java.io.PrintWriter
import java.io.StringWriter
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VectorUncaughtExceptionHandler @Inject constructor(private val bugReporter: BugReporter,
                                                         private val versionProvider: VersionProvider,
                                                         private val versionCodeProvider: VersionCodeProvider) : Thread.UncaughtExceptionHandler {

    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    private lateinit var context: Context

    /**
     * Activate this handler: from now on an uncaught exception is saved for the next bug report, then handed on.
     */
    fun activate(context: Context) {
        this.context = context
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
        throwable.printStackTrace(PrintWriter(sw, true))
        b.append(sw.buffer.toString())
        val bugDescription = b.toString()
        Log.e("VectorUncaughtException", bugDescription)

        bugReporter.saveCrashReport(context, bugDescription)

        // Show the classical system popup
        previousHandler?.uncaughtException(thread, throwable)
    }
}
