/*
 * Part of the stand-in for the olm library (org.matrix.olm): an encrypted one-to-one channel between two devices.
 * The initiator agrees a secret from its identity key, a fresh ephemeral key and the other device's identity and
 * one-time keys (three X25519 agreements), and sends "pre-key" messages that carry those public keys until it hears
 * back; each direction then keys message n from its own chain key and n.
 */
package org.matrix.olm;

import java.io.Serializable;
import java.util.Arrays;

public class OlmSession implements Serializable {
    private static final int HEADER = 4;
    /**
     * Olm encodes its messages with a version byte and tagged fields; here a pre-key header is
     * just the three 32-byte keys and the 4-byte counter, 100 bytes in all.
     */
    private static final int PRE_KEY_HEADER = 32 * 3 + HEADER;

    private byte[] initiatorIdentity;
    private byte[] ephemeral;
    byte[] oneTimeKey;
    private byte[] sendChain;
    private byte[] receiveChain;
    private long sendCounter;
    private boolean heardBack;

    public OlmSession() throws OlmException {
    }

    public void initOutboundSession(OlmAccount account, String theirIdentityKey, String theirOneTimeKey) throws OlmException {
        byte[] theirIdentity = OlmCrypto.unb64(theirIdentityKey);
        byte[] otk = OlmCrypto.unb64(theirOneTimeKey);
        byte[][] eph = OlmCrypto.curveKeyPair();
        byte[] secret = OlmCrypto.concat(OlmCrypto.agree(account.curve[0], otk), OlmCrypto.agree(eph[0], theirIdentity),
                OlmCrypto.agree(eph[0], otk));
        start(account.curve[1], eph[1], otk, secret, true);
    }

    public void initInboundSession(OlmAccount account, String preKeyMessage) throws OlmException {
        byte[] message = preKey(preKeyMessage);
        byte[] theirIdentity = Arrays.copyOfRange(message, 0, 32);
        byte[] eph = Arrays.copyOfRange(message, 32, 64);
        byte[] otk = Arrays.copyOfRange(message, 64, 96);
        byte[] otkPrivate = account.oneTimeKeyPrivate(otk);
        if (otkPrivate == null) throw new OlmException(OlmException.EXCEPTION_CODE_BAD_SESSION, "BAD_MESSAGE_KEY_ID");
        byte[] secret = OlmCrypto.concat(OlmCrypto.agree(otkPrivate, theirIdentity), OlmCrypto.agree(account.curve[0], eph),
                OlmCrypto.agree(otkPrivate, eph));
        start(theirIdentity, eph, otk, secret, false);
    }

    public void initInboundSessionFrom(OlmAccount account, String theirIdentityKey, String preKeyMessage) throws OlmException {
        if (!Arrays.equals(OlmCrypto.unb64(theirIdentityKey), Arrays.copyOf(preKey(preKeyMessage), 32))) {
            throw new OlmException(OlmException.EXCEPTION_CODE_BAD_SESSION, "BAD_MESSAGE_KEY_ID");
        }
        initInboundSession(account, preKeyMessage);
    }

    /**
     * Unlike olm's double ratchet, which makes a fresh Curve25519 ratchet key each time the
     * direction of talk changes, these two chains stay fixed for the session's life, and message n
     * is keyed by an HMAC of the chain over n alone.
     */
    private void start(byte[] initiator, byte[] eph, byte[] otk, byte[] secret, boolean outbound) {
        initiatorIdentity = initiator;
        ephemeral = eph;
        oneTimeKey = otk;
        byte[] chains = OlmCrypto.hkdf(secret, new byte[32], "OLM_STAND_IN_ROOT", 64);
        byte[] first = Arrays.copyOf(chains, 32);
        byte[] second = Arrays.copyOfRange(chains, 32, 64);
        sendChain = outbound ? first : second;
        receiveChain = outbound ? second : first;
        heardBack = !outbound;
    }

    public String sessionIdentifier() throws OlmException {
        return OlmCrypto.b64(OlmCrypto.sha256(initiatorIdentity, ephemeral, oneTimeKey));
    }

    /** Whether [preKeyMessage] was sent on this session. */
    public boolean matchesInboundSession(String preKeyMessage) {
        try {
            byte[] header = Arrays.copyOf(preKey(preKeyMessage), 96);
            return Arrays.equals(header, OlmCrypto.concat(initiatorIdentity, ephemeral, oneTimeKey));
        } catch (OlmException e) {
            return false;
        }
    }

    public boolean matchesInboundSessionFrom(String theirIdentityKey, String preKeyMessage) {
        try {
            return Arrays.equals(OlmCrypto.unb64(theirIdentityKey), initiatorIdentity) && matchesInboundSession(preKeyMessage);
        } catch (OlmException e) {
            return false;
        }
    }

    public OlmMessage encryptMessage(String plain) throws OlmException {
        long counter = sendCounter++;
        byte[] header = OlmCrypto.intBytes(counter);
        OlmMessage message = new OlmMessage();
        if (heardBack) {
            message.mType = OlmMessage.MESSAGE_TYPE_MESSAGE;
        } else {
            message.mType = OlmMessage.MESSAGE_TYPE_PRE_KEY;
            header = OlmCrypto.concat(initiatorIdentity, ephemeral, oneTimeKey, header);
        }
        message.mCipherText = OlmCrypto.b64(OlmCrypto.seal(OlmCrypto.hmac(sendChain, OlmCrypto.intBytes(counter)), header, OlmCrypto.utf8(plain)));
        return message;
    }

    public String decryptMessage(OlmMessage message) throws OlmException {
        byte[] bytes = OlmCrypto.unb64(message.mCipherText);
        int offset = message.mType == OlmMessage.MESSAGE_TYPE_PRE_KEY ? PRE_KEY_HEADER - HEADER : 0;
        if (bytes.length < offset + HEADER) throw new OlmException(OlmException.EXCEPTION_CODE_BAD_MESSAGE, "BAD_MESSAGE_FORMAT");
        if (offset > 0 && !matchesInboundSession(message.mCipherText)) {
            throw new OlmException(OlmException.EXCEPTION_CODE_BAD_MESSAGE, "BAD_MESSAGE_KEY_ID");
        }
        long counter = OlmCrypto.readInt(bytes, offset);
        byte[] plain = OlmCrypto.open(OlmCrypto.hmac(receiveChain, OlmCrypto.intBytes(counter)), bytes, offset + HEADER);
        heardBack = true;
        return new String(plain, java.nio.charset.StandardCharsets.UTF_8);
    }

    private static byte[] preKey(String preKeyMessage) throws OlmException {
        byte[] bytes = OlmCrypto.unb64(preKeyMessage);
        if (bytes.length < PRE_KEY_HEADER) throw new OlmException(OlmException.EXCEPTION_CODE_BAD_MESSAGE, "BAD_MESSAGE_FORMAT");
        return bytes;
    }

    /**
     * Does nothing in this stub; olm frees the native session here.
     */
    public void releaseSession() {
    }
}
