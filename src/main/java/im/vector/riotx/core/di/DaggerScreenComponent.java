package im.vector.riotx.core.di;

import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import im.vector.matrix.android.api.auth.AuthenticationService;
import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.EmojiCompatFontProvider;
import im.vector.riotx.core.error.ErrorFormatter;
import im.vector.riotx.core.hardware.HardwareInfo;
import im.vector.riotx.core.platform.ConfigurationViewModel;
import im.vector.riotx.core.pushers.PushersManager;
import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.core.resources.LocaleProvider;
import im.vector.riotx.core.utils.AssetReader;
import im.vector.riotx.core.utils.DimensionConverter;
import im.vector.riotx.features.attachments.preview.AttachmentsPreviewFragment;
import im.vector.riotx.features.autocomplete.command.AutocompleteCommandController;
import im.vector.riotx.features.autocomplete.command.AutocompleteCommandPresenter;
import im.vector.riotx.features.autocomplete.emoji.AutocompleteEmojiController;
import im.vector.riotx.features.autocomplete.emoji.AutocompleteEmojiPresenter;
import im.vector.riotx.features.autocomplete.group.AutocompleteGroupController;
import im.vector.riotx.features.autocomplete.group.AutocompleteGroupPresenter;
import im.vector.riotx.features.autocomplete.member.AutocompleteMemberController;
import im.vector.riotx.features.autocomplete.member.AutocompleteMemberPresenter_AssistedFactory;
import im.vector.riotx.features.autocomplete.room.AutocompleteRoomController;
import im.vector.riotx.features.autocomplete.room.AutocompleteRoomPresenter;
import im.vector.riotx.features.crypto.keysbackup.restore.KeysBackupRestoreFromKeyViewModel;
import im.vector.riotx.features.crypto.keysbackup.restore.KeysBackupRestoreFromPassphraseViewModel;
import im.vector.riotx.features.crypto.keysbackup.restore.KeysBackupRestoreSharedViewModel;
import im.vector.riotx.features.crypto.keysbackup.settings.KeysBackupSettingsFragment;
import im.vector.riotx.features.crypto.keysbackup.settings.KeysBackupSettingsRecyclerViewController;
import im.vector.riotx.features.crypto.recover.BackupToQuadSMigrationTask;
import im.vector.riotx.features.crypto.recover.BootstrapAccountPasswordFragment;
import im.vector.riotx.features.crypto.recover.BootstrapConclusionFragment;
import im.vector.riotx.features.crypto.recover.BootstrapConfirmPassphraseFragment;
import im.vector.riotx.features.crypto.recover.BootstrapCrossSigningTask;
import im.vector.riotx.features.crypto.recover.BootstrapEnterPassphraseFragment;
import im.vector.riotx.features.crypto.recover.BootstrapMigrateBackupFragment;
import im.vector.riotx.features.crypto.recover.BootstrapSaveRecoveryKeyFragment;
import im.vector.riotx.features.discovery.DiscoverySettingsController;
import im.vector.riotx.features.discovery.DiscoverySettingsFragment;
import im.vector.riotx.features.discovery.DiscoverySettingsViewModel_AssistedFactory;
import im.vector.riotx.features.grouplist.GroupListFragment;
import im.vector.riotx.features.grouplist.GroupListViewModel_AssistedFactory;
import im.vector.riotx.features.grouplist.GroupSummaryController;
import im.vector.riotx.features.home.AvatarRenderer;
import im.vector.riotx.features.home.HomeDetailFragment;
import im.vector.riotx.features.home.HomeDetailViewModel_AssistedFactory;
import im.vector.riotx.features.home.HomeDrawerFragment;
import im.vector.riotx.features.home.HomeRoomListDataSource;
import im.vector.riotx.features.home.room.breadcrumbs.BreadcrumbsController;
import im.vector.riotx.features.home.room.breadcrumbs.BreadcrumbsFragment;
import im.vector.riotx.features.home.room.breadcrumbs.BreadcrumbsViewModel_AssistedFactory;
import im.vector.riotx.features.home.room.detail.AutoCompleter_AssistedFactory;
import im.vector.riotx.features.home.room.detail.timeline.MessageColorProvider;
import im.vector.riotx.features.home.room.detail.timeline.factory.DefaultItemFactory;
import im.vector.riotx.features.home.room.detail.timeline.factory.EncryptedItemFactory;
import im.vector.riotx.features.home.room.detail.timeline.factory.EncryptionItemFactory;
import im.vector.riotx.features.home.room.detail.timeline.factory.MergedHeaderItemFactory;
import im.vector.riotx.features.home.room.detail.timeline.factory.MessageItemFactory;
import im.vector.riotx.features.home.room.detail.timeline.factory.NoticeItemFactory;
import im.vector.riotx.features.home.room.detail.timeline.factory.RoomCreateItemFactory;
import im.vector.riotx.features.home.room.detail.timeline.format.DisplayableEventFormatter;
import im.vector.riotx.features.home.room.detail.timeline.format.NoticeEventFormatter;
import im.vector.riotx.features.home.room.detail.timeline.helper.AvatarSizeProvider;
import im.vector.riotx.features.home.room.detail.timeline.helper.ContentUploadStateTrackerBinder;
import im.vector.riotx.features.home.room.detail.timeline.helper.MessageInformationDataFactory;
import im.vector.riotx.features.home.room.detail.timeline.helper.MessageItemAttributesFactory;
import im.vector.riotx.features.home.room.list.BreadcrumbsRoomComparator;
import im.vector.riotx.features.html.EventHtmlRenderer;
import im.vector.riotx.features.login.LoginCaptchaFragment;
import im.vector.riotx.features.login.LoginWebFragment;
import im.vector.riotx.features.login.ReAuthHelper;
import im.vector.riotx.features.login.terms.LoginTermsFragment;
import im.vector.riotx.features.media.ImageContentRenderer;
import im.vector.riotx.features.navigation.Navigator;
import im.vector.riotx.features.notifications.NotificationDrawerManager;
import im.vector.riotx.features.notifications.PushRuleTriggerListener;
import im.vector.riotx.features.permalink.PermalinkHandler;
import im.vector.riotx.features.popup.PopupAlertManager;
import im.vector.riotx.features.rageshake.BugReporter;
import im.vector.riotx.features.reactions.EmojiChooserFragment;
import im.vector.riotx.features.reactions.EmojiRecyclerAdapter;
import im.vector.riotx.features.reactions.EmojiSearchResultController;
import im.vector.riotx.features.reactions.EmojiSearchResultFragment;
import im.vector.riotx.features.reactions.data.EmojiDataSource;
import im.vector.riotx.features.roomdirectory.PublicRoomsController;
import im.vector.riotx.features.roomdirectory.PublicRoomsFragment;
import im.vector.riotx.features.roomdirectory.createroom.CreateRoomController;
import im.vector.riotx.features.roomdirectory.createroom.CreateRoomFragment;
import im.vector.riotx.features.roommemberprofile.devices.DeviceListEpoxyController;
import im.vector.riotx.features.roommemberprofile.devices.DeviceListFragment;
import im.vector.riotx.features.roommemberprofile.devices.DeviceTrustInfoActionFragment;
import im.vector.riotx.features.roommemberprofile.devices.DeviceTrustInfoEpoxyController;
import im.vector.riotx.features.settings.account.deactivation.DeactivateAccountFragment;
import im.vector.riotx.features.settings.account.deactivation.DeactivateAccountViewModel_AssistedFactory;
import im.vector.riotx.features.settings.crosssigning.CrossSigningEpoxyController;
import im.vector.riotx.features.settings.crosssigning.CrossSigningSettingsFragment;
import im.vector.riotx.features.settings.crosssigning.CrossSigningSettingsViewModel_AssistedFactory;
import im.vector.riotx.features.settings.devices.DevicesController;
import im.vector.riotx.features.settings.devices.DevicesViewModel_AssistedFactory;
import im.vector.riotx.features.settings.devtools.AccountDataEpoxyController;
import im.vector.riotx.features.settings.devtools.AccountDataFragment;
import im.vector.riotx.features.settings.devtools.AccountDataViewModel_AssistedFactory;
import im.vector.riotx.features.settings.devtools.GossipingEventsEpoxyController;
import im.vector.riotx.features.settings.devtools.GossipingEventsPaperTrailFragment;
import im.vector.riotx.features.settings.devtools.GossipingEventsPaperTrailViewModel_AssistedFactory;
import im.vector.riotx.features.settings.devtools.IncomingKeyRequestListFragment;
import im.vector.riotx.features.settings.devtools.KeyRequestEpoxyController;
import im.vector.riotx.features.settings.devtools.KeyRequestListViewModel_AssistedFactory;
import im.vector.riotx.features.settings.devtools.OutgoingKeyRequestListFragment;
import im.vector.riotx.features.settings.ignored.IgnoredUsersController;
import im.vector.riotx.features.settings.ignored.IgnoredUsersViewModel_AssistedFactory;
import im.vector.riotx.features.settings.locale.LocalePickerController;
import im.vector.riotx.features.settings.locale.LocalePickerFragment;
import im.vector.riotx.features.settings.push.PushGateWayController;
import im.vector.riotx.features.settings.push.PushGatewaysFragment;
import im.vector.riotx.features.settings.push.PushGatewaysViewModel_AssistedFactory;
import im.vector.riotx.features.share.IncomingShareController;
import im.vector.riotx.features.share.IncomingShareFragment;
import im.vector.riotx.features.share.IncomingShareViewModel_AssistedFactory;
import im.vector.riotx.features.terms.ReviewTermsFragment;
import im.vector.riotx.features.userdirectory.DirectoryUsersController;
import im.vector.riotx.features.userdirectory.KnownUsersController;
import im.vector.riotx.features.userdirectory.KnownUsersFragment;
import im.vector.riotx.push.fcm.NotificationTroubleshootTestManagerFactory;

