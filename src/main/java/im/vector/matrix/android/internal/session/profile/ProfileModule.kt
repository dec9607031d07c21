/*
 * Dagger module for the profile code. Its companion provides one ProfileAPI per session scope,
 * built by Retrofit from the annotated interface. Each abstract @Binds maps a task or service
 * interface to its Default implementation, so anything that injects the interface receives that
 * implementation.
 */
package im.vector.matrix.android.internal.session.profile

import dagger.Binds
import dagger.Module
import dagger.Provides
import im.vector.matrix.android.api.session.profile.ProfileService
import im.vector.matrix.android.internal.session.SessionScope
import retrofit2.Retrofit

@Module
internal abstract class ProfileModule {

    @Module
    companion object {
        @Provides
        @JvmStatic
        @SessionScope
        fun providesProfileAPI(retrofit: Retrofit): ProfileAPI {
            return retrofit.create(ProfileAPI::class.java)
        }
    }

    @Binds
    abstract fun bindProfileService(service: DefaultProfileService): ProfileService

    @Binds
    abstract fun bindGetProfileTask(task: DefaultGetProfileInfoTask): GetProfileInfoTask

    @Binds
    abstract fun bindRefreshUserThreePidsTask(task: DefaultRefreshUserThreePidsTask): RefreshUserThreePidsTask

    @Binds
    abstract fun bindBindThreePidsTask(task: DefaultBindThreePidsTask): BindThreePidsTask

    @Binds
    abstract fun bindUnbindThreePidsTask(task: DefaultUnbindThreePidsTask): UnbindThreePidsTask
}
