/*
 * Implements DiscoverySettingsViewModel.Factory by pairing a caller-supplied initial state with a
 * Session from the injected provider.
 */
package im.vector.riotx.features.discovery;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DiscoverySettingsViewModel_AssistedFactory implements DiscoverySettingsViewModel.Factory
{
    private final Provider<Session> session;

    @Inject
    public DiscoverySettingsViewModel_AssistedFactory(Provider<Session> session) {
        this.session = session;
    }

    @java.lang.Override
    public DiscoverySettingsViewModel create(DiscoverySettingsState initialState) {
        // The Session is looked up on each create() call, not when this factory is built.
        return new DiscoverySettingsViewModel(initialState, session.get());
    }
}
