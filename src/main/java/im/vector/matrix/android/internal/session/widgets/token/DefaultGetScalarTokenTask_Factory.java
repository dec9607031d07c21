/*
 * Supplies DefaultGetScalarTokenTask instances through Dagger's Factory interface. It keeps
 * providers for the widgets API provider, the scalar token store and the OpenID token task. get
 * resolves all three at call time and hands them to newInstance, which runs the task's
 * constructor. create and the public constructor are two equivalent ways to build the factory
 * itself.
 */
package im.vector.matrix.android.internal.session.widgets.token;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.openid.GetOpenIdTokenTask;
import im.vector.matrix.android.internal.session.widgets.WidgetsAPIProvider;

import javax.inject.Provider;

public final class DefaultGetScalarTokenTask_Factory implements Factory<DefaultGetScalarTokenTask> {
    private final Provider<WidgetsAPIProvider> widgetsAPIProvider;

    private final Provider<ScalarTokenStore> scalarTokenStoreProvider;

    private final Provider<GetOpenIdTokenTask> getOpenIdTokenTaskProvider;

    public DefaultGetScalarTokenTask_Factory(Provider<WidgetsAPIProvider> widgetsAPIProvider, Provider<ScalarTokenStore> scalarTokenStoreProvider, Provider<GetOpenIdTokenTask> getOpenIdTokenTaskProvider) {
        this.widgetsAPIProvider = widgetsAPIProvider;
        this.scalarTokenStoreProvider = scalarTokenStoreProvider;
        this.getOpenIdTokenTaskProvider = getOpenIdTokenTaskProvider;
    }

    /**
     * Dependencies are resolved here rather than in the constructor, so the factory can exist
     * before its providers can yield values. Each call asks each provider once and caches nothing.
     */
    @Override
    public DefaultGetScalarTokenTask get() {
        return newInstance(widgetsAPIProvider.get(), scalarTokenStoreProvider.get(), getOpenIdTokenTaskProvider.get());
    }

    public static DefaultGetScalarTokenTask_Factory create(Provider<WidgetsAPIProvider> widgetsAPIProvider, Provider<ScalarTokenStore> scalarTokenStoreProvider, Provider<GetOpenIdTokenTask> getOpenIdTokenTaskProvider) {
        return new DefaultGetScalarTokenTask_Factory(widgetsAPIProvider, scalarTokenStoreProvider, getOpenIdTokenTaskProvider);
    }

    /**
     * Static and provider-free, so code that already holds the three values can build the task the
     * same way get does.
     */
    public static DefaultGetScalarTokenTask newInstance(WidgetsAPIProvider widgetsAPIProvider, ScalarTokenStore scalarTokenStore, GetOpenIdTokenTask getOpenIdTokenTask) {
        return new DefaultGetScalarTokenTask(widgetsAPIProvider, scalarTokenStore, getOpenIdTokenTask);
    }
}
