/*
 * Builds WidgetDependenciesHolder from an IntegrationManager, a WidgetManager and a
 * DefaultWidgetURLFormatter taken from three providers. get() resolves them in that order and
 * passes them to newInstance(), which runs the holder's constructor. create() is a static shortcut
 * for the factory constructor.
 */
package im.vector.matrix.android.internal.session.widgets;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.integrationmanager.IntegrationManager;

import javax.inject.Provider;

public final class WidgetDependenciesHolder_Factory implements Factory<WidgetDependenciesHolder> {
  private final Provider<IntegrationManager> integrationManagerProvider;

  private final Provider<WidgetManager> widgetManagerProvider;

  /**
   * Asks for the concrete DefaultWidgetURLFormatter, not the WidgetURLFormatter type that
   * DefaultWidgetService takes, so the holder receives whatever the graph provides for that class
   * regardless of what is bound to that type.
   */
  private final Provider<DefaultWidgetURLFormatter> widgetURLFormatterProvider;

  public WidgetDependenciesHolder_Factory(Provider<IntegrationManager> integrationManagerProvider,
      Provider<WidgetManager> widgetManagerProvider,
      Provider<DefaultWidgetURLFormatter> widgetURLFormatterProvider) {
    this.integrationManagerProvider = integrationManagerProvider;
    this.widgetManagerProvider = widgetManagerProvider;
    this.widgetURLFormatterProvider = widgetURLFormatterProvider;
  }

  @Override
  public WidgetDependenciesHolder get() {
    // Each call draws fresh values from the providers, so this holder and DefaultWidgetService
    // share one WidgetManager only if that provider returns a shared instance.
    return newInstance(integrationManagerProvider.get(), widgetManagerProvider.get(), widgetURLFormatterProvider.get());
  }

  public static WidgetDependenciesHolder_Factory create(
      Provider<IntegrationManager> integrationManagerProvider,
      Provider<WidgetManager> widgetManagerProvider,
      Provider<DefaultWidgetURLFormatter> widgetURLFormatterProvider) {
    return new WidgetDependenciesHolder_Factory(integrationManagerProvider, widgetManagerProvider, widgetURLFormatterProvider);
  }

  public static WidgetDependenciesHolder newInstance(IntegrationManager integrationManager,
      WidgetManager widgetManager, DefaultWidgetURLFormatter defaultWidgetURLFormatter) {
    return new WidgetDependenciesHolder(integrationManager, widgetManager, defaultWidgetURLFormatter);
  }
}
