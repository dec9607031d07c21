package im.vector.riotx.features.home

import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import javax.inject.Inject

/**
 * What the home screen shows until the session's first sync ends.
 */
class LoadingFragment @Inject constructor() : VectorBaseFragment() {

    override fun getLayoutResId() = R.layout.fragment_loading
}
