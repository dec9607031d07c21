/*
 * Dagger bindings for widgets. It provides a WidgetsAPI made by the injected Retrofit, and binds
 * the default URL formatter and scalar token task to their interfaces.
 */
package im.vector.matrix.android.internal.session.widgets

import dagger.Binds
import dagger.Module
import dagger.Provides
import im.vector.matrix.android.api.session.widgets.WidgetURLFormatter
import im.vector.matrix.android.internal.session.widgets.token.DefaultGetScalarTokenTask
import im.vector.matrix.android.internal.session.widgets.token.GetScalarTokenTask
import retrofit2.Retrofit

@Module
internal abstract class WidgetModule {

    @Module
    companion object {
        @JvmStatic
        @Provides
        fun providesWidgetsAPI(retrofit: Retrofit): WidgetsAPI {
            return retrofit.create(WidgetsAPI::class.java)
        }
    }

    /**
     * Each request for the interface gets the injected default class.
     */
    @Binds
    abstract fun bindWidgetURLFormatter(formatter: DefaultWidgetURLFormatter): WidgetURLFormatter

    @Binds
    abstract fun bindGetScalarTokenTask(task: DefaultGetScalarTokenTask): GetScalarTokenTask
}
