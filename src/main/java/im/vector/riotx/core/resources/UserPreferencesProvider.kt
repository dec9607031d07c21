package im.vector.riotx.core.resources

import im.vector.riotx.features.settings.VectorPreferences
import javax.inject.Inject

/**
 * The user's display choices that the lists and the timeline read; each screen issue adds the ones it reads.
 */
class UserPreferencesProvider @Inject constructor(private val vectorPreferences: VectorPreferences)
