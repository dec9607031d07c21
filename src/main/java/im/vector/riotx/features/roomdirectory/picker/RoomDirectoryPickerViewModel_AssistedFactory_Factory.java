/*
 * Gives Dagger a way to build RoomDirectoryPickerViewModel_AssistedFactory from a Session
 * provider, which is kept from construction.
 */
package im.vector.riotx.features.roomdirectory.picker;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class RoomDirectoryPickerViewModel_AssistedFactory_Factory implements Factory<RoomDirectoryPickerViewModel_AssistedFactory> {
  private final Provider<Session> sessionProvider;

  public RoomDirectoryPickerViewModel_AssistedFactory_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RoomDirectoryPickerViewModel_AssistedFactory get() {
    // The provider is passed as is, not sessionProvider.get(), so no Session is fetched here. Each
    // call builds a new assisted factory that shares the same provider.
    return newInstance(sessionProvider);
  }

  public static RoomDirectoryPickerViewModel_AssistedFactory_Factory create(
      Provider<Session> sessionProvider) {
    return new RoomDirectoryPickerViewModel_AssistedFactory_Factory(sessionProvider);
  }

  public static RoomDirectoryPickerViewModel_AssistedFactory newInstance(
      Provider<Session> sessionProvider) {
    return new RoomDirectoryPickerViewModel_AssistedFactory(sessionProvider);
  }
}
