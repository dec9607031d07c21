package im.vector.riotx.core.di;
import androidx.fragment.app.Fragment;
import dagger.internal.MapBuilder;
import im.vector.riotx.features.attachments.preview.AttachmentsPreviewFragment;
import im.vector.riotx.features.crypto.keysbackup.settings.KeysBackupSettingsFragment;
import im.vector.riotx.features.crypto.quads.SharedSecuredStorageKeyFragment;
import im.vector.riotx.features.crypto.quads.SharedSecuredStorageKeyFragment_Factory;
import im.vector.riotx.features.crypto.quads.SharedSecuredStoragePassphraseFragment;
import im.vector.riotx.features.crypto.recover.BootstrapAccountPasswordFragment;
import im.vector.riotx.features.crypto.recover.BootstrapConclusionFragment;
import im.vector.riotx.features.crypto.recover.BootstrapConfirmPassphraseFragment;
import im.vector.riotx.features.crypto.recover.BootstrapEnterPassphraseFragment;
import im.vector.riotx.features.crypto.recover.BootstrapMigrateBackupFragment;
import im.vector.riotx.features.crypto.recover.BootstrapSaveRecoveryKeyFragment;
import im.vector.riotx.features.crypto.recover.BootstrapWaitingFragment;
import im.vector.riotx.features.crypto.recover.BootstrapWaitingFragment_Factory;
import im.vector.riotx.features.crypto.verification.cancel.VerificationCancelFragment;
import im.vector.riotx.features.crypto.verification.cancel.VerificationNotMeFragment;
import im.vector.riotx.features.crypto.verification.choose.VerificationChooseMethodFragment;
import im.vector.riotx.features.crypto.verification.conclusion.VerificationConclusionFragment;
import im.vector.riotx.features.crypto.verification.emoji.VerificationEmojiCodeFragment;
import im.vector.riotx.features.crypto.verification.qrconfirmation.VerificationQRWaitingFragment;
import im.vector.riotx.features.crypto.verification.qrconfirmation.VerificationQrScannedByOtherFragment;
import im.vector.riotx.features.crypto.verification.request.VerificationRequestFragment;
import im.vector.riotx.features.discovery.DiscoverySettingsFragment;
import im.vector.riotx.features.discovery.change.SetIdentityServerFragment;
import im.vector.riotx.features.grouplist.GroupListFragment;
import im.vector.riotx.features.home.HomeDetailFragment;
import im.vector.riotx.features.home.HomeDrawerFragment;
import im.vector.riotx.features.home.LoadingFragment;
import im.vector.riotx.features.home.LoadingFragment_Factory;
import im.vector.riotx.features.home.room.breadcrumbs.BreadcrumbsFragment;
import im.vector.riotx.features.home.room.detail.RoomDetailFragment;
import im.vector.riotx.features.home.room.list.RoomListFragment;
import im.vector.riotx.features.login.LoginCaptchaFragment;
import im.vector.riotx.features.login.LoginFragment;
import im.vector.riotx.features.login.LoginFragment_Factory;
import im.vector.riotx.features.login.LoginGenericTextInputFormFragment;
import im.vector.riotx.features.login.LoginGenericTextInputFormFragment_Factory;
import im.vector.riotx.features.login.LoginResetPasswordFragment;
import im.vector.riotx.features.login.LoginResetPasswordFragment_Factory;
import im.vector.riotx.features.login.LoginResetPasswordMailConfirmationFragment;
import im.vector.riotx.features.login.LoginResetPasswordMailConfirmationFragment_Factory;
import im.vector.riotx.features.login.LoginResetPasswordSuccessFragment;
import im.vector.riotx.features.login.LoginResetPasswordSuccessFragment_Factory;
import im.vector.riotx.features.login.LoginServerSelectionFragment;
import im.vector.riotx.features.login.LoginServerSelectionFragment_Factory;
import im.vector.riotx.features.login.LoginServerUrlFormFragment;
import im.vector.riotx.features.login.LoginServerUrlFormFragment_Factory;
import im.vector.riotx.features.login.LoginSignUpSignInSelectionFragment;
import im.vector.riotx.features.login.LoginSignUpSignInSelectionFragment_Factory;
import im.vector.riotx.features.login.LoginSignUpSignInSsoFragment;
import im.vector.riotx.features.login.LoginSignUpSignInSsoFragment_Factory;
import im.vector.riotx.features.login.LoginSplashFragment;
import im.vector.riotx.features.login.LoginSplashFragment_Factory;
import im.vector.riotx.features.login.LoginWaitForEmailFragment;
import im.vector.riotx.features.login.LoginWaitForEmailFragment_Factory;
import im.vector.riotx.features.login.LoginWebFragment;
import im.vector.riotx.features.login.terms.LoginTermsFragment;
import im.vector.riotx.features.qrcode.QrCodeScannerFragment;
import im.vector.riotx.features.qrcode.QrCodeScannerFragment_Factory;
import im.vector.riotx.features.reactions.EmojiChooserFragment;
import im.vector.riotx.features.reactions.EmojiSearchResultFragment;
import im.vector.riotx.features.roomdirectory.PublicRoomsFragment;
import im.vector.riotx.features.roomdirectory.createroom.CreateRoomFragment;
import im.vector.riotx.features.roomdirectory.picker.RoomDirectoryPickerFragment;
import im.vector.riotx.features.roomdirectory.roompreview.RoomPreviewNoPreviewFragment;
import im.vector.riotx.features.roommemberprofile.RoomMemberProfileFragment;
import im.vector.riotx.features.roommemberprofile.devices.DeviceListFragment;
import im.vector.riotx.features.roommemberprofile.devices.DeviceTrustInfoActionFragment;
import im.vector.riotx.features.roomprofile.RoomProfileFragment;
import im.vector.riotx.features.roomprofile.members.RoomMemberListFragment;
import im.vector.riotx.features.roomprofile.settings.RoomSettingsFragment;
import im.vector.riotx.features.roomprofile.uploads.RoomUploadsFragment;
import im.vector.riotx.features.roomprofile.uploads.files.RoomUploadsFilesFragment;
import im.vector.riotx.features.roomprofile.uploads.media.RoomUploadsMediaFragment;
import im.vector.riotx.features.settings.VectorSettingsAdvancedNotificationPreferenceFragment;
import im.vector.riotx.features.settings.VectorSettingsAdvancedNotificationPreferenceFragment_Factory;
import im.vector.riotx.features.settings.VectorSettingsHelpAboutFragment;
import im.vector.riotx.features.settings.VectorSettingsLabsFragment;
import im.vector.riotx.features.settings.VectorSettingsNotificationPreferenceFragment;
import im.vector.riotx.features.settings.VectorSettingsNotificationsTroubleshootFragment;
import im.vector.riotx.features.settings.VectorSettingsPreferencesFragment;
import im.vector.riotx.features.settings.VectorSettingsSecurityPrivacyFragment;
import im.vector.riotx.features.settings.account.deactivation.DeactivateAccountFragment;
import im.vector.riotx.features.settings.crosssigning.CrossSigningSettingsFragment;
import im.vector.riotx.features.settings.devices.VectorSettingsDevicesFragment;
import im.vector.riotx.features.settings.devtools.AccountDataFragment;
import im.vector.riotx.features.settings.devtools.GossipingEventsPaperTrailFragment;
import im.vector.riotx.features.settings.devtools.IncomingKeyRequestListFragment;
import im.vector.riotx.features.settings.devtools.KeyRequestsFragment;
import im.vector.riotx.features.settings.devtools.KeyRequestsFragment_Factory;
import im.vector.riotx.features.settings.devtools.OutgoingKeyRequestListFragment;
import im.vector.riotx.features.settings.ignored.VectorSettingsIgnoredUsersFragment;
import im.vector.riotx.features.settings.locale.LocalePickerFragment;
import im.vector.riotx.features.settings.push.PushGatewaysFragment;
import im.vector.riotx.features.share.IncomingShareFragment;
import im.vector.riotx.features.signout.soft.SoftLogoutFragment;
import im.vector.riotx.features.terms.ReviewTermsFragment;
import im.vector.riotx.features.userdirectory.KnownUsersFragment;
import im.vector.riotx.features.userdirectory.UserDirectoryFragment;
import im.vector.riotx.features.widgets.WidgetFragment;
import im.vector.riotx.features.widgets.WidgetFragment_Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Maps each fragment class to the provider that builds it, so a caller holding only a Class can
 * obtain an instance. The warning suppression also silences the unchecked raw Provider casts in
 * the map below.
 */
