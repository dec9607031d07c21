/*
 * Supplies a RoomKeysApi on each get() by taking a Retrofit from the injected provider and passing
 * it to CryptoModule.providesRoomKeysAPI; the static helper can also be called directly with a
 * Retrofit already in hand.
 */
package im.vector.matrix.android.internal.crypto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CryptoModule_ProvidesRoomKeysAPIFactory implements Factory<RoomKeysApi> {
  private final Provider<Retrofit> retrofitProvider;

  public CryptoModule_ProvidesRoomKeysAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RoomKeysApi get() {
    return providesRoomKeysAPI(retrofitProvider.get());
  }

  public static CryptoModule_ProvidesRoomKeysAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CryptoModule_ProvidesRoomKeysAPIFactory(retrofitProvider);
  }

  public static RoomKeysApi providesRoomKeysAPI(Retrofit retrofit) {
    // A null from the module method throws NullPointerException here with a fixed message instead
    // of reaching whoever injected RoomKeysApi.
    return Preconditions.checkNotNull(CryptoModule.providesRoomKeysAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
