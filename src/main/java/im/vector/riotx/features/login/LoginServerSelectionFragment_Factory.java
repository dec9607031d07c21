/*
 * Dagger factory for LoginServerSelectionFragment, whose constructor takes nothing.
 */
package im.vector.riotx.features.login;

import dagger.internal.Factory;

public final class LoginServerSelectionFragment_Factory implements Factory<LoginServerSelectionFragment> {
  @Override
  public LoginServerSelectionFragment get() {
    // Delegates to newInstance, which is public and static so callers can build the fragment
    // without any factory object.
    return newInstance();
  }

  public static LoginServerSelectionFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginServerSelectionFragment newInstance() {
    return new LoginServerSelectionFragment();
  }

  private static final class InstanceHolder {
    private static final LoginServerSelectionFragment_Factory INSTANCE = new LoginServerSelectionFragment_Factory();
  }
}
