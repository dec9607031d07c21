/*
 * Builds and holds an object graph from one Android Context. The factory checks the context, the
 * constructor stores it, and initialize wires the provider fields; the interface methods then hand
 * out objects from those providers or build them directly. Providers wrapped in DoubleCheck keep
 * one instance for the life of this component, so the NotificationDrawerManager injected into
 * VectorApplication, the one injected into NotificationBroadcastReceiver and the one returned by
 * notificationDrawerManager() are the same object. Unwrapped factories and the private get*
 * helpers build a new object on every call.
 */
package im.vector.riotx.core.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.api.Matrix;
import im.vector.matrix.android.api.auth.AuthenticationService;
import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.ActiveSessionDataSource;
import im.vector.riotx.ActiveSessionDataSource_Factory;
import im.vector.riotx.AppStateHandler;
import im.vector.riotx.AppStateHandler_Factory;
import im.vector.riotx.EmojiCompatFontProvider;
import im.vector.riotx.EmojiCompatFontProvider_Factory;
import im.vector.riotx.EmojiCompatWrapper;
import im.vector.riotx.EmojiCompatWrapper_Factory;
import im.vector.riotx.VectorApplication;
import im.vector.riotx.VectorApplication_MembersInjector;
import im.vector.riotx.core.error.DefaultErrorFormatter;
import im.vector.riotx.core.error.ErrorFormatter;
import im.vector.riotx.core.hardware.HardwareInfo;
import im.vector.riotx.core.hardware.HardwareInfo_Factory;
import im.vector.riotx.core.pushers.PushersManager;
import im.vector.riotx.core.resources.AppNameProvider;
import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.core.resources.ColorProvider_Factory;
import im.vector.riotx.core.resources.LocaleProvider;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.core.resources.StringProvider_Factory;
import im.vector.riotx.core.resources.VersionCodeProvider;
import im.vector.riotx.core.resources.VersionCodeProvider_Factory;
import im.vector.riotx.core.rx.RxConfig;
import im.vector.riotx.core.utils.AssetReader;
import im.vector.riotx.core.utils.DimensionConverter;
import im.vector.riotx.features.configuration.VectorConfiguration;
import im.vector.riotx.features.crypto.keysrequest.KeyRequestHandler;
import im.vector.riotx.features.crypto.keysrequest.KeyRequestHandler_Factory;
import im.vector.riotx.features.crypto.verification.IncomingVerificationRequestHandler;
import im.vector.riotx.features.crypto.verification.IncomingVerificationRequestHandler_Factory;
import im.vector.riotx.features.crypto.verification.SupportedVerificationMethodsProvider;
import im.vector.riotx.features.crypto.verification.SupportedVerificationMethodsProvider_Factory;
import im.vector.riotx.features.grouplist.SelectedGroupDataSource;
import im.vector.riotx.features.grouplist.SelectedGroupDataSource_Factory;
import im.vector.riotx.features.home.AvatarRenderer;
import im.vector.riotx.features.home.AvatarRenderer_Factory;
import im.vector.riotx.features.home.HomeRoomListDataSource;
import im.vector.riotx.features.home.HomeRoomListDataSource_Factory;
import im.vector.riotx.features.home.room.detail.timeline.format.DisplayableEventFormatter;
import im.vector.riotx.features.home.room.detail.timeline.format.DisplayableEventFormatter_Factory;
import im.vector.riotx.features.home.room.detail.timeline.format.NoticeEventFormatter;
import im.vector.riotx.features.home.room.detail.timeline.format.NoticeEventFormatter_Factory;
import im.vector.riotx.features.home.room.list.ChronologicalRoomComparator_Factory;
import im.vector.riotx.features.html.EventHtmlRenderer;
import im.vector.riotx.features.html.EventHtmlRenderer_Factory;
import im.vector.riotx.features.html.MatrixHtmlPluginConfigure;
import im.vector.riotx.features.html.MatrixHtmlPluginConfigure_Factory;
import im.vector.riotx.features.html.VectorHtmlCompressor;
import im.vector.riotx.features.html.VectorHtmlCompressor_Factory;
import im.vector.riotx.features.login.ReAuthHelper;
import im.vector.riotx.features.login.ReAuthHelper_Factory;
import im.vector.riotx.features.navigation.DefaultNavigator;
import im.vector.riotx.features.navigation.DefaultNavigator_Factory;
import im.vector.riotx.features.navigation.Navigator;
import im.vector.riotx.features.notifications.BitmapLoader;
import im.vector.riotx.features.notifications.BitmapLoader_Factory;
import im.vector.riotx.features.notifications.IconLoader;
import im.vector.riotx.features.notifications.IconLoader_Factory;
import im.vector.riotx.features.notifications.NotifiableEventResolver;
import im.vector.riotx.features.notifications.NotifiableEventResolver_Factory;
import im.vector.riotx.features.notifications.NotificationBroadcastReceiver;
import im.vector.riotx.features.notifications.NotificationBroadcastReceiver_MembersInjector;
import im.vector.riotx.features.notifications.NotificationDrawerManager;
import im.vector.riotx.features.notifications.NotificationDrawerManager_Factory;
import im.vector.riotx.features.notifications.NotificationUtils;
import im.vector.riotx.features.notifications.NotificationUtils_Factory;
import im.vector.riotx.features.notifications.OutdatedEventDetector;
import im.vector.riotx.features.notifications.OutdatedEventDetector_Factory;
import im.vector.riotx.features.notifications.PushRuleTriggerListener;
import im.vector.riotx.features.notifications.PushRuleTriggerListener_Factory;
import im.vector.riotx.features.popup.PopupAlertManager;
import im.vector.riotx.features.popup.PopupAlertManager_Factory;
import im.vector.riotx.features.rageshake.BugReporter;
import im.vector.riotx.features.rageshake.BugReporter_Factory;
import im.vector.riotx.features.rageshake.VectorFileLogger;
import im.vector.riotx.features.rageshake.VectorFileLogger_Factory;
import im.vector.riotx.features.rageshake.VectorUncaughtExceptionHandler;
import im.vector.riotx.features.rageshake.VectorUncaughtExceptionHandler_Factory;
import im.vector.riotx.features.reactions.data.EmojiDataSource;
import im.vector.riotx.features.reactions.data.EmojiDataSource_Factory;
import im.vector.riotx.features.session.SessionListener;
import im.vector.riotx.features.session.SessionListener_Factory;
import im.vector.riotx.features.settings.VectorPreferences;
import im.vector.riotx.features.settings.VectorPreferences_Factory;
import im.vector.riotx.features.settings.locale.SystemLocaleProvider;
import im.vector.riotx.features.settings.locale.SystemLocaleProvider_Factory;
import im.vector.riotx.features.ui.SharedPreferencesUiStateRepository;
import im.vector.riotx.features.ui.UiStateRepository;
import im.vector.riotx.features.version.VersionProvider;
import im.vector.riotx.features.version.VersionProvider_Factory;
import im.vector.riotx.features.widgets.WidgetArgsBuilder;
import im.vector.riotx.features.widgets.WidgetArgsBuilder_Factory;

