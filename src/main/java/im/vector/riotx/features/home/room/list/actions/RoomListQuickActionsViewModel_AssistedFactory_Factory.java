/*
 * Supplies RoomListQuickActionsViewModel_AssistedFactory objects and passes them the Session
 * provider itself rather than a resolved Session.
 */
package im.vector.riotx.features.home.room.list.actions;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class RoomListQuickActionsViewModel_AssistedFactory_Factory implements Factory<RoomListQuickActionsViewModel_AssistedFactory> {
  private final Provider<Session> sessionProvider;

  public RoomListQuickActionsViewModel_AssistedFactory_Factory(
      Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RoomListQuickActionsViewModel_AssistedFactory get() {
    // sessionProvider.get() is not called here. The session is resolved later, once per view
    // model, inside the assisted factory's create, so building this factory does not need a live
    // session.
    return newInstance(sessionProvider);
  }

  public static RoomListQuickActionsViewModel_AssistedFactory_Factory create(
      Provider<Session> sessionProvider) {
    return new RoomListQuickActionsViewModel_AssistedFactory_Factory(sessionProvider);
  }

  public static RoomListQuickActionsViewModel_AssistedFactory newInstance(
      Provider<Session> sessionProvider) {
    return new RoomListQuickActionsViewModel_AssistedFactory(sessionProvider);
  }
}