import javax.inject.Provider;

/**
 * Implements ScreenComponent by holding one javax.inject.Provider per binding it can supply. The
 * fields are not final and have no initializer, so each one stays null until it is assigned, and
 * calling get() through a field that was never assigned throws NullPointerException. Holding
 * Providers instead of instances means nothing is built until get() is called. Whether repeated
 * get() calls return the same object or a new one depends on the scope of each binding, not on
 * this class.
 */
public final class DaggerScreenComponent implements ScreenComponent {
  private Provider<ActiveSessionHolder> activeSessionHolderProvider;

  /**
   * get() resolves the Session when it is called. Code that keeps this Provider gets whatever the
   * binding yields at that moment. Code that keeps the returned Session keeps that one object.
   * activeSessionHolderProvider is held next to it as a separate binding.
   */
  private Provider<Session> currentSessionProvider;

  /**
   * A RecycledViewPool shared between RecyclerViews lets them take view holders from each other,
   * keyed by view type. Every list that uses this pool must map a given view type id to the same
   * layout and holder class, or a recycled holder can be bound to the wrong row.
   */
  private Provider<RecyclerView.RecycledViewPool> providesSharedViewPoolProvider;

  private Provider<AvatarRenderer> avatarRendererProvider;

  private Provider<MessageColorProvider> messageColorProvider;

