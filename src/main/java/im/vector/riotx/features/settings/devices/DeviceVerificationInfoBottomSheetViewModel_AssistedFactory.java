/*
 * Implements DeviceVerificationInfoBottomSheetViewModel.Factory. create combines the caller's
 * initial view state and args string with a Session taken from the provider at that call, and
 * builds the view model from all three.
 */
package im.vector.riotx.features.settings.devices;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DeviceVerificationInfoBottomSheetViewModel_AssistedFactory implements DeviceVerificationInfoBottomSheetViewModel.Factory {
  private final Provider<Session> session;

  @Inject
  public DeviceVerificationInfoBottomSheetViewModel_AssistedFactory(Provider<Session> session) {
    this.session = session;
  }

  @Override
  public DeviceVerificationInfoBottomSheetViewModel create(DeviceVerificationInfoBottomSheetViewState initialState,
      String args) {
    return new DeviceVerificationInfoBottomSheetViewModel(initialState, args, session.get());
  }
}
