/*
 * Checked exception carrying a message for recorder failures.
 */
package com.lanvatia.media;

public class RecorderException extends Exception {

    RecorderException(String msg) {
        super(msg);
    }

}
