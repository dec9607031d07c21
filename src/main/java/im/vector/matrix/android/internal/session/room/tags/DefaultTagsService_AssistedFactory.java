/*
 * Builds a TagsService for one room. The room id arrives when create() is called, and the task
 * executor and the add-tag and delete-tag tasks come from providers stored at injection.
 */
package im.vector.matrix.android.internal.session.room.tags;

import im.vector.matrix.android.api.session.room.tags.TagsService;
import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DefaultTagsService_AssistedFactory implements DefaultTagsService.Factory {
  private final Provider<TaskExecutor> taskExecutor;

  private final Provider<AddTagToRoomTask> addTagToRoomTask;

  private final Provider<DeleteTagFromRoomTask> deleteTagFromRoomTask;

  @Inject
  public DefaultTagsService_AssistedFactory(Provider<TaskExecutor> taskExecutor,
      Provider<AddTagToRoomTask> addTagToRoomTask,
      Provider<DeleteTagFromRoomTask> deleteTagFromRoomTask) {
    this.taskExecutor = taskExecutor;
    this.addTagToRoomTask = addTagToRoomTask;
    this.deleteTagFromRoomTask = deleteTagFromRoomTask;
  }

  /**
   * All three providers are queried on each create(), so every room's service makes its own
   * request for each dependency. roomId is passed through without checks.
   */
  @Override
  public TagsService create(String roomId) {
    return new DefaultTagsService(roomId, taskExecutor.get(), addTagToRoomTask.get(), deleteTagFromRoomTask.get());
  }
}
