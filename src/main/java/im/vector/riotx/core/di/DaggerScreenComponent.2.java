package im.vector.riotx.core.di;

import androidx.appcompat.app.AppCompatActivity;
import im.vector.riotx.core.date.VectorDateFormatter;
import im.vector.riotx.core.resources.StringArrayProvider;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.core.resources.UserPreferencesProvider;
import im.vector.riotx.core.resources.VersionCodeProvider;
import im.vector.riotx.fdroid.features.settings.troubleshoot.TestAutoStartBoot;
import im.vector.riotx.fdroid.features.settings.troubleshoot.TestBackgroundRestrictions;
import im.vector.riotx.features.configuration.VectorConfiguration;
import im.vector.riotx.features.crypto.quads.SharedSecuredStoragePassphraseFragment;
import im.vector.riotx.features.crypto.verification.SupportedVerificationMethodsProvider;
import im.vector.riotx.features.crypto.verification.cancel.VerificationCancelController;
import im.vector.riotx.features.crypto.verification.cancel.VerificationCancelFragment;
import im.vector.riotx.features.crypto.verification.cancel.VerificationNotMeController;
import im.vector.riotx.features.crypto.verification.cancel.VerificationNotMeFragment;
import im.vector.riotx.features.crypto.verification.choose.VerificationChooseMethodController;
import im.vector.riotx.features.crypto.verification.choose.VerificationChooseMethodFragment;
import im.vector.riotx.features.crypto.verification.choose.VerificationChooseMethodViewModel_AssistedFactory;
import im.vector.riotx.features.crypto.verification.conclusion.VerificationConclusionController;
import im.vector.riotx.features.crypto.verification.conclusion.VerificationConclusionFragment;
import im.vector.riotx.features.crypto.verification.emoji.VerificationEmojiCodeController;
import im.vector.riotx.features.crypto.verification.emoji.VerificationEmojiCodeFragment;
import im.vector.riotx.features.crypto.verification.emoji.VerificationEmojiCodeViewModel_AssistedFactory;
import im.vector.riotx.features.crypto.verification.qrconfirmation.VerificationQRWaitingController;
import im.vector.riotx.features.crypto.verification.qrconfirmation.VerificationQRWaitingFragment;
import im.vector.riotx.features.crypto.verification.qrconfirmation.VerificationQrScannedByOtherController;
import im.vector.riotx.features.crypto.verification.qrconfirmation.VerificationQrScannedByOtherFragment;
import im.vector.riotx.features.crypto.verification.request.VerificationRequestController;
import im.vector.riotx.features.crypto.verification.request.VerificationRequestFragment;
import im.vector.riotx.features.discovery.change.SetIdentityServerFragment;
import im.vector.riotx.features.discovery.change.SetIdentityServerViewModel_AssistedFactory;
import im.vector.riotx.features.grouplist.SelectedGroupDataSource;
import im.vector.riotx.features.home.room.detail.RoomDetailFragment;
import im.vector.riotx.features.home.room.detail.RoomDetailViewModel_AssistedFactory;
import im.vector.riotx.features.home.room.detail.sticker.StickerPickerActionHandler;
import im.vector.riotx.features.home.room.detail.timeline.TimelineEventController;
import im.vector.riotx.features.home.room.detail.timeline.factory.TimelineItemFactory;
import im.vector.riotx.features.home.room.detail.timeline.factory.VerificationItemFactory;
import im.vector.riotx.features.home.room.detail.timeline.helper.TimelineMediaSizeProvider;
import im.vector.riotx.features.home.room.list.RoomListFragment;
import im.vector.riotx.features.home.room.list.RoomListViewModelFactory;
import im.vector.riotx.features.home.room.list.RoomSummaryController;
import im.vector.riotx.features.home.room.list.RoomSummaryItemFactory;
import im.vector.riotx.features.home.room.typing.TypingHelper;
import im.vector.riotx.features.html.VectorHtmlCompressor;
import im.vector.riotx.features.roomdirectory.picker.RoomDirectoryListCreator;
import im.vector.riotx.features.roomdirectory.picker.RoomDirectoryPickerController;
import im.vector.riotx.features.roomdirectory.picker.RoomDirectoryPickerFragment;
import im.vector.riotx.features.roomdirectory.picker.RoomDirectoryPickerViewModel_AssistedFactory;
import im.vector.riotx.features.roomdirectory.roompreview.RoomPreviewNoPreviewFragment;
import im.vector.riotx.features.roomdirectory.roompreview.RoomPreviewViewModel_AssistedFactory;
import im.vector.riotx.features.roommemberprofile.RoomMemberProfileController;
import im.vector.riotx.features.roommemberprofile.RoomMemberProfileFragment;
import im.vector.riotx.features.roommemberprofile.RoomMemberProfileViewModel_AssistedFactory;
import im.vector.riotx.features.roomprofile.RoomProfileController;
import im.vector.riotx.features.roomprofile.RoomProfileFragment;
import im.vector.riotx.features.roomprofile.RoomProfileViewModel_AssistedFactory;
import im.vector.riotx.features.roomprofile.members.RoomMemberListController;
import im.vector.riotx.features.roomprofile.members.RoomMemberListFragment;
import im.vector.riotx.features.roomprofile.members.RoomMemberListViewModel_AssistedFactory;
import im.vector.riotx.features.roomprofile.settings.RoomSettingsController;
import im.vector.riotx.features.roomprofile.settings.RoomSettingsFragment;
import im.vector.riotx.features.roomprofile.settings.RoomSettingsViewModel_AssistedFactory;
import im.vector.riotx.features.roomprofile.uploads.RoomUploadsFragment;
import im.vector.riotx.features.roomprofile.uploads.RoomUploadsViewModel_AssistedFactory;
import im.vector.riotx.features.roomprofile.uploads.files.RoomUploadsFilesFragment;
import im.vector.riotx.features.roomprofile.uploads.files.UploadsFileController;
import im.vector.riotx.features.roomprofile.uploads.media.RoomUploadsMediaFragment;
import im.vector.riotx.features.roomprofile.uploads.media.UploadsMediaController;
import im.vector.riotx.features.session.SessionListener;
import im.vector.riotx.features.settings.VectorPreferences;
import im.vector.riotx.features.settings.VectorSettingsHelpAboutFragment;
import im.vector.riotx.features.settings.VectorSettingsLabsFragment;
import im.vector.riotx.features.settings.VectorSettingsNotificationPreferenceFragment;
import im.vector.riotx.features.settings.VectorSettingsNotificationsTroubleshootFragment;
import im.vector.riotx.features.settings.VectorSettingsPreferencesFragment;
import im.vector.riotx.features.settings.VectorSettingsSecurityPrivacyFragment;
import im.vector.riotx.features.settings.devices.VectorSettingsDevicesFragment;
import im.vector.riotx.features.settings.ignored.VectorSettingsIgnoredUsersFragment;
import im.vector.riotx.features.settings.troubleshoot.TestAccountSettings;
import im.vector.riotx.features.settings.troubleshoot.TestDeviceSettings;
import im.vector.riotx.features.settings.troubleshoot.TestPushRulesSettings;
import im.vector.riotx.features.settings.troubleshoot.TestSystemSettings;
import im.vector.riotx.features.signout.soft.SoftLogoutController;
import im.vector.riotx.features.signout.soft.SoftLogoutFragment;
import im.vector.riotx.features.terms.TermsController;
import im.vector.riotx.features.ui.UiStateRepository;
import im.vector.riotx.features.userdirectory.UserDirectoryFragment;
import im.vector.riotx.features.userdirectory.UserDirectoryViewModel_AssistedFactory;
import im.vector.riotx.features.version.VersionProvider;
import im.vector.riotx.features.widgets.WidgetPostAPIHandler_AssistedFactory;
import im.vector.riotx.features.workers.signout.SignOutViewModel;

