/*
 * Gives the screen graph a Dagger map from fragment class to a provider of that fragment, and
 * binds the factory that answers the graph's FragmentFactory requests. Each `@Binds @IntoMap`
 * method below adds one entry: FragmentKey gives the key, the parameter type picks the binding
 * Dagger builds for it, and the shared `Fragment` return type puts all entries in one map. Dagger
 * writes no body for these abstract methods and never makes an instance of the module; it
 * assembles the map when it generates ScreenComponent. A fragment constructor here can only take
 * what that graph holds: ScreenModule, FragmentModule and ViewModelModule bindings, the activity
 * bound through ScreenComponent's factory, and what VectorComponent exposes.
 */
package im.vector.riotx.core.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import dagger.Binds
import dagger.MapKey
import dagger.Module
import dagger.multibindings.IntoMap
import im.vector.riotx.features.attachments.preview.AttachmentsPreviewFragment
import im.vector.riotx.features.crypto.keysbackup.settings.KeysBackupSettingsFragment
import im.vector.riotx.features.crypto.quads.SharedSecuredStorageKeyFragment
import im.vector.riotx.features.crypto.quads.SharedSecuredStoragePassphraseFragment
import im.vector.riotx.features.crypto.recover.BootstrapAccountPasswordFragment
import im.vector.riotx.features.crypto.recover.BootstrapConclusionFragment
import im.vector.riotx.features.crypto.recover.BootstrapConfirmPassphraseFragment
import im.vector.riotx.features.crypto.recover.BootstrapEnterPassphraseFragment
import im.vector.riotx.features.crypto.recover.BootstrapMigrateBackupFragment
import im.vector.riotx.features.crypto.recover.BootstrapSaveRecoveryKeyFragment
import im.vector.riotx.features.crypto.recover.BootstrapWaitingFragment
import im.vector.riotx.features.crypto.verification.cancel.VerificationCancelFragment
import im.vector.riotx.features.crypto.verification.cancel.VerificationNotMeFragment
import im.vector.riotx.features.crypto.verification.choose.VerificationChooseMethodFragment
import im.vector.riotx.features.crypto.verification.conclusion.VerificationConclusionFragment
import im.vector.riotx.features.crypto.verification.emoji.VerificationEmojiCodeFragment
import im.vector.riotx.features.crypto.verification.qrconfirmation.VerificationQRWaitingFragment
import im.vector.riotx.features.crypto.verification.qrconfirmation.VerificationQrScannedByOtherFragment
import im.vector.riotx.features.crypto.verification.request.VerificationRequestFragment
import im.vector.riotx.features.discovery.DiscoverySettingsFragment
import im.vector.riotx.features.discovery.change.SetIdentityServerFragment
import im.vector.riotx.features.grouplist.GroupListFragment
import im.vector.riotx.features.home.HomeDetailFragment
import im.vector.riotx.features.home.HomeDrawerFragment
import im.vector.riotx.features.home.LoadingFragment
import im.vector.riotx.features.home.room.breadcrumbs.BreadcrumbsFragment
import im.vector.riotx.features.home.room.detail.RoomDetailFragment
import im.vector.riotx.features.home.room.list.RoomListFragment
import im.vector.riotx.features.login.LoginCaptchaFragment
import im.vector.riotx.features.login.LoginFragment
import im.vector.riotx.features.login.LoginGenericTextInputFormFragment
import im.vector.riotx.features.login.LoginResetPasswordFragment
import im.vector.riotx.features.login.LoginResetPasswordMailConfirmationFragment
import im.vector.riotx.features.login.LoginResetPasswordSuccessFragment
import im.vector.riotx.features.login.LoginServerSelectionFragment
import im.vector.riotx.features.login.LoginServerUrlFormFragment
import im.vector.riotx.features.login.LoginSignUpSignInSelectionFragment
import im.vector.riotx.features.login.LoginSignUpSignInSsoFragment
import im.vector.riotx.features.login.LoginSplashFragment
import im.vector.riotx.features.login.LoginWaitForEmailFragment
import im.vector.riotx.features.login.LoginWebFragment
import im.vector.riotx.features.login.terms.LoginTermsFragment
import im.vector.riotx.features.qrcode.QrCodeScannerFragment
import im.vector.riotx.features.reactions.EmojiChooserFragment
import im.vector.riotx.features.reactions.EmojiSearchResultFragment
import im.vector.riotx.features.roomdirectory.PublicRoomsFragment
import im.vector.riotx.features.roomdirectory.createroom.CreateRoomFragment
import im.vector.riotx.features.roomdirectory.picker.RoomDirectoryPickerFragment
import im.vector.riotx.features.roomdirectory.roompreview.RoomPreviewNoPreviewFragment
import im.vector.riotx.features.roommemberprofile.RoomMemberProfileFragment
import im.vector.riotx.features.roommemberprofile.devices.DeviceListFragment
import im.vector.riotx.features.roommemberprofile.devices.DeviceTrustInfoActionFragment
import im.vector.riotx.features.roomprofile.RoomProfileFragment
import im.vector.riotx.features.roomprofile.members.RoomMemberListFragment
import im.vector.riotx.features.roomprofile.settings.RoomSettingsFragment
import im.vector.riotx.features.roomprofile.uploads.RoomUploadsFragment
import im.vector.riotx.features.roomprofile.uploads.files.RoomUploadsFilesFragment
import im.vector.riotx.features.roomprofile.uploads.media.RoomUploadsMediaFragment
import im.vector.riotx.features.settings.VectorSettingsAdvancedNotificationPreferenceFragment
import im.vector.riotx.features.settings.VectorSettingsHelpAboutFragment
import im.vector.riotx.features.settings.VectorSettingsLabsFragment
import im.vector.riotx.features.settings.VectorSettingsNotificationPreferenceFragment
import im.vector.riotx.features.settings.VectorSettingsNotificationsTroubleshootFragment
import im.vector.riotx.features.settings.VectorSettingsPreferencesFragment
import im.vector.riotx.features.settings.VectorSettingsSecurityPrivacyFragment
import im.vector.riotx.features.settings.account.deactivation.DeactivateAccountFragment
import im.vector.riotx.features.settings.crosssigning.CrossSigningSettingsFragment
import im.vector.riotx.features.settings.devices.VectorSettingsDevicesFragment
import im.vector.riotx.features.settings.devtools.AccountDataFragment
import im.vector.riotx.features.settings.devtools.GossipingEventsPaperTrailFragment
import im.vector.riotx.features.settings.devtools.IncomingKeyRequestListFragment
import im.vector.riotx.features.settings.devtools.KeyRequestsFragment
import im.vector.riotx.features.settings.devtools.OutgoingKeyRequestListFragment
import im.vector.riotx.features.settings.ignored.VectorSettingsIgnoredUsersFragment
import im.vector.riotx.features.settings.locale.LocalePickerFragment
import im.vector.riotx.features.settings.push.PushGatewaysFragment
import im.vector.riotx.features.share.IncomingShareFragment
import im.vector.riotx.features.signout.soft.SoftLogoutFragment
import im.vector.riotx.features.terms.ReviewTermsFragment
import im.vector.riotx.features.userdirectory.KnownUsersFragment
import im.vector.riotx.features.userdirectory.UserDirectoryFragment
import im.vector.riotx.features.widgets.WidgetFragment
import kotlin.reflect.KClass

