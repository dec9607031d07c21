/*
 * Produces the GroupAPI binding by calling providesGroupAPI on a held GroupModule.Companion
 * instance. The Retrofit it passes in is fetched from its provider on each get call.
 */
package im.vector.matrix.android.internal.session.group;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GroupModule_Companion_ProvidesGroupAPIFactory implements Factory<GroupAPI> {
  /**
   * The companion object is held because its method is an instance call, unlike the static call
   * used by the other GroupAPI factory in this package.
   */
  private final GroupModule.Companion module;

  private final Provider<Retrofit> retrofitProvider;

  public GroupModule_Companion_ProvidesGroupAPIFactory(GroupModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GroupAPI get() {
    return providesGroupAPI(module, retrofitProvider.get());
  }

  public static GroupModule_Companion_ProvidesGroupAPIFactory create(GroupModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    return new GroupModule_Companion_ProvidesGroupAPIFactory(module, retrofitProvider);
  }

  public static GroupAPI providesGroupAPI(GroupModule.Companion instance, Retrofit retrofit) {
    // checkNotNull turns a null result from the module method into a NullPointerException carrying
    // this message, so a missing API fails at injection time rather than at first use.
    return Preconditions.checkNotNull(instance.providesGroupAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
