/*
 * Supplies DefaultClaimOneTimeKeysForUsersDevice instances to Dagger. The two providers held here
 * are read only when get() runs. The values they yield go straight through newInstance into the
 * task's constructor, so the factory keeps no other state.
 */
package im.vector.matrix.android.internal.crypto.tasks;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.api.CryptoApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultClaimOneTimeKeysForUsersDevice_Factory implements Factory<DefaultClaimOneTimeKeysForUsersDevice> {
  private final Provider<CryptoApi> cryptoApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultClaimOneTimeKeysForUsersDevice_Factory(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultClaimOneTimeKeysForUsersDevice get() {
    // Both providers are queried anew on each call, so successive tasks share a CryptoApi or
    // EventBus only if those providers return the same object.
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultClaimOneTimeKeysForUsersDevice_Factory create(
      Provider<CryptoApi> cryptoApiProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultClaimOneTimeKeysForUsersDevice_Factory(cryptoApiProvider, eventBusProvider);
  }

  public static DefaultClaimOneTimeKeysForUsersDevice newInstance(CryptoApi cryptoApi,
      EventBus eventBus) {
    return new DefaultClaimOneTimeKeysForUsersDevice(cryptoApi, eventBus);
  }
}
