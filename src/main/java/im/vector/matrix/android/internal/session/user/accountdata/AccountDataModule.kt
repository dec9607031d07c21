/*
 * Binds the account data service and its tasks to their default implementations, and creates
 * AccountDataAPI once per session from the injected Retrofit.
 */
package im.vector.matrix.android.internal.session.user.accountdata

import dagger.Binds
import dagger.Module
import dagger.Provides
import im.vector.matrix.android.api.session.accountdata.AccountDataService
import im.vector.matrix.android.internal.session.SessionScope
import retrofit2.Retrofit

@Module
internal abstract class AccountDataModule {

    @Module
    companion object {
        @JvmStatic
        @Provides
        @SessionScope
        fun providesAccountDataAPI(retrofit: Retrofit): AccountDataAPI {
            return retrofit.create(AccountDataAPI::class.java)
        }
    }

    @Binds
    abstract fun bindAccountDataService(service: DefaultAccountDataService): AccountDataService

    @Binds
    abstract fun bindUpdateUserAccountDataTask(task: DefaultUpdateUserAccountDataTask): UpdateUserAccountDataTask

    /**
     * Breadcrumbs use two tasks: one stores a given list locally, and the other computes the new
     * order and calls the first.
     */
    @Binds
    abstract fun bindSaveBreadcrumbsTask(task: DefaultSaveBreadcrumbsTask): SaveBreadcrumbsTask

    @Binds
    abstract fun bindUpdateBreadcrumbsTask(task: DefaultUpdateBreadcrumbsTask): UpdateBreadcrumbsTask
}
