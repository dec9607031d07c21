/*
 * Implements the view model's assisted Factory. create takes the screen state and Args from its
 * caller and adds a StringProvider and a Session taken from providers. Every create call reads
 * both providers again and builds a new SharedSecureStorageViewModel.
 */
package im.vector.riotx.features.crypto.quads;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SharedSecureStorageViewModel_AssistedFactory implements SharedSecureStorageViewModel.Factory {
  private final Provider<StringProvider> stringProvider;

  private final Provider<Session> session;

  @Inject
  public SharedSecureStorageViewModel_AssistedFactory(Provider<StringProvider> stringProvider,
      Provider<Session> session) {
    this.stringProvider = stringProvider;
    this.session = session;
  }

  @Override
  public SharedSecureStorageViewModel create( SharedSecureStorageViewState state,
      SharedSecureStorageActivity.Args args) {
    // Arguments follow the constructor's order: state, args, strings, session.
    return new SharedSecureStorageViewModel(state, args, stringProvider.get(), session.get());
  }
}
