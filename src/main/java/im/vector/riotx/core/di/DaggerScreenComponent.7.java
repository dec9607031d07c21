package im.vector.riotx.core.di;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Preconditions;

import im.vector.matrix.android.api.auth.AuthenticationService;
import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.error.ErrorFormatter;
import im.vector.riotx.core.platform.ConfigurationViewModel;
import im.vector.riotx.core.platform.ConfigurationViewModel_Factory;
import im.vector.riotx.core.platform.SimpleFragmentActivity_MembersInjector;
import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.MainActivity;
import im.vector.riotx.features.configuration.VectorConfiguration;
import im.vector.riotx.features.createdirect.CreateDirectRoomActivity;
import im.vector.riotx.features.crypto.keysbackup.restore.KeysBackupRestoreFromKeyViewModel;
import im.vector.riotx.features.crypto.keysbackup.restore.KeysBackupRestoreFromKeyViewModel_Factory;
import im.vector.riotx.features.crypto.keysbackup.restore.KeysBackupRestoreFromPassphraseViewModel;
import im.vector.riotx.features.crypto.keysbackup.restore.KeysBackupRestoreFromPassphraseViewModel_Factory;
import im.vector.riotx.features.crypto.keysbackup.restore.KeysBackupRestoreSharedViewModel;
import im.vector.riotx.features.crypto.keysbackup.restore.KeysBackupRestoreSharedViewModel_Factory;
import im.vector.riotx.features.crypto.keysbackup.settings.KeysBackupManageActivity;
import im.vector.riotx.features.crypto.keysbackup.settings.KeysBackupManageActivity_MembersInjector;
import im.vector.riotx.features.crypto.quads.SharedSecureStorageActivity;
import im.vector.riotx.features.crypto.recover.BackupToQuadSMigrationTask;
import im.vector.riotx.features.crypto.recover.BackupToQuadSMigrationTask_Factory;
import im.vector.riotx.features.crypto.recover.BootstrapBottomSheet;
import im.vector.riotx.features.crypto.recover.BootstrapCrossSigningTask;
import im.vector.riotx.features.crypto.recover.BootstrapCrossSigningTask_Factory;
import im.vector.riotx.features.crypto.verification.VerificationBottomSheet;
import im.vector.riotx.features.discovery.DiscoverySettingsController;
import im.vector.riotx.features.discovery.DiscoverySettingsController_Factory;
import im.vector.riotx.features.discovery.DiscoverySettingsFragment;
import im.vector.riotx.features.discovery.DiscoverySettingsFragment_Factory;
import im.vector.riotx.features.discovery.DiscoverySettingsViewModel_AssistedFactory;
import im.vector.riotx.features.discovery.DiscoverySettingsViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.discovery.change.SetIdentityServerFragment;
import im.vector.riotx.features.discovery.change.SetIdentityServerFragment_Factory;
import im.vector.riotx.features.discovery.change.SetIdentityServerViewModel_AssistedFactory;
import im.vector.riotx.features.home.HomeActivity;
import im.vector.riotx.features.home.HomeActivity_MembersInjector;
import im.vector.riotx.features.home.room.detail.RoomDetailActivity;
import im.vector.riotx.features.home.room.detail.RoomDetailActivity_MembersInjector;
import im.vector.riotx.features.home.room.detail.readreceipts.DisplayReadReceiptsBottomSheet;
import im.vector.riotx.features.home.room.detail.timeline.action.MessageActionsBottomSheet;
import im.vector.riotx.features.home.room.detail.timeline.edithistory.ViewEditHistoryBottomSheet;
import im.vector.riotx.features.home.room.detail.timeline.reactions.ViewReactionsBottomSheet;
import im.vector.riotx.features.home.room.detail.widget.RoomWidgetsBottomSheet;
import im.vector.riotx.features.home.room.list.actions.RoomListQuickActionsBottomSheet;
import im.vector.riotx.features.invite.InviteUsersToRoomActivity;
import im.vector.riotx.features.invite.VectorInviteView;
import im.vector.riotx.features.link.LinkHandlerActivity;
import im.vector.riotx.features.login.LoginActivity;
import im.vector.riotx.features.login.ReAuthHelper;
import im.vector.riotx.features.media.BigImageViewerActivity;
import im.vector.riotx.features.media.ImageMediaViewerActivity;
import im.vector.riotx.features.media.VideoMediaViewerActivity;
import im.vector.riotx.features.navigation.Navigator;
import im.vector.riotx.features.notifications.PushRuleTriggerListener;
import im.vector.riotx.features.permalink.PermalinkHandlerActivity;
import im.vector.riotx.features.rageshake.BugReporter;
import im.vector.riotx.features.rageshake.RageShake;
import im.vector.riotx.features.reactions.EmojiReactionPickerActivity;
import im.vector.riotx.features.reactions.widget.ReactionButton;
import im.vector.riotx.features.roomdirectory.RoomDirectoryActivity;
import im.vector.riotx.features.roomdirectory.createroom.CreateRoomActivity;
import im.vector.riotx.features.roommemberprofile.RoomMemberProfileActivity;
import im.vector.riotx.features.roommemberprofile.RoomMemberProfileActivity_MembersInjector;
import im.vector.riotx.features.roommemberprofile.devices.DeviceListBottomSheet;
import im.vector.riotx.features.roomprofile.RoomProfileActivity;
import im.vector.riotx.features.roomprofile.RoomProfileActivity_MembersInjector;
import im.vector.riotx.features.session.SessionListener;
import im.vector.riotx.features.settings.VectorSettingsActivity;
import im.vector.riotx.features.settings.VectorSettingsActivity_MembersInjector;
import im.vector.riotx.features.settings.devices.DeviceVerificationInfoBottomSheet;
import im.vector.riotx.features.signout.soft.SoftLogoutActivity;
import im.vector.riotx.features.terms.ReviewTermsActivity;
import im.vector.riotx.features.terms.ReviewTermsFragment;
import im.vector.riotx.features.terms.ReviewTermsFragment_Factory;
import im.vector.riotx.features.terms.TermsController;
import im.vector.riotx.features.terms.TermsController_Factory;
import im.vector.riotx.features.ui.UiStateRepository;
import im.vector.riotx.features.widgets.WidgetActivity;
import im.vector.riotx.features.widgets.WidgetPostAPIHandler_AssistedFactory;
import im.vector.riotx.features.widgets.WidgetPostAPIHandler_AssistedFactory_Factory;
import im.vector.riotx.features.widgets.permissions.RoomWidgetPermissionBottomSheet;
import im.vector.riotx.features.workers.signout.SignOutViewModel;
import im.vector.riotx.features.workers.signout.SignOutViewModel_Factory;

