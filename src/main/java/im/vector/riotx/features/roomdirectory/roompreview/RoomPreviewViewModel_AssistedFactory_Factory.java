/*
 * Lets Dagger build RoomPreviewViewModel_AssistedFactory, whose create method fetches the Session
 * on each call. This factory only forwards the provider.
 */
package im.vector.riotx.features.roomdirectory.roompreview;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class RoomPreviewViewModel_AssistedFactory_Factory implements Factory<RoomPreviewViewModel_AssistedFactory> {
  private final Provider<Session> sessionProvider;

  public RoomPreviewViewModel_AssistedFactory_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RoomPreviewViewModel_AssistedFactory get() {
    // The provider is not resolved here, so building the assisted factory never fetches a Session.
    return newInstance(sessionProvider);
  }

  public static RoomPreviewViewModel_AssistedFactory_Factory create(
      Provider<Session> sessionProvider) {
    return new RoomPreviewViewModel_AssistedFactory_Factory(sessionProvider);
  }

  public static RoomPreviewViewModel_AssistedFactory newInstance(
      Provider<Session> sessionProvider) {
    return new RoomPreviewViewModel_AssistedFactory(sessionProvider);
  }
}
