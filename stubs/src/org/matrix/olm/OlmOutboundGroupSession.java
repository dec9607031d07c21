/*
 * Part of the stand-in for the olm library (org.matrix.olm): the sending side of a room's group session.
 * A 32-byte ratchet moves forward by HMAC once per message and keys that message; each message is signed
 * with the session's Ed25519 key, whose public half is the session id.
 */
package org.matrix.olm;

import java.io.Serializable;

public class OlmOutboundGroupSession implements Serializable {
    private byte[] ratchet = OlmCrypto.random(32);
    private final byte[][] ed = OlmCrypto.edKeyPair();
    private long index;

    public OlmOutboundGroupSession() throws OlmException {
    }

    public String sessionIdentifier() throws OlmException {
        return OlmCrypto.b64(ed[1]);
    }

    public long messageIndex() {
        return index;
    }

    /** The key that lets a receiver decrypt from the current index on, signed by the session. */
    public String sessionKey() throws OlmException {
        byte[] key = OlmCrypto.concat(OlmCrypto.intBytes(index), ratchet, ed[1]);
        return OlmCrypto.b64(OlmCrypto.concat(key, OlmCrypto.sign(ed[0], key)));
    }

    public String encryptMessage(String plain) throws OlmException {
        byte[] sealed = OlmCrypto.seal(OlmInboundGroupSession.messageKey(ratchet), OlmCrypto.intBytes(index), OlmCrypto.utf8(plain));
        ratchet = OlmInboundGroupSession.advance(ratchet);
        index++;
        return OlmCrypto.b64(OlmCrypto.concat(sealed, OlmCrypto.sign(ed[0], sealed)));
    }

    public void releaseSession() {
    }
}
