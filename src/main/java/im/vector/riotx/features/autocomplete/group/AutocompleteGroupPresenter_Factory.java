/*
 * Builds AutocompleteGroupPresenter by constructor injection. On each get() it asks the three
 * providers for a context, a controller and a session, in that order, and passes them to
 * newInstance. Because the controller comes from its own provider, the presenter gets whatever
 * that provider yields. If that provider is AutocompleteGroupController_Factory, this is a new
 * controller whose renderer is already set.
 */
package im.vector.riotx.features.autocomplete.group;

import android.content.Context;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class AutocompleteGroupPresenter_Factory implements Factory<AutocompleteGroupPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<AutocompleteGroupController> controllerProvider;

  private final Provider<Session> sessionProvider;

  public AutocompleteGroupPresenter_Factory(Provider<Context> contextProvider,
      Provider<AutocompleteGroupController> controllerProvider,
      Provider<Session> sessionProvider) {
    this.contextProvider = contextProvider;
    this.controllerProvider = controllerProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AutocompleteGroupPresenter get() {
    return newInstance(contextProvider.get(), controllerProvider.get(), sessionProvider.get());
  }

  public static AutocompleteGroupPresenter_Factory create(Provider<Context> contextProvider,
      Provider<AutocompleteGroupController> controllerProvider,
      Provider<Session> sessionProvider) {
    return new AutocompleteGroupPresenter_Factory(contextProvider, controllerProvider, sessionProvider);
  }

  /**
   * Lets a caller that already holds all three values build a presenter without going through
   * providers.
   */
  public static AutocompleteGroupPresenter newInstance(Context context,
      AutocompleteGroupController controller, Session session) {
    return new AutocompleteGroupPresenter(context, controller, session);
  }
}
