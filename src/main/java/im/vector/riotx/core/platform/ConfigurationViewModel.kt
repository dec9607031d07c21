/*
 * On each resume of its activity, compares a hash of the app configuration with the last one seen;
 * on a change, it applies the new configuration and posts a signal that VectorBaseActivity turns
 * into recreate().
 */
package im.vector.riotx.core.platform

import androidx.lifecycle.ViewModel
import im.vector.riotx.core.utils.DataSource
import im.vector.riotx.core.utils.PublishDataSource
import im.vector.riotx.features.configuration.VectorConfiguration
import javax.inject.Inject

/**
 * Tells its activity to restart when the language or the text size changed since the activity last showed.
 */
class ConfigurationViewModel @Inject constructor(
        private val vectorConfiguration: VectorConfiguration
) : ViewModel() {

    /**
     * Null until the first resume, which only records the hash, so the first showing never
     * restarts anything.
     */
    private var currentConfigurationValue: String? = null

    private val _activityRestarter = PublishDataSource<Unit>()
    val activityRestarter: DataSource<Unit> = _activityRestarter

    fun onActivityResumed() {
        val newValue = vectorConfiguration.getHash()
        if (currentConfigurationValue == null) {
            currentConfigurationValue = newValue
        } else if (currentConfigurationValue != newValue) {
            currentConfigurationValue = newValue
            // This runs before the post, so the application context already holds the new
            // configuration when the activity recreates.
            vectorConfiguration.applyToApplicationContext()
            _activityRestarter.post(Unit)
        }
    }
}
