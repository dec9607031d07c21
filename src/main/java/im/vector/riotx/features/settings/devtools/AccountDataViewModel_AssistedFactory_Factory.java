/*
 * Provides AccountDataViewModel_AssistedFactory to Dagger. create and newInstance are static
 * shortcuts for building this factory or the assisted factory directly.
 */
package im.vector.riotx.features.settings.devtools;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class AccountDataViewModel_AssistedFactory_Factory implements Factory<AccountDataViewModel_AssistedFactory> {
  private final Provider<Session> sessionProvider;

  public AccountDataViewModel_AssistedFactory_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AccountDataViewModel_AssistedFactory get() {
    // Passing the provider rather than its value delays the Session lookup until a view model is
    // actually created.
    return newInstance(sessionProvider);
  }

  public static AccountDataViewModel_AssistedFactory_Factory create(
      Provider<Session> sessionProvider) {
    return new AccountDataViewModel_AssistedFactory_Factory(sessionProvider);
  }

  public static AccountDataViewModel_AssistedFactory newInstance(Provider<Session> session) {
    return new AccountDataViewModel_AssistedFactory(session);
  }
}
