/*
 * Builds DefaultGetGroupDataTask objects for Dagger from three providers: the group API, a
 * Monarchy database wrapper and an EventBus. Each get call asks every provider once, in
 * constructor order, and passes the results to newInstance. Whether the resulting tasks share
 * those values therefore depends on how the providers are scoped, not on this factory.
 */
package im.vector.matrix.android.internal.session.group;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultGetGroupDataTask_Factory implements Factory<DefaultGetGroupDataTask> {
  private final Provider<GroupAPI> groupAPIProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetGroupDataTask_Factory(Provider<GroupAPI> groupAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<EventBus> eventBusProvider) {
    this.groupAPIProvider = groupAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetGroupDataTask get() {
    // A new task object is built on every call, and this class keeps no reference to it.
    return newInstance(groupAPIProvider.get(), monarchyProvider.get(), eventBusProvider.get());
  }

  /**
   * create only wraps the providers; nothing is resolved until get is called.
   */
  public static DefaultGetGroupDataTask_Factory create(Provider<GroupAPI> groupAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultGetGroupDataTask_Factory(groupAPIProvider, monarchyProvider, eventBusProvider);
  }

  /**
   * newInstance builds the task straight from values the caller already holds, skipping the
   * providers.
   */
  public static DefaultGetGroupDataTask newInstance(GroupAPI groupAPI, Monarchy monarchy,
      EventBus eventBus) {
    return new DefaultGetGroupDataTask(groupAPI, monarchy, eventBus);
  }
}
