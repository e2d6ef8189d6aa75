/*
 * Receiver of results keyed by token id, with methods that mirror the EvalResult.Type kinds
 * RESULT, BIN, VAD, SOUND_INTENSITY and ERROR, plus onOther.
 */
package com.lanvatia.aiengine;

public interface EvalResultListener {

    void onEvalResult(String tokenId, EvalResult result);

    void onBinResult(String tokenId, EvalResult result);

    void onVad(String tokenId, EvalResult result);

    void onSoundIntensity(String tokenId, EvalResult result);

    void onError(String tokenId, EvalResult result);

    void onOther(String tokenId, EvalResult result);


}