import javax.inject.Provider;

/**
 * Instances can only come from factory(), since the constructor is private. Each instance owns its
 * own scoped providers, so two components built from the same context share no scoped objects.
 */
public final class DaggerVectorComponent implements VectorComponent {
  /**
   * Kept alongside contextProvider because the accessor methods and get* helpers pass it straight
   * to constructors and module methods without going through a provider.
   */
  private final Context context;

  private Provider<Context> contextProvider;

  private Provider<Resources> providesResourcesProvider;

  private Provider<StringProvider> stringProvider;

  private Provider<Matrix> providesMatrixProvider;

  private Provider<AuthenticationService> providesAuthenticationServiceProvider;

  private Provider<ActiveSessionDataSource> activeSessionDataSourceProvider;

  /**
   * Holds a DelegateFactory rather than a plain provider. A get() on it before initialize calls
   * setDelegate fails; after that it returns the single scoped ActiveSessionHolder.
   */
  private Provider<ActiveSessionHolder> activeSessionHolderProvider;

  /**
   * Not wrapped in DoubleCheck, so each consumer gets a new VectorPreferences. NotificationUtils,
   * NotificationDrawerManager, VectorFileLogger, BugReporter and DefaultNavigator each receive
   * their own instance when they are first built.
   */
  private Provider<VectorPreferences> vectorPreferencesProvider;

