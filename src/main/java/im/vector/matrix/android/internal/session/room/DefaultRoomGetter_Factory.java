/*
 * Creates DefaultRoomGetter instances for Dagger. Each get() call resolves a Monarchy provider and
 * a RoomFactory provider and passes both to newInstance, which builds a new getter every time.
 */
package im.vector.matrix.android.internal.session.room;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultRoomGetter_Factory implements Factory<DefaultRoomGetter> {
  private final Provider<Monarchy> monarchyProvider;

  /**
   * The field is typed to RoomFactory rather than a concrete class, so the getter receives
   * whichever implementation the graph binds for that type.
   */
  private final Provider<RoomFactory> roomFactoryProvider;

  public DefaultRoomGetter_Factory(Provider<Monarchy> monarchyProvider,
      Provider<RoomFactory> roomFactoryProvider) {
    this.monarchyProvider = monarchyProvider;
    this.roomFactoryProvider = roomFactoryProvider;
  }

  @Override
  public DefaultRoomGetter get() {
    return newInstance(monarchyProvider.get(), roomFactoryProvider.get());
  }

  public static DefaultRoomGetter_Factory create(Provider<Monarchy> monarchyProvider,
      Provider<RoomFactory> roomFactoryProvider) {
    return new DefaultRoomGetter_Factory(monarchyProvider, roomFactoryProvider);
  }

  public static DefaultRoomGetter newInstance(Monarchy monarchy, RoomFactory roomFactory) {
    return new DefaultRoomGetter(monarchy, roomFactory);
  }
}
