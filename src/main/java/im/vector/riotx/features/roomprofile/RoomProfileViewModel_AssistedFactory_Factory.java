/*
 * Lets Dagger build RoomProfileViewModel_AssistedFactory. Unlike the other factories here, it
 * passes the Provider objects themselves onward instead of their values. The assisted factory
 * reads those providers later, once for each view model it creates.
 */
package im.vector.riotx.features.roomprofile;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class RoomProfileViewModel_AssistedFactory_Factory implements Factory<RoomProfileViewModel_AssistedFactory> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<Session> sessionProvider;

  public RoomProfileViewModel_AssistedFactory_Factory(Provider<StringProvider> stringProvider,
      Provider<Session> sessionProvider) {
    this.stringProvider = stringProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RoomProfileViewModel_AssistedFactory get() {
    // No get() calls happen here; the providers pass through unresolved. Creating the assisted
    // factory therefore does not obtain a Session.
    return newInstance(stringProvider, sessionProvider);
  }

  public static RoomProfileViewModel_AssistedFactory_Factory create(
      Provider<StringProvider> stringProvider, Provider<Session> sessionProvider) {
    return new RoomProfileViewModel_AssistedFactory_Factory(stringProvider, sessionProvider);
  }

  public static RoomProfileViewModel_AssistedFactory newInstance(
      Provider<StringProvider> stringProvider, Provider<Session> sessionProvider) {
    return new RoomProfileViewModel_AssistedFactory(stringProvider, sessionProvider);
  }
}
