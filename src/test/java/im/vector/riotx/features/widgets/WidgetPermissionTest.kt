/*
 * Checks the permission flow for a room widget seen by a user who did not add it. The owner
 * creates the widget in a shared room, and the viewer waits for it and builds widget args from it.
 * The widget view model must first settle on WIDGET_NOT_ALLOWED. Granting permission through the
 * permission view model must be stored by the integration manager service for the widget event.
 * Loading the formatted URL must then succeed with widgetId appended, and the status must read
 * WIDGET_ALLOWED.
 */
package im.vector.riotx.features.widgets

import com.airbnb.mvrx.Success
import im.vector.matrix.android.api.session.widgets.model.Widget
import im.vector.matrix.android.internal.session.await
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.widgets.permissions.RoomWidgetPermissionActions
import im.vector.riotx.features.widgets.permissions.RoomWidgetPermissionViewModel_AssistedFactory
import im.vector.riotx.features.widgets.permissions.RoomWidgetPermissionViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import javax.inject.Provider

class WidgetPermissionTest : SignedInAppTest() {

    @Test
    fun aWidgetsPermissionGrantedIsStoredAndItsUrlFormatted() {
        val bob = signInToApp("o_viewer")
        val alice = signIn("o_owner")
        val roomId = sharedRoom(alice, bob)
        // The dollar sign is escaped so that Kotlin keeps it literally in the URL.
        val content = mapOf("type" to "m.custom", "url" to "https://widgets.example/board?user=\$matrix_user_id", "name" to "Board")
        await<Widget> { alice.widgetService().createRoomWidget(roomId, "board", content, it) }
        waitUntil { bob.widgetService().getRoomWidgets(roomId, widgetId = "board").isNotEmpty() }
        val widget = bob.widgetService().getRoomWidgets(roomId, widgetId = "board").single()
        val args = WidgetArgsBuilder(vectorComponent.activeSessionHolder()).buildRoomWidgetArgs(roomId, widget)

        val stringProvider = StringProvider(context.resources)
        // The post API handler factory is itself supplied through a Provider, with the same string
        // provider and session. urlParams adds the widgetId that the formatted URL must end with.
        val widgetViewModel = WidgetViewModel_AssistedFactory(
                Provider { WidgetPostAPIHandler_AssistedFactory(Provider { stringProvider }, Provider { bob }) },
                Provider { stringProvider },
                Provider { bob }
        ).create(WidgetViewState(args).copy(urlParams = mapOf("widgetId" to "board")))
        // The first status other than UNKNOWN must be WIDGET_NOT_ALLOWED.
        assertEquals(WidgetStatus.WIDGET_NOT_ALLOWED, awaitState(widgetViewModel) { it.status != WidgetStatus.UNKNOWN }.status)

        val permissionViewModel = RoomWidgetPermissionViewModel_AssistedFactory(Provider { bob }).create(RoomWidgetPermissionViewState(args))
        // AllowWidget is sent only after the permission data has loaded.
        awaitState(permissionViewModel) { it.permissionData is Success }
        permissionViewModel.handle(RoomWidgetPermissionActions.AllowWidget)
        waitUntil { bob.integrationManagerService().isWidgetAllowed(widget.event.eventId!!) }

        widgetViewModel.handle(WidgetAction.LoadFormattedUrl)
        val state = awaitState(widgetViewModel) { it.formattedURL is Success }
        // computedUrl comes from a URL that already has a query string, so widgetId is joined with
        // an ampersand.
        assertEquals("${widget.computedUrl}&widgetId=board", state.formattedURL())
        assertTrue(state.status == WidgetStatus.WIDGET_ALLOWED)
    }
}
