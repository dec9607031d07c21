/*
 * Builds a DeviceListManager from seven providers. The constructor and create() only keep them,
 * and each get() calls every provider once, in parameter order, then passes the results to
 * newInstance(), which is the only call to the DeviceListManager constructor here. Each get()
 * therefore returns a new manager; whether its store, olm device, sync token store, credentials,
 * download task, dispatchers and executor are shared with other objects depends on how those
 * providers are bound.
 */
package im.vector.matrix.android.internal.crypto;

import dagger.internal.Factory;

import im.vector.matrix.android.api.auth.data.Credentials;
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore;
import im.vector.matrix.android.internal.crypto.tasks.DownloadKeysForUsersTask;
import im.vector.matrix.android.internal.session.sync.SyncTokenStore;
import im.vector.matrix.android.internal.task.TaskExecutor;
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers;

import javax.inject.Provider;

public final class DeviceListManager_Factory implements Factory<DeviceListManager> {
  private final Provider<IMXCryptoStore> cryptoStoreProvider;

  private final Provider<MXOlmDevice> olmDeviceProvider;

  private final Provider<SyncTokenStore> syncTokenStoreProvider;

  /**
   * Credentials is taken whole rather than as separate user and device ID strings, unlike the two
   * Provider<String> fields of DefaultCryptoService_Factory.
   */
  private final Provider<Credentials> credentialsProvider;

  private final Provider<DownloadKeysForUsersTask> downloadKeysForUsersTaskProvider;

  private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  public DeviceListManager_Factory(Provider<IMXCryptoStore> cryptoStoreProvider,
      Provider<MXOlmDevice> olmDeviceProvider, Provider<SyncTokenStore> syncTokenStoreProvider,
      Provider<Credentials> credentialsProvider,
      Provider<DownloadKeysForUsersTask> downloadKeysForUsersTaskProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    // No provider is called here, so creating the factory builds no dependencies and checks none
    // for null.
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.olmDeviceProvider = olmDeviceProvider;
    this.syncTokenStoreProvider = syncTokenStoreProvider;
    this.credentialsProvider = credentialsProvider;
    this.downloadKeysForUsersTaskProvider = downloadKeysForUsersTaskProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public DeviceListManager get() {
    // If a provider throws, those after it in the argument list are not called; for example, a
    // failing syncTokenStoreProvider means credentials, the download task, dispatchers and
    // executor are never requested.
    return newInstance(cryptoStoreProvider.get(), olmDeviceProvider.get(), syncTokenStoreProvider.get(), credentialsProvider.get(), downloadKeysForUsersTaskProvider.get(), coroutineDispatchersProvider.get(), taskExecutorProvider.get());
  }

  public static DeviceListManager_Factory create(Provider<IMXCryptoStore> cryptoStoreProvider,
      Provider<MXOlmDevice> olmDeviceProvider, Provider<SyncTokenStore> syncTokenStoreProvider,
      Provider<Credentials> credentialsProvider,
      Provider<DownloadKeysForUsersTask> downloadKeysForUsersTaskProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    return new DeviceListManager_Factory(cryptoStoreProvider, olmDeviceProvider, syncTokenStoreProvider, credentialsProvider, downloadKeysForUsersTaskProvider, coroutineDispatchersProvider, taskExecutorProvider);
  }

  /**
   * Lets callers that already hold the seven instances skip the providers; arguments go to the
   * constructor by position with no checks.
   */
  public static DeviceListManager newInstance(IMXCryptoStore cryptoStore, MXOlmDevice olmDevice,
      SyncTokenStore syncTokenStore, Credentials credentials,
      DownloadKeysForUsersTask downloadKeysForUsersTask,
      MatrixCoroutineDispatchers coroutineDispatchers, TaskExecutor taskExecutor) {
    return new DeviceListManager(cryptoStore, olmDevice, syncTokenStore, credentials, downloadKeysForUsersTask, coroutineDispatchers, taskExecutor);
  }
}
