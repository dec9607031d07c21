/*
 * Part of the stand-in for the olm library (org.matrix.olm): an encrypted one-to-one message and its type.
 */
package org.matrix.olm;

public class OlmMessage {
    /** The first messages of a session, which carry what the receiver needs to open the session. */
    public static final int MESSAGE_TYPE_PRE_KEY = 0;
    public static final int MESSAGE_TYPE_MESSAGE = 1;

    public String mCipherText;
    public long mType;
}
