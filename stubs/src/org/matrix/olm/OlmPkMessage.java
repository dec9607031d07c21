/*
 * Part of the stand-in for the olm library (org.matrix.olm): a message encrypted to a Curve25519 public key.
 */
package org.matrix.olm;

public class OlmPkMessage {
    public String mCipherText;
    public String mMac;
    public String mEphemeralKey;
}
