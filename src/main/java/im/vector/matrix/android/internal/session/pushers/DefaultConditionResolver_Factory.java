/*
 * Builds DefaultConditionResolver instances from a RoomGetter provider and a String provider
 * carrying the user id. get reads both providers on each call and forwards the results to
 * newInstance, which calls the constructor.
 */
package im.vector.matrix.android.internal.session.pushers;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.room.RoomGetter;

import javax.inject.Provider;

public final class DefaultConditionResolver_Factory implements Factory<DefaultConditionResolver> {
  private final Provider<RoomGetter> roomGetterProvider;

  /**
   * This is a bare String provider, so the binding that supplies it decides which user id string
   * arrives here.
   */
  private final Provider<String> userIdProvider;

  public DefaultConditionResolver_Factory(Provider<RoomGetter> roomGetterProvider,
      Provider<String> userIdProvider) {
    this.roomGetterProvider = roomGetterProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public DefaultConditionResolver get() {
    // The order of arguments, room getter first and user id second, follows the constructor
    // signature used in newInstance.
    return newInstance(roomGetterProvider.get(), userIdProvider.get());
  }

  public static DefaultConditionResolver_Factory create(Provider<RoomGetter> roomGetterProvider,
      Provider<String> userIdProvider) {
    return new DefaultConditionResolver_Factory(roomGetterProvider, userIdProvider);
  }

  public static DefaultConditionResolver newInstance(RoomGetter roomGetter, String userId) {
    return new DefaultConditionResolver(roomGetter, userId);
  }
}
