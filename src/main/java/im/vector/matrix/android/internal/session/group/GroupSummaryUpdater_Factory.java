/*
 * Creates GroupSummaryUpdater objects for Dagger from a WorkManagerProvider, a session id string
 * and a Monarchy, each read from its provider at the time get runs. create stores the three
 * providers, get resolves them, and newInstance calls the constructor.
 */
package im.vector.matrix.android.internal.session.group;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.di.WorkManagerProvider;

import javax.inject.Provider;

public final class GroupSummaryUpdater_Factory implements Factory<GroupSummaryUpdater> {
  private final Provider<WorkManagerProvider> workManagerProvider;

  /**
   * This field is typed only as String, so any String provider passed in is accepted as the
   * session id. Which binding actually supplies it is decided by the injection graph, not by this
   * field.
   */
  private final Provider<String> sessionIdProvider;

  private final Provider<Monarchy> monarchyProvider;

  public GroupSummaryUpdater_Factory(Provider<WorkManagerProvider> workManagerProvider,
      Provider<String> sessionIdProvider, Provider<Monarchy> monarchyProvider) {
    this.workManagerProvider = workManagerProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public GroupSummaryUpdater get() {
    // Arguments keep the constructor order of workManagerProvider, sessionId, monarchy.
    return newInstance(workManagerProvider.get(), sessionIdProvider.get(), monarchyProvider.get());
  }

  public static GroupSummaryUpdater_Factory create(Provider<WorkManagerProvider> workManagerProvider,
      Provider<String> sessionIdProvider, Provider<Monarchy> monarchyProvider) {
    return new GroupSummaryUpdater_Factory(workManagerProvider, sessionIdProvider, monarchyProvider);
  }

  public static GroupSummaryUpdater newInstance(WorkManagerProvider workManagerProvider,
      String sessionId, Monarchy monarchy) {
    return new GroupSummaryUpdater(workManagerProvider, sessionId, monarchy);
  }
}