@SuppressWarnings("all")
public final class DaggerScreenComponent implements ScreenComponent {
  /**
   * One provider field per fragment that is supplied through this component rather than through a
   * static factory. The map below reads these fields at the moment it is built, so each field has
   * to hold its provider before the map is requested; a later change to a field is not seen by a
   * map that was already returned.
   */
  private Provider<VectorSettingsNotificationsTroubleshootFragment> vectorSettingsNotificationsTroubleshootFragmentProvider;

  private Provider<VectorSettingsNotificationPreferenceFragment> vectorSettingsNotificationPreferenceFragmentProvider;

  private Provider<VectorSettingsLabsFragment> vectorSettingsLabsFragmentProvider;

  private Provider<VectorSettingsHelpAboutFragment> vectorSettingsHelpAboutFragmentProvider;

  private Provider<VectorSettingsIgnoredUsersFragment> vectorSettingsIgnoredUsersFragmentProvider;

  private Provider<VectorSettingsDevicesFragment> vectorSettingsDevicesFragmentProvider;

  private Provider<CrossSigningSettingsFragment> crossSigningSettingsFragmentProvider;

  private Provider<DeactivateAccountFragment> deactivateAccountFragmentProvider;

  private Provider<SetIdentityServerFragment> setIdentityServerFragmentProvider;

