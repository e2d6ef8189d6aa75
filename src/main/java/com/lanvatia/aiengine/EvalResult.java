/*
 * Holds one result delivered for a token id: a Type tag, a last-flag, JSON text or binary data,
 * and a recording file path. Readers get only getters. The protected setters let same-package code
 * or subclasses fill an instance before handing it out.
 */
package com.lanvatia.aiengine;

import org.json.JSONObject;

public class EvalResult {


    public enum Type {
        UNKNOWN, ERROR, RESULT, BIN, VAD,
        SOUND_INTENSITY                 // sound intensity：音量
    }


    private String _tokenId = null;
    private boolean _isLast = false;
    private Type _type = Type.UNKNOWN;
    private String _text = null;        // JSON text
    private byte[] _data = null;        // binary
    private String _recFilePath = null;


    public String tokenId() {
        return _tokenId;
    }

    public boolean isLast() {
        return _isLast;
    }

    public Type type() {
        return _type;
    }

    public String text() {
        return _text;
    }

    public byte[] data() {
        return _data;
    }

    public String recFilePath() {
        return _recFilePath;
    }


    protected void setTokenId(String tokenId) {
        this._tokenId = tokenId;
    }

    protected void setIsLast(boolean isLast) {
        this._isLast = isLast;
    }

    protected void setType(Type type) {
        this._type = type;
    }

    protected void setText(String text) {
        this._text = text;
    }

    /**
     * Builds the error JSON by hand, and JSONObject.quote wraps and escapes the message: errId 3
     * with message a"b gives {"errId":3, "error":"a\"b"}.
     */
    protected void setTextAsError(int errId, String error) {
        this._text = "{\"errId\":" + errId + ", \"error\":" + JSONObject.quote(error) + "}";
    }

    protected void setData(byte[] data) {
        this._data = data;
    }

    protected void setRecFilePath(String recFilePath) {
        this._recFilePath = recFilePath;
    }

    @Override
    public String toString() {
        // Leaves out _data, so binary payloads show up only through data().
        return "EvalResult{" +
                "tokenId='" + _tokenId + '\'' +
                ", isLast=" + _isLast +
                ", type=" + _type +
                ", text='" + _text + '\'' +
                ", recFilePath='" + _recFilePath + '\'' +
                '}';
    }

}