  private Provider<NotificationUtils> notificationUtilsProvider;

  private Provider<KeyRequestHandler> keyRequestHandlerProvider;

  private Provider<IncomingVerificationRequestHandler>
      incomingVerificationRequestHandlerProvider;

  private Provider<AvatarRenderer> avatarRendererProvider;

  private Provider<PopupAlertManager> popupAlertManagerProvider;

  private Provider<IconLoader> iconLoaderProvider;

  private Provider<BitmapLoader> bitmapLoaderProvider;

  private Provider<OutdatedEventDetector> outdatedEventDetectorProvider;

  private Provider<NotificationDrawerManager> notificationDrawerManagerProvider;

  private Provider<EmojiCompatFontProvider> emojiCompatFontProvider;

  private Provider<EmojiCompatWrapper> emojiCompatWrapperProvider;

  private Provider<VersionCodeProvider> versionCodeProvider;

  private Provider<VersionProvider> versionProvider;

  private Provider<VectorFileLogger> vectorFileLoggerProvider;

  private Provider<SystemLocaleProvider> systemLocaleProvider;

  private Provider<BugReporter> bugReporterProvider;

  private Provider<VectorUncaughtExceptionHandler>
      vectorUncaughtExceptionHandlerProvider;

  private Provider<SessionListener> sessionListenerProvider;

  private Provider<ColorProvider> colorProvider;

  private Provider<NoticeEventFormatter> noticeEventFormatterProvider;

  private Provider<DisplayableEventFormatter> displayableEventFormatterProvider;

  private Provider<NotifiableEventResolver> notifiableEventResolverProvider;

  private Provider<PushRuleTriggerListener> pushRuleTriggerListenerProvider;

  private Provider<HomeRoomListDataSource> homeRoomListDataSourceProvider;

  private Provider<SelectedGroupDataSource> selectedGroupDataSourceProvider;

  private Provider<AppStateHandler> appStateHandlerProvider;

  private Provider<MatrixHtmlPluginConfigure> matrixHtmlPluginConfigureProvider;

  private Provider<EventHtmlRenderer> eventHtmlRendererProvider;

  private Provider<VectorHtmlCompressor> vectorHtmlCompressorProvider;

  private Provider<WidgetArgsBuilder> widgetArgsBuilderProvider;

  private Provider<HardwareInfo> hardwareInfoProvider;

  private Provider<SupportedVerificationMethodsProvider>
      supportedVerificationMethodsProvider;

  private Provider<DefaultNavigator> defaultNavigatorProvider;

  private Provider<EmojiDataSource> emojiDataSourceProvider;

  private Provider<ReAuthHelper> reAuthHelperProvider;

  /**
   * Assigns the context field before initialize runs. initialize itself only uses the parameter,
   * but the get* helpers and accessors read the field.
   */
  private DaggerVectorComponent(Context contextParam) {
    this.context = contextParam;
    initialize(contextParam);
  }

  /**
   * Each call returns a new Factory with no state of its own; it is the only path to a component.
   */
  public static VectorComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Builds a new VersionCodeProvider on each call, matching the unscoped versionCodeProvider
   * field.
   */
  private VersionCodeProvider getVersionCodeProvider() {
    return new VersionCodeProvider(context);
  }

  /**
   * Used only by the application injection, which therefore gets a VersionProvider distinct from
   * the one VectorUncaughtExceptionHandler was built with.
   */
  private VersionProvider getVersionProvider() {
    return new VersionProvider(getVersionCodeProvider());
  }

  /**
   * Goes through vectorPreferences(), so each RxConfig gets its own fresh VectorPreferences rather
   * than one shared with other objects.
   */
  private RxConfig getRxConfig() {
    return new RxConfig(vectorPreferences());
  }