  private Provider<DiscoverySettingsFragment> discoverySettingsFragmentProvider;

  private Provider<KnownUsersFragment> knownUsersFragmentProvider;

  private Provider<UserDirectoryFragment> userDirectoryFragmentProvider;

  private Provider<LoginCaptchaFragment> loginCaptchaFragmentProvider;

  private Provider<LoginTermsFragment> loginTermsFragmentProvider;

  private Provider<LoginWebFragment> loginWebFragmentProvider;

  private Provider<PublicRoomsFragment> publicRoomsFragmentProvider;

  private Provider<CreateRoomFragment> createRoomFragmentProvider;

  private Provider<RoomDirectoryPickerFragment> roomDirectoryPickerFragmentProvider;

  private Provider<RoomPreviewNoPreviewFragment> roomPreviewNoPreviewFragmentProvider;

  private Provider<EmojiChooserFragment> emojiChooserFragmentProvider;

  private Provider<EmojiSearchResultFragment> emojiSearchResultFragmentProvider;

  private Provider<RoomSettingsFragment> roomSettingsFragmentProvider;

  private Provider<RoomProfileFragment> roomProfileFragmentProvider;

  private Provider<RoomMemberProfileFragment> roomMemberProfileFragmentProvider;

  private Provider<RoomMemberListFragment> roomMemberListFragmentProvider;

  private Provider<DeviceTrustInfoActionFragment> deviceTrustInfoActionFragmentProvider;

  private Provider<DeviceListFragment> deviceListFragmentProvider;

  private Provider<RoomUploadsFragment> roomUploadsFragmentProvider;

  private Provider<RoomUploadsMediaFragment> roomUploadsMediaFragmentProvider;

  private Provider<RoomUploadsFilesFragment> roomUploadsFilesFragmentProvider;

  private Provider<KeysBackupSettingsFragment> keysBackupSettingsFragmentProvider;

  private Provider<IncomingKeyRequestListFragment> incomingKeyRequestListFragmentProvider;

  private Provider<OutgoingKeyRequestListFragment> outgoingKeyRequestListFragmentProvider;

