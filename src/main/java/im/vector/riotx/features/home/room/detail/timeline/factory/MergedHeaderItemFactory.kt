package im.vector.riotx.features.home.room.detail.timeline.factory

import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.room.timeline.TimelineEvent
import im.vector.riotx.core.di.ActiveSessionHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel
import im.vector.riotx.features.home.AvatarRenderer
import im.vector.riotx.features.home.room.detail.timeline.helper.AvatarSizeProvider
import im.vector.riotx.features.home.room.detail.timeline.item.MergedMembershipEventsItem
import im.vector.riotx.features.home.room.detail.timeline.item.MergedMembershipEventsItem_
import javax.inject.Inject

/**
 * The header that merges a run of membership events (joins, leaves, invites...) into one line, collapsed at first;
 * the controller shows the run's own notices while it is expanded.
 */
class MergedHeaderItemFactory @Inject constructor(private val avatarRenderer: AvatarRenderer,
                                                  private val avatarSizeProvider: AvatarSizeProvider,
                                                  private val activeSessionHolder: ActiveSessionHolder) {

    private val collapsedEventIds = linkedMapOf<Long, Boolean>()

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
