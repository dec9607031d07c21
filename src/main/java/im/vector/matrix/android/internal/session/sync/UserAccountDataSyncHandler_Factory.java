/*
 * Produces UserAccountDataSyncHandler objects from four providers: Monarchy, the user id String,
 * DirectChatsHelper and UpdateUserAccountDataTask. The constructor and create only keep the
 * providers. get resolves each provider on every call and passes the results, in that order, to
 * newInstance, which calls the handler's constructor.
 */
package im.vector.matrix.android.internal.session.sync;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.user.accountdata.DirectChatsHelper;
import im.vector.matrix.android.internal.session.user.accountdata.UpdateUserAccountDataTask;

import javax.inject.Provider;

public final class UserAccountDataSyncHandler_Factory implements Factory<UserAccountDataSyncHandler> {
  private final Provider<Monarchy> monarchyProvider;

  /**
   * The user id is the only String argument. All four parameter types are distinct, so passing it
   * in another slot would not compile.
   */
  private final Provider<String> userIdProvider;

  private final Provider<DirectChatsHelper> directChatsHelperProvider;

  private final Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider;

  public UserAccountDataSyncHandler_Factory(Provider<Monarchy> monarchyProvider,
      Provider<String> userIdProvider, Provider<DirectChatsHelper> directChatsHelperProvider,
      Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider) {
    this.monarchyProvider = monarchyProvider;
    this.userIdProvider = userIdProvider;
    this.directChatsHelperProvider = directChatsHelperProvider;
    this.updateUserAccountDataTaskProvider = updateUserAccountDataTaskProvider;
  }

  @Override
  public UserAccountDataSyncHandler get() {
    // All four values are drawn again on each call, left to right. Handlers built at different
    // times may receive different objects if their providers are unscoped, and a provider that
    // throws stops construction.
    return newInstance(monarchyProvider.get(), userIdProvider.get(), directChatsHelperProvider.get(), updateUserAccountDataTaskProvider.get());
  }

  public static UserAccountDataSyncHandler_Factory create(Provider<Monarchy> monarchyProvider,
      Provider<String> userIdProvider, Provider<DirectChatsHelper> directChatsHelperProvider,
      Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider) {
    return new UserAccountDataSyncHandler_Factory(monarchyProvider, userIdProvider, directChatsHelperProvider, updateUserAccountDataTaskProvider);
  }

  /**
   * Builds the handler from dependencies already resolved, without touching the providers. Nothing
   * is checked before the constructor runs.
   */
  public static UserAccountDataSyncHandler newInstance(Monarchy monarchy, String userId,
      DirectChatsHelper directChatsHelper, UpdateUserAccountDataTask updateUserAccountDataTask) {
    return new UserAccountDataSyncHandler(monarchy, userId, directChatsHelper, updateUserAccountDataTask);
  }
}
