/*
 * Builds AutocompleteCommandPresenter instances from two providers, one for the context and one
 * for the controller. The factory stores the providers as given, and get asks each one for a value
 * at call time. Whether presenters share a controller therefore depends on those providers.
 * newInstance builds a presenter from values already at hand.
 */
package im.vector.riotx.features.autocomplete.command;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutocompleteCommandPresenter_Factory implements Factory<AutocompleteCommandPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<AutocompleteCommandController> controllerProvider;

  public AutocompleteCommandPresenter_Factory(Provider<Context> contextProvider,
      Provider<AutocompleteCommandController> controllerProvider) {
    this.contextProvider = contextProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public AutocompleteCommandPresenter get() {
    return newInstance(contextProvider.get(), controllerProvider.get());
  }

  public static AutocompleteCommandPresenter_Factory create(Provider<Context> contextProvider,
      Provider<AutocompleteCommandController> controllerProvider) {
    return new AutocompleteCommandPresenter_Factory(contextProvider, controllerProvider);
  }

  public static AutocompleteCommandPresenter newInstance(Context context,
      AutocompleteCommandController controller) {
    return new AutocompleteCommandPresenter(context, controller);
  }
}
