package im.vector.riotx.core.di;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.error.ErrorFormatter;
import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.core.resources.VersionCodeProvider_Factory;
import im.vector.riotx.core.utils.DimensionConverter;
import im.vector.riotx.fdroid.features.settings.troubleshoot.TestAutoStartBoot_Factory;
import im.vector.riotx.fdroid.features.settings.troubleshoot.TestBackgroundRestrictions_Factory;
import im.vector.riotx.features.attachments.preview.AttachmentBigPreviewController_Factory;
import im.vector.riotx.features.attachments.preview.AttachmentMiniaturePreviewController_Factory;
import im.vector.riotx.features.attachments.preview.AttachmentsPreviewFragment;
import im.vector.riotx.features.attachments.preview.AttachmentsPreviewFragment_Factory;
import im.vector.riotx.features.attachments.preview.AttachmentsPreviewViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.crypto.quads.SharedSecuredStoragePassphraseFragment_Factory;
import im.vector.riotx.features.crypto.recover.BootstrapAccountPasswordFragment;
import im.vector.riotx.features.crypto.recover.BootstrapAccountPasswordFragment_Factory;
import im.vector.riotx.features.crypto.recover.BootstrapConclusionFragment;
import im.vector.riotx.features.crypto.recover.BootstrapConclusionFragment_Factory;
import im.vector.riotx.features.crypto.recover.BootstrapConfirmPassphraseFragment;
import im.vector.riotx.features.crypto.recover.BootstrapConfirmPassphraseFragment_Factory;
import im.vector.riotx.features.crypto.recover.BootstrapEnterPassphraseFragment;
import im.vector.riotx.features.crypto.recover.BootstrapEnterPassphraseFragment_Factory;
import im.vector.riotx.features.crypto.recover.BootstrapMigrateBackupFragment;
import im.vector.riotx.features.crypto.recover.BootstrapMigrateBackupFragment_Factory;
import im.vector.riotx.features.crypto.recover.BootstrapSaveRecoveryKeyFragment;
import im.vector.riotx.features.crypto.recover.BootstrapSaveRecoveryKeyFragment_Factory;
import im.vector.riotx.features.crypto.verification.cancel.VerificationCancelController_Factory;
import im.vector.riotx.features.crypto.verification.cancel.VerificationCancelFragment_Factory;
import im.vector.riotx.features.crypto.verification.cancel.VerificationNotMeController_Factory;
import im.vector.riotx.features.crypto.verification.cancel.VerificationNotMeFragment_Factory;
import im.vector.riotx.features.crypto.verification.choose.VerificationChooseMethodController_Factory;
import im.vector.riotx.features.crypto.verification.choose.VerificationChooseMethodFragment_Factory;
import im.vector.riotx.features.crypto.verification.choose.VerificationChooseMethodViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.crypto.verification.conclusion.VerificationConclusionController_Factory;
import im.vector.riotx.features.crypto.verification.conclusion.VerificationConclusionFragment_Factory;
import im.vector.riotx.features.crypto.verification.emoji.VerificationEmojiCodeController_Factory;
import im.vector.riotx.features.crypto.verification.emoji.VerificationEmojiCodeFragment_Factory;
import im.vector.riotx.features.crypto.verification.emoji.VerificationEmojiCodeViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.crypto.verification.qrconfirmation.VerificationQRWaitingController_Factory;
import im.vector.riotx.features.crypto.verification.qrconfirmation.VerificationQRWaitingFragment_Factory;
import im.vector.riotx.features.crypto.verification.qrconfirmation.VerificationQrScannedByOtherController_Factory;
import im.vector.riotx.features.crypto.verification.qrconfirmation.VerificationQrScannedByOtherFragment_Factory;
import im.vector.riotx.features.crypto.verification.request.VerificationRequestController_Factory;
import im.vector.riotx.features.crypto.verification.request.VerificationRequestFragment_Factory;
import im.vector.riotx.features.discovery.change.SetIdentityServerViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.home.AvatarRenderer;
import im.vector.riotx.features.home.room.breadcrumbs.BreadcrumbsController;
import im.vector.riotx.features.home.room.breadcrumbs.BreadcrumbsController_Factory;
import im.vector.riotx.features.home.room.breadcrumbs.BreadcrumbsFragment;
import im.vector.riotx.features.home.room.breadcrumbs.BreadcrumbsFragment_Factory;
import im.vector.riotx.features.home.room.breadcrumbs.BreadcrumbsViewModel_AssistedFactory;
import im.vector.riotx.features.home.room.breadcrumbs.BreadcrumbsViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.home.room.list.BreadcrumbsRoomComparator;
import im.vector.riotx.features.home.room.list.BreadcrumbsRoomComparator_Factory;
import im.vector.riotx.features.home.room.list.ChronologicalRoomComparator_Factory;
import im.vector.riotx.features.html.EventHtmlRenderer;
import im.vector.riotx.features.media.ImageContentRenderer;
import im.vector.riotx.features.rageshake.BugReporter;
import im.vector.riotx.features.reactions.EmojiChooserFragment;
import im.vector.riotx.features.reactions.EmojiChooserFragment_Factory;
import im.vector.riotx.features.reactions.EmojiRecyclerAdapter;
import im.vector.riotx.features.reactions.EmojiRecyclerAdapter_Factory;
import im.vector.riotx.features.reactions.data.EmojiDataSource;
import im.vector.riotx.features.roomdirectory.PublicRoomsController;
import im.vector.riotx.features.roomdirectory.PublicRoomsController_Factory;
import im.vector.riotx.features.roomdirectory.PublicRoomsFragment;
import im.vector.riotx.features.roomdirectory.PublicRoomsFragment_Factory;
import im.vector.riotx.features.roommemberprofile.RoomMemberProfileController_Factory;
import im.vector.riotx.features.roommemberprofile.RoomMemberProfileFragment_Factory;
import im.vector.riotx.features.roommemberprofile.RoomMemberProfileViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.roommemberprofile.devices.DeviceListEpoxyController;
import im.vector.riotx.features.roommemberprofile.devices.DeviceListEpoxyController_Factory;
import im.vector.riotx.features.roommemberprofile.devices.DeviceListFragment;
import im.vector.riotx.features.roommemberprofile.devices.DeviceListFragment_Factory;
import im.vector.riotx.features.roommemberprofile.devices.DeviceTrustInfoActionFragment;
import im.vector.riotx.features.roommemberprofile.devices.DeviceTrustInfoActionFragment_Factory;
import im.vector.riotx.features.roommemberprofile.devices.DeviceTrustInfoEpoxyController;
import im.vector.riotx.features.roommemberprofile.devices.DeviceTrustInfoEpoxyController_Factory;
import im.vector.riotx.features.roomprofile.RoomProfileController_Factory;
import im.vector.riotx.features.roomprofile.RoomProfileFragment_Factory;
import im.vector.riotx.features.roomprofile.RoomProfileViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.roomprofile.members.RoomMemberListController_Factory;
import im.vector.riotx.features.roomprofile.members.RoomMemberListFragment_Factory;
import im.vector.riotx.features.roomprofile.members.RoomMemberListViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.roomprofile.members.RoomMemberSummaryComparator_Factory;
import im.vector.riotx.features.roomprofile.settings.RoomSettingsController_Factory;
import im.vector.riotx.features.roomprofile.settings.RoomSettingsFragment_Factory;
import im.vector.riotx.features.roomprofile.settings.RoomSettingsViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.roomprofile.uploads.RoomUploadsFragment_Factory;
import im.vector.riotx.features.roomprofile.uploads.RoomUploadsViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.roomprofile.uploads.files.RoomUploadsFilesFragment_Factory;
import im.vector.riotx.features.roomprofile.uploads.files.UploadsFileController_Factory;
import im.vector.riotx.features.roomprofile.uploads.media.RoomUploadsMediaFragment_Factory;
import im.vector.riotx.features.roomprofile.uploads.media.UploadsMediaController_Factory;
import im.vector.riotx.features.settings.VectorSettingsHelpAboutFragment_Factory;
import im.vector.riotx.features.settings.VectorSettingsLabsFragment_Factory;
import im.vector.riotx.features.settings.VectorSettingsNotificationPreferenceFragment_Factory;
import im.vector.riotx.features.settings.VectorSettingsNotificationsTroubleshootFragment_Factory;
import im.vector.riotx.features.settings.VectorSettingsPreferencesFragment_Factory;
import im.vector.riotx.features.settings.VectorSettingsSecurityPrivacyFragment_Factory;
import im.vector.riotx.features.settings.account.deactivation.DeactivateAccountFragment;
import im.vector.riotx.features.settings.account.deactivation.DeactivateAccountFragment_Factory;
import im.vector.riotx.features.settings.account.deactivation.DeactivateAccountViewModel_AssistedFactory;
import im.vector.riotx.features.settings.account.deactivation.DeactivateAccountViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.settings.crosssigning.CrossSigningEpoxyController;
import im.vector.riotx.features.settings.crosssigning.CrossSigningEpoxyController_Factory;
import im.vector.riotx.features.settings.crosssigning.CrossSigningSettingsFragment;
import im.vector.riotx.features.settings.crosssigning.CrossSigningSettingsFragment_Factory;
import im.vector.riotx.features.settings.crosssigning.CrossSigningSettingsViewModel_AssistedFactory;
import im.vector.riotx.features.settings.crosssigning.CrossSigningSettingsViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.settings.devices.DevicesController;
import im.vector.riotx.features.settings.devices.DevicesController_Factory;
import im.vector.riotx.features.settings.devices.DevicesViewModel_AssistedFactory;
import im.vector.riotx.features.settings.devices.DevicesViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.settings.devices.VectorSettingsDevicesFragment_Factory;
import im.vector.riotx.features.settings.devtools.AccountDataEpoxyController;
import im.vector.riotx.features.settings.devtools.AccountDataEpoxyController_Factory;
import im.vector.riotx.features.settings.devtools.AccountDataFragment;
import im.vector.riotx.features.settings.devtools.AccountDataFragment_Factory;
import im.vector.riotx.features.settings.devtools.AccountDataViewModel_AssistedFactory;
import im.vector.riotx.features.settings.devtools.AccountDataViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.settings.devtools.GossipingEventsEpoxyController;
import im.vector.riotx.features.settings.devtools.GossipingEventsEpoxyController_Factory;
import im.vector.riotx.features.settings.devtools.GossipingEventsPaperTrailFragment;
import im.vector.riotx.features.settings.devtools.GossipingEventsPaperTrailFragment_Factory;
import im.vector.riotx.features.settings.devtools.GossipingEventsPaperTrailViewModel_AssistedFactory;
import im.vector.riotx.features.settings.devtools.GossipingEventsPaperTrailViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.settings.devtools.IncomingKeyRequestListFragment;
import im.vector.riotx.features.settings.devtools.IncomingKeyRequestListFragment_Factory;
import im.vector.riotx.features.settings.devtools.KeyRequestEpoxyController;
import im.vector.riotx.features.settings.devtools.KeyRequestEpoxyController_Factory;
import im.vector.riotx.features.settings.devtools.KeyRequestListViewModel_AssistedFactory;
import im.vector.riotx.features.settings.devtools.KeyRequestListViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.settings.devtools.OutgoingKeyRequestListFragment;
import im.vector.riotx.features.settings.devtools.OutgoingKeyRequestListFragment_Factory;
import im.vector.riotx.features.settings.ignored.IgnoredUsersController;
import im.vector.riotx.features.settings.ignored.IgnoredUsersController_Factory;
import im.vector.riotx.features.settings.ignored.IgnoredUsersViewModel_AssistedFactory;
import im.vector.riotx.features.settings.ignored.IgnoredUsersViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.settings.ignored.VectorSettingsIgnoredUsersFragment_Factory;
import im.vector.riotx.features.settings.troubleshoot.TestAccountSettings_Factory;
import im.vector.riotx.features.settings.troubleshoot.TestDeviceSettings_Factory;
import im.vector.riotx.features.settings.troubleshoot.TestPushRulesSettings_Factory;
import im.vector.riotx.features.settings.troubleshoot.TestSystemSettings_Factory;
import im.vector.riotx.features.share.IncomingShareController;
import im.vector.riotx.features.share.IncomingShareController_Factory;
import im.vector.riotx.features.share.IncomingShareFragment;
import im.vector.riotx.features.share.IncomingShareFragment_Factory;
import im.vector.riotx.features.share.IncomingShareViewModel_AssistedFactory;
import im.vector.riotx.features.share.IncomingShareViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.signout.soft.SoftLogoutController_Factory;
import im.vector.riotx.features.signout.soft.SoftLogoutFragment_Factory;
import im.vector.riotx.features.version.VersionProvider_Factory;
import im.vector.riotx.push.fcm.NotificationTroubleshootTestManagerFactory;
import im.vector.riotx.push.fcm.NotificationTroubleshootTestManagerFactory_Factory;

