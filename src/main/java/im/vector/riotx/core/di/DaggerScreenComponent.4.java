package im.vector.riotx.core.di;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.ProviderOfLazy;

import im.vector.matrix.android.api.auth.AuthenticationService;
import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.date.VectorDateFormatter;
import im.vector.riotx.core.platform.ConfigurationViewModel;
import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.core.resources.LocaleProvider;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.createdirect.CreateDirectRoomViewModel_AssistedFactory;
import im.vector.riotx.features.crypto.keysbackup.restore.KeysBackupRestoreFromKeyViewModel;
import im.vector.riotx.features.crypto.keysbackup.restore.KeysBackupRestoreFromPassphraseViewModel;
import im.vector.riotx.features.crypto.keysbackup.restore.KeysBackupRestoreSharedViewModel;
import im.vector.riotx.features.crypto.keysbackup.settings.KeysBackupSettingsViewModel_AssistedFactory;
import im.vector.riotx.features.crypto.keysbackup.setup.KeysBackupSetupSharedViewModel;
import im.vector.riotx.features.crypto.keysbackup.setup.KeysBackupSetupSharedViewModel_Factory;
import im.vector.riotx.features.crypto.quads.SharedSecureStorageViewModel_AssistedFactory;
import im.vector.riotx.features.crypto.recover.BackupToQuadSMigrationTask;
import im.vector.riotx.features.crypto.recover.BootstrapCrossSigningTask;
import im.vector.riotx.features.crypto.recover.BootstrapSharedViewModel_AssistedFactory;
import im.vector.riotx.features.crypto.verification.SupportedVerificationMethodsProvider;
import im.vector.riotx.features.crypto.verification.VerificationBottomSheetViewModel_AssistedFactory;
import im.vector.riotx.features.discovery.DiscoverySharedViewModel;
import im.vector.riotx.features.discovery.DiscoverySharedViewModel_Factory;
import im.vector.riotx.features.home.HomeSharedActionViewModel;
import im.vector.riotx.features.home.HomeSharedActionViewModel_Factory;
import im.vector.riotx.features.home.ShortcutsHandler;
import im.vector.riotx.features.home.UnknownDeviceDetectorSharedViewModel_AssistedFactory;
import im.vector.riotx.features.home.room.detail.RoomDetailSharedActionViewModel;
import im.vector.riotx.features.home.room.detail.RoomDetailSharedActionViewModel_Factory;
import im.vector.riotx.features.home.room.detail.readreceipts.DisplayReadReceiptsController;
import im.vector.riotx.features.home.room.detail.timeline.action.MessageActionsEpoxyController;
import im.vector.riotx.features.home.room.detail.timeline.action.MessageActionsViewModel_AssistedFactory;
import im.vector.riotx.features.home.room.detail.timeline.action.MessageSharedActionViewModel;
import im.vector.riotx.features.home.room.detail.timeline.action.MessageSharedActionViewModel_Factory;
import im.vector.riotx.features.home.room.detail.timeline.edithistory.ViewEditHistoryViewModel_AssistedFactory;
import im.vector.riotx.features.home.room.detail.timeline.format.NoticeEventFormatter;
import im.vector.riotx.features.home.room.detail.timeline.reactions.ViewReactionsEpoxyController;
import im.vector.riotx.features.home.room.detail.timeline.reactions.ViewReactionsViewModel_AssistedFactory;
import im.vector.riotx.features.home.room.list.actions.RoomListQuickActionsEpoxyController;
import im.vector.riotx.features.home.room.list.actions.RoomListQuickActionsSharedActionViewModel;
import im.vector.riotx.features.home.room.list.actions.RoomListQuickActionsSharedActionViewModel_Factory;
import im.vector.riotx.features.home.room.list.actions.RoomListQuickActionsViewModel_AssistedFactory;
import im.vector.riotx.features.html.EventHtmlRenderer;
import im.vector.riotx.features.html.VectorHtmlCompressor;
import im.vector.riotx.features.invite.InviteUsersToRoomViewModel_AssistedFactory;
import im.vector.riotx.features.login.HomeServerConnectionConfigFactory_Factory;
import im.vector.riotx.features.login.LoginViewModel_AssistedFactory;
import im.vector.riotx.features.login.ReAuthHelper;
import im.vector.riotx.features.media.ImageContentRenderer;
import im.vector.riotx.features.media.VideoContentRenderer;
import im.vector.riotx.features.notifications.PushRuleTriggerListener;
import im.vector.riotx.features.permalink.PermalinkHandler;
import im.vector.riotx.features.reactions.EmojiChooserViewModel;
import im.vector.riotx.features.reactions.EmojiChooserViewModel_Factory;
import im.vector.riotx.features.reactions.EmojiSearchResultViewModel_AssistedFactory;
import im.vector.riotx.features.reactions.data.EmojiDataSource;
import im.vector.riotx.features.room.RequireActiveMembershipViewModel_AssistedFactory;
import im.vector.riotx.features.roomdirectory.RoomDirectorySharedActionViewModel;
import im.vector.riotx.features.roomdirectory.RoomDirectorySharedActionViewModel_Factory;
import im.vector.riotx.features.roomdirectory.RoomDirectoryViewModel_AssistedFactory;
import im.vector.riotx.features.roomdirectory.createroom.CreateRoomViewModel_AssistedFactory;
import im.vector.riotx.features.roommemberprofile.devices.DeviceListBottomSheetViewModel_AssistedFactory;
import im.vector.riotx.features.roomprofile.RoomProfileSharedActionViewModel;
import im.vector.riotx.features.roomprofile.RoomProfileSharedActionViewModel_Factory;
import im.vector.riotx.features.session.SessionListener;
import im.vector.riotx.features.settings.VectorPreferences;
import im.vector.riotx.features.settings.devices.DeviceVerificationInfoBottomSheetViewModel_AssistedFactory;
import im.vector.riotx.features.settings.devices.DeviceVerificationInfoEpoxyController;
import im.vector.riotx.features.signout.soft.SoftLogoutViewModel_AssistedFactory;
import im.vector.riotx.features.terms.ReviewTermsViewModel_AssistedFactory;
import im.vector.riotx.features.userdirectory.UserDirectorySharedActionViewModel;
import im.vector.riotx.features.userdirectory.UserDirectorySharedActionViewModel_Factory;
import im.vector.riotx.features.userdirectory.UserDirectoryViewModel_AssistedFactory;
import im.vector.riotx.features.widgets.WidgetPostAPIHandler_AssistedFactory;
import im.vector.riotx.features.widgets.WidgetViewModel_AssistedFactory;
import im.vector.riotx.features.widgets.permissions.RoomWidgetPermissionViewModel_AssistedFactory;
import im.vector.riotx.features.workers.signout.SignOutViewModel;

