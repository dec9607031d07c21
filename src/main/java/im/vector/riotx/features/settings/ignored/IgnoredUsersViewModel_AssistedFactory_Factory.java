/*
 * Supplies IgnoredUsersViewModel_AssistedFactory instances to Dagger from a stored Session
 * provider.
 */
package im.vector.riotx.features.settings.ignored;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class IgnoredUsersViewModel_AssistedFactory_Factory implements Factory<IgnoredUsersViewModel_AssistedFactory> {
  private final Provider<Session> sessionProvider;

  public IgnoredUsersViewModel_AssistedFactory_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public IgnoredUsersViewModel_AssistedFactory get() {
    // Unlike the controller factory, get() passes the provider itself rather than
    // sessionProvider.get(), so no Session is looked up until the assisted factory's create is
    // called.
    return newInstance(sessionProvider);
  }

  public static IgnoredUsersViewModel_AssistedFactory_Factory create(
      Provider<Session> sessionProvider) {
    return new IgnoredUsersViewModel_AssistedFactory_Factory(sessionProvider);
  }

  public static IgnoredUsersViewModel_AssistedFactory newInstance(
      Provider<Session> sessionProvider) {
    return new IgnoredUsersViewModel_AssistedFactory(sessionProvider);
  }
}
