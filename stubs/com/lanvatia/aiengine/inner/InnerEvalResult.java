// Stand-in for the lanvatia SDK's InnerEvalResult (com.lanvatia.aiengine.inner): an EvalResult whose setters AIEngineCallback can call.
package com.lanvatia.aiengine.inner;

import com.lanvatia.aiengine.EvalResult;

public class InnerEvalResult extends EvalResult {

    @Override public void setTokenId(String tokenId) {
        super.setTokenId(tokenId);
    }

    @Override public void setIsLast(boolean isLast) {
        super.setIsLast(isLast);
    }

    @Override public void setType(Type type) {
        super.setType(type);
    }

    @Override public void setText(String text) {
        super.setText(text);
    }

    @Override public void setData(byte[] data) {
        super.setData(data);
    }

    @Override public void setRecFilePath(String recFilePath) {
        super.setRecFilePath(recFilePath);
    }
}
