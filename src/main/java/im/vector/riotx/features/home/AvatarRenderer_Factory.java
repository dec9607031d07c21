/*
 * Supplies AvatarRenderer to Dagger from one ActiveSessionHolder provider. The provider is stored
 * as given and queried only inside get(), so each get() takes the holder it currently yields and
 * builds a new renderer around it. newInstance() skips the provider for callers that already hold
 * an ActiveSessionHolder.
 */
package im.vector.riotx.features.home;

import dagger.internal.Factory;

import im.vector.riotx.core.di.ActiveSessionHolder;

import javax.inject.Provider;

public final class AvatarRenderer_Factory implements Factory<AvatarRenderer> {
  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  public AvatarRenderer_Factory(Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    this.activeSessionHolderProvider = activeSessionHolderProvider;
  }

  @Override
  public AvatarRenderer get() {
    return newInstance(activeSessionHolderProvider.get());
  }

  public static AvatarRenderer_Factory create(
      Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    return new AvatarRenderer_Factory(activeSessionHolderProvider);
  }

  public static AvatarRenderer newInstance(ActiveSessionHolder activeSessionHolder) {
    return new AvatarRenderer(activeSessionHolder);
  }
}
