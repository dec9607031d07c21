/*
 * Supplies DefaultSignOutTask objects from four providers: the sign-out API, an EventBus, an
 * IdentityDisconnectTask and a CleanupSession. get resolves all four at call time and passes them
 * to newInstance in that order, which forwards them to the task constructor. Nothing is created
 * until get or newInstance runs; the constructor and create only hold providers.
 */
package im.vector.matrix.android.internal.session.signout;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.cleanup.CleanupSession;
import im.vector.matrix.android.internal.session.identity.IdentityDisconnectTask;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultSignOutTask_Factory implements Factory<DefaultSignOutTask> {
  private final Provider<SignOutAPI> signOutAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Provider for the identity-disconnect step; like the others, it is resolved only when get runs,
   * not when the factory is built.
   */
  private final Provider<IdentityDisconnectTask> identityDisconnectTaskProvider;

  private final Provider<CleanupSession> cleanupSessionProvider;

  public DefaultSignOutTask_Factory(Provider<SignOutAPI> signOutAPIProvider,
      Provider<EventBus> eventBusProvider,
      Provider<IdentityDisconnectTask> identityDisconnectTaskProvider,
      Provider<CleanupSession> cleanupSessionProvider) {
    this.signOutAPIProvider = signOutAPIProvider;
    this.eventBusProvider = eventBusProvider;
    this.identityDisconnectTaskProvider = identityDisconnectTaskProvider;
    this.cleanupSessionProvider = cleanupSessionProvider;
  }

  @Override
  public DefaultSignOutTask get() {
    // The argument order differs from DefaultSignInAgainTask_Factory: here EventBus comes second,
    // matching this task's constructor signature.
    return newInstance(signOutAPIProvider.get(), eventBusProvider.get(), identityDisconnectTaskProvider.get(), cleanupSessionProvider.get());
  }

  public static DefaultSignOutTask_Factory create(Provider<SignOutAPI> signOutAPIProvider,
      Provider<EventBus> eventBusProvider,
      Provider<IdentityDisconnectTask> identityDisconnectTaskProvider,
      Provider<CleanupSession> cleanupSessionProvider) {
    return new DefaultSignOutTask_Factory(signOutAPIProvider, eventBusProvider, identityDisconnectTaskProvider, cleanupSessionProvider);
  }

  public static DefaultSignOutTask newInstance(SignOutAPI signOutAPI, EventBus eventBus,
      IdentityDisconnectTask identityDisconnectTask, CleanupSession cleanupSession) {
    return new DefaultSignOutTask(signOutAPI, eventBus, identityDisconnectTask, cleanupSession);
  }
}
