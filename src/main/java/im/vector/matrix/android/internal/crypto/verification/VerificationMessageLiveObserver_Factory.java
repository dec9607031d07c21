/*
 * Creates VerificationMessageLiveObserver objects from five providers: a Realm configuration, the
 * room verification update task, the crypto service, the verification service and a task executor.
 * get() reads each provider once per call and passes the values through newInstance to the
 * observer constructor, so every call yields a new observer. create and the constructor only store
 * the providers.
 */
package im.vector.matrix.android.internal.crypto.verification;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.crypto.CryptoService;
import im.vector.matrix.android.internal.crypto.tasks.DefaultRoomVerificationUpdateTask;
import im.vector.matrix.android.internal.task.TaskExecutor;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class VerificationMessageLiveObserver_Factory implements Factory<VerificationMessageLiveObserver> {
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  /**
   * Typed to the concrete DefaultRoomVerificationUpdateTask, so whatever is bound here must be
   * that class, not another implementation.
   */
  private final Provider<DefaultRoomVerificationUpdateTask> roomVerificationUpdateTaskProvider;

  private final Provider<CryptoService> cryptoServiceProvider;

  /**
   * The observer receives the concrete DefaultVerificationService type, not an interface. The
   * supplied provider decides whether this is the same instance other components hold.
   */
  private final Provider<DefaultVerificationService> verificationServiceProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  public VerificationMessageLiveObserver_Factory(
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<DefaultRoomVerificationUpdateTask> roomVerificationUpdateTaskProvider,
      Provider<CryptoService> cryptoServiceProvider,
      Provider<DefaultVerificationService> verificationServiceProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.roomVerificationUpdateTaskProvider = roomVerificationUpdateTaskProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
    this.verificationServiceProvider = verificationServiceProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public VerificationMessageLiveObserver get() {
    // Providers are called in argument order. If one throws, the later ones are never asked and no
    // observer is created.
    return newInstance(realmConfigurationProvider.get(), roomVerificationUpdateTaskProvider.get(), cryptoServiceProvider.get(), verificationServiceProvider.get(), taskExecutorProvider.get());
  }

  public static VerificationMessageLiveObserver_Factory create(
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<DefaultRoomVerificationUpdateTask> roomVerificationUpdateTaskProvider,
      Provider<CryptoService> cryptoServiceProvider,
      Provider<DefaultVerificationService> verificationServiceProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    return new VerificationMessageLiveObserver_Factory(realmConfigurationProvider, roomVerificationUpdateTaskProvider, cryptoServiceProvider, verificationServiceProvider, taskExecutorProvider);
  }

  public static VerificationMessageLiveObserver newInstance(RealmConfiguration realmConfiguration,
      DefaultRoomVerificationUpdateTask roomVerificationUpdateTask, CryptoService cryptoService,
      DefaultVerificationService verificationService, TaskExecutor taskExecutor) {
    // Direct construction path for callers that already hold all five values. It performs no null
    // checks of its own.
    return new VerificationMessageLiveObserver(realmConfiguration, roomVerificationUpdateTask, cryptoService, verificationService, taskExecutor);
  }
}
