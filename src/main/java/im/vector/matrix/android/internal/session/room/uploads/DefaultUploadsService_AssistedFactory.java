/*
 * Implements DefaultUploadsService.Factory. create takes a room id known only at call time and
 * pairs it with a TaskExecutor, a GetUploadsTask and a CryptoService pulled from providers at that
 * moment. Because providers are held, each create call asks them again for values.
 */
package im.vector.matrix.android.internal.session.room.uploads;

import im.vector.matrix.android.api.session.crypto.CryptoService;
import im.vector.matrix.android.api.session.room.uploads.UploadsService;
import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DefaultUploadsService_AssistedFactory implements DefaultUploadsService.Factory {
  private final Provider<TaskExecutor> taskExecutor;

  private final Provider<GetUploadsTask> getUploadsTask;

  private final Provider<CryptoService> cryptoService;

  @Inject
  public DefaultUploadsService_AssistedFactory(Provider<TaskExecutor> taskExecutor,
      Provider<GetUploadsTask> getUploadsTask, Provider<CryptoService> cryptoService) {
    this.taskExecutor = taskExecutor;
    this.getUploadsTask = getUploadsTask;
    this.cryptoService = cryptoService;
  }

  @Override
  public UploadsService create(String roomId) {
    // roomId goes first, ahead of the injected services, matching the parameter order of
    // DefaultUploadsService's constructor.
    return new DefaultUploadsService(roomId, taskExecutor.get(), getUploadsTask.get(), cryptoService.get());
  }
}
