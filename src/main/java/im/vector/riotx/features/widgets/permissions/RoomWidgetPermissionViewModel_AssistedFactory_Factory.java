/*
 * Supplies the RoomWidgetPermissionViewModel_AssistedFactory. get() forwards the Session provider
 * unresolved, so no Session is fetched here. It is fetched only when the assisted factory's create
 * builds a view model. create wraps a provider; newInstance calls the constructor directly.
 */
package im.vector.riotx.features.widgets.permissions;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class RoomWidgetPermissionViewModel_AssistedFactory_Factory implements Factory<RoomWidgetPermissionViewModel_AssistedFactory> {
  private final Provider<Session> sessionProvider;

  public RoomWidgetPermissionViewModel_AssistedFactory_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RoomWidgetPermissionViewModel_AssistedFactory get() {
    // Passing the provider, not its value, keeps the Session lookup for each view model deferred.
    return newInstance(sessionProvider);
  }

  public static RoomWidgetPermissionViewModel_AssistedFactory_Factory create(
      Provider<Session> sessionProvider) {
    return new RoomWidgetPermissionViewModel_AssistedFactory_Factory(sessionProvider);
  }

  public static RoomWidgetPermissionViewModel_AssistedFactory newInstance(
      Provider<Session> sessionProvider) {
    return new RoomWidgetPermissionViewModel_AssistedFactory(sessionProvider);
  }
}
