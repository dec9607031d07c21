/*
 * Produces a Realm RealmConfiguration by calling the static
 * IdentityModule.providesIdentityRealmConfiguration with a RealmKeysUtils, a directory File and a
 * userMd5 String taken from three providers. Unlike the companion-based variant, it holds no
 * module instance. Each get() resolves the providers and calls the static helper, which rejects a
 * null result.
 */
package im.vector.matrix.android.internal.session.identity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.internal.database.RealmKeysUtils;

import io.realm.RealmConfiguration;

import java.io.File;

import javax.inject.Provider;

public final class IdentityModule_ProvidesIdentityRealmConfigurationFactory implements Factory<RealmConfiguration> {
  private final Provider<RealmKeysUtils> realmKeysUtilsProvider;

  private final Provider<File> directoryProvider;

  private final Provider<String> userMd5Provider;

  public IdentityModule_ProvidesIdentityRealmConfigurationFactory(
      Provider<RealmKeysUtils> realmKeysUtilsProvider, Provider<File> directoryProvider,
      Provider<String> userMd5Provider) {
    this.realmKeysUtilsProvider = realmKeysUtilsProvider;
    this.directoryProvider = directoryProvider;
    this.userMd5Provider = userMd5Provider;
  }

  @Override
  public RealmConfiguration get() {
    // Providers are resolved on every call, so a new configuration is requested from
    // IdentityModule each time.
    return providesIdentityRealmConfiguration(realmKeysUtilsProvider.get(), directoryProvider.get(), userMd5Provider.get());
  }

  public static IdentityModule_ProvidesIdentityRealmConfigurationFactory create(
      Provider<RealmKeysUtils> realmKeysUtilsProvider, Provider<File> directoryProvider,
      Provider<String> userMd5Provider) {
    return new IdentityModule_ProvidesIdentityRealmConfigurationFactory(realmKeysUtilsProvider, directoryProvider, userMd5Provider);
  }

  public static RealmConfiguration providesIdentityRealmConfiguration(
      RealmKeysUtils realmKeysUtils, File directory, String userMd5) {
    // The module method is called statically, and Preconditions.checkNotNull throws a
    // NullPointerException with this message if it returns null.
    return Preconditions.checkNotNull(IdentityModule.providesIdentityRealmConfiguration(realmKeysUtils, directory, userMd5), "Cannot return null from a non-@Nullable @Provides method");
  }
}
