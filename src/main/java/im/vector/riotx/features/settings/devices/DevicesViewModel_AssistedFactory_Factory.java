/*
 * Lets Dagger build DevicesViewModel_AssistedFactory by handing it the session provider rather
 * than a resolved Session.
 */
package im.vector.riotx.features.settings.devices;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class DevicesViewModel_AssistedFactory_Factory implements Factory<DevicesViewModel_AssistedFactory> {
  private final Provider<Session> sessionProvider;

  public DevicesViewModel_AssistedFactory_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DevicesViewModel_AssistedFactory get() {
    // The provider itself is passed on, not sessionProvider.get(). No Session is resolved until
    // DevicesViewModel_AssistedFactory.create builds a view model.
    return newInstance(sessionProvider);
  }

  public static DevicesViewModel_AssistedFactory_Factory create(
      Provider<Session> sessionProvider) {
    return new DevicesViewModel_AssistedFactory_Factory(sessionProvider);
  }

  public static DevicesViewModel_AssistedFactory newInstance(Provider<Session> session) {
    return new DevicesViewModel_AssistedFactory(session);
  }
}
