/*
 * Implements DefaultTypingService.Factory so a TypingService can be made for a room id given at
 * call time. The room id is combined with a TaskExecutor and a SendTypingTask taken from
 * providers. Because providers are stored rather than values, each create call fetches them anew.
 */
package im.vector.matrix.android.internal.session.room.typing;

import im.vector.matrix.android.api.session.room.typing.TypingService;
import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DefaultTypingService_AssistedFactory implements DefaultTypingService.Factory {
  private final Provider<TaskExecutor> taskExecutor;

  private final Provider<SendTypingTask> sendTypingTask;

  @Inject
  public DefaultTypingService_AssistedFactory(Provider<TaskExecutor> taskExecutor,
      Provider<SendTypingTask> sendTypingTask) {
    this.taskExecutor = taskExecutor;
    this.sendTypingTask = sendTypingTask;
  }

  @Override
  public TypingService create(String roomId) {
    return new DefaultTypingService(roomId, taskExecutor.get(), sendTypingTask.get());
  }
}
