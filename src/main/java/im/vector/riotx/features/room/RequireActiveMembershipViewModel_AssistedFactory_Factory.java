/*
 * Dagger factory that produces RequireActiveMembershipViewModel_AssistedFactory objects; it keeps
 * the two providers and passes them on unresolved, so the StringProvider and Session are fetched
 * only later, when the assisted factory creates a view model.
 */
package im.vector.riotx.features.room;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class RequireActiveMembershipViewModel_AssistedFactory_Factory implements Factory<RequireActiveMembershipViewModel_AssistedFactory> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<Session> sessionProvider;

  public RequireActiveMembershipViewModel_AssistedFactory_Factory(
      Provider<StringProvider> stringProvider, Provider<Session> sessionProvider) {
    this.stringProvider = stringProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RequireActiveMembershipViewModel_AssistedFactory get() {
    // The providers themselves are passed instead of their get results, matching the Provider
    // parameters of the assisted factory's constructor; each call returns a new assisted factory.
    return newInstance(stringProvider, sessionProvider);
  }

  public static RequireActiveMembershipViewModel_AssistedFactory_Factory create(
      Provider<StringProvider> stringProvider, Provider<Session> sessionProvider) {
    return new RequireActiveMembershipViewModel_AssistedFactory_Factory(stringProvider, sessionProvider);
  }

  public static RequireActiveMembershipViewModel_AssistedFactory newInstance(
      Provider<StringProvider> stringProvider, Provider<Session> sessionProvider) {
    return new RequireActiveMembershipViewModel_AssistedFactory(stringProvider, sessionProvider);
  }
}
