/*
 * Supplies PolicyController instances to the dependency graph; create hands out the one stateless
 * factory, and get and newInstance both end in a plain constructor call.
 */
package im.vector.riotx.features.login.terms;

import dagger.internal.Factory;

/**
 * One shared factory without dependencies; every get returns a fresh controller.
 */
public final class PolicyController_Factory implements Factory<PolicyController> {
  @Override
  public PolicyController get() {
    return newInstance();
  }

  public static PolicyController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PolicyController newInstance() {
    return new PolicyController();
  }

  /**
   * The JVM initializes this nested class only when create first reads INSTANCE, so the single
   * factory is built once, on first use.
   */
  private static final class InstanceHolder {
    private static final PolicyController_Factory INSTANCE = new PolicyController_Factory();
  }
}
