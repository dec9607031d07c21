/*
 * Lets Dagger construct ReAuthHelper through its no-argument constructor. create hands out a
 * single lazily initialised factory, and each get or newInstance call returns a new ReAuthHelper.
 */
package im.vector.riotx.features.login;

import dagger.internal.Factory;

public final class ReAuthHelper_Factory implements Factory<ReAuthHelper> {
  @Override
  public ReAuthHelper get() {
    return newInstance();
  }

  public static ReAuthHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReAuthHelper newInstance() {
    return new ReAuthHelper();
  }

  private static final class InstanceHolder {
    private static final ReAuthHelper_Factory INSTANCE = new ReAuthHelper_Factory();
  }
}
