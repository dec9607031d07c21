/*
 * Holds the library's single process-wide instance. Building it prepares Monarchy, fills the
 * @Inject fields through the Dagger component, and then watches the process lifecycle with the
 * injected background observer. Either initialize or getInstance creates the instance on the first
 * call, under the companion's lock. After that, both return the same object, and any new
 * configuration is ignored.
 */
package im.vector.matrix.android.api

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.auth.AuthenticationService
import im.vector.matrix.android.internal.SessionManager
import im.vector.matrix.android.internal.di.DaggerMatrixComponent
import im.vector.matrix.android.internal.network.UserAgentHolder
import im.vector.matrix.android.internal.util.BackgroundDetectionObserver
import org.matrix.olm.OlmManager
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * The entry point of the library: [initialize] it once with the application's configuration, then [getInstance].
 */
class Matrix private constructor(context: Context, matrixConfiguration: MatrixConfiguration) {

    @Inject internal lateinit var authenticationService: AuthenticationService
    @Inject internal lateinit var userAgentHolder: UserAgentHolder
    @Inject internal lateinit var backgroundDetectionObserver: BackgroundDetectionObserver
    @Inject internal lateinit var olmManager: OlmManager
    @Inject internal lateinit var sessionManager: SessionManager

    /**
     * The order matters. inject(this) must run before addObserver, or reading the lateinit
     * backgroundDetectionObserver would throw UninitializedPropertyAccessException.
     */
    init {
        Monarchy.init(context)
        DaggerMatrixComponent.factory().create(context, matrixConfiguration).inject(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(backgroundDetectionObserver)
    }

    fun getUserAgent() = userAgentHolder.userAgent

    fun authenticationService(): AuthenticationService {
        return authenticationService
    }

    companion object {

        private lateinit var instance: Matrix
        private val isInit = AtomicBoolean(false)

        @Synchronized
        fun initialize(context: Context, matrixConfiguration: MatrixConfiguration) {
            // Only the call that flips false to true builds the instance, so a second initialize
            // with another configuration does nothing.
            if (isInit.compareAndSet(false, true)) {
                // The instance keeps the application context, not the context passed in, so it
                // never holds on to an Activity.
                instance = Matrix(context.applicationContext, matrixConfiguration)
            }
        }

        @Synchronized
        fun getInstance(context: Context): Matrix {
            // If initialize was never called, this falls back to a configuration from an
            // Application that implements MatrixConfiguration.Provider.
            if (isInit.compareAndSet(false, true)) {
                val appContext = context.applicationContext
                if (appContext is MatrixConfiguration.Provider) {
                    val matrixConfiguration = appContext.providesMatrixConfiguration()
                    instance = Matrix(appContext, matrixConfiguration)
                } else {
                    // Clearing the flag before throwing lets a later initialize or getInstance
                    // still build the instance.
                    isInit.set(false)
                    throw IllegalStateException("Matrix is not initialized properly." +
                            " You should call Matrix.initialize or let your application implements MatrixConfiguration.Provider.")
                }
            }
            return instance
        }

        fun getSdkVersion(): String {
            return "0.0.1"
        }
    }
}
