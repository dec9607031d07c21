/*
 * Lets Dagger build PushGatewaysViewModel_AssistedFactory: it keeps a Session provider, and get()
 * wraps that provider in a new assisted factory each time.
 */
package im.vector.riotx.features.settings.push;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class PushGatewaysViewModel_AssistedFactory_Factory
    implements Factory<PushGatewaysViewModel_AssistedFactory> {
  private final Provider<Session> session;

  public PushGatewaysViewModel_AssistedFactory_Factory(Provider<Session> session) {
    this.session = session;
  }

  @Override
  public PushGatewaysViewModel_AssistedFactory get() {
    // The Provider itself is passed on, not a resolved Session, so no Session is fetched until the
    // assisted factory's create runs.
    return newInstance(session);
  }

  public static PushGatewaysViewModel_AssistedFactory_Factory create(Provider<Session> session) {
    return new PushGatewaysViewModel_AssistedFactory_Factory(session);
  }

  public static PushGatewaysViewModel_AssistedFactory newInstance(Provider<Session> session) {
    return new PushGatewaysViewModel_AssistedFactory(session);
  }
}