  /**
   * Builds a fresh StringProvider over resources() on every call. errorFormatter, pusherManager
   * and the formatter helpers each call it, so none of them share a StringProvider.
   */
  private StringProvider getStringProvider() {
    return new StringProvider(resources());
  }

  private DefaultErrorFormatter getDefaultErrorFormatter() {
    return new DefaultErrorFormatter(getStringProvider());
  }

  private LocaleProvider getLocaleProvider() {
    return new LocaleProvider(resources());
  }

  private AppNameProvider getAppNameProvider() {
    return new AppNameProvider(context);
  }

  /**
   * Reads the ActiveSessionHolder through the delegate provider, so it works only once initialize
   * has finished; the constructor ensures that before any accessor can run.
   */
  private NoticeEventFormatter getNoticeEventFormatter() {
    return new NoticeEventFormatter(activeSessionHolderProvider.get(), getStringProvider());
  }

  private ColorProvider getColorProvider() {
    return new ColorProvider(context);
  }

  /**
   * Builds the whole chain anew. getStringProvider runs twice here, once directly and once inside
   * getNoticeEventFormatter, giving two separate StringProviders.
   */
  private DisplayableEventFormatter getDisplayableEventFormatter() {
    return new DisplayableEventFormatter(getStringProvider(), getColorProvider(), getNoticeEventFormatter());
  }

  /**
   * Goes through the module method on each call instead of caching the SharedPreferences in a
   * field.
   */
  private SharedPreferences getSharedPreferences() {
    return VectorModule_ProvidesSharedPreferencesFactory.providesSharedPreferences(context);
  }

  private SharedPreferencesUiStateRepository getSharedPreferencesUiStateRepository() {
    return new SharedPreferencesUiStateRepository(getSharedPreferences());
  }

