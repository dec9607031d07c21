/*
 * Creates DefaultGetWellknownTask instances from an OkHttp client and a RetrofitFactory. The
 * retrofit factory is taken from its provider immediately. The client is handed over as a Lazy, so
 * it is only obtained when the task first asks for it.
 */
package im.vector.matrix.android.internal.wellknown;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import im.vector.matrix.android.internal.network.RetrofitFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DefaultGetWellknownTask_Factory implements Factory<DefaultGetWellknownTask> {
    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<RetrofitFactory> retrofitFactoryProvider;

    public DefaultGetWellknownTask_Factory(Provider<OkHttpClient> okHttpClientProvider, Provider<RetrofitFactory> retrofitFactoryProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.retrofitFactoryProvider = retrofitFactoryProvider;
    }

    @Override
    public DefaultGetWellknownTask get() {
        // DoubleCheck.lazy wraps the provider so that its get runs at most once per Lazy, on first
        // use, and the result is then cached. Each task built here gets its own Lazy, so two tasks
        // may trigger two provider calls.
        return newInstance(DoubleCheck.lazy(okHttpClientProvider), retrofitFactoryProvider.get());
    }

    public static DefaultGetWellknownTask_Factory create(Provider<OkHttpClient> okHttpClientProvider, Provider<RetrofitFactory> retrofitFactoryProvider) {
        return new DefaultGetWellknownTask_Factory(okHttpClientProvider, retrofitFactoryProvider);
    }

    public static DefaultGetWellknownTask newInstance(Lazy<OkHttpClient> okHttpClient, RetrofitFactory retrofitFactory) {
        return new DefaultGetWellknownTask(okHttpClient, retrofitFactory);
    }
}
