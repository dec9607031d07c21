/*
 * Assembles DefaultWidgetService from a WidgetManager, a WidgetURLFormatter and a
 * WidgetPostAPIMediator. The constructor stores three providers. get() asks each provider for a
 * value in that order and forwards the values to newInstance(), which calls the service
 * constructor. create() is the static entry point for building the factory from providers.
 */
package im.vector.matrix.android.internal.session.widgets;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.widgets.WidgetPostAPIMediator;
import im.vector.matrix.android.api.session.widgets.WidgetURLFormatter;

import javax.inject.Provider;

public final class DefaultWidgetService_Factory implements Factory<DefaultWidgetService> {
  private final Provider<WidgetManager> widgetManagerProvider;

  /**
   * Typed to WidgetURLFormatter rather than DefaultWidgetURLFormatter, so which formatter the
   * service receives depends on what the object graph binds to that type.
   */
  private final Provider<WidgetURLFormatter> widgetURLFormatterProvider;

  /**
   * Likewise typed as WidgetPostAPIMediator, not DefaultWidgetPostAPIMediator, so the binding for
   * that type decides which mediator arrives.
   */
  private final Provider<WidgetPostAPIMediator> widgetPostAPIMediatorProvider;

  public DefaultWidgetService_Factory(Provider<WidgetManager> widgetManagerProvider,
      Provider<WidgetURLFormatter> widgetURLFormatterProvider,
      Provider<WidgetPostAPIMediator> widgetPostAPIMediatorProvider) {
    this.widgetManagerProvider = widgetManagerProvider;
    this.widgetURLFormatterProvider = widgetURLFormatterProvider;
    this.widgetPostAPIMediatorProvider = widgetPostAPIMediatorProvider;
  }

  @Override
  public DefaultWidgetService get() {
    return newInstance(widgetManagerProvider.get(), widgetURLFormatterProvider.get(), widgetPostAPIMediatorProvider.get()
    );
  }

  public static DefaultWidgetService_Factory create(Provider<WidgetManager> widgetManagerProvider,
      Provider<WidgetURLFormatter> widgetURLFormatterProvider,
      Provider<WidgetPostAPIMediator> widgetPostAPIMediatorProvider) {
    return new DefaultWidgetService_Factory(widgetManagerProvider, widgetURLFormatterProvider, widgetPostAPIMediatorProvider);
  }

  public static DefaultWidgetService newInstance(WidgetManager widgetManager,
      WidgetURLFormatter widgetURLFormatter, WidgetPostAPIMediator widgetPostAPIMediator) {
    return new DefaultWidgetService(widgetManager, widgetURLFormatter, widgetPostAPIMediator);
  }
}