import javax.inject.Provider;

/**
 * Screen-level component: each field holds a Provider that builds one fragment, controller or
 * view-model factory for a screen. Fragments get their collaborators through these providers
 * rather than building them.
 */
public final class DaggerScreenComponent implements ScreenComponent {
  /**
   * Fields are not final because they are assigned in initialize2, not in a constructor, and Java
   * only lets final fields be assigned in a constructor or initializer.
   */
  private Provider<AccountDataEpoxyController> accountDataEpoxyControllerProvider;
  private Provider<AccountDataFragment> accountDataFragmentProvider;
  private Provider<AccountDataViewModel_AssistedFactory> accountDataViewModel_AssistedFactoryProvider;
  private Provider<ActiveSessionHolder> activeSessionHolderProvider;
  private Provider<Context> appContextProvider;
  private Provider<AttachmentsPreviewFragment> attachmentsPreviewFragmentProvider;
  private Provider<AvatarRenderer> avatarRendererProvider;
  private Provider<BootstrapAccountPasswordFragment> bootstrapAccountPasswordFragmentProvider;
  private Provider<BootstrapConclusionFragment> bootstrapConclusionFragmentProvider;
  private Provider<BootstrapConfirmPassphraseFragment> bootstrapConfirmPassphraseFragmentProvider;
  private Provider<BootstrapEnterPassphraseFragment> bootstrapEnterPassphraseFragmentProvider;
  private Provider<BootstrapMigrateBackupFragment> bootstrapMigrateBackupFragmentProvider;
  private Provider<BootstrapSaveRecoveryKeyFragment> bootstrapSaveRecoveryKeyFragmentProvider;
  private Provider<BreadcrumbsController> breadcrumbsControllerProvider;
  private Provider<BreadcrumbsFragment> breadcrumbsFragmentProvider;
  private Provider<BreadcrumbsRoomComparator> breadcrumbsRoomComparatorProvider;
  private Provider<BreadcrumbsViewModel_AssistedFactory> breadcrumbsViewModel_AssistedFactoryProvider;
  private Provider<BugReporter> bugReporterProvider;
  private Provider<ColorProvider> colorProvider;
  private Provider<AppCompatActivity> contextProvider;
  private Provider<CrossSigningEpoxyController> crossSigningEpoxyControllerProvider;
  private Provider<CrossSigningSettingsFragment> crossSigningSettingsFragmentProvider;
  private Provider<CrossSigningSettingsViewModel_AssistedFactory> crossSigningSettingsViewModel_AssistedFactoryProvider;
  /**
   * Provides the Session itself. activeSessionHolderProvider provides the holder, and the
   * troubleshooting tests, notification preferences and incoming share fragment take the holder
   * instead.
   */
  private Provider<Session> currentSessionProvider;
  private Provider<DeactivateAccountFragment> deactivateAccountFragmentProvider;
  private Provider<DeactivateAccountViewModel_AssistedFactory> deactivateAccountViewModel_AssistedFactoryProvider;
  private Provider<DeviceListEpoxyController> deviceListEpoxyControllerProvider;
  private Provider<DeviceListFragment> deviceListFragmentProvider;
  private Provider<DeviceTrustInfoActionFragment> deviceTrustInfoActionFragmentProvider;
  private Provider<DeviceTrustInfoEpoxyController> deviceTrustInfoEpoxyControllerProvider;
  private Provider<DevicesController> devicesControllerProvider;
  private Provider<DevicesViewModel_AssistedFactory> devicesViewModel_AssistedFactoryProvider;
  private Provider<DimensionConverter> dimensionConverterProvider;
  private Provider<EmojiChooserFragment> emojiChooserFragmentProvider;
  private Provider<EmojiDataSource> emojiDataSourceProvider;
  private Provider<EmojiRecyclerAdapter> emojiRecyclerAdapterProvider;
  private Provider<ErrorFormatter> errorFormatterProvider;
  private Provider<EventHtmlRenderer> eventHtmlRendererProvider;
  private Provider<GossipingEventsEpoxyController> gossipingEventsEpoxyControllerProvider;
  private Provider<GossipingEventsPaperTrailFragment> gossipingEventsPaperTrailFragmentProvider;
  private Provider<GossipingEventsPaperTrailViewModel_AssistedFactory> gossipingEventsPaperTrailViewModel_AssistedFactoryProvider;
  private Provider<IgnoredUsersController> ignoredUsersControllerProvider;
  private Provider<IgnoredUsersViewModel_AssistedFactory> ignoredUsersViewModel_AssistedFactoryProvider;
  private Provider<ImageContentRenderer> imageContentRendererProvider;
  private Provider<IncomingKeyRequestListFragment> incomingKeyRequestListFragmentProvider;
  private Provider<IncomingShareController> incomingShareControllerProvider;
  private Provider<IncomingShareFragment> incomingShareFragmentProvider;
  private Provider<IncomingShareViewModel_AssistedFactory> incomingShareViewModel_AssistedFactoryProvider;
  private Provider<KeyRequestEpoxyController> keyRequestEpoxyControllerProvider;
  private Provider<KeyRequestListViewModel_AssistedFactory> keyRequestListViewModel_AssistedFactoryProvider;
  private Provider<NotificationTroubleshootTestManagerFactory> notificationTroubleshootTestManagerFactoryProvider;
  private Provider<OutgoingKeyRequestListFragment> outgoingKeyRequestListFragmentProvider;
  private Provider<PublicRoomsController> publicRoomsControllerProvider;
  private Provider<PublicRoomsFragment> publicRoomsFragmentProvider;

