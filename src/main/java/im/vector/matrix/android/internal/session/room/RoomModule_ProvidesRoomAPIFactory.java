/*
 * Wraps the static RoomModule.providesRoomAPI method as a Dagger Factory. get() pulls a Retrofit
 * from the held provider and passes it in to build the RoomAPI.
 */
package im.vector.matrix.android.internal.session.room;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RoomModule_ProvidesRoomAPIFactory implements Factory<RoomAPI> {
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Unlike the no-argument factories, this one keeps a provider, so each create() call builds a
   * new factory instead of returning a shared holder instance.
   */
  public RoomModule_ProvidesRoomAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RoomAPI get() {
    return providesRoomAPI(retrofitProvider.get());
  }

  public static RoomModule_ProvidesRoomAPIFactory create(Provider<Retrofit> retrofitProvider) {
    return new RoomModule_ProvidesRoomAPIFactory(retrofitProvider);
  }

  public static RoomAPI providesRoomAPI(Retrofit retrofit) {
    return Preconditions.checkNotNull(RoomModule.providesRoomAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
