/*
 * Keeps a window of a room's stored timeline and turns it into TimelineEvent lists for listeners.
 * start must come first: it opens a Realm instance, registers a change listener, and sets the
 * initial bounds through restartWithEventId. paginate either moves a bound over events already
 * stored, or starts a pagination task whose callback calls paginate again once the new events are
 * stored. rebuildSnapshot reads the chunk between the bounds, plus the events being sent when the
 * window reaches the live end. State shared across these calls: realm, the bounds, isPaginating
 * and the snapshot. dispose closes the Realm instance, after which results that arrive late are
 * dropped.
 */
package im.vector.matrix.android.internal.session.room.timeline

import android.os.Handler
import android.os.Looper
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.room.timeline.Timeline
import im.vector.matrix.android.api.session.room.timeline.TimelineEvent
import im.vector.matrix.android.api.session.room.timeline.TimelineSettings
import im.vector.matrix.android.internal.database.mapper.TimelineEventMapper
import im.vector.matrix.android.internal.database.model.ChunkEntity
import im.vector.matrix.android.internal.database.model.ReadMarkerEntity
import im.vector.matrix.android.internal.database.model.RoomEntity
import im.vector.matrix.android.internal.database.model.TimelineEventEntity
import im.vector.matrix.android.internal.database.model.TimelineEventEntityFields
import im.vector.matrix.android.internal.database.query.findAllIncludingEvents
import im.vector.matrix.android.internal.database.query.findLastForwardChunkOfRoom
import im.vector.matrix.android.internal.database.query.where
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.configureWith
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmConfiguration
import io.realm.Sort
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A window on one chunk of a room's stored timeline: the live chunk, or the chunk that holds [initialEventId]. The
 * window is bounded by display indexes; paginating moves a bound, fetching the missing events from the homeserver
 * first. Every change to the store rebuilds the window's snapshot, which goes to the listeners on the main thread.
 */
