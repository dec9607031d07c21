/*
 * Builds a SessionParamsMapper from a Moshi supplied by an injected provider, and implements
 * Dagger's Factory so the container can create mappers when asked.
 */
package im.vector.matrix.android.internal.auth.db;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionParamsMapper_Factory implements Factory<SessionParamsMapper> {
  private final Provider<Moshi> moshiProvider;

  public SessionParamsMapper_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public SessionParamsMapper get() {
    // The provider is read on each call, so every get() yields a separate mapper object.
    return newInstance(moshiProvider.get());
  }

  public static SessionParamsMapper_Factory create(Provider<Moshi> moshiProvider) {
    return new SessionParamsMapper_Factory(moshiProvider);
  }

  /**
   * Calls the constructor directly, for callers that already hold a Moshi.
   */
  public static SessionParamsMapper newInstance(Moshi moshi) {
    return new SessionParamsMapper(moshi);
  }
}
