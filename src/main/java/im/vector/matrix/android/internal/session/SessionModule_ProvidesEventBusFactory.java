/*
 * Supplies an EventBus without any inputs. Each get() calls SessionModule.providesEventBus again,
 * and a null result raises NullPointerException with the given message.
 */
package im.vector.matrix.android.internal.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class SessionModule_ProvidesEventBusFactory implements Factory<EventBus> {
  @Override
  public EventBus get() {
    return providesEventBus();
  }

  public static SessionModule_ProvidesEventBusFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link SessionModule#providesEventBus()}. */
  public static EventBus providesEventBus() {
    return Preconditions.checkNotNull(
        SessionModule.providesEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initialises this holder only on the first call to create(), so the single factory is
   * built lazily and published thread-safely; one instance can be shared because the factory holds
   * no state.
   */
  private static final class InstanceHolder {
    private static final SessionModule_ProvidesEventBusFactory INSTANCE =
        new SessionModule_ProvidesEventBusFactory();
  }
}
