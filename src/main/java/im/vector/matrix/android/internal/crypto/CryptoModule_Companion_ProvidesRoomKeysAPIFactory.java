/*
 * Turns a Retrofit from a provider into the RoomKeysApi bound by the crypto module by calling the
 * companion's providesRoomKeysAPI, and rejects a null result. The companion is fixed at
 * construction, while a Retrofit is resolved on each get().
 */
package im.vector.matrix.android.internal.crypto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CryptoModule_Companion_ProvidesRoomKeysAPIFactory implements Factory<RoomKeysApi> {
  private final CryptoModule.Companion module;

  private final Provider<Retrofit> retrofitProvider;

  public CryptoModule_Companion_ProvidesRoomKeysAPIFactory(CryptoModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RoomKeysApi get() {
    // Each call resolves the Retrofit and asks the companion again, so this factory holds no
    // RoomKeysApi between calls.
    return providesRoomKeysAPI(module, retrofitProvider.get());
  }

  public static CryptoModule_Companion_ProvidesRoomKeysAPIFactory create(CryptoModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    return new CryptoModule_Companion_ProvidesRoomKeysAPIFactory(module, retrofitProvider);
  }

  public static RoomKeysApi providesRoomKeysAPI(CryptoModule.Companion instance, Retrofit retrofit) {
    // A null result makes checkNotNull throw a NullPointerException with this message; a non-null
    // api is returned as the companion built it.
    return Preconditions.checkNotNull(instance.providesRoomKeysAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
