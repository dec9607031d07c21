/*
 * Fills the fifteen @Inject fields of VectorApplication. The constructor or create stores one
 * Provider per field. injectMembers then calls each provider's get() and hands the value to the
 * matching static inject method, which assigns the field. Values are fetched only when
 * injectMembers runs, so building the injector pulls nothing from the graph. Until then, reading
 * any of those lateinit fields from Kotlin throws UninitializedPropertyAccessException. appContext
 * and vectorComponent are not covered here; the application sets them itself.
 */
package im.vector.riotx;

import dagger.MembersInjector;

import im.vector.matrix.android.api.auth.AuthenticationService;
import im.vector.riotx.core.di.ActiveSessionHolder;
import im.vector.riotx.core.rx.RxConfig;
import im.vector.riotx.features.configuration.VectorConfiguration;
import im.vector.riotx.features.notifications.NotificationDrawerManager;
import im.vector.riotx.features.notifications.NotificationUtils;
import im.vector.riotx.features.notifications.PushRuleTriggerListener;
import im.vector.riotx.features.popup.PopupAlertManager;
import im.vector.riotx.features.rageshake.VectorUncaughtExceptionHandler;
import im.vector.riotx.features.session.SessionListener;
import im.vector.riotx.features.settings.VectorPreferences;
import im.vector.riotx.features.version.VersionProvider;

import javax.inject.Provider;

/**
 * Sets the application's injected fields directly, after the application already exists.
 * The injected fields must stay visible to this package.
 */
public final class VectorApplication_MembersInjector implements MembersInjector<VectorApplication> {
  /**
   * One Provider per injected field, each typed by its field, so a provider passed to the wrong
   * parameter fails to compile rather than filling the wrong field. The providers are kept, not
   * their values.
   */
  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<VectorConfiguration> vectorConfigurationProvider;

  private final Provider<EmojiCompatFontProvider> emojiCompatFontProviderProvider;

  private final Provider<EmojiCompatWrapper> emojiCompatWrapperProvider;

  private final Provider<VectorUncaughtExceptionHandler> vectorUncaughtExceptionHandlerProvider;

  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  private final Provider<SessionListener> sessionListenerProvider;

  private final Provider<NotificationDrawerManager> notificationDrawerManagerProvider;

  private final Provider<PushRuleTriggerListener> pushRuleTriggerListenerProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  private final Provider<VersionProvider> versionProviderProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<AppStateHandler> appStateHandlerProvider;

  private final Provider<RxConfig> rxConfigProvider;

  private final Provider<PopupAlertManager> popupAlertManagerProvider;