import java.util.Map;

import javax.inject.Provider;

/**
 * Screen-level graph that builds its objects from the shared providers below and from the parent
 * VectorComponent. Nothing here is cached: every private getter builds a new object on each call.
 */
public final class DaggerScreenComponent implements ScreenComponent {
  /**
   * Parent component. Every direct call on it is wrapped in Preconditions.checkNotNull, so a null
   * from any of its methods fails at once with a NullPointerException instead of being passed into
   * a constructor.
   */
  private final VectorComponent vectorComponent;

  private Provider<ConfigurationViewModel> configurationViewModelProvider;

  private Provider<SignOutViewModel> signOutViewModelProvider;

  private Provider<VectorDateFormatter> vectorDateFormatterProvider;

  private Provider<EmojiDataSource> emojiDataSourceProvider;

  private Provider<KeysBackupRestoreFromKeyViewModel> keysBackupRestoreFromKeyViewModelProvider;

  private Provider<KeysBackupRestoreSharedViewModel> keysBackupRestoreSharedViewModelProvider;

  private Provider<KeysBackupRestoreFromPassphraseViewModel> keysBackupRestoreFromPassphraseViewModelProvider;

  private Provider<Context> appContextProvider;

  private Provider<AuthenticationService> authenticationServiceProvider;

  /**
   * Handed to the assisted factories as a Provider rather than a Session, so the session is read
   * when a view model is created, not when its factory is built.
   */
  private Provider<Session> currentSessionProvider;

  private Provider<PushRuleTriggerListener> pushRuleTriggerListenerProvider;

  private Provider<ActiveSessionHolder> activeSessionHolderProvider;

  private Provider<SessionListener> sessionListenerProvider;

  private Provider<ReAuthHelper> reAuthHelperProvider;

  private Provider<StringProvider> stringProvider;

  private Provider<BootstrapCrossSigningTask> bootstrapCrossSigningTaskProvider;

  private Provider<BackupToQuadSMigrationTask> backupToQuadSMigrationTaskProvider;

  private Provider<EventHtmlRenderer> eventHtmlRendererProvider;

  private Provider<VectorHtmlCompressor> vectorHtmlCompressorProvider;

  private Provider<NoticeEventFormatter> noticeEventFormatterProvider;

  private Provider<VectorPreferences> vectorPreferencesProvider;

  private Provider<WidgetPostAPIHandler_AssistedFactory> widgetPostAPIHandler_AssistedFactoryProvider;

