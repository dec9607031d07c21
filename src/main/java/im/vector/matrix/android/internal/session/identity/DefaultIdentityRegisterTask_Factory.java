/*
 * Supplies DefaultIdentityRegisterTask objects, which take no dependencies: get() constructs a new
 * task on every call, and create() returns the single factory kept in a nested holder class, which
 * is only initialised when create() first reads it.
 */
package im.vector.matrix.android.internal.session.identity;

import dagger.internal.Factory;

public final class DefaultIdentityRegisterTask_Factory implements Factory<DefaultIdentityRegisterTask> {
  @Override
  public DefaultIdentityRegisterTask get() {
    return newInstance();
  }

  public static DefaultIdentityRegisterTask_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultIdentityRegisterTask newInstance() {
    return new DefaultIdentityRegisterTask();
  }

  private static final class InstanceHolder {
    private static final DefaultIdentityRegisterTask_Factory INSTANCE = new DefaultIdentityRegisterTask_Factory();
  }
}
