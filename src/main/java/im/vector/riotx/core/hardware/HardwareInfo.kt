package im.vector.riotx.core.hardware

import android.content.Context
import android.content.pm.PackageManager
import javax.inject.Inject

class HardwareInfo @Inject constructor(private val context: Context) {

    /**
     * Tell if the device has a back (or external) camera.
     */
    fun hasBackCamera(): Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA) ||
                context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_EXTERNAL)
    }
}