internal class DefaultTimeline(
        private val roomId: String,
        override val initialEventId: String? = null,
        private val realmConfiguration: RealmConfiguration,
        private val taskExecutor: TaskExecutor,
        private val contextOfEventTask: GetContextOfEventTask,
        private val fetchNextTokenAndPaginateTask: FetchNextTokenAndPaginateTask,
        private val paginationTask: PaginationTask,
        private val timelineEventMapper: TimelineEventMapper,
        private val settings: TimelineSettings,
        private val eventDecryptor: TimelineEventDecryptor
) : Timeline {

    /**
     * Random for each instance; it tags decryption requests so they can be traced back to this
     * timeline.
     */
    override val timelineID = UUID.randomUUID().toString()

    /**
     * Used only to deliver the current snapshot to a newly added listener.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A copy-on-write list, so listeners can be added or removed while a snapshot is being
     * delivered.
     */
    private val listeners = CopyOnWriteArrayList<Timeline.Listener>()
    /**
     * Null before start and after dispose; every store read returns early while it is null.
     */
    private var realm: Realm? = null
    /**
     * The event the window is built around; null means the window is on the live chunk.
     */
    private var eventId: String? = initialEventId

    // The window, as display indexes of its chunk; null: no bound on that side
    private var lowerBound: Int? = null
    /**
     * A null upper bound means the window reaches the newest event, which also brings in the
     * events being sent.
     */
    private var upperBound: Int? = null
    /**
     * True while a fetch is running. It suppresses rebuilds and blocks new paginate calls until
     * resultCallback clears it.
     */
    private var isPaginating = false
    /**
     * The last list sent to listeners; getTimelineEventWithId searches it.
     */
    private var snapshot: List<TimelineEvent> = emptyList()

    // A fetch writes in steps: the window is rebuilt once it ends
    private val changeListener = RealmChangeListener<Realm> { if (!isPaginating) rebuildSnapshot() }

    /**
     * The new listener gets the current snapshot right away through a posted call, but only if the
     * timeline has been started.
     */
    override fun addListener(listener: Timeline.Listener) = listeners.add(listener).also {
        mainHandler.post { if (realm != null) listener.onTimelineUpdated(snapshot) }
    }

    override fun removeListener(listener: Timeline.Listener) = listeners.remove(listener)

    override fun removeAllListeners() = listeners.clear()

    override fun start() {
        // Calling start again while it is open does nothing.
        if (realm != null) return
        realm = Realm.getInstance(realmConfiguration).also { it.addChangeListener(changeListener) }
        restartWithEventId(eventId)
    }

    /**
     * After this, resultCallback drops success results because realm is null.
     */
    override fun dispose() {
        realm?.let {
            it.removeChangeListener(changeListener)
            it.close()
        }
        realm = null
    }

    /**
     * For an event found in a chunk, the window is about initialSize events centred on it. For
     * example, with initialSize 30, the event at index 40 of the newest-first list and 50 events
     * stored: upperBound is the display index at index 25, lowerBound the one at min(49, 55) = 49.
     */
    override fun restartWithEventId(eventId: String?) {
        this.eventId = eventId
        val chunk = currentChunk()
        if (eventId != null && chunk == null) {
            // The store doesn't hold the event: fetch it with the events around it, then start on their chunk
            isPaginating = true
            // Asks for twice initialSize events around the event; once they are stored, the
            // callback starts again with the same id.
            contextOfEventTask.configureWith(GetContextOfEventTask.Params(roomId, eventId, settings.initialSize * 2)) {
                callback = resultCallback { restartWithEventId(eventId) }
            }.executeBy(taskExecutor)
            return
        }
        // Newest first: index 0 is the newest event of the chunk, and an absent chunk gives an
        // empty list.
        val events = chunk?.timelineEvents?.where()?.sort(TimelineEventEntityFields.DISPLAY_INDEX, Sort.DESCENDING)?.findAll().orEmpty()
        if (eventId == null) {
            upperBound = null
            // For example, with initialSize 30, the lower bound is the display index of the 30th
            // newest event; with fewer events, the oldest; with none, null.
            lowerBound = events.take(settings.initialSize).lastOrNull()?.displayIndex
        } else {
            val index = events.indexOfFirst { it.eventId == eventId }
            upperBound = events.getOrNull(maxOf(0, index - settings.initialSize / 2))?.displayIndex
            lowerBound = events.getOrNull(minOf(events.size - 1, index + settings.initialSize / 2))?.displayIndex
            // Near the live end of the live chunk, the window is opened up to the newest events.
            if (chunk?.isLastForward == true && index < settings.initialSize / 2) upperBound = null
        }
        rebuildSnapshot()
    }

    /**
     * Backwards, this is true when events older than the lower bound are stored or the chunk still
     * has a token to fetch with. Forwards, it is true only while an upper bound is set.
     */
    override fun hasMoreToLoad(direction: Timeline.Direction): Boolean {
        val chunk = currentChunk() ?: return false
        return when (direction) {
            // With no lower bound, the stored part of the check is false, and only the token part
            // decides.
            Timeline.Direction.BACKWARDS -> lowerBound?.let { bound -> chunk.timelineEvents.any { it.displayIndex < bound } } == true
                    || (!chunk.isLastBackward && chunk.prevToken != null)
            Timeline.Direction.FORWARDS  -> upperBound != null
        }
    }

    override fun paginate(direction: Timeline.Direction, count: Int) = paginate(direction, count, canFetch = true)

    /**
     * canFetch goes false once a page reaches the end, so the re-entry after a fetch only moves
     * the bound.
     */
    private fun paginate(direction: Timeline.Direction, count: Int, canFetch: Boolean) {
        val chunk = currentChunk() ?: return
        if (isPaginating) return
        // The events past the bound in the direction of travel, ordered away from the window; a
        // null bound gives an empty list.
        val stored = when (direction) {
            Timeline.Direction.BACKWARDS -> chunk.timelineEvents.where().sort(TimelineEventEntityFields.DISPLAY_INDEX, Sort.DESCENDING)
                    .findAll().filter { bound -> lowerBound?.let { bound.displayIndex < it } ?: false }
            Timeline.Direction.FORWARDS  -> chunk.timelineEvents.where().sort(TimelineEventEntityFields.DISPLAY_INDEX)
                    .findAll().filter { bound -> upperBound?.let { bound.displayIndex > it } ?: false }
        }
        // For example, with count 20 and 25 older events stored, the lower bound moves to the 20th
        // of them and nothing is fetched.
        if (stored.size >= count || !canFetch || !needsFetch(chunk, direction)) {
            // reachedEnd is true when all the stored events beyond the bound fit in this page.
            moveBound(direction, stored.take(count).lastOrNull(), chunk, reachedEnd = stored.size <= count)
            rebuildSnapshot()
            return
        }
        // Set before the task starts, so store writes during the fetch don't rebuild half-written
        // data.
        isPaginating = true
        // Forwards with no next token, the newest stored event is the starting point used to fetch
        // a token.
        val newestEventId = chunk.timelineEvents.where().sort(TimelineEventEntityFields.DISPLAY_INDEX, Sort.DESCENDING).findFirst()?.eventId
        // A page that brought nothing ends the fetching
        val onDone = resultCallback { result -> paginate(direction, count, canFetch = result != TokenChunkEventPersistor.Result.REACHED_END) }
        when {
            // Backwards only gets here when needsFetch found a prevToken, so it is non-null here.
            direction == Timeline.Direction.BACKWARDS ->
                paginationTask.configureWith(PaginationTask.Params(roomId, chunk.prevToken!!, PaginationDirection.BACKWARDS, count)) {
                    callback = onDone
                }.executeBy(taskExecutor)
            // Forwards, a known next token is used directly; otherwise the task fetches a token
            // starting from the newest event.
            chunk.nextToken != null                   ->
                paginationTask.configureWith(PaginationTask.Params(roomId, chunk.nextToken!!, PaginationDirection.FORWARDS, count)) {
                    callback = onDone
                }.executeBy(taskExecutor)
            else                                      ->
                fetchNextTokenAndPaginateTask.configureWith(FetchNextTokenAndPaginateTask.Params(roomId, newestEventId ?: return, count)) {
                    callback = onDone
                }.executeBy(taskExecutor)
        }
    }

    /**
     * Searches only the events in the current window, so a stored event outside it gives null.
     */
    override fun getTimelineEventWithId(eventId: String?): TimelineEvent? = snapshot.firstOrNull { it.eventId == eventId }

    /**
     * Backwards needs both a token and no known start of the room; forwards needs only that the
     * chunk is not the live one.
     */
    private fun needsFetch(chunk: ChunkEntity, direction: Timeline.Direction) = when (direction) {
        Timeline.Direction.BACKWARDS -> !chunk.isLastBackward && chunk.prevToken != null
        Timeline.Direction.FORWARDS  -> !chunk.isLastForward
    }

    /**
     * Backwards, a null last leaves the bound where it is. Forwards, reaching the end of the live
     * chunk removes the upper bound; otherwise the bound moves to last, or stays when last is
     * null.
     */
    private fun moveBound(direction: Timeline.Direction, last: TimelineEventEntity?, chunk: ChunkEntity, reachedEnd: Boolean) {
        if (direction == Timeline.Direction.BACKWARDS) {
            last?.let { lowerBound = it.displayIndex }
        } else {
            upperBound = if (reachedEnd && chunk.isLastForward) null else last?.displayIndex ?: upperBound
        }
    }

    /**
     * isPaginating is cleared before onSuccess runs, so the paginate or restart it triggers is not
     * blocked by it.
     */
    private fun resultCallback(onSuccess: (TokenChunkEventPersistor.Result) -> Unit) = object : MatrixCallback<TokenChunkEventPersistor.Result> {
        override fun onSuccess(data: TokenChunkEventPersistor.Result) {
            isPaginating = false
            if (realm != null) onSuccess(data)
        }

        // A failure reaches listeners but does not rebuild the snapshot; the bounds stay as they
        // were.
        override fun onFailure(failure: Throwable) {
            isPaginating = false
            listeners.forEach { it.onTimelineFailure(failure) }
        }
    }

    /**
     * With an event id, this is only the chunk holding that event, or null; it never falls back to
     * the live chunk.
     */
    private fun currentChunk(): ChunkEntity? {
        val realm = realm ?: return null
        return eventId?.let { ChunkEntity.findAllIncludingEvents(realm, listOf(it)).firstOrNull() }
                ?: if (eventId == null) ChunkEntity.findLastForwardChunkOfRoom(realm, roomId) else null
    }

    /**
     * Both bounds are inclusive; a missing chunk gives an empty stored list.
     */
    private fun rebuildSnapshot() {
        val realm = realm ?: return
        val chunk = currentChunk()
        val query = chunk?.timelineEvents?.where()
        lowerBound?.let { query?.greaterThanOrEqualTo(TimelineEventEntityFields.DISPLAY_INDEX, it) }
        upperBound?.let { query?.lessThanOrEqualTo(TimelineEventEntityFields.DISPLAY_INDEX, it) }
        val stored = query?.sort(TimelineEventEntityFields.DISPLAY_INDEX, Sort.DESCENDING)?.findAll().orEmpty()
        // The events being sent show at the live end, newest first
        val sending = if (upperBound == null) {
            // Reversed so that the newest event being sent comes first, in line with the
            // newest-first stored events.
            RoomEntity.where(realm, roomId).findFirst()?.sendingTimelineEvents?.reversed().orEmpty()
        } else {
            emptyList()
        }
        // Used to flag the one event that carries the room's read marker.
        val readMarkerId = ReadMarkerEntity.where(realm, roomId).findFirst()?.eventId
        snapshot = (sending + stored)
                .filter { isShown(it) }
                .onEach { requestDecryptionIfNeeded(it) }
                .map { timelineEventMapper.map(it, settings.buildReadReceipts).copy(hasReadMarker = it.eventId == readMarkerId) }
        listeners.forEach { it.onTimelineUpdated(snapshot) }
    }

    /**
     * Events without a root event are never shown.
     */
    private fun isShown(entity: TimelineEventEntity): Boolean {
        val root = entity.root ?: return false
        if (settings.filterTypes && root.type !in settings.allowedTypes) return false
        if (settings.filterRedacted && root.unsignedData?.contains("redacted_because") == true) return false
        return true
    }

    /**
     * Only encrypted events with no stored decryption result are sent to the decryptor, tagged
     * with this timeline's id.
     */
    private fun requestDecryptionIfNeeded(entity: TimelineEventEntity) {
        val root = entity.root ?: return
        if (root.type == EventType.ENCRYPTED && root.decryptionResultJson == null) {
            eventDecryptor.requestDecryption(TimelineEventDecryptor.DecryptionRequest(root.eventId, timelineID))
        }
    }
}
