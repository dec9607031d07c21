/*
 * Fills two injectable fields of an IncomingShareActivity that already exists: the active-session
 * holder and the view-model factory. injectMembers fetches one value from each stored provider and
 * passes it to a static setter that writes the field directly. The activity must exist before
 * injection runs, and its fields are unset until then.
 */
package im.vector.riotx.features.share;

import dagger.MembersInjector;

import im.vector.riotx.core.di.ActiveSessionHolder;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, which injects into an object it did not construct rather
 * than creating one.
 */
public final class IncomingShareActivity_MembersInjector implements MembersInjector<IncomingShareActivity> {
  private final Provider<ActiveSessionHolder> sessionHolderProvider;

  private final Provider<IncomingShareViewModel.Factory> incomingShareViewModelFactoryProvider;

  public IncomingShareActivity_MembersInjector(
      Provider<ActiveSessionHolder> sessionHolderProvider,
      Provider<IncomingShareViewModel.Factory> incomingShareViewModelFactoryProvider) {
    this.sessionHolderProvider = sessionHolderProvider;
    this.incomingShareViewModelFactoryProvider = incomingShareViewModelFactoryProvider;
  }

  public static MembersInjector<IncomingShareActivity> create(
      Provider<ActiveSessionHolder> sessionHolderProvider,
      Provider<IncomingShareViewModel.Factory> incomingShareViewModelFactoryProvider) {
    return new IncomingShareActivity_MembersInjector(sessionHolderProvider, incomingShareViewModelFactoryProvider);
  }

  /**
   * Every call fetches fresh values from both providers, so injecting twice can assign different
   * objects if a provider is unscoped.
   */
  @Override
  public void injectMembers(IncomingShareActivity instance) {
    // The session holder is assigned first, then the view-model factory. A provider that throws on
    // the first step leaves both fields unset.
    injectSessionHolder(instance, sessionHolderProvider.get());
    injectIncomingShareViewModelFactory(instance, incomingShareViewModelFactoryProvider.get());
  }

  /**
   * Writes the field with a plain assignment, so the field must be accessible from this package,
   * not private.
   */
  public static void injectSessionHolder(IncomingShareActivity instance,
      ActiveSessionHolder sessionHolder) {
    instance.sessionHolder = sessionHolder;
  }

  /**
   * Like injectSessionHolder, this is exposed statically, so a ready instance can be assigned
   * without going through a provider.
   */
  public static void injectIncomingShareViewModelFactory(IncomingShareActivity instance,
      IncomingShareViewModel.Factory incomingShareViewModelFactory) {
    instance.incomingShareViewModelFactory = incomingShareViewModelFactory;
  }
}
