/*
 * Dagger factory for LoginGenericTextInputFormFragment, which takes no constructor arguments.
 */
package im.vector.riotx.features.login;

import dagger.internal.Factory;

public final class LoginGenericTextInputFormFragment_Factory implements Factory<LoginGenericTextInputFormFragment> {
  @Override
  public LoginGenericTextInputFormFragment get() {
    return newInstance();
  }

  public static LoginGenericTextInputFormFragment_Factory create() {
    // Returns the one lazily created instance in InstanceHolder, built on first use by the JVM's
    // class initialisation.
    return InstanceHolder.INSTANCE;
  }

  public static LoginGenericTextInputFormFragment newInstance() {
    return new LoginGenericTextInputFormFragment();
  }

  private static final class InstanceHolder {
    private static final LoginGenericTextInputFormFragment_Factory INSTANCE = new LoginGenericTextInputFormFragment_Factory();
  }
}
