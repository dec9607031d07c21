package im.vector.riotx

import device.AndroidKeyStoreStandIn
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric with the device's keystore in place before the application starts, as on a device:
 * the app's start reads the stored session, whose store is encrypted with a key from the keystore.
 */
class DeviceTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val standIn = sandbox.bootstrappedClass<Any>(AndroidKeyStoreStandIn::class.java)
        standIn.getMethod("install").invoke(standIn.getField("INSTANCE").get(null))
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
