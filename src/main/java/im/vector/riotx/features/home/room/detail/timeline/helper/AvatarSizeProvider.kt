package im.vector.riotx.features.home.room.detail.timeline.helper

import im.vector.riotx.core.utils.DimensionConverter
import javax.inject.Inject

/** The size in pixels of a message sender's avatar in the timeline. */
class AvatarSizeProvider @Inject constructor(private val dimensionConverter: DimensionConverter) {

    val avatarSize: Int by lazy { dimensionConverter.dpToPx(AVATAR_SIZE_DP) }

    companion object {
        private const val AVATAR_SIZE_DP = 44
    }
}
