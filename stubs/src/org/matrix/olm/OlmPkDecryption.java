/*
 * Part of the stand-in for the olm library (org.matrix.olm): the Curve25519 private key that OlmPkEncryption
 * messages are encrypted to, and their decryption.
 */
package org.matrix.olm;

import java.nio.charset.StandardCharsets;

public class OlmPkDecryption {
    private byte[][] keyPair;

    public OlmPkDecryption() throws OlmException {
    }

    /** Makes a new key pair and returns the public key. */
    public String generateKey() throws OlmException {
        keyPair = OlmCrypto.curveKeyPair();
        return OlmCrypto.b64(keyPair[1]);
    }

    /** Takes [privateKey] and returns its public key. */
    public String setPrivateKey(byte[] privateKey) throws OlmException {
        if (privateKey == null || privateKey.length != 32) throw new OlmException(OlmException.EXCEPTION_CODE_INVALID_KEY, "BAD_PRIVATE_KEY");
        byte[] pub = new byte[32];
        org.bouncycastle.math.ec.rfc7748.X25519.scalarMultBase(privateKey, 0, pub, 0);
        keyPair = new byte[][]{privateKey.clone(), pub};
        return OlmCrypto.b64(pub);
    }

    public byte[] privateKey() throws OlmException {
        if (keyPair == null) throw new OlmException(OlmException.EXCEPTION_CODE_INVALID_KEY, "NO_KEY");
        return keyPair[0].clone();
    }

    public String decrypt(OlmPkMessage message) throws OlmException {
        if (keyPair == null) throw new OlmException(OlmException.EXCEPTION_CODE_INVALID_KEY, "NO_KEY");
        byte[] sealed = OlmCrypto.concat(OlmCrypto.unb64(message.mCipherText), OlmCrypto.unb64(message.mMac));
        byte[] shared = OlmCrypto.agree(keyPair[0], OlmCrypto.unb64(message.mEphemeralKey));
        return new String(OlmCrypto.open(shared, sealed, 0), StandardCharsets.UTF_8);
    }

    public void releaseDecryption() {
    }
}
