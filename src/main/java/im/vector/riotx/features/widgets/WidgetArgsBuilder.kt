/*
 * Builds the WidgetArgs that WidgetActivity.newIntent carries. One kind is the integration
 * manager's page from the active session's preferred config, with screen, integ_id and room_id
 * query parameters. The other is a room widget's computed url with its widget id.
 */
package im.vector.riotx.features.widgets

import im.vector.matrix.android.api.session.widgets.model.Widget
import im.vector.riotx.core.di.ActiveSessionHolder
import java.io.Serializable
import javax.inject.Inject

/**
 * What the widget screen opens: the integration manager of the active session or a room's widget.
 */
data class WidgetArgs(
        val baseUrl: String,
        val kind: WidgetKind,
        val roomId: String,
        val widgetId: String? = null,
        val urlParams: Map<String, String> = emptyMap()
) : Serializable

/**
 * ROOM widgets go through the permission check in WidgetViewModel; INTEGRATION_MANAGER loads at
 * once and formats its url with the whitelist bypassed.
 */
enum class WidgetKind {
    ROOM,
    INTEGRATION_MANAGER
}

class WidgetArgsBuilder @Inject constructor(private val sessionHolder: ActiveSessionHolder) {

    fun buildIntegrationManagerArgs(roomId: String, integId: String?, screen: String?): WidgetArgs {
        val session = sessionHolder.getActiveSession()
        val integrationManagerConfig = session.integrationManagerService().getPreferredConfig()
        // With an integ_id but no screen, the screen becomes type_ plus the id: integId x and
        // screen null give screen type_x, integ_id x and room_id. With no integ_id the screen
        // passes through as given, possibly null.
        val normalizedScreen = when {
            integId == null -> screen
            screen == null  -> "type_$integId"
            else            -> screen
        }
        return WidgetArgs(
                baseUrl = integrationManagerConfig.uiUrl,
                kind = WidgetKind.INTEGRATION_MANAGER,
                roomId = roomId,
                urlParams = listOfNotNull(
                        normalizedScreen?.let { "screen" to it },
                        integId?.let { "integ_id" to it },
                        "room_id" to roomId
                ).toMap()
        )
    }

    /**
     * No url params here, and a null computed url gives an empty base url. The widget id set here
     * is what lets WidgetViewModel create a post-API handler.
     */
    fun buildRoomWidgetArgs(roomId: String, widget: Widget): WidgetArgs {
        return WidgetArgs(
                baseUrl = widget.computedUrl ?: "",
                kind = WidgetKind.ROOM,
                roomId = roomId,
                widgetId = widget.widgetId
        )
    }
}
