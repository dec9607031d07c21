/*
 * Works out which integration managers the session can use, and reads and writes the user's
 * integration settings in account data. Configurations come from three sources: an
 * m.integration_manager widget in the user's widgets account data, the homeserver's .well-known
 * entry cached in Realm, and the app's MatrixConfiguration. The result is sorted by kind.
 * Permissions are read from the stored account data on every call. To change one, the code builds
 * a whole new content map and sends it with UpdateUserAccountDataTask. Listeners are told only
 * after the server accepts a write, just before the caller's callback.
 */
package im.vector.matrix.android.internal.session.integrationmanager

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.MatrixConfiguration
import im.vector.matrix.android.api.session.accountdata.UserAccountDataTypes
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.integrationmanager.IntegrationManagerConfig
import im.vector.matrix.android.api.session.integrationmanager.IntegrationManagerService
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.internal.database.model.WellknownIntegrationManagerConfigEntity
import im.vector.matrix.android.internal.session.SessionScope
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataDataSource
import im.vector.matrix.android.internal.session.user.accountdata.UpdateUserAccountDataTask
import im.vector.matrix.android.internal.session.widgets.helper.WidgetFactory
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.configureWith
import io.realm.kotlin.where
import javax.inject.Inject

/**
 * The integration managers that the session knows (named by the user's account data, by the homeserver's
 * .well-known, or by the app's configuration) and the user's settings for them, kept in the account data.
 */