import javax.inject.Provider;

/**
 * This is a per-screen component tied to one AppCompatActivity. Every accessor shown here asks
 * vectorComponent again on each call and keeps nothing in this class. A parent that returns null
 * for a non-nullable binding causes a NullPointerException at the call site, not a null result.
 */
public final class DaggerScreenComponent implements ScreenComponent {
  /**
   * The parent component. Shared application objects are read from it on each use rather than
   * copied into fields.
   */
  private final VectorComponent vectorComponent;

  /**
   * The activity this component serves. Only rageShake() reads it in the code shown.
   */
  private final AppCompatActivity context;

  /**
   * These provider fields are not final because they are assigned in the initialize methods rather
   * than in a field initializer.
   */
  private Provider<AuthenticationService> authenticationServiceProvider;

  private Provider<PushRuleTriggerListener> pushRuleTriggerListenerProvider;

  private Provider<SessionListener> sessionListenerProvider;

  private Provider<ReAuthHelper> reAuthHelperProvider;

  private Provider<WidgetPostAPIHandler_AssistedFactory> widgetPostAPIHandler_AssistedFactoryProvider;

  private Provider<Session> currentSessionProvider;

  private Provider<StringProvider> stringProvider;

  private Provider<BootstrapCrossSigningTask> bootstrapCrossSigningTaskProvider;

  private Provider<BackupToQuadSMigrationTask> backupToQuadSMigrationTaskProvider;

  private Provider<ColorProvider> colorProvider;

  private Provider<ConfigurationViewModel> configurationViewModelProvider;

  private Provider<DiscoverySettingsController> discoverySettingsControllerProvider;

  private Provider<DiscoverySettingsFragment> discoverySettingsFragmentProvider;

  private Provider<DiscoverySettingsViewModel_AssistedFactory> discoverySettingsViewModel_AssistedFactoryProvider;

  private Provider<ErrorFormatter> errorFormatterProvider;

  private Provider<KeysBackupRestoreFromKeyViewModel> keysBackupRestoreFromKeyViewModelProvider;

  private Provider<KeysBackupRestoreFromPassphraseViewModel> keysBackupRestoreFromPassphraseViewModelProvider;

  private Provider<KeysBackupRestoreSharedViewModel> keysBackupRestoreSharedViewModelProvider;

  private Provider<ReviewTermsFragment> reviewTermsFragmentProvider;

  private Provider<SetIdentityServerFragment> setIdentityServerFragmentProvider;

