/*
 * Binds the user feature into the session graph. The user service, the directory search task, the
 * two ignored-user tasks and the user store each get their default implementation. The search API
 * is created once per session from the injected Retrofit.
 */
package im.vector.matrix.android.internal.session.user

import dagger.Binds
import dagger.Module
import dagger.Provides
import im.vector.matrix.android.api.session.user.UserService
import im.vector.matrix.android.internal.session.SessionScope
import im.vector.matrix.android.internal.session.user.accountdata.DefaultSaveIgnoredUsersTask
import im.vector.matrix.android.internal.session.user.accountdata.DefaultUpdateIgnoredUserIdsTask
import im.vector.matrix.android.internal.session.user.accountdata.SaveIgnoredUsersTask
import im.vector.matrix.android.internal.session.user.accountdata.UpdateIgnoredUserIdsTask
import im.vector.matrix.android.internal.session.user.model.DefaultSearchUserTask
import im.vector.matrix.android.internal.session.user.model.SearchUserTask
import retrofit2.Retrofit

@Module
internal abstract class UserModule {

    @Module
    companion object {
        @Provides
        @JvmStatic
        @SessionScope
        fun providesSearchUserAPI(retrofit: Retrofit): SearchUserAPI {
            // SearchUserAPI uses a relative path, so it is resolved against the base url of the
            // Retrofit given here.
            return retrofit.create(SearchUserAPI::class.java)
        }
    }

    @Binds
    abstract fun bindUserService(service: DefaultUserService): UserService

    @Binds
    abstract fun bindSearchUserTask(task: DefaultSearchUserTask): SearchUserTask

    @Binds
    abstract fun bindSaveIgnoredUsersTask(task: DefaultSaveIgnoredUsersTask): SaveIgnoredUsersTask

    @Binds
    abstract fun bindUpdateIgnoredUserIdsTask(task: DefaultUpdateIgnoredUserIdsTask): UpdateIgnoredUserIdsTask

    @Binds
    abstract fun bindUserStore(store: RealmUserStore): UserStore
}
