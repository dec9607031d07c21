/*
 * Builds the objects that one activity's screens need, wiring Dagger providers on top of a parent
 * VectorComponent. The static factory() returns a Factory whose create() checks both arguments for
 * null and then runs the constructor. The constructor fills the provider fields in three
 * initializer passes, in dependency order. After construction, fragmentFactory() and
 * viewModelFactory() wrap maps from class to provider, and the inject methods set fields on
 * activities, bottom sheets and views. Objects owned by the parent are reached through small
 * adapter providers that call the parent's accessor on each get(). Only three providers are
 * wrapped in DoubleCheck to keep one instance per component; the other factory-built providers
 * construct a new object on each get().
 */
package im.vector.riotx.core.di;

import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.ProviderOfLazy;

import im.vector.matrix.android.api.auth.AuthenticationService;
import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.EmojiCompatFontProvider;
import im.vector.riotx.core.date.VectorDateFormatter;
import im.vector.riotx.core.date.VectorDateFormatter_Factory;
import im.vector.riotx.core.error.ErrorFormatter;
import im.vector.riotx.core.hardware.HardwareInfo;
import im.vector.riotx.core.hardware.HardwareInfo_Factory;
import im.vector.riotx.core.platform.ConfigurationViewModel;
import im.vector.riotx.core.platform.ConfigurationViewModel_Factory;
import im.vector.riotx.core.platform.SimpleFragmentActivity_MembersInjector;
import im.vector.riotx.core.preference.UserAvatarPreference;
import im.vector.riotx.core.pushers.PushersManager;
import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.core.resources.ColorProvider_Factory;
import im.vector.riotx.core.resources.LocaleProvider;
import im.vector.riotx.core.resources.LocaleProvider_Factory;
import im.vector.riotx.core.resources.StringArrayProvider;
import im.vector.riotx.core.resources.StringArrayProvider_Factory;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.core.resources.StringProvider_Factory;
import im.vector.riotx.core.resources.UserPreferencesProvider;
import im.vector.riotx.core.resources.UserPreferencesProvider_Factory;
import im.vector.riotx.core.resources.VersionCodeProvider;
import im.vector.riotx.core.resources.VersionCodeProvider_Factory;
import im.vector.riotx.core.utils.AssetReader;
import im.vector.riotx.core.utils.DimensionConverter;
import im.vector.riotx.fdroid.features.settings.troubleshoot.TestAutoStartBoot;
import im.vector.riotx.fdroid.features.settings.troubleshoot.TestAutoStartBoot_Factory;
import im.vector.riotx.fdroid.features.settings.troubleshoot.TestBackgroundRestrictions;
import im.vector.riotx.fdroid.features.settings.troubleshoot.TestBackgroundRestrictions_Factory;
import im.vector.riotx.features.MainActivity;
import im.vector.riotx.features.MainActivity_MembersInjector;
import im.vector.riotx.features.attachments.preview.AttachmentBigPreviewController_Factory;
import im.vector.riotx.features.attachments.preview.AttachmentMiniaturePreviewController_Factory;
import im.vector.riotx.features.attachments.preview.AttachmentsPreviewFragment;
import im.vector.riotx.features.attachments.preview.AttachmentsPreviewFragment_Factory;
import im.vector.riotx.features.attachments.preview.AttachmentsPreviewViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.autocomplete.command.AutocompleteCommandController;
import im.vector.riotx.features.autocomplete.command.AutocompleteCommandController_Factory;
import im.vector.riotx.features.autocomplete.command.AutocompleteCommandPresenter;
import im.vector.riotx.features.autocomplete.command.AutocompleteCommandPresenter_Factory;
import im.vector.riotx.features.autocomplete.command.CommandAutocompletePolicy_Factory;
import im.vector.riotx.features.autocomplete.emoji.AutocompleteEmojiController;
import im.vector.riotx.features.autocomplete.emoji.AutocompleteEmojiController_Factory;
import im.vector.riotx.features.autocomplete.emoji.AutocompleteEmojiPresenter;
import im.vector.riotx.features.autocomplete.emoji.AutocompleteEmojiPresenter_Factory;
import im.vector.riotx.features.autocomplete.group.AutocompleteGroupController;
import im.vector.riotx.features.autocomplete.group.AutocompleteGroupController_Factory;
import im.vector.riotx.features.autocomplete.group.AutocompleteGroupPresenter;
import im.vector.riotx.features.autocomplete.group.AutocompleteGroupPresenter_Factory;
import im.vector.riotx.features.autocomplete.member.AutocompleteMemberController;
import im.vector.riotx.features.autocomplete.member.AutocompleteMemberController_Factory;
import im.vector.riotx.features.autocomplete.member.AutocompleteMemberPresenter_AssistedFactory;
import im.vector.riotx.features.autocomplete.member.AutocompleteMemberPresenter_AssistedFactory_Factory;
import im.vector.riotx.features.autocomplete.room.AutocompleteRoomController;
import im.vector.riotx.features.autocomplete.room.AutocompleteRoomController_Factory;
import im.vector.riotx.features.autocomplete.room.AutocompleteRoomPresenter;
import im.vector.riotx.features.autocomplete.room.AutocompleteRoomPresenter_Factory;
import im.vector.riotx.features.configuration.VectorConfiguration;
import im.vector.riotx.features.createdirect.CreateDirectRoomActivity;
import im.vector.riotx.features.createdirect.CreateDirectRoomActivity_MembersInjector;
import im.vector.riotx.features.createdirect.CreateDirectRoomViewModel_AssistedFactory;
import im.vector.riotx.features.crypto.keysbackup.restore.KeysBackupRestoreFromKeyViewModel;
import im.vector.riotx.features.crypto.keysbackup.restore.KeysBackupRestoreFromKeyViewModel_Factory;
import im.vector.riotx.features.crypto.keysbackup.restore.KeysBackupRestoreFromPassphraseViewModel;
import im.vector.riotx.features.crypto.keysbackup.restore.KeysBackupRestoreFromPassphraseViewModel_Factory;
import im.vector.riotx.features.crypto.keysbackup.restore.KeysBackupRestoreSharedViewModel;
import im.vector.riotx.features.crypto.keysbackup.restore.KeysBackupRestoreSharedViewModel_Factory;
import im.vector.riotx.features.crypto.keysbackup.settings.KeysBackupManageActivity;
import im.vector.riotx.features.crypto.keysbackup.settings.KeysBackupManageActivity_MembersInjector;
import im.vector.riotx.features.crypto.keysbackup.settings.KeysBackupSettingsFragment;
import im.vector.riotx.features.crypto.keysbackup.settings.KeysBackupSettingsFragment_Factory;
import im.vector.riotx.features.crypto.keysbackup.settings.KeysBackupSettingsRecyclerViewController;
import im.vector.riotx.features.crypto.keysbackup.settings.KeysBackupSettingsRecyclerViewController_Factory;
import im.vector.riotx.features.crypto.keysbackup.settings.KeysBackupSettingsViewModel_AssistedFactory;
import im.vector.riotx.features.crypto.keysbackup.setup.KeysBackupSetupSharedViewModel;
import im.vector.riotx.features.crypto.keysbackup.setup.KeysBackupSetupSharedViewModel_Factory;
import im.vector.riotx.features.crypto.quads.SharedSecureStorageActivity;
import im.vector.riotx.features.crypto.quads.SharedSecureStorageActivity_MembersInjector;
import im.vector.riotx.features.crypto.quads.SharedSecureStorageViewModel_AssistedFactory;
import im.vector.riotx.features.crypto.quads.SharedSecuredStorageKeyFragment;
import im.vector.riotx.features.crypto.quads.SharedSecuredStorageKeyFragment_Factory;
import im.vector.riotx.features.crypto.quads.SharedSecuredStoragePassphraseFragment;
import im.vector.riotx.features.crypto.quads.SharedSecuredStoragePassphraseFragment_Factory;
import im.vector.riotx.features.crypto.recover.BackupToQuadSMigrationTask;
import im.vector.riotx.features.crypto.recover.BackupToQuadSMigrationTask_Factory;
import im.vector.riotx.features.crypto.recover.BootstrapAccountPasswordFragment;
import im.vector.riotx.features.crypto.recover.BootstrapAccountPasswordFragment_Factory;
import im.vector.riotx.features.crypto.recover.BootstrapBottomSheet;
import im.vector.riotx.features.crypto.recover.BootstrapBottomSheet_MembersInjector;
import im.vector.riotx.features.crypto.recover.BootstrapConclusionFragment;
import im.vector.riotx.features.crypto.recover.BootstrapConclusionFragment_Factory;
import im.vector.riotx.features.crypto.recover.BootstrapConfirmPassphraseFragment;
import im.vector.riotx.features.crypto.recover.BootstrapConfirmPassphraseFragment_Factory;
import im.vector.riotx.features.crypto.recover.BootstrapCrossSigningTask;
import im.vector.riotx.features.crypto.recover.BootstrapCrossSigningTask_Factory;
import im.vector.riotx.features.crypto.recover.BootstrapEnterPassphraseFragment;
import im.vector.riotx.features.crypto.recover.BootstrapEnterPassphraseFragment_Factory;
import im.vector.riotx.features.crypto.recover.BootstrapMigrateBackupFragment;
import im.vector.riotx.features.crypto.recover.BootstrapMigrateBackupFragment_Factory;
import im.vector.riotx.features.crypto.recover.BootstrapSaveRecoveryKeyFragment;
import im.vector.riotx.features.crypto.recover.BootstrapSaveRecoveryKeyFragment_Factory;
import im.vector.riotx.features.crypto.recover.BootstrapSharedViewModel_AssistedFactory;
import im.vector.riotx.features.crypto.recover.BootstrapWaitingFragment;
import im.vector.riotx.features.crypto.recover.BootstrapWaitingFragment_Factory;
import im.vector.riotx.features.crypto.verification.SupportedVerificationMethodsProvider;
import im.vector.riotx.features.crypto.verification.SupportedVerificationMethodsProvider_Factory;
import im.vector.riotx.features.crypto.verification.VerificationBottomSheet;
import im.vector.riotx.features.crypto.verification.VerificationBottomSheetViewModel_AssistedFactory;
import im.vector.riotx.features.crypto.verification.VerificationBottomSheet_MembersInjector;
import im.vector.riotx.features.crypto.verification.cancel.VerificationCancelController;
import im.vector.riotx.features.crypto.verification.cancel.VerificationCancelController_Factory;
import im.vector.riotx.features.crypto.verification.cancel.VerificationCancelFragment;
import im.vector.riotx.features.crypto.verification.cancel.VerificationCancelFragment_Factory;
import im.vector.riotx.features.crypto.verification.cancel.VerificationNotMeController;
import im.vector.riotx.features.crypto.verification.cancel.VerificationNotMeController_Factory;
import im.vector.riotx.features.crypto.verification.cancel.VerificationNotMeFragment;
import im.vector.riotx.features.crypto.verification.cancel.VerificationNotMeFragment_Factory;
import im.vector.riotx.features.crypto.verification.choose.VerificationChooseMethodController;
import im.vector.riotx.features.crypto.verification.choose.VerificationChooseMethodController_Factory;
import im.vector.riotx.features.crypto.verification.choose.VerificationChooseMethodFragment;
import im.vector.riotx.features.crypto.verification.choose.VerificationChooseMethodFragment_Factory;
import im.vector.riotx.features.crypto.verification.choose.VerificationChooseMethodViewModel_AssistedFactory;
import im.vector.riotx.features.crypto.verification.choose.VerificationChooseMethodViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.crypto.verification.conclusion.VerificationConclusionController;
import im.vector.riotx.features.crypto.verification.conclusion.VerificationConclusionController_Factory;
import im.vector.riotx.features.crypto.verification.conclusion.VerificationConclusionFragment;
import im.vector.riotx.features.crypto.verification.conclusion.VerificationConclusionFragment_Factory;
import im.vector.riotx.features.crypto.verification.emoji.VerificationEmojiCodeController;
import im.vector.riotx.features.crypto.verification.emoji.VerificationEmojiCodeController_Factory;
import im.vector.riotx.features.crypto.verification.emoji.VerificationEmojiCodeFragment;
import im.vector.riotx.features.crypto.verification.emoji.VerificationEmojiCodeFragment_Factory;
import im.vector.riotx.features.crypto.verification.emoji.VerificationEmojiCodeViewModel_AssistedFactory;
import im.vector.riotx.features.crypto.verification.emoji.VerificationEmojiCodeViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.crypto.verification.qrconfirmation.VerificationQRWaitingController;
import im.vector.riotx.features.crypto.verification.qrconfirmation.VerificationQRWaitingController_Factory;
import im.vector.riotx.features.crypto.verification.qrconfirmation.VerificationQRWaitingFragment;
import im.vector.riotx.features.crypto.verification.qrconfirmation.VerificationQRWaitingFragment_Factory;
import im.vector.riotx.features.crypto.verification.qrconfirmation.VerificationQrScannedByOtherController;
import im.vector.riotx.features.crypto.verification.qrconfirmation.VerificationQrScannedByOtherController_Factory;
import im.vector.riotx.features.crypto.verification.qrconfirmation.VerificationQrScannedByOtherFragment;
import im.vector.riotx.features.crypto.verification.qrconfirmation.VerificationQrScannedByOtherFragment_Factory;
import im.vector.riotx.features.crypto.verification.request.VerificationRequestController;
import im.vector.riotx.features.crypto.verification.request.VerificationRequestController_Factory;
import im.vector.riotx.features.crypto.verification.request.VerificationRequestFragment;
import im.vector.riotx.features.crypto.verification.request.VerificationRequestFragment_Factory;
import im.vector.riotx.features.debug.DebugMenuActivity;
import im.vector.riotx.features.discovery.DiscoverySettingsController;
import im.vector.riotx.features.discovery.DiscoverySettingsController_Factory;
import im.vector.riotx.features.discovery.DiscoverySettingsFragment;
import im.vector.riotx.features.discovery.DiscoverySettingsFragment_Factory;
import im.vector.riotx.features.discovery.DiscoverySettingsViewModel_AssistedFactory;
import im.vector.riotx.features.discovery.DiscoverySettingsViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.discovery.DiscoverySharedViewModel;
import im.vector.riotx.features.discovery.DiscoverySharedViewModel_Factory;
import im.vector.riotx.features.discovery.change.SetIdentityServerFragment;
import im.vector.riotx.features.discovery.change.SetIdentityServerFragment_Factory;
import im.vector.riotx.features.discovery.change.SetIdentityServerViewModel_AssistedFactory;
import im.vector.riotx.features.discovery.change.SetIdentityServerViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.grouplist.GroupListFragment;
import im.vector.riotx.features.grouplist.GroupListFragment_Factory;
import im.vector.riotx.features.grouplist.GroupListViewModel_AssistedFactory;
import im.vector.riotx.features.grouplist.GroupListViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.grouplist.GroupSummaryController;
import im.vector.riotx.features.grouplist.GroupSummaryController_Factory;
import im.vector.riotx.features.grouplist.SelectedGroupDataSource;
import im.vector.riotx.features.home.AvatarRenderer;
import im.vector.riotx.features.home.HomeActivity;
import im.vector.riotx.features.home.HomeActivity_MembersInjector;
import im.vector.riotx.features.home.HomeDetailFragment;
import im.vector.riotx.features.home.HomeDetailFragment_Factory;
import im.vector.riotx.features.home.HomeDetailViewModel_AssistedFactory;
import im.vector.riotx.features.home.HomeDetailViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.home.HomeDrawerFragment;
import im.vector.riotx.features.home.HomeDrawerFragment_Factory;
import im.vector.riotx.features.home.HomeModule_ProvidesTimelineBackgroundHandlerFactory;
import im.vector.riotx.features.home.HomeRoomListDataSource;
import im.vector.riotx.features.home.HomeSharedActionViewModel;
import im.vector.riotx.features.home.HomeSharedActionViewModel_Factory;
import im.vector.riotx.features.home.LoadingFragment;
import im.vector.riotx.features.home.LoadingFragment_Factory;
import im.vector.riotx.features.home.ShortcutsHandler;
import im.vector.riotx.features.home.UnknownDeviceDetectorSharedViewModel_AssistedFactory;
import im.vector.riotx.features.home.room.breadcrumbs.BreadcrumbsController;
import im.vector.riotx.features.home.room.breadcrumbs.BreadcrumbsController_Factory;
import im.vector.riotx.features.home.room.breadcrumbs.BreadcrumbsFragment;
import im.vector.riotx.features.home.room.breadcrumbs.BreadcrumbsFragment_Factory;
import im.vector.riotx.features.home.room.breadcrumbs.BreadcrumbsViewModel_AssistedFactory;
import im.vector.riotx.features.home.room.breadcrumbs.BreadcrumbsViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.home.room.detail.AutoCompleter_AssistedFactory;
import im.vector.riotx.features.home.room.detail.AutoCompleter_AssistedFactory_Factory;
import im.vector.riotx.features.home.room.detail.RoomDetailActivity;
import im.vector.riotx.features.home.room.detail.RoomDetailActivity_MembersInjector;
import im.vector.riotx.features.home.room.detail.RoomDetailFragment;
import im.vector.riotx.features.home.room.detail.RoomDetailFragment_Factory;
import im.vector.riotx.features.home.room.detail.RoomDetailSharedActionViewModel;
import im.vector.riotx.features.home.room.detail.RoomDetailSharedActionViewModel_Factory;
import im.vector.riotx.features.home.room.detail.RoomDetailViewModel_AssistedFactory;
import im.vector.riotx.features.home.room.detail.RoomDetailViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.home.room.detail.composer.rainbow.RainbowGenerator_Factory;
import im.vector.riotx.features.home.room.detail.readreceipts.DisplayReadReceiptsBottomSheet;
import im.vector.riotx.features.home.room.detail.readreceipts.DisplayReadReceiptsBottomSheet_MembersInjector;
import im.vector.riotx.features.home.room.detail.readreceipts.DisplayReadReceiptsController;
import im.vector.riotx.features.home.room.detail.sticker.StickerPickerActionHandler;
import im.vector.riotx.features.home.room.detail.sticker.StickerPickerActionHandler_Factory;
import im.vector.riotx.features.home.room.detail.timeline.MessageColorProvider;
import im.vector.riotx.features.home.room.detail.timeline.MessageColorProvider_Factory;
import im.vector.riotx.features.home.room.detail.timeline.TimelineEventController;
import im.vector.riotx.features.home.room.detail.timeline.TimelineEventController_Factory;
import im.vector.riotx.features.home.room.detail.timeline.action.MessageActionsBottomSheet;
import im.vector.riotx.features.home.room.detail.timeline.action.MessageActionsBottomSheet_MembersInjector;
import im.vector.riotx.features.home.room.detail.timeline.action.MessageActionsEpoxyController;
import im.vector.riotx.features.home.room.detail.timeline.action.MessageActionsViewModel_AssistedFactory;
import im.vector.riotx.features.home.room.detail.timeline.action.MessageSharedActionViewModel;
import im.vector.riotx.features.home.room.detail.timeline.action.MessageSharedActionViewModel_Factory;
import im.vector.riotx.features.home.room.detail.timeline.edithistory.ViewEditHistoryBottomSheet;
import im.vector.riotx.features.home.room.detail.timeline.edithistory.ViewEditHistoryBottomSheet_MembersInjector;
import im.vector.riotx.features.home.room.detail.timeline.edithistory.ViewEditHistoryViewModel_AssistedFactory;
import im.vector.riotx.features.home.room.detail.timeline.factory.DefaultItemFactory;
import im.vector.riotx.features.home.room.detail.timeline.factory.DefaultItemFactory_Factory;
import im.vector.riotx.features.home.room.detail.timeline.factory.EncryptedItemFactory;
import im.vector.riotx.features.home.room.detail.timeline.factory.EncryptedItemFactory_Factory;
import im.vector.riotx.features.home.room.detail.timeline.factory.EncryptionItemFactory;
import im.vector.riotx.features.home.room.detail.timeline.factory.EncryptionItemFactory_Factory;
import im.vector.riotx.features.home.room.detail.timeline.factory.MergedHeaderItemFactory;
import im.vector.riotx.features.home.room.detail.timeline.factory.MergedHeaderItemFactory_Factory;
import im.vector.riotx.features.home.room.detail.timeline.factory.MessageItemFactory;
import im.vector.riotx.features.home.room.detail.timeline.factory.MessageItemFactory_Factory;
import im.vector.riotx.features.home.room.detail.timeline.factory.NoticeItemFactory;
import im.vector.riotx.features.home.room.detail.timeline.factory.NoticeItemFactory_Factory;
import im.vector.riotx.features.home.room.detail.timeline.factory.RoomCreateItemFactory;
import im.vector.riotx.features.home.room.detail.timeline.factory.RoomCreateItemFactory_Factory;
import im.vector.riotx.features.home.room.detail.timeline.factory.TimelineItemFactory;
import im.vector.riotx.features.home.room.detail.timeline.factory.TimelineItemFactory_Factory;
import im.vector.riotx.features.home.room.detail.timeline.factory.VerificationItemFactory;
import im.vector.riotx.features.home.room.detail.timeline.factory.VerificationItemFactory_Factory;
import im.vector.riotx.features.home.room.detail.timeline.format.DisplayableEventFormatter;
import im.vector.riotx.features.home.room.detail.timeline.format.DisplayableEventFormatter_Factory;
import im.vector.riotx.features.home.room.detail.timeline.format.NoticeEventFormatter;
import im.vector.riotx.features.home.room.detail.timeline.format.NoticeEventFormatter_Factory;
import im.vector.riotx.features.home.room.detail.timeline.helper.AvatarSizeProvider;
import im.vector.riotx.features.home.room.detail.timeline.helper.AvatarSizeProvider_Factory;
import im.vector.riotx.features.home.room.detail.timeline.helper.ContentUploadStateTrackerBinder;
import im.vector.riotx.features.home.room.detail.timeline.helper.ContentUploadStateTrackerBinder_Factory;
import im.vector.riotx.features.home.room.detail.timeline.helper.MessageInformationDataFactory;
import im.vector.riotx.features.home.room.detail.timeline.helper.MessageInformationDataFactory_Factory;
import im.vector.riotx.features.home.room.detail.timeline.helper.MessageItemAttributesFactory;
import im.vector.riotx.features.home.room.detail.timeline.helper.MessageItemAttributesFactory_Factory;
import im.vector.riotx.features.home.room.detail.timeline.helper.TimelineMediaSizeProvider;
import im.vector.riotx.features.home.room.detail.timeline.helper.TimelineMediaSizeProvider_Factory;
import im.vector.riotx.features.home.room.detail.timeline.reactions.ViewReactionsBottomSheet;
import im.vector.riotx.features.home.room.detail.timeline.reactions.ViewReactionsBottomSheet_MembersInjector;
import im.vector.riotx.features.home.room.detail.timeline.reactions.ViewReactionsEpoxyController;
import im.vector.riotx.features.home.room.detail.timeline.reactions.ViewReactionsViewModel_AssistedFactory;
import im.vector.riotx.features.home.room.detail.widget.RoomWidgetController;
import im.vector.riotx.features.home.room.detail.widget.RoomWidgetsBottomSheet;
import im.vector.riotx.features.home.room.detail.widget.RoomWidgetsBottomSheet_MembersInjector;
import im.vector.riotx.features.home.room.filtered.FilteredRoomsActivity;
import im.vector.riotx.features.home.room.list.BreadcrumbsRoomComparator;
import im.vector.riotx.features.home.room.list.BreadcrumbsRoomComparator_Factory;
import im.vector.riotx.features.home.room.list.ChronologicalRoomComparator_Factory;
import im.vector.riotx.features.home.room.list.RoomListFragment;
import im.vector.riotx.features.home.room.list.RoomListFragment_Factory;
import im.vector.riotx.features.home.room.list.RoomListNameFilter_Factory;
import im.vector.riotx.features.home.room.list.RoomListViewModelFactory;
import im.vector.riotx.features.home.room.list.RoomListViewModelFactory_Factory;
import im.vector.riotx.features.home.room.list.RoomSummaryController;
import im.vector.riotx.features.home.room.list.RoomSummaryController_Factory;
import im.vector.riotx.features.home.room.list.RoomSummaryItemFactory;
import im.vector.riotx.features.home.room.list.RoomSummaryItemFactory_Factory;
import im.vector.riotx.features.home.room.list.actions.RoomListQuickActionsBottomSheet;
import im.vector.riotx.features.home.room.list.actions.RoomListQuickActionsBottomSheet_MembersInjector;
import im.vector.riotx.features.home.room.list.actions.RoomListQuickActionsEpoxyController;
import im.vector.riotx.features.home.room.list.actions.RoomListQuickActionsSharedActionViewModel;
import im.vector.riotx.features.home.room.list.actions.RoomListQuickActionsSharedActionViewModel_Factory;
import im.vector.riotx.features.home.room.list.actions.RoomListQuickActionsViewModel_AssistedFactory;
import im.vector.riotx.features.home.room.typing.TypingHelper;
import im.vector.riotx.features.home.room.typing.TypingHelper_Factory;
import im.vector.riotx.features.html.EventHtmlRenderer;
import im.vector.riotx.features.html.VectorHtmlCompressor;
import im.vector.riotx.features.invite.InviteUsersToRoomActivity;
import im.vector.riotx.features.invite.InviteUsersToRoomActivity_MembersInjector;
import im.vector.riotx.features.invite.InviteUsersToRoomViewModel_AssistedFactory;
import im.vector.riotx.features.invite.VectorInviteView;
import im.vector.riotx.features.invite.VectorInviteView_MembersInjector;
import im.vector.riotx.features.link.LinkHandlerActivity;
import im.vector.riotx.features.link.LinkHandlerActivity_MembersInjector;
import im.vector.riotx.features.login.HomeServerConnectionConfigFactory_Factory;
import im.vector.riotx.features.login.LoginActivity;
import im.vector.riotx.features.login.LoginActivity_MembersInjector;
import im.vector.riotx.features.login.LoginCaptchaFragment;
import im.vector.riotx.features.login.LoginCaptchaFragment_Factory;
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
import im.vector.riotx.features.login.LoginViewModel_AssistedFactory;
import im.vector.riotx.features.login.LoginWaitForEmailFragment;
import im.vector.riotx.features.login.LoginWaitForEmailFragment_Factory;
import im.vector.riotx.features.login.LoginWebFragment;
import im.vector.riotx.features.login.LoginWebFragment_Factory;
import im.vector.riotx.features.login.ReAuthHelper;
import im.vector.riotx.features.login.terms.LoginTermsFragment;
import im.vector.riotx.features.login.terms.LoginTermsFragment_Factory;
import im.vector.riotx.features.login.terms.PolicyController_Factory;
import im.vector.riotx.features.media.BigImageViewerActivity;
import im.vector.riotx.features.media.BigImageViewerActivity_MembersInjector;
import im.vector.riotx.features.media.ImageContentRenderer;
import im.vector.riotx.features.media.ImageContentRenderer_Factory;
import im.vector.riotx.features.media.ImageMediaViewerActivity;
import im.vector.riotx.features.media.ImageMediaViewerActivity_MembersInjector;
import im.vector.riotx.features.media.VideoContentRenderer;
import im.vector.riotx.features.media.VideoMediaViewerActivity;
import im.vector.riotx.features.media.VideoMediaViewerActivity_MembersInjector;
import im.vector.riotx.features.navigation.Navigator;
import im.vector.riotx.features.notifications.NotificationDrawerManager;
import im.vector.riotx.features.notifications.PushRuleTriggerListener;
import im.vector.riotx.features.permalink.PermalinkHandler;
import im.vector.riotx.features.permalink.PermalinkHandlerActivity;
import im.vector.riotx.features.permalink.PermalinkHandlerActivity_MembersInjector;
import im.vector.riotx.features.permalink.PermalinkHandler_Factory;
import im.vector.riotx.features.popup.PopupAlertManager;
import im.vector.riotx.features.qrcode.QrCodeScannerActivity;
import im.vector.riotx.features.qrcode.QrCodeScannerFragment;
import im.vector.riotx.features.qrcode.QrCodeScannerFragment_Factory;
import im.vector.riotx.features.rageshake.BugReportActivity;
import im.vector.riotx.features.rageshake.BugReporter;
import im.vector.riotx.features.rageshake.RageShake;
import im.vector.riotx.features.reactions.EmojiChooserFragment;
import im.vector.riotx.features.reactions.EmojiChooserFragment_Factory;
import im.vector.riotx.features.reactions.EmojiChooserViewModel;
import im.vector.riotx.features.reactions.EmojiChooserViewModel_Factory;
import im.vector.riotx.features.reactions.EmojiReactionPickerActivity;
import im.vector.riotx.features.reactions.EmojiReactionPickerActivity_MembersInjector;
import im.vector.riotx.features.reactions.EmojiRecyclerAdapter;
import im.vector.riotx.features.reactions.EmojiRecyclerAdapter_Factory;
import im.vector.riotx.features.reactions.EmojiSearchResultController;
import im.vector.riotx.features.reactions.EmojiSearchResultController_Factory;
import im.vector.riotx.features.reactions.EmojiSearchResultFragment;
import im.vector.riotx.features.reactions.EmojiSearchResultFragment_Factory;
import im.vector.riotx.features.reactions.EmojiSearchResultViewModel_AssistedFactory;
import im.vector.riotx.features.reactions.data.EmojiDataSource;
import im.vector.riotx.features.reactions.widget.ReactionButton;
import im.vector.riotx.features.reactions.widget.ReactionButton_MembersInjector;
import im.vector.riotx.features.room.RequireActiveMembershipViewModel_AssistedFactory;
import im.vector.riotx.features.roomdirectory.PublicRoomsController;
import im.vector.riotx.features.roomdirectory.PublicRoomsController_Factory;
import im.vector.riotx.features.roomdirectory.PublicRoomsFragment;
import im.vector.riotx.features.roomdirectory.PublicRoomsFragment_Factory;
import im.vector.riotx.features.roomdirectory.RoomDirectoryActivity;
import im.vector.riotx.features.roomdirectory.RoomDirectoryActivity_MembersInjector;
import im.vector.riotx.features.roomdirectory.RoomDirectorySharedActionViewModel;
import im.vector.riotx.features.roomdirectory.RoomDirectorySharedActionViewModel_Factory;
import im.vector.riotx.features.roomdirectory.RoomDirectoryViewModel_AssistedFactory;
import im.vector.riotx.features.roomdirectory.createroom.CreateRoomActivity;
import im.vector.riotx.features.roomdirectory.createroom.CreateRoomActivity_MembersInjector;
import im.vector.riotx.features.roomdirectory.createroom.CreateRoomController;
import im.vector.riotx.features.roomdirectory.createroom.CreateRoomController_Factory;
import im.vector.riotx.features.roomdirectory.createroom.CreateRoomFragment;
import im.vector.riotx.features.roomdirectory.createroom.CreateRoomFragment_Factory;
import im.vector.riotx.features.roomdirectory.createroom.CreateRoomViewModel_AssistedFactory;
import im.vector.riotx.features.roomdirectory.picker.RoomDirectoryListCreator;
import im.vector.riotx.features.roomdirectory.picker.RoomDirectoryListCreator_Factory;
import im.vector.riotx.features.roomdirectory.picker.RoomDirectoryPickerController;
import im.vector.riotx.features.roomdirectory.picker.RoomDirectoryPickerController_Factory;
import im.vector.riotx.features.roomdirectory.picker.RoomDirectoryPickerFragment;
import im.vector.riotx.features.roomdirectory.picker.RoomDirectoryPickerFragment_Factory;
import im.vector.riotx.features.roomdirectory.picker.RoomDirectoryPickerViewModel_AssistedFactory;
import im.vector.riotx.features.roomdirectory.picker.RoomDirectoryPickerViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.roomdirectory.roompreview.RoomPreviewNoPreviewFragment;
import im.vector.riotx.features.roomdirectory.roompreview.RoomPreviewNoPreviewFragment_Factory;
import im.vector.riotx.features.roomdirectory.roompreview.RoomPreviewViewModel_AssistedFactory;
import im.vector.riotx.features.roomdirectory.roompreview.RoomPreviewViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.roommemberprofile.RoomMemberProfileActivity;
import im.vector.riotx.features.roommemberprofile.RoomMemberProfileActivity_MembersInjector;
import im.vector.riotx.features.roommemberprofile.RoomMemberProfileController;
import im.vector.riotx.features.roommemberprofile.RoomMemberProfileController_Factory;
import im.vector.riotx.features.roommemberprofile.RoomMemberProfileFragment;
import im.vector.riotx.features.roommemberprofile.RoomMemberProfileFragment_Factory;
import im.vector.riotx.features.roommemberprofile.RoomMemberProfileViewModel_AssistedFactory;
import im.vector.riotx.features.roommemberprofile.RoomMemberProfileViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.roommemberprofile.devices.DeviceListBottomSheet;
import im.vector.riotx.features.roommemberprofile.devices.DeviceListBottomSheetViewModel_AssistedFactory;
import im.vector.riotx.features.roommemberprofile.devices.DeviceListBottomSheet_MembersInjector;
import im.vector.riotx.features.roommemberprofile.devices.DeviceListEpoxyController;
import im.vector.riotx.features.roommemberprofile.devices.DeviceListEpoxyController_Factory;
import im.vector.riotx.features.roommemberprofile.devices.DeviceListFragment;
import im.vector.riotx.features.roommemberprofile.devices.DeviceListFragment_Factory;
import im.vector.riotx.features.roommemberprofile.devices.DeviceTrustInfoActionFragment;
import im.vector.riotx.features.roommemberprofile.devices.DeviceTrustInfoActionFragment_Factory;
import im.vector.riotx.features.roommemberprofile.devices.DeviceTrustInfoEpoxyController;
import im.vector.riotx.features.roommemberprofile.devices.DeviceTrustInfoEpoxyController_Factory;
import im.vector.riotx.features.roomprofile.RoomProfileActivity;
import im.vector.riotx.features.roomprofile.RoomProfileActivity_MembersInjector;
import im.vector.riotx.features.roomprofile.RoomProfileController;
import im.vector.riotx.features.roomprofile.RoomProfileController_Factory;
import im.vector.riotx.features.roomprofile.RoomProfileFragment;
import im.vector.riotx.features.roomprofile.RoomProfileFragment_Factory;
import im.vector.riotx.features.roomprofile.RoomProfileSharedActionViewModel;
import im.vector.riotx.features.roomprofile.RoomProfileSharedActionViewModel_Factory;
import im.vector.riotx.features.roomprofile.RoomProfileViewModel_AssistedFactory;
import im.vector.riotx.features.roomprofile.RoomProfileViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.roomprofile.members.RoomMemberListController;
import im.vector.riotx.features.roomprofile.members.RoomMemberListController_Factory;
import im.vector.riotx.features.roomprofile.members.RoomMemberListFragment;
import im.vector.riotx.features.roomprofile.members.RoomMemberListFragment_Factory;
import im.vector.riotx.features.roomprofile.members.RoomMemberListViewModel_AssistedFactory;
import im.vector.riotx.features.roomprofile.members.RoomMemberListViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.roomprofile.members.RoomMemberSummaryComparator_Factory;
import im.vector.riotx.features.roomprofile.settings.RoomSettingsController;
import im.vector.riotx.features.roomprofile.settings.RoomSettingsController_Factory;
import im.vector.riotx.features.roomprofile.settings.RoomSettingsFragment;
import im.vector.riotx.features.roomprofile.settings.RoomSettingsFragment_Factory;
import im.vector.riotx.features.roomprofile.settings.RoomSettingsViewModel_AssistedFactory;
import im.vector.riotx.features.roomprofile.settings.RoomSettingsViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.roomprofile.uploads.RoomUploadsFragment;
import im.vector.riotx.features.roomprofile.uploads.RoomUploadsFragment_Factory;
import im.vector.riotx.features.roomprofile.uploads.RoomUploadsViewModel_AssistedFactory;
import im.vector.riotx.features.roomprofile.uploads.RoomUploadsViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.roomprofile.uploads.files.RoomUploadsFilesFragment;
import im.vector.riotx.features.roomprofile.uploads.files.RoomUploadsFilesFragment_Factory;
import im.vector.riotx.features.roomprofile.uploads.files.UploadsFileController;
import im.vector.riotx.features.roomprofile.uploads.files.UploadsFileController_Factory;
import im.vector.riotx.features.roomprofile.uploads.media.RoomUploadsMediaFragment;
import im.vector.riotx.features.roomprofile.uploads.media.RoomUploadsMediaFragment_Factory;
import im.vector.riotx.features.roomprofile.uploads.media.UploadsMediaController;
import im.vector.riotx.features.roomprofile.uploads.media.UploadsMediaController_Factory;
import im.vector.riotx.features.session.SessionListener;
import im.vector.riotx.features.settings.VectorPreferences;
import im.vector.riotx.features.settings.VectorSettingsActivity;
import im.vector.riotx.features.settings.VectorSettingsActivity_MembersInjector;
import im.vector.riotx.features.settings.VectorSettingsAdvancedNotificationPreferenceFragment;
import im.vector.riotx.features.settings.VectorSettingsAdvancedNotificationPreferenceFragment_Factory;
import im.vector.riotx.features.settings.VectorSettingsHelpAboutFragment;
import im.vector.riotx.features.settings.VectorSettingsHelpAboutFragment_Factory;
import im.vector.riotx.features.settings.VectorSettingsLabsFragment;
import im.vector.riotx.features.settings.VectorSettingsLabsFragment_Factory;
import im.vector.riotx.features.settings.VectorSettingsNotificationPreferenceFragment;
import im.vector.riotx.features.settings.VectorSettingsNotificationPreferenceFragment_Factory;
import im.vector.riotx.features.settings.VectorSettingsNotificationsTroubleshootFragment;
import im.vector.riotx.features.settings.VectorSettingsNotificationsTroubleshootFragment_Factory;
import im.vector.riotx.features.settings.VectorSettingsPreferencesFragment;
import im.vector.riotx.features.settings.VectorSettingsPreferencesFragment_Factory;
import im.vector.riotx.features.settings.VectorSettingsSecurityPrivacyFragment;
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
import im.vector.riotx.features.settings.devices.DeviceVerificationInfoBottomSheet;
import im.vector.riotx.features.settings.devices.DeviceVerificationInfoBottomSheetViewModel_AssistedFactory;
import im.vector.riotx.features.settings.devices.DeviceVerificationInfoBottomSheet_MembersInjector;
import im.vector.riotx.features.settings.devices.DeviceVerificationInfoEpoxyController;
import im.vector.riotx.features.settings.devices.DevicesController;
import im.vector.riotx.features.settings.devices.DevicesController_Factory;
import im.vector.riotx.features.settings.devices.DevicesViewModel_AssistedFactory;
import im.vector.riotx.features.settings.devices.DevicesViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.settings.devices.VectorSettingsDevicesFragment;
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
import im.vector.riotx.features.settings.devtools.KeyRequestsFragment;
import im.vector.riotx.features.settings.devtools.KeyRequestsFragment_Factory;
import im.vector.riotx.features.settings.devtools.OutgoingKeyRequestListFragment;
import im.vector.riotx.features.settings.devtools.OutgoingKeyRequestListFragment_Factory;
import im.vector.riotx.features.settings.ignored.IgnoredUsersController;
import im.vector.riotx.features.settings.ignored.IgnoredUsersController_Factory;
import im.vector.riotx.features.settings.ignored.IgnoredUsersViewModel_AssistedFactory;
import im.vector.riotx.features.settings.ignored.IgnoredUsersViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.settings.ignored.VectorSettingsIgnoredUsersFragment;
import im.vector.riotx.features.settings.ignored.VectorSettingsIgnoredUsersFragment_Factory;
import im.vector.riotx.features.settings.locale.LocalePickerController;
import im.vector.riotx.features.settings.locale.LocalePickerController_Factory;
import im.vector.riotx.features.settings.locale.LocalePickerFragment;
import im.vector.riotx.features.settings.locale.LocalePickerFragment_Factory;
import im.vector.riotx.features.settings.locale.LocalePickerViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.settings.push.PushGateWayController;
import im.vector.riotx.features.settings.push.PushGateWayController_Factory;
import im.vector.riotx.features.settings.push.PushGatewaysFragment;
import im.vector.riotx.features.settings.push.PushGatewaysFragment_Factory;
import im.vector.riotx.features.settings.push.PushGatewaysViewModel_AssistedFactory;
import im.vector.riotx.features.settings.push.PushGatewaysViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.settings.troubleshoot.TestAccountSettings;
import im.vector.riotx.features.settings.troubleshoot.TestAccountSettings_Factory;
import im.vector.riotx.features.settings.troubleshoot.TestDeviceSettings;
import im.vector.riotx.features.settings.troubleshoot.TestDeviceSettings_Factory;
import im.vector.riotx.features.settings.troubleshoot.TestPushRulesSettings;
import im.vector.riotx.features.settings.troubleshoot.TestPushRulesSettings_Factory;
import im.vector.riotx.features.settings.troubleshoot.TestSystemSettings;
import im.vector.riotx.features.settings.troubleshoot.TestSystemSettings_Factory;
import im.vector.riotx.features.share.IncomingShareActivity;
import im.vector.riotx.features.share.IncomingShareController;
import im.vector.riotx.features.share.IncomingShareController_Factory;
import im.vector.riotx.features.share.IncomingShareFragment;
import im.vector.riotx.features.share.IncomingShareFragment_Factory;
import im.vector.riotx.features.share.IncomingShareViewModel_AssistedFactory;
import im.vector.riotx.features.share.IncomingShareViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.signout.soft.SoftLogoutActivity;
import im.vector.riotx.features.signout.soft.SoftLogoutActivity_MembersInjector;
import im.vector.riotx.features.signout.soft.SoftLogoutController;
import im.vector.riotx.features.signout.soft.SoftLogoutController_Factory;
import im.vector.riotx.features.signout.soft.SoftLogoutFragment;
import im.vector.riotx.features.signout.soft.SoftLogoutFragment_Factory;
import im.vector.riotx.features.signout.soft.SoftLogoutViewModel_AssistedFactory;
import im.vector.riotx.features.terms.ReviewTermsActivity;
import im.vector.riotx.features.terms.ReviewTermsActivity_MembersInjector;
import im.vector.riotx.features.terms.ReviewTermsFragment;
import im.vector.riotx.features.terms.ReviewTermsFragment_Factory;
import im.vector.riotx.features.terms.ReviewTermsViewModel_AssistedFactory;
import im.vector.riotx.features.terms.TermsController;
import im.vector.riotx.features.terms.TermsController_Factory;
import im.vector.riotx.features.ui.UiStateRepository;
import im.vector.riotx.features.userdirectory.DirectoryUsersController;
import im.vector.riotx.features.userdirectory.DirectoryUsersController_Factory;
import im.vector.riotx.features.userdirectory.KnownUsersController;
import im.vector.riotx.features.userdirectory.KnownUsersController_Factory;
import im.vector.riotx.features.userdirectory.KnownUsersFragment;
import im.vector.riotx.features.userdirectory.KnownUsersFragment_Factory;
import im.vector.riotx.features.userdirectory.UserDirectoryFragment;
import im.vector.riotx.features.userdirectory.UserDirectoryFragment_Factory;
import im.vector.riotx.features.userdirectory.UserDirectorySharedActionViewModel;
import im.vector.riotx.features.userdirectory.UserDirectorySharedActionViewModel_Factory;
import im.vector.riotx.features.userdirectory.UserDirectoryViewModel_AssistedFactory;
import im.vector.riotx.features.userdirectory.UserDirectoryViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.version.VersionProvider;
import im.vector.riotx.features.version.VersionProvider_Factory;
import im.vector.riotx.features.widgets.WidgetActivity;
import im.vector.riotx.features.widgets.WidgetActivity_MembersInjector;
import im.vector.riotx.features.widgets.WidgetFragment;
import im.vector.riotx.features.widgets.WidgetFragment_Factory;
import im.vector.riotx.features.widgets.WidgetPostAPIHandler_AssistedFactory;
import im.vector.riotx.features.widgets.WidgetPostAPIHandler_AssistedFactory_Factory;
import im.vector.riotx.features.widgets.WidgetViewModel_AssistedFactory;
import im.vector.riotx.features.widgets.permissions.RoomWidgetPermissionBottomSheet;
import im.vector.riotx.features.widgets.permissions.RoomWidgetPermissionBottomSheet_MembersInjector;
import im.vector.riotx.features.widgets.permissions.RoomWidgetPermissionViewModel_AssistedFactory;
import im.vector.riotx.features.workers.signout.SignOutViewModel;
import im.vector.riotx.features.workers.signout.SignOutViewModel_Factory;
import im.vector.riotx.push.fcm.NotificationTroubleshootTestManagerFactory;
import im.vector.riotx.push.fcm.NotificationTroubleshootTestManagerFactory_Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger2 implementation of {@link ScreenComponent}
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "all"
})
public final class DaggerScreenComponent implements ScreenComponent {
  // Parent component that supplies every app-wide dependency. The adapter providers and the getX
  // and injectX helpers call its accessors at the moment they run, and the adapters keep no copy
  // of the result between calls.
  private final VectorComponent vectorComponent;

