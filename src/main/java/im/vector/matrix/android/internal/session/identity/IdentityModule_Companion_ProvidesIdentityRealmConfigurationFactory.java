/*
 * Produces a Realm RealmConfiguration by delegating to the providesIdentityRealmConfiguration
 * method of an IdentityModule.Companion instance. The factory stores the companion instance and
 * providers of RealmKeysUtils, a directory File and a userMd5 String. Each get() resolves the
 * three providers and calls the static helper, which invokes the companion method and rejects a
 * null result.
 */
package im.vector.matrix.android.internal.session.identity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.internal.database.RealmKeysUtils;

import io.realm.RealmConfiguration;

import java.io.File;

import javax.inject.Provider;

public final class IdentityModule_Companion_ProvidesIdentityRealmConfigurationFactory implements Factory<RealmConfiguration> {
  /**
   * The companion object whose method produces the configuration; it is a plain instance and not a
   * Provider, so it is used as is on every call.
   */
  private final IdentityModule.Companion module;

  private final Provider<RealmKeysUtils> realmKeysUtilsProvider;

  private final Provider<File> directoryProvider;

  private final Provider<String> userMd5Provider;

  public IdentityModule_Companion_ProvidesIdentityRealmConfigurationFactory(
      IdentityModule.Companion module, Provider<RealmKeysUtils> realmKeysUtilsProvider,
      Provider<File> directoryProvider, Provider<String> userMd5Provider) {
    this.module = module;
    this.realmKeysUtilsProvider = realmKeysUtilsProvider;
    this.directoryProvider = directoryProvider;
    this.userMd5Provider = userMd5Provider;
  }

  @Override
  public RealmConfiguration get() {
    // The providers are resolved on each call, so each get() asks the companion for a new
    // configuration using the current key utilities, directory and userMd5 value.
    return providesIdentityRealmConfiguration(module, realmKeysUtilsProvider.get(), directoryProvider.get(), userMd5Provider.get());
  }

  public static IdentityModule_Companion_ProvidesIdentityRealmConfigurationFactory create(
      IdentityModule.Companion module, Provider<RealmKeysUtils> realmKeysUtilsProvider,
      Provider<File> directoryProvider, Provider<String> userMd5Provider) {
    return new IdentityModule_Companion_ProvidesIdentityRealmConfigurationFactory(module, realmKeysUtilsProvider, directoryProvider, userMd5Provider);
  }

  public static RealmConfiguration providesIdentityRealmConfiguration(
      IdentityModule.Companion instance, RealmKeysUtils realmKeysUtils, File directory,
      String userMd5) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the companion
    // method returns null, so callers never get a null configuration.
    return Preconditions.checkNotNull(instance.providesIdentityRealmConfiguration(realmKeysUtils, directory, userMd5), "Cannot return null from a non-@Nullable @Provides method");
  }
}
