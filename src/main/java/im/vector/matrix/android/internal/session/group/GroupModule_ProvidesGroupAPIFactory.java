/*
 * Produces the GroupAPI binding through the static GroupModule.providesGroupAPI, using the
 * Retrofit fetched from its provider on every get call.
 */
package im.vector.matrix.android.internal.session.group;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GroupModule_ProvidesGroupAPIFactory implements Factory<GroupAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public GroupModule_ProvidesGroupAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GroupAPI get() {
    return providesGroupAPI(retrofitProvider.get());
  }

  public static GroupModule_ProvidesGroupAPIFactory create(Provider<Retrofit> retrofitProvider) {
    return new GroupModule_ProvidesGroupAPIFactory(retrofitProvider);
  }

  public static GroupAPI providesGroupAPI(Retrofit retrofit) {
    // A null return is rejected with a NullPointerException carrying the message shown, so
    // consumers of GroupAPI never receive null by this path.
    return Preconditions.checkNotNull(GroupModule.providesGroupAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