  /**
   * Each line reads provider fields assigned on earlier lines, so the order follows the
   * dependencies. A field read before its assignment is still null, and the factory built from it
   * would hold null. For example, notificationUtilsProvider needs stringProvider and
   * vectorPreferencesProvider, which are set on the lines just above it.
   */
  private void initialize(final Context contextParam) {
    // Wraps the context so it can be passed to factories that expect a Provider<Context>.
    this.contextProvider = InstanceFactory.create(contextParam);
    this.providesResourcesProvider = VectorModule_ProvidesResourcesFactory.create(contextProvider);
    this.stringProvider = StringProvider_Factory.create(providesResourcesProvider);
    this.vectorPreferencesProvider = VectorPreferences_Factory.create(contextProvider);
    // With DoubleCheck, the first get() builds NotificationUtils under a lock, and later calls
    // return that same instance.
    this.notificationUtilsProvider = DoubleCheck.provider(NotificationUtils_Factory.create(contextProvider, stringProvider, vectorPreferencesProvider));
    this.providesMatrixProvider = VectorModule_ProvidesMatrixFactory.create(contextProvider);
    this.providesAuthenticationServiceProvider = VectorModule_ProvidesAuthenticationServiceFactory.create(providesMatrixProvider);
    // Scoped, so ActiveSessionHolder, AppStateHandler and activeSessionObservableStore() all see
    // one ActiveSessionDataSource.
    this.activeSessionDataSourceProvider = DoubleCheck.provider(ActiveSessionDataSource_Factory.create());

    // The session holder depends on providers that depend on it, so its real provider is set afterwards
    this.activeSessionHolderProvider = new DelegateFactory<>();
    // The cycle runs from ActiveSessionHolder to KeyRequestHandler or
    // IncomingVerificationRequestHandler, then to PopupAlertManager, then to AvatarRenderer and
    // back to ActiveSessionHolder. These factories only store the delegate and call no get() here,
    // so building them before the delegate is set works.
    this.avatarRendererProvider = AvatarRenderer_Factory.create(activeSessionHolderProvider);
    this.popupAlertManagerProvider = DoubleCheck.provider(PopupAlertManager_Factory.create(avatarRendererProvider));
    this.keyRequestHandlerProvider = DoubleCheck.provider(KeyRequestHandler_Factory.create(contextProvider, popupAlertManagerProvider));
    this.incomingVerificationRequestHandlerProvider = DoubleCheck.provider(IncomingVerificationRequestHandler_Factory.create(contextProvider, popupAlertManagerProvider));
    // Sets the delegate once. The scoped ActiveSessionHolder it wraps is built on the first get(),
    // and by then every provider in the cycle exists.
    DelegateFactory.setDelegate(activeSessionHolderProvider, DoubleCheck.provider(
        ActiveSessionHolder_Factory.create(providesAuthenticationServiceProvider, activeSessionDataSourceProvider, keyRequestHandlerProvider, incomingVerificationRequestHandlerProvider)));

    this.iconLoaderProvider = DoubleCheck.provider(IconLoader_Factory.create(contextProvider));
    this.bitmapLoaderProvider = DoubleCheck.provider(BitmapLoader_Factory.create(contextProvider));
    // Unscoped, but its only consumer is the scoped NotificationDrawerManager on the next line, so
    // one detector is built when that manager is first built.
    this.outdatedEventDetectorProvider = OutdatedEventDetector_Factory.create(activeSessionHolderProvider);
    this.notificationDrawerManagerProvider = DoubleCheck.provider(NotificationDrawerManager_Factory.create(contextProvider, notificationUtilsProvider, vectorPreferencesProvider, stringProvider, activeSessionHolderProvider, iconLoaderProvider, bitmapLoaderProvider, outdatedEventDetectorProvider));
    this.emojiCompatFontProvider = DoubleCheck.provider(EmojiCompatFontProvider_Factory.create());
    this.emojiCompatWrapperProvider = DoubleCheck.provider(EmojiCompatWrapper_Factory.create(contextProvider));
    // Unscoped pair: VersionProvider gets a new VersionCodeProvider each time it is built, and
    // VectorUncaughtExceptionHandler below receives another one directly through
    // versionCodeProvider.
    this.versionCodeProvider = VersionCodeProvider_Factory.create(contextProvider);
    this.versionProvider = VersionProvider_Factory.create(versionCodeProvider);
    this.vectorFileLoggerProvider = DoubleCheck.provider(VectorFileLogger_Factory.create(contextProvider, vectorPreferencesProvider));
    this.systemLocaleProvider = SystemLocaleProvider_Factory.create(contextProvider);
    this.bugReporterProvider = DoubleCheck.provider(BugReporter_Factory.create(activeSessionHolderProvider, versionProvider, vectorPreferencesProvider, vectorFileLoggerProvider, systemLocaleProvider));
    this.vectorUncaughtExceptionHandlerProvider = DoubleCheck.provider(VectorUncaughtExceptionHandler_Factory.create(bugReporterProvider, versionProvider, versionCodeProvider));
    this.sessionListenerProvider = DoubleCheck.provider(SessionListener_Factory.create());
    // NoticeEventFormatter and DisplayableEventFormatter are unscoped. Building
    // NotifiableEventResolver therefore creates one NoticeEventFormatter for the resolver itself
    // and a second one inside its DisplayableEventFormatter.
    this.noticeEventFormatterProvider = NoticeEventFormatter_Factory.create(activeSessionHolderProvider, stringProvider);
    this.colorProvider = ColorProvider_Factory.create(contextProvider);
    this.displayableEventFormatterProvider = DisplayableEventFormatter_Factory.create(stringProvider, colorProvider, noticeEventFormatterProvider);
    this.notifiableEventResolverProvider = NotifiableEventResolver_Factory.create(stringProvider, noticeEventFormatterProvider, displayableEventFormatterProvider);
    // PushRuleTriggerListener is scoped, so the unscoped resolver chain above is built only when
    // this listener is first built.
    this.pushRuleTriggerListenerProvider = DoubleCheck.provider(PushRuleTriggerListener_Factory.create(notifiableEventResolverProvider, notificationDrawerManagerProvider));
    this.homeRoomListDataSourceProvider = DoubleCheck.provider(HomeRoomListDataSource_Factory.create());
    this.selectedGroupDataSourceProvider = DoubleCheck.provider(SelectedGroupDataSource_Factory.create());
    // The comparator factory is created inline because no field holds it. It is read when the
    // scoped AppStateHandler is first built.
    this.appStateHandlerProvider = DoubleCheck.provider(AppStateHandler_Factory.create(activeSessionDataSourceProvider, homeRoomListDataSourceProvider, selectedGroupDataSourceProvider, ChronologicalRoomComparator_Factory.create()));
    this.matrixHtmlPluginConfigureProvider = MatrixHtmlPluginConfigure_Factory.create(contextProvider, colorProvider, avatarRendererProvider, activeSessionHolderProvider);
    this.eventHtmlRendererProvider = DoubleCheck.provider(EventHtmlRenderer_Factory.create(contextProvider, matrixHtmlPluginConfigureProvider));
    this.vectorHtmlCompressorProvider = DoubleCheck.provider(VectorHtmlCompressor_Factory.create());
    this.widgetArgsBuilderProvider = WidgetArgsBuilder_Factory.create(activeSessionHolderProvider);
    this.hardwareInfoProvider = HardwareInfo_Factory.create(contextProvider);
    this.supportedVerificationMethodsProvider = SupportedVerificationMethodsProvider_Factory.create(hardwareInfoProvider);
    // DefaultNavigator is scoped, so the unscoped WidgetArgsBuilder and
    // SupportedVerificationMethodsProvider it takes are built only when the navigator itself is
    // first built.
    this.defaultNavigatorProvider = DoubleCheck.provider(DefaultNavigator_Factory.create(activeSessionHolderProvider, vectorPreferencesProvider, widgetArgsBuilderProvider, supportedVerificationMethodsProvider));
    // Takes the Resources provider rather than the context, so the Resources lookup happens when
    // the scoped EmojiDataSource is first built.
    this.emojiDataSourceProvider = DoubleCheck.provider(EmojiDataSource_Factory.create(providesResourcesProvider));
    this.reAuthHelperProvider = DoubleCheck.provider(ReAuthHelper_Factory.create());
  }

