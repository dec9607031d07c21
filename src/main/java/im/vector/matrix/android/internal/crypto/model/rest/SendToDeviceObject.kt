package im.vector.matrix.android.internal.crypto.model.rest

/**
 * The content of a message sent to devices (PUT /sendToDevice).
 */
interface SendToDeviceObject
