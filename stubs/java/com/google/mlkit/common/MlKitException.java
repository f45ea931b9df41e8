// Stand-in for ML Kit's MlKitException: the checked exception that failed ML Kit tasks carry, with an error code.
package com.google.mlkit.common;

public class MlKitException extends Exception {

    public static final int NOT_FOUND = 5;
    public static final int UNAVAILABLE = 14;

    private final int errorCode;

    public MlKitException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public MlKitException(String message, int errorCode, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