  private Provider<SupportedVerificationMethodsProvider> supportedVerificationMethodsProvider;

  /**
   * Each call builds a new factory over a new fragment map. Callers that need the same factory
   * must keep the returned instance.
   */
  private VectorFragmentFactory getVectorFragmentFactory() {
    return new VectorFragmentFactory(getMapOfClassOfAndProviderOfFragment());
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
      ) {
    // The 15 passed to newMapBuilder is the expected size and matches the number of put calls, so
    // update it when adding or removing an entry. The raw (Provider) casts are needed because Java
    // generics are invariant: a Provider<SignOutViewModel> is not a Provider<ViewModel>, even
    // though the map key keeps each provider paired with its own class. Classes that take no field
    // provider use their *_Factory.create() directly.
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(15).put(SignOutViewModel.class, (Provider) signOutViewModelProvider).put(EmojiChooserViewModel.class, (Provider) EmojiChooserViewModel_Factory.create()).put(KeysBackupRestoreFromKeyViewModel.class, (Provider) keysBackupRestoreFromKeyViewModelProvider).put(KeysBackupRestoreSharedViewModel.class, (Provider) keysBackupRestoreSharedViewModelProvider).put(KeysBackupRestoreFromPassphraseViewModel.class, (Provider) keysBackupRestoreFromPassphraseViewModelProvider).put(KeysBackupSetupSharedViewModel.class, (Provider) KeysBackupSetupSharedViewModel_Factory.create()).put(ConfigurationViewModel.class, (Provider) configurationViewModelProvider).put(UserDirectorySharedActionViewModel.class, (Provider) UserDirectorySharedActionViewModel_Factory.create()).put(HomeSharedActionViewModel.class, (Provider) HomeSharedActionViewModel_Factory.create()).put(MessageSharedActionViewModel.class, (Provider) MessageSharedActionViewModel_Factory.create()).put(RoomListQuickActionsSharedActionViewModel.class, (Provider) RoomListQuickActionsSharedActionViewModel_Factory.create()).put(RoomDirectorySharedActionViewModel.class, (Provider) RoomDirectorySharedActionViewModel_Factory.create()).put(RoomDetailSharedActionViewModel.class, (Provider) RoomDetailSharedActionViewModel_Factory.create()).put(RoomProfileSharedActionViewModel.class, (Provider) RoomProfileSharedActionViewModel_Factory.create()).put(DiscoverySharedViewModel.class, (Provider) DiscoverySharedViewModel_Factory.create()).build();
  }

  private VectorViewModelFactory getVectorViewModelFactory() {
    // Builds a new map on every call, so two factories returned from here never share a map
    // instance.
    return new VectorViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
  }

