/*
 * Exposes the session's integration manager service to the public API by handing each call on to
 * IntegrationManager, with no logic of its own. Listener registration, the ordered configurations,
 * and the enabled, widget and native-widget permission reads and writes all go straight through.
 * Their rules, ordering and callback behaviour are therefore those of IntegrationManager. Each
 * setter returns the Cancelable of the account data update that IntegrationManager starts.
 */
package im.vector.matrix.android.internal.session.integrationmanager

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.integrationmanager.IntegrationManagerConfig
import im.vector.matrix.android.api.session.integrationmanager.IntegrationManagerService
import im.vector.matrix.android.api.util.Cancelable
import javax.inject.Inject

internal class DefaultIntegrationManagerService @Inject constructor(private val integrationManager: IntegrationManager) : IntegrationManagerService {

    override fun addListener(listener: IntegrationManagerService.Listener) {
        integrationManager.addListener(listener)
    }

    override fun removeListener(listener: IntegrationManagerService.Listener) {
        integrationManager.removeListener(listener)
    }

    override fun getOrderedConfigs(): List<IntegrationManagerConfig> = integrationManager.getOrderedConfigs()

    /**
     * This cannot fail on an empty list, because the ordered configurations always include the
     * default one built from the app configuration.
     */
    override fun getPreferredConfig(): IntegrationManagerConfig = integrationManager.getPreferredConfig()

    override fun isIntegrationEnabled(): Boolean = integrationManager.isIntegrationEnabled()

    override fun setIntegrationEnabled(enable: Boolean, callback: MatrixCallback<Unit>): Cancelable {
        return integrationManager.setIntegrationEnabled(enable, callback)
    }

    override fun isWidgetAllowed(stateEventId: String): Boolean = integrationManager.isWidgetAllowed(stateEventId)

    override fun setWidgetAllowed(stateEventId: String, allowed: Boolean, callback: MatrixCallback<Unit>): Cancelable {
        return integrationManager.setWidgetAllowed(stateEventId, allowed, callback)
    }

    override fun isNativeWidgetDomainAllowed(widgetType: String, domain: String): Boolean {
        return integrationManager.isNativeWidgetDomainAllowed(widgetType, domain)
    }

    override fun setNativeWidgetDomainAllowed(widgetType: String, domain: String, allowed: Boolean, callback: MatrixCallback<Unit>): Cancelable {
        return integrationManager.setNativeWidgetDomainAllowed(widgetType, domain, allowed, callback)
    }
}