  private Provider<AvatarSizeProvider> avatarSizeProvider;

  private Provider<NoticeEventFormatter> noticeEventFormatterProvider;

  private Provider<DisplayableEventFormatter> displayableEventFormatterProvider;

  private Provider<EventHtmlRenderer> eventHtmlRendererProvider;

  /**
   * The field name does not match the type: this supplies HomeRoomListDataSource. Search by the
   * type, not the name, when tracing where it is used.
   */
  private Provider<HomeRoomListDataSource> homeRoomListObservableStoreProvider;

  private Provider<BreadcrumbsRoomComparator> breadcrumbsRoomComparatorProvider;

  private Provider<ImageContentRenderer> imageContentRendererProvider;

  private Provider<AuthenticationService> authenticationServiceProvider;

  private Provider<ReAuthHelper> reAuthHelperProvider;

  private Provider<LocaleProvider> localeProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<ColorProvider> colorProvider;

  private Provider<DimensionConverter> dimensionConverterProvider;

  private Provider<EmojiDataSource> emojiDataSourceProvider;

  private Provider<EmojiCompatFontProvider> emojiCompatFontProvider;

  private Provider<AssetReader> assetReaderProvider;

  private Provider<MessageInformationDataFactory> messageInformationDataFactoryProvider;

  private Provider<MessageItemAttributesFactory> messageItemAttributesFactoryProvider;

