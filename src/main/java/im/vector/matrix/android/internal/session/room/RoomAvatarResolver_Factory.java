/*
 * Supplies RoomAvatarResolver objects to Dagger. On each get() call it reads a Monarchy instance
 * and a user id string from its two providers and hands them to the resolver's constructor through
 * newInstance.
 */
package im.vector.matrix.android.internal.session.room;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomAvatarResolver_Factory implements Factory<RoomAvatarResolver> {
  private final Provider<Monarchy> monarchyProvider;

  private final Provider<String> userIdProvider;

  public RoomAvatarResolver_Factory(Provider<Monarchy> monarchyProvider,
      Provider<String> userIdProvider) {
    this.monarchyProvider = monarchyProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public RoomAvatarResolver get() {
    // Nothing is cached here, so every get() builds a new resolver, even when the providers return
    // the same values.
    return newInstance(monarchyProvider.get(), userIdProvider.get());
  }

  public static RoomAvatarResolver_Factory create(Provider<Monarchy> monarchyProvider,
      Provider<String> userIdProvider) {
    return new RoomAvatarResolver_Factory(monarchyProvider, userIdProvider);
  }

  public static RoomAvatarResolver newInstance(Monarchy monarchy, String userId) {
    return new RoomAvatarResolver(monarchy, userId);
  }
}
