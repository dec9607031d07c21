/*
 * Supplies a Realm configuration by calling the static AuthModule.providesRealmConfiguration with
 * a context and a keys utility taken from their providers. It keeps no module instance, which is
 * what separates it from the companion variant.
 */
package im.vector.matrix.android.internal.auth;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.internal.database.RealmKeysUtils;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class AuthModule_ProvidesRealmConfigurationFactory implements Factory<RealmConfiguration> {
  private final Provider<Context> contextProvider;

  private final Provider<RealmKeysUtils> realmKeysUtilsProvider;

  public AuthModule_ProvidesRealmConfigurationFactory(
      Provider<Context> contextProvider,
      Provider<RealmKeysUtils> realmKeysUtilsProvider) {
    this.contextProvider = contextProvider;
    this.realmKeysUtilsProvider = realmKeysUtilsProvider;
  }

  /**
   * Each call resolves both providers anew and asks AuthModule for a fresh configuration.
   */
  @Override
  public RealmConfiguration get() {
    return providesRealmConfiguration(contextProvider.get(), realmKeysUtilsProvider.get());
  }

  public static AuthModule_ProvidesRealmConfigurationFactory create(
      Provider<Context> contextProvider,
      Provider<RealmKeysUtils> realmKeysUtilsProvider) {
    return new AuthModule_ProvidesRealmConfigurationFactory(contextProvider, realmKeysUtilsProvider);
  }

  /**
   * A null result from AuthModule fails here with a NullPointerException carrying the message
   * below, rather than being handed on.
   */
  public static RealmConfiguration providesRealmConfiguration(Context context,
      RealmKeysUtils realmKeysUtils) {
    return Preconditions.checkNotNull(AuthModule.providesRealmConfiguration(context, realmKeysUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
