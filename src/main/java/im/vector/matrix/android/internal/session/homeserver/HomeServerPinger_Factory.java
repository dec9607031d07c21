/*
 * Builds HomeServerPinger objects for Dagger by pairing a TaskExecutor with a CapabilitiesAPI,
 * both read from providers only when get is called.
 */
package im.vector.matrix.android.internal.session.homeserver;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Provider;

public final class HomeServerPinger_Factory implements Factory<HomeServerPinger> {
  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<CapabilitiesAPI> capabilitiesAPIProvider;

  public HomeServerPinger_Factory(Provider<TaskExecutor> taskExecutorProvider,
      Provider<CapabilitiesAPI> capabilitiesAPIProvider) {
    this.taskExecutorProvider = taskExecutorProvider;
    this.capabilitiesAPIProvider = capabilitiesAPIProvider;
  }

  @Override
  public HomeServerPinger get() {
    // The executor is resolved before the API, matching the constructor order, and each call gives
    // a new pinger.
    return newInstance(taskExecutorProvider.get(), capabilitiesAPIProvider.get());
  }

  public static HomeServerPinger_Factory create(Provider<TaskExecutor> taskExecutorProvider,
      Provider<CapabilitiesAPI> capabilitiesAPIProvider) {
    return new HomeServerPinger_Factory(taskExecutorProvider, capabilitiesAPIProvider);
  }

  /**
   * Lets a caller build a pinger straight from an executor and API it already holds, skipping the
   * providers.
   */
  public static HomeServerPinger newInstance(TaskExecutor taskExecutor,
      CapabilitiesAPI capabilitiesAPI) {
    return new HomeServerPinger(taskExecutor, capabilitiesAPI);
  }
}
