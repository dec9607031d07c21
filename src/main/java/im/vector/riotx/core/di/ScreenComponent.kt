/*
 * Declares the per-activity Dagger component: its Factory takes the app-wide VectorComponent and
 * the activity, which becomes this graph's AppCompatActivity binding. Because VectorComponent is a
 * component dependency, this graph sees only the bindings VectorComponent exposes through its own
 * methods, next to those of ScreenModule, FragmentModule and ViewModelModule. Methods with a
 * return type pull single objects out of the graph for code that Dagger does not build, while the
 * `inject` methods fill the `@Inject` members of objects the platform creates itself, such as
 * activities, bottom sheets, views and a preference.
 */
package im.vector.riotx.core.di

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import dagger.BindsInstance
import dagger.Component
import im.vector.riotx.core.error.ErrorFormatter
import im.vector.riotx.core.preference.UserAvatarPreference
import im.vector.riotx.features.MainActivity
import im.vector.riotx.features.createdirect.CreateDirectRoomActivity
import im.vector.riotx.features.crypto.keysbackup.settings.KeysBackupManageActivity
import im.vector.riotx.features.crypto.quads.SharedSecureStorageActivity
import im.vector.riotx.features.crypto.recover.BootstrapBottomSheet
import im.vector.riotx.features.crypto.verification.VerificationBottomSheet
import im.vector.riotx.features.debug.DebugMenuActivity
import im.vector.riotx.features.home.HomeActivity
import im.vector.riotx.features.home.room.detail.readreceipts.DisplayReadReceiptsBottomSheet
import im.vector.riotx.features.home.room.detail.timeline.action.MessageActionsBottomSheet
import im.vector.riotx.features.home.room.detail.timeline.edithistory.ViewEditHistoryBottomSheet
import im.vector.riotx.features.home.room.detail.timeline.reactions.ViewReactionsBottomSheet
import im.vector.riotx.features.home.room.detail.widget.RoomWidgetsBottomSheet
import im.vector.riotx.features.home.room.filtered.FilteredRoomsActivity
import im.vector.riotx.features.home.room.list.actions.RoomListQuickActionsBottomSheet
import im.vector.riotx.features.invite.InviteUsersToRoomActivity
import im.vector.riotx.features.invite.VectorInviteView
import im.vector.riotx.features.link.LinkHandlerActivity
import im.vector.riotx.features.login.LoginActivity
import im.vector.riotx.features.media.BigImageViewerActivity
import im.vector.riotx.features.media.ImageMediaViewerActivity
import im.vector.riotx.features.media.VideoMediaViewerActivity
import im.vector.riotx.features.navigation.Navigator
import im.vector.riotx.features.permalink.PermalinkHandlerActivity
import im.vector.riotx.features.qrcode.QrCodeScannerActivity
import im.vector.riotx.features.rageshake.BugReportActivity
import im.vector.riotx.features.rageshake.BugReporter
import im.vector.riotx.features.rageshake.RageShake
import im.vector.riotx.features.reactions.EmojiReactionPickerActivity
import im.vector.riotx.features.reactions.widget.ReactionButton
import im.vector.riotx.features.roomdirectory.RoomDirectoryActivity
import im.vector.riotx.features.roomdirectory.createroom.CreateRoomActivity
import im.vector.riotx.features.roommemberprofile.RoomMemberProfileActivity
import im.vector.riotx.features.home.room.detail.RoomDetailActivity
import im.vector.riotx.features.roommemberprofile.devices.DeviceListBottomSheet
import im.vector.riotx.features.roomprofile.RoomProfileActivity
import im.vector.riotx.features.settings.VectorSettingsActivity
import im.vector.riotx.features.settings.devices.DeviceVerificationInfoBottomSheet
import im.vector.riotx.features.share.IncomingShareActivity
import im.vector.riotx.features.signout.soft.SoftLogoutActivity
import im.vector.riotx.features.terms.ReviewTermsActivity
import im.vector.riotx.features.ui.UiStateRepository
import im.vector.riotx.features.widgets.WidgetActivity
import im.vector.riotx.features.widgets.permissions.RoomWidgetPermissionBottomSheet

