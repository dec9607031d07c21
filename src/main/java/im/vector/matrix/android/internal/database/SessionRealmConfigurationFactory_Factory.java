/*
 * Supplies SessionRealmConfigurationFactory objects by reading five providers (keys utility,
 * directory, session id, user md5 string and Context) and handing their values to the constructor.
 * create() wraps the providers, get() resolves them, and newInstance() does the construction, so a
 * caller that already holds the values can build one directly.
 */
package im.vector.matrix.android.internal.database;

import android.content.Context;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class SessionRealmConfigurationFactory_Factory implements Factory<SessionRealmConfigurationFactory> {
  private final Provider<RealmKeysUtils> realmKeysUtilsProvider;

  private final Provider<File> directoryProvider;

  /**
   * sessionIdProvider and userMd5Provider share the type Provider<String>, so only argument
   * position tells them apart. Swapping them at a call site would still compile and pass the wrong
   * string.
   */
  private final Provider<String> sessionIdProvider;

  private final Provider<String> userMd5Provider;

  private final Provider<Context> contextProvider;

  public SessionRealmConfigurationFactory_Factory(Provider<RealmKeysUtils> realmKeysUtilsProvider,
      Provider<File> directoryProvider, Provider<String> sessionIdProvider,
      Provider<String> userMd5Provider, Provider<Context> contextProvider) {
    this.realmKeysUtilsProvider = realmKeysUtilsProvider;
    this.directoryProvider = directoryProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.userMd5Provider = userMd5Provider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionRealmConfigurationFactory get() {
    // Each provider is queried once per get(), in constructor argument order, and a new factory
    // object is built every time.
    return newInstance(realmKeysUtilsProvider.get(), directoryProvider.get(), sessionIdProvider.get(), userMd5Provider.get(), contextProvider.get());
  }

  public static SessionRealmConfigurationFactory_Factory create(
      Provider<RealmKeysUtils> realmKeysUtilsProvider, Provider<File> directoryProvider,
      Provider<String> sessionIdProvider, Provider<String> userMd5Provider,
      Provider<Context> contextProvider) {
    return new SessionRealmConfigurationFactory_Factory(realmKeysUtilsProvider, directoryProvider, sessionIdProvider, userMd5Provider, contextProvider);
  }

  public static SessionRealmConfigurationFactory newInstance(RealmKeysUtils realmKeysUtils,
      File directory, String sessionId, String userMd5, Context context) {
    return new SessionRealmConfigurationFactory(realmKeysUtils, directory, sessionId, userMd5, context);
  }
}
