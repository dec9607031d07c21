/*
 * Maps the nested Factory type of each of 52 classes to that class's _AssistedFactory
 * implementation from the same package, so Dagger can inject X.Factory wherever it is requested.
 * The module holds no state and no executable code. Each abstract @Binds method only declares that
 * a request for its return type is served by the binding for its parameter type. The mappings take
 * effect only in a component that installs this module, and they then apply across that
 * component's whole graph.
 */
package im.vector.riotx.core.di;

import dagger.Binds;

import im.vector.riotx.features.attachments.preview.AttachmentsPreviewViewModel;
import im.vector.riotx.features.attachments.preview.AttachmentsPreviewViewModel_AssistedFactory;
import im.vector.riotx.features.autocomplete.member.AutocompleteMemberPresenter;
import im.vector.riotx.features.autocomplete.member.AutocompleteMemberPresenter_AssistedFactory;
import im.vector.riotx.features.createdirect.CreateDirectRoomViewModel;
import im.vector.riotx.features.createdirect.CreateDirectRoomViewModel_AssistedFactory;
import im.vector.riotx.features.crypto.keysbackup.settings.KeysBackupSettingsViewModel;
import im.vector.riotx.features.crypto.keysbackup.settings.KeysBackupSettingsViewModel_AssistedFactory;
import im.vector.riotx.features.crypto.quads.SharedSecureStorageViewModel;
import im.vector.riotx.features.crypto.quads.SharedSecureStorageViewModel_AssistedFactory;
import im.vector.riotx.features.crypto.recover.BootstrapSharedViewModel;
import im.vector.riotx.features.crypto.recover.BootstrapSharedViewModel_AssistedFactory;
import im.vector.riotx.features.crypto.verification.VerificationBottomSheetViewModel;
import im.vector.riotx.features.crypto.verification.VerificationBottomSheetViewModel_AssistedFactory;
import im.vector.riotx.features.crypto.verification.choose.VerificationChooseMethodViewModel;
import im.vector.riotx.features.crypto.verification.choose.VerificationChooseMethodViewModel_AssistedFactory;
import im.vector.riotx.features.crypto.verification.emoji.VerificationEmojiCodeViewModel;
import im.vector.riotx.features.crypto.verification.emoji.VerificationEmojiCodeViewModel_AssistedFactory;
import im.vector.riotx.features.discovery.DiscoverySettingsViewModel;
import im.vector.riotx.features.discovery.DiscoverySettingsViewModel_AssistedFactory;
import im.vector.riotx.features.discovery.change.SetIdentityServerViewModel;
import im.vector.riotx.features.discovery.change.SetIdentityServerViewModel_AssistedFactory;
import im.vector.riotx.features.grouplist.GroupListViewModel;
import im.vector.riotx.features.grouplist.GroupListViewModel_AssistedFactory;
import im.vector.riotx.features.home.HomeDetailViewModel;
import im.vector.riotx.features.home.HomeDetailViewModel_AssistedFactory;
import im.vector.riotx.features.home.UnknownDeviceDetectorSharedViewModel;
import im.vector.riotx.features.home.UnknownDeviceDetectorSharedViewModel_AssistedFactory;
import im.vector.riotx.features.home.room.breadcrumbs.BreadcrumbsViewModel;
import im.vector.riotx.features.home.room.breadcrumbs.BreadcrumbsViewModel_AssistedFactory;
import im.vector.riotx.features.home.room.detail.AutoCompleter;
import im.vector.riotx.features.home.room.detail.AutoCompleter_AssistedFactory;
import im.vector.riotx.features.home.room.detail.RoomDetailViewModel;
import im.vector.riotx.features.home.room.detail.RoomDetailViewModel_AssistedFactory;
import im.vector.riotx.features.home.room.detail.timeline.action.MessageActionsViewModel;
import im.vector.riotx.features.home.room.detail.timeline.action.MessageActionsViewModel_AssistedFactory;
import im.vector.riotx.features.home.room.detail.timeline.edithistory.ViewEditHistoryViewModel;
import im.vector.riotx.features.home.room.detail.timeline.edithistory.ViewEditHistoryViewModel_AssistedFactory;
import im.vector.riotx.features.home.room.detail.timeline.reactions.ViewReactionsViewModel;
import im.vector.riotx.features.home.room.detail.timeline.reactions.ViewReactionsViewModel_AssistedFactory;
import im.vector.riotx.features.home.room.list.actions.RoomListQuickActionsViewModel;
import im.vector.riotx.features.home.room.list.actions.RoomListQuickActionsViewModel_AssistedFactory;
import im.vector.riotx.features.invite.InviteUsersToRoomViewModel;
import im.vector.riotx.features.invite.InviteUsersToRoomViewModel_AssistedFactory;
import im.vector.riotx.features.login.LoginViewModel;
import im.vector.riotx.features.login.LoginViewModel_AssistedFactory;
import im.vector.riotx.features.reactions.EmojiSearchResultViewModel;
import im.vector.riotx.features.reactions.EmojiSearchResultViewModel_AssistedFactory;
import im.vector.riotx.features.room.RequireActiveMembershipViewModel;
import im.vector.riotx.features.room.RequireActiveMembershipViewModel_AssistedFactory;
import im.vector.riotx.features.roomdirectory.RoomDirectoryViewModel;
import im.vector.riotx.features.roomdirectory.RoomDirectoryViewModel_AssistedFactory;
import im.vector.riotx.features.roomdirectory.createroom.CreateRoomViewModel;
import im.vector.riotx.features.roomdirectory.createroom.CreateRoomViewModel_AssistedFactory;
import im.vector.riotx.features.roomdirectory.picker.RoomDirectoryPickerViewModel;
import im.vector.riotx.features.roomdirectory.picker.RoomDirectoryPickerViewModel_AssistedFactory;
import im.vector.riotx.features.roomdirectory.roompreview.RoomPreviewViewModel;
import im.vector.riotx.features.roomdirectory.roompreview.RoomPreviewViewModel_AssistedFactory;
import im.vector.riotx.features.roommemberprofile.RoomMemberProfileViewModel;
import im.vector.riotx.features.roommemberprofile.RoomMemberProfileViewModel_AssistedFactory;
import im.vector.riotx.features.roommemberprofile.devices.DeviceListBottomSheetViewModel;
import im.vector.riotx.features.roommemberprofile.devices.DeviceListBottomSheetViewModel_AssistedFactory;
import im.vector.riotx.features.roomprofile.RoomProfileViewModel;
import im.vector.riotx.features.roomprofile.RoomProfileViewModel_AssistedFactory;
import im.vector.riotx.features.roomprofile.members.RoomMemberListViewModel;
import im.vector.riotx.features.roomprofile.members.RoomMemberListViewModel_AssistedFactory;
import im.vector.riotx.features.roomprofile.settings.RoomSettingsViewModel;
import im.vector.riotx.features.roomprofile.settings.RoomSettingsViewModel_AssistedFactory;
import im.vector.riotx.features.roomprofile.uploads.RoomUploadsViewModel;
import im.vector.riotx.features.roomprofile.uploads.RoomUploadsViewModel_AssistedFactory;
import im.vector.riotx.features.settings.account.deactivation.DeactivateAccountViewModel;
import im.vector.riotx.features.settings.account.deactivation.DeactivateAccountViewModel_AssistedFactory;
import im.vector.riotx.features.settings.crosssigning.CrossSigningSettingsViewModel;
import im.vector.riotx.features.settings.crosssigning.CrossSigningSettingsViewModel_AssistedFactory;
import im.vector.riotx.features.settings.devices.DeviceVerificationInfoBottomSheetViewModel;
import im.vector.riotx.features.settings.devices.DeviceVerificationInfoBottomSheetViewModel_AssistedFactory;
import im.vector.riotx.features.settings.devices.DevicesViewModel;
import im.vector.riotx.features.settings.devices.DevicesViewModel_AssistedFactory;
import im.vector.riotx.features.settings.devtools.AccountDataViewModel;
import im.vector.riotx.features.settings.devtools.AccountDataViewModel_AssistedFactory;
import im.vector.riotx.features.settings.devtools.GossipingEventsPaperTrailViewModel;
import im.vector.riotx.features.settings.devtools.GossipingEventsPaperTrailViewModel_AssistedFactory;
import im.vector.riotx.features.settings.devtools.KeyRequestListViewModel;
import im.vector.riotx.features.settings.devtools.KeyRequestListViewModel_AssistedFactory;
import im.vector.riotx.features.settings.ignored.IgnoredUsersViewModel;
import im.vector.riotx.features.settings.ignored.IgnoredUsersViewModel_AssistedFactory;
import im.vector.riotx.features.settings.locale.LocalePickerViewModel;
import im.vector.riotx.features.settings.locale.LocalePickerViewModel_AssistedFactory;
import im.vector.riotx.features.settings.push.PushGatewaysViewModel;
import im.vector.riotx.features.settings.push.PushGatewaysViewModel_AssistedFactory;
import im.vector.riotx.features.share.IncomingShareViewModel;
import im.vector.riotx.features.share.IncomingShareViewModel_AssistedFactory;
import im.vector.riotx.features.signout.soft.SoftLogoutViewModel;
import im.vector.riotx.features.signout.soft.SoftLogoutViewModel_AssistedFactory;
import im.vector.riotx.features.terms.ReviewTermsViewModel;
import im.vector.riotx.features.terms.ReviewTermsViewModel_AssistedFactory;
import im.vector.riotx.features.userdirectory.UserDirectoryViewModel;
import im.vector.riotx.features.userdirectory.UserDirectoryViewModel_AssistedFactory;
import im.vector.riotx.features.widgets.WidgetPostAPIHandler;
import im.vector.riotx.features.widgets.WidgetPostAPIHandler_AssistedFactory;
import im.vector.riotx.features.widgets.WidgetViewModel;
import im.vector.riotx.features.widgets.WidgetViewModel_AssistedFactory;
import im.vector.riotx.features.widgets.permissions.RoomWidgetPermissionViewModel;
import im.vector.riotx.features.widgets.permissions.RoomWidgetPermissionViewModel_AssistedFactory;

