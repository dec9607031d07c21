/*
 * Part of the stand-in for the olm library (org.matrix.olm): its error, with a code telling what failed.
 */
package org.matrix.olm;

public class OlmException extends Exception {
    public static final int EXCEPTION_CODE_INVALID_BASE64 = 1;
    public static final int EXCEPTION_CODE_INVALID_KEY = 2;
    public static final int EXCEPTION_CODE_BAD_MESSAGE = 3;
    public static final int EXCEPTION_CODE_UNKNOWN_MESSAGE_INDEX = 4;
    public static final int EXCEPTION_CODE_BAD_SIGNATURE = 5;
    public static final int EXCEPTION_CODE_BAD_SESSION = 6;

    private final int exceptionCode;

    public OlmException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
