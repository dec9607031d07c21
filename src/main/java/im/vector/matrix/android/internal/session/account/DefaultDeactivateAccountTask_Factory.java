/*
 * Creates DefaultDeactivateAccountTask objects from five dependencies: the account API, an
 * EventBus, the user id string, an identity-disconnect task and a session-cleanup object. Each
 * get() call fetches one value from every provider and forwards them to newInstance, which calls
 * the task constructor with the same argument order. create does the same job as the public
 * constructor but is static, so callers can build the factory without using new.
 */
package im.vector.matrix.android.internal.session.account;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.cleanup.CleanupSession;
import im.vector.matrix.android.internal.session.identity.IdentityDisconnectTask;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultDeactivateAccountTask_Factory implements Factory<DefaultDeactivateAccountTask> {
  private final Provider<AccountAPI> accountAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<String> userIdProvider;

  private final Provider<IdentityDisconnectTask> identityDisconnectTaskProvider;

  private final Provider<CleanupSession> cleanupSessionProvider;

  public DefaultDeactivateAccountTask_Factory(Provider<AccountAPI> accountAPIProvider,
      Provider<EventBus> eventBusProvider, Provider<String> userIdProvider,
      Provider<IdentityDisconnectTask> identityDisconnectTaskProvider,
      Provider<CleanupSession> cleanupSessionProvider) {
    this.accountAPIProvider = accountAPIProvider;
    this.eventBusProvider = eventBusProvider;
    this.userIdProvider = userIdProvider;
    this.identityDisconnectTaskProvider = identityDisconnectTaskProvider;
    this.cleanupSessionProvider = cleanupSessionProvider;
  }

  @Override
  public DefaultDeactivateAccountTask get() {
    // All five providers are queried on every call, so each new deactivation task also obtains its
    // own fetch of an IdentityDisconnectTask and a CleanupSession.
    return newInstance(accountAPIProvider.get(), eventBusProvider.get(), userIdProvider.get(), identityDisconnectTaskProvider.get(), cleanupSessionProvider.get());
  }

  public static DefaultDeactivateAccountTask_Factory create(
      Provider<AccountAPI> accountAPIProvider, Provider<EventBus> eventBusProvider,
      Provider<String> userIdProvider,
      Provider<IdentityDisconnectTask> identityDisconnectTaskProvider,
      Provider<CleanupSession> cleanupSessionProvider) {
    return new DefaultDeactivateAccountTask_Factory(accountAPIProvider, eventBusProvider, userIdProvider, identityDisconnectTaskProvider, cleanupSessionProvider);
  }

  /**
   * Only userId is a String, so the compiler rejects most argument mix-ups. Keep this order, and
   * the order in get(), aligned with the constructor when adding dependencies.
   */
  public static DefaultDeactivateAccountTask newInstance(AccountAPI accountAPI, EventBus eventBus,
      String userId, IdentityDisconnectTask identityDisconnectTask, CleanupSession cleanupSession) {
    return new DefaultDeactivateAccountTask(accountAPI, eventBus, userId, identityDisconnectTask, cleanupSession);
  }
}
