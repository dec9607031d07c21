/*
 * Part of the stand-in for the olm library (org.matrix.olm): an Ed25519 signing key made from a seed,
 * as cross-signing keys are.
 */
package org.matrix.olm;

import org.bouncycastle.math.ec.rfc8032.Ed25519;

public class OlmPkSigning {
    private byte[] seed;

    public OlmPkSigning() throws OlmException {
    }

    public static int seedLength() {
        return Ed25519.SECRET_KEY_SIZE;
    }

    public static byte[] generateSeed() throws OlmException {
        return OlmCrypto.random(seedLength());
    }

    /** Takes [seed] as the private key and returns the public key (base64). */
    public String initWithSeed(byte[] seed) throws OlmException {
        if (seed == null || seed.length != seedLength()) {
            throw new OlmException(OlmException.EXCEPTION_CODE_INVALID_KEY, "BAD_SEED");
        }
        this.seed = seed.clone();
        byte[] pub = new byte[Ed25519.PUBLIC_KEY_SIZE];
        Ed25519.generatePublicKey(this.seed, 0, pub, 0);
        return OlmCrypto.b64(pub);
    }

    public String sign(String message) throws OlmException {
        if (seed == null) throw new OlmException(OlmException.EXCEPTION_CODE_INVALID_KEY, "NOT_INITIALISED");
        return OlmCrypto.b64(OlmCrypto.sign(seed, OlmCrypto.utf8(message)));
    }

    public void releaseSigning() {
        seed = null;
    }
}