  private Provider<IncomingShareFragment> incomingShareFragmentProvider;

  private Provider<AttachmentsPreviewFragment> attachmentsPreviewFragmentProvider;

  private Provider<RoomListFragment> roomListFragmentProvider;

  private Provider<RoomDetailFragment> roomDetailFragmentProvider;

  private Provider<BreadcrumbsFragment> breadcrumbsFragmentProvider;

  private Provider<LocalePickerFragment> localePickerFragmentProvider;

  private Provider<PushGatewaysFragment> pushGatewaysFragmentProvider;

  private Provider<AccountDataFragment> accountDataFragmentProvider;

  private Provider<BootstrapEnterPassphraseFragment> bootstrapEnterPassphraseFragmentProvider;

  private Provider<BootstrapConfirmPassphraseFragment> bootstrapConfirmPassphraseFragmentProvider;

  private Provider<BootstrapSaveRecoveryKeyFragment> bootstrapSaveRecoveryKeyFragmentProvider;

  private Provider<BootstrapConclusionFragment> bootstrapConclusionFragmentProvider;

  private Provider<BootstrapAccountPasswordFragment> bootstrapAccountPasswordFragmentProvider;

  private Provider<BootstrapMigrateBackupFragment> bootstrapMigrateBackupFragmentProvider;

  private Provider<GossipingEventsPaperTrailFragment> gossipingEventsPaperTrailFragmentProvider;

  private Provider<GroupListFragment> groupListFragmentProvider;

  private Provider<HomeDrawerFragment> homeDrawerFragmentProvider;

  private Provider<HomeDetailFragment> homeDetailFragmentProvider;

  private Provider<SharedSecuredStoragePassphraseFragment> sharedSecuredStoragePassphraseFragmentProvider;

  private Provider<SoftLogoutFragment> softLogoutFragmentProvider;

  private Provider<ReviewTermsFragment> reviewTermsFragmentProvider;

