/*
 * Dagger Factory for UserDirectoryViewModel_AssistedFactory. Every get call builds a new instance
 * through newInstance, wrapping the same session Provider. The static create and newInstance
 * methods let callers build the Dagger factory or the assisted factory directly from a Provider.
 */
package im.vector.riotx.features.userdirectory;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class UserDirectoryViewModel_AssistedFactory_Factory
    implements Factory<UserDirectoryViewModel_AssistedFactory> {
  private final Provider<Session> sessionProvider;

  public UserDirectoryViewModel_AssistedFactory_Factory(
      Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public UserDirectoryViewModel_AssistedFactory get() {
    return newInstance(sessionProvider);
  }

  public static UserDirectoryViewModel_AssistedFactory_Factory create(
      Provider<Session> sessionProvider) {
    return new UserDirectoryViewModel_AssistedFactory_Factory(sessionProvider);
  }

  public static UserDirectoryViewModel_AssistedFactory newInstance(
      Provider<Session> session) {
    return new UserDirectoryViewModel_AssistedFactory(session);
  }
}