  private Provider<SetIdentityServerViewModel_AssistedFactory> setIdentityServerViewModel_AssistedFactoryProvider;

  private Provider<SignOutViewModel> signOutViewModelProvider;

  private Provider<TermsController> termsControllerProvider;

  private Provider<VectorConfiguration> vectorConfigurationProvider;

  /**
   * Order matters here. Each create call receives the current value of the fields it is given, and
   * later reassignment of a field does not reach a provider that was already built. So
   * discoverySettingsControllerProvider and discoverySettingsViewModel_AssistedFactoryProvider
   * must be set before discoverySettingsFragmentProvider, and termsControllerProvider before
   * reviewTermsFragmentProvider. Fields this method reads but never assigns, such as
   * colorProvider, stringProvider, currentSessionProvider, errorFormatterProvider and
   * setIdentityServerViewModel_AssistedFactoryProvider, must already be assigned before this runs,
   * or null is passed in.
   */
  private void initialize3(final VectorComponent vectorComponent, final AppCompatActivity context) {
    // The raw Provider cast turns off generic checking for this argument. The compiler will not
    // catch a mismatch between the assisted factory type and what
    // SetIdentityServerFragment_Factory expects; it only shows up when the provider is used.
    this.setIdentityServerFragmentProvider = SetIdentityServerFragment_Factory.create((Provider) setIdentityServerViewModel_AssistedFactoryProvider, colorProvider);
    this.discoverySettingsControllerProvider = DiscoverySettingsController_Factory.create(colorProvider, stringProvider, errorFormatterProvider);
    this.discoverySettingsViewModel_AssistedFactoryProvider = DiscoverySettingsViewModel_AssistedFactory_Factory.create(currentSessionProvider);
    // This has the same raw cast as the set-identity-server fragment, and the same rule: the
    // compiler does not check the assisted factory type here.
    this.discoverySettingsFragmentProvider = DiscoverySettingsFragment_Factory.create(discoverySettingsControllerProvider, (Provider) discoverySettingsViewModel_AssistedFactoryProvider);
    this.termsControllerProvider = TermsController_Factory.create(errorFormatterProvider);
    this.reviewTermsFragmentProvider = ReviewTermsFragment_Factory.create(termsControllerProvider);
    this.signOutViewModelProvider = SignOutViewModel_Factory.create(currentSessionProvider);
    this.keysBackupRestoreFromKeyViewModelProvider = KeysBackupRestoreFromKeyViewModel_Factory.create(stringProvider);
    this.keysBackupRestoreSharedViewModelProvider = KeysBackupRestoreSharedViewModel_Factory.create(stringProvider);
    this.keysBackupRestoreFromPassphraseViewModelProvider = KeysBackupRestoreFromPassphraseViewModel_Factory.create(stringProvider);
    this.configurationViewModelProvider = ConfigurationViewModel_Factory.create(vectorConfigurationProvider);
    // The parameter vectorComponent shadows the field of the same name. These four wrappers are
    // built from the parameter, so they depend on what the caller passes rather than on
    // this.vectorComponent.
    this.authenticationServiceProvider = new im_vector_riotx_core_di_VectorComponent_authenticationService(vectorComponent);
    this.pushRuleTriggerListenerProvider = new im_vector_riotx_core_di_VectorComponent_pushRuleTriggerListener(vectorComponent);
    this.sessionListenerProvider = new im_vector_riotx_core_di_VectorComponent_sessionListener(vectorComponent);
    this.reAuthHelperProvider = new im_vector_riotx_core_di_VectorComponent_reAuthHelper(vectorComponent);
    this.widgetPostAPIHandler_AssistedFactoryProvider = WidgetPostAPIHandler_AssistedFactory_Factory.create(stringProvider, currentSessionProvider);
    this.bootstrapCrossSigningTaskProvider = BootstrapCrossSigningTask_Factory.create(currentSessionProvider, stringProvider);
    this.backupToQuadSMigrationTaskProvider = BackupToQuadSMigrationTask_Factory.create(currentSessionProvider, stringProvider);
  }

