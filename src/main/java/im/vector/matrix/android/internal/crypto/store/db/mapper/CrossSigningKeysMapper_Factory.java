/*
 * Supplies CrossSigningKeysMapper to dependency injection; get() takes a Moshi from the held
 * provider and passes it to newInstance, which callers can also use with a Moshi they already
 * have.
 */
package im.vector.matrix.android.internal.crypto.store.db.mapper;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new CrossSigningKeysMapper on every get(), around the Moshi from its provider.
 */
public final class CrossSigningKeysMapper_Factory implements Factory<CrossSigningKeysMapper> {
  private final Provider<Moshi> moshiProvider;

  public CrossSigningKeysMapper_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public CrossSigningKeysMapper get() {
    return newInstance(moshiProvider.get());
  }

  public static CrossSigningKeysMapper_Factory create(Provider<Moshi> moshiProvider) {
    // Reads nothing from the provider until get().
    return new CrossSigningKeysMapper_Factory(moshiProvider);
  }

  public static CrossSigningKeysMapper newInstance(Moshi moshi) {
    return new CrossSigningKeysMapper(moshi);
  }
}
