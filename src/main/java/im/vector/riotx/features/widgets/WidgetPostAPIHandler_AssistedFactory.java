/*
 * Builds WidgetPostAPIHandler objects from two values the caller gives and two values that are
 * injected. create takes a widget id and a navigation callback from the caller. It then adds a
 * StringProvider and a Session, fetched from the held providers at that moment.
 */
package im.vector.riotx.features.widgets;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Inject;
import javax.inject.Provider;

public final class WidgetPostAPIHandler_AssistedFactory implements WidgetPostAPIHandler.Factory {
  private final Provider<StringProvider> stringProvider;

  private final Provider<Session> session;

  @Inject
  public WidgetPostAPIHandler_AssistedFactory(Provider<StringProvider> stringProvider,
      Provider<Session> session) {
    this.stringProvider = stringProvider;
    this.session = session;
  }

  @Override
  public WidgetPostAPIHandler create(String widgetId,
      WidgetPostAPIHandler.NavigationCallback navigationCallback) {
    // The providers are asked inside create, not in the constructor, so each handler gets whatever
    // Session the provider returns at creation time.
    return new WidgetPostAPIHandler(widgetId, navigationCallback, this.stringProvider.get(), this.session.get());
  }
}
