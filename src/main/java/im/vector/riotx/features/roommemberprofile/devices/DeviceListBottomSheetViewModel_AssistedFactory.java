/*
 * Builds DeviceListBottomSheetViewModel from an initial state and a user id given per call, plus a
 * Session from the provider.
 */
package im.vector.riotx.features.roommemberprofile.devices;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DeviceListBottomSheetViewModel_AssistedFactory implements DeviceListBottomSheetViewModel.Factory {
  private final Provider<Session> session;

  @Inject
  public DeviceListBottomSheetViewModel_AssistedFactory(Provider<Session> session) {
    this.session = session;
  }

  @Override
  public DeviceListBottomSheetViewModel create(DeviceListViewState initialState, String userId) {
    // The Session is fetched on each call. For example, create(state, "u") makes a view model for
    // user "u".
    return new DeviceListBottomSheetViewModel(initialState, userId, session.get());
  }
}
