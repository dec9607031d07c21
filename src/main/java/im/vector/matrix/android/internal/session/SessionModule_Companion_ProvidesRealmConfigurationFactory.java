/*
 * Supplies the RealmConfiguration for the session database by obtaining a
 * SessionRealmConfigurationFactory from its provider and handing it to the companion module's
 * providesRealmConfiguration. RealmConfiguration is also the input type of the Monarchy factory in
 * this package.
 */
package im.vector.matrix.android.internal.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.internal.database.SessionRealmConfigurationFactory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class SessionModule_Companion_ProvidesRealmConfigurationFactory implements Factory<RealmConfiguration> {
  private final SessionModule.Companion module;

  private final Provider<SessionRealmConfigurationFactory> realmConfigurationFactoryProvider;

  public SessionModule_Companion_ProvidesRealmConfigurationFactory(SessionModule.Companion module,
      Provider<SessionRealmConfigurationFactory> realmConfigurationFactoryProvider) {
    this.module = module;
    this.realmConfigurationFactoryProvider = realmConfigurationFactoryProvider;
  }

  @Override
  public RealmConfiguration get() {
    // Each get() obtains the configuration factory anew and calls the module again; nothing is
    // reused between calls.
    return providesRealmConfiguration(module, realmConfigurationFactoryProvider.get());
  }

  public static SessionModule_Companion_ProvidesRealmConfigurationFactory create(
      SessionModule.Companion module,
      Provider<SessionRealmConfigurationFactory> realmConfigurationFactoryProvider) {
    return new SessionModule_Companion_ProvidesRealmConfigurationFactory(module, realmConfigurationFactoryProvider);
  }

  public static RealmConfiguration providesRealmConfiguration(SessionModule.Companion instance,
      SessionRealmConfigurationFactory realmConfigurationFactory) {
    // A null configuration fails here with NullPointerException.
    return Preconditions.checkNotNull(instance.providesRealmConfiguration(realmConfigurationFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