  /**
   * Fills an already constructed receiver. It receives the same scoped NotificationDrawerManager
   * and ActiveSessionHolder as the application.
   */
  @Override
  public void inject(NotificationBroadcastReceiver notificationBroadcastReceiver) {
    injectNotificationBroadcastReceiver(notificationBroadcastReceiver);
  }

  @Override
  public void inject(VectorApplication vectorApplication) {
    injectVectorApplication(vectorApplication);
  }

  /**
   * Goes to the module method on every call rather than through providesMatrixProvider, so no
   * caching happens at this level.
   */
  @Override
  public Matrix matrix() {
    return VectorModule_ProvidesMatrixFactory.providesMatrix(context);
  }

  @Override
  public SessionListener sessionListener() {
    return sessionListenerProvider.get();
  }

  /**
   * Looks the session up through the scoped ActiveSessionHolder on each call; no session is stored
   * in this component.
   */
  @Override
  public Session currentSession() {
    return VectorModule_ProvidesCurrentSessionFactory.providesCurrentSession(activeSessionHolderProvider.get());
  }

  @Override
  public NotificationUtils notificationUtils() {
    return notificationUtilsProvider.get();
  }

  @Override
  public NotificationDrawerManager notificationDrawerManager() {
    return notificationDrawerManagerProvider.get();
  }

  /**
   * Returns the exact context given to the factory, not a wrapped or derived one.
   */
  @Override
  public Context appContext() {
    return context;
  }

  /**
   * Not cached: each call asks the module method for Resources from the stored context.
   */
  @Override
  public Resources resources() {
    return VectorModule_ProvidesResourcesFactory.providesResources(context);
  }

  /**
   * A new AssetReader on each call; this component keeps no reference to it.
   */
  @Override
  public AssetReader assetReader() {
    return new AssetReader(context);
  }

  /**
   * Built over a fresh resources() lookup on each call.
   */
  @Override
  public DimensionConverter dimensionConverter() {
    return new DimensionConverter(resources());
  }

  @Override
  public VectorConfiguration vectorConfiguration() {
    return new VectorConfiguration(context);
  }

