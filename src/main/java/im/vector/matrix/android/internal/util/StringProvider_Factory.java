/*
 * Builds StringProvider instances from Android Resources. get reads the current value of the
 * resources provider and passes it to newInstance, which calls the StringProvider constructor.
 */
package im.vector.matrix.android.internal.util;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringProvider_Factory implements Factory<StringProvider> {
    private final Provider<Resources> resourcesProvider;

    public StringProvider_Factory(Provider<Resources> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Resources are fetched on each call rather than when the factory is constructed, and no
     * result is cached.
     */
    @Override
    public StringProvider get() {
        return newInstance(resourcesProvider.get());
    }

    public static StringProvider_Factory create(Provider<Resources> resourcesProvider) {
        return new StringProvider_Factory(resourcesProvider);
    }

    public static StringProvider newInstance(Resources resources) {
        return new StringProvider(resources);
    }
}
