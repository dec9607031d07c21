/*
 * Exposes the companion object's providesRoomAPI method as a Dagger Factory. Each get() first
 * takes a Retrofit from its provider and then hands it to the companion, which builds the RoomAPI.
 */
package im.vector.matrix.android.internal.session.room;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RoomModule_Companion_ProvidesRoomAPIFactory implements Factory<RoomAPI> {
  private final RoomModule.Companion module;

  private final Provider<Retrofit> retrofitProvider;

  public RoomModule_Companion_ProvidesRoomAPIFactory(RoomModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RoomAPI get() {
    // A Retrofit is fetched on every get(), and whether it is reused across calls depends on how
    // retrofitProvider is bound.
    return providesRoomAPI(module, retrofitProvider.get());
  }

  public static RoomModule_Companion_ProvidesRoomAPIFactory create(RoomModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    return new RoomModule_Companion_ProvidesRoomAPIFactory(module, retrofitProvider);
  }

  public static RoomAPI providesRoomAPI(RoomModule.Companion instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providesRoomAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