/**
 * Entries are ordered by the target class's fully qualified name, with capital letters sorting
 * before lowercase ones. Dagger ignores declaration order, so the order only helps readers spot a
 * missing or doubled entry.
 */
@dagger.Module
public abstract class AssistedInject_AssistedInjectModule {
  private AssistedInject_AssistedInjectModule() {
  }

  @Binds
  abstract AttachmentsPreviewViewModel.Factory bind_im_vector_riotx_features_attachments_preview_AttachmentsPreviewViewModel(
      AttachmentsPreviewViewModel_AssistedFactory factory);

  /**
   * AutocompleteMemberPresenter is not a view model, yet it follows the same Factory plus
   * _AssistedFactory pairing. The binding depends only on those two types, not on what kind of
   * class the target is.
   */
  @Binds
  abstract AutocompleteMemberPresenter.Factory bind_im_vector_riotx_features_autocomplete_member_AutocompleteMemberPresenter(
      AutocompleteMemberPresenter_AssistedFactory factory);

  /**
   * The method name spells out the package path with underscores. Dagger matches bindings by
   * return type, not by name, so a name only has to be unique within this module.
   */
  @Binds
  abstract CreateDirectRoomViewModel.Factory bind_im_vector_riotx_features_createdirect_CreateDirectRoomViewModel(
      CreateDirectRoomViewModel_AssistedFactory factory);

