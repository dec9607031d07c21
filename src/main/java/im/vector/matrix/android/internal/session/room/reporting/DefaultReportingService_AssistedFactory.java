/*
 * Creates a ReportingService for one room. The caller supplies the room id, and the task executor
 * and report task come from injected providers.
 */
package im.vector.matrix.android.internal.session.room.reporting;

import im.vector.matrix.android.api.session.room.reporting.ReportingService;
import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DefaultReportingService_AssistedFactory implements DefaultReportingService.Factory {
  private final Provider<TaskExecutor> taskExecutor;

  private final Provider<ReportContentTask> reportContentTask;

  @Inject
  public DefaultReportingService_AssistedFactory(Provider<TaskExecutor> taskExecutor,
      Provider<ReportContentTask> reportContentTask) {
    this.taskExecutor = taskExecutor;
    this.reportContentTask = reportContentTask;
  }

  @Override
  public ReportingService create(String roomId) {
    // The providers are read on every create call, so each room gets its own service object. Two
    // rooms share an executor or task only if those providers are scoped that way.
    return new DefaultReportingService(roomId, taskExecutor.get(), reportContentTask.get());
  }
}
