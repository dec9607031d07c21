/*
 * Part of the stand-in for the olm library (org.matrix.olm): signature checks and hashes.
 */
package org.matrix.olm;

public class OlmUtility {

    /** Throws when [signature] (base64) is not [key]'s (base64 Ed25519) over [message]. */
    public void verifyEd25519Signature(String signature, String key, String message) throws OlmException {
        if (!OlmCrypto.verify(OlmCrypto.unb64(key), OlmCrypto.utf8(message), OlmCrypto.unb64(signature))) {
            throw new OlmException(OlmException.EXCEPTION_CODE_BAD_SIGNATURE, "BAD_MESSAGE_MAC");
        }
    }

    /** The unpadded base64 SHA-256 of [message]. */
    public String sha256(String message) {
        return OlmCrypto.b64(OlmCrypto.sha256(OlmCrypto.utf8(message)));
    }

    public void releaseUtility() {
    }
}