  // The activity given to Factory.create. rageShake() passes this field straight to RageShake,
  // while initialize wraps the same object in contextProvider for the troubleshooting checks that
  // need an activity.
  private final AppCompatActivity context;

  // Adapter over the parent's ActiveSessionHolder, read at get() time. It feeds the notice
  // formatter, the upload tracker binder, image rendering, merged headers, permalink handling, two
  // troubleshooting checks, the notification preference and incoming share fragments, and the
  // login and soft-logout view model factories.
  private Provider<ActiveSessionHolder> activeSessionHolderProvider;

  // Adapter over vectorComponent.currentSession(), the most widely passed provider here. The
  // session is fetched on each get() rather than at construction, so an object built later
  // receives whatever the parent returns then, and a null session throws NullPointerException at
  // that moment rather than when this component is created.
  private Provider<Session> currentSessionProvider;

  // Consumers are RoomListFragment, through roomListFragmentProvider, and
  // RoomListQuickActionsBottomSheet, whose injector calls get() on this field directly.
  private Provider<RecyclerView.RecycledViewPool> providesSharedViewPoolProvider;

  // Adapter to the parent's AvatarRenderer. It goes to list and autocomplete controllers, room,
  // member and home fragments, the message attributes factory and several timeline item factories.
  private Provider<AvatarRenderer> avatarRendererProvider;

