/*
 * Supplies BackgroundDetectionObserver objects, which take no constructor arguments. The factory
 * therefore holds no state, and create returns one shared factory.
 */
package im.vector.matrix.android.internal.util;

import dagger.internal.Factory;

public final class BackgroundDetectionObserver_Factory implements Factory<BackgroundDetectionObserver> {
    @Override
    public BackgroundDetectionObserver get() {
        return newInstance();
    }

    public static BackgroundDetectionObserver_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BackgroundDetectionObserver newInstance() {
        return new BackgroundDetectionObserver();
    }

    /**
     * The JVM initialises this holder only on first use of INSTANCE, giving a lazily made,
     * thread-safe single factory without locking.
     */
    private static final class InstanceHolder {
        private static final BackgroundDetectionObserver_Factory INSTANCE = new BackgroundDetectionObserver_Factory();
    }
}
