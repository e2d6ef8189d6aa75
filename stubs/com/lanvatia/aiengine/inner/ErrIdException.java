// Stand-in for the lanvatia SDK's ErrIdException (com.lanvatia.aiengine.inner): a checked exception carrying an engine error id and message.
package com.lanvatia.aiengine.inner;

public class ErrIdException extends Exception {

    public final int errId;
    public final String error;

    private ErrIdException(int errId, String error) {
        super(errId + ": " + error);
        this.errId = errId;
        this.error = error;
    }

    public static ErrIdException e(int errId, String error) {
        return new ErrIdException(errId, error);
    }
}
