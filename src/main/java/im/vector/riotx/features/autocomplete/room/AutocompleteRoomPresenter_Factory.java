/*
 * Builds AutocompleteRoomPresenter from three provided values. On each get() it fetches a context,
 * a room controller and a session, in that order, and passes them to newInstance, which calls the
 * constructor with the same argument order. When the controller provider is
 * AutocompleteRoomController_Factory, every presenter receives a new controller that was built
 * with its renderer.
 */
package im.vector.riotx.features.autocomplete.room;

import android.content.Context;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class AutocompleteRoomPresenter_Factory implements Factory<AutocompleteRoomPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<AutocompleteRoomController> controllerProvider;

  private final Provider<Session> sessionProvider;

  public AutocompleteRoomPresenter_Factory(Provider<Context> contextProvider,
      Provider<AutocompleteRoomController> controllerProvider,
      Provider<Session> sessionProvider) {
    this.contextProvider = contextProvider;
    this.controllerProvider = controllerProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AutocompleteRoomPresenter get() {
    return newInstance(contextProvider.get(), controllerProvider.get(), sessionProvider.get());
  }

  public static AutocompleteRoomPresenter_Factory create(Provider<Context> contextProvider,
      Provider<AutocompleteRoomController> controllerProvider,
      Provider<Session> sessionProvider) {
    return new AutocompleteRoomPresenter_Factory(contextProvider, controllerProvider, sessionProvider);
  }

  public static AutocompleteRoomPresenter newInstance(Context context,
      AutocompleteRoomController controller, Session session) {
    // Argument order must match the constructor (context, controller, session); swapping these
    // types would fail to compile.
    return new AutocompleteRoomPresenter(context, controller, session);
  }
}
