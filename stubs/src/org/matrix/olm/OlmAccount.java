/*
 * Part of the stand-in for the olm library (org.matrix.olm): a device's account, holding its identity keys
 * (Curve25519 for key agreement, Ed25519 for signing) and its one-time keys.
 */
package org.matrix.olm;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class OlmAccount implements Serializable {
    public static final String JSON_KEY_ONE_TIME_KEY = "curve25519";
    public static final String JSON_KEY_IDENTITY_KEY = "curve25519";
    public static final String JSON_KEY_FINGER_PRINT_KEY = "ed25519";
    private static final long MAX_ONE_TIME_KEYS = 100;

    final byte[][] curve = OlmCrypto.curveKeyPair();
    private final byte[][] ed = OlmCrypto.edKeyPair();
    /** One-time key pairs by key id, with whether each was published. */
    private final LinkedHashMap<String, byte[][]> oneTimeKeys = new LinkedHashMap<>();
    private final HashMap<String, Boolean> published = new HashMap<>();
    private long nextKeyId = 1;

    public OlmAccount() throws OlmException {
    }

    public Map<String, String> identityKeys() throws OlmException {
        Map<String, String> keys = new HashMap<>();
        keys.put(JSON_KEY_IDENTITY_KEY, OlmCrypto.b64(curve[1]));
        keys.put(JSON_KEY_FINGER_PRINT_KEY, OlmCrypto.b64(ed[1]));
        return keys;
    }

    public String signMessage(String message) throws OlmException {
        return OlmCrypto.b64(OlmCrypto.sign(ed[0], OlmCrypto.utf8(message)));
    }

    public long maxOneTimeKeys() {
        return MAX_ONE_TIME_KEYS;
    }

    public void generateOneTimeKeys(int count) throws OlmException {
        for (int i = 0; i < count; i++) {
            String id = "AAAA" + Long.toString(nextKeyId++, 36);
            oneTimeKeys.put(id, OlmCrypto.curveKeyPair());
            published.put(id, false);
        }
        while (oneTimeKeys.size() > MAX_ONE_TIME_KEYS) {
            Iterator<String> oldest = oneTimeKeys.keySet().iterator();
            published.remove(oldest.next());
            oldest.remove();
        }
    }

    /** The one-time keys not published yet, as {"curve25519": {key id: public key}}. */
    public Map<String, Map<String, String>> oneTimeKeys() throws OlmException {
        Map<String, String> keys = new LinkedHashMap<>();
        for (Map.Entry<String, byte[][]> entry : oneTimeKeys.entrySet()) {
            if (!published.get(entry.getKey())) keys.put(entry.getKey(), OlmCrypto.b64(entry.getValue()[1]));
        }
        Map<String, Map<String, String>> result = new HashMap<>();
        result.put(JSON_KEY_ONE_TIME_KEY, keys);
        return result;
    }

    public void markOneTimeKeysAsPublished() throws OlmException {
        for (String id : published.keySet()) published.put(id, true);
    }

    /** Forgets the one-time key that [session] was opened with, so that it can't open another. */
    public void removeOneTimeKeys(OlmSession session) throws OlmException {
        String id = oneTimeKeyId(session.oneTimeKey);
        if (id == null) throw new OlmException(OlmException.EXCEPTION_CODE_BAD_SESSION, "BAD_MESSAGE_KEY_ID");
        oneTimeKeys.remove(id);
        published.remove(id);
    }

    /** The private half of one of this account's one-time keys, or null. */
    byte[] oneTimeKeyPrivate(byte[] publicKey) {
        String id = oneTimeKeyId(publicKey);
        return id == null ? null : oneTimeKeys.get(id)[0];
    }

    private String oneTimeKeyId(byte[] publicKey) {
        for (Map.Entry<String, byte[][]> entry : oneTimeKeys.entrySet()) {
            if (java.util.Arrays.equals(entry.getValue()[1], publicKey)) return entry.getKey();
        }
        return null;
    }

    public void releaseAccount() {
    }
}
