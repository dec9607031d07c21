/*
 * Builds VerificationTransportToDeviceFactory objects from a send-to-device task, the current
 * device ID and a task executor. get() reads the three providers and passes their values through
 * newInstance to the constructor. create is a static shortcut to this class's constructor.
 */
package im.vector.matrix.android.internal.crypto.verification;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.tasks.SendToDeviceTask;
import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Provider;

public final class VerificationTransportToDeviceFactory_Factory implements Factory<VerificationTransportToDeviceFactory> {
  private final Provider<SendToDeviceTask> sendToDeviceTaskProvider;

  /**
   * The device ID is the only plain string among the three. It is read on every get(), so each
   * built factory keeps the value current at that moment.
   */
  private final Provider<String> myDeviceIdProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  public VerificationTransportToDeviceFactory_Factory(
      Provider<SendToDeviceTask> sendToDeviceTaskProvider, Provider<String> myDeviceIdProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.sendToDeviceTaskProvider = sendToDeviceTaskProvider;
    this.myDeviceIdProvider = myDeviceIdProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public VerificationTransportToDeviceFactory get() {
    // Providers are called in the order task, device ID, executor. An exception from any of them
    // prevents the factory from being created.
    return newInstance(sendToDeviceTaskProvider.get(), myDeviceIdProvider.get(), taskExecutorProvider.get());
  }

  public static VerificationTransportToDeviceFactory_Factory create(
      Provider<SendToDeviceTask> sendToDeviceTaskProvider, Provider<String> myDeviceIdProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    return new VerificationTransportToDeviceFactory_Factory(sendToDeviceTaskProvider, myDeviceIdProvider, taskExecutorProvider);
  }

  public static VerificationTransportToDeviceFactory newInstance(
      SendToDeviceTask sendToDeviceTask, String myDeviceId, TaskExecutor taskExecutor) {
    return new VerificationTransportToDeviceFactory(sendToDeviceTask, myDeviceId, taskExecutor);
  }
}
