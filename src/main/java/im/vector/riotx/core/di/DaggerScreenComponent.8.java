package im.vector.riotx.core.di;
import androidx.recyclerview.widget.RecyclerView;
import dagger.internal.Preconditions;
import im.vector.riotx.core.platform.SimpleFragmentActivity_MembersInjector;
import im.vector.riotx.core.preference.UserAvatarPreference;
import im.vector.riotx.features.MainActivity;
import im.vector.riotx.features.MainActivity_MembersInjector;
import im.vector.riotx.features.createdirect.CreateDirectRoomActivity;
import im.vector.riotx.features.createdirect.CreateDirectRoomActivity_MembersInjector;
import im.vector.riotx.features.crypto.quads.SharedSecureStorageActivity;
import im.vector.riotx.features.crypto.quads.SharedSecureStorageActivity_MembersInjector;
import im.vector.riotx.features.crypto.recover.BootstrapBottomSheet;
import im.vector.riotx.features.crypto.recover.BootstrapBottomSheet_MembersInjector;
import im.vector.riotx.features.crypto.verification.VerificationBottomSheet;
import im.vector.riotx.features.crypto.verification.VerificationBottomSheet_MembersInjector;
import im.vector.riotx.features.debug.DebugMenuActivity;
import im.vector.riotx.features.home.room.detail.readreceipts.DisplayReadReceiptsBottomSheet;
import im.vector.riotx.features.home.room.detail.readreceipts.DisplayReadReceiptsBottomSheet_MembersInjector;
import im.vector.riotx.features.home.room.detail.timeline.action.MessageActionsBottomSheet;
import im.vector.riotx.features.home.room.detail.timeline.action.MessageActionsBottomSheet_MembersInjector;
import im.vector.riotx.features.home.room.detail.timeline.edithistory.ViewEditHistoryBottomSheet;
import im.vector.riotx.features.home.room.detail.timeline.edithistory.ViewEditHistoryBottomSheet_MembersInjector;
import im.vector.riotx.features.home.room.detail.timeline.reactions.ViewReactionsBottomSheet;
import im.vector.riotx.features.home.room.detail.timeline.reactions.ViewReactionsBottomSheet_MembersInjector;
import im.vector.riotx.features.home.room.detail.widget.RoomWidgetController;
import im.vector.riotx.features.home.room.detail.widget.RoomWidgetsBottomSheet;
import im.vector.riotx.features.home.room.detail.widget.RoomWidgetsBottomSheet_MembersInjector;
import im.vector.riotx.features.home.room.list.actions.RoomListQuickActionsBottomSheet;
import im.vector.riotx.features.home.room.list.actions.RoomListQuickActionsBottomSheet_MembersInjector;
import im.vector.riotx.features.invite.InviteUsersToRoomActivity;
import im.vector.riotx.features.invite.InviteUsersToRoomActivity_MembersInjector;
import im.vector.riotx.features.invite.VectorInviteView;
import im.vector.riotx.features.invite.VectorInviteView_MembersInjector;
import im.vector.riotx.features.link.LinkHandlerActivity;
import im.vector.riotx.features.link.LinkHandlerActivity_MembersInjector;
import im.vector.riotx.features.login.LoginActivity;
import im.vector.riotx.features.login.LoginActivity_MembersInjector;
import im.vector.riotx.features.media.BigImageViewerActivity;
import im.vector.riotx.features.media.BigImageViewerActivity_MembersInjector;
import im.vector.riotx.features.media.ImageMediaViewerActivity;
import im.vector.riotx.features.media.ImageMediaViewerActivity_MembersInjector;
import im.vector.riotx.features.media.VideoMediaViewerActivity;
import im.vector.riotx.features.media.VideoMediaViewerActivity_MembersInjector;
import im.vector.riotx.features.permalink.PermalinkHandlerActivity;
import im.vector.riotx.features.permalink.PermalinkHandlerActivity_MembersInjector;
import im.vector.riotx.features.reactions.EmojiReactionPickerActivity;
import im.vector.riotx.features.reactions.EmojiReactionPickerActivity_MembersInjector;
import im.vector.riotx.features.reactions.widget.ReactionButton;
import im.vector.riotx.features.reactions.widget.ReactionButton_MembersInjector;
import im.vector.riotx.features.roomdirectory.RoomDirectoryActivity;
import im.vector.riotx.features.roomdirectory.RoomDirectoryActivity_MembersInjector;
import im.vector.riotx.features.roomdirectory.createroom.CreateRoomActivity;
import im.vector.riotx.features.roomdirectory.createroom.CreateRoomActivity_MembersInjector;
import im.vector.riotx.features.roommemberprofile.devices.DeviceListBottomSheet;
import im.vector.riotx.features.roommemberprofile.devices.DeviceListBottomSheet_MembersInjector;
import im.vector.riotx.features.settings.devices.DeviceVerificationInfoBottomSheet;
import im.vector.riotx.features.settings.devices.DeviceVerificationInfoBottomSheet_MembersInjector;
import im.vector.riotx.features.signout.soft.SoftLogoutActivity;
import im.vector.riotx.features.signout.soft.SoftLogoutActivity_MembersInjector;
import im.vector.riotx.features.terms.ReviewTermsActivity;
import im.vector.riotx.features.terms.ReviewTermsActivity_MembersInjector;
import im.vector.riotx.features.widgets.WidgetActivity;
import im.vector.riotx.features.widgets.WidgetActivity_MembersInjector;
import im.vector.riotx.features.widgets.permissions.RoomWidgetPermissionBottomSheet;
import im.vector.riotx.features.widgets.permissions.RoomWidgetPermissionBottomSheet_MembersInjector;