  // Combines ColorProvider with VectorPreferences. The upload tracker binder, the message
  // attributes factory and the encryption and verification item factories take it as an input.
  private Provider<MessageColorProvider> messageColorProvider;

  // Derived from DimensionConverter alone. The message attributes factory, six timeline item
  // factories and the merged header factory receive it.
  private Provider<AvatarSizeProvider> avatarSizeProvider;

  // Built from the session holder and strings, and used three ways: wrapped by
  // DisplayableEventFormatter, passed to NoticeItemFactory, and passed directly to the message
  // actions view model factory.
  private Provider<NoticeEventFormatter> noticeEventFormatterProvider;

  // Only RoomSummaryItemFactory consumes this field. That item factory is in turn shared by the
  // room summary controller and the incoming share controller.
  private Provider<DisplayableEventFormatter> displayableEventFormatterProvider;

  // Parent-owned renderer. MessageItemFactory, RoomDetailFragment and the verification conclusion
  // and "not me" controllers take it through their factories. The message actions view model
  // factory gets it wrapped in ProviderOfLazy instead.
  private Provider<EventHtmlRenderer> eventHtmlRendererProvider;

  /**
   * The field name does not match the type: this supplies HomeRoomListDataSource. Search by the
   * type, not the name, when tracing where it is used.
   */
  // The field name differs from its type, HomeRoomListDataSource. Both the room list view model
  // factory and the home detail view model factory take this provider.
  private Provider<HomeRoomListDataSource> homeRoomListObservableStoreProvider;

  // Wraps a ChronologicalRoomComparator. Only the incoming share view model factory uses it.
  private Provider<BreadcrumbsRoomComparator> breadcrumbsRoomComparatorProvider;

  // Built from the session holder and DimensionConverter for MessageItemFactory and
  // UploadsMediaController. getImageContentRenderer constructs separate instances for the media
  // viewer activities and does not use this field.
  private Provider<ImageContentRenderer> imageContentRendererProvider;

  // Assigned only in initialize3. It is read later, when the login or soft-logout view model
  // factory is built during injection, so the late assignment never leaves a captured null.
  private Provider<AuthenticationService> authenticationServiceProvider;

  // Also assigned in initialize3. It is read by the login and bootstrap view model factories at
  // injection time.
  private Provider<ReAuthHelper> reAuthHelperProvider;

  // Locale lookup built from Resources. Its only use is as an input to
  // vectorDateFormatterProvider.
  private Provider<LocaleProvider> localeProvider;

  // Set first in initialize because StringProvider, LocaleProvider and StringArrayProvider all
  // wrap it. A factory created before this assignment would capture null.
  private Provider<Resources> resourcesProvider;

  // Built from the application context, not from the activity held in context. Controllers,
  // fragments, the timeline item factories and the message information factory take it.
  private Provider<ColorProvider> colorProvider;

  // Adapter to the parent's converter. It is used for avatar sizing, image rendering, media layout
  // in MessageItemFactory and by the device, cross-signing, uploads and known users screens.
  private Provider<DimensionConverter> dimensionConverterProvider;

  // Parent-owned emoji data with three consumers: the emoji autocomplete presenter, the emoji
  // chooser adapter and, via getEmojiSearchResultViewModel_AssistedFactory, the search view model
  // factory. The picker activity gets the data source from the parent directly.
  private Provider<EmojiDataSource> emojiDataSourceProvider;

  // Consumed by the message attributes factory, the emoji autocomplete controller and the emoji
  // search result controller. The reaction picker activity and the message actions controller
  // fetch the font provider straight from the parent instead.
  private Provider<EmojiCompatFontProvider> emojiCompatFontProvider;

  // Only the captcha and web login fragments use the asset reader.
  private Provider<AssetReader> assetReaderProvider;

  // Built from the session, date formatter and colours. It is a shared input of six timeline item
  // factories: default, notice, message, encrypted, encryption and verification.
  private Provider<MessageInformationDataFactory> messageInformationDataFactoryProvider;

  // Combines the avatar renderer, message colours, avatar size and emoji font. The message,
  // encrypted, encryption and verification item factories take it.
  private Provider<MessageItemAttributesFactory> messageItemAttributesFactoryProvider;

  // DoubleCheck-scoped, so MessageItemFactory and TimelineEventController built from one component
  // hold the same binder instance rather than one each.
  private Provider<ContentUploadStateTrackerBinder> contentUploadStateTrackerBinderProvider;

  // Needs strings and error formatting. CreateRoomFragment is its only consumer.
  private Provider<CreateRoomController> createRoomControllerProvider;

  private Provider<CreateRoomFragment> createRoomFragmentProvider;

  // The member, room and group autocomplete controllers each depend only on the avatar renderer.
  // Each is paired with a presenter that also takes the app context and the session.
  private Provider<AutocompleteMemberController> autocompleteMemberControllerProvider;

  private Provider<AutocompleteRoomController> autocompleteRoomControllerProvider;

  private Provider<AutocompleteGroupController> autocompleteGroupControllerProvider;

  private Provider<AutocompleteRoomPresenter> autocompleteRoomPresenterProvider;

  private Provider<AutocompleteGroupPresenter> autocompleteGroupPresenterProvider;

  // Holds a provider of an assisted factory rather than of a presenter, so the member presenter is
  // made later with arguments known only at runtime. AutoCompleter's factory receives it through a
  // raw cast.
  private Provider<AutocompleteMemberPresenter_AssistedFactory> autocompleteMemberPresenter_AssistedFactoryProvider;

  // The command autocomplete controller needs only strings. Its presenter adds the app context.
  private Provider<AutocompleteCommandController> autocompleteCommandControllerProvider;

  private Provider<AutocompleteCommandPresenter> autocompleteCommandPresenterProvider;

  // Joins the app context, emoji data and the emoji autocomplete controller. It is the last
  // presenter passed to AutoCompleter's factory.
  private Provider<AutocompleteEmojiPresenter> autocompleteEmojiPresenterProvider;

  private Provider<AutocompleteEmojiController> autocompleteEmojiControllerProvider;

  private Provider<HomeDetailFragment> homeDetailFragmentProvider;

  // Gathers the session, UI state repository, selected group store, home room list store and
  // strings. HomeDetailFragment receives it through a raw cast, together with the avatar renderer
  // and alert manager.
  private Provider<HomeDetailViewModel_AssistedFactory> homeDetailViewModel_AssistedFactoryProvider;

  // Needs only the session and avatar renderer.
  private Provider<HomeDrawerFragment> homeDrawerFragmentProvider;

  // The device list controller takes strings, colours, DimensionConverter and preferences.
  // DeviceListFragment adds DimensionConverter again as its own argument.
  private Provider<DeviceListEpoxyController> deviceListEpoxyControllerProvider;

  private Provider<DeviceListFragment> deviceListFragmentProvider;

  // Uses avatar size, avatar renderer, strings and message information. MessageItemFactory and
  // TimelineItemFactory both take it.
  private Provider<DefaultItemFactory> defaultItemFactoryProvider;

  // Takes the notice formatter, avatar renderer, message information and avatar size. Message,
  // room-create, verification and timeline item factories all depend on it, so it is assigned
  // before them.
  private Provider<NoticeItemFactory> noticeItemFactoryProvider;

  private Provider<EncryptionItemFactory> encryptionItemFactoryProvider;

  // Built from message information, colours, strings, avatar size and message attributes. Only
  // TimelineItemFactory takes it.
  private Provider<EncryptedItemFactory> encryptedItemFactoryProvider;

  // Takes strings, user preferences and NoticeItemFactory.
  private Provider<RoomCreateItemFactory> roomCreateItemFactoryProvider;

  // Takes fourteen dependencies, including two other item factories, default and notice. It must
  // therefore be created after both.
  private Provider<MessageItemFactory> messageItemFactoryProvider;

  // Uses the avatar renderer, avatar size and session holder. It goes to TimelineEventController
  // separately from TimelineItemFactory.
  private Provider<MergedHeaderItemFactory> mergedHeaderItemFactoryProvider;

  // Adapter to the parent's ErrorFormatter. The upload binder and about a dozen controllers take
  // it; several activity injectors call the parent's accessor directly instead.
  private Provider<ErrorFormatter> errorFormatterProvider;

  // Built from DimensionConverter and the device trust info controller.
  private Provider<DeviceTrustInfoActionFragment> deviceTrustInfoActionFragmentProvider;

  // Takes the typing helper and avatar renderer. The breadcrumbs fragment pairs it with its view
  // model factory.
  private Provider<BreadcrumbsController> breadcrumbsControllerProvider;

  private Provider<BreadcrumbsViewModel_AssistedFactory> breadcrumbsViewModel_AssistedFactoryProvider;

  // InstanceFactory around the activity, assigned as the last step of initialize. The
  // troubleshooting checks created in initialize2 capture it, so initialize must run first.
  private Provider<AppCompatActivity> contextProvider;

  // Assisted factory for the composer's autocompleter. It joins the command policy with the
  // command, member, room, group and emoji presenters, and RoomDetailFragment is its only
  // consumer.
  private Provider<AutoCompleter_AssistedFactory> autoCompleter_AssistedFactoryProvider;

  private Provider<BreadcrumbsFragment> breadcrumbsFragmentProvider;

  // The public rooms controller takes strings, the avatar renderer and error formatting. The
  // public rooms fragment takes only this controller.
  private Provider<PublicRoomsController> publicRoomsControllerProvider;

  private Provider<PublicRoomsFragment> publicRoomsFragmentProvider;

  private Provider<GroupSummaryController> groupSummaryControllerProvider;

  // The group list view model factory needs the selected group store, the session and strings.
  // GroupListFragment takes it through a raw cast, along with GroupSummaryController.
  private Provider<GroupListViewModel_AssistedFactory> groupListViewModel_AssistedFactoryProvider;

  private Provider<GroupListFragment> groupListFragmentProvider;

  // The deactivation fragment takes only its view model factory. That factory is assigned on the
  // line before the fragment in initialize2, so the fragment's factory captures a non-null value.
  private Provider<DeactivateAccountFragment> deactivateAccountFragmentProvider;

  private Provider<DeactivateAccountViewModel_AssistedFactory> deactivateAccountViewModel_AssistedFactoryProvider;

  // The keys backup settings controller takes strings, preferences and the session.
  // KeysBackupSettingsFragment receives only this controller.
  private Provider<KeysBackupSettingsRecyclerViewController> keysBackupSettingsRecyclerViewControllerProvider;

  private Provider<KeysBackupSettingsFragment> keysBackupSettingsFragmentProvider;

  // Built from four inputs. Three of them have no dependencies and are created inline from their
  // factories; the fourth is colorProvider.
  private Provider<AttachmentsPreviewFragment> attachmentsPreviewFragmentProvider;

  // The three discovery providers are assigned in initialize3. The controller combines colours,
  // strings and error formatting; the view model factory needs only the session.
  private Provider<DiscoverySettingsController> discoverySettingsControllerProvider;

  private Provider<DiscoverySettingsViewModel_AssistedFactory> discoverySettingsViewModel_AssistedFactoryProvider;

  private Provider<DiscoverySettingsFragment> discoverySettingsFragmentProvider;

  // Parent-owned listener. Only the login view model factory reads this field.
  private Provider<PushRuleTriggerListener> pushRuleTriggerListenerProvider;

  // The key request controller and view model factory are shared inputs of both the incoming and
  // outgoing key request fragments.
  private Provider<KeyRequestEpoxyController> keyRequestEpoxyControllerProvider;

  private Provider<KeyRequestListViewModel_AssistedFactory> keyRequestListViewModel_AssistedFactoryProvider;

  private Provider<IncomingKeyRequestListFragment> incomingKeyRequestListFragmentProvider;

  private Provider<OutgoingKeyRequestListFragment> outgoingKeyRequestListFragmentProvider;

  // The devices controller takes error formatting, strings, colours, DimensionConverter and
  // preferences. VectorSettingsDevicesFragment pairs it with the devices view model factory.
  private Provider<DevicesController> devicesControllerProvider;

  private Provider<DevicesViewModel_AssistedFactory> devicesViewModel_AssistedFactoryProvider;

  // The account data controller, view model factory and fragment form one chain. The fragment also
  // takes colorProvider.
  private Provider<AccountDataEpoxyController> accountDataEpoxyControllerProvider;

  private Provider<AccountDataViewModel_AssistedFactory> accountDataViewModel_AssistedFactoryProvider;

  private Provider<AccountDataFragment> accountDataFragmentProvider;

  // The gossiping events controller takes strings, the date formatter and colours. The paper trail
  // fragment adds its view model factory and colours.
  private Provider<GossipingEventsEpoxyController> gossipingEventsEpoxyControllerProvider;

  private Provider<GossipingEventsPaperTrailViewModel_AssistedFactory> gossipingEventsPaperTrailViewModel_AssistedFactoryProvider;

  private Provider<GossipingEventsPaperTrailFragment> gossipingEventsPaperTrailFragmentProvider;

  // The locale picker controller reads preferences and strings. The fragment's view model factory
  // has no dependencies and is created inline.
  private Provider<LocalePickerController> localePickerControllerProvider;

  private Provider<LocalePickerFragment> localePickerFragmentProvider;

