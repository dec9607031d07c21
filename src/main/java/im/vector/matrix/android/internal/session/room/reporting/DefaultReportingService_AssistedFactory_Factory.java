/*
 * Supplies DefaultReportingService_AssistedFactory to the dependency graph. It hands over its two
 * providers without calling them, so the assisted factory can resolve them separately for each
 * room later.
 */
package im.vector.matrix.android.internal.session.room.reporting;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Provider;

public final class DefaultReportingService_AssistedFactory_Factory implements Factory<DefaultReportingService_AssistedFactory> {
  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<ReportContentTask> reportContentTaskProvider;

  public DefaultReportingService_AssistedFactory_Factory(Provider<TaskExecutor> taskExecutorProvider,
      Provider<ReportContentTask> reportContentTaskProvider) {
    this.taskExecutorProvider = taskExecutorProvider;
    this.reportContentTaskProvider = reportContentTaskProvider;
  }

  @Override
  public DefaultReportingService_AssistedFactory get() {
    // This passes the Provider objects themselves rather than calling get() on them. Resolving
    // them here would fix one TaskExecutor and one ReportContentTask when this factory builds the
    // assisted factory. Passing the providers defers that choice to each create(roomId) call,
    // where a fresh get() happens for every room.
    return newInstance(taskExecutorProvider, reportContentTaskProvider);
  }

  public static DefaultReportingService_AssistedFactory_Factory create(Provider<TaskExecutor> taskExecutorProvider,
      Provider<ReportContentTask> reportContentTaskProvider) {
    return new DefaultReportingService_AssistedFactory_Factory(taskExecutorProvider, reportContentTaskProvider);
  }

  public static DefaultReportingService_AssistedFactory newInstance(
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<ReportContentTask> reportContentTaskProvider) {
    return new DefaultReportingService_AssistedFactory(taskExecutorProvider, reportContentTaskProvider);
  }
}