  /**
   * No binding in this module carries a scope annotation. A request for
   * KeysBackupSettingsViewModel.Factory therefore gets whatever scope, if any, the
   * KeysBackupSettingsViewModel_AssistedFactory binding itself has.
   */
  @Binds
  abstract KeysBackupSettingsViewModel.Factory bind_im_vector_riotx_features_crypto_keysbackup_settings_KeysBackupSettingsViewModel(
      KeysBackupSettingsViewModel_AssistedFactory factory);

  /**
   * Callers receive the Factory, not a SharedSecureStorageViewModel. Any instance of the target
   * class comes from the Factory's own methods when they are called.
   */
  @Binds
  abstract SharedSecureStorageViewModel.Factory bind_im_vector_riotx_features_crypto_quads_SharedSecureStorageViewModel(
      SharedSecureStorageViewModel_AssistedFactory factory);

  /**
   * Dagger ignores the parameter name factory. Only its type,
   * BootstrapSharedViewModel_AssistedFactory, decides which binding backs the returned Factory.
   */
  @Binds
  abstract BootstrapSharedViewModel.Factory bind_im_vector_riotx_features_crypto_recover_BootstrapSharedViewModel(
      BootstrapSharedViewModel_AssistedFactory factory);

  /**
   * The three verification entries starting here come from three different packages, and each
   * imports its own Factory and implementation. Moving one of these classes means updating its
   * imports, and by convention its method name.
   */
  @Binds
  abstract VerificationBottomSheetViewModel.Factory bind_im_vector_riotx_features_crypto_verification_VerificationBottomSheetViewModel(
      VerificationBottomSheetViewModel_AssistedFactory factory);

