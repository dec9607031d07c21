/*
 * Builds OutdatedEventDetector objects whose only dependency is the ActiveSessionHolder. get asks
 * the provider for the holder on every call and passes it to newInstance, which calls the
 * constructor. create wraps a provider in a new factory, and newInstance can be used directly when
 * a holder is already at hand.
 */
package im.vector.riotx.features.notifications;

import dagger.internal.Factory;

import im.vector.riotx.core.di.ActiveSessionHolder;

import javax.inject.Provider;

public final class OutdatedEventDetector_Factory implements Factory<OutdatedEventDetector> {
  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  public OutdatedEventDetector_Factory(Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    this.activeSessionHolderProvider = activeSessionHolderProvider;
  }

  @Override
  public OutdatedEventDetector get() {
    return newInstance(activeSessionHolderProvider.get());
  }

  public static OutdatedEventDetector_Factory create(
      Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    return new OutdatedEventDetector_Factory(activeSessionHolderProvider);
  }

  public static OutdatedEventDetector newInstance(ActiveSessionHolder activeSessionHolder) {
    return new OutdatedEventDetector(activeSessionHolder);
  }
}
