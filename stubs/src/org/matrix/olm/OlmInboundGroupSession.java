/*
 * Part of the stand-in for the olm library (org.matrix.olm): the receiving side of a room's group session,
 * made from a session key (signed) or from an export (not verified), decrypting from its first known index on.
 */
package org.matrix.olm;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class OlmInboundGroupSession implements Serializable {
    /**
     * Olm's Megolm keys start with a version byte and carry a 128-byte ratchet; here a key is just
     * a 4-byte index, a 32-byte ratchet and the 32-byte signing key.
     */
    private static final int KEY = 4 + 32 + 32;
    private static final int SIGNATURE = 64;

    private long firstIndex;
    private byte[] ratchet;
    private byte[] signingKey;
    private boolean verified;

    public static class DecryptMessageResult {
        public String mDecryptedMessage;
        public long mIndex;
    }

    public OlmInboundGroupSession(String sessionKey) throws OlmException {
        byte[] bytes = OlmCrypto.unb64(sessionKey);
        if (bytes.length != KEY + SIGNATURE
                || !OlmCrypto.verify(Arrays.copyOfRange(bytes, 36, KEY), Arrays.copyOf(bytes, KEY), Arrays.copyOfRange(bytes, KEY, bytes.length))) {
            throw new OlmException(OlmException.EXCEPTION_CODE_BAD_SESSION, "BAD_SESSION_KEY");
        }
        load(bytes);
        verified = true;
    }

    private OlmInboundGroupSession() {
    }

    /** A session from [export], which is not signed, so not verified. */
    public static OlmInboundGroupSession importSession(String exported) throws OlmException {
        byte[] bytes = OlmCrypto.unb64(exported);
        if (bytes.length != KEY) throw new OlmException(OlmException.EXCEPTION_CODE_BAD_SESSION, "BAD_SESSION_KEY");
        OlmInboundGroupSession session = new OlmInboundGroupSession();
        session.load(bytes);
        return session;
    }

    private void load(byte[] bytes) {
        firstIndex = OlmCrypto.readInt(bytes, 0);
        ratchet = Arrays.copyOfRange(bytes, 4, 36);
        signingKey = Arrays.copyOfRange(bytes, 36, KEY);
    }

    public String sessionIdentifier() throws OlmException {
        return OlmCrypto.b64(signingKey);
    }

    public long getFirstKnownIndex() throws OlmException {
        return firstIndex;
    }

    public boolean isVerified() throws OlmException {
        return verified;
    }

    /** The session from [messageIndex] on, for another device to import. */
    public String export(long messageIndex) throws OlmException {
        return OlmCrypto.b64(OlmCrypto.concat(OlmCrypto.intBytes(messageIndex), ratchetAt(messageIndex), signingKey));
    }

    public DecryptMessageResult decryptMessage(String message) throws OlmException {
        byte[] bytes = OlmCrypto.unb64(message);
        if (bytes.length < 4 + SIGNATURE) throw new OlmException(OlmException.EXCEPTION_CODE_BAD_MESSAGE, "BAD_MESSAGE_FORMAT");
        byte[] sealed = Arrays.copyOf(bytes, bytes.length - SIGNATURE);
        if (!OlmCrypto.verify(signingKey, sealed, Arrays.copyOfRange(bytes, sealed.length, bytes.length))) {
            throw new OlmException(OlmException.EXCEPTION_CODE_BAD_SIGNATURE, "BAD_SIGNATURE");
        }
        long index = OlmCrypto.readInt(sealed, 0);
        DecryptMessageResult result = new DecryptMessageResult();
        result.mDecryptedMessage = new String(OlmCrypto.open(messageKey(ratchetAt(index)), sealed, 4), StandardCharsets.UTF_8);
        result.mIndex = index;
        return result;
    }

    /**
     * Reaching index n here costs n − firstIndex HMAC steps, unlike olm's four-part Megolm
     * ratchet, which skips ahead in far fewer.
     */
    private byte[] ratchetAt(long index) throws OlmException {
        if (index < firstIndex) throw new OlmException(OlmException.EXCEPTION_CODE_UNKNOWN_MESSAGE_INDEX, "OLM_UNKNOWN_MESSAGE_INDEX");
        byte[] r = ratchet;
        for (long i = firstIndex; i < index; i++) r = advance(r);
        return r;
    }

    static byte[] advance(byte[] ratchet) {
        return OlmCrypto.hmac(ratchet, new byte[]{1});
    }

    static byte[] messageKey(byte[] ratchet) {
        return OlmCrypto.hmac(ratchet, new byte[]{0});
    }

    /**
     * Does nothing in this stub; olm frees the native session here.
     */
    public void releaseSession() {
    }
}
