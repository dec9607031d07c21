/*
 * Part of the stand-in for the olm library (org.matrix.olm): encryption to a Curve25519 public key
 * (an ephemeral X25519 agreement keys AES-256-CBC and a truncated HMAC-SHA256), as key backups use.
 */
package org.matrix.olm;

import java.util.Arrays;

public class OlmPkEncryption {
    private byte[] recipientKey;

    public OlmPkEncryption() throws OlmException {
    }

    public void setRecipientKey(String recipientKey) throws OlmException {
        this.recipientKey = OlmCrypto.unb64(recipientKey);
    }

    public OlmPkMessage encrypt(String plaintext) throws OlmException {
        if (recipientKey == null) throw new OlmException(OlmException.EXCEPTION_CODE_INVALID_KEY, "NO_RECIPIENT_KEY");
        byte[][] ephemeral = OlmCrypto.curveKeyPair();
        byte[] sealed = OlmCrypto.seal(OlmCrypto.agree(ephemeral[0], recipientKey), new byte[0], OlmCrypto.utf8(plaintext));
        OlmPkMessage message = new OlmPkMessage();
        message.mCipherText = OlmCrypto.b64(Arrays.copyOf(sealed, sealed.length - OlmCrypto.MAC_LENGTH));
        message.mMac = OlmCrypto.b64(Arrays.copyOfRange(sealed, sealed.length - OlmCrypto.MAC_LENGTH, sealed.length));
        message.mEphemeralKey = OlmCrypto.b64(ephemeral[1]);
        return message;
    }

    public void releaseEncryption() {
    }
}
