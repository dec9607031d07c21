/*
 * Supplies the timeline background Handler by delegating to the static HomeModule method, and
 * keeps no state, so create() always hands back one shared factory instance.
 */
package im.vector.riotx.features.home;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvidesTimelineBackgroundHandlerFactory implements Factory<Handler> {
  private static final HomeModule_ProvidesTimelineBackgroundHandlerFactory INSTANCE = new HomeModule_ProvidesTimelineBackgroundHandlerFactory();

  @Override
  public Handler get() {
    return providesTimelineBackgroundHandler();
  }

  public static HomeModule_ProvidesTimelineBackgroundHandlerFactory create() {
    return INSTANCE;
  }

  public static Handler providesTimelineBackgroundHandler() {
    // A null from the module method throws a NullPointerException with this message, so a null
    // Handler is never injected.
    return Preconditions.checkNotNull(HomeModule.providesTimelineBackgroundHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
