// Stand-in for iFlytek MSC's EvaluatorResult (com.iflytek.cloud): holds the XML text of one scoring result.
package com.iflytek.cloud;

public class EvaluatorResult {

    private final String resultString;

    EvaluatorResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
