/*
 * Constructs AppStateHandler objects for Dagger from four collaborators: the active session data
 * source, the home room list data source, the selected group data source and a chronological room
 * comparator. The constructor and create only store the providers. get resolves all four when
 * called and passes them to newInstance in that fixed order, which then invokes the
 * AppStateHandler constructor.
 */
package im.vector.riotx;

import dagger.internal.Factory;

import im.vector.riotx.features.grouplist.SelectedGroupDataSource;
import im.vector.riotx.features.home.HomeRoomListDataSource;
import im.vector.riotx.features.home.room.list.ChronologicalRoomComparator;

import javax.inject.Provider;

public final class AppStateHandler_Factory implements Factory<AppStateHandler> {
    private final Provider<ActiveSessionDataSource> sessionDataSourceProvider;

    private final Provider<HomeRoomListDataSource> homeRoomListDataSourceProvider;

    private final Provider<SelectedGroupDataSource> selectedGroupDataSourceProvider;

    private final Provider<ChronologicalRoomComparator> chronologicalRoomComparatorProvider;

    public AppStateHandler_Factory(Provider<ActiveSessionDataSource> sessionDataSourceProvider, Provider<HomeRoomListDataSource> homeRoomListDataSourceProvider, Provider<SelectedGroupDataSource> selectedGroupDataSourceProvider, Provider<ChronologicalRoomComparator> chronologicalRoomComparatorProvider) {
        this.sessionDataSourceProvider = sessionDataSourceProvider;
        this.homeRoomListDataSourceProvider = homeRoomListDataSourceProvider;
        this.selectedGroupDataSourceProvider = selectedGroupDataSourceProvider;
        this.chronologicalRoomComparatorProvider = chronologicalRoomComparatorProvider;
    }

    /**
     * Each call asks every provider again. Java evaluates the arguments left to right, so any side
     * effects of resolving them happen in the order session, room list, selected group,
     * comparator.
     */
    @Override
    public AppStateHandler get() {
        return newInstance(sessionDataSourceProvider.get(), homeRoomListDataSourceProvider.get(), selectedGroupDataSourceProvider.get(), chronologicalRoomComparatorProvider.get());
    }

    public static AppStateHandler_Factory create(Provider<ActiveSessionDataSource> sessionDataSourceProvider, Provider<HomeRoomListDataSource> homeRoomListDataSourceProvider, Provider<SelectedGroupDataSource> selectedGroupDataSourceProvider, Provider<ChronologicalRoomComparator> chronologicalRoomComparatorProvider) {
        return new AppStateHandler_Factory(sessionDataSourceProvider, homeRoomListDataSourceProvider, selectedGroupDataSourceProvider, chronologicalRoomComparatorProvider);
    }

    /**
     * Static and provider-free, letting code with ready instances build the handler exactly as get
     * does. The parameter order matches the constructor call below.
     */
    public static AppStateHandler newInstance(ActiveSessionDataSource sessionDataSource, HomeRoomListDataSource homeRoomListDataSource, SelectedGroupDataSource selectedGroupDataSource, ChronologicalRoomComparator chronologicalRoomComparator) {
        return new AppStateHandler(sessionDataSource, homeRoomListDataSource, selectedGroupDataSource, chronologicalRoomComparator);
    }
}
