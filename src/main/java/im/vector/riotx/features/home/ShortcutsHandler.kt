package im.vector.riotx.features.home

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.riotx.core.utils.DimensionConverter
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

/**
 * Keeps the launcher's shortcuts to the user's rooms (favourites first, then the most recent ones), each
 * opening the room's link in the app.
 */
class ShortcutsHandler @Inject constructor(
        private val context: Context,
        private val homeRoomListStore: HomeRoomListDataSource,
        private val avatarRenderer: AvatarRenderer,
        private val dimensionConverter: DimensionConverter
) {

    companion object {
        private const val MAX_SHORTCUTS = 4
        private const val ICON_SIZE_DP = 72
    }

    fun observeRoomsAndBuildShortcuts(): Disposable {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return Disposables.empty()
        }
        val shortcutManager = context.getSystemService(ShortcutManager::class.java) ?: return Disposables.empty()
        return homeRoomListStore.observe()
                .map { rooms ->
                    rooms.filter { it.membership == Membership.JOIN }
                            .sortedBy { !it.isFavorite }
                            .take(MAX_SHORTCUTS)
                }
                .distinctUntilChanged()
                .subscribe { rooms -> shortcutManager.dynamicShortcuts = rooms.map { it.toShortcutInfo() } }
    }

    private fun RoomSummary.toShortcutInfo(): ShortcutInfo {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://matrix.to/#/$roomId")).setPackage(context.packageName)
        return ShortcutInfo.Builder(context, roomId)
                .setShortLabel(displayName.ifBlank { roomId })
                .setIcon(Icon.createWithBitmap(avatarBitmap()))
                .setIntent(intent)
                .build()
    }

    private fun RoomSummary.avatarBitmap(): Bitmap {
        val size = dimensionConverter.dpToPx(ICON_SIZE_DP)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        avatarRenderer.getPlaceholderDrawable(context, roomId, displayName).apply {
            setBounds(0, 0, size, size)
            draw(Canvas(bitmap))
        }
        return bitmap
    }
}