  /**
   * Builds a new AvatarRenderer on each call, separate from the one the scoped PopupAlertManager
   * received through avatarRendererProvider.
   */
  @Override
  public AvatarRenderer avatarRenderer() {
    return new AvatarRenderer(activeSessionHolderProvider.get());
  }

  /**
   * Every caller gets the same scoped holder, which is also shared with the inject methods and
   * with every object built from the provider graph.
   */
  @Override
  public ActiveSessionHolder activeSessionHolder() {
    return activeSessionHolderProvider.get();
  }

  @Override
  public EmojiCompatFontProvider emojiCompatFontProvider() {
    return emojiCompatFontProvider.get();
  }

  @Override
  public EmojiCompatWrapper emojiCompatWrapper() {
    return emojiCompatWrapperProvider.get();
  }

  @Override
  public EventHtmlRenderer eventHtmlRenderer() {
    return eventHtmlRendererProvider.get();
  }

  @Override
  public VectorHtmlCompressor vectorHtmlCompressor() {
    return vectorHtmlCompressorProvider.get();
  }

  /**
   * Returns the scoped DefaultNavigator typed as the Navigator interface, so callers share one
   * navigator per component.
   */
  @Override
  public Navigator navigator() {
    return defaultNavigatorProvider.get();
  }

  /**
   * Returns a new DefaultErrorFormatter, with its own StringProvider, on each call.
   */
  @Override
  public ErrorFormatter errorFormatter() {
    return getDefaultErrorFormatter();
  }

  /**
   * This and the two store accessors below return scoped instances, the same ones AppStateHandler
   * was built with, so callers and AppStateHandler hold the same objects.
   */
  @Override
  public HomeRoomListDataSource homeRoomListObservableStore() {
    return homeRoomListDataSourceProvider.get();
  }

  @Override
  public SelectedGroupDataSource selectedGroupStore() {
    return selectedGroupDataSourceProvider.get();
  }

  @Override
  public ActiveSessionDataSource activeSessionObservableStore() {
    return activeSessionDataSourceProvider.get();
  }

  /**
   * Same scoped instance that ActiveSessionHolder was constructed with.
   */
  @Override
  public IncomingVerificationRequestHandler incomingVerificationRequestHandler() {
    return incomingVerificationRequestHandlerProvider.get();
  }

  /**
   * Same scoped instance that ActiveSessionHolder was constructed with, despite the different
   * accessor name.
   */
  @Override
  public KeyRequestHandler incomingKeyRequestHandler() {
    return keyRequestHandlerProvider.get();
  }

  /**
   * Calls matrix() and the module method on each call instead of using
   * providesAuthenticationServiceProvider. That field is read only by ActiveSessionHolder's
   * factory.
   */
  @Override
  public AuthenticationService authenticationService() {
    return VectorModule_ProvidesAuthenticationServiceFactory.providesAuthenticationService(matrix());
  }

  /**
   * The same scoped BugReporter that VectorUncaughtExceptionHandler was built with.
   */
  @Override
  public BugReporter bugReporter() {
    return bugReporterProvider.get();
  }

  @Override
  public VectorUncaughtExceptionHandler vectorUncaughtExceptionHandler() {
    return vectorUncaughtExceptionHandlerProvider.get();
  }

  @Override
  public PushRuleTriggerListener pushRuleTriggerListener() {
    return pushRuleTriggerListenerProvider.get();
  }

  /**
   * Assembled on each call from the scoped ActiveSessionHolder plus a fresh LocaleProvider,
   * StringProvider and AppNameProvider; no PushersManager is kept between calls.
   */
  @Override
  public PushersManager pusherManager() {
    return new PushersManager(activeSessionHolderProvider.get(), getLocaleProvider(), getStringProvider(), getAppNameProvider());
  }

  /**
   * Builds a separate resolver from the private helpers on each call. The resolver inside
   * PushRuleTriggerListener comes instead from the factory chain in initialize.
   */
  @Override
  public NotifiableEventResolver notifiableEventResolver() {
    return new NotifiableEventResolver(getStringProvider(), getNoticeEventFormatter(), getDisplayableEventFormatter());
  }

