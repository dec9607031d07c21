/*
 * Supplies an EventBus each time get() runs by calling the companion module's providesEventBus,
 * which takes no inputs; the factory itself holds no instance.
 */
package im.vector.matrix.android.internal.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class SessionModule_Companion_ProvidesEventBusFactory implements Factory<EventBus> {
  private final SessionModule.Companion module;

  public SessionModule_Companion_ProvidesEventBusFactory(SessionModule.Companion module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return providesEventBus(module);
  }

  public static SessionModule_Companion_ProvidesEventBusFactory create(SessionModule.Companion module) {
    return new SessionModule_Companion_ProvidesEventBusFactory(module);
  }

  public static EventBus providesEventBus(SessionModule.Companion instance) {
    // A null from the module raises NullPointerException here rather than being returned.
    return Preconditions.checkNotNull(instance.providesEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