  /**
   * A new map is built on every call, so callers that look fragments up often should keep the
   * returned map. Lookup is by exact class: a subclass of a listed fragment finds no entry unless
   * it has a put of its own. Every key is a distinct class, and each fragment class should appear
   * only once, since a second put for the same key would replace the first provider rather than
   * add to it.
   */
  private Map<Class<? extends Fragment>, Provider<Fragment>> getMapOfClassOfAndProviderOfFragment() {
    // 82 is the expected number of entries and matches the count of put calls below. Keep it in
    // step when a fragment is added or removed; a wrong number only changes how the map is sized,
    // not what it contains. Each provider is cast to the raw Provider type because Java generics
    // are invariant: a Provider<RoomListFragment> is not a Provider<Fragment>, so it cannot be put
    // into this map without the cast. Entries that call a generated _Factory.create() need no
    // field on this class, while the others read one of the provider fields above. A fragment
    // moved from one kind to the other must change both its field and its put.
    return MapBuilder.<Class<? extends Fragment>, Provider<Fragment>>newMapBuilder(82).put(RoomListFragment.class, (Provider) roomListFragmentProvider)
        .put(LocalePickerFragment.class, (Provider) localePickerFragmentProvider)
        .put(GroupListFragment.class, (Provider) groupListFragmentProvider)
        .put(RoomDetailFragment.class, (Provider) roomDetailFragmentProvider)
        .put(RoomDirectoryPickerFragment.class, (Provider) roomDirectoryPickerFragmentProvider)
        .put(CreateRoomFragment.class, (Provider) createRoomFragmentProvider)
        .put(RoomPreviewNoPreviewFragment.class, (Provider) roomPreviewNoPreviewFragmentProvider)
        .put(KeysBackupSettingsFragment.class, (Provider) keysBackupSettingsFragmentProvider)
        .put(LoadingFragment.class, (Provider) LoadingFragment_Factory.create())
        .put(HomeDrawerFragment.class, (Provider) homeDrawerFragmentProvider)
        .put(HomeDetailFragment.class, (Provider) homeDetailFragmentProvider)
        .put(EmojiSearchResultFragment.class, (Provider) emojiSearchResultFragmentProvider)
        .put(LoginFragment.class, (Provider) LoginFragment_Factory.create())
        .put(LoginCaptchaFragment.class, (Provider) loginCaptchaFragmentProvider)
        .put(LoginTermsFragment.class, (Provider) loginTermsFragmentProvider)
        .put(LoginServerUrlFormFragment.class, (Provider) LoginServerUrlFormFragment_Factory.create())
        .put(
            LoginResetPasswordMailConfirmationFragment.class,
            (Provider) LoginResetPasswordMailConfirmationFragment_Factory.create())
        .put(LoginResetPasswordFragment.class, (Provider) LoginResetPasswordFragment_Factory.create())
        .put(
            LoginResetPasswordSuccessFragment.class,
            (Provider) LoginResetPasswordSuccessFragment_Factory.create())
        .put(LoginServerSelectionFragment.class, (Provider) LoginServerSelectionFragment_Factory.create())
        .put(
            LoginSignUpSignInSelectionFragment.class,
            (Provider) LoginSignUpSignInSelectionFragment_Factory.create())
        .put(LoginSignUpSignInSsoFragment.class, (Provider) LoginSignUpSignInSsoFragment_Factory.create())
        .put(LoginSplashFragment.class, (Provider) LoginSplashFragment_Factory.create())
        .put(LoginWebFragment.class, (Provider) loginWebFragmentProvider)
        .put(
            LoginGenericTextInputFormFragment.class,
            (Provider) LoginGenericTextInputFormFragment_Factory.create())
        .put(LoginWaitForEmailFragment.class, (Provider) LoginWaitForEmailFragment_Factory.create())
        .put(UserDirectoryFragment.class, (Provider) userDirectoryFragmentProvider)
        .put(KnownUsersFragment.class, (Provider) knownUsersFragmentProvider)
        .put(PushGatewaysFragment.class, (Provider) pushGatewaysFragmentProvider)
        .put(
            VectorSettingsNotificationsTroubleshootFragment.class,
            (Provider) vectorSettingsNotificationsTroubleshootFragmentProvider)
        .put(
            VectorSettingsAdvancedNotificationPreferenceFragment.class,
            (Provider) VectorSettingsAdvancedNotificationPreferenceFragment_Factory.create())
        .put(
            VectorSettingsNotificationPreferenceFragment.class,
            (Provider) vectorSettingsNotificationPreferenceFragmentProvider)
        .put(VectorSettingsLabsFragment.class, (Provider) vectorSettingsLabsFragmentProvider)
        .put(
            VectorSettingsPreferencesFragment.class,
            (Provider) vectorSettingsPreferencesFragmentProvider)
        .put(
            VectorSettingsSecurityPrivacyFragment.class,
            (Provider) vectorSettingsSecurityPrivacyFragmentProvider)
        .put(VectorSettingsHelpAboutFragment.class, (Provider) vectorSettingsHelpAboutFragmentProvider)
        .put(
            VectorSettingsIgnoredUsersFragment.class,
            (Provider) vectorSettingsIgnoredUsersFragmentProvider)
        .put(VectorSettingsDevicesFragment.class, (Provider) vectorSettingsDevicesFragmentProvider)
        .put(PublicRoomsFragment.class, (Provider) publicRoomsFragmentProvider)
        .put(RoomProfileFragment.class, (Provider) roomProfileFragmentProvider)
        .put(RoomMemberListFragment.class, (Provider) roomMemberListFragmentProvider)
        .put(RoomUploadsFragment.class, (Provider) roomUploadsFragmentProvider)
        .put(RoomUploadsMediaFragment.class, (Provider) roomUploadsMediaFragmentProvider)
        .put(RoomUploadsFilesFragment.class, (Provider) roomUploadsFilesFragmentProvider)
        .put(RoomSettingsFragment.class, (Provider) roomSettingsFragmentProvider)
        .put(RoomMemberProfileFragment.class, (Provider) roomMemberProfileFragmentProvider)
        .put(BreadcrumbsFragment.class, (Provider) breadcrumbsFragmentProvider)
        .put(EmojiChooserFragment.class, (Provider) emojiChooserFragmentProvider)
        .put(SoftLogoutFragment.class, (Provider) softLogoutFragmentProvider)
        .put(
            VerificationRequestFragment.class,
            (Provider) verificationRequestFragmentProvider)
        .put(
            VerificationChooseMethodFragment.class,
            (Provider) verificationChooseMethodFragmentProvider)
        .put(
            VerificationEmojiCodeFragment.class,
            (Provider) verificationEmojiCodeFragmentProvider)
        .put(
            VerificationQrScannedByOtherFragment.class,
            (Provider) verificationQrScannedByOtherFragmentProvider)
        .put(
            VerificationQRWaitingFragment.class,
            (Provider) verificationQRWaitingFragmentProvider)
        .put(
            VerificationConclusionFragment.class,
            (Provider) verificationConclusionFragmentProvider)
        .put(VerificationCancelFragment.class, (Provider) verificationCancelFragmentProvider)
        .put(VerificationNotMeFragment.class, (Provider) verificationNotMeFragmentProvider)
        .put(QrCodeScannerFragment.class, (Provider) QrCodeScannerFragment_Factory.create())
        .put(DeviceListFragment.class, (Provider) deviceListFragmentProvider)
        .put(DeviceTrustInfoActionFragment.class, (Provider) deviceTrustInfoActionFragmentProvider)
        .put(CrossSigningSettingsFragment.class, (Provider) crossSigningSettingsFragmentProvider)
        .put(AttachmentsPreviewFragment.class, (Provider) attachmentsPreviewFragmentProvider)
        .put(IncomingShareFragment.class, (Provider) incomingShareFragmentProvider)
        .put(AccountDataFragment.class, (Provider) accountDataFragmentProvider)
        .put(OutgoingKeyRequestListFragment.class, (Provider) outgoingKeyRequestListFragmentProvider)
        .put(IncomingKeyRequestListFragment.class, (Provider) incomingKeyRequestListFragmentProvider)
        .put(KeyRequestsFragment.class, (Provider) KeyRequestsFragment_Factory.create())
        .put(GossipingEventsPaperTrailFragment.class, (Provider) gossipingEventsPaperTrailFragmentProvider)
        .put(BootstrapEnterPassphraseFragment.class, (Provider) bootstrapEnterPassphraseFragmentProvider)
        .put(BootstrapConfirmPassphraseFragment.class, (Provider) bootstrapConfirmPassphraseFragmentProvider)
        .put(BootstrapWaitingFragment.class, (Provider) BootstrapWaitingFragment_Factory.create())
        .put(BootstrapSaveRecoveryKeyFragment.class, (Provider) bootstrapSaveRecoveryKeyFragmentProvider)
        .put(BootstrapConclusionFragment.class, (Provider) bootstrapConclusionFragmentProvider)
        .put(BootstrapAccountPasswordFragment.class, (Provider) bootstrapAccountPasswordFragmentProvider)
        .put(BootstrapMigrateBackupFragment.class, (Provider) bootstrapMigrateBackupFragmentProvider)
        .put(DeactivateAccountFragment.class, (Provider) deactivateAccountFragmentProvider)
        .put(SharedSecuredStoragePassphraseFragment.class, (Provider) sharedSecuredStoragePassphraseFragmentProvider)
        .put(SharedSecuredStorageKeyFragment.class, (Provider) SharedSecuredStorageKeyFragment_Factory.create())
        .put(SetIdentityServerFragment.class, (Provider) setIdentityServerFragmentProvider)
        .put(DiscoverySettingsFragment.class, (Provider) discoverySettingsFragmentProvider)
        .put(ReviewTermsFragment.class, (Provider) reviewTermsFragmentProvider)
        .put(WidgetFragment.class, (Provider) WidgetFragment_Factory.create())
        .build();
  }
}
