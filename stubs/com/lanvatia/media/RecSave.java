// Stand-in for the lanvatia SDK's RecSave (com.lanvatia.media): where RecorderThread writes a take (begin, append, end); end()
// returns the first error met, or null when the file is complete.
package com.lanvatia.media;

public abstract class RecSave {

    public static class SaveError extends Exception {
        public final String msg;

        public SaveError(String msg, Throwable cause) {
            super(msg, cause);
            this.msg = msg;
        }
    }

    public abstract void begin();

    public abstract void append(byte[] data, int count);

    public abstract SaveError end();
}