  @Override
  public ActiveSessionHolder activeSessionHolder() {
    // The non-null check turns a null from the parent into an immediate NullPointerException
    // carrying this message, instead of passing null to callers that do not expect it.
    return Preconditions.checkNotNull(vectorComponent.activeSessionHolder(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FragmentFactory fragmentFactory() {
    // This delegates to getVectorFragmentFactory; whether the result is shared between calls
    // depends on that method, not on this one.
    return getVectorFragmentFactory();
  }

  @Override
  public ViewModelProvider.Factory viewModelFactory() {
    // This delegates to getVectorViewModelFactory, the same way fragmentFactory() delegates.
    return getVectorViewModelFactory();
  }

  @Override
  public BugReporter bugReporter() {
    return Preconditions.checkNotNull(vectorComponent.bugReporter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * This returns a new RageShake on every call, bound to this component's activity. Callers that
   * need one instance for the screen must keep it themselves. The bug reporter, navigator and
   * preferences are each fetched from the parent and null-checked per call.
   */
  @Override
  public RageShake rageShake() {
    return new RageShake(context, Preconditions.checkNotNull(vectorComponent.bugReporter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(vectorComponent.navigator(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(vectorComponent.vectorPreferences(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public Navigator navigator() {
    return Preconditions.checkNotNull(vectorComponent.navigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorFormatter errorFormatter() {
    return Preconditions.checkNotNull(vectorComponent.errorFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UiStateRepository uiStateRepository() {
    return Preconditions.checkNotNull(vectorComponent.uiStateRepository(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Each inject overload only forwards to the matching private method and ignores the instance it
   * returns. Overload choice follows the static type of the argument, so a subclass passed as its
   * parent type gets only the parent's members.
   */
  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  @Override
  public void inject(RoomDetailActivity activity) {
    injectRoomDetailActivity(activity);
  }

  @Override
  public void inject(RoomProfileActivity activity) {
    injectRoomProfileActivity(activity);
  }

  @Override
  public void inject(RoomMemberProfileActivity activity) {
    injectRoomMemberProfileActivity(activity);
  }

  @Override
  public void inject(VectorSettingsActivity activity) {
    injectVectorSettingsActivity(activity);
  }

  @Override
  public void inject(KeysBackupManageActivity activity) {
    injectKeysBackupManageActivity(activity);
  }

  @Override
  public void inject(EmojiReactionPickerActivity activity) {
    injectEmojiReactionPickerActivity(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(LinkHandlerActivity activity) {
    injectLinkHandlerActivity(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(RoomDirectoryActivity activity) {
    injectRoomDirectoryActivity(activity);
  }

  @Override
  public void inject(ImageMediaViewerActivity activity) {
    injectImageMediaViewerActivity(activity);
  }

  @Override
  public void inject(CreateRoomActivity activity) {
    injectCreateRoomActivity(activity);
  }

  @Override
  public void inject(VideoMediaViewerActivity activity) {
    injectVideoMediaViewerActivity(activity);
  }

  @Override
  public void inject(CreateDirectRoomActivity activity) {
    injectCreateDirectRoomActivity(activity);
  }

  @Override
  public void inject(SoftLogoutActivity activity) {
    injectSoftLogoutActivity(activity);
  }

  @Override
  public void inject(PermalinkHandlerActivity activity) {
    injectPermalinkHandlerActivity(activity);
  }

  @Override
  public void inject(SharedSecureStorageActivity activity) {
    injectSharedSecureStorageActivity(activity);
  }

  @Override
  public void inject(BigImageViewerActivity activity) {
    injectBigImageViewerActivity(activity);
  }

  @Override
  public void inject(InviteUsersToRoomActivity activity) {
    injectInviteUsersToRoomActivity(activity);
  }

  @Override
  public void inject(ReviewTermsActivity activity) {
    injectReviewTermsActivity(activity);
  }

  @Override
  public void inject(WidgetActivity activity) {
    injectWidgetActivity(activity);
  }

  @Override
  public void inject(MessageActionsBottomSheet sheet) {
    injectMessageActionsBottomSheet(sheet);
  }

  @Override
  public void inject(ViewReactionsBottomSheet sheet) {
    injectViewReactionsBottomSheet(sheet);
  }

  @Override
  public void inject(ViewEditHistoryBottomSheet sheet) {
    injectViewEditHistoryBottomSheet(sheet);
  }

  @Override
  public void inject(DisplayReadReceiptsBottomSheet sheet) {
    injectDisplayReadReceiptsBottomSheet(sheet);
  }

  @Override
  public void inject(RoomListQuickActionsBottomSheet sheet) {
    injectRoomListQuickActionsBottomSheet(sheet);
  }

  @Override
  public void inject(VerificationBottomSheet sheet) {
    injectVerificationBottomSheet(sheet);
  }

  @Override
  public void inject(DeviceVerificationInfoBottomSheet sheet) {
    injectDeviceVerificationInfoBottomSheet(sheet);
  }

  @Override
  public void inject(DeviceListBottomSheet sheet) {
    injectDeviceListBottomSheet(sheet);
  }

  @Override
  public void inject(BootstrapBottomSheet sheet) {
    injectBootstrapBottomSheet(sheet);
  }

  @Override
  public void inject(RoomWidgetPermissionBottomSheet sheet) {
    injectRoomWidgetPermissionBottomSheet(sheet);
  }

  @Override
  public void inject(RoomWidgetsBottomSheet sheet) {
    injectRoomWidgetsBottomSheet(sheet);
  }

  @Override
  public void inject(VectorInviteView view) {
    injectVectorInviteView(view);
  }

  @Override
  public void inject(ReactionButton view) {
    injectReactionButton(view);
  }

  /**
   * This returns the same instance it was given, after injection.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    // Members are injected in the order listed. If the parent returns null for any of them,
    // checkNotNull throws a NullPointerException with the given message. The members injected
    // before that point stay set and the ones after it are never injected.
    HomeActivity_MembersInjector.injectActiveSessionHolder(instance, Preconditions.checkNotNull(vectorComponent.activeSessionHolder(), "Cannot return null from a non-@Nullable component method"));
    HomeActivity_MembersInjector.injectVectorUncaughtExceptionHandler(instance, Preconditions.checkNotNull(vectorComponent.vectorUncaughtExceptionHandler(), "Cannot return null from a non-@Nullable component method"));
    HomeActivity_MembersInjector.injectPushManager(instance, Preconditions.checkNotNull(vectorComponent.pusherManager(), "Cannot return null from a non-@Nullable component method"));
    HomeActivity_MembersInjector.injectNotificationDrawerManager(instance, Preconditions.checkNotNull(vectorComponent.notificationDrawerManager(), "Cannot return null from a non-@Nullable component method"));
    HomeActivity_MembersInjector.injectVectorPreferences(instance, Preconditions.checkNotNull(vectorComponent.vectorPreferences(), "Cannot return null from a non-@Nullable component method"));
    HomeActivity_MembersInjector.injectPopupAlertManager(instance, Preconditions.checkNotNull(vectorComponent.alertManager(), "Cannot return null from a non-@Nullable component method"));
    // The last two members come from local getters, not from the parent, so the null check used
    // above is not applied to them here.
    HomeActivity_MembersInjector.injectShortcutsHandler(instance, getShortcutsHandler());
    HomeActivity_MembersInjector.injectUnknownDeviceViewModelFactory(instance, getUnknownDeviceDetectorSharedViewModel_AssistedFactory());
    return instance;
  }

  private RoomDetailActivity injectRoomDetailActivity(RoomDetailActivity instance) {
    // RoomDetailActivity, RoomProfileActivity and RoomMemberProfileActivity are all given their
    // factory through getRequireActiveMembershipViewModel_AssistedFactory. Changing that getter
    // affects all three.
    RoomDetailActivity_MembersInjector.injectRequireActiveMembershipViewModelFactory(instance, getRequireActiveMembershipViewModel_AssistedFactory());
    return instance;
  }

  private RoomProfileActivity injectRoomProfileActivity(RoomProfileActivity instance) {
    RoomProfileActivity_MembersInjector.injectRequireActiveMembershipViewModelFactory(instance, getRequireActiveMembershipViewModel_AssistedFactory());
    return instance;
  }

  private RoomMemberProfileActivity injectRoomMemberProfileActivity(RoomMemberProfileActivity instance) {
    RoomMemberProfileActivity_MembersInjector.injectRequireActiveMembershipViewModelFactory(instance, getRequireActiveMembershipViewModel_AssistedFactory());
    return instance;
  }

  private VectorSettingsActivity injectVectorSettingsActivity(VectorSettingsActivity instance) {
    // The activity keeps the session reference returned at injection time. A session that becomes
    // current later is not seen by this instance. A null current session throws here instead of
    // reaching the activity.
    VectorSettingsActivity_MembersInjector.injectSession(instance, Preconditions.checkNotNull(vectorComponent.currentSession(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private KeysBackupManageActivity injectKeysBackupManageActivity(KeysBackupManageActivity instance) {
    // The session member is declared on SimpleFragmentActivity, so it goes through that class's
    // injector. It is set before the subclass's own view-model factory.
    SimpleFragmentActivity_MembersInjector.injectSession(instance, Preconditions.checkNotNull(vectorComponent.currentSession(), "Cannot return null from a non-@Nullable component method"));
    KeysBackupManageActivity_MembersInjector.injectKeysBackupSettingsViewModelFactory(instance, getKeysBackupSettingsViewModel_AssistedFactory());
    return instance;
  }
}