import javax.inject.Provider;

/**
 * Suppresses unchecked-conversion warnings for the whole class. Only the warning is hidden, so a
 * wrong type behind a Provider would surface as a ClassCastException at the point of use rather
 * than at build time.
 */
@SuppressWarnings("unchecked")
public final class DaggerScreenComponent implements ScreenComponent {
  /**
   * The activity this component is built for. Holding it keeps the activity strongly reachable, so
   * the component must not outlive that activity.
   */
  private final AppCompatActivity context;

  /**
   * The enclosing component given at construction. It is final, so this component stays bound to
   * the same parent for its whole lifetime.
   */
  private final VectorComponent vectorComponent;

  /**
   * The Provider fields are not final because they are assigned in helper methods rather than
   * directly in the constructor, which Java does not allow for final fields. Each field is null
   * until its initialize step has run.
   */
  private Provider<RoomDirectoryPickerController> roomDirectoryPickerControllerProvider;

  private Provider<WidgetPostAPIHandler_AssistedFactory> widgetPostAPIHandler_AssistedFactoryProvider;

  /**
   * The field name says store, but the type is SelectedGroupDataSource; get() yields a
   * SelectedGroupDataSource.
   */
  private Provider<SelectedGroupDataSource> selectedGroupStoreProvider;

  private Provider<RoomDirectoryPickerViewModel_AssistedFactory> roomDirectoryPickerViewModel_AssistedFactoryProvider;

  private Provider<UserDirectoryViewModel_AssistedFactory> userDirectoryViewModel_AssistedFactoryProvider;

