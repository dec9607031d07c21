/*
 * Builds DefaultClearUnlinkedEventsTask for Dagger from a Monarchy provider. get() resolves the
 * Monarchy on each call and passes it to newInstance, which constructs the task, so every get()
 * yields a separate task instance.
 */
package im.vector.matrix.android.internal.session.room.timeline;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultClearUnlinkedEventsTask_Factory implements Factory<DefaultClearUnlinkedEventsTask> {
  private final Provider<Monarchy> monarchyProvider;

  public DefaultClearUnlinkedEventsTask_Factory(Provider<Monarchy> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public DefaultClearUnlinkedEventsTask get() {
    return newInstance(monarchyProvider.get());
  }

  public static DefaultClearUnlinkedEventsTask_Factory create(
      Provider<Monarchy> monarchyProvider) {
    return new DefaultClearUnlinkedEventsTask_Factory(monarchyProvider);
  }

  public static DefaultClearUnlinkedEventsTask newInstance(Monarchy monarchy) {
    return new DefaultClearUnlinkedEventsTask(monarchy);
  }
}
