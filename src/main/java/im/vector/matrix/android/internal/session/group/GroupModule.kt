/*
 * Wires the group code into the session graph. GroupAPI is created from Retrofit once per session,
 * and the default task and service are bound to their interfaces.
 */
package im.vector.matrix.android.internal.session.group

import dagger.Binds
import dagger.Module
import dagger.Provides
import im.vector.matrix.android.api.session.group.GroupService
import im.vector.matrix.android.internal.session.SessionScope
import retrofit2.Retrofit

@Module
internal abstract class GroupModule {

    @Module
    companion object {
        @Provides
        @JvmStatic
        @SessionScope
        fun providesGroupAPI(retrofit: Retrofit): GroupAPI {
            return retrofit.create(GroupAPI::class.java)
        }
    }

    @Binds
    abstract fun bindGetGroupDataTask(task: DefaultGetGroupDataTask): GetGroupDataTask

    @Binds
    abstract fun bindGroupService(service: DefaultGroupService): GroupService
}
