/*
 * Gives Dagger a way to build SetIdentityServerViewModel_AssistedFactory. The constructor keeps
 * the Session and StringProvider providers. get() hands those provider objects themselves, not
 * their values, to newInstance. Because of that, no session or string provider is resolved until
 * the assisted factory's create(initialState) runs.
 */
package im.vector.riotx.features.discovery.change;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class SetIdentityServerViewModel_AssistedFactory_Factory
    implements Factory<SetIdentityServerViewModel_AssistedFactory> {
  private final Provider<Session> mxSessionProvider;

  private final Provider<StringProvider> stringProvider;

  public SetIdentityServerViewModel_AssistedFactory_Factory(Provider<Session> mxSessionProvider,
      Provider<StringProvider> stringProvider) {
    this.mxSessionProvider = mxSessionProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public SetIdentityServerViewModel_AssistedFactory get() {
    // Unlike the fragment factory, get is not called on the providers here. That leaves the lookup
    // deferred until a view model is actually created, which can be long after this object is
    // built.
    return newInstance(mxSessionProvider, stringProvider);
  }

  public static SetIdentityServerViewModel_AssistedFactory_Factory create(
      Provider<Session> mxSessionProvider, Provider<StringProvider> stringProvider) {
    return new SetIdentityServerViewModel_AssistedFactory_Factory(mxSessionProvider, stringProvider);
  }

  /**
   * Static entry point that builds the assisted factory straight from two providers, with no
   * instance of this class needed.
   */
  public static SetIdentityServerViewModel_AssistedFactory newInstance(
      Provider<Session> mxSessionProvider, Provider<StringProvider> stringProvider) {
    return new SetIdentityServerViewModel_AssistedFactory(mxSessionProvider, stringProvider);
  }
}
