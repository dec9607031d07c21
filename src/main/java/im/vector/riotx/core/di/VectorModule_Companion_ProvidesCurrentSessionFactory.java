/*
 * Supplies the current Session by asking a stored VectorModule.Companion to derive it from an
 * ActiveSessionHolder. get() looks up the holder through its provider each time and delegates to
 * the static providesCurrentSession. Each request therefore sees the holder's state at that
 * moment, not a value captured when the factory was created.
 */
package im.vector.riotx.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class VectorModule_Companion_ProvidesCurrentSessionFactory implements Factory<Session> {
  private final VectorModule.Companion module;

  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  public VectorModule_Companion_ProvidesCurrentSessionFactory(VectorModule.Companion module,
      Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    this.module = module;
    this.activeSessionHolderProvider = activeSessionHolderProvider;
  }

  @Override
  public Session get() {
    return providesCurrentSession(module, activeSessionHolderProvider.get());
  }

  public static VectorModule_Companion_ProvidesCurrentSessionFactory create(
      VectorModule.Companion module, Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    return new VectorModule_Companion_ProvidesCurrentSessionFactory(module, activeSessionHolderProvider);
  }

  public static Session providesCurrentSession(VectorModule.Companion instance,
      ActiveSessionHolder activeSessionHolder) {
    // A null result throws NullPointerException carrying the message shown, so a missing session
    // fails here rather than later.
    return Preconditions.checkNotNull(instance.providesCurrentSession(activeSessionHolder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