  private Provider<ContentUploadStateTrackerBinder> contentUploadStateTrackerBinderProvider;

  private Provider<CreateRoomController> createRoomControllerProvider;

  /**
   * Fragments are held as Providers so each request goes back through the binding. Keep the
   * Provider, not a fragment it returned, wherever a fresh fragment may be needed.
   */
  private Provider<CreateRoomFragment> createRoomFragmentProvider;

  private Provider<AutocompleteMemberController> autocompleteMemberControllerProvider;

  private Provider<AutocompleteRoomController> autocompleteRoomControllerProvider;

  private Provider<AutocompleteGroupController> autocompleteGroupControllerProvider;

  private Provider<AutocompleteRoomPresenter> autocompleteRoomPresenterProvider;

  private Provider<AutocompleteGroupPresenter> autocompleteGroupPresenterProvider;

  /**
   * This supplies a factory, not a presenter. The member presenter is built by calling the factory
   * with arguments known only at the point of use. The room, group, command and emoji presenters
   * near it are supplied directly.
   */
  private Provider<AutocompleteMemberPresenter_AssistedFactory> autocompleteMemberPresenter_AssistedFactoryProvider;

  private Provider<AutocompleteCommandController> autocompleteCommandControllerProvider;

  private Provider<AutocompleteCommandPresenter> autocompleteCommandPresenterProvider;

  private Provider<AutocompleteEmojiPresenter> autocompleteEmojiPresenterProvider;

  private Provider<AutocompleteEmojiController> autocompleteEmojiControllerProvider;

  private Provider<HomeDetailFragment> homeDetailFragmentProvider;

  /**
   * As with the other _AssistedFactory providers, get() returns the factory. Each view model comes
   * from a call on that factory, not from this Provider.
   */
  private Provider<HomeDetailViewModel_AssistedFactory> homeDetailViewModel_AssistedFactoryProvider;

  private Provider<HomeDrawerFragment> homeDrawerFragmentProvider;

  private Provider<DeviceListEpoxyController> deviceListEpoxyControllerProvider;

  private Provider<DeviceListFragment> deviceListFragmentProvider;

  /**
   * Timeline item factories, each held as its own Provider. Nothing in this class fixes an order
   * between them.
   */
  private Provider<DefaultItemFactory> defaultItemFactoryProvider;

  private Provider<NoticeItemFactory> noticeItemFactoryProvider;

  private Provider<EncryptionItemFactory> encryptionItemFactoryProvider;

  private Provider<EncryptedItemFactory> encryptedItemFactoryProvider;

  private Provider<RoomCreateItemFactory> roomCreateItemFactoryProvider;

  private Provider<MessageItemFactory> messageItemFactoryProvider;

  private Provider<MergedHeaderItemFactory> mergedHeaderItemFactoryProvider;

  private Provider<ErrorFormatter> errorFormatterProvider;

  private Provider<DeviceTrustInfoActionFragment> deviceTrustInfoActionFragmentProvider;

  private Provider<BreadcrumbsController> breadcrumbsControllerProvider;

  private Provider<BreadcrumbsViewModel_AssistedFactory> breadcrumbsViewModel_AssistedFactoryProvider;

  /**
   * Despite its name, this supplies the AppCompatActivity, not a plain Context. appContextProvider
   * is the separate Context binding. Use this one only where an activity is required, and do not
   * keep what it returns in any object that outlives the activity, or the activity is leaked.
   */
  private Provider<AppCompatActivity> contextProvider;

