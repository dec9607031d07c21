/*
 * Builds MatrixWorkerFactory objects from a map keyed by ListenableWorker subclass, whose values
 * are providers of DelegateWorkerFactory. get fetches the map from the held provider on each call
 * and passes it unchanged to newInstance.
 */
package im.vector.matrix.android.internal.worker;

import androidx.work.ListenableWorker;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class MatrixWorkerFactory_Factory implements Factory<MatrixWorkerFactory> {
    /**
     * The map holds providers rather than delegate factories, so no delegate is built until the
     * map's user calls get on one of its values.
     */
    private final Provider<Map<Class<? extends ListenableWorker>, Provider<DelegateWorkerFactory>>> workerFactoriesProvider;

    public MatrixWorkerFactory_Factory(Provider<Map<Class<? extends ListenableWorker>, Provider<DelegateWorkerFactory>>> workerFactoriesProvider) {
        this.workerFactoriesProvider = workerFactoriesProvider;
    }

    @Override
    public MatrixWorkerFactory get() {
        return newInstance(workerFactoriesProvider.get());
    }

    public static MatrixWorkerFactory_Factory create(
            Provider<Map<Class<? extends ListenableWorker>, Provider<DelegateWorkerFactory>>> workerFactoriesProvider) {
        return new MatrixWorkerFactory_Factory(workerFactoriesProvider);
    }

    public static MatrixWorkerFactory newInstance(
            Map<Class<? extends ListenableWorker>, Provider<DelegateWorkerFactory>> workerFactories) {
        return new MatrixWorkerFactory(workerFactories);
    }
}