/**
 * The graph of one activity: its screens, fragments, bottom sheets and view models, over the app's graph.
 * Each screen issue adds the `inject` methods of its own screens.
 */
@Component(dependencies = [VectorComponent::class], modules = [ScreenModule::class, FragmentModule::class, ViewModelModule::class])
@ScreenScope
interface ScreenComponent {

    fun activeSessionHolder(): ActiveSessionHolder

    /**
     * Returns the VectorFragmentFactory bound in FragmentModule; it only takes effect once set on
     * a FragmentManager, and for fragments restored from saved state that must happen before the
     * activity's super.onCreate.
     */
    fun fragmentFactory(): FragmentFactory

    fun viewModelFactory(): ViewModelProvider.Factory

    fun bugReporter(): BugReporter

    fun navigator(): Navigator

    fun errorFormatter(): ErrorFormatter

    fun uiStateRepository(): UiStateRepository

    fun inject(userAvatarPreference: UserAvatarPreference)

    /**
     * Injected fields stay unset until this call, so activity code that reads them, for example in
     * onCreate, must run after it.
     */
    fun inject(activity: MainActivity)

    fun inject(sheet: MessageActionsBottomSheet)
    fun inject(activity: RoomProfileActivity)

    fun inject(activity: RoomMemberProfileActivity)

    fun inject(activity: RoomDetailActivity)

    fun inject(deviceListBottomSheet: DeviceListBottomSheet)

    /**
     * A bottom sheet injected from the component of its host activity shares that activity's
     * ScreenScope objects, such as the RecycledViewPool, with its fragments.
     */
    fun inject(sheet: VerificationBottomSheet)

    fun inject(activity: KeysBackupManageActivity)

    fun inject(activity: SharedSecureStorageActivity)

    fun inject(sheet: BootstrapBottomSheet)

    fun inject(activity: QrCodeScannerActivity)

    fun inject(activity: VectorSettingsActivity)

    fun inject(sheet: DeviceVerificationInfoBottomSheet)

    fun inject(activity: LoginActivity)

    fun inject(activity: SoftLogoutActivity)

    fun inject(activity: ReviewTermsActivity)

    fun inject(sheet: ViewReactionsBottomSheet)

    fun inject(sheet: ViewEditHistoryBottomSheet)

    fun inject(activity: EmojiReactionPickerActivity)

    fun inject(activity: RoomDirectoryActivity)

    fun inject(activity: CreateRoomActivity)

    /**
     * Views are made by constructors that Dagger does not call, so they reach graph objects only
     * through members injection, which needs a ScreenComponent at hand when the view is set up.
     */
    fun inject(view: ReactionButton)
    fun inject(view: VectorInviteView)
    fun inject(sheet: DisplayReadReceiptsBottomSheet)

    fun inject(activity: WidgetActivity)

    fun inject(sheet: RoomWidgetPermissionBottomSheet)

    fun inject(sheet: RoomWidgetsBottomSheet)
    fun inject(activity: HomeActivity)

    fun inject(sheet: RoomListQuickActionsBottomSheet)

    fun inject(activity: FilteredRoomsActivity)
    fun inject(activity: CreateDirectRoomActivity)

    fun inject(activity: InviteUsersToRoomActivity)

    fun inject(activity: IncomingShareActivity)
    fun inject(activity: BugReportActivity)

    fun inject(debugMenuActivity: DebugMenuActivity)

    fun inject(activity: ImageMediaViewerActivity)

    fun inject(activity: VideoMediaViewerActivity)

    fun inject(activity: BigImageViewerActivity)

    fun inject(activity: PermalinkHandlerActivity)

    fun inject(activity: LinkHandlerActivity)

    fun rageShake(): RageShake

    @Component.Factory
    interface Factory {
        /**
         * The activity passed is bound as AppCompatActivity in this component alone; ScreenModule
         * hands it to Glide.with, so the Glide requests of this graph follow that activity's
         * lifecycle.
         */
        fun create(vectorComponent: VectorComponent,
                   @BindsInstance context: AppCompatActivity): ScreenComponent
    }
}
