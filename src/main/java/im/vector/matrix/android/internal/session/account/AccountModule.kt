/*
 * Wires the account feature into the session graph: a Retrofit-made AccountAPI, and bindings that
 * let AccountService, ChangePasswordTask and DeactivateAccountTask be injected as their Default
 * implementations.
 */
package im.vector.matrix.android.internal.session.account

import dagger.Binds
import dagger.Module
import dagger.Provides
import im.vector.matrix.android.api.session.account.AccountService
import im.vector.matrix.android.internal.session.SessionScope
import retrofit2.Retrofit

@Module
internal abstract class AccountModule {

    @Module
    companion object {
        @Provides
        @JvmStatic
        @SessionScope
        fun providesAccountAPI(retrofit: Retrofit): AccountAPI {
            // Built from the session's Retrofit, whose client adds the access token; scoped, so
            // there is one proxy per session.
            return retrofit.create(AccountAPI::class.java)
        }
    }

    @Binds
    abstract fun bindChangePasswordTask(task: DefaultChangePasswordTask): ChangePasswordTask

    @Binds
    abstract fun bindDeactivateAccountTask(task: DefaultDeactivateAccountTask): DeactivateAccountTask

    @Binds
    abstract fun bindAccountService(service: DefaultAccountService): AccountService
}