  /**
   * A new VectorPreferences on each call, distinct from the instances that scoped objects such as
   * NotificationUtils received.
   */
  @Override
  public VectorPreferences vectorPreferences() {
    return new VectorPreferences(context);
  }

  @Override
  public VectorFileLogger vectorFileLogger() {
    return vectorFileLoggerProvider.get();
  }

  /**
   * A new repository on each call, backed by SharedPreferences obtained from the module method.
   */
  @Override
  public UiStateRepository uiStateRepository() {
    return getSharedPreferencesUiStateRepository();
  }

  @Override
  public EmojiDataSource emojiDataSource() {
    return emojiDataSourceProvider.get();
  }

  /**
   * The same scoped PopupAlertManager that KeyRequestHandler and
   * IncomingVerificationRequestHandler hold.
   */
  @Override
  public PopupAlertManager alertManager() {
    return popupAlertManagerProvider.get();
  }

  @Override
  public ReAuthHelper reAuthHelper() {
    // Scoped with no dependencies, so one ReAuthHelper lives as long as this component.
    return reAuthHelperProvider.get();
  }

  /**
   * Returns the instance it was given. Both fields come from scoped providers, so the receiver
   * shares these objects with the application and with the accessors.
   */
  private NotificationBroadcastReceiver injectNotificationBroadcastReceiver(NotificationBroadcastReceiver instance) {
    NotificationBroadcastReceiver_MembersInjector.injectNotificationDrawerManager(instance, notificationDrawerManagerProvider.get());
    NotificationBroadcastReceiver_MembersInjector.injectActiveSessionHolder(instance, activeSessionHolderProvider.get());
    return instance;
  }

  /**
   * Mixes scoped and fresh values. Objects from the get() calls are shared with the rest of the
   * component, while authenticationService, vectorConfiguration, vectorPreferences,
   * getVersionProvider and getRxConfig are built for this injection alone. A first get() on a
   * scoped provider here constructs it, so this call can build a large part of the graph.
   */
  private VectorApplication injectVectorApplication(VectorApplication instance) {
    VectorApplication_MembersInjector.injectAuthenticationService(instance, authenticationService());
    VectorApplication_MembersInjector.injectVectorConfiguration(instance, vectorConfiguration());
    VectorApplication_MembersInjector.injectEmojiCompatFontProvider(instance, emojiCompatFontProvider.get());
    VectorApplication_MembersInjector.injectEmojiCompatWrapper(instance, emojiCompatWrapperProvider.get());
    VectorApplication_MembersInjector.injectVectorUncaughtExceptionHandler(instance, vectorUncaughtExceptionHandlerProvider.get());
    VectorApplication_MembersInjector.injectActiveSessionHolder(instance, activeSessionHolderProvider.get());
    VectorApplication_MembersInjector.injectSessionListener(instance, sessionListenerProvider.get());
    VectorApplication_MembersInjector.injectNotificationDrawerManager(instance, notificationDrawerManagerProvider.get());
    VectorApplication_MembersInjector.injectPushRuleTriggerListener(instance, pushRuleTriggerListenerProvider.get());
    VectorApplication_MembersInjector.injectVectorPreferences(instance, vectorPreferences());
    VectorApplication_MembersInjector.injectVersionProvider(instance, getVersionProvider());
    VectorApplication_MembersInjector.injectNotificationUtils(instance, notificationUtilsProvider.get());
    VectorApplication_MembersInjector.injectAppStateHandler(instance, appStateHandlerProvider.get());
    VectorApplication_MembersInjector.injectRxConfig(instance, getRxConfig());
    VectorApplication_MembersInjector.injectPopupAlertManager(instance, popupAlertManagerProvider.get());
    return instance;
  }

  /**
   * Rejects a null context with a NullPointerException from checkNotNull before any provider is
   * wired.
   */
  private static final class Factory implements VectorComponent.Factory {
    @Override
    public VectorComponent create(Context context) {
      Preconditions.checkNotNull(context);
      return new DaggerVectorComponent(context);
    }
  }
}
