/*
 * Supplies the library's Moshi by delegating to NetworkModule.providesMoshi and rejecting a null
 * result.
 */
package im.vector.matrix.android.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.squareup.moshi.Moshi;

public final class NetworkModule_ProvidesMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    // Every call reaches MoshiProvider, so every get returns the same Moshi instance.
    return providesMoshi();
  }

  public static NetworkModule_ProvidesMoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi providesMoshi() {
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.providesMoshi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    /**
     * One factory serves all callers because it holds no state.
     */
    private static final NetworkModule_ProvidesMoshiFactory INSTANCE = new NetworkModule_ProvidesMoshiFactory();
  }
}
