// Stand-in for the lanvatia SDK's BaseException (com.lanvatia.aiengine.inner): the checked exception of its file and asset helpers.
package com.lanvatia.aiengine.inner;

public class BaseException extends Exception {

    public BaseException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