  /**
   * Removing this entry leaves VerificationChooseMethodViewModel.Factory unbound. Any injection
   * site asking for it then fails Dagger's build-time graph check instead of failing at runtime.
   */
  @Binds
  abstract VerificationChooseMethodViewModel.Factory bind_im_vector_riotx_features_crypto_verification_choose_VerificationChooseMethodViewModel(
      VerificationChooseMethodViewModel_AssistedFactory factory);

  /**
   * If VerificationEmojiCodeViewModel.Factory is renamed, or
   * VerificationEmojiCodeViewModel_AssistedFactory stops implementing it, this declaration no
   * longer type-checks. The two types must change together.
   */
  @Binds
  abstract VerificationEmojiCodeViewModel.Factory bind_im_vector_riotx_features_crypto_verification_emoji_VerificationEmojiCodeViewModel(
      VerificationEmojiCodeViewModel_AssistedFactory factory);

  @Binds
  abstract DiscoverySettingsViewModel.Factory bind_im_vector_riotx_features_discovery_DiscoverySettingsViewModel(
      DiscoverySettingsViewModel_AssistedFactory factory);

  /**
   * Each Factory type appears exactly once as a return type in this module. A second binding for
   * SetIdentityServerViewModel.Factory, here or in another module of the same component, is
   * reported as a duplicate binding.
   */
  @Binds
  abstract SetIdentityServerViewModel.Factory bind_im_vector_riotx_features_discovery_change_SetIdentityServerViewModel(
      SetIdentityServerViewModel_AssistedFactory factory);

  @Binds
  abstract GroupListViewModel.Factory bind_im_vector_riotx_features_grouplist_GroupListViewModel(
      GroupListViewModel_AssistedFactory factory);

  /**
   * HomeDetailViewModel and UnknownDeviceDetectorSharedViewModel share the home package but have
   * separate Factory types. Injecting one therefore never yields the other.
   */
  @Binds
  abstract HomeDetailViewModel.Factory bind_im_vector_riotx_features_home_HomeDetailViewModel(
      HomeDetailViewModel_AssistedFactory factory);

  @Binds
  abstract UnknownDeviceDetectorSharedViewModel.Factory bind_im_vector_riotx_features_home_UnknownDeviceDetectorSharedViewModel(
      UnknownDeviceDetectorSharedViewModel_AssistedFactory factory);

  @Binds
  abstract BreadcrumbsViewModel.Factory bind_im_vector_riotx_features_home_room_breadcrumbs_BreadcrumbsViewModel(
      BreadcrumbsViewModel_AssistedFactory factory);

  /**
   * AutoCompleter and RoomDetailViewModel live in the same package and are bound back to back.
   * Their Factory types are distinct nested types, so the two entries do not clash.
   */
  @Binds
  abstract AutoCompleter.Factory bind_im_vector_riotx_features_home_room_detail_AutoCompleter(
      AutoCompleter_AssistedFactory factory);

  /**
   * Every injection site in the component that asks for RoomDetailViewModel.Factory gets
   * RoomDetailViewModel_AssistedFactory. This module offers no per-site alternative.
   */
  @Binds
  abstract RoomDetailViewModel.Factory bind_im_vector_riotx_features_home_room_detail_RoomDetailViewModel(
      RoomDetailViewModel_AssistedFactory factory);

  /**
   * The action, edithistory and reactions entries each bind a Factory from a different timeline
   * subpackage. They appear in the alphabetical order of those subpackage names.
   */
  @Binds
  abstract MessageActionsViewModel.Factory bind_im_vector_riotx_features_home_room_detail_timeline_action_MessageActionsViewModel(
      MessageActionsViewModel_AssistedFactory factory);

  @Binds
  abstract ViewEditHistoryViewModel.Factory bind_im_vector_riotx_features_home_room_detail_timeline_edithistory_ViewEditHistoryViewModel(
      ViewEditHistoryViewModel_AssistedFactory factory);

  @Binds
  abstract ViewReactionsViewModel.Factory bind_im_vector_riotx_features_home_room_detail_timeline_reactions_ViewReactionsViewModel(
      ViewReactionsViewModel_AssistedFactory factory);

