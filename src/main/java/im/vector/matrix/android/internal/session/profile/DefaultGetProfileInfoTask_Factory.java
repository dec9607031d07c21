/*
 * Creates DefaultGetProfileInfoTask objects for Dagger. On every get() it pulls a ProfileAPI and
 * an EventBus from the stored providers and passes them through newInstance to the task
 * constructor.
 */
package im.vector.matrix.android.internal.session.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultGetProfileInfoTask_Factory implements Factory<DefaultGetProfileInfoTask> {
  private final Provider<ProfileAPI> profileAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetProfileInfoTask_Factory(Provider<ProfileAPI> profileAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.profileAPIProvider = profileAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetProfileInfoTask get() {
    return newInstance(profileAPIProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetProfileInfoTask_Factory create(Provider<ProfileAPI> profileAPIProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultGetProfileInfoTask_Factory(profileAPIProvider, eventBusProvider);
  }

  /**
   * This builds a task straight from the given dependencies and bypasses the providers; get() also
   * routes through here.
   */
  public static DefaultGetProfileInfoTask newInstance(ProfileAPI profileAPI, EventBus eventBus) {
    return new DefaultGetProfileInfoTask(profileAPI, eventBus);
  }
}
