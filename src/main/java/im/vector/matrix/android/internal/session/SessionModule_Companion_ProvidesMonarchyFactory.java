/*
 * Supplies a Monarchy instance built by the companion module's providesMonarchy from a
 * RealmConfiguration, which this factory obtains from its provider on each get(). The realm
 * configuration must therefore be resolvable before a Monarchy can be produced.
 */
package im.vector.matrix.android.internal.session;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class SessionModule_Companion_ProvidesMonarchyFactory implements Factory<Monarchy> {
  private final SessionModule.Companion module;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public SessionModule_Companion_ProvidesMonarchyFactory(SessionModule.Companion module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public Monarchy get() {
    // Nothing here caches the result, so each get() yields whatever the module returns for that
    // call.
    return providesMonarchy(module, realmConfigurationProvider.get());
  }

  public static SessionModule_Companion_ProvidesMonarchyFactory create(SessionModule.Companion module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new SessionModule_Companion_ProvidesMonarchyFactory(module, realmConfigurationProvider);
  }

  public static Monarchy providesMonarchy(SessionModule.Companion instance,
      RealmConfiguration realmConfiguration) {
    return Preconditions.checkNotNull(instance.providesMonarchy(realmConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
