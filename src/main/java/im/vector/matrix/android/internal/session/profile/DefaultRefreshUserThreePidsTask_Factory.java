/*
 * Creates DefaultRefreshUserThreePidsTask objects for Dagger. Each get() draws a ProfileAPI, a
 * Monarchy instance and an EventBus from the stored providers and passes them, in that order,
 * through newInstance to the task constructor.
 */
package im.vector.matrix.android.internal.session.profile;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultRefreshUserThreePidsTask_Factory implements Factory<DefaultRefreshUserThreePidsTask> {
  private final Provider<ProfileAPI> profileAPIProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultRefreshUserThreePidsTask_Factory(Provider<ProfileAPI> profileAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<EventBus> eventBusProvider) {
    this.profileAPIProvider = profileAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultRefreshUserThreePidsTask get() {
    // The providers are read anew on every call, so whether these three dependencies are shared
    // across tasks depends on the bindings behind them.
    return newInstance(profileAPIProvider.get(), monarchyProvider.get(), eventBusProvider.get());
  }

  public static DefaultRefreshUserThreePidsTask_Factory create(Provider<ProfileAPI> profileAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultRefreshUserThreePidsTask_Factory(profileAPIProvider, monarchyProvider, eventBusProvider);
  }

  /**
   * This builds a task directly from resolved dependencies, with no providers involved.
   */
  public static DefaultRefreshUserThreePidsTask newInstance(ProfileAPI profileAPI, Monarchy monarchy,
      EventBus eventBus) {
    return new DefaultRefreshUserThreePidsTask(profileAPI, monarchy, eventBus);
  }
}
