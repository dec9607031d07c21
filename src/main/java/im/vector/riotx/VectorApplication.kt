/*
 * Starts the app in onCreate in a fixed order. The component is built first and injects this
 * object's fields, which every later step reads. Logging, crash handling and Rx setup come next,
 * then the emoji font request, the configuration and the notification channels, then restoring the
 * last session. Two observers on the process lifecycle follow: one starts and stops the active
 * session's sync, and the other is AppStateHandler.
 */
package im.vector.riotx

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.HandlerThread
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import im.vector.matrix.android.api.MatrixConfiguration
import im.vector.matrix.android.api.auth.AuthenticationService
import im.vector.riotx.core.di.ActiveSessionHolder
import im.vector.riotx.core.di.DaggerVectorComponent
import im.vector.riotx.core.di.VectorComponent
import im.vector.riotx.core.extensions.configureAndStart
import im.vector.riotx.core.rx.RxConfig
import im.vector.riotx.features.configuration.VectorConfiguration
import im.vector.riotx.features.notifications.NotificationDrawerManager
import im.vector.riotx.features.notifications.NotificationUtils
import im.vector.riotx.features.notifications.PushRuleTriggerListener
import im.vector.riotx.features.popup.PopupAlertManager
import im.vector.riotx.features.rageshake.VectorUncaughtExceptionHandler
import im.vector.riotx.features.session.SessionListener
import im.vector.riotx.features.settings.VectorPreferences
import im.vector.riotx.features.version.VersionProvider
import timber.log.Timber
import javax.inject.Inject

/**
 * The app's start: builds the app's graph (which creates the library's Matrix), sets up crash reports,
 * emoji, language, notifications, and restores the session that signed in last.
 */
class VectorApplication : Application(), MatrixConfiguration.Provider {

    lateinit var appContext: Context
    @Inject lateinit var authenticationService: AuthenticationService
    @Inject lateinit var vectorConfiguration: VectorConfiguration
    @Inject lateinit var emojiCompatFontProvider: EmojiCompatFontProvider
    @Inject lateinit var emojiCompatWrapper: EmojiCompatWrapper
    @Inject lateinit var vectorUncaughtExceptionHandler: VectorUncaughtExceptionHandler
    @Inject lateinit var activeSessionHolder: ActiveSessionHolder
    @Inject lateinit var sessionListener: SessionListener
    @Inject lateinit var notificationDrawerManager: NotificationDrawerManager
    @Inject lateinit var pushRuleTriggerListener: PushRuleTriggerListener
    @Inject lateinit var vectorPreferences: VectorPreferences
    @Inject lateinit var versionProvider: VersionProvider
    @Inject lateinit var notificationUtils: NotificationUtils
    @Inject lateinit var appStateHandler: AppStateHandler
    @Inject lateinit var rxConfig: RxConfig
    @Inject lateinit var popupAlertManager: PopupAlertManager

    lateinit var vectorComponent: VectorComponent

    private var fontThreadHandler: Handler? = null

    override fun onCreate() {
        super.onCreate()
        // appContext is set here rather than injected, so it can only be read once onCreate has
        // begun.
        appContext = this
        vectorComponent = DaggerVectorComponent.factory().create(this)
        // Must come before any use of the lateinit @Inject fields, which throw until they are set.
        vectorComponent.inject(this)
        // the app's log lines go to the files that a bug report joins
        Timber.plant(vectorComponent.vectorFileLogger())
        vectorUncaughtExceptionHandler.activate(this)
        rxConfig.setupRxPlugin()

        val fontRequest = FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                "Noto Color Emoji Compat",
                R.array.com_google_android_gms_fonts_certs
        )
        emojiCompatWrapper.init(fontRequest)
        // The request is worked on the "fonts" handler thread. Its outcome reaches
        // emojiCompatFontProvider, whose failure path leaves the system font in place.
        FontsContractCompat.requestFont(this, fontRequest, emojiCompatFontProvider, getFontThreadHandler())
        vectorConfiguration.applyToApplicationContext()

        notificationUtils.createNotificationChannels()

        val lastAuthenticatedSession = authenticationService.getLastAuthenticatedSession()
        // A session is restored only when one was signed in and the holder has none yet, so a
        // session already held is never replaced.
        if (lastAuthenticatedSession != null && !activeSessionHolder.hasActiveSession()) {
            activeSessionHolder.setActiveSession(lastAuthenticatedSession)
            lastAuthenticatedSession.configureAndStart(pushRuleTriggerListener, sessionListener)
        }
        // Logs the last signed-in user's id, or "none" when there is no such session.
        Timber.tag(LOG_TAG).i("Started ${versionProvider.getApplicationVersion()}, session: ${lastAuthenticatedSession?.myUserId ?: "none"}")

        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun entersForeground() {
                // On resume, sync starts for the active session; with no session, nothing happens.
                activeSessionHolder.getSafeActiveSession()?.startSync(true)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun entersBackground() {
                // On pause, sync stops for the active session if there is one, and the
                // notification drawer is refreshed even when there is none.
                activeSessionHolder.getSafeActiveSession()?.stopSync()
                notificationDrawerManager.refreshNotificationDrawer()
            }
        })
        // AppStateHandler reacts to ON_START and ON_STOP of this same process lifecycle, so its
        // room list updates only while started.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appStateHandler)
    }

    override fun providesMatrixConfiguration() = MatrixConfiguration(BuildConfig.FLAVOR_DESCRIPTION)

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // applyToApplicationContext runs again on each configuration change, just as it does in
        // onCreate.
        vectorConfiguration.applyToApplicationContext()
    }

    private fun getFontThreadHandler(): Handler {
        // Creates the handler and its thread at most once; later calls reuse the stored handler.
        return fontThreadHandler ?: createFontThreadHandler().also {
            fontThreadHandler = it
        }
    }

    private fun createFontThreadHandler(): Handler {
        val handlerThread = HandlerThread("fonts")
        // The thread must be started before its looper is read, or getLooper returns null.
        handlerThread.start()
        return Handler(handlerThread.looper)
    }

    companion object {
        private const val LOG_TAG = "VectorApplication"
    }
}
