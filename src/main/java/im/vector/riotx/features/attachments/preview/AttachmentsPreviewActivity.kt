package im.vector.riotx.features.attachments.preview

import android.content.Context
import android.content.Intent
import im.vector.matrix.android.api.session.content.ContentAttachmentData
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseActivity

/** Hosts the preview of the files to send; its result holds the files that the user sends. */
class AttachmentsPreviewActivity : VectorBaseActivity() {

    override fun getLayoutRes() = R.layout.activity_simple

    override fun initUiAndData() {
        if (supportFragmentManager.findFragmentById(R.id.simpleFragmentContainer) == null) {
            addFragment(R.id.simpleFragmentContainer, AttachmentsPreviewFragment::class.java, intent.getParcelableExtra<AttachmentsPreviewArgs>(EXTRA_ARGS))
        }
    }

    companion object {
        private const val EXTRA_ARGS = "EXTRA_ARGS"
        const val RESULT_NAME = "ATTACHMENTS_PREVIEW_RESULT"

        fun newIntent(context: Context, args: AttachmentsPreviewArgs): Intent {
            return Intent(context, AttachmentsPreviewActivity::class.java).putExtra(EXTRA_ARGS, args)
        }

        /** The files that the user chose to send, from the activity's result. */
        fun getOutput(intent: Intent): List<ContentAttachmentData> {
            return intent.getParcelableExtra<AttachmentsPreviewArgs>(RESULT_NAME)?.attachments.orEmpty()
        }
    }
}
