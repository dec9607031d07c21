/*
 * Supplies the WidgetPostAPIHandler_AssistedFactory itself. get() passes the Provider objects on,
 * not values taken from them. So StringProvider and Session are not looked up when this factory or
 * the assisted factory is made. They are looked up later, each time the assisted factory's create
 * builds a handler. create and newInstance mirror the usual pattern: one wraps providers, the
 * other calls the constructor.
 */
package im.vector.riotx.features.widgets;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class WidgetPostAPIHandler_AssistedFactory_Factory implements Factory<WidgetPostAPIHandler_AssistedFactory> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<Session> sessionProvider;

  public WidgetPostAPIHandler_AssistedFactory_Factory(Provider<StringProvider> stringProvider,
      Provider<Session> sessionProvider) {
    this.stringProvider = stringProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public WidgetPostAPIHandler_AssistedFactory get() {
    // Passing the providers rather than calling get() on them keeps each lookup deferred to
    // handler creation.
    return newInstance(stringProvider, sessionProvider);
  }

  public static WidgetPostAPIHandler_AssistedFactory_Factory create(
      Provider<StringProvider> stringProvider, Provider<Session> sessionProvider) {
    return new WidgetPostAPIHandler_AssistedFactory_Factory(stringProvider, sessionProvider);
  }

  public static WidgetPostAPIHandler_AssistedFactory newInstance(
      Provider<StringProvider> stringProvider, Provider<Session> sessionProvider) {
    return new WidgetPostAPIHandler_AssistedFactory(stringProvider, sessionProvider);
  }
}
