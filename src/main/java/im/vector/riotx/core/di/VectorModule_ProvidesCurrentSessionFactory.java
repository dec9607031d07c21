/*
 * Supplies the current Session by passing an ActiveSessionHolder, fetched from its provider, to
 * the static VectorModule.providesCurrentSession. It holds no module instance.
 */
package im.vector.riotx.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class VectorModule_ProvidesCurrentSessionFactory implements Factory<Session> {
  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  public VectorModule_ProvidesCurrentSessionFactory(
      Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    this.activeSessionHolderProvider = activeSessionHolderProvider;
  }

  @Override
  public Session get() {
    // The holder is resolved on each call, so every request reads the holder's state at that time.
    return providesCurrentSession(activeSessionHolderProvider.get());
  }

  public static VectorModule_ProvidesCurrentSessionFactory create(
      Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    return new VectorModule_ProvidesCurrentSessionFactory(activeSessionHolderProvider);
  }

  public static Session providesCurrentSession(ActiveSessionHolder activeSessionHolder) {
    // A null session from the module throws NullPointerException with this message rather than
    // being handed to callers.
    return Preconditions.checkNotNull(VectorModule.providesCurrentSession(activeSessionHolder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
