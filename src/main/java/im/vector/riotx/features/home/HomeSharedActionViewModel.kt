package im.vector.riotx.features.home

import im.vector.riotx.core.platform.VectorSharedActionViewModel
import javax.inject.Inject

/**
 * Passes the home screen's actions between its fragments and its activity.
 */
class HomeSharedActionViewModel @Inject constructor() : VectorSharedActionViewModel<HomeActivitySharedAction>()
