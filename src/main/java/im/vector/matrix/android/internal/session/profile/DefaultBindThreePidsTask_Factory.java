/*
 * Creates DefaultBindThreePidsTask objects for Dagger from four providers: ProfileAPI,
 * IdentityStore, AccessTokenProvider and EventBus. get() reads each provider once per call and
 * passes the values through newInstance to the task constructor, so every call yields a distinct
 * task object. The static create and newInstance methods let callers build either the factory or a
 * task directly.
 */
package im.vector.matrix.android.internal.session.profile;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.network.token.AccessTokenProvider;
import im.vector.matrix.android.internal.session.identity.data.IdentityStore;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultBindThreePidsTask_Factory implements Factory<DefaultBindThreePidsTask> {
  private final Provider<ProfileAPI> profileAPIProvider;

  private final Provider<IdentityStore> identityStoreProvider;

  /**
   * This is a provider of AccessTokenProvider objects. Because the field name lacks the usual
   * extra Provider suffix, accessTokenProvider.get() returns an AccessTokenProvider, not a token.
   */
  private final Provider<AccessTokenProvider> accessTokenProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultBindThreePidsTask_Factory(Provider<ProfileAPI> profileAPIProvider,
      Provider<IdentityStore> identityStoreProvider,
      Provider<AccessTokenProvider> accessTokenProvider, Provider<EventBus> eventBusProvider) {
    this.profileAPIProvider = profileAPIProvider;
    this.identityStoreProvider = identityStoreProvider;
    this.accessTokenProvider = accessTokenProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultBindThreePidsTask get() {
    // The argument order here must match the newInstance signature: API, identity store, token
    // provider, event bus.
    return newInstance(profileAPIProvider.get(), identityStoreProvider.get(), accessTokenProvider.get(), eventBusProvider.get());
  }

  public static DefaultBindThreePidsTask_Factory create(Provider<ProfileAPI> profileAPIProvider,
      Provider<IdentityStore> identityStoreProvider,
      Provider<AccessTokenProvider> accessTokenProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultBindThreePidsTask_Factory(profileAPIProvider, identityStoreProvider, accessTokenProvider, eventBusProvider);
  }

  public static DefaultBindThreePidsTask newInstance(ProfileAPI profileAPI,
      IdentityStore identityStore, AccessTokenProvider accessTokenProvider, EventBus eventBus) {
    return new DefaultBindThreePidsTask(profileAPI, identityStore, accessTokenProvider, eventBus);
  }
}
