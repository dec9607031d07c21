/*
 * Implements CrossSigningSettingsViewModel.Factory by pairing the caller's initial view state with
 * a Session read from the provider at each create call, so every view model gets the session
 * current at its creation.
 */
package im.vector.riotx.features.settings.crosssigning;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CrossSigningSettingsViewModel_AssistedFactory implements CrossSigningSettingsViewModel.Factory {
  private final Provider<Session> session;

  @Inject
  public CrossSigningSettingsViewModel_AssistedFactory(Provider<Session> session) {
    this.session = session;
  }

  @Override
  public CrossSigningSettingsViewModel create(CrossSigningSettingsViewState initialState) {
    return new CrossSigningSettingsViewModel(initialState, session.get());
  }
}