@SessionScope
internal class IntegrationManager @Inject constructor(private val matrixConfiguration: MatrixConfiguration,
                                                      private val taskExecutor: TaskExecutor,
                                                      private val monarchy: Monarchy,
                                                      private val updateUserAccountDataTask: UpdateUserAccountDataTask,
                                                      private val accountDataDataSource: AccountDataDataSource,
                                                      private val widgetFactory: WidgetFactory) {

    /**
     * Guarded by its own monitor in add, remove and notify. Being a set, it keeps one entry when
     * the same listener is added twice.
     */
    private val listeners = mutableSetOf<IntegrationManagerService.Listener>()

    fun addListener(listener: IntegrationManagerService.Listener) = synchronized(listeners) { listeners.add(listener) }

    fun removeListener(listener: IntegrationManagerService.Listener) = synchronized(listeners) { listeners.remove(listener) }

    private fun notifyListeners(block: (IntegrationManagerService.Listener) -> Unit) {
        // Copies the set under the lock and calls the listeners outside it, so a listener may
        // register or unregister while it is being notified. runCatching keeps a throwing listener
        // from stopping the others or the caller's callback.
        synchronized(listeners) { listeners.toList() }.forEach { runCatching { block(it) } }
    }

    fun getOrderedConfigs(): List<IntegrationManagerConfig> {
        // The result follows the declaration order of IntegrationManagerConfig.Kind, not the order
        // of this list. Absent account or homeserver configs drop out, while the default config is
        // always present.
        return listOfNotNull(accountConfig(), homeserverConfig(), defaultConfig()).sortedBy { it.kind.ordinal }
    }

    /**
     * The preferred config is the one whose kind is declared first among the configs present.
     */
    fun getPreferredConfig(): IntegrationManagerConfig = getOrderedConfigs().first()

    fun isIntegrationEnabled(): Boolean {
        // No event, no enabled key, or a value that isn't a Boolean all count as enabled.
        return accountDataContent(UserAccountDataTypes.TYPE_INTEGRATION_PROVISIONING)?.get("enabled") as? Boolean ?: true
    }

    fun setIntegrationEnabled(enable: Boolean, callback: MatrixCallback<Unit>): Cancelable {
        return update(UserAccountDataTypes.TYPE_INTEGRATION_PROVISIONING, IntegrationProvisioningContent(enable), callback) {
            it.onIsEnabledChanged(enable)
        }
    }

    fun isWidgetAllowed(stateEventId: String): Boolean {
        // Widget ids that are absent and ids stored as false both read as not allowed.
        return allowedWidgets()[stateEventId] == true
    }

    fun setWidgetAllowed(stateEventId: String, allowed: Boolean, callback: MatrixCallback<Unit>): Cancelable {
        // Adds or replaces this one entry and keeps the choices made for the other widgets.
        val widgets = allowedWidgets() + (stateEventId to allowed)
        // Merges into the existing event content, so keys other than widgets, such as
        // native_widgets, are sent back unchanged.
        val content = (accountDataContent(UserAccountDataTypes.TYPE_ALLOWED_WIDGETS) ?: emptyMap()) + (WIDGETS to widgets)
        return update(UserAccountDataTypes.TYPE_ALLOWED_WIDGETS, content, callback) { it.onWidgetPermissionsChanged(widgets) }
    }

    fun isNativeWidgetDomainAllowed(widgetType: String, domain: String): Boolean {
        // Reads native_widgets[widgetType][domain]. Anything other than true, including a missing
        // type or a value that isn't a map, means not allowed.
        return (nativeWidgets()[widgetType] as? Map<*, *>)?.get(domain) == true
    }

    fun setNativeWidgetDomainAllowed(widgetType: String, domain: String, allowed: Boolean, callback: MatrixCallback<Unit>): Cancelable {
        val nativeWidgets = nativeWidgets().toMutableMap()
        // Keeps the type's other domains. A type whose stored value isn't a map starts over with
        // only this domain.
        nativeWidgets[widgetType] = ((nativeWidgets[widgetType] as? Map<*, *>).orEmpty() + (domain to allowed))
        val content = (accountDataContent(UserAccountDataTypes.TYPE_ALLOWED_WIDGETS) ?: emptyMap()) + (NATIVE_WIDGETS to nativeWidgets)
        // The notify block is empty, so listeners get no call when native widget permissions
        // change.
        return update(UserAccountDataTypes.TYPE_ALLOWED_WIDGETS, content, callback) {}
    }

    /**
     * Failures go only to the caller's callback. Listeners are notified on success, before the
     * caller is.
     */
    private fun update(type: String, content: Any, callback: MatrixCallback<Unit>, notify: (IntegrationManagerService.Listener) -> Unit): Cancelable {
        return updateUserAccountDataTask
                .configureWith(UpdateUserAccountDataTask.AnyParams(type, content)) {
                    this.callback = object : MatrixCallback<Unit> {
                        override fun onSuccess(data: Unit) {
                            notifyListeners(notify)
                            callback.onSuccess(data)
                        }

                        override fun onFailure(failure: Throwable) = callback.onFailure(failure)
                    }
                }
                .executeBy(taskExecutor)
    }

    private fun accountDataContent(type: String) = accountDataDataSource.getAccountDataEvent(type)?.content

    private fun allowedWidgets(): Map<String, Boolean> {
        val widgets = accountDataContent(UserAccountDataTypes.TYPE_ALLOWED_WIDGETS)?.get(WIDGETS) as? Map<*, *>
        // Drops entries whose key isn't a String or whose value isn't a Boolean, so badly formed
        // account data yields a smaller map instead of a cast error.
        return widgets.orEmpty().mapNotNull { (key, value) -> (key as? String)?.let { k -> (value as? Boolean)?.let { k to it } } }.toMap()
    }

    private fun nativeWidgets(): Map<String, Any> {
        val native = accountDataContent(UserAccountDataTypes.TYPE_ALLOWED_WIDGETS)?.get(NATIVE_WIDGETS) as? Map<*, *>
        // Keeps String keys with non-null values. The per-type values stay untyped, and the
        // callers check them as maps.
        return native.orEmpty().mapNotNull { (key, value) -> (key as? String)?.let { k -> value?.let { k to it } } }.toMap()
    }

    /** The integration manager among the user's widgets (m.widgets), if any. */
    private fun accountConfig(): IntegrationManagerConfig? {
        val widgets = accountDataContent(UserAccountDataTypes.TYPE_WIDGETS) ?: return null
        // Rebuilds each stored entry as an m.widget event for WidgetFactory. Entries that aren't
        // maps, or that the factory turns down, are skipped, and the first integration manager
        // widget wins.
        return widgets.values.asSequence()
                .mapNotNull { it as? Map<*, *> }
                .mapNotNull { event ->
                    @Suppress("UNCHECKED_CAST")
                    widgetFactory.create(Event(type = "m.widget", content = event["content"] as? Map<String, Any>,
                            senderId = event["sender"] as? String, stateKey = event["state_key"] as? String))
                }
                .firstOrNull { it.widgetContent.type == INTEGRATION_MANAGER_WIDGET_TYPE }
                ?.let { widget ->
                    val uiUrl = widget.widgetContent.url ?: return@let null
                    // Without data.api_url, the widget's own URL serves as the API URL too. A
                    // widget with no URL at all gives no config.
                    val apiUrl = widget.widgetContent.data["api_url"] as? String ?: uiUrl
                    IntegrationManagerConfig(uiUrl, apiUrl, IntegrationManagerConfig.Kind.ACCOUNT)
                }
    }

    private fun homeserverConfig(): IntegrationManagerConfig? {
        var config: IntegrationManagerConfig? = null
        // The entity is turned into a plain config inside the block, while the Realm is open. The
        // result leaves the block through the captured var.
        monarchy.doWithRealm { realm ->
            config = realm.where<WellknownIntegrationManagerConfigEntity>().findFirst()?.let {
                IntegrationManagerConfig(it.uiUrl, it.apiUrl, IntegrationManagerConfig.Kind.HOMESERVER)
            }
        }
        return config
    }

    private fun defaultConfig() = IntegrationManagerConfig(matrixConfiguration.integrationUIUrl, matrixConfiguration.integrationRestUrl,
            IntegrationManagerConfig.Kind.DEFAULT)

    companion object {
        private const val INTEGRATION_MANAGER_WIDGET_TYPE = "m.integration_manager"
        private const val WIDGETS = "widgets"
        private const val NATIVE_WIDGETS = "native_widgets"
    }
}
