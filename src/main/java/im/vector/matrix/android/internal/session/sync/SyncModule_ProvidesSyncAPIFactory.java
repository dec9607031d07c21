/*
 * Provides the SyncAPI by calling the static SyncModule.providesSyncAPI with a Retrofit from the
 * stored provider. Unlike the companion variant, this factory keeps no module instance.
 */
package im.vector.matrix.android.internal.session.sync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SyncModule_ProvidesSyncAPIFactory implements Factory<SyncAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public SyncModule_ProvidesSyncAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SyncAPI get() {
    return providesSyncAPI(retrofitProvider.get());
  }

  public static SyncModule_ProvidesSyncAPIFactory create(Provider<Retrofit> retrofitProvider) {
    return new SyncModule_ProvidesSyncAPIFactory(retrofitProvider);
  }

  public static SyncAPI providesSyncAPI(Retrofit retrofit) {
    // A null result from the module stops here with a NullPointerException carrying this message.
    // It never reaches the code that injects SyncAPI.
    return Preconditions.checkNotNull(SyncModule.providesSyncAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
