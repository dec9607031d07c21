/*
 * Provides TaskExecutor instances to Dagger. Each one is built from the MatrixCoroutineDispatchers
 * that the held provider returns at the moment get is called.
 */
package im.vector.matrix.android.internal.task;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers;

import javax.inject.Provider;

public final class TaskExecutor_Factory implements Factory<TaskExecutor> {
    private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

    public TaskExecutor_Factory(Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider) {
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    }

    /**
     * No instance is cached, so each call yields a distinct TaskExecutor. A single shared executor
     * can only come from whatever wraps this factory.
     */
    @Override
    public TaskExecutor get() {
        return newInstance(coroutineDispatchersProvider.get());
    }

    public static TaskExecutor_Factory create(Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider) {
        return new TaskExecutor_Factory(coroutineDispatchersProvider);
    }

    public static TaskExecutor newInstance(MatrixCoroutineDispatchers coroutineDispatchers) {
        return new TaskExecutor(coroutineDispatchers);
    }
}
