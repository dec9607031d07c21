/*
 * Supplies a Realm configuration by delegating to providesRealmConfiguration on the AuthModule
 * companion object held in module, passing a context and a keys utility taken from their
 * providers. Unlike the static-call variant, this factory needs the companion instance itself, so
 * create takes it along with the two providers.
 */
package im.vector.matrix.android.internal.auth;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.internal.database.RealmKeysUtils;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class AuthModule_Companion_ProvidesRealmConfigurationFactory implements Factory<RealmConfiguration> {
  private final AuthModule.Companion module;

  private final Provider<Context> contextProvider;

  private final Provider<RealmKeysUtils> realmKeysUtilsProvider;

  public AuthModule_Companion_ProvidesRealmConfigurationFactory(
      AuthModule.Companion module,
      Provider<Context> contextProvider,
      Provider<RealmKeysUtils> realmKeysUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.realmKeysUtilsProvider = realmKeysUtilsProvider;
  }

  /**
   * Resolves both providers on every call, so each call asks the module for a configuration again
   * rather than reusing an earlier one.
   */
  @Override
  public RealmConfiguration get() {
    return providesRealmConfiguration(module, contextProvider.get(), realmKeysUtilsProvider.get());
  }

  public static AuthModule_Companion_ProvidesRealmConfigurationFactory create(
      AuthModule.Companion module,
      Provider<Context> contextProvider,
      Provider<RealmKeysUtils> realmKeysUtilsProvider) {
    return new AuthModule_Companion_ProvidesRealmConfigurationFactory(module, contextProvider, realmKeysUtilsProvider);
  }

  /**
   * Preconditions.checkNotNull turns a null result from the module into a NullPointerException
   * with the given message at the point of provision, instead of letting null reach whatever
   * depends on the configuration.
   */
  public static RealmConfiguration providesRealmConfiguration(
      AuthModule.Companion instance, Context context, RealmKeysUtils realmKeysUtils) {
    return Preconditions.checkNotNull(instance.providesRealmConfiguration(context, realmKeysUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
