/*
 * Builds DefaultGetHomeServerCapabilitiesTask objects for Dagger from six providers: the
 * capabilities API, the Monarchy database wrapper, an EventBus, a well-known lookup task, an
 * integration manager config extractor and the user id. The constructor and create only store the
 * providers. get resolves all six in a fixed order and forwards them to newInstance, which calls
 * the task constructor. Each get therefore yields a separate task object, built from whatever
 * values the providers return at that moment.
 */
package im.vector.matrix.android.internal.session.homeserver;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.integrationmanager.IntegrationManagerConfigExtractor;
import im.vector.matrix.android.internal.wellknown.GetWellknownTask;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultGetHomeServerCapabilitiesTask_Factory implements Factory<DefaultGetHomeServerCapabilitiesTask> {
  private final Provider<CapabilitiesAPI> capabilitiesAPIProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GetWellknownTask> getWellknownTaskProvider;

  private final Provider<IntegrationManagerConfigExtractor> configExtractorProvider;

  /**
   * The user id arrives as a plain String provider. A provider for some other String would compile
   * here but would hand the task the wrong value.
   */
  private final Provider<String> userIdProvider;

  public DefaultGetHomeServerCapabilitiesTask_Factory(
      Provider<CapabilitiesAPI> capabilitiesAPIProvider, Provider<Monarchy> monarchyProvider,
      Provider<EventBus> eventBusProvider, Provider<GetWellknownTask> getWellknownTaskProvider,
      Provider<IntegrationManagerConfigExtractor> configExtractorProvider,
      Provider<String> userIdProvider) {
    this.capabilitiesAPIProvider = capabilitiesAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.eventBusProvider = eventBusProvider;
    this.getWellknownTaskProvider = getWellknownTaskProvider;
    this.configExtractorProvider = configExtractorProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public DefaultGetHomeServerCapabilitiesTask get() {
    // Providers are queried left to right, so an exception from an earlier provider stops the
    // later ones from being asked.
    return newInstance(capabilitiesAPIProvider.get(), monarchyProvider.get(), eventBusProvider.get(), getWellknownTaskProvider.get(), configExtractorProvider.get(), userIdProvider.get());
  }

  /**
   * create only stores the six providers; nothing is resolved until get is called.
   */
  public static DefaultGetHomeServerCapabilitiesTask_Factory create(
      Provider<CapabilitiesAPI> capabilitiesAPIProvider, Provider<Monarchy> monarchyProvider,
      Provider<EventBus> eventBusProvider, Provider<GetWellknownTask> getWellknownTaskProvider,
      Provider<IntegrationManagerConfigExtractor> configExtractorProvider,
      Provider<String> userIdProvider) {
    return new DefaultGetHomeServerCapabilitiesTask_Factory(capabilitiesAPIProvider, monarchyProvider, eventBusProvider, getWellknownTaskProvider, configExtractorProvider, userIdProvider);
  }

  /**
   * newInstance can be used directly when all six values are already at hand, with no providers
   * involved.
   */
  public static DefaultGetHomeServerCapabilitiesTask newInstance(CapabilitiesAPI capabilitiesAPI,
      Monarchy monarchy, EventBus eventBus, GetWellknownTask getWellknownTask,
      IntegrationManagerConfigExtractor configExtractor, String userId) {
    return new DefaultGetHomeServerCapabilitiesTask(capabilitiesAPI, monarchy, eventBus, getWellknownTask, configExtractor, userId);
  }
}
