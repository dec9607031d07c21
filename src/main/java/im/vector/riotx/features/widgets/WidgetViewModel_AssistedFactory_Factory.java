/*
 * Supplies the WidgetViewModel_AssistedFactory. get() passes all three providers (handler factory,
 * strings, session) through to newInstance without resolving them. No dependency is fetched at
 * this stage; each one is taken only when the assisted factory's create builds a WidgetViewModel.
 * As a result, one assisted factory can create many view models, and each may see a different
 * Session if the provider returns different ones. create wraps the providers in a new factory;
 * newInstance calls the constructor directly.
 */
package im.vector.riotx.features.widgets;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class WidgetViewModel_AssistedFactory_Factory implements Factory<WidgetViewModel_AssistedFactory> {
  /**
   * Holds a provider of a factory, so the WidgetPostAPIHandler.Factory is itself looked up lazily.
   */
  private final Provider<WidgetPostAPIHandler.Factory> widgetPostAPIHandlerFactoryProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<Session> sessionProvider;

  public WidgetViewModel_AssistedFactory_Factory(
      Provider<WidgetPostAPIHandler.Factory> widgetPostAPIHandlerFactoryProvider,
      Provider<StringProvider> stringProvider, Provider<Session> sessionProvider) {
    this.widgetPostAPIHandlerFactoryProvider = widgetPostAPIHandlerFactoryProvider;
    this.stringProvider = stringProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public WidgetViewModel_AssistedFactory get() {
    // The providers themselves are forwarded, not their values, so that lookup stays deferred.
    return newInstance(widgetPostAPIHandlerFactoryProvider, stringProvider, sessionProvider);
  }

  public static WidgetViewModel_AssistedFactory_Factory create(
      Provider<WidgetPostAPIHandler.Factory> widgetPostAPIHandlerFactoryProvider,
      Provider<StringProvider> stringProvider, Provider<Session> sessionProvider) {
    return new WidgetViewModel_AssistedFactory_Factory(widgetPostAPIHandlerFactoryProvider, stringProvider, sessionProvider);
  }

  public static WidgetViewModel_AssistedFactory newInstance(
      Provider<WidgetPostAPIHandler.Factory> widgetPostAPIHandlerFactoryProvider,
      Provider<StringProvider> stringProvider, Provider<Session> sessionProvider) {
    // The three providers must keep this order to match the assisted factory's constructor.
    return new WidgetViewModel_AssistedFactory(widgetPostAPIHandlerFactoryProvider, stringProvider, sessionProvider);
  }
}
