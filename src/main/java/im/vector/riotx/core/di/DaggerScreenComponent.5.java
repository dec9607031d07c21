package im.vector.riotx.core.di;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.EmojiCompatFontProvider;
import im.vector.riotx.core.date.VectorDateFormatter_Factory;
import im.vector.riotx.core.error.ErrorFormatter;
import im.vector.riotx.core.hardware.HardwareInfo;
import im.vector.riotx.core.hardware.HardwareInfo_Factory;
import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.core.resources.ColorProvider_Factory;
import im.vector.riotx.core.resources.LocaleProvider;
import im.vector.riotx.core.resources.LocaleProvider_Factory;
import im.vector.riotx.core.resources.StringArrayProvider_Factory;
import im.vector.riotx.core.resources.StringProvider_Factory;
import im.vector.riotx.core.resources.UserPreferencesProvider_Factory;
import im.vector.riotx.core.utils.AssetReader;
import im.vector.riotx.core.utils.DimensionConverter;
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
import im.vector.riotx.features.crypto.keysbackup.settings.KeysBackupSettingsFragment;
import im.vector.riotx.features.crypto.keysbackup.settings.KeysBackupSettingsFragment_Factory;
import im.vector.riotx.features.crypto.keysbackup.settings.KeysBackupSettingsRecyclerViewController;
import im.vector.riotx.features.crypto.keysbackup.settings.KeysBackupSettingsRecyclerViewController_Factory;
import im.vector.riotx.features.crypto.verification.SupportedVerificationMethodsProvider_Factory;
import im.vector.riotx.features.grouplist.GroupListFragment;
import im.vector.riotx.features.grouplist.GroupListFragment_Factory;
import im.vector.riotx.features.grouplist.GroupListViewModel_AssistedFactory;
import im.vector.riotx.features.grouplist.GroupListViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.grouplist.GroupSummaryController;
import im.vector.riotx.features.grouplist.GroupSummaryController_Factory;
import im.vector.riotx.features.home.AvatarRenderer;
import im.vector.riotx.features.home.HomeDetailFragment;
import im.vector.riotx.features.home.HomeDetailFragment_Factory;
import im.vector.riotx.features.home.HomeDetailViewModel_AssistedFactory;
import im.vector.riotx.features.home.HomeDetailViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.home.HomeDrawerFragment;
import im.vector.riotx.features.home.HomeDrawerFragment_Factory;
import im.vector.riotx.features.home.HomeModule_ProvidesTimelineBackgroundHandlerFactory;
import im.vector.riotx.features.home.HomeRoomListDataSource;
import im.vector.riotx.features.home.room.detail.AutoCompleter_AssistedFactory;
import im.vector.riotx.features.home.room.detail.AutoCompleter_AssistedFactory_Factory;
import im.vector.riotx.features.home.room.detail.RoomDetailFragment_Factory;
import im.vector.riotx.features.home.room.detail.RoomDetailViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.home.room.detail.composer.rainbow.RainbowGenerator_Factory;
import im.vector.riotx.features.home.room.detail.sticker.StickerPickerActionHandler_Factory;
import im.vector.riotx.features.home.room.detail.timeline.MessageColorProvider;
import im.vector.riotx.features.home.room.detail.timeline.MessageColorProvider_Factory;
import im.vector.riotx.features.home.room.detail.timeline.TimelineEventController_Factory;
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
import im.vector.riotx.features.home.room.detail.timeline.factory.RoomCreateItemFactory_Factory;
import im.vector.riotx.features.home.room.detail.timeline.factory.TimelineItemFactory_Factory;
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
import im.vector.riotx.features.home.room.detail.timeline.helper.TimelineMediaSizeProvider_Factory;
import im.vector.riotx.features.home.room.list.RoomListFragment_Factory;
import im.vector.riotx.features.home.room.list.RoomListNameFilter_Factory;
import im.vector.riotx.features.home.room.list.RoomListViewModelFactory_Factory;
import im.vector.riotx.features.home.room.list.RoomSummaryController_Factory;
import im.vector.riotx.features.home.room.list.RoomSummaryItemFactory_Factory;
import im.vector.riotx.features.home.room.typing.TypingHelper_Factory;
import im.vector.riotx.features.html.EventHtmlRenderer;
import im.vector.riotx.features.login.LoginCaptchaFragment;
import im.vector.riotx.features.login.LoginCaptchaFragment_Factory;
import im.vector.riotx.features.login.LoginWebFragment;
import im.vector.riotx.features.login.LoginWebFragment_Factory;
import im.vector.riotx.features.login.terms.LoginTermsFragment;
import im.vector.riotx.features.login.terms.LoginTermsFragment_Factory;
import im.vector.riotx.features.login.terms.PolicyController_Factory;
import im.vector.riotx.features.media.ImageContentRenderer;
import im.vector.riotx.features.media.ImageContentRenderer_Factory;
import im.vector.riotx.features.navigation.Navigator;
import im.vector.riotx.features.notifications.NotificationDrawerManager;
import im.vector.riotx.features.permalink.PermalinkHandler_Factory;
import im.vector.riotx.features.popup.PopupAlertManager;
import im.vector.riotx.features.rageshake.BugReporter;
import im.vector.riotx.features.reactions.EmojiSearchResultController;
import im.vector.riotx.features.reactions.EmojiSearchResultController_Factory;
import im.vector.riotx.features.reactions.EmojiSearchResultFragment;
import im.vector.riotx.features.reactions.EmojiSearchResultFragment_Factory;
import im.vector.riotx.features.reactions.data.EmojiDataSource;
import im.vector.riotx.features.roomdirectory.createroom.CreateRoomController;
import im.vector.riotx.features.roomdirectory.createroom.CreateRoomController_Factory;
import im.vector.riotx.features.roomdirectory.createroom.CreateRoomFragment;
import im.vector.riotx.features.roomdirectory.createroom.CreateRoomFragment_Factory;
import im.vector.riotx.features.roomdirectory.picker.RoomDirectoryListCreator_Factory;
import im.vector.riotx.features.roomdirectory.picker.RoomDirectoryPickerController_Factory;
import im.vector.riotx.features.roomdirectory.picker.RoomDirectoryPickerFragment_Factory;
import im.vector.riotx.features.roomdirectory.picker.RoomDirectoryPickerViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.roomdirectory.roompreview.RoomPreviewNoPreviewFragment_Factory;
import im.vector.riotx.features.roomdirectory.roompreview.RoomPreviewViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.settings.locale.LocalePickerController;
import im.vector.riotx.features.settings.locale.LocalePickerController_Factory;
import im.vector.riotx.features.settings.locale.LocalePickerFragment;
import im.vector.riotx.features.settings.locale.LocalePickerFragment_Factory;
import im.vector.riotx.features.settings.locale.LocalePickerViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.settings.push.PushGateWayController_Factory;
import im.vector.riotx.features.settings.push.PushGatewaysFragment_Factory;
import im.vector.riotx.features.settings.push.PushGatewaysViewModel_AssistedFactory_Factory;
import im.vector.riotx.features.userdirectory.DirectoryUsersController;
import im.vector.riotx.features.userdirectory.DirectoryUsersController_Factory;
import im.vector.riotx.features.userdirectory.KnownUsersController;
import im.vector.riotx.features.userdirectory.KnownUsersController_Factory;
import im.vector.riotx.features.userdirectory.KnownUsersFragment;
import im.vector.riotx.features.userdirectory.KnownUsersFragment_Factory;
import im.vector.riotx.features.userdirectory.UserDirectoryFragment_Factory;
import im.vector.riotx.features.userdirectory.UserDirectoryViewModel_AssistedFactory_Factory;

