/*
 * Supplies the SyncAPI for Dagger by asking a SyncModule.Companion instance to build it from a
 * Retrofit object. On each get call, the Retrofit comes fresh from the stored provider and is
 * passed to the static providesSyncAPI. providesSyncAPI calls the companion and rejects a null
 * result.
 */
package im.vector.matrix.android.internal.session.sync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SyncModule_Companion_ProvidesSyncAPIFactory implements Factory<SyncAPI> {
  /**
   * The companion instance is kept for the factory's lifetime and reused on every get call.
   */
  private final SyncModule.Companion module;

  private final Provider<Retrofit> retrofitProvider;

  public SyncModule_Companion_ProvidesSyncAPIFactory(SyncModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SyncAPI get() {
    return providesSyncAPI(module, retrofitProvider.get());
  }

  public static SyncModule_Companion_ProvidesSyncAPIFactory create(SyncModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    return new SyncModule_Companion_ProvidesSyncAPIFactory(module, retrofitProvider);
  }

  public static SyncAPI providesSyncAPI(SyncModule.Companion instance, Retrofit retrofit) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the
    // companion returns null, so code that injects SyncAPI never receives null.
    return Preconditions.checkNotNull(instance.providesSyncAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
