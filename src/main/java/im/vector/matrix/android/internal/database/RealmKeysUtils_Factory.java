/*
 * Builds RealmKeysUtils instances for Dagger. The factory holds two providers, and on each get()
 * it pulls a Context and a SecretStoringUtils from them and passes both to the constructor through
 * newInstance().
 */
package im.vector.matrix.android.internal.database;

import android.content.Context;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.securestorage.SecretStoringUtils;

import javax.inject.Provider;

public final class RealmKeysUtils_Factory implements Factory<RealmKeysUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<SecretStoringUtils> secretStoringUtilsProvider;

  public RealmKeysUtils_Factory(Provider<Context> contextProvider,
      Provider<SecretStoringUtils> secretStoringUtilsProvider) {
    this.contextProvider = contextProvider;
    this.secretStoringUtilsProvider = secretStoringUtilsProvider;
  }

  @Override
  public RealmKeysUtils get() {
    // The providers are read on every call rather than at construction, so each get() builds a new
    // RealmKeysUtils. Any scoping or caching is up to the providers passed in.
    return newInstance(contextProvider.get(), secretStoringUtilsProvider.get());
  }

  public static RealmKeysUtils_Factory create(Provider<Context> contextProvider,
      Provider<SecretStoringUtils> secretStoringUtilsProvider) {
    return new RealmKeysUtils_Factory(contextProvider, secretStoringUtilsProvider);
  }

  public static RealmKeysUtils newInstance(Context context, SecretStoringUtils secretStoringUtils) {
    return new RealmKeysUtils(context, secretStoringUtils);
  }
}
