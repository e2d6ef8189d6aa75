/*
 * Immutable outcome of an operation: errId 0 with a null error means success, and anything else
 * carries a code, a message and an optional cause. Instances are built only through the
 * package-private ok and err factories.
 */
package com.lanvatia.aiengine;

public class RetValue {

    public final int errId;             // 0, no error
    public final String error;          // null, no error
    /**
     * Set only by the three-argument err; null otherwise.
     */
    public final Throwable cause;       // 可能为 null


    private RetValue(int errId,
                     String error) {
        this.errId = errId;
        this.error = error;
        this.cause = null;
    }

    private RetValue(int errId,
                     String error,
                     Throwable cause) {
        this.errId = errId;
        this.error = error;
        this.cause = cause;
    }


    static RetValue ok() {
        return new RetValue(0, null);
    }

    static RetValue err(int errId, String error) {
        return new RetValue(errId, error);
    }

    static RetValue err(int errId, String error, Throwable cause) {
        return new RetValue(errId, error, cause);
    }


    @Override
    public String toString() {
        // Prints the cause only when present, so plain errors keep the short form.
        if (cause == null) {
            return "RetValue{" +
                    "errId=" + errId +
                    ", error='" + error + '\'' +
                    '}';
        } else {
            return "RetValue{" +
                    "errId=" + errId +
                    ", error='" + error + '\'' +
                    ", cause=" + cause +
                    '}';
        }
    }

}