  /**
   * RoomListQuickActionsViewModel sits one package level deeper than the room detail entries
   * above. Only the imports record that nesting; the binding itself is unaffected by package
   * depth.
   */
  @Binds
  abstract RoomListQuickActionsViewModel.Factory bind_im_vector_riotx_features_home_room_list_actions_RoomListQuickActionsViewModel(
      RoomListQuickActionsViewModel_AssistedFactory factory);

  @Binds
  abstract InviteUsersToRoomViewModel.Factory bind_im_vector_riotx_features_invite_InviteUsersToRoomViewModel(
      InviteUsersToRoomViewModel_AssistedFactory factory);

  /**
   * The binding is unqualified. An injection site that adds a qualifier annotation to
   * LoginViewModel.Factory would not match this entry and would need its own qualified binding.
   */
  @Binds
  abstract LoginViewModel.Factory bind_im_vector_riotx_features_login_LoginViewModel(
      LoginViewModel_AssistedFactory factory);

  @Binds
  abstract EmojiSearchResultViewModel.Factory bind_im_vector_riotx_features_reactions_EmojiSearchResultViewModel(
      EmojiSearchResultViewModel_AssistedFactory factory);

  /**
   * RequireActiveMembershipViewModel.Factory is bound the same way as the screen-specific
   * factories. A shared class gets no different treatment in this module.
   */
  @Binds
  abstract RequireActiveMembershipViewModel.Factory bind_im_vector_riotx_features_room_RequireActiveMembershipViewModel(
      RequireActiveMembershipViewModel_AssistedFactory factory);

  @Binds
  abstract RoomDirectoryViewModel.Factory bind_im_vector_riotx_features_roomdirectory_RoomDirectoryViewModel(
      RoomDirectoryViewModel_AssistedFactory factory);

  @Binds
  abstract CreateRoomViewModel.Factory bind_im_vector_riotx_features_roomdirectory_createroom_CreateRoomViewModel(
      CreateRoomViewModel_AssistedFactory factory);

  /**
   * RoomDirectoryViewModel, CreateRoomViewModel, RoomDirectoryPickerViewModel and
   * RoomPreviewViewModel each have their own entry under roomdirectory. Adding a sibling class
   * there needs a fourth-style entry of its own, not a change to these.
   */
  @Binds
  abstract RoomDirectoryPickerViewModel.Factory bind_im_vector_riotx_features_roomdirectory_picker_RoomDirectoryPickerViewModel(
      RoomDirectoryPickerViewModel_AssistedFactory factory);

  @Binds
  abstract RoomPreviewViewModel.Factory bind_im_vector_riotx_features_roomdirectory_roompreview_RoomPreviewViewModel(
      RoomPreviewViewModel_AssistedFactory factory);

  @Binds
  abstract RoomMemberProfileViewModel.Factory bind_im_vector_riotx_features_roommemberprofile_RoomMemberProfileViewModel(
      RoomMemberProfileViewModel_AssistedFactory factory);

  /**
   * DeviceListBottomSheetViewModel sits under roommemberprofile.
   * DeviceVerificationInfoBottomSheetViewModel and DevicesViewModel sit under settings.devices.
   * All three are independent bindings despite the similar names.
   */
  @Binds
  abstract DeviceListBottomSheetViewModel.Factory bind_im_vector_riotx_features_roommemberprofile_devices_DeviceListBottomSheetViewModel(
      DeviceListBottomSheetViewModel_AssistedFactory factory);

  @Binds
  abstract RoomProfileViewModel.Factory bind_im_vector_riotx_features_roomprofile_RoomProfileViewModel(
      RoomProfileViewModel_AssistedFactory factory);

  @Binds
  abstract RoomMemberListViewModel.Factory bind_im_vector_riotx_features_roomprofile_members_RoomMemberListViewModel(
      RoomMemberListViewModel_AssistedFactory factory);

  /**
   * If a Factory type is never injected anywhere, its entry is harmless. Dagger only has to
   * resolve bindings that some requested type actually needs.
   */
  @Binds
  abstract RoomSettingsViewModel.Factory bind_im_vector_riotx_features_roomprofile_settings_RoomSettingsViewModel(
      RoomSettingsViewModel_AssistedFactory factory);

  @Binds
  abstract RoomUploadsViewModel.Factory bind_im_vector_riotx_features_roomprofile_uploads_RoomUploadsViewModel(
      RoomUploadsViewModel_AssistedFactory factory);

  @Binds
  abstract DeactivateAccountViewModel.Factory bind_im_vector_riotx_features_settings_account_deactivation_DeactivateAccountViewModel(
      DeactivateAccountViewModel_AssistedFactory factory);

