package im.vector.riotx.features.home.room.detail.timeline

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import im.vector.matrix.android.api.session.room.timeline.Timeline
import im.vector.matrix.android.api.session.room.timeline.TimelineEvent
import im.vector.riotx.core.date.VectorDateFormatter
import im.vector.riotx.core.epoxy.LoadingItem_
import im.vector.riotx.features.home.room.detail.timeline.factory.MergedHeaderItemFactory
import im.vector.riotx.features.home.room.detail.timeline.factory.TimelineItemFactory
import im.vector.riotx.features.home.room.detail.timeline.helper.ContentUploadStateTrackerBinder
import im.vector.riotx.features.home.room.detail.timeline.helper.TimelineMediaSizeProvider
import im.vector.riotx.features.home.room.detail.timeline.item.MessageInformationData
import im.vector.riotx.features.home.room.detail.timeline.item.TimelineReadMarkerItem_
import javax.inject.Inject

/**
 * The items of a room's timeline, newest first (the list shows them bottom up): each event's item from the timeline
 * item factory, the room's creation and runs of membership events merged under headers, the read marker under the last event that the
 * user read. Items are built on the background handler; the timeline's snapshots come through [Timeline.Listener].
 */
class TimelineEventController @Inject constructor(private val dateFormatter: VectorDateFormatter,
                                                  private val contentUploadStateTrackerBinder: ContentUploadStateTrackerBinder,
                                                  private val timelineItemFactory: TimelineItemFactory,
                                                  private val timelineMediaSizeProvider: TimelineMediaSizeProvider,
                                                  private val mergedHeaderItemFactory: MergedHeaderItemFactory,
                                                  private val backgroundHandler: Handler
) : EpoxyController(backgroundHandler, backgroundHandler), Timeline.Listener {

    interface Callback {
        fun onLoadMore(direction: Timeline.Direction)
        fun onEventCellClicked(informationData: MessageInformationData, messageContent: Any?, view: View)
        fun onEventLongClicked(informationData: MessageInformationData, messageContent: Any?, view: View): Boolean
        fun onAvatarClicked(informationData: MessageInformationData)
        fun onMemberNameClicked(informationData: MessageInformationData)
        fun onClickOnReactionPill(informationData: MessageInformationData, reaction: String, on: Boolean)
        fun onPollOptionClicked(informationData: MessageInformationData, optionValue: String)
        fun onVerificationRequestResponse(otherUserId: String, transactionId: String, accept: Boolean)
        fun onReadReceiptsClicked(informationData: MessageInformationData)
    }

    var callback: Callback? = null

    @Volatile private var currentSnapshot: List<TimelineEvent> = emptyList()
    @Volatile private var eventIdToHighlight: String? = null
    private val layoutChangeListener = View.OnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
        if (right - left != oldRight - oldLeft) requestModelBuild()
    }
    private var timeline: Timeline? = null

    fun setTimeline(timeline: Timeline?) {
        if (this.timeline != timeline) {
            this.timeline?.removeListener(this)
            this.timeline = timeline
            timeline?.addListener(this)
        }
    }

    fun setHighlightedEventId(eventId: String?) {
        if (eventIdToHighlight != eventId) {
            eventIdToHighlight = eventId
            requestModelBuild()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        timelineMediaSizeProvider.recyclerView = recyclerView
        // the media take their size from the list's: built again when its width changes (its first layout, too)
        recyclerView.addOnLayoutChangeListener(layoutChangeListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnLayoutChangeListener(layoutChangeListener)
        contentUploadStateTrackerBinder.clear()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onTimelineUpdated(snapshot: List<TimelineEvent>) {
        currentSnapshot = snapshot
        requestModelBuild()
    }

    override fun onTimelineFailure(throwable: Throwable) {
        // the snapshot stays as it was; the view model reports the failure
    }

    override fun buildModels() {
        val snapshot = currentSnapshot
        val highlighted = eventIdToHighlight
        val creationRange = mergedHeaderItemFactory.roomCreationRange(snapshot)
        addLoadMore(Timeline.Direction.FORWARDS, snapshot.size)
        var index = 0
        while (index < snapshot.size) {
            val event = snapshot[index]
            if (creationRange != null && index == creationRange.first) {
                val run = snapshot.slice(creationRange)
                val header = mergedHeaderItemFactory.createRoomCreation(run, run.any { it.eventId == highlighted }) { requestModelBuild() }
                addRun(run, index, header, snapshot, highlighted)
                index = creationRange.last + 1
                continue
            }
            if (mergedHeaderItemFactory.isMergeable(event)) {
                var end = index
                while (end + 1 < snapshot.size && mergedHeaderItemFactory.isMergeable(snapshot[end + 1])
                        && creationRange?.contains(end + 1) != true) end++
                val run = snapshot.subList(index, end + 1)
                val header = mergedHeaderItemFactory.create(run, run.any { it.eventId == highlighted }) { requestModelBuild() }
                if (header != null) {
                    addRun(run, index, header, snapshot, highlighted)
                    index = end + 1
                    continue
                }
            }
            addEvent(event, snapshot.getOrNull(index + 1), highlighted, snapshot.first())
            index++
        }
        addLoadMore(Timeline.Direction.BACKWARDS, snapshot.size)
    }

    /** A spinner at that end while the timeline has more there: shown, it loads the next page (a new one per snapshot). */
    private fun addLoadMore(direction: Timeline.Direction, snapshotSize: Int) {
        if (timeline?.hasMoreToLoad(direction) != true) return
        LoadingItem_().id("loading_$direction", snapshotSize.toLong())
                .onBind { _, _, _ -> callback?.onLoadMore(direction) }
                .addTo(this)
    }

    /** A run of events merged under [header]: the events when it is expanded, else the run's read marker under it. */
    private fun addRun(run: List<TimelineEvent>, index: Int, header: EpoxyModel<*>, snapshot: List<TimelineEvent>, highlighted: String?) {
        if (!mergedHeaderItemFactory.isCollapsed(run.last().localId)) {
            run.forEachIndexed { i, runEvent -> addEvent(runEvent, snapshot.getOrNull(index + i + 1), highlighted, snapshot.first()) }
        } else if (run.any { it.hasReadMarker && it != snapshot.first() }) {
            addReadMarker()
        }
        header.addTo(this)
    }

    private fun addEvent(event: TimelineEvent, previousEvent: TimelineEvent?, highlighted: String?, newest: TimelineEvent) {
        // the read marker stands under its event: the list being newest first, it comes before the event's item
        if (event.hasReadMarker && newest != event) addReadMarker()
        timelineItemFactory.create(event, previousEvent, highlighted, callback)?.addTo(this)
    }

    private fun addReadMarker() {
        TimelineReadMarkerItem_().id("read_marker").addIf(true, this)
    }

    /** The events whose items stand between two adapter positions (an item's id is its event's local id). */
    fun eventsBetween(first: Int, last: Int): List<TimelineEvent> {
        val byLocalId = currentSnapshot.associateBy { it.localId }
        return (first..last).mapNotNull { position -> byLocalId[adapter.getModelAtPosition(position).id()] }
    }

    /** The adapter position of an event's item, -1 while it has none. */
    fun positionOfEvent(eventId: String): Int {
        val event = currentSnapshot.firstOrNull { it.eventId == eventId } ?: return -1
        return adapter.getModelPosition(adapter.getModelById(event.localId) ?: return -1)
    }

    /** The models built last, for a test or a caller that reads what the timeline shows. */
    fun currentModels(): List<EpoxyModel<*>> = adapter.copyOfModels
}
