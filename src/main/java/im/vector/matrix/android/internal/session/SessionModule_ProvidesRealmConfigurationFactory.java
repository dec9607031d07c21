/*
 * Turns a SessionRealmConfigurationFactory into the session RealmConfiguration. get() resolves
 * that factory, passes it to SessionModule.providesRealmConfiguration and returns the result after
 * a null check.
 */
package im.vector.matrix.android.internal.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.internal.database.SessionRealmConfigurationFactory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class SessionModule_ProvidesRealmConfigurationFactory implements Factory<RealmConfiguration> {
  /**
   * Resolved inside get() rather than at construction, so the configuration factory is only
   * obtained when a RealmConfiguration is actually requested from this factory.
   */
  private final Provider<SessionRealmConfigurationFactory> realmConfigurationFactoryProvider;

  public SessionModule_ProvidesRealmConfigurationFactory(
      Provider<SessionRealmConfigurationFactory> realmConfigurationFactoryProvider) {
    this.realmConfigurationFactoryProvider = realmConfigurationFactoryProvider;
  }

  @Override
  public RealmConfiguration get() {
    return providesRealmConfiguration(realmConfigurationFactoryProvider.get());
  }

  public static SessionModule_ProvidesRealmConfigurationFactory create(
      Provider<SessionRealmConfigurationFactory> realmConfigurationFactoryProvider) {
    return new SessionModule_ProvidesRealmConfigurationFactory(realmConfigurationFactoryProvider);
  }

  /**
   * Proxies {@link SessionModule#providesRealmConfiguration(SessionRealmConfigurationFactory)}.
   */
  public static RealmConfiguration providesRealmConfiguration(
      SessionRealmConfigurationFactory realmConfigurationFactory) {
    // Throws NullPointerException with the message below when the module method returns null, so
    // callers never receive a null configuration.
    return Preconditions.checkNotNull(
        SessionModule.providesRealmConfiguration(realmConfigurationFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