import javax.inject.Provider;

/**
 * Dagger2 implementation of {@link ScreenComponent}
 */
public final class DaggerScreenComponent implements ScreenComponent {

    /**
     * Read through get() on every RoomListQuickActionsBottomSheet injection, so whether those
     * sheets share one pool depends on what the provider hands back, not on this field. It is not
     * final and must be assigned before that injection runs; a null field fails there with a
     * NullPointerException.
     */
    private Provider<RecyclerView.RecycledViewPool> providesSharedViewPoolProvider;

    /**
     * Source of the app-wide objects handed to screens. Every value taken from it goes through
     * Preconditions.checkNotNull, so a null from any of its methods stops the injection with a
     * NullPointerException carrying the fixed message, never a silently null field.
     */
    private final VectorComponent vectorComponent;

    /**
     * Nothing is written into the preference; the method exists to satisfy ScreenComponent.
     */
    @Override
    public void inject(UserAvatarPreference userAvatarPreference) {
    }

    /**
     * Nothing is written into the activity; the method exists to satisfy ScreenComponent.
     */
    @Override
    public void inject(DebugMenuActivity debugMenuActivity) {
    }

    /**
     * Sets the emoji members in order and returns the same instance so callers can chain. If a
     * null check fails part-way, the members set before it stay set and the rest stay untouched.
     */
    private EmojiReactionPickerActivity injectEmojiReactionPickerActivity(
            EmojiReactionPickerActivity instance) {
        // The factory is taken fresh from its getter on each injection; no instance is cached in
        // this component.
        EmojiReactionPickerActivity_MembersInjector
                .injectEmojiSearchResultViewModelFactory(instance, getEmojiSearchResultViewModel_AssistedFactory());
        EmojiReactionPickerActivity_MembersInjector
                .injectEmojiCompatFontProvider(instance, Preconditions.checkNotNull(vectorComponent.emojiCompatFontProvider(), "Cannot return null from a non-@Nullable component method"));
        EmojiReactionPickerActivity_MembersInjector
                .injectEmojiDataSource(instance, Preconditions.checkNotNull(vectorComponent.emojiDataSource(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Only the view model factory is injected here; SoftLogoutActivity reuses this same injector
     * for its inherited member.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
        LoginActivity_MembersInjector.injectLoginViewModelFactory(instance, getLoginViewModel_AssistedFactory());
        return instance;
    }

    private LinkHandlerActivity injectLinkHandlerActivity(LinkHandlerActivity instance) {
        LinkHandlerActivity_MembersInjector
                .injectSessionHolder(instance, Preconditions.checkNotNull(vectorComponent.activeSessionHolder(), "Cannot return null from a non-@Nullable component method"));
        LinkHandlerActivity_MembersInjector
                .injectErrorFormatter(instance, Preconditions.checkNotNull(vectorComponent.errorFormatter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Five members are checked and set in this order, so if several component methods yield null,
     * the notification drawer manager is reported first.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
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

    /**
     * Gets both the create-room and the room-directory factories, since this activity hosts both
     * flows.
     */
    private RoomDirectoryActivity injectRoomDirectoryActivity(RoomDirectoryActivity instance) {
        RoomDirectoryActivity_MembersInjector
                .injectCreateRoomViewModelFactory(instance, getCreateRoomViewModel_AssistedFactory());
        RoomDirectoryActivity_MembersInjector
                .injectRoomDirectoryViewModelFactory(instance, getRoomDirectoryViewModel_AssistedFactory());
        return instance;
    }

    private ImageMediaViewerActivity injectImageMediaViewerActivity(
            ImageMediaViewerActivity instance) {
        // Uses the current session directly rather than a session holder, so this screen cannot be
        // injected unless the component yields a non-null session.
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

    /**
     * Like the image viewer, plus a video renderer; the image renderer is still needed here.
     */
    private VideoMediaViewerActivity injectVideoMediaViewerActivity(
            VideoMediaViewerActivity instance) {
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
        // The inherited session member is set through the base activity's injector before this
        // class's own members, keeping supertype members filled first. Because that injector
        // accepts this instance, the activity is a SimpleFragmentActivity.
        SimpleFragmentActivity_MembersInjector
                .injectSession(instance, Preconditions.checkNotNull(vectorComponent.currentSession(), "Cannot return null from a non-@Nullable component method"));
        // Both factories are injected because the user search and the direct room creation are
        // driven by separate view models.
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
        // The LoginActivity injector fills the inherited login factory first, so this activity
        // carries both the login factory and its own soft-logout factory.
        LoginActivity_MembersInjector.injectLoginViewModelFactory(instance, getLoginViewModel_AssistedFactory());
        SoftLogoutActivity_MembersInjector
                .injectSoftLogoutViewModelFactory(instance, getSoftLogoutViewModel_AssistedFactory());
        // Takes the current session, unlike LoginActivity, so a null session from the component
        // stops this injection after both factories are already set.
        SoftLogoutActivity_MembersInjector
                .injectSession(instance, Preconditions.checkNotNull(vectorComponent.currentSession(), "Cannot return null from a non-@Nullable component method"));
        SoftLogoutActivity_MembersInjector
                .injectErrorFormatter(instance, Preconditions.checkNotNull(vectorComponent.errorFormatter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private PermalinkHandlerActivity injectPermalinkHandlerActivity(
            PermalinkHandlerActivity instance) {
        // The permalink handler comes from a getter on every injection; it is set before the
        // session holder, so a null holder still leaves the handler in place.
        PermalinkHandlerActivity_MembersInjector.injectPermalinkHandler(instance, getPermalinkHandler());
        PermalinkHandlerActivity_MembersInjector
                .injectSessionHolder(instance, Preconditions.checkNotNull(vectorComponent.activeSessionHolder(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private SharedSecureStorageActivity injectSharedSecureStorageActivity(
            SharedSecureStorageActivity instance) {
        // Base-class session first, as in the other SimpleFragmentActivity screens.
        SimpleFragmentActivity_MembersInjector
                .injectSession(instance, Preconditions.checkNotNull(vectorComponent.currentSession(), "Cannot return null from a non-@Nullable component method"));
        SharedSecureStorageActivity_MembersInjector
                .injectViewModelFactory(instance, getSharedSecureStorageViewModel_AssistedFactory());
        SharedSecureStorageActivity_MembersInjector
                .injectErrorFormatter(instance, Preconditions.checkNotNull(vectorComponent.errorFormatter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Only the session holder is needed; this viewer takes no renderer members.
     */
    private BigImageViewerActivity injectBigImageViewerActivity(
            BigImageViewerActivity instance) {
        BigImageViewerActivity_MembersInjector
                .injectSessionHolder(instance, Preconditions.checkNotNull(vectorComponent.activeSessionHolder(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private InviteUsersToRoomActivity injectInviteUsersToRoomActivity(
            InviteUsersToRoomActivity instance) {
        // Base-class session first, then the two view model factories, then the error formatter.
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

    /**
     * Error formatter is set before the view model factory here, the reverse of the other
     * SimpleFragmentActivity screens; the order only affects which fields are already set if a
     * check fails.
     */
    private ReviewTermsActivity injectReviewTermsActivity(ReviewTermsActivity instance) {
        SimpleFragmentActivity_MembersInjector
                .injectSession(instance, Preconditions.checkNotNull(vectorComponent.currentSession(), "Cannot return null from a non-@Nullable component method"));
        ReviewTermsActivity_MembersInjector
                .injectErrorFormatter(instance, Preconditions.checkNotNull(vectorComponent.errorFormatter(), "Cannot return null from a non-@Nullable component method"));
        ReviewTermsActivity_MembersInjector
                .injectViewModelFactory(instance, getReviewTermsViewModel_AssistedFactory());
        return instance;
    }

    /**
     * Two factories because the widget screen and its permission prompt use separate view models.
     */
    private WidgetActivity injectWidgetActivity(WidgetActivity instance) {
        WidgetActivity_MembersInjector.injectViewModelFactory(instance, getWidgetViewModel_AssistedFactory());
        WidgetActivity_MembersInjector
                .injectPermissionsViewModelFactory(instance, getRoomWidgetPermissionViewModel_AssistedFactory());
        return instance;
    }

    /**
     * The epoxy controller comes from a getter per injection, so each sheet receives whatever that
     * getter returns at that moment.
     */
    private MessageActionsBottomSheet injectMessageActionsBottomSheet(
            MessageActionsBottomSheet instance) {
        MessageActionsBottomSheet_MembersInjector
                .injectMessageActionViewModelFactory(instance, getMessageActionsViewModel_AssistedFactory());
        MessageActionsBottomSheet_MembersInjector
                .injectMessageActionsEpoxyController(instance, getMessageActionsEpoxyController());
        return instance;
    }

    private ViewReactionsBottomSheet injectViewReactionsBottomSheet(
            ViewReactionsBottomSheet instance) {
        ViewReactionsBottomSheet_MembersInjector
                .injectViewReactionsViewModelFactory(instance, getViewReactionsViewModel_AssistedFactory());
        ViewReactionsBottomSheet_MembersInjector
                .injectEpoxyController(instance, getViewReactionsEpoxyController());
        return instance;
    }

    private ViewEditHistoryBottomSheet injectViewEditHistoryBottomSheet(
            ViewEditHistoryBottomSheet instance) {
        ViewEditHistoryBottomSheet_MembersInjector
                .injectViewEditHistoryViewModelFactory(instance, getViewEditHistoryViewModel_AssistedFactory());
        ViewEditHistoryBottomSheet_MembersInjector
                .injectEventHtmlRenderer(instance, Preconditions.checkNotNull(vectorComponent.eventHtmlRenderer(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Only the epoxy controller is injected; this sheet takes no view model factory here.
     */
    private DisplayReadReceiptsBottomSheet injectDisplayReadReceiptsBottomSheet(
            DisplayReadReceiptsBottomSheet instance) {
        DisplayReadReceiptsBottomSheet_MembersInjector
                .injectEpoxyController(instance, getDisplayReadReceiptsController());
        return instance;
    }

    private RoomListQuickActionsBottomSheet injectRoomListQuickActionsBottomSheet(
            RoomListQuickActionsBottomSheet instance) {
        // The pool is set first, before the factory and controller, so a null pool provider fails
        // before any other member of this sheet is set.
        RoomListQuickActionsBottomSheet_MembersInjector
                .injectSharedViewPool(instance, providesSharedViewPoolProvider.get());
        RoomListQuickActionsBottomSheet_MembersInjector
                .injectRoomListActionsViewModelFactory(instance, getRoomListQuickActionsViewModel_AssistedFactory());
        RoomListQuickActionsBottomSheet_MembersInjector
                .injectRoomListActionsEpoxyController(instance, getRoomListQuickActionsEpoxyController());
        // Navigator goes through the null check like every other component value; it is the last
        // member set.
        RoomListQuickActionsBottomSheet_MembersInjector
                .injectNavigator(instance, Preconditions.checkNotNull(vectorComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The avatar renderer comes from the shared component, unlike the view model factory which is
     * built here.
     */
    private VerificationBottomSheet injectVerificationBottomSheet(VerificationBottomSheet instance) {
        VerificationBottomSheet_MembersInjector
                .injectVerificationViewModelFactory(instance, getVerificationBottomSheetViewModel_AssistedFactory());
        VerificationBottomSheet_MembersInjector
                .injectAvatarRenderer(instance, Preconditions.checkNotNull(vectorComponent.avatarRenderer(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Factory and controller both come from getters in this component, so neither goes through a
     * null check.
     */
    private DeviceVerificationInfoBottomSheet injectDeviceVerificationInfoBottomSheet(
            DeviceVerificationInfoBottomSheet instance) {
        DeviceVerificationInfoBottomSheet_MembersInjector
                .injectDeviceVerificationInfoViewModelFactory(instance,
                        getDeviceVerificationInfoBottomSheetViewModel_AssistedFactory());
        DeviceVerificationInfoBottomSheet_MembersInjector
                .injectEpoxyController(instance, getDeviceVerificationInfoEpoxyController());
        return instance;
    }

    private DeviceListBottomSheet injectDeviceListBottomSheet(DeviceListBottomSheet instance) {
        DeviceListBottomSheet_MembersInjector
                .injectViewModelFactory(instance, getDeviceListBottomSheetViewModel_AssistedFactory());
        return instance;
    }

    /**
     * The bootstrap sheet only needs its view model factory.
     */
    private BootstrapBottomSheet injectBootstrapBottomSheet(BootstrapBottomSheet instance) {
        BootstrapBottomSheet_MembersInjector
                .injectBootstrapViewModelFactory(instance, getBootstrapSharedViewModel_AssistedFactory());
        return instance;
    }

    /**
     * Only the avatar renderer is injected; the permission view model factory is given to
     * WidgetActivity instead.
     */
    private RoomWidgetPermissionBottomSheet injectRoomWidgetPermissionBottomSheet(
            RoomWidgetPermissionBottomSheet instance) {
        RoomWidgetPermissionBottomSheet_MembersInjector
                .injectAvatarRenderer(instance, Preconditions.checkNotNull(vectorComponent.avatarRenderer(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Builds a new RoomWidgetController on each injection, so two sheets never share one
     * controller through this method.
     */
    private RoomWidgetsBottomSheet injectRoomWidgetsBottomSheet(RoomWidgetsBottomSheet instance) {
        RoomWidgetsBottomSheet_MembersInjector
                .injectEpoxyController(instance, new RoomWidgetController());
        // The color provider comes from a getter, not from vectorComponent, so it skips the null
        // check.
        RoomWidgetsBottomSheet_MembersInjector
                .injectColorProvider(instance, getColorProvider());
        RoomWidgetsBottomSheet_MembersInjector
                .injectNavigator(instance, Preconditions.checkNotNull(vectorComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * A view rather than a screen; it only needs the shared avatar renderer.
     */
    private VectorInviteView injectVectorInviteView(VectorInviteView instance) {
        VectorInviteView_MembersInjector
                .injectAvatarRenderer(instance, Preconditions.checkNotNull(vectorComponent.avatarRenderer(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * A view that only needs the emoji compat wrapper; a null wrapper from the component stops its
     * injection.
     */
    private ReactionButton injectReactionButton(ReactionButton instance) {
        ReactionButton_MembersInjector
                .injectEmojiCompatWrapper(instance, Preconditions.checkNotNull(vectorComponent.emojiCompatWrapper(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

}
