/*
 * Supplies DefaultGroupService instances to Dagger, each built around the Monarchy taken from the
 * single stored provider at the moment get is called.
 */
package im.vector.matrix.android.internal.session.group;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultGroupService_Factory implements Factory<DefaultGroupService> {
  private final Provider<Monarchy> monarchyProvider;

  public DefaultGroupService_Factory(Provider<Monarchy> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public DefaultGroupService get() {
    // Nothing is cached here, so each get call constructs a separate DefaultGroupService object.
    return newInstance(monarchyProvider.get());
  }

  public static DefaultGroupService_Factory create(Provider<Monarchy> monarchyProvider) {
    return new DefaultGroupService_Factory(monarchyProvider);
  }

  public static DefaultGroupService newInstance(Monarchy monarchy) {
    return new DefaultGroupService(monarchy);
  }
}
