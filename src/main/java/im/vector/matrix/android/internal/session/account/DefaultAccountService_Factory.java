/*
 * Builds DefaultAccountService objects from three providers: a password-change task, an
 * account-deactivation task and a task executor. Each get() call pulls one value from every
 * provider, in that order, and passes them to newInstance, which calls the constructor. Nothing is
 * cached here, so whether services or their tasks are shared depends on the providers passed to
 * create.
 */
package im.vector.matrix.android.internal.session.account;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Provider;

public final class DefaultAccountService_Factory implements Factory<DefaultAccountService> {
  private final Provider<ChangePasswordTask> changePasswordTaskProvider;

  private final Provider<DeactivateAccountTask> deactivateAccountTaskProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  public DefaultAccountService_Factory(Provider<ChangePasswordTask> changePasswordTaskProvider,
      Provider<DeactivateAccountTask> deactivateAccountTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.changePasswordTaskProvider = changePasswordTaskProvider;
    this.deactivateAccountTaskProvider = deactivateAccountTaskProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public DefaultAccountService get() {
    // Provider get() calls run left to right, so both tasks are obtained before the executor is
    // fetched.
    return newInstance(changePasswordTaskProvider.get(), deactivateAccountTaskProvider.get(), taskExecutorProvider.get());
  }

  public static DefaultAccountService_Factory create(
      Provider<ChangePasswordTask> changePasswordTaskProvider,
      Provider<DeactivateAccountTask> deactivateAccountTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    return new DefaultAccountService_Factory(changePasswordTaskProvider, deactivateAccountTaskProvider, taskExecutorProvider);
  }

  /**
   * The parameter order must match the DefaultAccountService constructor. Code working outside the
   * provider graph can call this directly with ready-made values.
   */
  public static DefaultAccountService newInstance(ChangePasswordTask changePasswordTask,
      DeactivateAccountTask deactivateAccountTask, TaskExecutor taskExecutor) {
    return new DefaultAccountService(changePasswordTask, deactivateAccountTask, taskExecutor);
  }
}
