/*
 * Hosts QrCodeScannerFragment, which calls onQrCodeScanned with the decoded text; the activity
 * returns that text with RESULT_OK and closes. Callers start it with startForResult and, for
 * QR_CODE_SCANNER_REQUEST_CODE, read the text with getResultText.
 */
package im.vector.riotx.features.qrcode

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import im.vector.riotx.R
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseActivity

/**
 * Scans a QR code with the device's camera and gives its text back in [EXTRA_RESULT_TEXT].
 */
class QrCodeScannerActivity : VectorBaseActivity() {

    override fun getLayoutRes() = R.layout.activity_simple

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun initUiAndData() {
        // After a recreation the fragment manager restores the fragment, so adding one again would
        // stack a second scanner.
        if (supportFragmentManager.findFragmentById(R.id.simpleFragmentContainer) == null) {
            replaceFragment(R.id.simpleFragmentContainer, QrCodeScannerFragment::class.java)
        }
    }

    fun onQrCodeScanned(text: String) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_RESULT_TEXT, text))
        finish()
    }

    companion object {
        const val QR_CODE_SCANNER_REQUEST_CODE = 429
        const val EXTRA_RESULT_TEXT = "EXTRA_RESULT_TEXT"

        fun startForResult(fragment: Fragment) {
            fragment.startActivityForResult(Intent(fragment.requireContext(), QrCodeScannerActivity::class.java), QR_CODE_SCANNER_REQUEST_CODE)
        }

        /**
         * Null when the scan was cancelled, since then no data intent comes back.
         */
        fun getResultText(data: Intent?): String? = data?.getStringExtra(EXTRA_RESULT_TEXT)
    }
}
