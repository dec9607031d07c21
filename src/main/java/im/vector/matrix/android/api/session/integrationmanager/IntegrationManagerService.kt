package im.vector.matrix.android.api.session.integrationmanager

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.util.Cancelable

/**
 * The integration managers known to the session and the user's settings for them.
 */
interface IntegrationManagerService {

    interface Listener {
        fun onConfigurationChanged(configs: List<IntegrationManagerConfig>) {}
        fun onWidgetPermissionsChanged(widgets: Map<String, Boolean>) {}
        fun onIsEnabledChanged(enabled: Boolean) {}
    }

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    /** The known managers, the preferred first. */
    fun getOrderedConfigs(): List<IntegrationManagerConfig>

    fun getPreferredConfig(): IntegrationManagerConfig

    /** False when the user has turned the integration managers off, in account data. */
    fun isIntegrationEnabled(): Boolean

    fun setIntegrationEnabled(enable: Boolean, callback: MatrixCallback<Unit>): Cancelable

    /** Whether the user allowed the widget of this state event. */
    fun isWidgetAllowed(stateEventId: String): Boolean

    fun setWidgetAllowed(stateEventId: String, allowed: Boolean, callback: MatrixCallback<Unit>): Cancelable

    /** Whether the user allowed native widgets of this type on this domain. */
    fun isNativeWidgetDomainAllowed(widgetType: String, domain: String): Boolean

    fun setNativeWidgetDomainAllowed(widgetType: String, domain: String, allowed: Boolean, callback: MatrixCallback<Unit>): Cancelable
}
