package im.vector.matrix.android.internal.crypto.verification

// The protocol's names of the verification methods, and of the forms of a short authentication string
const val VERIFICATION_METHOD_SAS = "m.sas.v1"
const val VERIFICATION_METHOD_QR_CODE_SHOW = "m.qr_code.show.v1"
const val VERIFICATION_METHOD_QR_CODE_SCAN = "m.qr_code.scan.v1"
const val VERIFICATION_METHOD_RECIPROCATE = "m.reciprocate.v1"
const val SAS_MODE_EMOJI = "emoji"
const val SAS_MODE_DECIMAL = "decimal"
