/*
 * Serves the timeline of one room: it builds paged timelines and reads single stored timeline
 * events, either once or as live data. The room id is fixed for each instance through the assisted
 * factory, and every other collaborator is injected. Each created timeline receives the store
 * configuration, the tasks, the mapper, the decryptor and the given settings. Lookups query the
 * store by room and event id and map the entities to the domain type.
 */
package im.vector.matrix.android.internal.session.room.timeline

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.session.room.timeline.Timeline
import im.vector.matrix.android.api.session.room.timeline.TimelineEvent
import im.vector.matrix.android.api.session.room.timeline.TimelineService
import im.vector.matrix.android.api.session.room.timeline.TimelineSettings
import im.vector.matrix.android.api.util.Optional
import im.vector.matrix.android.internal.database.mapper.ReadReceiptsSummaryMapper
import im.vector.matrix.android.internal.database.mapper.TimelineEventMapper
import im.vector.matrix.android.internal.database.model.TimelineEventEntity
import im.vector.matrix.android.internal.database.query.where
import im.vector.matrix.android.internal.task.TaskExecutor
import org.greenrobot.eventbus.EventBus

internal class DefaultTimelineService @AssistedInject constructor(@Assisted private val roomId: String,
                                                                  private val monarchy: Monarchy,
                                                                  private val eventBus: EventBus,
                                                                  private val taskExecutor: TaskExecutor,
                                                                  private val contextOfEventTask: GetContextOfEventTask,
                                                                  private val eventDecryptor: TimelineEventDecryptor,
                                                                  private val paginationTask: PaginationTask,
                                                                  private val fetchNextTokenAndPaginateTask: FetchNextTokenAndPaginateTask,
                                                                  private val timelineEventMapper: TimelineEventMapper,
                                                                  private val readReceiptsSummaryMapper: ReadReceiptsSummaryMapper
) : TimelineService {

    @AssistedInject.Factory
    interface Factory {
        /**
         * The factory supplies the only per-instance value, so one service instance serves exactly
         * one room.
         */
        fun create(roomId: String): TimelineService
    }

    override fun createTimeline(eventId: String?, settings: TimelineSettings): Timeline {
        // Returns a new timeline on every call. Timelines share only the injected collaborators,
        // and eventId is passed through unchanged, null included.
        return DefaultTimeline(roomId, eventId, monarchy.realmConfiguration, taskExecutor, contextOfEventTask, fetchNextTokenAndPaginateTask,
                paginationTask, timelineEventMapper, settings, eventDecryptor)
    }

    override fun getTimeLineEvent(eventId: String): TimelineEvent? {
        // Runs the query synchronously on the calling thread and maps every match, but returns
        // only the first one. The result is null when the event is not stored for this room.
        return monarchy.fetchAllMappedSync(
                { TimelineEventEntity.where(it, roomId, eventId) },
                { timelineEventMapper.map(it) }
        ).firstOrNull()
    }

    override fun getTimeLineEventLive(eventId: String): LiveData<Optional<TimelineEvent>> {
        // Monarchy re-emits the mapped results whenever the matching entities change.
        val liveData = monarchy.findAllMappedWithChanges(
                { TimelineEventEntity.where(it, roomId, eventId) },
                { timelineEventMapper.map(it) }
        )
        // Wraps the first match in Optional, so an absent event is emitted as an empty value
        // instead of null. An empty result list yields an empty Optional.
        return Transformations.map(liveData) { Optional.from(it.firstOrNull()) }
    }
}