  private ShortcutsHandler getShortcutsHandler() {
    // All four arguments come straight from the parent, each null-checked, so this fails at
    // construction if any of them is missing.
    return new ShortcutsHandler(Preconditions.checkNotNull(vectorComponent.appContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(vectorComponent.homeRoomListObservableStore(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(vectorComponent.avatarRenderer(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(vectorComponent.dimensionConverter(), "Cannot return null from a non-@Nullable component method"));
  }

  private UnknownDeviceDetectorSharedViewModel_AssistedFactory getUnknownDeviceDetectorSharedViewModel_AssistedFactory(
      ) {
    // Assisted factories take Providers and not instances. Each dependency is resolved only when
    // the factory creates a view model, so a later call can see a different current session.
    return new UnknownDeviceDetectorSharedViewModel_AssistedFactory(currentSessionProvider, vectorPreferencesProvider);
  }

  private RequireActiveMembershipViewModel_AssistedFactory getRequireActiveMembershipViewModel_AssistedFactory(
      ) {
    return new RequireActiveMembershipViewModel_AssistedFactory(stringProvider, currentSessionProvider);
  }

  private KeysBackupSettingsViewModel_AssistedFactory getKeysBackupSettingsViewModel_AssistedFactory(
      ) {
    return new KeysBackupSettingsViewModel_AssistedFactory(currentSessionProvider);
  }

  private EmojiSearchResultViewModel_AssistedFactory getEmojiSearchResultViewModel_AssistedFactory(
      ) {
    return new EmojiSearchResultViewModel_AssistedFactory(emojiDataSourceProvider);
  }

  private LoginViewModel_AssistedFactory getLoginViewModel_AssistedFactory() {
    // HomeServerConnectionConfigFactory has no field of its own; its factory is obtained here on
    // each call.
    return new LoginViewModel_AssistedFactory(appContextProvider, authenticationServiceProvider, activeSessionHolderProvider, pushRuleTriggerListenerProvider, HomeServerConnectionConfigFactory_Factory.create(), sessionListenerProvider, reAuthHelperProvider, stringProvider);
  }

  private CreateRoomViewModel_AssistedFactory getCreateRoomViewModel_AssistedFactory() {
    return new CreateRoomViewModel_AssistedFactory(currentSessionProvider);
  }

  private RoomDirectoryViewModel_AssistedFactory getRoomDirectoryViewModel_AssistedFactory() {
    return new RoomDirectoryViewModel_AssistedFactory(currentSessionProvider);
  }

  private ImageContentRenderer getImageContentRenderer() {
    // activeSessionHolder() is resolved eagerly, once per renderer. Unlike the Provider-based
    // factories, the renderer keeps whatever the parent returned at this moment.
    return new ImageContentRenderer(Preconditions.checkNotNull(vectorComponent.activeSessionHolder(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(vectorComponent.dimensionConverter(), "Cannot return null from a non-@Nullable component method"));
  }

  private VideoContentRenderer getVideoContentRenderer() {
    return new VideoContentRenderer(Preconditions.checkNotNull(vectorComponent.activeSessionHolder(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(vectorComponent.errorFormatter(), "Cannot return null from a non-@Nullable component method"));
  }

  private UserDirectoryViewModel_AssistedFactory getUserDirectoryViewModel_AssistedFactory() {
    return new UserDirectoryViewModel_AssistedFactory(currentSessionProvider);
  }

  private CreateDirectRoomViewModel_AssistedFactory getCreateDirectRoomViewModel_AssistedFactory(
      ) {
    return new CreateDirectRoomViewModel_AssistedFactory(currentSessionProvider);
  }

  private SoftLogoutViewModel_AssistedFactory getSoftLogoutViewModel_AssistedFactory() {
    return new SoftLogoutViewModel_AssistedFactory(currentSessionProvider, activeSessionHolderProvider, authenticationServiceProvider);
  }

  private PermalinkHandler getPermalinkHandler() {
    return new PermalinkHandler(Preconditions.checkNotNull(vectorComponent.activeSessionHolder(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(vectorComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
  }

  private SharedSecureStorageViewModel_AssistedFactory getSharedSecureStorageViewModel_AssistedFactory(
      ) {
    return new SharedSecureStorageViewModel_AssistedFactory(stringProvider, currentSessionProvider);
  }

  private InviteUsersToRoomViewModel_AssistedFactory getInviteUsersToRoomViewModel_AssistedFactory(
      ) {
    return new InviteUsersToRoomViewModel_AssistedFactory(currentSessionProvider, stringProvider);
  }

  private ReviewTermsViewModel_AssistedFactory getReviewTermsViewModel_AssistedFactory() {
    return new ReviewTermsViewModel_AssistedFactory(currentSessionProvider);
  }

  private WidgetViewModel_AssistedFactory getWidgetViewModel_AssistedFactory() {
    // The raw cast lets the WidgetPostAPIHandler factory provider pass where the constructor's
    // parameter type does not match the field's type argument.
    return new WidgetViewModel_AssistedFactory((Provider) widgetPostAPIHandler_AssistedFactoryProvider, stringProvider, currentSessionProvider);
  }

  private RoomWidgetPermissionViewModel_AssistedFactory getRoomWidgetPermissionViewModel_AssistedFactory(
      ) {
    return new RoomWidgetPermissionViewModel_AssistedFactory(currentSessionProvider);
  }

  private MessageActionsViewModel_AssistedFactory getMessageActionsViewModel_AssistedFactory() {
    // ProviderOfLazy turns the renderer provider into a provider of Lazy. Each Lazy it hands out
    // builds the EventHtmlRenderer only on its first get() and then keeps that instance, so a view
    // model that never renders HTML never builds one.
    return new MessageActionsViewModel_AssistedFactory(ProviderOfLazy.create(eventHtmlRendererProvider), vectorHtmlCompressorProvider, currentSessionProvider, noticeEventFormatterProvider, stringProvider, vectorPreferencesProvider);
  }

  /**
   * Builds a new StringProvider from the parent's resources on every call. The controllers below
   * each get their own copy and do not share the stringProvider field.
   */
  private StringProvider getStringProvider() {
    return new StringProvider(Preconditions.checkNotNull(vectorComponent.resources(), "Cannot return null from a non-@Nullable component method"));
  }

  private MessageActionsEpoxyController getMessageActionsEpoxyController() {
    // getStringProvider() is called here per controller, so each MessageActionsEpoxyController
    // gets a new StringProvider.
    return new MessageActionsEpoxyController(getStringProvider(), Preconditions.checkNotNull(vectorComponent.avatarRenderer(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(vectorComponent.emojiCompatFontProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  private ViewReactionsViewModel_AssistedFactory getViewReactionsViewModel_AssistedFactory() {
    return new ViewReactionsViewModel_AssistedFactory(currentSessionProvider, vectorDateFormatterProvider);
  }

  private ViewReactionsEpoxyController getViewReactionsEpoxyController() {
    return new ViewReactionsEpoxyController(getStringProvider(), Preconditions.checkNotNull(vectorComponent.emojiCompatWrapper(), "Cannot return null from a non-@Nullable component method"));
  }

  private ViewEditHistoryViewModel_AssistedFactory getViewEditHistoryViewModel_AssistedFactory(
      ) {
    return new ViewEditHistoryViewModel_AssistedFactory(currentSessionProvider, vectorDateFormatterProvider);
  }

  private LocaleProvider getLocaleProvider() {
    // New LocaleProvider per call. It reads from the parent's resources at construction.
    return new LocaleProvider(Preconditions.checkNotNull(vectorComponent.resources(), "Cannot return null from a non-@Nullable component method"));
  }

  private VectorDateFormatter getVectorDateFormatter() {
    // Builds a new formatter and a new LocaleProvider on every call. This is separate from
    // vectorDateFormatterProvider, which the view model factories use.
    return new VectorDateFormatter(Preconditions.checkNotNull(vectorComponent.appContext(), "Cannot return null from a non-@Nullable component method"), getLocaleProvider());
  }

  private DisplayReadReceiptsController getDisplayReadReceiptsController() {
    // currentSession() is fetched here, when the controller is built. The controller is bound to
    // the session current at that moment, and construction fails if the parent returns null.
    return new DisplayReadReceiptsController(getVectorDateFormatter(), Preconditions.checkNotNull(vectorComponent.currentSession(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(vectorComponent.avatarRenderer(), "Cannot return null from a non-@Nullable component method"));
  }

  private RoomListQuickActionsViewModel_AssistedFactory getRoomListQuickActionsViewModel_AssistedFactory(
      ) {
    return new RoomListQuickActionsViewModel_AssistedFactory(currentSessionProvider);
  }

  private RoomListQuickActionsEpoxyController getRoomListQuickActionsEpoxyController() {
    // Argument order differs from MessageActionsEpoxyController: the avatar renderer comes first,
    // then the string provider.
    return new RoomListQuickActionsEpoxyController(Preconditions.checkNotNull(vectorComponent.avatarRenderer(), "Cannot return null from a non-@Nullable component method"), getStringProvider());
  }

  private VerificationBottomSheetViewModel_AssistedFactory getVerificationBottomSheetViewModel_AssistedFactory(
      ) {
    // The verification factory also takes the provider of supported verification methods, resolved
    // per view model like the other arguments.
    return new VerificationBottomSheetViewModel_AssistedFactory(currentSessionProvider, supportedVerificationMethodsProvider, stringProvider);
  }

  private DeviceVerificationInfoBottomSheetViewModel_AssistedFactory getDeviceVerificationInfoBottomSheetViewModel_AssistedFactory(
      ) {
    return new DeviceVerificationInfoBottomSheetViewModel_AssistedFactory(currentSessionProvider);
  }

  private ColorProvider getColorProvider() {
    // New ColorProvider per call, built from the parent's application context.
    return new ColorProvider(Preconditions.checkNotNull(vectorComponent.appContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private DeviceVerificationInfoEpoxyController getDeviceVerificationInfoEpoxyController() {
    // The controller takes the session as an instance, fetched when it is built. It also gets a
    // new StringProvider and a new ColorProvider for each controller.
    return new DeviceVerificationInfoEpoxyController(getStringProvider(), getColorProvider(), Preconditions.checkNotNull(vectorComponent.currentSession(), "Cannot return null from a non-@Nullable component method"));
  }

  private DeviceListBottomSheetViewModel_AssistedFactory getDeviceListBottomSheetViewModel_AssistedFactory(
      ) {
    return new DeviceListBottomSheetViewModel_AssistedFactory(currentSessionProvider);
  }

  private BootstrapSharedViewModel_AssistedFactory getBootstrapSharedViewModel_AssistedFactory() {
    // Both bootstrap tasks and the ReAuthHelper are passed as Providers, so each view model the
    // factory creates gets them from the providers when it is created.
    return new BootstrapSharedViewModel_AssistedFactory(stringProvider, currentSessionProvider, bootstrapCrossSigningTaskProvider, backupToQuadSMigrationTaskProvider, reAuthHelperProvider);
  }
}
