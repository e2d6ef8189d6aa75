// Stand-in for the lanvatia SDK's CommonSdkCallback (com.lanvatia.aiengine.inner): receives each result of a CommonSdk session.
package com.lanvatia.aiengine.inner;

import com.lanvatia.aiengine.EvalResult;

public abstract class CommonSdkCallback {

    public abstract void onResult(EvalResult result);
}
