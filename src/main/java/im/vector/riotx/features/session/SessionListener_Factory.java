/*
 * Supplies SessionListener objects to Dagger: get and newInstance each build a new listener with
 * no arguments, while create hands back one shared factory kept in a lazily loaded holder class.
 */
package im.vector.riotx.features.session;

import dagger.internal.Factory;

public final class SessionListener_Factory implements Factory<SessionListener> {
  @Override
  public SessionListener get() {
    return newInstance();
  }

  public static SessionListener_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionListener newInstance() {
    return new SessionListener();
  }

  private static final class InstanceHolder {
    private static final SessionListener_Factory INSTANCE = new SessionListener_Factory();
  }
}