  /**
   * Supplies the factory for AutoCompleter. Callers pass their own per-screen arguments to it and
   * never receive an AutoCompleter from this field.
   */
  private Provider<AutoCompleter_AssistedFactory> autoCompleter_AssistedFactoryProvider;

  private Provider<BreadcrumbsFragment> breadcrumbsFragmentProvider;

  private Provider<PublicRoomsController> publicRoomsControllerProvider;

  private Provider<PublicRoomsFragment> publicRoomsFragmentProvider;

  private Provider<GroupSummaryController> groupSummaryControllerProvider;

  private Provider<GroupListViewModel_AssistedFactory> groupListViewModel_AssistedFactoryProvider;

  private Provider<GroupListFragment> groupListFragmentProvider;

  private Provider<DeactivateAccountFragment> deactivateAccountFragmentProvider;

  private Provider<DeactivateAccountViewModel_AssistedFactory> deactivateAccountViewModel_AssistedFactoryProvider;

  private Provider<KeysBackupSettingsRecyclerViewController> keysBackupSettingsRecyclerViewControllerProvider;

  private Provider<KeysBackupSettingsFragment> keysBackupSettingsFragmentProvider;

  private Provider<AttachmentsPreviewFragment> attachmentsPreviewFragmentProvider;

  private Provider<DiscoverySettingsController> discoverySettingsControllerProvider;

  private Provider<DiscoverySettingsViewModel_AssistedFactory> discoverySettingsViewModel_AssistedFactoryProvider;

  private Provider<DiscoverySettingsFragment> discoverySettingsFragmentProvider;

  private Provider<PushRuleTriggerListener> pushRuleTriggerListenerProvider;

  private Provider<KeyRequestEpoxyController> keyRequestEpoxyControllerProvider;

  private Provider<KeyRequestListViewModel_AssistedFactory> keyRequestListViewModel_AssistedFactoryProvider;

  private Provider<IncomingKeyRequestListFragment> incomingKeyRequestListFragmentProvider;

  private Provider<OutgoingKeyRequestListFragment> outgoingKeyRequestListFragmentProvider;

  private Provider<DevicesController> devicesControllerProvider;

  private Provider<DevicesViewModel_AssistedFactory> devicesViewModel_AssistedFactoryProvider;

  private Provider<AccountDataEpoxyController> accountDataEpoxyControllerProvider;

  private Provider<AccountDataViewModel_AssistedFactory> accountDataViewModel_AssistedFactoryProvider;

  private Provider<AccountDataFragment> accountDataFragmentProvider;

  private Provider<GossipingEventsEpoxyController> gossipingEventsEpoxyControllerProvider;

  private Provider<GossipingEventsPaperTrailViewModel_AssistedFactory> gossipingEventsPaperTrailViewModel_AssistedFactoryProvider;

  private Provider<GossipingEventsPaperTrailFragment> gossipingEventsPaperTrailFragmentProvider;

  private Provider<LocalePickerController> localePickerControllerProvider;

  private Provider<LocalePickerFragment> localePickerFragmentProvider;

  /**
   * The three keys backup restore view models are supplied as ready instances. Most other view
   * models here are reached only through an _AssistedFactory. Whether the shared view model is the
   * same object for the passphrase and key steps depends on its binding's scope.
   */
  private Provider<KeysBackupRestoreSharedViewModel> keysBackupRestoreSharedViewModelProvider;

  private Provider<KeysBackupRestoreFromPassphraseViewModel> keysBackupRestoreFromPassphraseViewModelProvider;

  private Provider<KeysBackupRestoreFromKeyViewModel> keysBackupRestoreFromKeyViewModelProvider;

  private Provider<EmojiRecyclerAdapter> emojiRecyclerAdapterProvider;

  private Provider<EmojiChooserFragment> emojiChooserFragmentProvider;

  private Provider<EmojiSearchResultController> emojiSearchResultControllerProvider;

