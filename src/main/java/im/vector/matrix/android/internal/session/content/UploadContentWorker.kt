/*
 * Runs as a WorkManager job that reads the attachment from its content uri into memory and uploads
 * it with FileUploader. It then adds the returned content uri under the url key of every event.
 * Progress and the final state are reported to the session's upload state tracker under the first
 * event's id. Its output data holds params for MultipleEventSendingDispatcherWorker: the updated
 * events on success, or the failure message otherwise.
 */
package im.vector.matrix.android.internal.session.content

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import im.vector.matrix.android.api.session.content.ContentAttachmentData
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.internal.session.room.send.MultipleEventSendingDispatcherWorker
import im.vector.matrix.android.internal.worker.WorkerParamsFactory
import im.vector.matrix.android.internal.worker.getSessionComponent
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

/**
 * Uploads the file of an attachment, then hands the events that point at it, with the content url, to the dispatcher
 * that sends them.
 */
internal class UploadContentWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    internal data class Params(
            val sessionId: String,
            val events: List<Event>,
            val attachment: ContentAttachmentData,
            val isEncrypted: Boolean,
            val lastFailureMessage: String? = null
    )

    @Inject lateinit var fileUploader: FileUploader
    @Inject lateinit var contentUploadStateTracker: DefaultContentUploadStateTracker

    override fun doWork(): Result {
        // Input that cannot be read, or a session that no longer exists, ends the work as success
        // with no output.
        val params = WorkerParamsFactory.fromData<Params>(inputData) ?: return Result.success()
        val sessionComponent = getSessionComponent(params.sessionId) ?: return Result.success()
        sessionComponent.inject(this)

        val attachment = params.attachment
        // The events list must not be empty and its first event must have an id, or this throws
        // before the try.
        val key = params.events.first().eventId!!
        val dispatcherParams = MultipleEventSendingDispatcherWorker.Params(params.sessionId, params.events, params.isEncrypted)
        return try {
            val bytes = applicationContext.contentResolver.openInputStream(attachment.queryUri)!!.use { it.readBytes() }
            // This is reported before the upload starts, so listeners see 0 of the full size at
            // once.
            contentUploadStateTracker.setUploading(key, 0, bytes.size.toLong())
            val contentUri = runBlocking {
                fileUploader.uploadByteArray(bytes, attachment.name, attachment.mimeType) { current, total ->
                    contentUploadStateTracker.setUploading(key, current, total)
                }
            }.contentUri
            // A url already in the content is replaced and other keys are kept; null content
            // becomes a map that holds only the url.
            val events = params.events.map { event -> event.copy(content = event.content.orEmpty() + ("url" to contentUri)) }
            contentUploadStateTracker.setSuccess(key)
            Result.success(WorkerParamsFactory.toData(dispatcherParams.copy(events = events)))
        } catch (failure: Throwable) {
            contentUploadStateTracker.setFailure(key, failure)
            // A failure still returns success, with the events unchanged and the message set, so
            // the output is handed on like any other result; a throwable without a message falls
            // back to its toString.
            Result.success(WorkerParamsFactory.toData(dispatcherParams.copy(lastFailureMessage = failure.message ?: failure.toString())))
        }
    }
}
