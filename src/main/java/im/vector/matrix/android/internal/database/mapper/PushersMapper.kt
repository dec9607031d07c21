/*
 * Converts pushers in both directions: a PusherEntity row into a Pusher, and a server JsonPusher
 * into a new PusherEntity. The asDomain and toEntity extensions just call the two methods.
 */
package im.vector.matrix.android.internal.database.mapper

import im.vector.matrix.android.api.session.pushers.Pusher
import im.vector.matrix.android.api.session.pushers.PusherData
import im.vector.matrix.android.api.session.pushers.PusherState
import im.vector.matrix.android.internal.database.model.PusherDataEntity
import im.vector.matrix.android.internal.database.model.PusherEntity
import im.vector.matrix.android.internal.session.pushers.JsonPusher

internal object PushersMapper {

    fun map(pusherEntity: PusherEntity): Pusher {
        // valueOf throws when stateStr doesn't name a PusherState constant.
        return Pusher(
                pushKey = pusherEntity.pushKey,
                kind = pusherEntity.kind ?: "",
                appId = pusherEntity.appId,
                appDisplayName = pusherEntity.appDisplayName,
                deviceDisplayName = pusherEntity.deviceDisplayName,
                profileTag = pusherEntity.profileTag,
                lang = pusherEntity.lang,
                data = PusherData(pusherEntity.data?.url, pusherEntity.data?.format),
                state = PusherState.valueOf(pusherEntity.stateStr)
        )
    }

    fun map(pusher: JsonPusher): PusherEntity {
        // No state is passed, so the new entity keeps whatever default PusherEntity gives it.
        return PusherEntity(
                pushKey = pusher.pushKey,
                kind = pusher.kind,
                appId = pusher.appId,
                appDisplayName = pusher.appDisplayName,
                deviceDisplayName = pusher.deviceDisplayName,
                profileTag = pusher.profileTag,
                lang = pusher.lang,
                data = PusherDataEntity(pusher.data?.url, pusher.data?.format)
        )
    }
}

internal fun PusherEntity.asDomain(): Pusher {
    return PushersMapper.map(this)
}

internal fun JsonPusher.toEntity(): PusherEntity {
    return PushersMapper.map(this)
}
