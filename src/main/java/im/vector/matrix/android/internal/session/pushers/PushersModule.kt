/*
 * Tells Dagger how to obtain the pusher and push-rule parts of a session. The companion's two
 * @Provides methods have Retrofit generate implementations of PushRulesApi and PushersAPI from
 * their annotated interfaces. The @Binds methods map each task or service interface to its Default
 * class, so anything that injects the interface receives that class. The companion carries its own
 * @Module and @JvmStatic so Dagger can call the providers as static methods without an instance of
 * the abstract module.
 */
package im.vector.matrix.android.internal.session.pushers

import dagger.Binds
import dagger.Module
import dagger.Provides
import im.vector.matrix.android.api.pushrules.PushRuleService
import im.vector.matrix.android.internal.session.notification.DefaultPushRuleService
import retrofit2.Retrofit

@Module
internal abstract class PushersModule {

    @Module
    companion object {
        @JvmStatic
        @Provides
        fun providesPushRulesApi(retrofit: Retrofit): PushRulesApi {
            return retrofit.create(PushRulesApi::class.java)
        }

        @JvmStatic
        @Provides
        fun providesPushersAPI(retrofit: Retrofit): PushersAPI {
            return retrofit.create(PushersAPI::class.java)
        }
    }

    /**
     * DefaultPushRuleService comes from the notification package but is bound here, so
     * PushRuleService is only available where this module is installed.
     */
    @Binds
    abstract fun bindPushRuleService(service: DefaultPushRuleService): PushRuleService

    @Binds
    abstract fun bindGetPushersTask(task: DefaultGetPushersTask): GetPushersTask

    @Binds
    abstract fun bindRemovePusherTask(task: DefaultRemovePusherTask): RemovePusherTask

    @Binds
    abstract fun bindGetPushRulesTask(task: DefaultGetPushRulesTask): GetPushRulesTask

    @Binds
    abstract fun bindSavePushRulesTask(task: DefaultSavePushRulesTask): SavePushRulesTask

    @Binds
    abstract fun bindAddPushRuleTask(task: DefaultAddPushRuleTask): AddPushRuleTask

    @Binds
    abstract fun bindRemovePushRuleTask(task: DefaultRemovePushRuleTask): RemovePushRuleTask

    @Binds
    abstract fun bindUpdatePushRuleActionsTask(task: DefaultUpdatePushRuleActionsTask): UpdatePushRuleActionsTask

    @Binds
    abstract fun bindUpdatePushRuleEnableStatusTask(task: DefaultUpdatePushRuleEnableStatusTask): UpdatePushRuleEnableStatusTask
}
