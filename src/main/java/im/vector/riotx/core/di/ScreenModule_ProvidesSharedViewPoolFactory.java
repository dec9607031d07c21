/*
 * Supplies a RecyclerView.RecycledViewPool from the ScreenModule singleton. It needs no inputs, so
 * one shared, stateless factory serves every caller.
 */
package im.vector.riotx.core.di;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenModule_ProvidesSharedViewPoolFactory implements Factory<RecyclerView.RecycledViewPool> {
  @Override
  public RecyclerView.RecycledViewPool get() {
    return providesSharedViewPool();
  }

  public static ScreenModule_ProvidesSharedViewPoolFactory create() {
    // Returns the same holder instance each time. The nested holder class delays creating it until
    // first use.
    return InstanceHolder.INSTANCE;
  }

  public static RecyclerView.RecycledViewPool providesSharedViewPool() {
    // A null result from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNull(ScreenModule.INSTANCE.providesSharedViewPool(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ScreenModule_ProvidesSharedViewPoolFactory INSTANCE = new ScreenModule_ProvidesSharedViewPoolFactory();
  }
}