  /**
   * The parameters follow the field order of VectorApplication, and create takes them in the same
   * order. Each one is stored as given, with no null check.
   */
  public VectorApplication_MembersInjector(
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<VectorConfiguration> vectorConfigurationProvider,
      Provider<EmojiCompatFontProvider> emojiCompatFontProviderProvider,
      Provider<EmojiCompatWrapper> emojiCompatWrapperProvider,
      Provider<VectorUncaughtExceptionHandler> vectorUncaughtExceptionHandlerProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<SessionListener> sessionListenerProvider,
      Provider<NotificationDrawerManager> notificationDrawerManagerProvider,
      Provider<PushRuleTriggerListener> pushRuleTriggerListenerProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<VersionProvider> versionProviderProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<AppStateHandler> appStateHandlerProvider,
      Provider<RxConfig> rxConfigProvider,
      Provider<PopupAlertManager> popupAlertManagerProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.vectorConfigurationProvider = vectorConfigurationProvider;
    this.emojiCompatFontProviderProvider = emojiCompatFontProviderProvider;
    this.emojiCompatWrapperProvider = emojiCompatWrapperProvider;
    this.vectorUncaughtExceptionHandlerProvider = vectorUncaughtExceptionHandlerProvider;
    this.activeSessionHolderProvider = activeSessionHolderProvider;
    this.sessionListenerProvider = sessionListenerProvider;
    this.notificationDrawerManagerProvider = notificationDrawerManagerProvider;
    this.pushRuleTriggerListenerProvider = pushRuleTriggerListenerProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.versionProviderProvider = versionProviderProvider;
    this.notificationUtilsProvider = notificationUtilsProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.rxConfigProvider = rxConfigProvider;
    this.popupAlertManagerProvider = popupAlertManagerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers hold only the interface. It adds
   * nothing beyond the constructor.
   */
  public static MembersInjector<VectorApplication> create(
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<VectorConfiguration> vectorConfigurationProvider,
      Provider<EmojiCompatFontProvider> emojiCompatFontProviderProvider,
      Provider<EmojiCompatWrapper> emojiCompatWrapperProvider,
      Provider<VectorUncaughtExceptionHandler> vectorUncaughtExceptionHandlerProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<SessionListener> sessionListenerProvider,
      Provider<NotificationDrawerManager> notificationDrawerManagerProvider,
      Provider<PushRuleTriggerListener> pushRuleTriggerListenerProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<VersionProvider> versionProviderProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<AppStateHandler> appStateHandlerProvider,
      Provider<RxConfig> rxConfigProvider,
      Provider<PopupAlertManager> popupAlertManagerProvider) {
    return new VectorApplication_MembersInjector(
        authenticationServiceProvider, vectorConfigurationProvider, emojiCompatFontProviderProvider, emojiCompatWrapperProvider, vectorUncaughtExceptionHandlerProvider, activeSessionHolderProvider, sessionListenerProvider, notificationDrawerManagerProvider, pushRuleTriggerListenerProvider, vectorPreferencesProvider, versionProviderProvider, notificationUtilsProvider, appStateHandlerProvider, rxConfigProvider, popupAlertManagerProvider);
  }

  /**
   * Every call fetches values from all fifteen providers and sets each field again, so calling it
   * twice on one application leaves whatever the providers return the second time.
   */
  @Override
  public void injectMembers(VectorApplication instance) {
    // Fields are set one at a time in declaration order. If a get() throws, the fields before it
    // stay set and the ones after it stay uninitialized.
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectVectorConfiguration(instance, vectorConfigurationProvider.get());
    injectEmojiCompatFontProvider(instance, emojiCompatFontProviderProvider.get());
    injectEmojiCompatWrapper(instance, emojiCompatWrapperProvider.get());
    injectVectorUncaughtExceptionHandler(instance, vectorUncaughtExceptionHandlerProvider.get());
    injectActiveSessionHolder(instance, activeSessionHolderProvider.get());
    injectSessionListener(instance, sessionListenerProvider.get());
    injectNotificationDrawerManager(instance, notificationDrawerManagerProvider.get());
    injectPushRuleTriggerListener(instance, pushRuleTriggerListenerProvider.get());
    injectVectorPreferences(instance, vectorPreferencesProvider.get());
    injectVersionProvider(instance, versionProviderProvider.get());
    injectNotificationUtils(instance, notificationUtilsProvider.get());
    // The AppStateHandler set here is the field that onCreate registers on the process lifecycle.
    injectAppStateHandler(instance, appStateHandlerProvider.get());
    injectRxConfig(instance, rxConfigProvider.get());
    injectPopupAlertManager(instance, popupAlertManagerProvider.get());
  }

  /**
   * Each static method assigns one field directly and can be called without an injector instance.
   * This works because a Kotlin lateinit property exposes its backing field with the property's
   * own visibility. Making the property private in VectorApplication would break these
   * assignments.
   */
  public static void injectAuthenticationService(VectorApplication instance, AuthenticationService authenticationService) {
    // authenticationService supplies the last authenticated session that onCreate restores.
    instance.authenticationService = authenticationService;
  }

  public static void injectVectorConfiguration(VectorApplication instance, VectorConfiguration vectorConfiguration) {
    // vectorConfiguration is read twice: in onCreate and in onConfigurationChanged, which can run
    // at any time after start.
    instance.vectorConfiguration = vectorConfiguration;
  }

  public static void injectEmojiCompatFontProvider(VectorApplication instance, EmojiCompatFontProvider emojiCompatFontProvider) {
    // The object set here is the callback that onCreate passes to FontsContractCompat.requestFont,
    // so the font result reaches this instance.
    instance.emojiCompatFontProvider = emojiCompatFontProvider;
  }

  public static void injectEmojiCompatWrapper(VectorApplication instance, EmojiCompatWrapper emojiCompatWrapper) {
    instance.emojiCompatWrapper = emojiCompatWrapper;
  }

  public static void injectVectorUncaughtExceptionHandler(VectorApplication instance, VectorUncaughtExceptionHandler vectorUncaughtExceptionHandler) {
    // vectorUncaughtExceptionHandler is activated early in onCreate, before the font,
    // configuration and session steps.
    instance.vectorUncaughtExceptionHandler = vectorUncaughtExceptionHandler;
  }

  public static void injectActiveSessionHolder(VectorApplication instance, ActiveSessionHolder activeSessionHolder) {
    // activeSessionHolder is read in onCreate and again in the lifecycle callbacks long after
    // start, so it must stay set for the application's whole life.
    instance.activeSessionHolder = activeSessionHolder;
  }

  public static void injectSessionListener(VectorApplication instance, SessionListener sessionListener) {
    instance.sessionListener = sessionListener;
  }

  public static void injectNotificationDrawerManager(VectorApplication instance, NotificationDrawerManager notificationDrawerManager) {
    instance.notificationDrawerManager = notificationDrawerManager;
  }

  public static void injectPushRuleTriggerListener(VectorApplication instance, PushRuleTriggerListener pushRuleTriggerListener) {
    // pushRuleTriggerListener and sessionListener are passed together to configureAndStart when
    // the last session is restored.
    instance.pushRuleTriggerListener = pushRuleTriggerListener;
  }

  public static void injectVectorPreferences(VectorApplication instance, VectorPreferences vectorPreferences) {
    instance.vectorPreferences = vectorPreferences;
  }

  public static void injectVersionProvider(VectorApplication instance, VersionProvider versionProvider) {
    // versionProvider supplies the version shown in the start log line of onCreate.
    instance.versionProvider = versionProvider;
  }

  public static void injectNotificationUtils(VectorApplication instance, NotificationUtils notificationUtils) {
    instance.notificationUtils = notificationUtils;
  }

  public static void injectAppStateHandler(VectorApplication instance, AppStateHandler appStateHandler) {
    instance.appStateHandler = appStateHandler;
  }

  public static void injectRxConfig(VectorApplication instance, RxConfig rxConfig) {
    // rxConfig is used soon after injection, in onCreate's setupRxPlugin call.
    instance.rxConfig = rxConfig;
  }

  public static void injectPopupAlertManager(VectorApplication instance, PopupAlertManager popupAlertManager) {
    instance.popupAlertManager = popupAlertManager;
  }
}
