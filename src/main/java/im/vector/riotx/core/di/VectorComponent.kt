/*
 * Declares the app-wide Dagger graph: a Context goes into the factory, VectorModule derives
 * framework objects and the Matrix bindings from it, and the accessor methods let code that Dagger
 * does not construct pull objects out of the graph. Objects reach callers either through these
 * accessors or by member injection into the two inject targets. Bindings scoped with @Singleton
 * get one instance per component, so every caller of one component shares them.
 */
package im.vector.riotx.core.di

import android.content.Context
import android.content.res.Resources
import dagger.BindsInstance
import dagger.Component
import im.vector.matrix.android.api.Matrix
import im.vector.matrix.android.api.auth.AuthenticationService
import im.vector.matrix.android.api.session.Session
import im.vector.riotx.ActiveSessionDataSource
import im.vector.riotx.EmojiCompatFontProvider
import im.vector.riotx.EmojiCompatWrapper
import im.vector.riotx.VectorApplication
import im.vector.riotx.core.error.ErrorFormatter
import im.vector.riotx.core.pushers.PushersManager
import im.vector.riotx.core.utils.AssetReader
import im.vector.riotx.core.utils.DimensionConverter
import im.vector.riotx.features.configuration.VectorConfiguration
import im.vector.riotx.features.crypto.keysrequest.KeyRequestHandler
import im.vector.riotx.features.crypto.verification.IncomingVerificationRequestHandler
import im.vector.riotx.features.grouplist.SelectedGroupDataSource
import im.vector.riotx.features.home.AvatarRenderer
import im.vector.riotx.features.home.HomeRoomListDataSource
import im.vector.riotx.features.html.EventHtmlRenderer
import im.vector.riotx.features.html.VectorHtmlCompressor
import im.vector.riotx.features.login.ReAuthHelper
import im.vector.riotx.features.navigation.Navigator
import im.vector.riotx.features.notifications.NotifiableEventResolver
import im.vector.riotx.features.notifications.NotificationBroadcastReceiver
import im.vector.riotx.features.notifications.NotificationDrawerManager
import im.vector.riotx.features.notifications.NotificationUtils
import im.vector.riotx.features.notifications.PushRuleTriggerListener
import im.vector.riotx.features.popup.PopupAlertManager
import im.vector.riotx.features.rageshake.BugReporter
import im.vector.riotx.features.rageshake.VectorFileLogger
import im.vector.riotx.features.rageshake.VectorUncaughtExceptionHandler
import im.vector.riotx.features.reactions.data.EmojiDataSource
import im.vector.riotx.features.session.SessionListener
import im.vector.riotx.features.settings.VectorPreferences
import im.vector.riotx.features.ui.UiStateRepository
import javax.inject.Singleton

/**
 * The app's graph: one per application, built by [VectorApplication] at its start.
 */
@Component(modules = [VectorModule::class])
@Singleton
interface VectorComponent {

    /**
     * Fills the receiver's injectable members; Android creates broadcast receivers itself, so the
     * graph cannot pass dependencies through a constructor and must push them in here.
     */
    fun inject(notificationBroadcastReceiver: NotificationBroadcastReceiver)

    /**
     * Member injection for the application object, which Android also instantiates itself.
     */
    fun inject(vectorApplication: VectorApplication)

    /**
     * Comes from VectorModule.providesMatrix, which calls Matrix.getInstance with the bound
     * Context.
     */
    fun matrix(): Matrix

    fun sessionListener(): SessionListener

    /**
     * VectorModule's provider for Session has no scope, so each call asks ActiveSessionHolder
     * again and returns whatever it holds at that moment rather than a value kept from an earlier
     * call.
     */
    fun currentSession(): Session

    fun notificationUtils(): NotificationUtils

    fun notificationDrawerManager(): NotificationDrawerManager

    fun appContext(): Context

    /**
     * Read from the bound Context by VectorModule.providesResources.
     */
    fun resources(): Resources

    fun assetReader(): AssetReader

    fun dimensionConverter(): DimensionConverter

    fun vectorConfiguration(): VectorConfiguration

    fun avatarRenderer(): AvatarRenderer

    fun activeSessionHolder(): ActiveSessionHolder

    fun emojiCompatFontProvider(): EmojiCompatFontProvider

    fun emojiCompatWrapper(): EmojiCompatWrapper

    fun eventHtmlRenderer(): EventHtmlRenderer

    fun vectorHtmlCompressor(): VectorHtmlCompressor

    fun navigator(): Navigator

    fun errorFormatter(): ErrorFormatter

    /**
     * Dagger matches provision methods by return type only, so accessor names that differ from
     * their types, as here, can be renamed without changing which binding they return.
     */
    fun homeRoomListObservableStore(): HomeRoomListDataSource

    fun selectedGroupStore(): SelectedGroupDataSource

    fun activeSessionObservableStore(): ActiveSessionDataSource

    fun incomingVerificationRequestHandler(): IncomingVerificationRequestHandler

    fun incomingKeyRequestHandler(): KeyRequestHandler

    /**
     * Obtained from the Matrix instance by VectorModule.providesAuthenticationService.
     */
    fun authenticationService(): AuthenticationService

    fun bugReporter(): BugReporter

    fun vectorUncaughtExceptionHandler(): VectorUncaughtExceptionHandler

    fun pushRuleTriggerListener(): PushRuleTriggerListener

    fun pusherManager(): PushersManager

    fun notifiableEventResolver(): NotifiableEventResolver

    fun vectorPreferences(): VectorPreferences

    fun vectorFileLogger(): VectorFileLogger

    fun uiStateRepository(): UiStateRepository

    fun emojiDataSource(): EmojiDataSource

    fun alertManager(): PopupAlertManager

    fun reAuthHelper(): ReAuthHelper

    /**
     * Dagger generates the implementation; create is the only way to build a component, and the
     * Context it takes feeds every Context-taking provider in VectorModule.
     */
    @Component.Factory
    interface Factory {
        fun create(@BindsInstance context: Context): VectorComponent
    }
}