import javax.inject.Provider;

/**
 * Suppressed because initialize passes several providers through raw (Provider) casts, and each
 * cast would otherwise raise an unchecked or rawtypes warning.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerScreenComponent implements ScreenComponent {
  private Provider<ActiveSessionHolder> activeSessionHolderProvider;

  private Provider<PopupAlertManager> alertManagerProvider;

  private Provider<Context> appContextProvider;

  private Provider<AssetReader> assetReaderProvider;

  private Provider<AutoCompleter_AssistedFactory> autoCompleter_AssistedFactoryProvider;

  private Provider<AutocompleteCommandController> autocompleteCommandControllerProvider;

  private Provider<AutocompleteCommandPresenter> autocompleteCommandPresenterProvider;

  private Provider<AutocompleteEmojiController> autocompleteEmojiControllerProvider;

  private Provider<AutocompleteEmojiPresenter> autocompleteEmojiPresenterProvider;

  private Provider<AutocompleteGroupController> autocompleteGroupControllerProvider;

  private Provider<AutocompleteGroupPresenter> autocompleteGroupPresenterProvider;

  private Provider<AutocompleteMemberController> autocompleteMemberControllerProvider;

  private Provider<AutocompleteMemberPresenter_AssistedFactory>
      autocompleteMemberPresenter_AssistedFactoryProvider;

  private Provider<AutocompleteRoomController> autocompleteRoomControllerProvider;

  private Provider<AutocompleteRoomPresenter> autocompleteRoomPresenterProvider;

  private Provider<AvatarRenderer> avatarRendererProvider;

  private Provider<AvatarSizeProvider> avatarSizeProvider;

  private Provider<BugReporter> bugReporterProvider;

  private Provider<ColorProvider> colorProvider;

  private Provider<ContentUploadStateTrackerBinder> contentUploadStateTrackerBinderProvider;

  private Provider<AppCompatActivity> contextProvider;

  private Provider<CreateRoomController> createRoomControllerProvider;

  private Provider<CreateRoomFragment> createRoomFragmentProvider;

  private Provider<Session> currentSessionProvider;

  private Provider<DefaultItemFactory> defaultItemFactoryProvider;

  private Provider<DimensionConverter> dimensionConverterProvider;

  private Provider<DirectoryUsersController> directoryUsersControllerProvider;

  private Provider<DisplayableEventFormatter> displayableEventFormatterProvider;

  private Provider<EmojiCompatFontProvider> emojiCompatFontProvider;

  private Provider<EmojiDataSource> emojiDataSourceProvider;

  private Provider<EmojiSearchResultController> emojiSearchResultControllerProvider;

  private Provider<EmojiSearchResultFragment> emojiSearchResultFragmentProvider;

  private Provider<EncryptedItemFactory> encryptedItemFactoryProvider;

  private Provider<EncryptionItemFactory> encryptionItemFactoryProvider;

  private Provider<ErrorFormatter> errorFormatterProvider;

  private Provider<EventHtmlRenderer> eventHtmlRendererProvider;

  private Provider<GroupListFragment> groupListFragmentProvider;

  private Provider<GroupListViewModel_AssistedFactory>
      groupListViewModel_AssistedFactoryProvider;

  private Provider<GroupSummaryController> groupSummaryControllerProvider;

  private Provider<HardwareInfo> hardwareInfoProvider;

  private Provider<HomeDetailFragment> homeDetailFragmentProvider;

  private Provider<HomeDetailViewModel_AssistedFactory> homeDetailViewModel_AssistedFactoryProvider;

  private Provider<HomeDrawerFragment> homeDrawerFragmentProvider;

  // The field name differs from its type, HomeRoomListDataSource. Both the room list view model
  // factory and the home detail view model factory take this provider.
  private Provider<HomeRoomListDataSource> homeRoomListObservableStoreProvider;

  private Provider<ImageContentRenderer> imageContentRendererProvider;

  private Provider<KeysBackupSettingsFragment> keysBackupSettingsFragmentProvider;

  private Provider<KeysBackupSettingsRecyclerViewController> keysBackupSettingsRecyclerViewControllerProvider;

  private Provider<KnownUsersController> knownUsersControllerProvider;

  private Provider<KnownUsersFragment> knownUsersFragmentProvider;

  private Provider<LocalePickerController> localePickerControllerProvider;

  private Provider<LocalePickerFragment> localePickerFragmentProvider;

  private Provider<LocaleProvider> localeProvider;

  private Provider<LoginCaptchaFragment> loginCaptchaFragmentProvider;

  private Provider<LoginTermsFragment> loginTermsFragmentProvider;

  private Provider<LoginWebFragment> loginWebFragmentProvider;

  private Provider<MergedHeaderItemFactory> mergedHeaderItemFactoryProvider;

  private Provider<MessageColorProvider> messageColorProvider;

  private Provider<MessageInformationDataFactory> messageInformationDataFactoryProvider;

  private Provider<MessageItemAttributesFactory> messageItemAttributesFactoryProvider;

  private Provider<MessageItemFactory> messageItemFactoryProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<NoticeEventFormatter> noticeEventFormatterProvider;

  private Provider<NoticeItemFactory> noticeItemFactoryProvider;

  private Provider<NotificationDrawerManager> notificationDrawerManagerProvider;

  // Wires every provider of this component from the parent component and the host activity. Order
  // matters: each factory's create reads a field's value at the moment it is called, so a provider
  // must be assigned above the first line that passes it on. Moving an assignment below its first
  // use would hand null to that factory, and the failure would only appear when the dependent
  // object is first requested.
  private void initialize(final VectorComponent vectorComponentParam,
      final AppCompatActivity contextParam) {
    // Providers built from vectorComponentParam, like this one, take their binding from the parent
    // component. How long their instances live is decided there, not by DoubleCheck in this class.
    this.resourcesProvider = new im_vector_riotx_core_di_VectorComponent_resources(vectorComponentParam);
    // An unmemoized factory. If the factory itself does no caching, each get() builds a new
    // StringProvider over the shared resources provider.
    this.stringProvider = StringProvider_Factory.create(resourcesProvider);
    this.appContextProvider = new im_vector_riotx_core_di_VectorComponent_appContext(vectorComponentParam);
    this.colorProvider = ColorProvider_Factory.create(appContextProvider);
    this.activeSessionHolderProvider = new im_vector_riotx_core_di_VectorComponent_activeSessionHolder(vectorComponentParam);
    this.noticeEventFormatterProvider = NoticeEventFormatter_Factory.create(activeSessionHolderProvider, stringProvider);
    this.displayableEventFormatterProvider = DisplayableEventFormatter_Factory.create(stringProvider, colorProvider, noticeEventFormatterProvider);
    this.localeProvider = LocaleProvider_Factory.create(resourcesProvider);
    this.vectorDateFormatterProvider = VectorDateFormatter_Factory.create(appContextProvider, localeProvider);
    this.currentSessionProvider = new im_vector_riotx_core_di_VectorComponent_currentSession(vectorComponentParam);
    this.typingHelperProvider = TypingHelper_Factory.create(currentSessionProvider, stringProvider);
    this.avatarRendererProvider = new im_vector_riotx_core_di_VectorComponent_avatarRenderer(vectorComponentParam);
    this.roomSummaryItemFactoryProvider = RoomSummaryItemFactory_Factory.create(displayableEventFormatterProvider, vectorDateFormatterProvider, stringProvider, typingHelperProvider, currentSessionProvider, avatarRendererProvider);
    this.vectorPreferencesProvider = new im_vector_riotx_core_di_VectorComponent_vectorPreferences(vectorComponentParam);
    this.userPreferencesProvider = UserPreferencesProvider_Factory.create(vectorPreferencesProvider);
    // The name filter takes no dependencies and is passed inline rather than kept in a field.
    this.roomSummaryControllerProvider = RoomSummaryController_Factory.create(stringProvider, roomSummaryItemFactoryProvider, RoomListNameFilter_Factory.create(), userPreferencesProvider);
    this.homeRoomListObservableStoreProvider = new im_vector_riotx_core_di_VectorComponent_homeRoomListObservableStore(vectorComponentParam);
    this.roomListViewModelFactoryProvider = RoomListViewModelFactory_Factory.create(currentSessionProvider, homeRoomListObservableStoreProvider);
    this.notificationDrawerManagerProvider = new im_vector_riotx_core_di_VectorComponent_notificationDrawerManager(vectorComponentParam);
    // DoubleCheck memoizes the first instance it builds, so every RoomListFragment created through
    // this component shares one view pool. Replacing the wrapper with the bare factory would give
    // each fragment its own pool.
    this.providesSharedViewPoolProvider = DoubleCheck.provider(ScreenModule_ProvidesSharedViewPoolFactory.create());
    // The raw (Provider) cast drops the generic argument so the field can be passed where the
    // factory declares a different Provider type. This cast and the ones like it below produce the
    // unchecked and rawtypes warnings suppressed on the class. The cast is not checked at compile
    // time, so the object the provider returns must really be of the type the factory expects.
    this.roomListFragmentProvider = RoomListFragment_Factory.create(roomSummaryControllerProvider, (Provider) roomListViewModelFactoryProvider, notificationDrawerManagerProvider, providesSharedViewPoolProvider);
    this.localePickerControllerProvider = LocalePickerController_Factory.create(vectorPreferencesProvider, stringProvider);
    // The view model assisted factory takes no providers and is created inline. The raw cast lets
    // it fit the fragment factory's parameter.
    this.localePickerFragmentProvider = LocalePickerFragment_Factory.create((Provider) LocalePickerViewModel_AssistedFactory_Factory.create(), localePickerControllerProvider);
    this.selectedGroupStoreProvider = new im_vector_riotx_core_di_VectorComponent_selectedGroupStore(vectorComponentParam);
    this.groupListViewModel_AssistedFactoryProvider = GroupListViewModel_AssistedFactory_Factory.create(selectedGroupStoreProvider, currentSessionProvider, stringProvider);
    this.groupSummaryControllerProvider = GroupSummaryController_Factory.create(avatarRendererProvider);
    this.groupListFragmentProvider = GroupListFragment_Factory.create((Provider) groupListViewModel_AssistedFactoryProvider, groupSummaryControllerProvider);
    this.messageColorProvider = MessageColorProvider_Factory.create(colorProvider, vectorPreferencesProvider);
    this.errorFormatterProvider = new im_vector_riotx_core_di_VectorComponent_errorFormatter(vectorComponentParam);
    this.contentUploadStateTrackerBinderProvider = DoubleCheck.provider(ContentUploadStateTrackerBinder_Factory.create(activeSessionHolderProvider, messageColorProvider, errorFormatterProvider));
    this.dimensionConverterProvider = new im_vector_riotx_core_di_VectorComponent_dimensionConverter(vectorComponentParam);
    // Memoized, so MessageItemFactory and TimelineEventController share one
    // TimelineMediaSizeProvider for the life of this component.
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
    // Arguments are positional and must follow the parameter order of
    // MessageItemFactory_Factory.create, fourteen providers in all. Two providers of the same type
    // swapped here would still compile and would silently wire the wrong dependency. Every
    // provider named here must already be assigned above.
    this.messageItemFactoryProvider = MessageItemFactory_Factory.create(colorProvider, dimensionConverterProvider, timelineMediaSizeProvider, eventHtmlRendererProvider, vectorHtmlCompressorProvider, stringProvider, imageContentRendererProvider, messageInformationDataFactoryProvider, messageItemAttributesFactoryProvider, contentUploadStateTrackerBinderProvider, defaultItemFactoryProvider, noticeItemFactoryProvider, avatarSizeProvider, currentSessionProvider);
    this.encryptedItemFactoryProvider = EncryptedItemFactory_Factory.create(messageInformationDataFactoryProvider, colorProvider, stringProvider, avatarSizeProvider, messageItemAttributesFactoryProvider);
    this.encryptionItemFactoryProvider = EncryptionItemFactory_Factory.create(messageItemAttributesFactoryProvider, messageColorProvider, stringProvider, messageInformationDataFactoryProvider, avatarSizeProvider);
    this.roomCreateItemFactoryProvider = RoomCreateItemFactory_Factory.create(stringProvider, userPreferencesProvider, noticeItemFactoryProvider);
    // Uses the notice item factory as well as the message attribute and information factories, all
    // assigned above.
    this.verificationItemFactoryProvider = VerificationItemFactory_Factory.create(messageColorProvider, messageInformationDataFactoryProvider, messageItemAttributesFactoryProvider, avatarSizeProvider, noticeItemFactoryProvider, userPreferencesProvider, stringProvider, currentSessionProvider);
    this.timelineItemFactoryProvider = TimelineItemFactory_Factory.create(messageItemFactoryProvider, encryptedItemFactoryProvider, noticeItemFactoryProvider, defaultItemFactoryProvider, encryptionItemFactoryProvider, roomCreateItemFactoryProvider, verificationItemFactoryProvider, userPreferencesProvider);
    // Takes the session holder rather than the current session provider.
    this.mergedHeaderItemFactoryProvider = MergedHeaderItemFactory_Factory.create(avatarRendererProvider, avatarSizeProvider, activeSessionHolderProvider);
    // The background handler factory is created inline and is not stored in a field or wrapped in
    // DoubleCheck. Any memoizing therefore depends on that factory alone, not on this component.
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
    // Needs all five autocomplete presenters above it. The command policy is created inline and
    // not kept in a field.
    this.autoCompleter_AssistedFactoryProvider = AutoCompleter_AssistedFactory_Factory.create(avatarRendererProvider, CommandAutocompletePolicy_Factory.create(), autocompleteCommandPresenterProvider, (Provider) autocompleteMemberPresenter_AssistedFactoryProvider, autocompleteRoomPresenterProvider, autocompleteGroupPresenterProvider, autocompleteEmojiPresenterProvider);
    this.navigatorProvider = new im_vector_riotx_core_di_VectorComponent_navigator(vectorComponentParam);
    this.permalinkHandlerProvider = PermalinkHandler_Factory.create(activeSessionHolderProvider, navigatorProvider);
    this.hardwareInfoProvider = HardwareInfo_Factory.create(appContextProvider);
    this.supportedVerificationMethodsProvider = SupportedVerificationMethodsProvider_Factory.create(hardwareInfoProvider);
    this.stickerPickerActionHandlerProvider = StickerPickerActionHandler_Factory.create(currentSessionProvider);
    this.roomDetailViewModel_AssistedFactoryProvider = RoomDetailViewModel_AssistedFactory_Factory.create(userPreferencesProvider, vectorPreferencesProvider, stringProvider, typingHelperProvider, RainbowGenerator_Factory.create(), currentSessionProvider, supportedVerificationMethodsProvider, stickerPickerActionHandlerProvider);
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
    this.knownUsersFragmentProvider = KnownUsersFragment_Factory.create((Provider) userDirectoryViewModel_AssistedFactoryProvider, knownUsersControllerProvider, dimensionConverterProvider);
    this.pushGatewaysViewModel_AssistedFactoryProvider = PushGatewaysViewModel_AssistedFactory_Factory.create(currentSessionProvider);
    this.pushGateWayControllerProvider = PushGateWayController_Factory.create(stringProvider);
    this.pushGatewaysFragmentProvider = PushGatewaysFragment_Factory.create((Provider) pushGatewaysViewModel_AssistedFactoryProvider, pushGateWayControllerProvider);
    this.bugReporterProvider = new im_vector_riotx_core_di_VectorComponent_bugReporter(vectorComponentParam);
    // Wraps the activity passed to this component. Every get() returns that same instance. No
    // other provider in this method takes it as a dependency, so its place at the end does not
    // affect the wiring above.
    this.contextProvider = InstanceFactory.create(contextParam);
  }
}
