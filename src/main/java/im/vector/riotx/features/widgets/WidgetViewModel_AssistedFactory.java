/*
 * Creates WidgetViewModel objects from an initial WidgetViewState given by the caller, plus three
 * injected dependencies: a WidgetPostAPIHandler.Factory, a StringProvider and a Session. All three
 * are taken from their providers inside create. Each view model therefore gets them when it is
 * made, not when this factory was built.
 */
package im.vector.riotx.features.widgets;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Inject;
import javax.inject.Provider;

public final class WidgetViewModel_AssistedFactory implements WidgetViewModel.Factory {
  private final Provider<WidgetPostAPIHandler.Factory> widgetPostAPIHandlerFactory;

  private final Provider<StringProvider> stringProvider;

  private final Provider<Session> session;

  @Inject
  public WidgetViewModel_AssistedFactory(
      Provider<WidgetPostAPIHandler.Factory> widgetPostAPIHandlerFactory,
      Provider<StringProvider> stringProvider, Provider<Session> session) {
    this.widgetPostAPIHandlerFactory = widgetPostAPIHandlerFactory;
    this.stringProvider = stringProvider;
    this.session = session;
  }

  @Override
  public WidgetViewModel create(WidgetViewState initialState) {
    // Arguments are passed in constructor order: state, handler factory, strings, session. Each
    // provider is asked once per view model.
    return new WidgetViewModel(initialState, this.widgetPostAPIHandlerFactory.get(), this.stringProvider.get(), this.session.get());
  }
}
