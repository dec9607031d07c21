/*
 * Implements DevicesViewModel.Factory: create combines the caller's initial state with a Session
 * fetched from the provider at that moment, not at injection time.
 */
package im.vector.riotx.features.settings.devices;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DevicesViewModel_AssistedFactory implements DevicesViewModel.Factory {
  private final Provider<Session> session;

  @Inject
  public DevicesViewModel_AssistedFactory(Provider<Session> session) {
    this.session = session;
  }

  @Override
  public DevicesViewModel create(DevicesViewState initialState) {
    return new DevicesViewModel(initialState, session.get());
  }
}
