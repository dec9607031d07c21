/*
 * Maps each createRoom preset to its wire name through Moshi's Json annotations.
 */
package im.vector.matrix.android.api.session.room.model.create

import com.squareup.moshi.Json

enum class CreateRoomPreset {
    @Json(name = "private_chat") PRESET_PRIVATE_CHAT,
    @Json(name = "public_chat") PRESET_PUBLIC_CHAT,
    @Json(name = "trusted_private_chat") PRESET_TRUSTED_PRIVATE_CHAT
}
