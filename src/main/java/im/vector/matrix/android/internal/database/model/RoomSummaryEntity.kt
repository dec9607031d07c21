/*
 * Stores what the room summary mapper reads for a room, keyed by room id. Membership, versioning
 * state and encryption trust level are stored as names in string columns and exposed as typed
 * properties, so queries filter on the string columns while code works with the enums.
 */
package im.vector.matrix.android.internal.database.model

import im.vector.matrix.android.api.crypto.RoomEncryptionTrustLevel
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.model.VersioningState
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** What the room list shows of a room, computed from its state and timeline by the RoomSummaryUpdater. */
internal open class RoomSummaryEntity(
        @PrimaryKey var roomId: String = "",
        var displayName: String? = "",
        var avatarUrl: String? = "",
        var topic: String? = "",
        var latestPreviewableEvent: TimelineEventEntity? = null,
        var heroes: RealmList<String> = RealmList(),
        var joinedMembersCount: Int? = 0,
        var invitedMembersCount: Int? = 0,
        var isDirect: Boolean = false,
        var directUserId: String? = null,
        var otherMemberIds: RealmList<String> = RealmList(),
        var notificationCount: Int = 0,
        var highlightCount: Int = 0,
        var readMarkerId: String? = null,
        var hasUnreadMessages: Boolean = false,
        var tags: RealmList<RoomTagEntity> = RealmList(),
        var userDrafts: UserDraftsEntity? = null,
        var breadcrumbsIndex: Int = NOT_IN_BREADCRUMBS,
        var canonicalAlias: String? = null,
        var aliases: RealmList<String> = RealmList(),
        // Aliases joined by '|', so that a "contains" query can search them
        var flatAliases: String = "",
        var isEncrypted: Boolean = false,
        var encryptionEventTs: Long? = 0,
        var roomEncryptionTrustLevelStr: String? = null,
        var inviterId: String? = null,
        var typingUserIds: RealmList<String> = RealmList()
) : RealmObject() {

    /**
     * Reads as INVITE until set; valueOf throws IllegalArgumentException for a name that
     * Membership does not have.
     */
    private var membershipStr: String = Membership.INVITE.name
    var membership: Membership
        get() = Membership.valueOf(membershipStr)
        set(value) {
            membershipStr = value.name
        }

    /**
     * Reads as NONE until set, with the same valueOf rule on unknown names.
     */
    private var versioningStateStr: String = VersioningState.NONE.name
    var versioningState: VersioningState
        get() = VersioningState.valueOf(versioningStateStr)
        set(value) {
            versioningStateStr = value.name
        }

    /**
     * Unlike the two properties above, a null or unknown stored name reads back as null instead of
     * throwing, because the getter searches values() with firstOrNull. Setting null clears the
     * column.
     */
    var roomEncryptionTrustLevel: RoomEncryptionTrustLevel?
        get() = roomEncryptionTrustLevelStr?.let { str -> RoomEncryptionTrustLevel.values().firstOrNull { it.name == str } }
        set(value) {
            roomEncryptionTrustLevelStr = value?.name
        }

    companion object {
        /**
         * -1 lies below every list index, so it cannot be taken for a real breadcrumbs position.
         */
        const val NOT_IN_BREADCRUMBS = -1
    }
}
