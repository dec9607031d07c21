/*
 * Creates ScalarTokenStore objects from a Monarchy instance. get takes the current value from the
 * stored provider each time and passes it to newInstance, which calls the store's constructor.
 */
package im.vector.matrix.android.internal.session.widgets.token;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScalarTokenStore_Factory implements Factory<ScalarTokenStore> {
    private final Provider<Monarchy> monarchyProvider;

    public ScalarTokenStore_Factory(Provider<Monarchy> monarchyProvider) {
        this.monarchyProvider = monarchyProvider;
    }

    /**
     * A new store is constructed on every call; nothing is cached here.
     */
    @Override
    public ScalarTokenStore get() {
        return newInstance(monarchyProvider.get());
    }

    public static ScalarTokenStore_Factory create(Provider<Monarchy> monarchyProvider) {
        return new ScalarTokenStore_Factory(monarchyProvider);
    }

    public static ScalarTokenStore newInstance(Monarchy monarchy) {
        return new ScalarTokenStore(monarchy);
    }
}