  private Provider<RoomDirectoryListCreator> roomDirectoryListCreatorProvider;

  private Provider<RoomDirectoryPickerFragment> roomDirectoryPickerFragmentProvider;

  private Provider<VerificationItemFactory> verificationItemFactoryProvider;

  private Provider<RoomDetailViewModel_AssistedFactory> roomDetailViewModel_AssistedFactoryProvider;

  /**
   * This field is a Provider of TimelineMediaSizeProvider. The name is not doubled, so
   * timelineMediaSizeProvider.get() returns a TimelineMediaSizeProvider, not the Provider wrapper.
   */
  private Provider<TimelineMediaSizeProvider> timelineMediaSizeProvider;

  private Provider<VectorHtmlCompressor> vectorHtmlCompressorProvider;

  private Provider<VectorDateFormatter> vectorDateFormatterProvider;

  private Provider<TimelineItemFactory> timelineItemFactoryProvider;

  private Provider<StickerPickerActionHandler> stickerPickerActionHandlerProvider;

  private Provider<TypingHelper> typingHelperProvider;

  private Provider<TimelineEventController> timelineEventControllerProvider;

  private Provider<RoomDetailFragment> roomDetailFragmentProvider;

  private Provider<RoomSummaryItemFactory> roomSummaryItemFactoryProvider;

  private Provider<RoomSummaryController> roomSummaryControllerProvider;

  private Provider<RoomListViewModelFactory> roomListViewModelFactoryProvider;

  private Provider<RoomListFragment> roomListFragmentProvider;

  private Provider<RoomProfileViewModel_AssistedFactory> roomProfileViewModel_AssistedFactoryProvider;

  private Provider<RoomProfileController> roomProfileControllerProvider;

  private Provider<RoomProfileFragment> roomProfileFragmentProvider;

  private Provider<RoomSettingsViewModel_AssistedFactory> roomSettingsViewModel_AssistedFactoryProvider;

  private Provider<RoomSettingsController> roomSettingsControllerProvider;

  private Provider<RoomSettingsFragment> roomSettingsFragmentProvider;

  private Provider<RoomMemberProfileViewModel_AssistedFactory> roomMemberProfileViewModel_AssistedFactoryProvider;

  private Provider<RoomMemberProfileController> roomMemberProfileControllerProvider;

  private Provider<RoomMemberProfileFragment> roomMemberProfileFragmentProvider;

  private Provider<RoomMemberListViewModel_AssistedFactory> roomMemberListViewModel_AssistedFactoryProvider;

  private Provider<RoomMemberListController> roomMemberListControllerProvider;

  private Provider<RoomMemberListFragment> roomMemberListFragmentProvider;

  private Provider<SetIdentityServerViewModel_AssistedFactory> setIdentityServerViewModel_AssistedFactoryProvider;

  private Provider<SetIdentityServerFragment> setIdentityServerFragmentProvider;

  private Provider<RoomPreviewViewModel_AssistedFactory> roomPreviewViewModel_AssistedFactoryProvider;

  private Provider<RoomPreviewNoPreviewFragment> roomPreviewNoPreviewFragmentProvider;

  private Provider<RoomUploadsViewModel_AssistedFactory> roomUploadsViewModel_AssistedFactoryProvider;

  private Provider<TermsController> termsControllerProvider;

  /**
   * As above, the name is not doubled: stringProvider is a Provider<StringProvider>, and get()
   * returns the StringProvider.
   */
  private Provider<StringProvider> stringProvider;

  private Provider<UploadsFileController> uploadsFileControllerProvider;

  private Provider<RoomUploadsFilesFragment> roomUploadsFilesFragmentProvider;

  private Provider<UploadsMediaController> uploadsMediaControllerProvider;

  private Provider<RoomUploadsMediaFragment> roomUploadsMediaFragmentProvider;

  private Provider<RoomUploadsFragment> roomUploadsFragmentProvider;

  private Provider<VectorConfiguration> vectorConfigurationProvider;

  private Provider<UserDirectoryFragment> userDirectoryFragmentProvider;

  private Provider<VerificationCancelController> verificationCancelControllerProvider;

  private Provider<VerificationCancelFragment> verificationCancelFragmentProvider;

  private Provider<VerificationConclusionController> verificationConclusionControllerProvider;

  private Provider<VerificationConclusionFragment> verificationConclusionFragmentProvider;

  private Provider<VerificationNotMeController> verificationNotMeControllerProvider;

  private Provider<VerificationNotMeFragment> verificationNotMeFragmentProvider;

  private Provider<VectorPreferences> vectorPreferencesProvider;

  private Provider<VerificationChooseMethodViewModel_AssistedFactory> verificationChooseMethodViewModel_AssistedFactoryProvider;

  private Provider<VerificationChooseMethodController> verificationChooseMethodControllerProvider;

