/*
 * Supplies the bindings derived from the Context given to the component, and aliases three
 * interfaces to their default implementations. The companion object holds static @Provides methods
 * that Dagger calls without a module instance. The abstract @Binds methods only map one type onto
 * another and build nothing themselves.
 */
package im.vector.riotx.core.di

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import dagger.Binds
import dagger.Module
import dagger.Provides
import im.vector.matrix.android.api.Matrix
import im.vector.matrix.android.api.auth.AuthenticationService
import im.vector.matrix.android.api.session.Session
import im.vector.riotx.core.error.DefaultErrorFormatter
import im.vector.riotx.core.error.ErrorFormatter
import im.vector.riotx.features.navigation.DefaultNavigator
import im.vector.riotx.features.navigation.Navigator
import im.vector.riotx.features.ui.SharedPreferencesUiStateRepository
import im.vector.riotx.features.ui.UiStateRepository

@Module
abstract class VectorModule {

    @Module
    companion object {

        @Provides
        @JvmStatic
        fun providesResources(context: Context): Resources {
            return context.resources
        }

        @Provides
        @JvmStatic
        fun providesSharedPreferences(context: Context): SharedPreferences {
            // The file name is the package name plus "_preferences", so for package a.b it is
            // a.b_preferences, the same name Android uses for default shared preferences.
            return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        }

        @Provides
        @JvmStatic
        fun providesCurrentSession(activeSessionHolder: ActiveSessionHolder): Session {
            // Unscoped, so every injection of Session reads the holder afresh instead of reusing
            // the first session.
            return activeSessionHolder.getActiveSession()
        }

        @Provides
        @JvmStatic
        fun providesMatrix(context: Context): Matrix {
            return Matrix.getInstance(context)
        }

        @Provides
        @JvmStatic
        fun providesAuthenticationService(matrix: Matrix): AuthenticationService {
            return matrix.authenticationService()
        }
    }

    /**
     * A request for Navigator yields whatever the graph builds for DefaultNavigator.
     */
    @Binds
    abstract fun bindNavigator(navigator: DefaultNavigator): Navigator

    @Binds
    abstract fun bindErrorFormatter(errorFormatter: DefaultErrorFormatter): ErrorFormatter

    @Binds
    abstract fun bindUiStateRepository(uiStateRepository: SharedPreferencesUiStateRepository): UiStateRepository
}
