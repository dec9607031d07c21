/*
 * Implements DefaultDraftService.Factory so callers can get a DraftService bound to a room id
 * known only at run time. The other three dependencies come from injected providers that are
 * resolved inside create.
 */
package im.vector.matrix.android.internal.session.room.draft;

import im.vector.matrix.android.api.session.room.send.DraftService;
import im.vector.matrix.android.internal.task.TaskExecutor;
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DefaultDraftService_AssistedFactory implements DefaultDraftService.Factory {
  private final Provider<DraftRepository> draftRepository;

  private final Provider<TaskExecutor> taskExecutor;

  private final Provider<MatrixCoroutineDispatchers> coroutineDispatchers;

  @Inject
  public DefaultDraftService_AssistedFactory(Provider<DraftRepository> draftRepository,
      Provider<TaskExecutor> taskExecutor,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchers) {
    this.draftRepository = draftRepository;
    this.taskExecutor = taskExecutor;
    this.coroutineDispatchers = coroutineDispatchers;
  }

  @Override
  public DraftService create(String roomId) {
    DefaultDraftService_AssistedFactory instance = this;
    // The providers are read on every create call. roomId is passed through unchecked, so a null
    // or empty id reaches the constructor as is.
    return new DefaultDraftService(roomId, instance.draftRepository.get(), instance.taskExecutor.get(), instance.coroutineDispatchers.get());
  }
}
