/*
 * Creates DefaultCrossSigningService objects for Dagger from nine dependencies: the user id,
 * crypto store, device list manager, two tasks, a task executor, coroutine dispatchers, a
 * coroutine scope and an EventBus. The constructor or create captures providers for these, and
 * they are resolved only inside get(). get() forwards the results to newInstance and from there to
 * the service constructor. Because get() keeps no reference to what it builds, calling it twice
 * gives two services, and any sharing of the store or the EventBus between them depends on the
 * providers, not on this class.
 */
package im.vector.matrix.android.internal.crypto.crosssigning;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.DeviceListManager;
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore;
import im.vector.matrix.android.internal.crypto.tasks.InitializeCrossSigningTask;
import im.vector.matrix.android.internal.crypto.tasks.UploadSignaturesTask;
import im.vector.matrix.android.internal.task.TaskExecutor;
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import org.greenrobot.eventbus.EventBus;

public final class DefaultCrossSigningService_Factory implements Factory<DefaultCrossSigningService> {
  private final Provider<String> userIdProvider;

  private final Provider<IMXCryptoStore> cryptoStoreProvider;

  private final Provider<DeviceListManager> deviceListManagerProvider;

  private final Provider<InitializeCrossSigningTask> initializeCrossSigningTaskProvider;

  private final Provider<UploadSignaturesTask> uploadSignaturesTaskProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<CoroutineScope> cryptoCoroutineScopeProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Assignment only: no provider is invoked, so building this factory does not build any
   * dependency.
   */
  public DefaultCrossSigningService_Factory(Provider<String> userIdProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider,
      Provider<DeviceListManager> deviceListManagerProvider,
      Provider<InitializeCrossSigningTask> initializeCrossSigningTaskProvider,
      Provider<UploadSignaturesTask> uploadSignaturesTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<CoroutineScope> cryptoCoroutineScopeProvider, Provider<EventBus> eventBusProvider) {
    this.userIdProvider = userIdProvider;
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.deviceListManagerProvider = deviceListManagerProvider;
    this.initializeCrossSigningTaskProvider = initializeCrossSigningTaskProvider;
    this.uploadSignaturesTaskProvider = uploadSignaturesTaskProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.cryptoCoroutineScopeProvider = cryptoCoroutineScopeProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultCrossSigningService get() {
    // Arguments are evaluated left to right, so userIdProvider is queried first and
    // eventBusProvider last, each exactly once per call. If one throws, the later providers are
    // never called and no service is built.
    return newInstance(userIdProvider.get(), cryptoStoreProvider.get(), deviceListManagerProvider.get(), initializeCrossSigningTaskProvider.get(), uploadSignaturesTaskProvider.get(), taskExecutorProvider.get(), coroutineDispatchersProvider.get(), cryptoCoroutineScopeProvider.get(), eventBusProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning a new factory that holds the same nine
   * providers in the same order.
   */
  public static DefaultCrossSigningService_Factory create(Provider<String> userIdProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider,
      Provider<DeviceListManager> deviceListManagerProvider,
      Provider<InitializeCrossSigningTask> initializeCrossSigningTaskProvider,
      Provider<UploadSignaturesTask> uploadSignaturesTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<CoroutineScope> cryptoCoroutineScopeProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultCrossSigningService_Factory(userIdProvider, cryptoStoreProvider, deviceListManagerProvider, initializeCrossSigningTaskProvider, uploadSignaturesTaskProvider, taskExecutorProvider, coroutineDispatchersProvider, cryptoCoroutineScopeProvider, eventBusProvider);
  }

  /**
   * Builds the service straight from ready values, which pass positionally to the constructor, so
   * the two task arguments and the coroutine arguments keep the order shown here.
   */
  public static DefaultCrossSigningService newInstance(String userId,
      IMXCryptoStore cryptoStore, DeviceListManager deviceListManager,
      InitializeCrossSigningTask initializeCrossSigningTask,
      UploadSignaturesTask uploadSignaturesTask, TaskExecutor taskExecutor,
      MatrixCoroutineDispatchers coroutineDispatchers, CoroutineScope cryptoCoroutineScope,
      EventBus eventBus) {
    return new DefaultCrossSigningService(userId, cryptoStore, deviceListManager, initializeCrossSigningTask, uploadSignaturesTask, taskExecutor, coroutineDispatchers, cryptoCoroutineScope, eventBus);
  }
}