  private Provider<EmojiSearchResultFragment> emojiSearchResultFragmentProvider;

  /**
   * Supplies PushersManager. The field name drops the plural of the type.
   */
  private Provider<PushersManager> pusherManagerProvider;

  private Provider<NotificationDrawerManager> notificationDrawerManagerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<PushGatewaysViewModel_AssistedFactory> pushGatewaysViewModel_AssistedFactoryProvider;

  private Provider<PushGateWayController> pushGateWayControllerProvider;

  private Provider<PushGatewaysFragment> pushGatewaysFragmentProvider;

  private Provider<CrossSigningEpoxyController> crossSigningEpoxyControllerProvider;

  private Provider<CrossSigningSettingsViewModel_AssistedFactory> crossSigningSettingsViewModel_AssistedFactoryProvider;

  private Provider<CrossSigningSettingsFragment> crossSigningSettingsFragmentProvider;

  private Provider<DeviceTrustInfoEpoxyController> deviceTrustInfoEpoxyControllerProvider;

  private Provider<LoginCaptchaFragment> loginCaptchaFragmentProvider;

  private Provider<LoginWebFragment> loginWebFragmentProvider;

  private Provider<LoginTermsFragment> loginTermsFragmentProvider;

  private Provider<PermalinkHandler> permalinkHandlerProvider;

  private Provider<IncomingShareController> incomingShareControllerProvider;

  private Provider<IncomingShareViewModel_AssistedFactory> incomingShareViewModel_AssistedFactoryProvider;

  private Provider<IncomingShareFragment> incomingShareFragmentProvider;

  private Provider<IgnoredUsersController> ignoredUsersControllerProvider;

  private Provider<IgnoredUsersViewModel_AssistedFactory> ignoredUsersViewModel_AssistedFactoryProvider;

  /**
   * The plain Context binding, kept apart from contextProvider, which supplies the activity.
   * Swapping the two changes which object dependents receive.
   */
  private Provider<Context> appContextProvider;

  private Provider<ConfigurationViewModel> configurationViewModelProvider;

  private Provider<DirectoryUsersController> directoryUsersControllerProvider;

  private Provider<KnownUsersController> knownUsersControllerProvider;

  private Provider<KnownUsersFragment> knownUsersFragmentProvider;

  private Provider<HardwareInfo> hardwareInfoProvider;

  private Provider<BugReporter> bugReporterProvider;

  /**
   * Supplies a factory type, so troubleshoot test managers are created through it rather than
   * received directly.
   */
  private Provider<NotificationTroubleshootTestManagerFactory> notificationTroubleshootTestManagerFactoryProvider;

  /**
   * Migration and cross-signing tasks are supplied through Providers like everything else here.
   * Whether two get() calls share state depends on the task's scope.
   */
  private Provider<BackupToQuadSMigrationTask> backupToQuadSMigrationTaskProvider;

  /**
   * One Provider per bootstrap step fragment. Each step resolves independently, so adding a step
   * needs its own field and binding.
   */
  private Provider<BootstrapEnterPassphraseFragment> bootstrapEnterPassphraseFragmentProvider;

  private Provider<BootstrapConfirmPassphraseFragment> bootstrapConfirmPassphraseFragmentProvider;

  private Provider<BootstrapSaveRecoveryKeyFragment> bootstrapSaveRecoveryKeyFragmentProvider;

  private Provider<BootstrapAccountPasswordFragment> bootstrapAccountPasswordFragmentProvider;

  private Provider<BootstrapMigrateBackupFragment> bootstrapMigrateBackupFragmentProvider;

  private Provider<BootstrapConclusionFragment> bootstrapConclusionFragmentProvider;

  private Provider<BootstrapCrossSigningTask> bootstrapCrossSigningTaskProvider;

  private Provider<ReviewTermsFragment> reviewTermsFragmentProvider;

  /**
   * Supplies PopupAlertManager, under a shorter field name.
   */
  private Provider<PopupAlertManager> alertManagerProvider;
}
