/*
 * Supplies SharedSecureStorageViewModel_AssistedFactory to the graph. get passes the providers
 * themselves rather than their values, so the StringProvider and Session are resolved only later,
 * when the assisted factory's create runs. create builds this factory, and newInstance builds the
 * assisted factory from the two providers.
 */
package im.vector.riotx.features.crypto.quads;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class SharedSecureStorageViewModel_AssistedFactory_Factory implements Factory<SharedSecureStorageViewModel_AssistedFactory> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<Session> sessionProvider;

  public SharedSecureStorageViewModel_AssistedFactory_Factory(Provider<StringProvider> stringProvider,
      Provider<Session> sessionProvider) {
    this.stringProvider = stringProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SharedSecureStorageViewModel_AssistedFactory get() {
    // Calling get on the providers here would fix one Session for every view model the assisted
    // factory later makes. Forwarding the providers defers that choice to each create.
    return newInstance(stringProvider, sessionProvider);
  }

  public static SharedSecureStorageViewModel_AssistedFactory_Factory create(
      Provider<StringProvider> stringProvider, Provider<Session> sessionProvider) {
    return new SharedSecureStorageViewModel_AssistedFactory_Factory(stringProvider, sessionProvider);
  }

  public static SharedSecureStorageViewModel_AssistedFactory newInstance(
      Provider<StringProvider> stringProvider, Provider<Session> sessionProvider) {
    return new SharedSecureStorageViewModel_AssistedFactory(stringProvider, sessionProvider);
  }
}
