/*
 * Supplies RoomDisplayNameResolver to Dagger from providers of an Android Context, Monarchy and a
 * user ID String. get resolves all three and passes them to newInstance, which calls the
 * resolver's constructor in that order.
 */
package im.vector.matrix.android.internal.session.room.membership;

import android.content.Context;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomDisplayNameResolver_Factory implements Factory<RoomDisplayNameResolver> {
  private final Provider<Context> contextProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<String> userIdProvider;

  public RoomDisplayNameResolver_Factory(Provider<Context> contextProvider,
      Provider<Monarchy> monarchyProvider, Provider<String> userIdProvider) {
    this.contextProvider = contextProvider;
    this.monarchyProvider = monarchyProvider;
    this.userIdProvider = userIdProvider;
  }

  /**
   * Builds a new resolver on every call, with the context, the Monarchy instance and the user ID
   * each fetched from its provider at that moment.
   */
  @Override
  public RoomDisplayNameResolver get() {
    return newInstance(contextProvider.get(), monarchyProvider.get(), userIdProvider.get());
  }

  public static RoomDisplayNameResolver_Factory create(Provider<Context> contextProvider,
      Provider<Monarchy> monarchyProvider, Provider<String> userIdProvider) {
    return new RoomDisplayNameResolver_Factory(contextProvider, monarchyProvider, userIdProvider);
  }

  public static RoomDisplayNameResolver newInstance(Context context, Monarchy monarchy,
      String userId) {
    return new RoomDisplayNameResolver(context, monarchy, userId);
  }
}
