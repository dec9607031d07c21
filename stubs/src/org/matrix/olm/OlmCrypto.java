/*
 * Part of the stand-in for the olm library (org.matrix.olm), which no registry serves for a desktop JVM:
 * the primitives its classes share, handed on to BouncyCastle (X25519, Ed25519, HKDF) and the JDK (AES, HMAC, SHA-256).
 * Both ends of every exchange run this stand-in, so its formats need only agree with themselves.
 */
package org.matrix.olm;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.HKDFBytesGenerator;
import org.bouncycastle.crypto.params.HKDFParameters;
import org.bouncycastle.math.ec.rfc7748.X25519;
import org.bouncycastle.math.ec.rfc8032.Ed25519;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class OlmCrypto {
    static final SecureRandom RANDOM = new SecureRandom();
    static final int MAC_LENGTH = 8;

    private OlmCrypto() {
    }

    static String b64(byte[] bytes) {
        return Base64.getEncoder().withoutPadding().encodeToString(bytes);
    }

    static byte[] unb64(String text) throws OlmException {
        try {
            return Base64.getDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new OlmException(OlmException.EXCEPTION_CODE_INVALID_BASE64, "INVALID_BASE64");
        }
    }

    static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    static byte[] random(int length) {
        byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    /** A Curve25519 key pair: {private, public}. */
    static byte[][] curveKeyPair() {
        byte[] priv = new byte[X25519.SCALAR_SIZE];
        X25519.generatePrivateKey(RANDOM, priv);
        byte[] pub = new byte[X25519.POINT_SIZE];
        X25519.generatePublicKey(priv, 0, pub, 0);
        return new byte[][]{priv, pub};
    }

    static byte[] agree(byte[] priv, byte[] pub) throws OlmException {
        byte[] shared = new byte[X25519.POINT_SIZE];
        if (pub.length != X25519.POINT_SIZE || !X25519.calculateAgreement(priv, 0, pub, 0, shared, 0)) {
            throw new OlmException(OlmException.EXCEPTION_CODE_INVALID_KEY, "BAD_KEY");
        }
        return shared;
    }

    /** An Ed25519 key pair: {private, public}. */
    static byte[][] edKeyPair() {
        byte[] priv = new byte[Ed25519.SECRET_KEY_SIZE];
        Ed25519.generatePrivateKey(RANDOM, priv);
        byte[] pub = new byte[Ed25519.PUBLIC_KEY_SIZE];
        Ed25519.generatePublicKey(priv, 0, pub, 0);
        return new byte[][]{priv, pub};
    }

    static byte[] sign(byte[] priv, byte[] message) {
        byte[] signature = new byte[Ed25519.SIGNATURE_SIZE];
        Ed25519.sign(priv, 0, message, 0, message.length, signature, 0);
        return signature;
    }

    static boolean verify(byte[] pub, byte[] message, byte[] signature) {
        return pub.length == Ed25519.PUBLIC_KEY_SIZE && signature.length == Ed25519.SIGNATURE_SIZE
                && Ed25519.verify(signature, 0, pub, 0, message, 0, message.length);
    }

    static byte[] hkdf(byte[] secret, byte[] salt, String info, int length) {
        HKDFBytesGenerator generator = new HKDFBytesGenerator(new SHA256Digest());
        generator.init(new HKDFParameters(secret, salt, utf8(info)));
        byte[] out = new byte[length];
        generator.generateBytes(out, 0, length);
        return out;
    }

    static byte[] hmac(byte[] key, byte[]... parts) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            for (byte[] part : parts) mac.update(part);
            return mac.doFinal();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] sha256(byte[]... parts) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (byte[] part : parts) digest.update(part);
            return digest.digest();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] concat(byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) length += part.length;
        byte[] out = new byte[length];
        int at = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, out, at, part.length);
            at += part.length;
        }
        return out;
    }

    static byte[] intBytes(long value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    static long readInt(byte[] bytes, int at) {
        return ((bytes[at] & 0xffL) << 24) | ((bytes[at + 1] & 0xffL) << 16) | ((bytes[at + 2] & 0xffL) << 8) | (bytes[at + 3] & 0xffL);
    }

    /** AES-256-CBC under keys derived from [messageKey], followed by a truncated HMAC over [header] and the cipher text. */
    static byte[] seal(byte[] messageKey, byte[] header, byte[] plain) {
        // Olm derives these 80 bytes (AES key, then HMAC key, then IV) with info strings of its
        // own for each kind of message; this stub uses a single info string for all of them, so
        // olm can't open what it seals.
        byte[] keys = hkdf(messageKey, new byte[32], "OLM_STAND_IN_KEYS", 80);
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keys, 0, 32, "AES"), new IvParameterSpec(keys, 64, 16));
            byte[] body = concat(header, cipher.doFinal(plain));
            return concat(body, Arrays.copyOf(hmac(Arrays.copyOfRange(keys, 32, 64), body), MAC_LENGTH));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Checks and opens what [seal] made; [headerLength] bytes of header precede the cipher text. */
    static byte[] open(byte[] messageKey, byte[] sealed, int headerLength) throws OlmException {
        if (sealed.length < headerLength + MAC_LENGTH) {
            throw new OlmException(OlmException.EXCEPTION_CODE_BAD_MESSAGE, "BAD_MESSAGE_FORMAT");
        }
        byte[] keys = hkdf(messageKey, new byte[32], "OLM_STAND_IN_KEYS", 80);
        byte[] body = Arrays.copyOf(sealed, sealed.length - MAC_LENGTH);
        byte[] mac = Arrays.copyOf(hmac(Arrays.copyOfRange(keys, 32, 64), body), MAC_LENGTH);
        if (!MessageDigest.isEqual(mac, Arrays.copyOfRange(sealed, body.length, sealed.length))) {
            throw new OlmException(OlmException.EXCEPTION_CODE_BAD_MESSAGE, "BAD_MESSAGE_MAC");
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keys, 0, 32, "AES"), new IvParameterSpec(keys, 64, 16));
            return cipher.doFinal(body, headerLength, body.length - headerLength);
        } catch (GeneralSecurityException e) {
            throw new OlmException(OlmException.EXCEPTION_CODE_BAD_MESSAGE, "BAD_MESSAGE_DECRYPT");
        }
    }
}
