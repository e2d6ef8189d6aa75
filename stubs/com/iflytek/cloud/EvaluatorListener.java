// Stand-in for iFlytek MSC's EvaluatorListener (com.iflytek.cloud): receives the recording and scoring events of a SpeechEvaluator session.
package com.iflytek.cloud;

import android.os.Bundle;

public interface EvaluatorListener {
    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(EvaluatorResult result, boolean isLast);

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);

    void onVolumeChanged(int volume, byte[] data);
}
