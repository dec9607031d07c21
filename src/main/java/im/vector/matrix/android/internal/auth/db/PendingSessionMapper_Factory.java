/*
 * Builds a PendingSessionMapper from a Moshi taken from an injected provider, and implements
 * Dagger's Factory so the container can request mappers when it needs them.
 */
package im.vector.matrix.android.internal.auth.db;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingSessionMapper_Factory implements Factory<PendingSessionMapper> {
  private final Provider<Moshi> moshiProvider;

  public PendingSessionMapper_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public PendingSessionMapper get() {
    // A Moshi is fetched on every call, so each get() returns a new mapper even when the provider
    // hands back a shared Moshi.
    return newInstance(moshiProvider.get());
  }

  public static PendingSessionMapper_Factory create(Provider<Moshi> moshiProvider) {
    return new PendingSessionMapper_Factory(moshiProvider);
  }

  /**
   * Calls the constructor directly, for callers that already hold a Moshi.
   */
  public static PendingSessionMapper newInstance(Moshi moshi) {
    return new PendingSessionMapper(moshi);
  }
}
