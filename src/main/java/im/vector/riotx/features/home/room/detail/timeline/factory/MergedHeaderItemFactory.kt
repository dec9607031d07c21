package im.vector.riotx.features.home.room.detail.timeline.factory

import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.room.timeline.TimelineEvent
import im.vector.riotx.core.di.ActiveSessionHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel
import im.vector.riotx.features.home.AvatarRenderer
import im.vector.riotx.features.home.room.detail.timeline.helper.AvatarSizeProvider
import im.vector.riotx.features.home.room.detail.timeline.item.MergedMembershipEventsItem
import im.vector.riotx.features.home.room.detail.timeline.item.MergedRoomCreationItem
import im.vector.riotx.features.home.room.detail.timeline.item.MergedRoomCreationItem_
import im.vector.riotx.features.home.room.detail.timeline.item.MergedMembershipEventsItem_
import javax.inject.Inject

/**
 * The header that merges a run of membership events (joins, leaves, invites...) into one line, collapsed at first;
 * likewise the room's creation with its creator's set-up. The controller shows a run's own notices while it is
 * expanded.
 */
class MergedHeaderItemFactory @Inject constructor(private val avatarRenderer: AvatarRenderer,
                                                  private val avatarSizeProvider: AvatarSizeProvider,
                                                  private val activeSessionHolder: ActiveSessionHolder) {

    private val collapsedEventIds = linkedMapOf<Long, Boolean>()

    /**
     * The indexes in [snapshot] (newest first) of the room's creation and the state events that its creator set up
     * right after it (not the memberships of others), or null when the snapshot doesn't hold the creation.
     */
    fun roomCreationRange(snapshot: List<TimelineEvent>): IntRange? {
        val createIndex = snapshot.indexOfFirst { it.root.type == EventType.STATE_ROOM_CREATE }
        if (createIndex < 0) return null
        val creator = snapshot[createIndex].root.senderId
        var first = createIndex
        while (first > 0) {
            val newer = snapshot[first - 1].root
            val isCreatorsSetUp = newer.isStateEvent() && newer.senderId == creator
                    && (newer.type != EventType.STATE_ROOM_MEMBER || newer.stateKey == creator)
            if (!isCreatorsSetUp) break
            first--
        }
        return first..createIndex
    }

    /** The header of the room's creation [run] (newest first, the creation last). */
    fun createRoomCreation(run: List<TimelineEvent>,
                           highlight: Boolean,
                           requestModelBuild: () -> Unit): VectorEpoxyModel<*> {
        val createEvent = run.last()
        val mergeId = createEvent.localId
        val creatorId = createEvent.root.senderId ?: ""
        val creatorJoin = run.firstOrNull { it.root.type == EventType.STATE_ROOM_MEMBER && it.root.stateKey == creatorId }
        val attributes = MergedRoomCreationItem.Attributes(
                creatorId = creatorId,
                creatorName = (creatorJoin?.root?.content?.get("displayname") as? String) ?: createEvent.getDisambiguatedDisplayName(),
                creatorAvatarUrl = creatorJoin?.root?.content?.get("avatar_url") as? String,
                isCollapsed = isCollapsed(mergeId),
                avatarRenderer = avatarRenderer,
                onCollapsedStateChanged = { collapsed ->
                    collapsedEventIds[mergeId] = collapsed
                    requestModelBuild()
                }
        )
        return MergedRoomCreationItem_()
                .id("room_creation_$mergeId")
                .leftGuideline(avatarSizeProvider.avatarSize)
                .highlighted(highlight)
                .attributes(attributes)
    }

    /** Whether [event] starts or continues a run of membership events that a header merges. */
    fun isMergeable(event: TimelineEvent) = event.root.type == EventType.STATE_ROOM_MEMBER

    fun isCollapsed(mergeId: Long) = collapsedEventIds[mergeId] ?: true

    /**
     * The header of [run], the membership events from the newest to the oldest (at least two), or null for a
     * single event. [requestModelBuild] rebuilds the timeline when toggled.
     */
    fun create(run: List<TimelineEvent>,
               highlight: Boolean,
               requestModelBuild: () -> Unit): VectorEpoxyModel<*>? {
        if (run.size < 2) return null
        val mergeId = run.last().localId
        val isCollapsed = isCollapsed(mergeId)
        val mergeData = run.distinctBy { it.root.stateKey ?: it.root.senderId }.map {
            val userId = it.root.stateKey ?: it.root.senderId ?: ""
            MergedMembershipEventsItem.Data(
                    localId = it.localId,
                    eventId = it.eventId,
                    userId = userId,
                    memberName = (it.root.content?.get("displayname") as? String) ?: userId,
                    avatarUrl = it.root.content?.get("avatar_url") as? String,
                    membership = it.root.content?.get("membership") as? String
            )
        }
        val attributes = MergedMembershipEventsItem.Attributes(
                isCollapsed = isCollapsed,
                mergeData = mergeData,
                avatarRenderer = avatarRenderer,
                onCollapsedStateChanged = { collapsed ->
                    collapsedEventIds[mergeId] = collapsed
                    requestModelBuild()
                }
        )
        return MergedMembershipEventsItem_()
                .id("merged_$mergeId")
                .leftGuideline(avatarSizeProvider.avatarSize)
                .highlighted(highlight)
                .attributes(attributes)
    }
}