  // These three keys backup restore view models each depend only on strings. They are reachable
  // only through the view model map.
  private Provider<KeysBackupRestoreSharedViewModel> keysBackupRestoreSharedViewModelProvider;

  private Provider<KeysBackupRestoreFromPassphraseViewModel> keysBackupRestoreFromPassphraseViewModelProvider;

  private Provider<KeysBackupRestoreFromKeyViewModel> keysBackupRestoreFromKeyViewModelProvider;

  // The emoji chooser adapter is built from emoji data. EmojiChooserFragment takes only this
  // adapter.
  private Provider<EmojiRecyclerAdapter> emojiRecyclerAdapterProvider;

  private Provider<EmojiChooserFragment> emojiChooserFragmentProvider;

  // The emoji search result controller uses strings and the emoji font. Its fragment takes only
  // this controller.
  private Provider<EmojiSearchResultController> emojiSearchResultControllerProvider;

  private Provider<EmojiSearchResultFragment> emojiSearchResultFragmentProvider;

  // Adapter to the parent's PushersManager, used only by the notification preference fragment.
  // HomeActivity gets the manager from the parent directly.
  private Provider<PushersManager> pusherManagerProvider;

  // Used by RoomListFragment and RoomDetailFragment. HomeActivity and MainActivity read the drawer
  // manager from the parent directly.
  private Provider<NotificationDrawerManager> notificationDrawerManagerProvider;

  // Only permalinkHandlerProvider reads this field. The injectors, rageShake() and navigator()
  // call vectorComponent.navigator() directly.
  private Provider<Navigator> navigatorProvider;

  // The push gateways view model factory needs only the session, and the controller only strings.
  // The fragment combines the two.
  private Provider<PushGatewaysViewModel_AssistedFactory> pushGatewaysViewModel_AssistedFactoryProvider;

  private Provider<PushGateWayController> pushGateWayControllerProvider;

  private Provider<PushGatewaysFragment> pushGatewaysFragmentProvider;

  // The cross-signing controller takes strings, colours, DimensionConverter and preferences. Its
  // settings fragment adds the cross-signing view model factory.
  private Provider<CrossSigningEpoxyController> crossSigningEpoxyControllerProvider;

  private Provider<CrossSigningSettingsViewModel_AssistedFactory> crossSigningSettingsViewModel_AssistedFactoryProvider;

  private Provider<CrossSigningSettingsFragment> crossSigningSettingsFragmentProvider;

  // Same four inputs as the cross-signing controller. It feeds DeviceTrustInfoActionFragment.
  private Provider<DeviceTrustInfoEpoxyController> deviceTrustInfoEpoxyControllerProvider;

  // The captcha and web login fragments need the asset reader. The terms fragment takes a
  // dependency-free PolicyController created inline.
  private Provider<LoginCaptchaFragment> loginCaptchaFragmentProvider;

  private Provider<LoginWebFragment> loginWebFragmentProvider;

  private Provider<LoginTermsFragment> loginTermsFragmentProvider;

  // Built from the session holder and navigator for RoomDetailFragment. getPermalinkHandler builds
  // a separate instance for PermalinkHandlerActivity.
  private Provider<PermalinkHandler> permalinkHandlerProvider;

  // The incoming share controller reuses the room summary item factory. The fragment adds the
  // share view model factory and the session holder.
  private Provider<IncomingShareController> incomingShareControllerProvider;

  private Provider<IncomingShareViewModel_AssistedFactory> incomingShareViewModel_AssistedFactoryProvider;

  private Provider<IncomingShareFragment> incomingShareFragmentProvider;

  // The ignored users controller takes strings and the avatar renderer. The view model factory
  // takes only the session.
  private Provider<IgnoredUsersController> ignoredUsersControllerProvider;

  private Provider<IgnoredUsersViewModel_AssistedFactory> ignoredUsersViewModel_AssistedFactoryProvider;

  // Application context adapter, distinct from the activity in context. Colours, date formatting,
  // hardware info, the version code, the five autocomplete presenters and the login view model
  // factory are built from it.
  private Provider<Context> appContextProvider;

  // Wraps VectorConfiguration and appears only in the view model map.
  private Provider<ConfigurationViewModel> configurationViewModelProvider;

  // DirectoryUsersController feeds UserDirectoryFragment. KnownUsersController feeds
  // KnownUsersFragment, which also needs the user directory view model factory and
  // DimensionConverter.
  private Provider<DirectoryUsersController> directoryUsersControllerProvider;

  private Provider<KnownUsersController> knownUsersControllerProvider;

  private Provider<KnownUsersFragment> knownUsersFragmentProvider;

  // Reads the app context. Its only consumer here is SupportedVerificationMethodsProvider.
  private Provider<HardwareInfo> hardwareInfoProvider;

  // Used only by the notifications troubleshoot fragment. bugReporter() and rageShake() call the
  // parent directly.
  private Provider<BugReporter> bugReporterProvider;

  // Gathers the six troubleshooting checks into one manager factory for the notifications
  // troubleshoot fragment.
  private Provider<NotificationTroubleshootTestManagerFactory> notificationTroubleshootTestManagerFactoryProvider;

  // Assigned in initialize3 and consumed only by the bootstrap view model factory.
  private Provider<BackupToQuadSMigrationTask> backupToQuadSMigrationTaskProvider;

  // These six bootstrap fragments each depend only on ColorProvider.
  private Provider<BootstrapEnterPassphraseFragment> bootstrapEnterPassphraseFragmentProvider;

  private Provider<BootstrapConfirmPassphraseFragment> bootstrapConfirmPassphraseFragmentProvider;

  private Provider<BootstrapSaveRecoveryKeyFragment> bootstrapSaveRecoveryKeyFragmentProvider;

  private Provider<BootstrapAccountPasswordFragment> bootstrapAccountPasswordFragmentProvider;

  private Provider<BootstrapMigrateBackupFragment> bootstrapMigrateBackupFragmentProvider;

  private Provider<BootstrapConclusionFragment> bootstrapConclusionFragmentProvider;

  // Built in initialize3 from the session and strings. Only the bootstrap view model factory uses
  // it.
  private Provider<BootstrapCrossSigningTask> bootstrapCrossSigningTaskProvider;

  // Built from the terms controller. It appears only in the fragment map.
  private Provider<ReviewTermsFragment> reviewTermsFragmentProvider;

  // Only HomeDetailFragment receives the alert manager through this field. HomeActivity gets it
  // from the parent directly.
  private Provider<PopupAlertManager> alertManagerProvider;

  // The room directory picker controller combines strings, error formatting and the directory list
  // creator.
  private Provider<RoomDirectoryPickerController> roomDirectoryPickerControllerProvider;

  // Assigned in initialize3 and read only by getWidgetViewModel_AssistedFactory, which passes it
  // through a raw cast.
  private Provider<WidgetPostAPIHandler_AssistedFactory> widgetPostAPIHandler_AssistedFactoryProvider;

  // Read by the group list and home detail view model factories. Both therefore reach the parent's
  // selectedGroupStore() accessor.
  private Provider<SelectedGroupDataSource> selectedGroupStoreProvider;

  private Provider<RoomDirectoryPickerViewModel_AssistedFactory> roomDirectoryPickerViewModel_AssistedFactoryProvider;

  // Used by KnownUsersFragment. The user directory activities get separate instances from
  // getUserDirectoryViewModel_AssistedFactory.
  private Provider<UserDirectoryViewModel_AssistedFactory> userDirectoryViewModel_AssistedFactoryProvider;

  // Reads string arrays and the session. Its only consumer is the room directory picker
  // controller.
  private Provider<RoomDirectoryListCreator> roomDirectoryListCreatorProvider;

  private Provider<RoomDirectoryPickerFragment> roomDirectoryPickerFragmentProvider;

  // Takes eight inputs, including NoticeItemFactory and user preferences. It is the last item
  // factory passed to TimelineItemFactory.
  private Provider<VerificationItemFactory> verificationItemFactoryProvider;

  // The room detail view model factory takes user and app preferences, strings, the typing helper,
  // a rainbow generator, the session, supported verification methods and the sticker action
  // handler.
  private Provider<RoomDetailViewModel_AssistedFactory> roomDetailViewModel_AssistedFactoryProvider;

  // DoubleCheck-scoped. MessageItemFactory and TimelineEventController built from one component
  // share its single instance.
  private Provider<TimelineMediaSizeProvider> timelineMediaSizeProvider;

  // Parent-owned compressor, used by MessageItemFactory and the message actions view model
  // factory.
  private Provider<VectorHtmlCompressor> vectorHtmlCompressorProvider;

  // Built from the app context and locale provider. Room summaries, message information, the
  // timeline controller, the uploads file and gossiping controllers, and the reactions and edit
  // history view model factories take it.
  private Provider<VectorDateFormatter> vectorDateFormatterProvider;

  // Joins the seven item factories plus user preferences.
  private Provider<TimelineItemFactory> timelineItemFactoryProvider;

  private Provider<StickerPickerActionHandler> stickerPickerActionHandlerProvider;

  // Built from the session and strings. The room summary item factory, the room detail view model
  // factory and the breadcrumbs controller take it.
  private Provider<TypingHelper> typingHelperProvider;

  // Only RoomDetailFragment consumes it. Each fragment gets a new controller, while the scoped
  // binder and media size provider inside it stay shared.
  private Provider<TimelineEventController> timelineEventControllerProvider;

  private Provider<RoomDetailFragment> roomDetailFragmentProvider;

  // Combines six providers to build room rows. The room list controller and the incoming share
  // controller both take it.
  private Provider<RoomSummaryItemFactory> roomSummaryItemFactoryProvider;

  private Provider<RoomSummaryController> roomSummaryControllerProvider;

  // A plain view model factory, not an assisted one. It is built from the session and the home
  // room list store.
  private Provider<RoomListViewModelFactory> roomListViewModelFactoryProvider;

  private Provider<RoomListFragment> roomListFragmentProvider;

  // The room profile chain uses a controller built from strings, preferences and colours, and a
  // view model factory built from strings and the session.
  private Provider<RoomProfileViewModel_AssistedFactory> roomProfileViewModel_AssistedFactoryProvider;

  private Provider<RoomProfileController> roomProfileControllerProvider;

  private Provider<RoomProfileFragment> roomProfileFragmentProvider;

  // The room settings view model factory needs only the session; the controller needs strings and
  // colours. The fragment adds the avatar renderer.
  private Provider<RoomSettingsViewModel_AssistedFactory> roomSettingsViewModel_AssistedFactoryProvider;

  private Provider<RoomSettingsController> roomSettingsControllerProvider;

  private Provider<RoomSettingsFragment> roomSettingsFragmentProvider;

  // The member profile controller is the only controller in this group that also takes the
  // session, besides strings and colours.
  private Provider<RoomMemberProfileViewModel_AssistedFactory> roomMemberProfileViewModel_AssistedFactoryProvider;

  private Provider<RoomMemberProfileController> roomMemberProfileControllerProvider;

  private Provider<RoomMemberProfileFragment> roomMemberProfileFragmentProvider;

  // The member list view model factory gets a fresh RoomMemberSummaryComparator from its factory,
  // together with the session.
  private Provider<RoomMemberListViewModel_AssistedFactory> roomMemberListViewModel_AssistedFactoryProvider;

  private Provider<RoomMemberListController> roomMemberListControllerProvider;

  private Provider<RoomMemberListFragment> roomMemberListFragmentProvider;

  // The identity server view model factory is assigned at the end of initialize2, and its fragment
  // at the start of initialize3.
  private Provider<SetIdentityServerViewModel_AssistedFactory> setIdentityServerViewModel_AssistedFactoryProvider;

  private Provider<SetIdentityServerFragment> setIdentityServerFragmentProvider;

  // The room preview view model factory needs only the session. RoomPreviewNoPreviewFragment adds
  // the avatar renderer.
  private Provider<RoomPreviewViewModel_AssistedFactory> roomPreviewViewModel_AssistedFactoryProvider;

  private Provider<RoomPreviewNoPreviewFragment> roomPreviewNoPreviewFragmentProvider;

  // Only RoomUploadsFragment uses this view model factory, together with strings and the avatar
  // renderer.
  private Provider<RoomUploadsViewModel_AssistedFactory> roomUploadsViewModel_AssistedFactoryProvider;

  // Needs only the error formatter. ReviewTermsFragment is its sole consumer.
  private Provider<TermsController> termsControllerProvider;

  // Built from resourcesProvider in the first pass, and taken by most controllers and many view
  // model factories. The getStringProvider helper builds separate instances for controllers
  // created during sheet injection.
  private Provider<StringProvider> stringProvider;

  // The uploads file controller uses strings and the date formatter. The media controller uses
  // error formatting, the image renderer, strings and DimensionConverter.
  private Provider<UploadsFileController> uploadsFileControllerProvider;

  private Provider<RoomUploadsFilesFragment> roomUploadsFilesFragmentProvider;

  private Provider<UploadsMediaController> uploadsMediaControllerProvider;

  private Provider<RoomUploadsMediaFragment> roomUploadsMediaFragmentProvider;

  private Provider<RoomUploadsFragment> roomUploadsFragmentProvider;

  // Adapter read by the preferences settings fragment and the configuration view model.
  private Provider<VectorConfiguration> vectorConfigurationProvider;

  private Provider<UserDirectoryFragment> userDirectoryFragmentProvider;

  // The cancel, conclusion and "not me" verification controllers use strings and colours. The
  // latter two also take the HTML renderer.
  private Provider<VerificationCancelController> verificationCancelControllerProvider;

  private Provider<VerificationCancelFragment> verificationCancelFragmentProvider;

  private Provider<VerificationConclusionController> verificationConclusionControllerProvider;

  private Provider<VerificationConclusionFragment> verificationConclusionFragmentProvider;

  private Provider<VerificationNotMeController> verificationNotMeControllerProvider;

  private Provider<VerificationNotMeFragment> verificationNotMeFragmentProvider;

  // Adapter to the parent's preferences. It feeds user preferences, message colours, many
  // controllers, settings fragments, troubleshooting checks and several view model factories.
  private Provider<VectorPreferences> vectorPreferencesProvider;

  // The choose-method and emoji-code verification screens each pair a view model factory, needing
  // only the session, with a controller.
  private Provider<VerificationChooseMethodViewModel_AssistedFactory> verificationChooseMethodViewModel_AssistedFactoryProvider;

  private Provider<VerificationChooseMethodController> verificationChooseMethodControllerProvider;

  private Provider<VerificationChooseMethodFragment> verificationChooseMethodFragmentProvider;

  private Provider<VerificationEmojiCodeViewModel_AssistedFactory> verificationEmojiCodeViewModel_AssistedFactoryProvider;

  private Provider<VerificationEmojiCodeController> verificationEmojiCodeControllerProvider;

  private Provider<VerificationEmojiCodeFragment> verificationEmojiCodeFragmentProvider;

  // The QR waiting and QR-scanned-by-other controllers use strings and colours, and each feeds one
  // fragment.
  private Provider<VerificationQRWaitingController> verificationQRWaitingControllerProvider;

  private Provider<VerificationQRWaitingFragment> verificationQRWaitingFragmentProvider;

  private Provider<VerificationQrScannedByOtherController> verificationQrScannedByOtherControllerProvider;

  private Provider<VerificationQrScannedByOtherFragment> verificationQrScannedByOtherFragmentProvider;

  // Uses strings and colours, and feeds VerificationRequestFragment.
  private Provider<VerificationRequestController> verificationRequestControllerProvider;

  // Built from the version code provider. It feeds only the help-about fragment.
  private Provider<VersionProvider> versionProvider;

  private Provider<VerificationRequestFragment> verificationRequestFragmentProvider;

  // The soft logout controller uses strings and error formatting. SoftLogoutFragment takes only
  // this controller.
  private Provider<SoftLogoutController> softLogoutControllerProvider;

  private Provider<SoftLogoutFragment> softLogoutFragmentProvider;

  // Assigned in initialize3 and read only by the login view model factory.
  private Provider<SessionListener> sessionListenerProvider;

  // Depends only on ColorProvider. The key-based fragment next to it in the fragment map has no
  // dependencies.
  private Provider<SharedSecuredStoragePassphraseFragment> sharedSecuredStoragePassphraseFragmentProvider;

  // Built from the session and reachable only through the view model map.
  private Provider<SignOutViewModel> signOutViewModelProvider;

  // Built from Resources. Only RoomDirectoryListCreator uses it.
  private Provider<StringArrayProvider> stringArrayProvider;

  // Derived from HardwareInfo. The room detail view model factory and the verification bottom
  // sheet factory take it.
  private Provider<SupportedVerificationMethodsProvider> supportedVerificationMethodsProvider;

  // The six troubleshooting checks each take strings plus one of: the activity, the session holder
  // or preferences. The auto-start and background checks come from the fdroid package.
  private Provider<TestAccountSettings> testAccountSettingsProvider;

  private Provider<TestAutoStartBoot> testAutoStartBootProvider;

  private Provider<TestBackgroundRestrictions> testBackgroundRestrictionsProvider;

  private Provider<TestDeviceSettings> testDeviceSettingsProvider;

  private Provider<TestPushRulesSettings> testPushRulesSettingsProvider;

  private Provider<TestSystemSettings> testSystemSettingsProvider;

  // Only the home detail view model factory reads this field. uiStateRepository() and MainActivity
  // injection call the parent directly.
  private Provider<UiStateRepository> uiStateRepositoryProvider;

  // Wraps VectorPreferences. The room summary controller, the room-create, verification and
  // timeline item factories, and the room detail view model factory take it.
  private Provider<UserPreferencesProvider> userPreferencesProvider;

  // Settings fragment providers listed in the fragment map. Labs and security take only
  // preferences; the others add their own controllers, view model factories, configuration or the
  // version provider.
  private Provider<VectorSettingsDevicesFragment> vectorSettingsDevicesFragmentProvider;

  private Provider<VectorSettingsHelpAboutFragment> vectorSettingsHelpAboutFragmentProvider;

  private Provider<VectorSettingsIgnoredUsersFragment> vectorSettingsIgnoredUsersFragmentProvider;

  private Provider<VectorSettingsLabsFragment> vectorSettingsLabsFragmentProvider;

  private Provider<VectorSettingsNotificationPreferenceFragment> vectorSettingsNotificationPreferenceFragmentProvider;

  private Provider<VectorSettingsNotificationsTroubleshootFragment> vectorSettingsNotificationsTroubleshootFragmentProvider;

  private Provider<VectorSettingsPreferencesFragment> vectorSettingsPreferencesFragmentProvider;

  private Provider<VectorSettingsSecurityPrivacyFragment> vectorSettingsSecurityPrivacyFragmentProvider;

  // Reads the app context. Its only consumer is versionProvider.
  private Provider<VersionCodeProvider> versionCodeProvider;

  // The two fields are stored before the passes run. rageShake() and the injectors read them
  // later, not the initializers.
  private DaggerScreenComponent(VectorComponent vectorComponent, AppCompatActivity context) {
    this.vectorComponent = vectorComponent;
    this.context = context;
    // Provider setup is split across several methods
    initialize(vectorComponent, context);
    // initialize2 must follow initialize because its factories capture contextProvider,
    // stringProvider, currentSessionProvider and others that the first pass assigns. A factory
    // created with a still-null field keeps that null permanently.
    initialize2(vectorComponent, context);
    // Runs last. It finishes the discovery and terms fragments and assigns the providers that only
    // the getX helpers read, after construction has completed.
    initialize3(vectorComponent, context);
  }

  // Entry point for callers. The returned Factory holds no state, so each create call yields an
  // independent component with its own scoped instances.
  public static ScreenComponent.Factory factory() {
    return new DaggerScreenComponent.Factory();
  }

  // Builds a new VectorFragmentFactory around a freshly built map on every call. The map values
  // are the provider fields themselves, so the scoped providers stay shared across factories
  // returned by repeated calls.
  private VectorFragmentFactory getVectorFragmentFactory() {
    return new VectorFragmentFactory(getMapOfClassOfAndProviderOfFragment());
  }

