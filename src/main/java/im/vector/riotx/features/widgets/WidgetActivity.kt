/*
 * Hosts the widget screen: it adds WidgetFragment once, then reacts to the events of two
 * activity-scoped view models. WidgetViewModel either closes the screen or asks for the permission
 * sheet. The permission view model's Close then either resumes WidgetViewModel's url loading or
 * finishes the activity. Both view models' MvRx factories read the injected factories from this
 * activity, so injection must be done before either view model is first used.
 */
package im.vector.riotx.features.widgets

import android.content.Context
import android.content.Intent
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.viewModel
import im.vector.riotx.R
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseActivity
import im.vector.riotx.features.widgets.permissions.RoomWidgetPermissionBottomSheet
import im.vector.riotx.features.widgets.permissions.RoomWidgetPermissionViewEvents
import im.vector.riotx.features.widgets.permissions.RoomWidgetPermissionViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/** Shows a widget (a room's, or the integration manager), once the user allowed it. */
class WidgetActivity : VectorBaseActivity() {

    /**
     * Public and lateinit because the companion factories of WidgetViewModel and
     * RoomWidgetPermissionViewModel read these from the activity when MvRx builds the view models.
     */
    @Inject lateinit var viewModelFactory: WidgetViewModel.Factory
    @Inject lateinit var permissionsViewModelFactory: RoomWidgetPermissionViewModel.Factory

    /**
     * Activity-scoped, so WidgetFragment and the permission sheet, which use activityViewModel,
     * get these same instances. Each builds its state from the WidgetArgs put in by newIntent.
     */
    private val viewModel: WidgetViewModel by viewModel(WidgetViewModel::class)
    private val permissionViewModel: RoomWidgetPermissionViewModel by viewModel(RoomWidgetPermissionViewModel::class)

    override fun getLayoutRes() = R.layout.activity_simple

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun initUiAndData() {
        // After a recreation the fragment manager restores the fragment; adding it again would
        // stack a second WidgetFragment.
        if (supportFragmentManager.findFragmentById(R.id.simpleFragmentContainer) == null) {
            addFragment(R.id.simpleFragmentContainer, WidgetFragment::class.java)
        }
        // Events are handled on the main thread, where finish and showing a dialog belong;
        // disposeOnDestroy ends the subscription with the activity.
        viewModel.viewEvents.observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    when (event) {
                        WidgetViewEvents.Close                   -> finish()
                        WidgetViewEvents.DisplayWidgetPermission ->
                            RoomWidgetPermissionBottomSheet().show(supportFragmentManager, "WIDGET_PERMISSION")
                    }
                }
                .disposeOnDestroy()
        // Allowed: WidgetViewModel marks the widget allowed and formats its url. Declined: the
        // screen closes.
        permissionViewModel.viewEvents.observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    when (event) {
                        is RoomWidgetPermissionViewEvents.Close -> if (event.allowed) viewModel.handle(WidgetAction.LoadFormattedUrl) else finish()
                    }
                }
                .disposeOnDestroy()
    }

    companion object {
        /**
         * MvRx reads the args from this key and builds each view model's initial state from them.
         */
        fun newIntent(context: Context, args: WidgetArgs): Intent {
            return Intent(context, WidgetActivity::class.java).apply { putExtra(MvRx.KEY_ARG, args) }
        }
    }
}
