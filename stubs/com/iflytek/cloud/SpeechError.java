// Stand-in for iFlytek MSC's SpeechError (com.iflytek.cloud): an error code and its description, reported through onError.
package com.iflytek.cloud;

public class SpeechError extends Exception {

    private final int code;

    SpeechError(int code, String description) {
        super(description);
        this.code = code;
    }

    @Override
    public String toString() {
        return "SpeechError " + code + ": " + getMessage();
    }
}
