/*
 * Supplies the per-room TagsService factory to Dagger. get() forwards the executor, add-tag and
 * delete-tag providers unresolved, so no task or executor is requested until the assisted
 * factory's create(roomId) runs. Each get() still returns a new assisted factory object, since
 * neither get() nor newInstance() caches anything.
 */
package im.vector.matrix.android.internal.session.room.tags;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Provider;

public final class DefaultTagsService_AssistedFactory_Factory implements Factory<DefaultTagsService_AssistedFactory> {
  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<AddTagToRoomTask> addTagToRoomTaskProvider;

  private final Provider<DeleteTagFromRoomTask> deleteTagFromRoomTaskProvider;

  public DefaultTagsService_AssistedFactory_Factory(Provider<TaskExecutor> taskExecutorProvider,
      Provider<AddTagToRoomTask> addTagToRoomTaskProvider,
      Provider<DeleteTagFromRoomTask> deleteTagFromRoomTaskProvider) {
    this.taskExecutorProvider = taskExecutorProvider;
    this.addTagToRoomTaskProvider = addTagToRoomTaskProvider;
    this.deleteTagFromRoomTaskProvider = deleteTagFromRoomTaskProvider;
  }

  /**
   * Keeping the providers unresolved lets each create(roomId) ask for the tasks again. Resolving
   * them here would give every room built by one assisted factory the same task objects.
   */
  @Override
  public DefaultTagsService_AssistedFactory get() {
    return newInstance(taskExecutorProvider, addTagToRoomTaskProvider, deleteTagFromRoomTaskProvider);
  }

  /**
   * Returns a new factory on each call, wrapping the given providers.
   */
  public static DefaultTagsService_AssistedFactory_Factory create(
      Provider<TaskExecutor> taskExecutorProvider, 
      Provider<AddTagToRoomTask> addTagToRoomTaskProvider, 
      Provider<DeleteTagFromRoomTask> deleteTagFromRoomTaskProvider) {
    return new DefaultTagsService_AssistedFactory_Factory(taskExecutorProvider, addTagToRoomTaskProvider, deleteTagFromRoomTaskProvider);
  }

  public static DefaultTagsService_AssistedFactory newInstance(
      Provider<TaskExecutor> taskExecutorProvider, 
      Provider<AddTagToRoomTask> addTagToRoomTaskProvider, 
      Provider<DeleteTagFromRoomTask> deleteTagFromRoomTaskProvider) {
    return new DefaultTagsService_AssistedFactory(taskExecutorProvider, addTagToRoomTaskProvider, deleteTagFromRoomTaskProvider);
  }
}
