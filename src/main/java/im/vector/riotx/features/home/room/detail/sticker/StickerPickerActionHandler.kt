package im.vector.riotx.features.home.room.detail.sticker

import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.widgets.model.Widget
import javax.inject.Inject

/** What the composer's sticker button leads to: the user's sticker picker widget, or why there is none. */
class StickerPickerActionHandler @Inject constructor(private val session: Session) {

    sealed class Result {
        /** The user turned the integration managers off. */
        object IntegrationManagerDisabled : Result()

        /** The user has no sticker pack yet: the integration manager offers them. */
        object NoStickerPack : Result()

        data class OpenStickerPicker(val widget: Widget) : Result()
    }

    fun handle(): Result {
        if (!session.integrationManagerService().isIntegrationEnabled()) return Result.IntegrationManagerDisabled
        val stickerWidget = session.widgetService().getUserWidgets(setOf(STICKER_PICKER_TYPE)).firstOrNull { it.computedUrl != null }
        return stickerWidget?.let { Result.OpenStickerPicker(it) } ?: Result.NoStickerPack
    }

    companion object {
        const val STICKER_PICKER_TYPE = "m.stickerpicker"
    }
}