  private Map<Class<? extends Fragment>, Provider<Fragment>> getMapOfClassOfAndProviderOfFragment() {
    // Maps each fragment class to the provider that builds it, sized for its 82 entries. Fragments
    // without constructor dependencies use their factory's create() inline, such as
    // LoginFragment_Factory.create(). The raw casts let typed providers such as
    // Provider<RoomListFragment> sit under the Provider<Fragment> value type. Keys are exact
    // classes, so an unlisted subclass has no entry.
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

  // Maps the fifteen view models that need no runtime arguments to their providers; assisted view
  // models come from the assisted factories instead. Each get() builds a new instance, so reuse
  // depends on ViewModelProvider's store, which only calls the factory when it holds no instance
  // for that key.
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
      ) {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(15).put(SignOutViewModel.class, (Provider) signOutViewModelProvider).put(EmojiChooserViewModel.class, (Provider) EmojiChooserViewModel_Factory.create()).put(KeysBackupRestoreFromKeyViewModel.class, (Provider) keysBackupRestoreFromKeyViewModelProvider).put(KeysBackupRestoreSharedViewModel.class, (Provider) keysBackupRestoreSharedViewModelProvider).put(KeysBackupRestoreFromPassphraseViewModel.class, (Provider) keysBackupRestoreFromPassphraseViewModelProvider).put(KeysBackupSetupSharedViewModel.class, (Provider) KeysBackupSetupSharedViewModel_Factory.create()).put(ConfigurationViewModel.class, (Provider) configurationViewModelProvider).put(UserDirectorySharedActionViewModel.class, (Provider) UserDirectorySharedActionViewModel_Factory.create()).put(HomeSharedActionViewModel.class, (Provider) HomeSharedActionViewModel_Factory.create()).put(MessageSharedActionViewModel.class, (Provider) MessageSharedActionViewModel_Factory.create()).put(RoomListQuickActionsSharedActionViewModel.class, (Provider) RoomListQuickActionsSharedActionViewModel_Factory.create()).put(RoomDirectorySharedActionViewModel.class, (Provider) RoomDirectorySharedActionViewModel_Factory.create()).put(RoomDetailSharedActionViewModel.class, (Provider) RoomDetailSharedActionViewModel_Factory.create()).put(RoomProfileSharedActionViewModel.class, (Provider) RoomProfileSharedActionViewModel_Factory.create()).put(DiscoverySharedViewModel.class, (Provider) DiscoverySharedViewModel_Factory.create()).build();
  }

  // New factory per viewModelFactory() call, wrapping a freshly built map. The view model
  // providers inside, assigned in the second and third passes, are read only here, after
  // construction.
  private VectorViewModelFactory getVectorViewModelFactory() {
    return new VectorViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
  }

