/*
 * Supplies a Monarchy. Each get() resolves the RealmConfiguration provider and passes the result
 * to SessionModule.providesMonarchy.
 */
package im.vector.matrix.android.internal.session;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class SessionModule_ProvidesMonarchyFactory implements Factory<Monarchy> {
  /**
   * This provider is read inside get(), not in the constructor, so constructing this factory never
   * builds a Realm configuration.
   */
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public SessionModule_ProvidesMonarchyFactory(Provider<RealmConfiguration> realmConfigurationProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public Monarchy get() {
    return providesMonarchy(realmConfigurationProvider.get());
  }

  public static SessionModule_ProvidesMonarchyFactory create(Provider<RealmConfiguration> realmConfigurationProvider) {
    return new SessionModule_ProvidesMonarchyFactory(realmConfigurationProvider);
  }

  /** Proxies {@link SessionModule#providesMonarchy(RealmConfiguration)}. */
  public static Monarchy providesMonarchy(RealmConfiguration realmConfiguration) {
    // Null results fail here with NullPointerException instead of being returned to the caller.
    return Preconditions.checkNotNull(
        SessionModule.providesMonarchy(realmConfiguration),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