  /**
   * The argument types are the concrete _AssistedFactory classes, so each one must be
   * constructible by Dagger on its own. For example, it may have an injectable constructor or
   * another binding.
   */
  @Binds
  abstract CrossSigningSettingsViewModel.Factory bind_im_vector_riotx_features_settings_crosssigning_CrossSigningSettingsViewModel(
      CrossSigningSettingsViewModel_AssistedFactory factory);

  @Binds
  abstract DeviceVerificationInfoBottomSheetViewModel.Factory bind_im_vector_riotx_features_settings_devices_DeviceVerificationInfoBottomSheetViewModel(
      DeviceVerificationInfoBottomSheetViewModel_AssistedFactory factory);

  @Binds
  abstract DevicesViewModel.Factory bind_im_vector_riotx_features_settings_devices_DevicesViewModel(
      DevicesViewModel_AssistedFactory factory);

  @Binds
  abstract AccountDataViewModel.Factory bind_im_vector_riotx_features_settings_devtools_AccountDataViewModel(
      AccountDataViewModel_AssistedFactory factory);

  /**
   * The three devtools entries, AccountDataViewModel, GossipingEventsPaperTrailViewModel and
   * KeyRequestListViewModel, are ordered by simple class name within the same package.
   */
  @Binds
  abstract GossipingEventsPaperTrailViewModel.Factory bind_im_vector_riotx_features_settings_devtools_GossipingEventsPaperTrailViewModel(
      GossipingEventsPaperTrailViewModel_AssistedFactory factory);

  @Binds
  abstract KeyRequestListViewModel.Factory bind_im_vector_riotx_features_settings_devtools_KeyRequestListViewModel(
      KeyRequestListViewModel_AssistedFactory factory);

  @Binds
  abstract IgnoredUsersViewModel.Factory bind_im_vector_riotx_features_settings_ignored_IgnoredUsersViewModel(
      IgnoredUsersViewModel_AssistedFactory factory);

  /**
   * The entry for LocalePickerViewModel.Factory follows exactly the same form as the others.
   * Nothing in this module depends on what the Factory's methods accept.
   */
  @Binds
  abstract LocalePickerViewModel.Factory bind_im_vector_riotx_features_settings_locale_LocalePickerViewModel(
      LocalePickerViewModel_AssistedFactory factory);

  @Binds
  abstract PushGatewaysViewModel.Factory bind_im_vector_riotx_features_settings_push_PushGatewaysViewModel(
      PushGatewaysViewModel_AssistedFactory factory);

  @Binds
  abstract IncomingShareViewModel.Factory bind_im_vector_riotx_features_share_IncomingShareViewModel(
      IncomingShareViewModel_AssistedFactory factory);

  /**
   * Swapping SoftLogoutViewModel_AssistedFactory for another implementation means installing a
   * different module in the component instead of this one. Adding a second entry would produce a
   * duplicate binding.
   */
  @Binds
  abstract SoftLogoutViewModel.Factory bind_im_vector_riotx_features_signout_soft_SoftLogoutViewModel(
      SoftLogoutViewModel_AssistedFactory factory);

  @Binds
  abstract ReviewTermsViewModel.Factory bind_im_vector_riotx_features_terms_ReviewTermsViewModel(
      ReviewTermsViewModel_AssistedFactory factory);

  @Binds
  abstract UserDirectoryViewModel.Factory bind_im_vector_riotx_features_userdirectory_UserDirectoryViewModel(
      UserDirectoryViewModel_AssistedFactory factory);

  /**
   * WidgetPostAPIHandler_AssistedFactory is the only implementation Dagger will supply for
   * WidgetPostAPIHandler.Factory in any graph that installs this module.
   */
  @Binds
  abstract WidgetPostAPIHandler.Factory bind_im_vector_riotx_features_widgets_WidgetPostAPIHandler(
      WidgetPostAPIHandler_AssistedFactory factory);

  @Binds
  abstract WidgetViewModel.Factory bind_im_vector_riotx_features_widgets_WidgetViewModel(
      WidgetViewModel_AssistedFactory factory);

  @Binds
  abstract RoomWidgetPermissionViewModel.Factory bind_im_vector_riotx_features_widgets_permissions_RoomWidgetPermissionViewModel(
      RoomWidgetPermissionViewModel_AssistedFactory factory);
}
