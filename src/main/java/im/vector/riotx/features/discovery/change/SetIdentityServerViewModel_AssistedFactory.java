/*
 * Creates SetIdentityServerViewModel instances by pairing the initial state a caller passes to
 * create with a Session and a StringProvider taken from injected providers.
 */
package im.vector.riotx.features.discovery.change;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SetIdentityServerViewModel_AssistedFactory implements SetIdentityServerViewModel.Factory {
  private final Provider<Session> mxSession;

  private final Provider<StringProvider> stringProvider;

  @Inject
  public SetIdentityServerViewModel_AssistedFactory(Provider<Session> mxSession,
      Provider<StringProvider> stringProvider) {
    this.mxSession = mxSession;
    this.stringProvider = stringProvider;
  }

  @Override
  public SetIdentityServerViewModel create(SetIdentityServerState initialState) {
    // The providers are read on each create call rather than when this factory is injected, so
    // every view model gets whatever the providers return at that moment.
    return new SetIdentityServerViewModel(initialState, mxSession.get(), stringProvider.get());
  }
}