  private Provider<VerificationChooseMethodFragment> verificationChooseMethodFragmentProvider;

  private Provider<VerificationEmojiCodeViewModel_AssistedFactory> verificationEmojiCodeViewModel_AssistedFactoryProvider;

  private Provider<VerificationEmojiCodeController> verificationEmojiCodeControllerProvider;

  private Provider<VerificationEmojiCodeFragment> verificationEmojiCodeFragmentProvider;

  private Provider<VerificationQRWaitingController> verificationQRWaitingControllerProvider;

  private Provider<VerificationQRWaitingFragment> verificationQRWaitingFragmentProvider;

  private Provider<VerificationQrScannedByOtherController> verificationQrScannedByOtherControllerProvider;

  private Provider<VerificationQrScannedByOtherFragment> verificationQrScannedByOtherFragmentProvider;

  private Provider<VerificationRequestController> verificationRequestControllerProvider;

  /**
   * versionProvider is a Provider<VersionProvider>; its get() returns the VersionProvider itself.
   */
  private Provider<VersionProvider> versionProvider;

  private Provider<VerificationRequestFragment> verificationRequestFragmentProvider;

  private Provider<SoftLogoutController> softLogoutControllerProvider;

  private Provider<SoftLogoutFragment> softLogoutFragmentProvider;

  private Provider<SessionListener> sessionListenerProvider;

  private Provider<SharedSecuredStoragePassphraseFragment> sharedSecuredStoragePassphraseFragmentProvider;

  private Provider<SignOutViewModel> signOutViewModelProvider;

  /**
   * stringArrayProvider wraps a StringArrayProvider in the same undoubled naming pattern.
   */
  private Provider<StringArrayProvider> stringArrayProvider;

  /**
   * supportedVerificationMethodsProvider is a Provider of the SupportedVerificationMethodsProvider
   * type, not that type itself.
   */
  private Provider<SupportedVerificationMethodsProvider> supportedVerificationMethodsProvider;

  private Provider<TestAccountSettings> testAccountSettingsProvider;

  private Provider<TestAutoStartBoot> testAutoStartBootProvider;

  private Provider<TestBackgroundRestrictions> testBackgroundRestrictionsProvider;

  private Provider<TestDeviceSettings> testDeviceSettingsProvider;

  private Provider<TestPushRulesSettings> testPushRulesSettingsProvider;

  private Provider<TestSystemSettings> testSystemSettingsProvider;

  private Provider<UiStateRepository> uiStateRepositoryProvider;

  /**
   * userPreferencesProvider is a Provider<UserPreferencesProvider>; call get() to reach the
   * preferences provider.
   */
  private Provider<UserPreferencesProvider> userPreferencesProvider;

  private Provider<VectorSettingsDevicesFragment> vectorSettingsDevicesFragmentProvider;

  private Provider<VectorSettingsHelpAboutFragment> vectorSettingsHelpAboutFragmentProvider;

  private Provider<VectorSettingsIgnoredUsersFragment> vectorSettingsIgnoredUsersFragmentProvider;

  private Provider<VectorSettingsLabsFragment> vectorSettingsLabsFragmentProvider;

  private Provider<VectorSettingsNotificationPreferenceFragment> vectorSettingsNotificationPreferenceFragmentProvider;

  private Provider<VectorSettingsNotificationsTroubleshootFragment> vectorSettingsNotificationsTroubleshootFragmentProvider;

  private Provider<VectorSettingsPreferencesFragment> vectorSettingsPreferencesFragmentProvider;

  private Provider<VectorSettingsSecurityPrivacyFragment> vectorSettingsSecurityPrivacyFragmentProvider;

  /**
   * versionCodeProvider is a Provider<VersionCodeProvider>, following the same undoubled naming.
   */
  private Provider<VersionCodeProvider> versionCodeProvider;

  /**
   * The constructor is private, so instances come only through the nested Factory returned by
   * factory(). One instance serves one activity context.
   */
  private DaggerScreenComponent(VectorComponent vectorComponent, AppCompatActivity context) {
    // Both fields are set before any initialize call. They are therefore already in place if those
    // methods read the fields instead of their parameters.
    this.vectorComponent = vectorComponent;
    this.context = context;
    // Provider setup is split across several methods
    initialize(vectorComponent, context);
    // The steps run strictly in sequence. A provider that a later step reads must already have
    // been assigned by an earlier step, otherwise the later step sees null.
    initialize2(vectorComponent, context);
    initialize3(vectorComponent, context);
  }

  /**
   * Returns a new Factory on every call; nothing is cached. The same factory entry point is the
   * only route to the private constructor from outside the class.
   */
  public static ScreenComponent.Factory factory() {
    return new DaggerScreenComponent.Factory();
  }

}
