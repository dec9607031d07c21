/*
 * Lets Dagger obtain the assisted factory for DefaultDraftService. Unlike the task factories, get
 * does not resolve its providers. It forwards the three Provider objects themselves to
 * newInstance, so the assisted factory can call them later, once per create, when a room id is
 * available.
 */
package im.vector.matrix.android.internal.session.room.draft;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.task.TaskExecutor;
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers;

import javax.inject.Provider;

public final class DefaultDraftService_AssistedFactory_Factory implements Factory<DefaultDraftService_AssistedFactory> {
  private final Provider<DraftRepository> draftRepositoryProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  public DefaultDraftService_AssistedFactory_Factory(Provider<DraftRepository> draftRepositoryProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider) {
    this.draftRepositoryProvider = draftRepositoryProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public DefaultDraftService_AssistedFactory get() {
    // Passing providers rather than their values means a DraftRepository, TaskExecutor or
    // dispatcher set is fetched only when a draft service is created. Each created service
    // therefore gets a fresh lookup.
    return newInstance(draftRepositoryProvider, taskExecutorProvider, coroutineDispatchersProvider);
  }

  public static DefaultDraftService_AssistedFactory_Factory create(
      Provider<DraftRepository> draftRepositoryProvider, Provider<TaskExecutor> taskExecutorProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider) {
    return new DefaultDraftService_AssistedFactory_Factory(draftRepositoryProvider, taskExecutorProvider, coroutineDispatchersProvider);
  }

  public static DefaultDraftService_AssistedFactory newInstance(
      Provider<DraftRepository> draftRepository, Provider<TaskExecutor> taskExecutor,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchers) {
    // Takes Provider arguments to match the @Inject constructor of
    // DefaultDraftService_AssistedFactory.
    return new DefaultDraftService_AssistedFactory(draftRepository, taskExecutor, coroutineDispatchers);
  }
}
