package im.vector.matrix.android.internal.crypto

/** Olm: one-to-one messages between two devices. */
const val MXCRYPTO_ALGORITHM_OLM = "m.olm.v1.curve25519-aes-sha2"

/** Megolm: room messages, their keys shared over olm. */
const val MXCRYPTO_ALGORITHM_MEGOLM = "m.megolm.v1.aes-sha2"