  // Built anew for each HomeActivity injection from four parent accessors, each null-checked. It
  // does not use the provider fields, so the handler holds the parent's objects directly rather
  // than providers.
  private ShortcutsHandler getShortcutsHandler() {
    return new ShortcutsHandler(Preconditions.checkNotNull(vectorComponent.appContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(vectorComponent.homeRoomListObservableStore(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(vectorComponent.avatarRenderer(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(vectorComponent.dimensionConverter(), "Cannot return null from a non-@Nullable component method"));
  }

  // Receives the provider objects, not resolved values. A new factory is made on each HomeActivity
  // injection.
  private UnknownDeviceDetectorSharedViewModel_AssistedFactory getUnknownDeviceDetectorSharedViewModel_AssistedFactory(
      ) {
    return new UnknownDeviceDetectorSharedViewModel_AssistedFactory(currentSessionProvider, vectorPreferencesProvider);
  }

  // Three injectors use this helper: room detail, room profile and room member profile. Each
  // injection gets its own factory instance.
  private RequireActiveMembershipViewModel_AssistedFactory getRequireActiveMembershipViewModel_AssistedFactory(
      ) {
    return new RequireActiveMembershipViewModel_AssistedFactory(stringProvider, currentSessionProvider);
  }

  // Only KeysBackupManageActivity uses this factory.
  private KeysBackupSettingsViewModel_AssistedFactory getKeysBackupSettingsViewModel_AssistedFactory(
      ) {
    return new KeysBackupSettingsViewModel_AssistedFactory(currentSessionProvider);
  }

  // Backed by emojiDataSourceProvider and used by the emoji reaction picker activity.
  private EmojiSearchResultViewModel_AssistedFactory getEmojiSearchResultViewModel_AssistedFactory(
      ) {
    return new EmojiSearchResultViewModel_AssistedFactory(emojiDataSourceProvider);
  }

  // Takes eight dependencies; HomeServerConnectionConfigFactory has none and is created inline. It
  // reads four providers that initialize3 assigns, so it is valid only after construction.
  // LoginActivity uses it, and so does SoftLogoutActivity through its superclass injector.
  private LoginViewModel_AssistedFactory getLoginViewModel_AssistedFactory() {
    return new LoginViewModel_AssistedFactory(appContextProvider, authenticationServiceProvider, activeSessionHolderProvider, pushRuleTriggerListenerProvider, HomeServerConnectionConfigFactory_Factory.create(), sessionListenerProvider, reAuthHelperProvider, stringProvider);
  }

  // Used by both RoomDirectoryActivity and CreateRoomActivity, each injection building a separate
  // factory.
  private CreateRoomViewModel_AssistedFactory getCreateRoomViewModel_AssistedFactory() {
    return new CreateRoomViewModel_AssistedFactory(currentSessionProvider);
  }

  // Used only by RoomDirectoryActivity, alongside the create-room factory.
  private RoomDirectoryViewModel_AssistedFactory getRoomDirectoryViewModel_AssistedFactory() {
    return new RoomDirectoryViewModel_AssistedFactory(currentSessionProvider);
  }

  // Built directly from the parent's session holder and DimensionConverter, each null-checked. The
  // image and video viewer activities get a new renderer on each injection.
  private ImageContentRenderer getImageContentRenderer() {
    return new ImageContentRenderer(Preconditions.checkNotNull(vectorComponent.activeSessionHolder(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(vectorComponent.dimensionConverter(), "Cannot return null from a non-@Nullable component method"));
  }

  // Only VideoMediaViewerActivity uses this. It needs the session holder and the error formatter.
  private VideoContentRenderer getVideoContentRenderer() {
    return new VideoContentRenderer(Preconditions.checkNotNull(vectorComponent.activeSessionHolder(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(vectorComponent.errorFormatter(), "Cannot return null from a non-@Nullable component method"));
  }

  // Shared by CreateDirectRoomActivity and InviteUsersToRoomActivity, each injection making its
  // own factory.
  private UserDirectoryViewModel_AssistedFactory getUserDirectoryViewModel_AssistedFactory() {
    return new UserDirectoryViewModel_AssistedFactory(currentSessionProvider);
  }

  private CreateDirectRoomViewModel_AssistedFactory getCreateDirectRoomViewModel_AssistedFactory(
      ) {
    return new CreateDirectRoomViewModel_AssistedFactory(currentSessionProvider);
  }

  // Takes the session, session holder and authentication service providers. The last is assigned
  // in initialize3, which has already run by the time any injection happens.
  private SoftLogoutViewModel_AssistedFactory getSoftLogoutViewModel_AssistedFactory() {
    return new SoftLogoutViewModel_AssistedFactory(currentSessionProvider, activeSessionHolderProvider, authenticationServiceProvider);
  }

  // Built for PermalinkHandlerActivity from the parent's session holder and navigator.
  // permalinkHandlerProvider builds separate instances for RoomDetailFragment.
  private PermalinkHandler getPermalinkHandler() {
    return new PermalinkHandler(Preconditions.checkNotNull(vectorComponent.activeSessionHolder(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(vectorComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
  }

  // Used by SharedSecureStorageActivity. It needs strings and the session.
  private SharedSecureStorageViewModel_AssistedFactory getSharedSecureStorageViewModel_AssistedFactory(
      ) {
    return new SharedSecureStorageViewModel_AssistedFactory(stringProvider, currentSessionProvider);
  }

  // Used by InviteUsersToRoomActivity. The argument order is session first, then strings.
  private InviteUsersToRoomViewModel_AssistedFactory getInviteUsersToRoomViewModel_AssistedFactory(
      ) {
    return new InviteUsersToRoomViewModel_AssistedFactory(currentSessionProvider, stringProvider);
  }

  // Used only by ReviewTermsActivity.
  private ReviewTermsViewModel_AssistedFactory getReviewTermsViewModel_AssistedFactory() {
    return new ReviewTermsViewModel_AssistedFactory(currentSessionProvider);
  }

  // The widget post API handler factory provider goes in through a raw cast. That field is
  // assigned in initialize3.
  private WidgetViewModel_AssistedFactory getWidgetViewModel_AssistedFactory() {
    return new WidgetViewModel_AssistedFactory((Provider) widgetPostAPIHandler_AssistedFactoryProvider, stringProvider, currentSessionProvider);
  }

  // Used by WidgetActivity next to the widget view model factory.
  private RoomWidgetPermissionViewModel_AssistedFactory getRoomWidgetPermissionViewModel_AssistedFactory(
      ) {
    return new RoomWidgetPermissionViewModel_AssistedFactory(currentSessionProvider);
  }

  // ProviderOfLazy turns the renderer provider into a provider of Lazy values. Each Lazy asks the
  // parent for the renderer on its first get() and keeps the result, which defers that call until
  // the renderer is needed.
  private MessageActionsViewModel_AssistedFactory getMessageActionsViewModel_AssistedFactory() {
    return new MessageActionsViewModel_AssistedFactory(ProviderOfLazy.create(eventHtmlRendererProvider), vectorHtmlCompressorProvider, currentSessionProvider, noticeEventFormatterProvider, stringProvider, vectorPreferencesProvider);
  }

  // Builds a new StringProvider from the parent's Resources on each call, separate from the
  // stringProvider field. The epoxy controllers built for sheets each get their own.
  private StringProvider getStringProvider() {
    return new StringProvider(Preconditions.checkNotNull(vectorComponent.resources(), "Cannot return null from a non-@Nullable component method"));
  }

  // The message actions controller gets a fresh StringProvider and the parent's avatar renderer
  // and emoji font provider, each null-checked.
  private MessageActionsEpoxyController getMessageActionsEpoxyController() {
    return new MessageActionsEpoxyController(getStringProvider(), Preconditions.checkNotNull(vectorComponent.avatarRenderer(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(vectorComponent.emojiCompatFontProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  // Takes the session and date formatter providers. It is used only by the reactions sheet.
  private ViewReactionsViewModel_AssistedFactory getViewReactionsViewModel_AssistedFactory() {
    return new ViewReactionsViewModel_AssistedFactory(currentSessionProvider, vectorDateFormatterProvider);
  }

  // Pairs a new StringProvider with the parent's emoji compat wrapper.
  private ViewReactionsEpoxyController getViewReactionsEpoxyController() {
    return new ViewReactionsEpoxyController(getStringProvider(), Preconditions.checkNotNull(vectorComponent.emojiCompatWrapper(), "Cannot return null from a non-@Nullable component method"));
  }

  // Same inputs as the reactions factory. It is used by the edit history sheet.
  private ViewEditHistoryViewModel_AssistedFactory getViewEditHistoryViewModel_AssistedFactory(
      ) {
    return new ViewEditHistoryViewModel_AssistedFactory(currentSessionProvider, vectorDateFormatterProvider);
  }

  // A new LocaleProvider from the parent's Resources. Only getVectorDateFormatter calls it.
  private LocaleProvider getLocaleProvider() {
    return new LocaleProvider(Preconditions.checkNotNull(vectorComponent.resources(), "Cannot return null from a non-@Nullable component method"));
  }

  // Chains getLocaleProvider, so each call creates a new LocaleProvider and a new date formatter.
  private VectorDateFormatter getVectorDateFormatter() {
    return new VectorDateFormatter(Preconditions.checkNotNull(vectorComponent.appContext(), "Cannot return null from a non-@Nullable component method"), getLocaleProvider());
  }

  // Takes the session object itself, not a provider. The controller therefore keeps the session
  // the parent returned when the sheet was injected, and a null session throws at injection.
  private DisplayReadReceiptsController getDisplayReadReceiptsController() {
    return new DisplayReadReceiptsController(getVectorDateFormatter(), Preconditions.checkNotNull(vectorComponent.currentSession(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(vectorComponent.avatarRenderer(), "Cannot return null from a non-@Nullable component method"));
  }

  // Needs only the session. It is used by the room list quick actions sheet.
  private RoomListQuickActionsViewModel_AssistedFactory getRoomListQuickActionsViewModel_AssistedFactory(
      ) {
    return new RoomListQuickActionsViewModel_AssistedFactory(currentSessionProvider);
  }

  // The avatar renderer is passed first, then a new StringProvider.
  private RoomListQuickActionsEpoxyController getRoomListQuickActionsEpoxyController() {
    return new RoomListQuickActionsEpoxyController(Preconditions.checkNotNull(vectorComponent.avatarRenderer(), "Cannot return null from a non-@Nullable component method"), getStringProvider());
  }

  // Needs supportedVerificationMethodsProvider, which derives from HardwareInfo built from the app
  // context.
  private VerificationBottomSheetViewModel_AssistedFactory getVerificationBottomSheetViewModel_AssistedFactory(
      ) {
    return new VerificationBottomSheetViewModel_AssistedFactory(currentSessionProvider, supportedVerificationMethodsProvider, stringProvider);
  }

  // Needs only the session. It is used by the device verification info sheet.
  private DeviceVerificationInfoBottomSheetViewModel_AssistedFactory getDeviceVerificationInfoBottomSheetViewModel_AssistedFactory(
      ) {
    return new DeviceVerificationInfoBottomSheetViewModel_AssistedFactory(currentSessionProvider);
  }

  // A new ColorProvider from the app context per call. It is used by the device verification
  // controller and the widgets sheet.
  private ColorProvider getColorProvider() {
    return new ColorProvider(Preconditions.checkNotNull(vectorComponent.appContext(), "Cannot return null from a non-@Nullable component method"));
  }

  // Like the read receipts controller, it receives the session value captured at injection time.
  private DeviceVerificationInfoEpoxyController getDeviceVerificationInfoEpoxyController() {
    return new DeviceVerificationInfoEpoxyController(getStringProvider(), getColorProvider(), Preconditions.checkNotNull(vectorComponent.currentSession(), "Cannot return null from a non-@Nullable component method"));
  }

  // Needs only the session. It is used by DeviceListBottomSheet.
  private DeviceListBottomSheetViewModel_AssistedFactory getDeviceListBottomSheetViewModel_AssistedFactory(
      ) {
    return new DeviceListBottomSheetViewModel_AssistedFactory(currentSessionProvider);
  }

  // Takes the two task providers and reAuthHelperProvider, all assigned in initialize3. It is
  // valid only after construction.
  private BootstrapSharedViewModel_AssistedFactory getBootstrapSharedViewModel_AssistedFactory() {
    return new BootstrapSharedViewModel_AssistedFactory(stringProvider, currentSessionProvider, bootstrapCrossSigningTaskProvider, backupToQuadSMigrationTaskProvider, reAuthHelperProvider);
  }

  // First setup pass, covering parent adapters, timeline, room list, autocomplete, home and login
  // providers in dependency order. Each create call stores the provider references it receives at
  // that moment, so a field must be assigned before any line that passes it; stringProvider relies
  // on resourcesProvider being set just before it.
  private void initialize(final VectorComponent vectorComponentParam,
      final AppCompatActivity contextParam) {
    this.resourcesProvider = new im_vector_riotx_core_di_VectorComponent_resources(vectorComponentParam);
    this.stringProvider = StringProvider_Factory.create(resourcesProvider);
    this.appContextProvider = new im_vector_riotx_core_di_VectorComponent_appContext(vectorComponentParam);
    this.colorProvider = ColorProvider_Factory.create(appContextProvider);
    this.activeSessionHolderProvider = new im_vector_riotx_core_di_VectorComponent_activeSessionHolder(vectorComponentParam);
    this.noticeEventFormatterProvider = NoticeEventFormatter_Factory.create(activeSessionHolderProvider, stringProvider);
    this.displayableEventFormatterProvider = DisplayableEventFormatter_Factory.create(stringProvider, colorProvider, noticeEventFormatterProvider);
    this.localeProvider = LocaleProvider_Factory.create(resourcesProvider);
    this.vectorDateFormatterProvider = VectorDateFormatter_Factory.create(appContextProvider, localeProvider);
    // Assigned before TypingHelper and every later factory that takes the session.
    this.currentSessionProvider = new im_vector_riotx_core_di_VectorComponent_currentSession(vectorComponentParam);
    this.typingHelperProvider = TypingHelper_Factory.create(currentSessionProvider, stringProvider);
    this.avatarRendererProvider = new im_vector_riotx_core_di_VectorComponent_avatarRenderer(vectorComponentParam);
    // Combines six providers. Its inputs, the displayable formatter, date formatter, typing helper
    // and avatar renderer, are all assigned above it.
    this.roomSummaryItemFactoryProvider = RoomSummaryItemFactory_Factory.create(displayableEventFormatterProvider, vectorDateFormatterProvider, stringProvider, typingHelperProvider, currentSessionProvider, avatarRendererProvider);
    this.vectorPreferencesProvider = new im_vector_riotx_core_di_VectorComponent_vectorPreferences(vectorComponentParam);
    this.userPreferencesProvider = UserPreferencesProvider_Factory.create(vectorPreferencesProvider);
    // RoomListNameFilter has no dependencies, so its factory's create() is passed inline, and each
    // controller gets a new filter.
    this.roomSummaryControllerProvider = RoomSummaryController_Factory.create(stringProvider, roomSummaryItemFactoryProvider, RoomListNameFilter_Factory.create(), userPreferencesProvider);
    this.homeRoomListObservableStoreProvider = new im_vector_riotx_core_di_VectorComponent_homeRoomListObservableStore(vectorComponentParam);
    // RoomListFragment later receives this through a raw cast.
    this.roomListViewModelFactoryProvider = RoomListViewModelFactory_Factory.create(currentSessionProvider, homeRoomListObservableStoreProvider);
    this.notificationDrawerManagerProvider = new im_vector_riotx_core_di_VectorComponent_notificationDrawerManager(vectorComponentParam);
    // DoubleCheck makes this provider return one pool for the life of this component; without it,
    // each get() would build a separate pool.
    this.providesSharedViewPoolProvider = DoubleCheck.provider(ScreenModule_ProvidesSharedViewPoolFactory.create());
    this.roomListFragmentProvider = RoomListFragment_Factory.create(roomSummaryControllerProvider, (Provider) roomListViewModelFactoryProvider, notificationDrawerManagerProvider, providesSharedViewPoolProvider);
    this.localePickerControllerProvider = LocalePickerController_Factory.create(vectorPreferencesProvider, stringProvider);
    // The locale picker view model factory has no dependencies and is created inline, behind a raw
    // cast.
    this.localePickerFragmentProvider = LocalePickerFragment_Factory.create((Provider) LocalePickerViewModel_AssistedFactory_Factory.create(), localePickerControllerProvider);
    this.selectedGroupStoreProvider = new im_vector_riotx_core_di_VectorComponent_selectedGroupStore(vectorComponentParam);
    this.groupListViewModel_AssistedFactoryProvider = GroupListViewModel_AssistedFactory_Factory.create(selectedGroupStoreProvider, currentSessionProvider, stringProvider);
    this.groupSummaryControllerProvider = GroupSummaryController_Factory.create(avatarRendererProvider);
    this.groupListFragmentProvider = GroupListFragment_Factory.create((Provider) groupListViewModel_AssistedFactoryProvider, groupSummaryControllerProvider);
    this.messageColorProvider = MessageColorProvider_Factory.create(colorProvider, vectorPreferencesProvider);
    this.errorFormatterProvider = new im_vector_riotx_core_di_VectorComponent_errorFormatter(vectorComponentParam);
    // Scoped with DoubleCheck. Its three inputs must already be set, which is why
    // messageColorProvider and errorFormatterProvider are assigned just before it.
    this.contentUploadStateTrackerBinderProvider = DoubleCheck.provider(ContentUploadStateTrackerBinder_Factory.create(activeSessionHolderProvider, messageColorProvider, errorFormatterProvider));
    this.dimensionConverterProvider = new im_vector_riotx_core_di_VectorComponent_dimensionConverter(vectorComponentParam);
    // Scoped as well, with no dependencies.
    this.timelineMediaSizeProvider = DoubleCheck.provider(TimelineMediaSizeProvider_Factory.create());
    this.eventHtmlRendererProvider = new im_vector_riotx_core_di_VectorComponent_eventHtmlRenderer(vectorComponentParam);
    this.vectorHtmlCompressorProvider = new im_vector_riotx_core_di_VectorComponent_vectorHtmlCompressor(vectorComponentParam);
    this.imageContentRendererProvider = ImageContentRenderer_Factory.create(activeSessionHolderProvider, dimensionConverterProvider);
    this.messageInformationDataFactoryProvider = MessageInformationDataFactory_Factory.create(currentSessionProvider, vectorDateFormatterProvider, colorProvider);
    this.avatarSizeProvider = AvatarSizeProvider_Factory.create(dimensionConverterProvider);
    this.emojiCompatFontProvider = new im_vector_riotx_core_di_VectorComponent_emojiCompatFontProvider(vectorComponentParam);
    this.messageItemAttributesFactoryProvider = MessageItemAttributesFactory_Factory.create(avatarRendererProvider, messageColorProvider, avatarSizeProvider, emojiCompatFontProvider);
    this.defaultItemFactoryProvider = DefaultItemFactory_Factory.create(avatarSizeProvider, avatarRendererProvider, stringProvider, messageInformationDataFactoryProvider);
    this.noticeItemFactoryProvider = NoticeItemFactory_Factory.create(noticeEventFormatterProvider, avatarRendererProvider, messageInformationDataFactoryProvider, avatarSizeProvider);
    // Must come after the default and notice item factories, which it takes as inputs.
    this.messageItemFactoryProvider = MessageItemFactory_Factory.create(colorProvider, dimensionConverterProvider, timelineMediaSizeProvider, eventHtmlRendererProvider, vectorHtmlCompressorProvider, stringProvider, imageContentRendererProvider, messageInformationDataFactoryProvider, messageItemAttributesFactoryProvider, contentUploadStateTrackerBinderProvider, defaultItemFactoryProvider, noticeItemFactoryProvider, avatarSizeProvider, currentSessionProvider);
    this.encryptedItemFactoryProvider = EncryptedItemFactory_Factory.create(messageInformationDataFactoryProvider, colorProvider, stringProvider, avatarSizeProvider, messageItemAttributesFactoryProvider);
    this.encryptionItemFactoryProvider = EncryptionItemFactory_Factory.create(messageItemAttributesFactoryProvider, messageColorProvider, stringProvider, messageInformationDataFactoryProvider, avatarSizeProvider);
    this.roomCreateItemFactoryProvider = RoomCreateItemFactory_Factory.create(stringProvider, userPreferencesProvider, noticeItemFactoryProvider);
    this.verificationItemFactoryProvider = VerificationItemFactory_Factory.create(messageColorProvider, messageInformationDataFactoryProvider, messageItemAttributesFactoryProvider, avatarSizeProvider, noticeItemFactoryProvider, userPreferencesProvider, stringProvider, currentSessionProvider);
    // All seven item factories it joins are assigned above it.
    this.timelineItemFactoryProvider = TimelineItemFactory_Factory.create(messageItemFactoryProvider, encryptedItemFactoryProvider, noticeItemFactoryProvider, defaultItemFactoryProvider, encryptionItemFactoryProvider, roomCreateItemFactoryProvider, verificationItemFactoryProvider, userPreferencesProvider);
    this.mergedHeaderItemFactoryProvider = MergedHeaderItemFactory_Factory.create(avatarRendererProvider, avatarSizeProvider, activeSessionHolderProvider);
    // HomeModule's timeline background handler factory is created inline without DoubleCheck, so
    // each controller get() asks that factory again.
    this.timelineEventControllerProvider = TimelineEventController_Factory.create(vectorDateFormatterProvider, contentUploadStateTrackerBinderProvider, timelineItemFactoryProvider, timelineMediaSizeProvider, mergedHeaderItemFactoryProvider, HomeModule_ProvidesTimelineBackgroundHandlerFactory.create());
    this.autocompleteCommandControllerProvider = AutocompleteCommandController_Factory.create(stringProvider);
    this.autocompleteCommandPresenterProvider = AutocompleteCommandPresenter_Factory.create(appContextProvider, autocompleteCommandControllerProvider);
    this.autocompleteMemberControllerProvider = AutocompleteMemberController_Factory.create(avatarRendererProvider);
    this.autocompleteMemberPresenter_AssistedFactoryProvider = AutocompleteMemberPresenter_AssistedFactory_Factory.create(appContextProvider, currentSessionProvider, autocompleteMemberControllerProvider);
    this.autocompleteRoomControllerProvider = AutocompleteRoomController_Factory.create(avatarRendererProvider);
    this.autocompleteRoomPresenterProvider = AutocompleteRoomPresenter_Factory.create(appContextProvider, autocompleteRoomControllerProvider, currentSessionProvider);
    this.autocompleteGroupControllerProvider = AutocompleteGroupController_Factory.create(avatarRendererProvider);
    this.autocompleteGroupPresenterProvider = AutocompleteGroupPresenter_Factory.create(appContextProvider, autocompleteGroupControllerProvider, currentSessionProvider);
    this.emojiDataSourceProvider = new im_vector_riotx_core_di_VectorComponent_emojiDataSource(vectorComponentParam);
    this.autocompleteEmojiControllerProvider = AutocompleteEmojiController_Factory.create(emojiCompatFontProvider);
    this.autocompleteEmojiPresenterProvider = AutocompleteEmojiPresenter_Factory.create(appContextProvider, emojiDataSourceProvider, autocompleteEmojiControllerProvider);
    // The command policy has no dependencies and is created inline. The member presenter factory
    // goes in through a raw cast.
    this.autoCompleter_AssistedFactoryProvider = AutoCompleter_AssistedFactory_Factory.create(avatarRendererProvider, CommandAutocompletePolicy_Factory.create(), autocompleteCommandPresenterProvider, (Provider) autocompleteMemberPresenter_AssistedFactoryProvider, autocompleteRoomPresenterProvider, autocompleteGroupPresenterProvider, autocompleteEmojiPresenterProvider);
    this.navigatorProvider = new im_vector_riotx_core_di_VectorComponent_navigator(vectorComponentParam);
    this.permalinkHandlerProvider = PermalinkHandler_Factory.create(activeSessionHolderProvider, navigatorProvider);
    this.hardwareInfoProvider = HardwareInfo_Factory.create(appContextProvider);
    this.supportedVerificationMethodsProvider = SupportedVerificationMethodsProvider_Factory.create(hardwareInfoProvider);
    this.stickerPickerActionHandlerProvider = StickerPickerActionHandler_Factory.create(currentSessionProvider);
    // RainbowGenerator is created inline. The sticker handler and supported verification methods
    // it needs are assigned just before it.
    this.roomDetailViewModel_AssistedFactoryProvider = RoomDetailViewModel_AssistedFactory_Factory.create(userPreferencesProvider, vectorPreferencesProvider, stringProvider, typingHelperProvider, RainbowGenerator_Factory.create(), currentSessionProvider, supportedVerificationMethodsProvider, stickerPickerActionHandlerProvider);
    // Ten dependencies; the autocompleter and view model assisted factories go in through raw
    // casts.
    this.roomDetailFragmentProvider = RoomDetailFragment_Factory.create(currentSessionProvider, avatarRendererProvider, timelineEventControllerProvider, (Provider) autoCompleter_AssistedFactoryProvider, permalinkHandlerProvider, notificationDrawerManagerProvider, (Provider) roomDetailViewModel_AssistedFactoryProvider, eventHtmlRendererProvider, vectorPreferencesProvider, colorProvider);
    this.roomDirectoryPickerViewModel_AssistedFactoryProvider = RoomDirectoryPickerViewModel_AssistedFactory_Factory.create(currentSessionProvider);
    this.stringArrayProvider = StringArrayProvider_Factory.create(resourcesProvider);
    this.roomDirectoryListCreatorProvider = RoomDirectoryListCreator_Factory.create(stringArrayProvider, currentSessionProvider);
    this.roomDirectoryPickerControllerProvider = RoomDirectoryPickerController_Factory.create(stringProvider, errorFormatterProvider, roomDirectoryListCreatorProvider);
    this.roomDirectoryPickerFragmentProvider = RoomDirectoryPickerFragment_Factory.create((Provider) roomDirectoryPickerViewModel_AssistedFactoryProvider, roomDirectoryPickerControllerProvider);
    this.createRoomControllerProvider = CreateRoomController_Factory.create(stringProvider, errorFormatterProvider);
    this.createRoomFragmentProvider = CreateRoomFragment_Factory.create(createRoomControllerProvider);
    this.roomPreviewViewModel_AssistedFactoryProvider = RoomPreviewViewModel_AssistedFactory_Factory.create(currentSessionProvider);
    this.roomPreviewNoPreviewFragmentProvider = RoomPreviewNoPreviewFragment_Factory.create((Provider) roomPreviewViewModel_AssistedFactoryProvider, avatarRendererProvider);
    this.keysBackupSettingsRecyclerViewControllerProvider = KeysBackupSettingsRecyclerViewController_Factory.create(stringProvider, vectorPreferencesProvider, currentSessionProvider);
    this.keysBackupSettingsFragmentProvider = KeysBackupSettingsFragment_Factory.create(keysBackupSettingsRecyclerViewControllerProvider);
    this.homeDrawerFragmentProvider = HomeDrawerFragment_Factory.create(currentSessionProvider, avatarRendererProvider);
    this.uiStateRepositoryProvider = new im_vector_riotx_core_di_VectorComponent_uiStateRepository(vectorComponentParam);
    // Shares selectedGroupStoreProvider with the group list view model factory.
    this.homeDetailViewModel_AssistedFactoryProvider = HomeDetailViewModel_AssistedFactory_Factory.create(currentSessionProvider, uiStateRepositoryProvider, selectedGroupStoreProvider, homeRoomListObservableStoreProvider, stringProvider);
    this.alertManagerProvider = new im_vector_riotx_core_di_VectorComponent_alertManager(vectorComponentParam);
    this.homeDetailFragmentProvider = HomeDetailFragment_Factory.create((Provider) homeDetailViewModel_AssistedFactoryProvider, avatarRendererProvider, alertManagerProvider);
    this.emojiSearchResultControllerProvider = EmojiSearchResultController_Factory.create(stringProvider, emojiCompatFontProvider);
    this.emojiSearchResultFragmentProvider = EmojiSearchResultFragment_Factory.create(emojiSearchResultControllerProvider);
    this.assetReaderProvider = new im_vector_riotx_core_di_VectorComponent_assetReader(vectorComponentParam);
    this.loginCaptchaFragmentProvider = LoginCaptchaFragment_Factory.create(assetReaderProvider);
    this.loginTermsFragmentProvider = LoginTermsFragment_Factory.create(PolicyController_Factory.create());
    this.loginWebFragmentProvider = LoginWebFragment_Factory.create(assetReaderProvider);
    this.directoryUsersControllerProvider = DirectoryUsersController_Factory.create(currentSessionProvider, avatarRendererProvider, stringProvider, errorFormatterProvider);
    this.userDirectoryFragmentProvider = UserDirectoryFragment_Factory.create(directoryUsersControllerProvider);
    this.userDirectoryViewModel_AssistedFactoryProvider = UserDirectoryViewModel_AssistedFactory_Factory.create(currentSessionProvider);
    this.knownUsersControllerProvider = KnownUsersController_Factory.create(currentSessionProvider, avatarRendererProvider, stringProvider);
    // The view model factory is cast to a raw Provider. DimensionConverter is the third argument.
    this.knownUsersFragmentProvider = KnownUsersFragment_Factory.create((Provider) userDirectoryViewModel_AssistedFactoryProvider, knownUsersControllerProvider, dimensionConverterProvider);
    this.pushGatewaysViewModel_AssistedFactoryProvider = PushGatewaysViewModel_AssistedFactory_Factory.create(currentSessionProvider);
    this.pushGateWayControllerProvider = PushGateWayController_Factory.create(stringProvider);
    this.pushGatewaysFragmentProvider = PushGatewaysFragment_Factory.create((Provider) pushGatewaysViewModel_AssistedFactoryProvider, pushGateWayControllerProvider);
    this.bugReporterProvider = new im_vector_riotx_core_di_VectorComponent_bugReporter(vectorComponentParam);
    // Assigned last in this pass. Its first users are in initialize2, so it must not move into a
    // later pass.
    this.contextProvider = InstanceFactory.create(contextParam);
  }

  // Second setup pass, covering notification troubleshooting, settings, room profile,
  // verification, devices, developer tools and bootstrap providers. It relies on the strings,
  // context, session and preference providers from the first pass.
  private void initialize2(final VectorComponent vectorComponentParam, final 
      AppCompatActivity contextParam) {
    // Wraps the activity via contextProvider, unlike most providers here, which use the app
    // context.
    this.testSystemSettingsProvider = TestSystemSettings_Factory.create(contextProvider, stringProvider);
    this.testAccountSettingsProvider = TestAccountSettings_Factory.create(stringProvider, activeSessionHolderProvider);
    this.testDeviceSettingsProvider = TestDeviceSettings_Factory.create(vectorPreferencesProvider, stringProvider);
    this.testPushRulesSettingsProvider = TestPushRulesSettings_Factory.create(activeSessionHolderProvider, stringProvider);
    this.testAutoStartBootProvider = TestAutoStartBoot_Factory.create(vectorPreferencesProvider, stringProvider);
    this.testBackgroundRestrictionsProvider = TestBackgroundRestrictions_Factory.create(contextProvider, stringProvider);
    // Gathers the six checks assigned just above into one manager factory.
    this.notificationTroubleshootTestManagerFactoryProvider = NotificationTroubleshootTestManagerFactory_Factory.create(testSystemSettingsProvider, testAccountSettingsProvider, testDeviceSettingsProvider, testPushRulesSettingsProvider, testAutoStartBootProvider, testBackgroundRestrictionsProvider);
    this.vectorSettingsNotificationsTroubleshootFragmentProvider = VectorSettingsNotificationsTroubleshootFragment_Factory.create(bugReporterProvider, notificationTroubleshootTestManagerFactoryProvider);
    this.pusherManagerProvider = new im_vector_riotx_core_di_VectorComponent_pusherManager(vectorComponentParam);
    this.vectorSettingsNotificationPreferenceFragmentProvider = VectorSettingsNotificationPreferenceFragment_Factory.create(pusherManagerProvider, activeSessionHolderProvider, vectorPreferencesProvider);
    this.vectorSettingsLabsFragmentProvider = VectorSettingsLabsFragment_Factory.create(vectorPreferencesProvider);
    this.vectorConfigurationProvider = new im_vector_riotx_core_di_VectorComponent_vectorConfiguration(vectorComponentParam);
    this.vectorSettingsPreferencesFragmentProvider = VectorSettingsPreferencesFragment_Factory.create(vectorConfigurationProvider, vectorPreferencesProvider);
    this.vectorSettingsSecurityPrivacyFragmentProvider = VectorSettingsSecurityPrivacyFragment_Factory.create(vectorPreferencesProvider);
    this.versionCodeProvider = VersionCodeProvider_Factory.create(appContextProvider);
    // VersionProvider depends on VersionCodeProvider, which reads the app context.
    this.versionProvider = VersionProvider_Factory.create(versionCodeProvider);
    this.vectorSettingsHelpAboutFragmentProvider = VectorSettingsHelpAboutFragment_Factory.create(versionProvider);
    this.ignoredUsersViewModel_AssistedFactoryProvider = IgnoredUsersViewModel_AssistedFactory_Factory.create(currentSessionProvider);
    this.ignoredUsersControllerProvider = IgnoredUsersController_Factory.create(stringProvider, avatarRendererProvider);
    this.vectorSettingsIgnoredUsersFragmentProvider = VectorSettingsIgnoredUsersFragment_Factory.create((Provider) ignoredUsersViewModel_AssistedFactoryProvider, ignoredUsersControllerProvider);
    this.devicesViewModel_AssistedFactoryProvider = DevicesViewModel_AssistedFactory_Factory.create(currentSessionProvider);
    this.devicesControllerProvider = DevicesController_Factory.create(errorFormatterProvider, stringProvider, colorProvider, dimensionConverterProvider, vectorPreferencesProvider);
    this.vectorSettingsDevicesFragmentProvider = VectorSettingsDevicesFragment_Factory.create((Provider) devicesViewModel_AssistedFactoryProvider, devicesControllerProvider);
    this.publicRoomsControllerProvider = PublicRoomsController_Factory.create(stringProvider, avatarRendererProvider, errorFormatterProvider);
    this.publicRoomsFragmentProvider = PublicRoomsFragment_Factory.create(publicRoomsControllerProvider);
    this.roomProfileControllerProvider = RoomProfileController_Factory.create(stringProvider, vectorPreferencesProvider, colorProvider);
    this.roomProfileViewModel_AssistedFactoryProvider = RoomProfileViewModel_AssistedFactory_Factory.create(stringProvider, currentSessionProvider);
    this.roomProfileFragmentProvider = RoomProfileFragment_Factory.create(roomProfileControllerProvider, avatarRendererProvider, (Provider) roomProfileViewModel_AssistedFactoryProvider);
    // A fresh RoomMemberSummaryComparator comes from its factory inline.
    this.roomMemberListViewModel_AssistedFactoryProvider = RoomMemberListViewModel_AssistedFactory_Factory.create(RoomMemberSummaryComparator_Factory.create(), currentSessionProvider);
    this.roomMemberListControllerProvider = RoomMemberListController_Factory.create(avatarRendererProvider, stringProvider, colorProvider);
    this.roomMemberListFragmentProvider = RoomMemberListFragment_Factory.create((Provider) roomMemberListViewModel_AssistedFactoryProvider, roomMemberListControllerProvider, avatarRendererProvider);
    this.roomUploadsViewModel_AssistedFactoryProvider = RoomUploadsViewModel_AssistedFactory_Factory.create(currentSessionProvider);
    this.roomUploadsFragmentProvider = RoomUploadsFragment_Factory.create((Provider) roomUploadsViewModel_AssistedFactoryProvider, stringProvider, avatarRendererProvider);
    this.uploadsMediaControllerProvider = UploadsMediaController_Factory.create(errorFormatterProvider, imageContentRendererProvider, stringProvider, dimensionConverterProvider);
    this.roomUploadsMediaFragmentProvider = RoomUploadsMediaFragment_Factory.create(uploadsMediaControllerProvider, dimensionConverterProvider);
    this.uploadsFileControllerProvider = UploadsFileController_Factory.create(stringProvider, vectorDateFormatterProvider);
    this.roomUploadsFilesFragmentProvider = RoomUploadsFilesFragment_Factory.create(uploadsFileControllerProvider);
    this.roomSettingsViewModel_AssistedFactoryProvider = RoomSettingsViewModel_AssistedFactory_Factory.create(currentSessionProvider);
    this.roomSettingsControllerProvider = RoomSettingsController_Factory.create(stringProvider, colorProvider);
    this.roomSettingsFragmentProvider = RoomSettingsFragment_Factory.create((Provider) roomSettingsViewModel_AssistedFactoryProvider, roomSettingsControllerProvider, avatarRendererProvider);
    this.roomMemberProfileViewModel_AssistedFactoryProvider = RoomMemberProfileViewModel_AssistedFactory_Factory.create(stringProvider, currentSessionProvider);
    this.roomMemberProfileControllerProvider = RoomMemberProfileController_Factory.create(stringProvider, colorProvider, currentSessionProvider);
    this.roomMemberProfileFragmentProvider = RoomMemberProfileFragment_Factory.create((Provider) roomMemberProfileViewModel_AssistedFactoryProvider, roomMemberProfileControllerProvider, avatarRendererProvider);
    this.breadcrumbsControllerProvider = BreadcrumbsController_Factory.create(typingHelperProvider, avatarRendererProvider);
    this.breadcrumbsViewModel_AssistedFactoryProvider = BreadcrumbsViewModel_AssistedFactory_Factory.create(currentSessionProvider);
    this.breadcrumbsFragmentProvider = BreadcrumbsFragment_Factory.create(breadcrumbsControllerProvider, (Provider) breadcrumbsViewModel_AssistedFactoryProvider);
    this.emojiRecyclerAdapterProvider = EmojiRecyclerAdapter_Factory.create(emojiDataSourceProvider);
    this.emojiChooserFragmentProvider = EmojiChooserFragment_Factory.create(emojiRecyclerAdapterProvider);
    this.softLogoutControllerProvider = SoftLogoutController_Factory.create(stringProvider, errorFormatterProvider);
    this.softLogoutFragmentProvider = SoftLogoutFragment_Factory.create(softLogoutControllerProvider);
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
    this.verificationConclusionControllerProvider = VerificationConclusionController_Factory.create(stringProvider, colorProvider, eventHtmlRendererProvider);
    this.verificationConclusionFragmentProvider = VerificationConclusionFragment_Factory.create(verificationConclusionControllerProvider);
    this.verificationCancelControllerProvider = VerificationCancelController_Factory.create(stringProvider, colorProvider);
    this.verificationCancelFragmentProvider = VerificationCancelFragment_Factory.create(verificationCancelControllerProvider);
    this.verificationNotMeControllerProvider = VerificationNotMeController_Factory.create(stringProvider, colorProvider, eventHtmlRendererProvider);
    this.verificationNotMeFragmentProvider = VerificationNotMeFragment_Factory.create(verificationNotMeControllerProvider);
    this.deviceListEpoxyControllerProvider = DeviceListEpoxyController_Factory.create(stringProvider, colorProvider, dimensionConverterProvider, vectorPreferencesProvider);
    this.deviceListFragmentProvider = DeviceListFragment_Factory.create(dimensionConverterProvider, deviceListEpoxyControllerProvider);
    this.deviceTrustInfoEpoxyControllerProvider = DeviceTrustInfoEpoxyController_Factory.create(stringProvider, colorProvider, dimensionConverterProvider, vectorPreferencesProvider);
    this.deviceTrustInfoActionFragmentProvider = DeviceTrustInfoActionFragment_Factory.create(dimensionConverterProvider, deviceTrustInfoEpoxyControllerProvider);
    this.crossSigningEpoxyControllerProvider = CrossSigningEpoxyController_Factory.create(stringProvider, colorProvider, dimensionConverterProvider, vectorPreferencesProvider);
    this.crossSigningSettingsViewModel_AssistedFactoryProvider = CrossSigningSettingsViewModel_AssistedFactory_Factory.create(currentSessionProvider);
    this.crossSigningSettingsFragmentProvider = CrossSigningSettingsFragment_Factory.create(crossSigningEpoxyControllerProvider, (Provider) crossSigningSettingsViewModel_AssistedFactoryProvider);
    this.attachmentsPreviewFragmentProvider = AttachmentsPreviewFragment_Factory.create((Provider) AttachmentsPreviewViewModel_AssistedFactory_Factory.create(), AttachmentMiniaturePreviewController_Factory.create(), AttachmentBigPreviewController_Factory.create(), colorProvider);
    // Built around a new ChronologicalRoomComparator from its factory.
    this.breadcrumbsRoomComparatorProvider = BreadcrumbsRoomComparator_Factory.create(ChronologicalRoomComparator_Factory.create());
    this.incomingShareViewModel_AssistedFactoryProvider = IncomingShareViewModel_AssistedFactory_Factory.create(currentSessionProvider, breadcrumbsRoomComparatorProvider);
    // Reuses roomSummaryItemFactoryProvider from the first pass for the share target list.
    this.incomingShareControllerProvider = IncomingShareController_Factory.create(roomSummaryItemFactoryProvider, stringProvider);
    this.incomingShareFragmentProvider = IncomingShareFragment_Factory.create((Provider) incomingShareViewModel_AssistedFactoryProvider, incomingShareControllerProvider, activeSessionHolderProvider);
    this.accountDataViewModel_AssistedFactoryProvider = AccountDataViewModel_AssistedFactory_Factory.create(currentSessionProvider);
    this.accountDataEpoxyControllerProvider = AccountDataEpoxyController_Factory.create(stringProvider);
    this.accountDataFragmentProvider = AccountDataFragment_Factory.create((Provider) accountDataViewModel_AssistedFactoryProvider, accountDataEpoxyControllerProvider, colorProvider);
    this.keyRequestListViewModel_AssistedFactoryProvider = KeyRequestListViewModel_AssistedFactory_Factory.create(currentSessionProvider);
    this.keyRequestEpoxyControllerProvider = KeyRequestEpoxyController_Factory.create(stringProvider);
    // The outgoing and incoming fragments take the same two providers. Because these are unscoped,
    // each fragment still gets its own view model factory and epoxy controller.
    this.outgoingKeyRequestListFragmentProvider = OutgoingKeyRequestListFragment_Factory.create((Provider) keyRequestListViewModel_AssistedFactoryProvider, keyRequestEpoxyControllerProvider, colorProvider);
    this.incomingKeyRequestListFragmentProvider = IncomingKeyRequestListFragment_Factory.create((Provider) keyRequestListViewModel_AssistedFactoryProvider, keyRequestEpoxyControllerProvider, colorProvider);
    this.gossipingEventsPaperTrailViewModel_AssistedFactoryProvider = GossipingEventsPaperTrailViewModel_AssistedFactory_Factory.create(currentSessionProvider);
    this.gossipingEventsEpoxyControllerProvider = GossipingEventsEpoxyController_Factory.create(stringProvider, vectorDateFormatterProvider, colorProvider);
    this.gossipingEventsPaperTrailFragmentProvider = GossipingEventsPaperTrailFragment_Factory.create((Provider) gossipingEventsPaperTrailViewModel_AssistedFactoryProvider, gossipingEventsEpoxyControllerProvider, colorProvider);
    // BootstrapWaitingFragment needs nothing and is built straight from its factory in the
    // fragment map, so it has no line here.
    this.bootstrapEnterPassphraseFragmentProvider = BootstrapEnterPassphraseFragment_Factory.create(colorProvider);
    this.bootstrapConfirmPassphraseFragmentProvider = BootstrapConfirmPassphraseFragment_Factory.create(colorProvider);
    this.bootstrapSaveRecoveryKeyFragmentProvider = BootstrapSaveRecoveryKeyFragment_Factory.create(colorProvider);
    this.bootstrapConclusionFragmentProvider = BootstrapConclusionFragment_Factory.create(colorProvider);
    this.bootstrapAccountPasswordFragmentProvider = BootstrapAccountPasswordFragment_Factory.create(colorProvider);
    this.bootstrapMigrateBackupFragmentProvider = BootstrapMigrateBackupFragment_Factory.create(colorProvider);
    this.deactivateAccountViewModel_AssistedFactoryProvider = DeactivateAccountViewModel_AssistedFactory_Factory.create(currentSessionProvider);
    this.deactivateAccountFragmentProvider = DeactivateAccountFragment_Factory.create((Provider) deactivateAccountViewModel_AssistedFactoryProvider);
    this.sharedSecuredStoragePassphraseFragmentProvider = SharedSecuredStoragePassphraseFragment_Factory.create(colorProvider);
    // Assigned last in this pass because the fragment that uses it is created at the start of
    // initialize3.
    this.setIdentityServerViewModel_AssistedFactoryProvider = SetIdentityServerViewModel_AssistedFactory_Factory.create(currentSessionProvider, stringProvider);
  }

  // Final setup pass. It covers discovery, terms and the view-model-map providers, plus parent
  // adapters read only after construction by the getX helpers.
  private void initialize3(final VectorComponent vectorComponent, final AppCompatActivity context) {
    // Depends on the identity server view model factory from the end of initialize2.
    this.setIdentityServerFragmentProvider = SetIdentityServerFragment_Factory.create((Provider) setIdentityServerViewModel_AssistedFactoryProvider, colorProvider);
    this.discoverySettingsControllerProvider = DiscoverySettingsController_Factory.create(colorProvider, stringProvider, errorFormatterProvider);
    this.discoverySettingsViewModel_AssistedFactoryProvider = DiscoverySettingsViewModel_AssistedFactory_Factory.create(currentSessionProvider);
    this.discoverySettingsFragmentProvider = DiscoverySettingsFragment_Factory.create(discoverySettingsControllerProvider, (Provider) discoverySettingsViewModel_AssistedFactoryProvider);
    this.termsControllerProvider = TermsController_Factory.create(errorFormatterProvider);
    this.reviewTermsFragmentProvider = ReviewTermsFragment_Factory.create(termsControllerProvider);
    // These five view model providers feed only the view model map, which reads them when
    // viewModelFactory() is called.
    this.signOutViewModelProvider = SignOutViewModel_Factory.create(currentSessionProvider);
    this.keysBackupRestoreFromKeyViewModelProvider = KeysBackupRestoreFromKeyViewModel_Factory.create(stringProvider);
    this.keysBackupRestoreSharedViewModelProvider = KeysBackupRestoreSharedViewModel_Factory.create(stringProvider);
    this.keysBackupRestoreFromPassphraseViewModelProvider = KeysBackupRestoreFromPassphraseViewModel_Factory.create(stringProvider);
    this.configurationViewModelProvider = ConfigurationViewModel_Factory.create(vectorConfigurationProvider);
    // The next four parent adapters are referenced only by the login, soft-logout and bootstrap
    // helpers, so assigning them in this last pass is enough.
    this.authenticationServiceProvider = new im_vector_riotx_core_di_VectorComponent_authenticationService(vectorComponent);
    this.pushRuleTriggerListenerProvider = new im_vector_riotx_core_di_VectorComponent_pushRuleTriggerListener(vectorComponent);
    this.sessionListenerProvider = new im_vector_riotx_core_di_VectorComponent_sessionListener(vectorComponent);
    this.reAuthHelperProvider = new im_vector_riotx_core_di_VectorComponent_reAuthHelper(vectorComponent);
    // Read only by getWidgetViewModel_AssistedFactory.
    this.widgetPostAPIHandler_AssistedFactoryProvider = WidgetPostAPIHandler_AssistedFactory_Factory.create(stringProvider, currentSessionProvider);
    // The two tasks here are consumed only by the bootstrap view model factory.
    this.bootstrapCrossSigningTaskProvider = BootstrapCrossSigningTask_Factory.create(currentSessionProvider, stringProvider);
    this.backupToQuadSMigrationTaskProvider = BackupToQuadSMigrationTask_Factory.create(currentSessionProvider, stringProvider);
  }

  @Override
  public ActiveSessionHolder activeSessionHolder() {
    // Forwards to the parent on each call. A null from the parent becomes a NullPointerException
    // carrying this message rather than a null return.
    return Preconditions.checkNotNull(vectorComponent.activeSessionHolder(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FragmentFactory fragmentFactory() {
    // A new factory and map per call. The fragment providers inside are the shared fields.
    return getVectorFragmentFactory();
  }

  @Override
  public ViewModelProvider.Factory viewModelFactory() {
    // A new view model factory per call, backed by the same provider fields.
    return getVectorViewModelFactory();
  }

  @Override
  public BugReporter bugReporter() {
    // Forwarded from the parent, not from bugReporterProvider.
    return Preconditions.checkNotNull(vectorComponent.bugReporter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RageShake rageShake() {
    // Not cached: every call makes a new RageShake bound to this component's activity and to the
    // parent's bug reporter, navigator and preferences.
    return new RageShake(context, Preconditions.checkNotNull(vectorComponent.bugReporter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(vectorComponent.navigator(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(vectorComponent.vectorPreferences(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public Navigator navigator() {
    // Forwarded from the parent on each call.
    return Preconditions.checkNotNull(vectorComponent.navigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorFormatter errorFormatter() {
    // Forwarded from the parent on each call, with the same null check.
    return Preconditions.checkNotNull(vectorComponent.errorFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UiStateRepository uiStateRepository() {
    // Forwarded from the parent, not through uiStateRepositoryProvider.
    return Preconditions.checkNotNull(vectorComponent.uiStateRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(HomeActivity activity) {
    // Each public inject forwards to a private helper that sets members through that type's
    // MembersInjector and returns the same instance.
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

    @Override
    public void inject(UserAvatarPreference userAvatarPreference) {
    }

    @Override
    public void inject(DebugMenuActivity debugMenuActivity) {
    }

  @Override
  public void inject(FilteredRoomsActivity activity) {
  }

  @Override
  public void inject(QrCodeScannerActivity activity) {
  }

  @Override
  public void inject(BugReportActivity activity) {
  }

  @Override
  public void inject(IncomingShareActivity activity) {
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    // Sets eight members in a fixed order. Six are parent objects, each null-checked; the
    // shortcuts handler and unknown-device factory are built new for this injection.
    HomeActivity_MembersInjector.injectActiveSessionHolder(instance, Preconditions.checkNotNull(vectorComponent.activeSessionHolder(), "Cannot return null from a non-@Nullable component method"));
    HomeActivity_MembersInjector.injectVectorUncaughtExceptionHandler(instance, Preconditions.checkNotNull(vectorComponent.vectorUncaughtExceptionHandler(), "Cannot return null from a non-@Nullable component method"));
    HomeActivity_MembersInjector.injectPushManager(instance, Preconditions.checkNotNull(vectorComponent.pusherManager(), "Cannot return null from a non-@Nullable component method"));
    HomeActivity_MembersInjector.injectNotificationDrawerManager(instance, Preconditions.checkNotNull(vectorComponent.notificationDrawerManager(), "Cannot return null from a non-@Nullable component method"));
    HomeActivity_MembersInjector.injectVectorPreferences(instance, Preconditions.checkNotNull(vectorComponent.vectorPreferences(), "Cannot return null from a non-@Nullable component method"));
    HomeActivity_MembersInjector.injectPopupAlertManager(instance, Preconditions.checkNotNull(vectorComponent.alertManager(), "Cannot return null from a non-@Nullable component method"));
    HomeActivity_MembersInjector.injectShortcutsHandler(instance, getShortcutsHandler());
    HomeActivity_MembersInjector.injectUnknownDeviceViewModelFactory(instance, getUnknownDeviceDetectorSharedViewModel_AssistedFactory());
    return instance;
  }

  private RoomDetailActivity injectRoomDetailActivity(RoomDetailActivity instance) {
    // The room profile and room member profile injectors below set the same kind of factory, each
    // with a fresh instance.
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
    // Sets the session value itself, so the activity holds the session the parent returned at
    // injection.
    VectorSettingsActivity_MembersInjector.injectSession(instance, Preconditions.checkNotNull(vectorComponent.currentSession(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private KeysBackupManageActivity injectKeysBackupManageActivity(KeysBackupManageActivity instance) {
    // The SimpleFragmentActivity injector runs first and sets the session member of that
    // superclass. The activity's own view model factory is set after it.
    SimpleFragmentActivity_MembersInjector.injectSession(instance, Preconditions.checkNotNull(vectorComponent.currentSession(), "Cannot return null from a non-@Nullable component method"));
    KeysBackupManageActivity_MembersInjector.injectKeysBackupSettingsViewModelFactory(instance, getKeysBackupSettingsViewModel_AssistedFactory());
    return instance;
  }

    private EmojiReactionPickerActivity injectEmojiReactionPickerActivity(
            EmojiReactionPickerActivity instance) {
        // Sets three members: a new search view model factory, then the parent's emoji font
        // provider and emoji data source.
        EmojiReactionPickerActivity_MembersInjector
                .injectEmojiSearchResultViewModelFactory(instance, getEmojiSearchResultViewModel_AssistedFactory());
        EmojiReactionPickerActivity_MembersInjector
                .injectEmojiCompatFontProvider(instance, Preconditions.checkNotNull(vectorComponent.emojiCompatFontProvider(), "Cannot return null from a non-@Nullable component method"));
        EmojiReactionPickerActivity_MembersInjector
                .injectEmojiDataSource(instance, Preconditions.checkNotNull(vectorComponent.emojiDataSource(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
        // The same helper also serves SoftLogoutActivity, through LoginActivity's injector.
        LoginActivity_MembersInjector.injectLoginViewModelFactory(instance, getLoginViewModel_AssistedFactory());
        return instance;
    }

    private LinkHandlerActivity injectLinkHandlerActivity(LinkHandlerActivity instance) {
        // Sets the session holder and error formatter, both taken directly from the parent.
        LinkHandlerActivity_MembersInjector
                .injectSessionHolder(instance, Preconditions.checkNotNull(vectorComponent.activeSessionHolder(), "Cannot return null from a non-@Nullable component method"));
        LinkHandlerActivity_MembersInjector
                .injectErrorFormatter(instance, Preconditions.checkNotNull(vectorComponent.errorFormatter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
        // Sets five parent objects, each null-checked, with no factories built here.
        MainActivity_MembersInjector
                .injectNotificationDrawerManager(instance, Preconditions.checkNotNull(vectorComponent.notificationDrawerManager(), "Cannot return null from a non-@Nullable component method"));
        MainActivity_MembersInjector
                .injectSessionHolder(instance, Preconditions.checkNotNull(vectorComponent.activeSessionHolder(), "Cannot return null from a non-@Nullable component method"));
        MainActivity_MembersInjector
                .injectErrorFormatter(instance, Preconditions.checkNotNull(vectorComponent.errorFormatter(), "Cannot return null from a non-@Nullable component method"));
        MainActivity_MembersInjector
                .injectVectorPreferences(instance, Preconditions.checkNotNull(vectorComponent.vectorPreferences(), "Cannot return null from a non-@Nullable component method"));
        MainActivity_MembersInjector
                .injectUiStateRepository(instance, Preconditions.checkNotNull(vectorComponent.uiStateRepository(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private RoomDirectoryActivity injectRoomDirectoryActivity(RoomDirectoryActivity instance) {
        // Two view model factories, each built new for this injection.
        RoomDirectoryActivity_MembersInjector
                .injectCreateRoomViewModelFactory(instance, getCreateRoomViewModel_AssistedFactory());
        RoomDirectoryActivity_MembersInjector
                .injectRoomDirectoryViewModelFactory(instance, getRoomDirectoryViewModel_AssistedFactory());
        return instance;
    }

    private ImageMediaViewerActivity injectImageMediaViewerActivity(
            ImageMediaViewerActivity instance) {
        // The session is set as a value, and the image renderer is a fresh instance from
        // getImageContentRenderer.
        ImageMediaViewerActivity_MembersInjector
                .injectSession(instance, Preconditions.checkNotNull(vectorComponent.currentSession(), "Cannot return null from a non-@Nullable component method"));
        ImageMediaViewerActivity_MembersInjector
                .injectImageContentRenderer(instance, getImageContentRenderer());
        return instance;
    }

    private CreateRoomActivity injectCreateRoomActivity(CreateRoomActivity instance) {
        CreateRoomActivity_MembersInjector
                .injectCreateRoomViewModelFactory(instance, getCreateRoomViewModel_AssistedFactory());
        return instance;
    }

    private VideoMediaViewerActivity injectVideoMediaViewerActivity(
            VideoMediaViewerActivity instance) {
        // Sets the session plus fresh image and video renderers.
        VideoMediaViewerActivity_MembersInjector
                .injectSession(instance, Preconditions.checkNotNull(vectorComponent.currentSession(), "Cannot return null from a non-@Nullable component method"));
        VideoMediaViewerActivity_MembersInjector
                .injectImageContentRenderer(instance, getImageContentRenderer());
        VideoMediaViewerActivity_MembersInjector
                .injectVideoContentRenderer(instance, getVideoContentRenderer());
        return instance;
    }

    private CreateDirectRoomActivity injectCreateDirectRoomActivity(
            CreateDirectRoomActivity instance) {
        // Superclass session first, then two user-directory and direct-room view model factories
        // and the error formatter.
        SimpleFragmentActivity_MembersInjector
                .injectSession(instance, Preconditions.checkNotNull(vectorComponent.currentSession(), "Cannot return null from a non-@Nullable component method"));
        CreateDirectRoomActivity_MembersInjector
                .injectUserDirectoryViewModelFactory(instance,
                        getUserDirectoryViewModel_AssistedFactory());
        CreateDirectRoomActivity_MembersInjector
                .injectCreateDirectRoomViewModelFactory(instance,
                        getCreateDirectRoomViewModel_AssistedFactory());
        CreateDirectRoomActivity_MembersInjector
                .injectErrorFormatter(instance, Preconditions.checkNotNull(vectorComponent.errorFormatter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private SoftLogoutActivity injectSoftLogoutActivity(SoftLogoutActivity instance) {
        // The activity is passed to LoginActivity's injector, so it must be a LoginActivity
        // subtype. That inherited member is set first, then the soft-logout factory, session and
        // error formatter.
        LoginActivity_MembersInjector.injectLoginViewModelFactory(instance, getLoginViewModel_AssistedFactory());
        SoftLogoutActivity_MembersInjector
                .injectSoftLogoutViewModelFactory(instance, getSoftLogoutViewModel_AssistedFactory());
        SoftLogoutActivity_MembersInjector
                .injectSession(instance, Preconditions.checkNotNull(vectorComponent.currentSession(), "Cannot return null from a non-@Nullable component method"));
        SoftLogoutActivity_MembersInjector
                .injectErrorFormatter(instance, Preconditions.checkNotNull(vectorComponent.errorFormatter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private PermalinkHandlerActivity injectPermalinkHandlerActivity(
            PermalinkHandlerActivity instance) {
        // The handler is a fresh instance from getPermalinkHandler, independent of
        // permalinkHandlerProvider.
        PermalinkHandlerActivity_MembersInjector.injectPermalinkHandler(instance, getPermalinkHandler());
        PermalinkHandlerActivity_MembersInjector
                .injectSessionHolder(instance, Preconditions.checkNotNull(vectorComponent.activeSessionHolder(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private SharedSecureStorageActivity injectSharedSecureStorageActivity(
            SharedSecureStorageActivity instance) {
        // Superclass session first, then this activity's view model factory and error formatter.
        SimpleFragmentActivity_MembersInjector
                .injectSession(instance, Preconditions.checkNotNull(vectorComponent.currentSession(), "Cannot return null from a non-@Nullable component method"));
        SharedSecureStorageActivity_MembersInjector
                .injectViewModelFactory(instance, getSharedSecureStorageViewModel_AssistedFactory());
        SharedSecureStorageActivity_MembersInjector
                .injectErrorFormatter(instance, Preconditions.checkNotNull(vectorComponent.errorFormatter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private BigImageViewerActivity injectBigImageViewerActivity(
            BigImageViewerActivity instance) {
        // Only the session holder is set.
        BigImageViewerActivity_MembersInjector
                .injectSessionHolder(instance, Preconditions.checkNotNull(vectorComponent.activeSessionHolder(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private InviteUsersToRoomActivity injectInviteUsersToRoomActivity(
            InviteUsersToRoomActivity instance) {
        // Superclass session first, then the user directory and invite view model factories and
        // the error formatter.
        SimpleFragmentActivity_MembersInjector
                .injectSession(instance, Preconditions.checkNotNull(vectorComponent.currentSession(), "Cannot return null from a non-@Nullable component method"));
        InviteUsersToRoomActivity_MembersInjector
                .injectUserDirectoryViewModelFactory(instance,
                        getUserDirectoryViewModel_AssistedFactory());
        InviteUsersToRoomActivity_MembersInjector
                .injectInviteUsersToRoomViewModelFactory(instance,
                        getInviteUsersToRoomViewModel_AssistedFactory());
        InviteUsersToRoomActivity_MembersInjector
                .injectErrorFormatter(instance, Preconditions.checkNotNull(vectorComponent.errorFormatter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private ReviewTermsActivity injectReviewTermsActivity(ReviewTermsActivity instance) {
        // Superclass session first. The error formatter is set before the view model factory here.
        SimpleFragmentActivity_MembersInjector
                .injectSession(instance, Preconditions.checkNotNull(vectorComponent.currentSession(), "Cannot return null from a non-@Nullable component method"));
        ReviewTermsActivity_MembersInjector
                .injectErrorFormatter(instance, Preconditions.checkNotNull(vectorComponent.errorFormatter(), "Cannot return null from a non-@Nullable component method"));
        ReviewTermsActivity_MembersInjector
                .injectViewModelFactory(instance, getReviewTermsViewModel_AssistedFactory());
        return instance;
    }

    private WidgetActivity injectWidgetActivity(WidgetActivity instance) {
        // Sets the widget view model factory and the permission view model factory, both built
        // new.
        WidgetActivity_MembersInjector.injectViewModelFactory(instance, getWidgetViewModel_AssistedFactory());
        WidgetActivity_MembersInjector
                .injectPermissionsViewModelFactory(instance, getRoomWidgetPermissionViewModel_AssistedFactory());
        return instance;
    }

    private MessageActionsBottomSheet injectMessageActionsBottomSheet(
            MessageActionsBottomSheet instance) {
        // The view model factory receives the renderer through ProviderOfLazy, and the controller
        // gets fresh string resources.
        MessageActionsBottomSheet_MembersInjector
                .injectMessageActionViewModelFactory(instance, getMessageActionsViewModel_AssistedFactory());
        MessageActionsBottomSheet_MembersInjector
                .injectMessageActionsEpoxyController(instance, getMessageActionsEpoxyController());
        return instance;
    }

    private ViewReactionsBottomSheet injectViewReactionsBottomSheet(
            ViewReactionsBottomSheet instance) {
        // A new view model factory and a new epoxy controller per sheet.
        ViewReactionsBottomSheet_MembersInjector
                .injectViewReactionsViewModelFactory(instance, getViewReactionsViewModel_AssistedFactory());
        ViewReactionsBottomSheet_MembersInjector
                .injectEpoxyController(instance, getViewReactionsEpoxyController());
        return instance;
    }

    private ViewEditHistoryBottomSheet injectViewEditHistoryBottomSheet(
            ViewEditHistoryBottomSheet instance) {
        // The renderer comes straight from the parent here, not lazily as in the message actions
        // factory.
        ViewEditHistoryBottomSheet_MembersInjector
                .injectViewEditHistoryViewModelFactory(instance, getViewEditHistoryViewModel_AssistedFactory());
        ViewEditHistoryBottomSheet_MembersInjector
                .injectEventHtmlRenderer(instance, Preconditions.checkNotNull(vectorComponent.eventHtmlRenderer(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private DisplayReadReceiptsBottomSheet injectDisplayReadReceiptsBottomSheet(
            DisplayReadReceiptsBottomSheet instance) {
        // The controller receives the session value and a newly built date formatter.
        DisplayReadReceiptsBottomSheet_MembersInjector
                .injectEpoxyController(instance, getDisplayReadReceiptsController());
        return instance;
    }

    private RoomListQuickActionsBottomSheet injectRoomListQuickActionsBottomSheet(
            RoomListQuickActionsBottomSheet instance) {
        // Calls get() on the DoubleCheck-held pool, the same instance that RoomListFragment
        // receives from this component.
        RoomListQuickActionsBottomSheet_MembersInjector
                .injectSharedViewPool(instance, providesSharedViewPoolProvider.get());
        RoomListQuickActionsBottomSheet_MembersInjector
                .injectRoomListActionsViewModelFactory(instance, getRoomListQuickActionsViewModel_AssistedFactory());
        RoomListQuickActionsBottomSheet_MembersInjector
                .injectRoomListActionsEpoxyController(instance, getRoomListQuickActionsEpoxyController());
        RoomListQuickActionsBottomSheet_MembersInjector
                .injectNavigator(instance, Preconditions.checkNotNull(vectorComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private VerificationBottomSheet injectVerificationBottomSheet(VerificationBottomSheet instance) {
        // Sets the view model factory and the parent's avatar renderer.
        VerificationBottomSheet_MembersInjector
                .injectVerificationViewModelFactory(instance, getVerificationBottomSheetViewModel_AssistedFactory());
        VerificationBottomSheet_MembersInjector
                .injectAvatarRenderer(instance, Preconditions.checkNotNull(vectorComponent.avatarRenderer(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private DeviceVerificationInfoBottomSheet injectDeviceVerificationInfoBottomSheet(
            DeviceVerificationInfoBottomSheet instance) {
        // The epoxy controller built here holds the session value from injection time.
        DeviceVerificationInfoBottomSheet_MembersInjector
                .injectDeviceVerificationInfoViewModelFactory(instance,
                        getDeviceVerificationInfoBottomSheetViewModel_AssistedFactory());
        DeviceVerificationInfoBottomSheet_MembersInjector
                .injectEpoxyController(instance, getDeviceVerificationInfoEpoxyController());
        return instance;
    }

    private DeviceListBottomSheet injectDeviceListBottomSheet(DeviceListBottomSheet instance) {
        // Only the view model factory is set.
        DeviceListBottomSheet_MembersInjector
                .injectViewModelFactory(instance, getDeviceListBottomSheetViewModel_AssistedFactory());
        return instance;
    }

    private BootstrapBottomSheet injectBootstrapBottomSheet(BootstrapBottomSheet instance) {
        // The bootstrap factory needs providers from initialize3, all assigned before any
        // injection can run.
        BootstrapBottomSheet_MembersInjector
                .injectBootstrapViewModelFactory(instance, getBootstrapSharedViewModel_AssistedFactory());
        return instance;
    }

    private RoomWidgetPermissionBottomSheet injectRoomWidgetPermissionBottomSheet(
            RoomWidgetPermissionBottomSheet instance) {
        // Only the parent's avatar renderer is set.
        RoomWidgetPermissionBottomSheet_MembersInjector
                .injectAvatarRenderer(instance, Preconditions.checkNotNull(vectorComponent.avatarRenderer(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private RoomWidgetsBottomSheet injectRoomWidgetsBottomSheet(RoomWidgetsBottomSheet instance) {
        // RoomWidgetController is constructed with no arguments. The colour provider is a new
        // instance from getColorProvider.
        RoomWidgetsBottomSheet_MembersInjector
                .injectEpoxyController(instance, new RoomWidgetController());
        RoomWidgetsBottomSheet_MembersInjector
                .injectColorProvider(instance, getColorProvider());
        RoomWidgetsBottomSheet_MembersInjector
                .injectNavigator(instance, Preconditions.checkNotNull(vectorComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private VectorInviteView injectVectorInviteView(VectorInviteView instance) {
        // Custom view injection that sets the parent's avatar renderer.
        VectorInviteView_MembersInjector
                .injectAvatarRenderer(instance, Preconditions.checkNotNull(vectorComponent.avatarRenderer(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private ReactionButton injectReactionButton(ReactionButton instance) {
        // Sets the parent's emoji compat wrapper on the reaction button view.
        ReactionButton_MembersInjector
                .injectEmojiCompatWrapper(instance, Preconditions.checkNotNull(vectorComponent.emojiCompatWrapper(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

  // Stateless factory returned by factory(). create rejects a null parent or activity up front
  // with NullPointerException, before any provider is built.
  private static final class Factory implements ScreenComponent.Factory {
    @Override
    public ScreenComponent create(VectorComponent vectorComponent,
        AppCompatActivity contextParameter) {
      Preconditions.checkNotNull(vectorComponent);
      Preconditions.checkNotNull(contextParameter);
      return new DaggerScreenComponent(vectorComponent, contextParameter);
    }
  }

  // Adapts a parent accessor to Provider so factories can depend on it. get() calls the accessor
  // each time without caching and throws NullPointerException with the message shown if it returns
  // null; the classes below follow the same pattern.
  private static class im_vector_riotx_core_di_VectorComponent_authenticationService implements Provider<AuthenticationService> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_authenticationService(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public AuthenticationService get() {
      return Preconditions.checkNotNull(vectorComponent.authenticationService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Root of the string, locale and string array providers.
  private static class im_vector_riotx_core_di_VectorComponent_resources implements Provider<Resources> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_resources(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public Resources get() {
      return Preconditions.checkNotNull(vectorComponent.resources(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Consumed by the captcha and web login fragments.
  private static class im_vector_riotx_core_di_VectorComponent_assetReader implements Provider<AssetReader> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_assetReader(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public AssetReader get() {
      return Preconditions.checkNotNull(vectorComponent.assetReader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Backs avatarRendererProvider. Many controllers, fragments and factories call get() on it.
  private static class im_vector_riotx_core_di_VectorComponent_avatarRenderer implements Provider<AvatarRenderer> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_avatarRenderer(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public AvatarRenderer get() {
      return Preconditions.checkNotNull(vectorComponent.avatarRenderer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Backs bugReporterProvider, used by the notifications troubleshoot fragment.
  private static class im_vector_riotx_core_di_VectorComponent_bugReporter implements Provider<BugReporter> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_bugReporter(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public BugReporter get() {
      return Preconditions.checkNotNull(vectorComponent.bugReporter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Backs dimensionConverterProvider for sizing in the timeline and settings screens.
  private static class im_vector_riotx_core_di_VectorComponent_dimensionConverter implements Provider<DimensionConverter> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_dimensionConverter(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public DimensionConverter get() {
      return Preconditions.checkNotNull(vectorComponent.dimensionConverter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Backs emojiCompatFontProvider for the attributes factory and the emoji controllers.
  private static class im_vector_riotx_core_di_VectorComponent_emojiCompatFontProvider implements Provider<EmojiCompatFontProvider> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_emojiCompatFontProvider(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public EmojiCompatFontProvider get() {
      return Preconditions.checkNotNull(vectorComponent.emojiCompatFontProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Backs activeSessionHolderProvider. Any factory built from it reads the holder on each get().
  private static class im_vector_riotx_core_di_VectorComponent_activeSessionHolder implements Provider<ActiveSessionHolder> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_activeSessionHolder(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public ActiveSessionHolder get() {
      return Preconditions.checkNotNull(vectorComponent.activeSessionHolder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Backs reAuthHelperProvider, assigned in initialize3.
  private static class im_vector_riotx_core_di_VectorComponent_reAuthHelper implements Provider<ReAuthHelper> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_reAuthHelper(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public ReAuthHelper get() {
      return Preconditions.checkNotNull(vectorComponent.reAuthHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Backs eventHtmlRendererProvider. Wrapped by ProviderOfLazy, it is called only when a Lazy is
  // first read.
  private static class im_vector_riotx_core_di_VectorComponent_eventHtmlRenderer implements Provider<EventHtmlRenderer> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_eventHtmlRenderer(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public EventHtmlRenderer get() {
      return Preconditions.checkNotNull(vectorComponent.eventHtmlRenderer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Backs errorFormatterProvider for the controllers and the upload binder.
  private static class im_vector_riotx_core_di_VectorComponent_errorFormatter implements Provider<ErrorFormatter> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_errorFormatter(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public ErrorFormatter get() {
      return Preconditions.checkNotNull(vectorComponent.errorFormatter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Backs emojiDataSourceProvider.
  private static class im_vector_riotx_core_di_VectorComponent_emojiDataSource implements Provider<EmojiDataSource> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_emojiDataSource(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public EmojiDataSource get() {
      return Preconditions.checkNotNull(vectorComponent.emojiDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Backs selectedGroupStoreProvider. The group list and home detail view model factories both
  // read it.
  private static class im_vector_riotx_core_di_VectorComponent_selectedGroupStore implements Provider<SelectedGroupDataSource> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_selectedGroupStore(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public SelectedGroupDataSource get() {
      return Preconditions.checkNotNull(vectorComponent.selectedGroupStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Backs appContextProvider, which supplies the application context rather than the activity.
  private static class im_vector_riotx_core_di_VectorComponent_appContext implements Provider<Context> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_appContext(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(vectorComponent.appContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Backs homeRoomListObservableStoreProvider.
  private static class im_vector_riotx_core_di_VectorComponent_homeRoomListObservableStore implements Provider<HomeRoomListDataSource> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_homeRoomListObservableStore(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public HomeRoomListDataSource get() {
      return Preconditions.checkNotNull(vectorComponent.homeRoomListObservableStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Backs navigatorProvider, whose only consumer is the permalink handler factory.
  private static class im_vector_riotx_core_di_VectorComponent_navigator implements Provider<Navigator> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_navigator(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(vectorComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Backs notificationDrawerManagerProvider for the room list and room detail fragments.
  private static class im_vector_riotx_core_di_VectorComponent_notificationDrawerManager implements Provider<NotificationDrawerManager> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_notificationDrawerManager(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public NotificationDrawerManager get() {
      return Preconditions.checkNotNull(vectorComponent.notificationDrawerManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Backs alertManagerProvider, used by HomeDetailFragment.
  private static class im_vector_riotx_core_di_VectorComponent_alertManager implements Provider<PopupAlertManager> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_alertManager(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public PopupAlertManager get() {
      return Preconditions.checkNotNull(vectorComponent.alertManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Backs pushRuleTriggerListenerProvider, assigned in initialize3 for the login factory.
  private static class im_vector_riotx_core_di_VectorComponent_pushRuleTriggerListener implements Provider<PushRuleTriggerListener> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_pushRuleTriggerListener(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public PushRuleTriggerListener get() {
      return Preconditions.checkNotNull(vectorComponent.pushRuleTriggerListener(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Backs pusherManagerProvider for the notification preference fragment.
  private static class im_vector_riotx_core_di_VectorComponent_pusherManager implements Provider<PushersManager> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_pusherManager(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public PushersManager get() {
      return Preconditions.checkNotNull(vectorComponent.pusherManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Backs currentSessionProvider. Because get() asks the parent each time, a factory built later
  // can receive a different session than one built earlier.
  private static class im_vector_riotx_core_di_VectorComponent_currentSession implements Provider<Session> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_currentSession(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public Session get() {
      return Preconditions.checkNotNull(vectorComponent.currentSession(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Backs sessionListenerProvider, assigned in initialize3.
  private static class im_vector_riotx_core_di_VectorComponent_sessionListener implements Provider<SessionListener> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_sessionListener(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public SessionListener get() {
      return Preconditions.checkNotNull(vectorComponent.sessionListener(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Backs uiStateRepositoryProvider for the home detail view model factory.
  private static class im_vector_riotx_core_di_VectorComponent_uiStateRepository implements Provider<UiStateRepository> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_uiStateRepository(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public UiStateRepository get() {
      return Preconditions.checkNotNull(vectorComponent.uiStateRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Backs vectorConfigurationProvider for the preferences fragment and the configuration view
  // model.
  private static class im_vector_riotx_core_di_VectorComponent_vectorConfiguration implements Provider<VectorConfiguration> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_vectorConfiguration(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public VectorConfiguration get() {
      return Preconditions.checkNotNull(vectorComponent.vectorConfiguration(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Backs vectorHtmlCompressorProvider for MessageItemFactory and the message actions factory.
  private static class im_vector_riotx_core_di_VectorComponent_vectorHtmlCompressor implements Provider<VectorHtmlCompressor> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_vectorHtmlCompressor(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public VectorHtmlCompressor get() {
      return Preconditions.checkNotNull(vectorComponent.vectorHtmlCompressor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Backs vectorPreferencesProvider, one of the most widely passed providers in this component.
  private static class im_vector_riotx_core_di_VectorComponent_vectorPreferences implements Provider<VectorPreferences> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_vectorPreferences(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public VectorPreferences get() {
      return Preconditions.checkNotNull(vectorComponent.vectorPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