/** Keys a fragment of the screen graph by its class. */
@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentKey(val value: KClass<out Fragment>)

/** The fragments that [VectorFragmentFactory] makes through the screen graph, and that factory as the graph's own. */
@Module
abstract class FragmentModule {

    @Binds
    abstract fun bindFragmentFactory(factory: VectorFragmentFactory): FragmentFactory

    /**
     * Worked entry: the key RoomListFragment::class reaches the map as a Java Class, paired with a
     * provider that asks the graph for a RoomListFragment. Dagger does not compare the key with
     * the parameter, so a copied block whose key is left unchanged maps that key to the wrong
     * fragment. A key used twice is a compile error instead.
     */
    @Binds
    @IntoMap
    @FragmentKey(RoomListFragment::class)
    abstract fun bindRoomListFragment(fragment: RoomListFragment): Fragment

    /**
     * Blocks may sit in any order: the map is keyed, so a block's position has no effect on which
     * fragment a key yields.
     */
    @Binds
    @IntoMap
    @FragmentKey(LocalePickerFragment::class)
    abstract fun bindLocalePickerFragment(fragment: LocalePickerFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(GroupListFragment::class)
    abstract fun bindGroupListFragment(fragment: GroupListFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(RoomDetailFragment::class)
    abstract fun bindRoomDetailFragment(fragment: RoomDetailFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(RoomDirectoryPickerFragment::class)
    abstract fun bindRoomDirectoryPickerFragment(fragment: RoomDirectoryPickerFragment): Fragment

    /**
     * No scope annotation sits on these methods, so how many instances one provider hands out
     * depends only on any scope on the fragment class itself.
     */
    @Binds
    @IntoMap
    @FragmentKey(CreateRoomFragment::class)
    abstract fun bindCreateRoomFragment(fragment: CreateRoomFragment): Fragment

    /**
     * A fragment here that needs its activity can take AppCompatActivity in its constructor, which
     * ScreenComponent.Factory binds for each component.
     */
    @Binds
    @IntoMap
    @FragmentKey(RoomPreviewNoPreviewFragment::class)
    abstract fun bindRoomPreviewNoPreviewFragment(fragment: RoomPreviewNoPreviewFragment): Fragment

    /**
     * A constructor here may also take ScreenModule's RecycledViewPool; since that is ScreenScope,
     * the same pool goes to every fragment built from one activity's component.
     */
    @Binds
    @IntoMap
    @FragmentKey(KeysBackupSettingsFragment::class)
    abstract fun bindKeysBackupSettingsFragment(fragment: KeysBackupSettingsFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(LoadingFragment::class)
    abstract fun bindLoadingFragment(fragment: LoadingFragment): Fragment

    /**
     * When a FragmentManager re-creates a fragment after a configuration change or process death,
     * it asks its FragmentFactory by class name, so these entries matter for restored fragments as
     * well as new ones.
     */
    @Binds
    @IntoMap
    @FragmentKey(HomeDrawerFragment::class)
    abstract fun bindHomeDrawerFragment(fragment: HomeDrawerFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(HomeDetailFragment::class)
    abstract fun bindHomeDetailFragment(fragment: HomeDetailFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(EmojiSearchResultFragment::class)
    abstract fun bindEmojiSearchResultFragment(fragment: EmojiSearchResultFragment): Fragment

    /**
     * The login entries through LoginWaitForEmailFragment come from the login package and its
     * terms subpackage; each is keyed on its own class, so they can all be shown from one
     * activity's map.
     */
    @Binds
    @IntoMap
    @FragmentKey(LoginFragment::class)
    abstract fun bindLoginFragment(fragment: LoginFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(LoginCaptchaFragment::class)
    abstract fun bindLoginCaptchaFragment(fragment: LoginCaptchaFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(LoginTermsFragment::class)
    abstract fun bindLoginTermsFragment(fragment: LoginTermsFragment): Fragment

    /**
     * The constructor of a fragment here is filled by Dagger, so it can take only graph objects
     * and no values of a single opening.
     */
    @Binds
    @IntoMap
    @FragmentKey(LoginServerUrlFormFragment::class)
    abstract fun bindLoginServerUrlFormFragment(fragment: LoginServerUrlFormFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(LoginResetPasswordMailConfirmationFragment::class)
    abstract fun bindLoginResetPasswordMailConfirmationFragment(fragment: LoginResetPasswordMailConfirmationFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(LoginResetPasswordFragment::class)
    abstract fun bindLoginResetPasswordFragment(fragment: LoginResetPasswordFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(LoginResetPasswordSuccessFragment::class)
    abstract fun bindLoginResetPasswordSuccessFragment(fragment: LoginResetPasswordSuccessFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(LoginServerSelectionFragment::class)
    abstract fun bindLoginServerSelectionFragment(fragment: LoginServerSelectionFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(LoginSignUpSignInSelectionFragment::class)
    abstract fun bindLoginSignUpSignInSelectionFragment(fragment: LoginSignUpSignInSelectionFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(LoginSignUpSignInSsoFragment::class)
    abstract fun bindLoginSignUpSignInSsoFragment(fragment: LoginSignUpSignInSsoFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(LoginSplashFragment::class)
    abstract fun bindLoginSplashFragment(fragment: LoginSplashFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(LoginWebFragment::class)
    abstract fun bindLoginWebFragment(fragment: LoginWebFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(LoginGenericTextInputFormFragment::class)
    abstract fun bindLoginGenericTextInputFormFragment(fragment: LoginGenericTextInputFormFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(LoginWaitForEmailFragment::class)
    abstract fun bindLoginWaitForEmailFragment(fragment: LoginWaitForEmailFragment): Fragment

    /**
     * The two user directory fragments are separate keys, so each can be asked for by its own
     * class even when shown in the same activity.
     */
    @Binds
    @IntoMap
    @FragmentKey(UserDirectoryFragment::class)
    abstract fun bindUserDirectoryFragment(fragment: UserDirectoryFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(KnownUsersFragment::class)
    abstract fun bindKnownUsersFragment(fragment: KnownUsersFragment): Fragment

    /**
     * Settings fragments from the settings package and its push, ignored, devices and other
     * subpackages are bound from here down to VectorSettingsDevicesFragment.
     */
    @Binds
    @IntoMap
    @FragmentKey(PushGatewaysFragment::class)
    abstract fun bindPushGatewaysFragment(fragment: PushGatewaysFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(VectorSettingsNotificationsTroubleshootFragment::class)
    abstract fun bindVectorSettingsNotificationsTroubleshootFragment(fragment: VectorSettingsNotificationsTroubleshootFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(VectorSettingsAdvancedNotificationPreferenceFragment::class)
    abstract fun bindVectorSettingsAdvancedNotificationPreferenceFragment(fragment: VectorSettingsAdvancedNotificationPreferenceFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(VectorSettingsNotificationPreferenceFragment::class)
    abstract fun bindVectorSettingsNotificationPreferenceFragment(fragment: VectorSettingsNotificationPreferenceFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(VectorSettingsLabsFragment::class)
    abstract fun bindVectorSettingsLabsFragment(fragment: VectorSettingsLabsFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(VectorSettingsPreferencesFragment::class)
    abstract fun bindVectorSettingsPreferencesFragment(fragment: VectorSettingsPreferencesFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(VectorSettingsSecurityPrivacyFragment::class)
    abstract fun bindVectorSettingsSecurityPrivacyFragment(fragment: VectorSettingsSecurityPrivacyFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(VectorSettingsHelpAboutFragment::class)
    abstract fun bindVectorSettingsHelpAboutFragment(fragment: VectorSettingsHelpAboutFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(VectorSettingsIgnoredUsersFragment::class)
    abstract fun bindVectorSettingsIgnoredUsersFragment(fragment: VectorSettingsIgnoredUsersFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(VectorSettingsDevicesFragment::class)
    abstract fun bindVectorSettingsDevicesFragment(fragment: VectorSettingsDevicesFragment): Fragment

    /**
     * PublicRoomsFragment is built from the graph of whichever activity's component serves the
     * request, so ScreenScope objects it takes belong to that activity.
     */
    @Binds
    @IntoMap
    @FragmentKey(PublicRoomsFragment::class)
    abstract fun bindPublicRoomsFragment(fragment: PublicRoomsFragment): Fragment

    /**
     * The room profile entries, through RoomSettingsFragment, include the uploads fragment and its
     * media and files fragments, each under its own key.
     */
    @Binds
    @IntoMap
    @FragmentKey(RoomProfileFragment::class)
    abstract fun bindRoomProfileFragment(fragment: RoomProfileFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(RoomMemberListFragment::class)
    abstract fun bindRoomMemberListFragment(fragment: RoomMemberListFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(RoomUploadsFragment::class)
    abstract fun bindRoomUploadsFragment(fragment: RoomUploadsFragment): Fragment

    /**
     * A child FragmentManager with no factory of its own uses its parent's, so fragments nested in
     * another fragment, as these upload tabs may be, also reach this map.
     */
    @Binds
    @IntoMap
    @FragmentKey(RoomUploadsMediaFragment::class)
    abstract fun bindRoomUploadsMediaFragment(fragment: RoomUploadsMediaFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(RoomUploadsFilesFragment::class)
    abstract fun bindRoomUploadsFilesFragment(fragment: RoomUploadsFilesFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(RoomSettingsFragment::class)
    abstract fun bindRoomSettingsFragment(fragment: RoomSettingsFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(RoomMemberProfileFragment::class)
    abstract fun bindRoomMemberProfileFragment(fragment: RoomMemberProfileFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(BreadcrumbsFragment::class)
    abstract fun bindBreadcrumbsFragment(fragment: BreadcrumbsFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(EmojiChooserFragment::class)
    abstract fun bindEmojiChooserFragment(fragment: EmojiChooserFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(SoftLogoutFragment::class)
    abstract fun bindSoftLogoutFragment(fragment: SoftLogoutFragment): Fragment

    /**
     * The verification entries run through VerificationNotMeFragment; fragments shown inside
     * VerificationBottomSheet use its child FragmentManager, which falls back to the parent's
     * factory unless given its own.
     */
    @Binds
    @IntoMap
    @FragmentKey(VerificationRequestFragment::class)
    abstract fun bindVerificationRequestFragment(fragment: VerificationRequestFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(VerificationChooseMethodFragment::class)
    abstract fun bindVerificationChooseMethodFragment(fragment: VerificationChooseMethodFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(VerificationEmojiCodeFragment::class)
    abstract fun bindVerificationEmojiCodeFragment(fragment: VerificationEmojiCodeFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(VerificationQrScannedByOtherFragment::class)
    abstract fun bindVerificationQrScannedByOtherFragment(fragment: VerificationQrScannedByOtherFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(VerificationQRWaitingFragment::class)
    abstract fun bindVerificationQRWaitingFragment(fragment: VerificationQRWaitingFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(VerificationConclusionFragment::class)
    abstract fun bindVerificationConclusionFragment(fragment: VerificationConclusionFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(VerificationCancelFragment::class)
    abstract fun bindVerificationCancelFragment(fragment: VerificationCancelFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(VerificationNotMeFragment::class)
    abstract fun bindVerificationNotMeFragment(fragment: VerificationNotMeFragment): Fragment

    /**
     * This fragment entry is separate from ScreenComponent's inject for QrCodeScannerActivity: one
     * builds the fragment, the other only fills an existing activity's fields.
     */
    @Binds
    @IntoMap
    @FragmentKey(QrCodeScannerFragment::class)
    abstract fun bindQrCodeScannerFragment(fragment: QrCodeScannerFragment): Fragment

    /**
     * The device list and trust info fragments are keyed apart, so DeviceListBottomSheet's child
     * manager can ask for either.
     */
    @Binds
    @IntoMap
    @FragmentKey(DeviceListFragment::class)
    abstract fun bindDeviceListFragment(fragment: DeviceListFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(DeviceTrustInfoActionFragment::class)
    abstract fun bindDeviceTrustInfoActionFragment(fragment: DeviceTrustInfoActionFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(CrossSigningSettingsFragment::class)
    abstract fun bindCrossSigningSettingsFragment(fragment: CrossSigningSettingsFragment): Fragment

    /**
     * AttachmentsPreviewFragment gets its dependencies only from the graph, so anything specific
     * to one set of attachments must reach it by other means than its constructor.
     */
    @Binds
    @IntoMap
    @FragmentKey(AttachmentsPreviewFragment::class)
    abstract fun bindAttachmentsPreviewFragment(fragment: AttachmentsPreviewFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(IncomingShareFragment::class)
    abstract fun bindIncomingShareFragment(fragment: IncomingShareFragment): Fragment

    /**
     * The devtools entries, through GossipingEventsPaperTrailFragment, come from
     * settings.devtools; the outgoing and incoming lists are keyed apart from KeyRequestsFragment.
     */
    @Binds
    @IntoMap
    @FragmentKey(AccountDataFragment::class)
    abstract fun bindAccountDataFragment(fragment: AccountDataFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(OutgoingKeyRequestListFragment::class)
    abstract fun bindOutgoingKeyRequestListFragment(fragment: OutgoingKeyRequestListFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(IncomingKeyRequestListFragment::class)
    abstract fun bindIncomingKeyRequestListFragment(fragment: IncomingKeyRequestListFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(KeyRequestsFragment::class)
    abstract fun bindKeyRequestsFragment(fragment: KeyRequestsFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(GossipingEventsPaperTrailFragment::class)
    abstract fun bindGossipingEventsPaperTrailFragment(fragment: GossipingEventsPaperTrailFragment): Fragment

    /**
     * The recover entries, through BootstrapMigrateBackupFragment, are the steps of
     * BootstrapBottomSheet; as with any nested fragment, they reach this map through the child
     * manager's fallback to the parent's factory.
     */
    @Binds
    @IntoMap
    @FragmentKey(BootstrapEnterPassphraseFragment::class)
    abstract fun bindBootstrapEnterPassphraseFragment(fragment: BootstrapEnterPassphraseFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(BootstrapConfirmPassphraseFragment::class)
    abstract fun bindBootstrapConfirmPassphraseFragment(fragment: BootstrapConfirmPassphraseFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(BootstrapWaitingFragment::class)
    abstract fun bindBootstrapWaitingFragment(fragment: BootstrapWaitingFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(BootstrapSaveRecoveryKeyFragment::class)
    abstract fun bindBootstrapSaveRecoveryKeyFragment(fragment: BootstrapSaveRecoveryKeyFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(BootstrapConclusionFragment::class)
    abstract fun bindBootstrapConclusionFragment(fragment: BootstrapConclusionFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(BootstrapAccountPasswordFragment::class)
    abstract fun bindBootstrapAccountPasswordFragment(fragment: BootstrapAccountPasswordFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(BootstrapMigrateBackupFragment::class)
    abstract fun bindBootstrapMigrateBackupFragment(fragment: BootstrapMigrateBackupFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(DeactivateAccountFragment::class)
    abstract fun bindDeactivateAccountFragment(fragment: DeactivateAccountFragment): Fragment

    /**
     * Both quads fragments are keyed here, so SharedSecureStorageActivity, injected through
     * ScreenComponent, can build either from its own component.
     */
    @Binds
    @IntoMap
    @FragmentKey(SharedSecuredStoragePassphraseFragment::class)
    abstract fun bindSharedSecuredStoragePassphraseFragment(fragment: SharedSecuredStoragePassphraseFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(SharedSecuredStorageKeyFragment::class)
    abstract fun bindSharedSecuredStorageKeyFragment(fragment: SharedSecuredStorageKeyFragment): Fragment

    /**
     * The discovery settings fragment and the identity server fragment are separate keys and can
     * be swapped in one container without a shared constructor.
     */
    @Binds
    @IntoMap
    @FragmentKey(SetIdentityServerFragment::class)
    abstract fun bindSetIdentityServerFragment(fragment: SetIdentityServerFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(DiscoverySettingsFragment::class)
    abstract fun bindDiscoverySettingsFragment(fragment: DiscoverySettingsFragment): Fragment

    /**
     * ReviewTermsFragment is bound here, while ReviewTermsActivity only gets members injection
     * from ScreenComponent.
     */
    @Binds
    @IntoMap
    @FragmentKey(ReviewTermsFragment::class)
    abstract fun bindReviewTermsFragment(fragment: ReviewTermsFragment): Fragment

    /**
     * A ScreenComponent created for a WidgetActivity builds a WidgetFragment with that activity's
     * ScreenScope objects, not those of another activity.
     */
    @Binds
    @IntoMap
    @FragmentKey(WidgetFragment::class)
    abstract fun bindWidgetFragment(fragment: WidgetFragment): Fragment
}
