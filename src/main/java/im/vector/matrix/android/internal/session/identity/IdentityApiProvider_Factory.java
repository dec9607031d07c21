/*
 * Supplies IdentityApiProvider objects, which take no dependencies: get() constructs a new one on
 * each call, while create() returns one shared factory kept in a nested holder class that the JVM
 * initialises on first use.
 */
package im.vector.matrix.android.internal.session.identity;

import dagger.internal.Factory;

public final class IdentityApiProvider_Factory implements Factory<IdentityApiProvider> {
  @Override
  public IdentityApiProvider get() {
    return newInstance();
  }

  public static IdentityApiProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IdentityApiProvider newInstance() {
    return new IdentityApiProvider();
  }

  private static final class InstanceHolder {
    private static final IdentityApiProvider_Factory INSTANCE = new IdentityApiProvider_Factory();
  }
}
