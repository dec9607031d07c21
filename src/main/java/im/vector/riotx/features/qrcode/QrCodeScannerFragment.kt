/*
 * Opens the camera only when three things hold: the preview surface exists, the fragment is
 * resumed and the camera permission is granted. Each of the three matching events calls
 * startCamera, so the camera opens on whichever comes last, and pausing or losing the surface
 * releases it. Every preview frame goes to decodeQrCode, and the first one that holds a code stops
 * the camera and hands its text to the activity.
 */
package im.vector.riotx.features.qrcode

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import androidx.core.content.ContextCompat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import javax.inject.Inject

/**
 * Shows the device's back camera and decodes its frames until one holds a QR code, whose text goes to
 * [QrCodeScannerActivity].
 */
class QrCodeScannerFragment @Inject constructor() : VectorBaseFragment(), SurfaceHolder.Callback, Camera.PreviewCallback {

    private var camera: Camera? = null
    private var surfaceHolder: SurfaceHolder? = null

    override fun getLayoutResId() = R.layout.fragment_qr_code_scanner

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<SurfaceView>(R.id.qrScannerPreview).holder.addCallback(this)
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), PERMISSION_REQUEST_CAMERA)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != PERMISSION_REQUEST_CAMERA) return
        // A denial, or an empty result when the request was interrupted, closes the scanner.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            activity?.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        startCamera()
    }

    override fun onPause() {
        // The camera is released while the fragment is paused, so other apps can open it.
        stopCamera()
        super.onPause()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceHolder = holder
        startCamera()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The preview draws into this surface, so the camera stops before the surface goes.
        stopCamera()
        surfaceHolder = null
    }

    private fun startCamera() {
        val holder = surfaceHolder ?: return
        // startCamera is called from three places, so a camera that is already open is never
        // opened again.
        if (camera != null || !isResumed) return
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return
        // Camera.open() gives the first back-facing camera, or null when there is none. If the
        // camera is busy or fails, it throws, and the field stays null until the next start.
        camera = try {
            Camera.open()
        } catch (e: RuntimeException) {
            null
        }?.apply {
            setPreviewDisplay(holder)
            setPreviewCallback(this@QrCodeScannerFragment)
            startPreview()
        }
    }

    private fun stopCamera() {
        camera?.apply {
            // The callback is removed before release so no frame reaches a released camera.
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        val size = camera.parameters.previewSize
        val text = decodeQrCode(data, size.width, size.height) ?: return
        // Stopped first so no later frame decodes and reports a second result.
        stopCamera()
        (activity as? QrCodeScannerActivity)?.onQrCodeScanned(text)
    }

    companion object {
        private const val PERMISSION_REQUEST_CAMERA = 574

        /** The text (bytes as ISO-8859-1) of the QR code in a frame in the camera's preview format (NV21: luminance first), if any. */
        fun decodeQrCode(data: ByteArray, width: Int, height: Int): String? {
            // The whole frame is the area read, without mirroring; only its first width × height
            // bytes, the luminance plane, are used.
            val source = PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)
            return try {
                QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.CHARACTER_SET to "ISO-8859-1")).text
            } catch (e: Exception) {
                null
            }
        }
    }
}
