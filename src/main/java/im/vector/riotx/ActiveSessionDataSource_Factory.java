/*
 * Supplies ActiveSessionDataSource objects, which need no arguments. The stateless factory itself
 * is a single lazily created instance returned by create.
 */
package im.vector.riotx;

import dagger.internal.Factory;

public final class ActiveSessionDataSource_Factory implements Factory<ActiveSessionDataSource> {
    @Override
    public ActiveSessionDataSource get() {
        return newInstance();
    }

    /**
     * Repeated calls return the same factory, but each get on it still builds a new data source.
     */
    public static ActiveSessionDataSource_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ActiveSessionDataSource newInstance() {
        return new ActiveSessionDataSource();
    }

    private static final class InstanceHolder {
        private static final ActiveSessionDataSource_Factory INSTANCE = new ActiveSessionDataSource_Factory();
    }
}
