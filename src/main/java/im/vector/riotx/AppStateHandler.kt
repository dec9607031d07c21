/*
 * Keeps one subscription alive between ON_START and ON_STOP. The active session is switched to its
 * live room summaries, combined with the selected group, filtered and sorted, then posted to
 * HomeRoomListDataSource. Each start subscribes anew and each stop drops the subscription, so the
 * list isn't updated while stopped.
 */
package im.vector.riotx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.group.model.GroupSummary
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.riotx.core.extensions.asObservable
import im.vector.riotx.features.grouplist.SelectedGroupDataSource
import im.vector.riotx.features.home.HomeRoomListDataSource
import im.vector.riotx.features.home.room.list.ChronologicalRoomComparator
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import java.util.Optional
import javax.inject.Inject
import javax.inject.Singleton

/**
 * While the app is in the foreground, fills the home screen's room list with the rooms of the active session,
 * those of the selected group only when one is selected, most recent first.
 */
@Singleton
class AppStateHandler @Inject constructor(
        private val sessionDataSource: ActiveSessionDataSource,
        private val homeRoomListDataSource: HomeRoomListDataSource,
        private val selectedGroupDataSource: SelectedGroupDataSource,
        private val chronologicalRoomComparator: ChronologicalRoomComparator) : LifecycleObserver {

    /**
     * clear() disposes the subscriptions but leaves the container usable, so the next ON_START can
     * add a fresh one.
     */
    private val compositeDisposable = CompositeDisposable()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun entersForeground() {
        observeRoomsAndGroup()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun entersBackground() {
        compositeDisposable.clear()
    }

    private fun observeRoomsAndGroup() {
        // combineLatest posts nothing until both sources have emitted once, and then posts again
        // on each change. switchMap drops the old session's rooms as soon as the session changes.
        compositeDisposable.add(Observable
                .combineLatest<List<RoomSummary>, Optional<GroupSummary>, List<RoomSummary>>(
                        sessionDataSource.observe().switchMap { session -> roomSummaries(session) },
                        selectedGroupDataSource.observe(),
                        BiFunction { rooms, selectedGroup -> filterRooms(rooms, selectedGroup) }
                )
                .subscribe { homeRoomListDataSource.post(it) })
    }

    /**
     * The live summaries of the rooms that [session] joined or is invited to; none without a session.
     */
    private fun roomSummaries(session: Optional<Session>): Observable<List<RoomSummary>> {
        // With no session, a single empty list is emitted, so combineLatest can still post an
        // empty room list.
        return session.map { it.getRoomSummariesLive().asObservable() }.orElse(Observable.just(emptyList()))
    }

    private fun filterRooms(rooms: List<RoomSummary>, selectedGroup: Optional<GroupSummary>): List<RoomSummary> {
        val group = selectedGroup.orElse(null)
        // Direct rooms pass every group filter. With group rooms {A}, the rooms A, B (direct) and
        // C give A and B, then ordered by the comparator.
        return rooms
                .filter { group == null || it.isDirect || group.roomIds.contains(it.roomId) }
                .sortedWith(chronologicalRoomComparator)
    }
}
