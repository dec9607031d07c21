/*
 * Creates DefaultWidgetURLFormatter objects from an IntegrationManager, a GetScalarTokenTask and
 * the MatrixConfiguration. Each get() reads all three providers once and hands the results to
 * newInstance(), which is the plain constructor call. create() builds the factory itself from the
 * providers. Nothing is cached here, so every get() constructs a fresh formatter.
 */
package im.vector.matrix.android.internal.session.widgets;

import dagger.internal.Factory;

import im.vector.matrix.android.api.MatrixConfiguration;
import im.vector.matrix.android.internal.session.integrationmanager.IntegrationManager;
import im.vector.matrix.android.internal.session.widgets.token.GetScalarTokenTask;

import javax.inject.Provider;

public final class DefaultWidgetURLFormatter_Factory implements Factory<DefaultWidgetURLFormatter> {
  private final Provider<IntegrationManager> integrationManagerProvider;

  /**
   * Supplies the token task object that is handed to the formatter; this factory only passes it on
   * and never runs it.
   */
  private final Provider<GetScalarTokenTask> getScalarTokenTaskProvider;

  private final Provider<MatrixConfiguration> matrixConfigurationProvider;

  public DefaultWidgetURLFormatter_Factory(
      Provider<IntegrationManager> integrationManagerProvider,
      Provider<GetScalarTokenTask> getScalarTokenTaskProvider,
      Provider<MatrixConfiguration> matrixConfigurationProvider) {
    this.integrationManagerProvider = integrationManagerProvider;
    this.getScalarTokenTaskProvider = getScalarTokenTaskProvider;
    this.matrixConfigurationProvider = matrixConfigurationProvider;
  }

  @Override
  public DefaultWidgetURLFormatter get() {
    // Argument order matches the constructor: integration manager, then token task, then
    // configuration.
    return newInstance(integrationManagerProvider.get(), getScalarTokenTaskProvider.get(), matrixConfigurationProvider.get());
  }

  public static DefaultWidgetURLFormatter_Factory create(
      Provider<IntegrationManager> integrationManagerProvider,
      Provider<GetScalarTokenTask> getScalarTokenTaskProvider,
      Provider<MatrixConfiguration> matrixConfigurationProvider) {
    return new DefaultWidgetURLFormatter_Factory(integrationManagerProvider, getScalarTokenTaskProvider, matrixConfigurationProvider);
  }

  public static DefaultWidgetURLFormatter newInstance(IntegrationManager integrationManager,
      GetScalarTokenTask getScalarTokenTask, MatrixConfiguration matrixConfiguration) {
    return new DefaultWidgetURLFormatter(integrationManager, getScalarTokenTask, matrixConfiguration);
  }
}
