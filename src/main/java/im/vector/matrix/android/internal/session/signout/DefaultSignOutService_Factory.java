/*
 * Supplies DefaultSignOutService objects built from five dependencies: the sign-out task, the
 * sign-in-again task, a SessionParamsStore, MatrixCoroutineDispatchers and a TaskExecutor. The
 * constructor stores only providers. get resolves all five in one pass and hands them to
 * newInstance, whose parameter order mirrors the service constructor. create and newInstance are
 * static entry points for callers holding providers or ready values.
 */
package im.vector.matrix.android.internal.session.signout;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.auth.SessionParamsStore;
import im.vector.matrix.android.internal.task.TaskExecutor;
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers;

import javax.inject.Provider;

public final class DefaultSignOutService_Factory implements Factory<DefaultSignOutService> {
  private final Provider<SignOutTask> signOutTaskProvider;

  private final Provider<SignInAgainTask> signInAgainTaskProvider;

  private final Provider<SessionParamsStore> sessionParamsStoreProvider;

  private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  public DefaultSignOutService_Factory(Provider<SignOutTask> signOutTaskProvider,
      Provider<SignInAgainTask> signInAgainTaskProvider,
      Provider<SessionParamsStore> sessionParamsStoreProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.signOutTaskProvider = signOutTaskProvider;
    this.signInAgainTaskProvider = signInAgainTaskProvider;
    this.sessionParamsStoreProvider = sessionParamsStoreProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public DefaultSignOutService get() {
    // The two task arguments are typed SignOutTask and SignInAgainTask, so they cannot be swapped
    // by mistake without a compile error; the order here matches newInstance exactly.
    return newInstance(signOutTaskProvider.get(), signInAgainTaskProvider.get(), sessionParamsStoreProvider.get(), coroutineDispatchersProvider.get(), taskExecutorProvider.get());
  }

  public static DefaultSignOutService_Factory create(Provider<SignOutTask> signOutTaskProvider,
      Provider<SignInAgainTask> signInAgainTaskProvider,
      Provider<SessionParamsStore> sessionParamsStoreProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    return new DefaultSignOutService_Factory(signOutTaskProvider, signInAgainTaskProvider, sessionParamsStoreProvider, coroutineDispatchersProvider, taskExecutorProvider);
  }

  /**
   * Arguments pass straight to the constructor with no checks at this level. This differs from the
   * SignOutAPI factories, which wrap their result in Preconditions.checkNotNull.
   */
  public static DefaultSignOutService newInstance(SignOutTask signOutTask, SignInAgainTask signInAgainTask,
      SessionParamsStore sessionParamsStore, MatrixCoroutineDispatchers coroutineDispatchers,
      TaskExecutor taskExecutor) {
    return new DefaultSignOutService(signOutTask, signInAgainTask, sessionParamsStore, coroutineDispatchers, taskExecutor);
  }
}