  /**
   * Order matters throughout this method. Each create call captures the provider it is handed at
   * that moment, so a field passed in must already be assigned. A field that is still null is
   * captured as null and only fails when get() is called. Fields read here but not assigned here,
   * such as stringProvider, colorProvider, vectorPreferencesProvider, avatarRendererProvider,
   * errorFormatterProvider and roomSummaryItemFactoryProvider, must already be set when this
   * method runs.
   */
  private void initialize2(final VectorComponent vectorComponentParam, final 
      AppCompatActivity contextParam) {
    this.testSystemSettingsProvider = TestSystemSettings_Factory.create(contextProvider, stringProvider);
    this.testAccountSettingsProvider = TestAccountSettings_Factory.create(stringProvider, activeSessionHolderProvider);
    this.testDeviceSettingsProvider = TestDeviceSettings_Factory.create(vectorPreferencesProvider, stringProvider);
    this.testPushRulesSettingsProvider = TestPushRulesSettings_Factory.create(activeSessionHolderProvider, stringProvider);
    // These two tests come from the fdroid package, not from features.settings.troubleshoot like
    // the other four.
    this.testAutoStartBootProvider = TestAutoStartBoot_Factory.create(vectorPreferencesProvider, stringProvider);
    this.testBackgroundRestrictionsProvider = TestBackgroundRestrictions_Factory.create(contextProvider, stringProvider);
    // Arguments are positional and follow the factory's parameter order: system, account, device,
    // push rules, auto-start, background restrictions.
    this.notificationTroubleshootTestManagerFactoryProvider = NotificationTroubleshootTestManagerFactory_Factory.create(testSystemSettingsProvider, testAccountSettingsProvider, testDeviceSettingsProvider, testPushRulesSettingsProvider, testAutoStartBootProvider, testBackgroundRestrictionsProvider);
    this.vectorSettingsNotificationsTroubleshootFragmentProvider = VectorSettingsNotificationsTroubleshootFragment_Factory.create(bugReporterProvider, notificationTroubleshootTestManagerFactoryProvider);
    this.pusherManagerProvider = new im_vector_riotx_core_di_VectorComponent_pusherManager(vectorComponentParam);
    this.vectorSettingsNotificationPreferenceFragmentProvider = VectorSettingsNotificationPreferenceFragment_Factory.create(pusherManagerProvider, activeSessionHolderProvider, vectorPreferencesProvider);
    this.vectorSettingsLabsFragmentProvider = VectorSettingsLabsFragment_Factory.create(vectorPreferencesProvider);
    this.vectorConfigurationProvider = new im_vector_riotx_core_di_VectorComponent_vectorConfiguration(vectorComponentParam);
    this.vectorSettingsPreferencesFragmentProvider = VectorSettingsPreferencesFragment_Factory.create(vectorConfigurationProvider, vectorPreferencesProvider);
    this.vectorSettingsSecurityPrivacyFragmentProvider = VectorSettingsSecurityPrivacyFragment_Factory.create(vectorPreferencesProvider);
    // Three-step chain. The version code provider needs the application context, the version
    // provider needs the version code provider, and the about fragment needs the version provider.
    // The three lines must keep this order.
    this.versionCodeProvider = VersionCodeProvider_Factory.create(appContextProvider);
    this.versionProvider = VersionProvider_Factory.create(versionCodeProvider);
    this.vectorSettingsHelpAboutFragmentProvider = VectorSettingsHelpAboutFragment_Factory.create(versionProvider);
    this.ignoredUsersViewModel_AssistedFactoryProvider = IgnoredUsersViewModel_AssistedFactory_Factory.create(currentSessionProvider);
    this.ignoredUsersControllerProvider = IgnoredUsersController_Factory.create(stringProvider, avatarRendererProvider);
    // The raw (Provider) cast drops the type argument so the view-model factory provider fits the
    // fragment factory's parameter. The conversion is unchecked, so a type mismatch surfaces at
    // get() time, not at compile time. The same cast recurs for every view-model factory below.
    this.vectorSettingsIgnoredUsersFragmentProvider = VectorSettingsIgnoredUsersFragment_Factory.create((Provider) ignoredUsersViewModel_AssistedFactoryProvider, ignoredUsersControllerProvider);
    this.devicesViewModel_AssistedFactoryProvider = DevicesViewModel_AssistedFactory_Factory.create(currentSessionProvider);
    this.devicesControllerProvider = DevicesController_Factory.create(errorFormatterProvider, stringProvider, colorProvider, dimensionConverterProvider, vectorPreferencesProvider);
    this.vectorSettingsDevicesFragmentProvider = VectorSettingsDevicesFragment_Factory.create((Provider) devicesViewModel_AssistedFactoryProvider, devicesControllerProvider);
    this.publicRoomsControllerProvider = PublicRoomsController_Factory.create(stringProvider, avatarRendererProvider, errorFormatterProvider);
    this.publicRoomsFragmentProvider = PublicRoomsFragment_Factory.create(publicRoomsControllerProvider);
    this.roomProfileControllerProvider = RoomProfileController_Factory.create(stringProvider, vectorPreferencesProvider, colorProvider);
    this.roomProfileViewModel_AssistedFactoryProvider = RoomProfileViewModel_AssistedFactory_Factory.create(stringProvider, currentSessionProvider);
    this.roomProfileFragmentProvider = RoomProfileFragment_Factory.create(roomProfileControllerProvider, avatarRendererProvider, (Provider) roomProfileViewModel_AssistedFactoryProvider);
    // The comparator factory takes no dependencies and is created inline. No field holds it, so
    // nothing else in this method reuses it.
    this.roomMemberListViewModel_AssistedFactoryProvider = RoomMemberListViewModel_AssistedFactory_Factory.create(RoomMemberSummaryComparator_Factory.create(), currentSessionProvider);
    this.roomMemberListControllerProvider = RoomMemberListController_Factory.create(avatarRendererProvider, stringProvider, colorProvider);
    this.roomMemberListFragmentProvider = RoomMemberListFragment_Factory.create((Provider) roomMemberListViewModel_AssistedFactoryProvider, roomMemberListControllerProvider, avatarRendererProvider);
    this.roomUploadsViewModel_AssistedFactoryProvider = RoomUploadsViewModel_AssistedFactory_Factory.create(currentSessionProvider);
    // Unlike most view-model factories here, the uploads fragment is given strings and avatars
    // directly, not a controller provider.
    this.roomUploadsFragmentProvider = RoomUploadsFragment_Factory.create((Provider) roomUploadsViewModel_AssistedFactoryProvider, stringProvider, avatarRendererProvider);
    this.uploadsMediaControllerProvider = UploadsMediaController_Factory.create(errorFormatterProvider, imageContentRendererProvider, stringProvider, dimensionConverterProvider);
    this.roomUploadsMediaFragmentProvider = RoomUploadsMediaFragment_Factory.create(uploadsMediaControllerProvider, dimensionConverterProvider);
    this.uploadsFileControllerProvider = UploadsFileController_Factory.create(stringProvider, vectorDateFormatterProvider);
    this.roomUploadsFilesFragmentProvider = RoomUploadsFilesFragment_Factory.create(uploadsFileControllerProvider);
    this.roomSettingsViewModel_AssistedFactoryProvider = RoomSettingsViewModel_AssistedFactory_Factory.create(currentSessionProvider);
    this.roomSettingsControllerProvider = RoomSettingsController_Factory.create(stringProvider, colorProvider);
    this.roomSettingsFragmentProvider = RoomSettingsFragment_Factory.create((Provider) roomSettingsViewModel_AssistedFactoryProvider, roomSettingsControllerProvider, avatarRendererProvider);
    this.roomMemberProfileViewModel_AssistedFactoryProvider = RoomMemberProfileViewModel_AssistedFactory_Factory.create(stringProvider, currentSessionProvider);
    // This controller also takes currentSessionProvider, unlike the other controllers here, which
    // only take resource providers.
    this.roomMemberProfileControllerProvider = RoomMemberProfileController_Factory.create(stringProvider, colorProvider, currentSessionProvider);
    this.roomMemberProfileFragmentProvider = RoomMemberProfileFragment_Factory.create((Provider) roomMemberProfileViewModel_AssistedFactoryProvider, roomMemberProfileControllerProvider, avatarRendererProvider);
    this.breadcrumbsControllerProvider = BreadcrumbsController_Factory.create(typingHelperProvider, avatarRendererProvider);
    this.breadcrumbsViewModel_AssistedFactoryProvider = BreadcrumbsViewModel_AssistedFactory_Factory.create(currentSessionProvider);
    this.breadcrumbsFragmentProvider = BreadcrumbsFragment_Factory.create(breadcrumbsControllerProvider, (Provider) breadcrumbsViewModel_AssistedFactoryProvider);
    this.emojiRecyclerAdapterProvider = EmojiRecyclerAdapter_Factory.create(emojiDataSourceProvider);
    this.emojiChooserFragmentProvider = EmojiChooserFragment_Factory.create(emojiRecyclerAdapterProvider);
    this.softLogoutControllerProvider = SoftLogoutController_Factory.create(stringProvider, errorFormatterProvider);
    this.softLogoutFragmentProvider = SoftLogoutFragment_Factory.create(softLogoutControllerProvider);
    // Each verification step pairs a controller with its fragment, and the controller must be
    // assigned first. Only the choose-method and emoji-code steps also receive a view-model
    // factory.
    this.verificationRequestControllerProvider = VerificationRequestController_Factory.create(stringProvider, colorProvider);
    this.verificationRequestFragmentProvider = VerificationRequestFragment_Factory.create(verificationRequestControllerProvider);
    this.verificationChooseMethodViewModel_AssistedFactoryProvider = VerificationChooseMethodViewModel_AssistedFactory_Factory.create(currentSessionProvider);
    this.verificationChooseMethodControllerProvider = VerificationChooseMethodController_Factory.create(stringProvider, colorProvider);
    this.verificationChooseMethodFragmentProvider = VerificationChooseMethodFragment_Factory.create((Provider) verificationChooseMethodViewModel_AssistedFactoryProvider, verificationChooseMethodControllerProvider);
    this.verificationEmojiCodeViewModel_AssistedFactoryProvider = VerificationEmojiCodeViewModel_AssistedFactory_Factory.create(currentSessionProvider);
    this.verificationEmojiCodeControllerProvider = VerificationEmojiCodeController_Factory.create(stringProvider, colorProvider, errorFormatterProvider);
    this.verificationEmojiCodeFragmentProvider = VerificationEmojiCodeFragment_Factory.create((Provider) verificationEmojiCodeViewModel_AssistedFactoryProvider, verificationEmojiCodeControllerProvider);
    this.verificationQrScannedByOtherControllerProvider = VerificationQrScannedByOtherController_Factory.create(stringProvider, colorProvider);
    this.verificationQrScannedByOtherFragmentProvider = VerificationQrScannedByOtherFragment_Factory.create(verificationQrScannedByOtherControllerProvider);
    this.verificationQRWaitingControllerProvider = VerificationQRWaitingController_Factory.create(stringProvider, colorProvider);
    this.verificationQRWaitingFragmentProvider = VerificationQRWaitingFragment_Factory.create(verificationQRWaitingControllerProvider);
    // The conclusion and not-me controllers also take the HTML renderer. The other verification
    // controllers only take strings and colors.
    this.verificationConclusionControllerProvider = VerificationConclusionController_Factory.create(stringProvider, colorProvider, eventHtmlRendererProvider);
    this.verificationConclusionFragmentProvider = VerificationConclusionFragment_Factory.create(verificationConclusionControllerProvider);
    this.verificationCancelControllerProvider = VerificationCancelController_Factory.create(stringProvider, colorProvider);
    this.verificationCancelFragmentProvider = VerificationCancelFragment_Factory.create(verificationCancelControllerProvider);
    this.verificationNotMeControllerProvider = VerificationNotMeController_Factory.create(stringProvider, colorProvider, eventHtmlRendererProvider);
    this.verificationNotMeFragmentProvider = VerificationNotMeFragment_Factory.create(verificationNotMeControllerProvider);
    // The device list, device trust and cross-signing controllers take the same four providers in
    // the same order: strings, colors, dimensions, preferences.
    this.deviceListEpoxyControllerProvider = DeviceListEpoxyController_Factory.create(stringProvider, colorProvider, dimensionConverterProvider, vectorPreferencesProvider);
    this.deviceListFragmentProvider = DeviceListFragment_Factory.create(dimensionConverterProvider, deviceListEpoxyControllerProvider);
    this.deviceTrustInfoEpoxyControllerProvider = DeviceTrustInfoEpoxyController_Factory.create(stringProvider, colorProvider, dimensionConverterProvider, vectorPreferencesProvider);
    this.deviceTrustInfoActionFragmentProvider = DeviceTrustInfoActionFragment_Factory.create(dimensionConverterProvider, deviceTrustInfoEpoxyControllerProvider);
    this.crossSigningEpoxyControllerProvider = CrossSigningEpoxyController_Factory.create(stringProvider, colorProvider, dimensionConverterProvider, vectorPreferencesProvider);
    this.crossSigningSettingsViewModel_AssistedFactoryProvider = CrossSigningSettingsViewModel_AssistedFactory_Factory.create(currentSessionProvider);
    this.crossSigningSettingsFragmentProvider = CrossSigningSettingsFragment_Factory.create(crossSigningEpoxyControllerProvider, (Provider) crossSigningSettingsViewModel_AssistedFactoryProvider);
    // None of the attachment preview factories has a dependency, so all three are created inline
    // with no field. The view-model factory gets the raw cast like the stored ones.
    this.attachmentsPreviewFragmentProvider = AttachmentsPreviewFragment_Factory.create((Provider) AttachmentsPreviewViewModel_AssistedFactory_Factory.create(), AttachmentMiniaturePreviewController_Factory.create(), AttachmentBigPreviewController_Factory.create(), colorProvider);
    this.breadcrumbsRoomComparatorProvider = BreadcrumbsRoomComparator_Factory.create(ChronologicalRoomComparator_Factory.create());
    this.incomingShareViewModel_AssistedFactoryProvider = IncomingShareViewModel_AssistedFactory_Factory.create(currentSessionProvider, breadcrumbsRoomComparatorProvider);
    // roomSummaryItemFactoryProvider is read here but never assigned in this method.
    this.incomingShareControllerProvider = IncomingShareController_Factory.create(roomSummaryItemFactoryProvider, stringProvider);
    this.incomingShareFragmentProvider = IncomingShareFragment_Factory.create((Provider) incomingShareViewModel_AssistedFactoryProvider, incomingShareControllerProvider, activeSessionHolderProvider);
    this.accountDataViewModel_AssistedFactoryProvider = AccountDataViewModel_AssistedFactory_Factory.create(currentSessionProvider);
    this.accountDataEpoxyControllerProvider = AccountDataEpoxyController_Factory.create(stringProvider);
    this.accountDataFragmentProvider = AccountDataFragment_Factory.create((Provider) accountDataViewModel_AssistedFactoryProvider, accountDataEpoxyControllerProvider, colorProvider);
    this.keyRequestListViewModel_AssistedFactoryProvider = KeyRequestListViewModel_AssistedFactory_Factory.create(currentSessionProvider);
    this.keyRequestEpoxyControllerProvider = KeyRequestEpoxyController_Factory.create(stringProvider);
    // Outgoing and incoming fragments receive identical arguments. Only the fragment factory
    // differs.
    this.outgoingKeyRequestListFragmentProvider = OutgoingKeyRequestListFragment_Factory.create((Provider) keyRequestListViewModel_AssistedFactoryProvider, keyRequestEpoxyControllerProvider, colorProvider);
    this.incomingKeyRequestListFragmentProvider = IncomingKeyRequestListFragment_Factory.create((Provider) keyRequestListViewModel_AssistedFactoryProvider, keyRequestEpoxyControllerProvider, colorProvider);
    this.gossipingEventsPaperTrailViewModel_AssistedFactoryProvider = GossipingEventsPaperTrailViewModel_AssistedFactory_Factory.create(currentSessionProvider);
    this.gossipingEventsEpoxyControllerProvider = GossipingEventsEpoxyController_Factory.create(stringProvider, vectorDateFormatterProvider, colorProvider);
    this.gossipingEventsPaperTrailFragmentProvider = GossipingEventsPaperTrailFragment_Factory.create((Provider) gossipingEventsPaperTrailViewModel_AssistedFactoryProvider, gossipingEventsEpoxyControllerProvider, colorProvider);
    // The bootstrap fragments each depend only on colorProvider and have no ordering constraint
    // among themselves.
    this.bootstrapEnterPassphraseFragmentProvider = BootstrapEnterPassphraseFragment_Factory.create(colorProvider);
    this.bootstrapConfirmPassphraseFragmentProvider = BootstrapConfirmPassphraseFragment_Factory.create(colorProvider);
    this.bootstrapSaveRecoveryKeyFragmentProvider = BootstrapSaveRecoveryKeyFragment_Factory.create(colorProvider);
    this.bootstrapConclusionFragmentProvider = BootstrapConclusionFragment_Factory.create(colorProvider);
    this.bootstrapAccountPasswordFragmentProvider = BootstrapAccountPasswordFragment_Factory.create(colorProvider);
    this.bootstrapMigrateBackupFragmentProvider = BootstrapMigrateBackupFragment_Factory.create(colorProvider);
    // The deactivation fragment's only dependency is its view-model factory, which must be
    // assigned first.
    this.deactivateAccountViewModel_AssistedFactoryProvider = DeactivateAccountViewModel_AssistedFactory_Factory.create(currentSessionProvider);
    this.deactivateAccountFragmentProvider = DeactivateAccountFragment_Factory.create((Provider) deactivateAccountViewModel_AssistedFactoryProvider);
    // Like the bootstrap fragments, this passphrase fragment only takes colorProvider.
    this.sharedSecuredStoragePassphraseFragmentProvider = SharedSecuredStoragePassphraseFragment_Factory.create(colorProvider);
    // The identity-server view-model factory takes the session and string providers, in that
    // order.
    this.setIdentityServerViewModel_AssistedFactoryProvider = SetIdentityServerViewModel_AssistedFactory_Factory.create(currentSessionProvider, stringProvider);
  }
}
