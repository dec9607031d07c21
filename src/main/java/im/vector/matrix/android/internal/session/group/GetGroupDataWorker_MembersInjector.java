/*
 * Sets the getGroupDataTask field on a GetGroupDataWorker that already exists, rather than passing
 * the task to its constructor. The worker must therefore go through injectMembers after it is
 * constructed and before it uses the task.
 */
package im.vector.matrix.android.internal.session.group;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetGroupDataWorker_MembersInjector implements MembersInjector<GetGroupDataWorker> {
  private final Provider<GetGroupDataTask> getGroupDataTaskProvider;

  public GetGroupDataWorker_MembersInjector(Provider<GetGroupDataTask> getGroupDataTaskProvider) {
    this.getGroupDataTaskProvider = getGroupDataTaskProvider;
  }

  public static MembersInjector<GetGroupDataWorker> create(
      Provider<GetGroupDataTask> getGroupDataTaskProvider) {
    return new GetGroupDataWorker_MembersInjector(getGroupDataTaskProvider);
  }

  @Override
  public void injectMembers(GetGroupDataWorker instance) {
    injectGetGroupDataTask(instance, getGroupDataTaskProvider.get());
  }

  public static void injectGetGroupDataTask(GetGroupDataWorker instance,
      GetGroupDataTask getGroupDataTask) {
    // The field is written directly, so it must be visible to this package; a null argument is
    // stored as it is.
    instance.getGroupDataTask = getGroupDataTask;
  }
}
