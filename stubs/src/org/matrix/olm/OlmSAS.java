/*
 * Part of the stand-in for the olm library (org.matrix.olm): the short authentication string of a key verification.
 * Both devices agree on a Curve25519 secret; the short code and the MACs are derived from it with HKDF and HMAC-SHA-256.
 */
package org.matrix.olm;

public class OlmSAS {
    private final byte[][] keyPair = OlmCrypto.curveKeyPair();
    private byte[] sharedSecret;

    public OlmSAS() throws OlmException {
    }

    /** This side's public key, in base64. */
    public String getPublicKey() throws OlmException {
        return OlmCrypto.b64(keyPair[1]);
    }

    /** Agrees on the shared secret with the other side's public key (base64). */
    public void setTheirPublicKey(String otherPkey) throws OlmException {
        sharedSecret = OlmCrypto.agree(keyPair[0], OlmCrypto.unb64(otherPkey));
    }

    /** [byteNumber] bytes derived from the shared secret for [info]. */
    public byte[] generateShortCode(String info, int byteNumber) throws OlmException {
        return OlmCrypto.hkdf(secret(), new byte[0], info, byteNumber);
    }

    /** The MAC (base64) of [message] under a key derived from the shared secret for [info]. */
    public String calculateMac(String message, String info) throws OlmException {
        return OlmCrypto.b64(OlmCrypto.hmac(OlmCrypto.hkdf(secret(), new byte[0], info, 32), OlmCrypto.utf8(message)));
    }

    public void releaseSas() {
        sharedSecret = null;
    }

    private byte[] secret() throws OlmException {
        if (sharedSecret == null) throw new OlmException(OlmException.EXCEPTION_CODE_INVALID_KEY, "SAS_THEIR_KEY_NOT_SET");
        return sharedSecret;
    }
}
