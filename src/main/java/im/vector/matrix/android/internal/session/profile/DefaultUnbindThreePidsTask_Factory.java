/*
 * Creates DefaultUnbindThreePidsTask objects for Dagger from providers of ProfileAPI,
 * IdentityStore and EventBus. get() reads each provider once per call and forwards the values
 * through newInstance to the task constructor. It mirrors the bind-task factory but takes no
 * AccessTokenProvider.
 */
package im.vector.matrix.android.internal.session.profile;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.identity.data.IdentityStore;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultUnbindThreePidsTask_Factory implements Factory<DefaultUnbindThreePidsTask> {
  private final Provider<ProfileAPI> profileAPIProvider;

  private final Provider<IdentityStore> identityStoreProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultUnbindThreePidsTask_Factory(Provider<ProfileAPI> profileAPIProvider,
      Provider<IdentityStore> identityStoreProvider, Provider<EventBus> eventBusProvider) {
    this.profileAPIProvider = profileAPIProvider;
    this.identityStoreProvider = identityStoreProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultUnbindThreePidsTask get() {
    return newInstance(profileAPIProvider.get(), identityStoreProvider.get(), eventBusProvider.get());
  }

  public static DefaultUnbindThreePidsTask_Factory create(Provider<ProfileAPI> profileAPIProvider,
      Provider<IdentityStore> identityStoreProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultUnbindThreePidsTask_Factory(profileAPIProvider, identityStoreProvider, eventBusProvider);
  }

  /**
   * This static entry builds a task from ready dependencies, and get() calls it so that task
   * construction happens in one place.
   */
  public static DefaultUnbindThreePidsTask newInstance(ProfileAPI profileAPI,
      IdentityStore identityStore, EventBus eventBus) {
    return new DefaultUnbindThreePidsTask(profileAPI, identityStore, eventBus);
  }
}
