/*
 * Dagger wiring for sign-out. It provides the Retrofit SignOutAPI once per session and binds the
 * task and service interfaces to their default classes.
 */
package im.vector.matrix.android.internal.session.signout

import dagger.Binds
import dagger.Module
import dagger.Provides
import im.vector.matrix.android.api.session.signout.SignOutService
import im.vector.matrix.android.internal.session.SessionScope
import retrofit2.Retrofit

@Module
internal abstract class SignOutModule {

    @Module
    companion object {
        @Provides
        @JvmStatic
        @SessionScope
        fun providesSignOutAPI(retrofit: Retrofit): SignOutAPI {
            // Retrofit builds the implementation from the annotations on SignOutAPI.
            return retrofit.create(SignOutAPI::class.java)
        }
    }

    @Binds
    abstract fun bindSignOutTask(task: DefaultSignOutTask): SignOutTask

    @Binds
    abstract fun bindSignInAgainTask(task: DefaultSignInAgainTask): SignInAgainTask

    @Binds
    abstract fun bindSignOutService(service: DefaultSignOutService): SignOutService
}
