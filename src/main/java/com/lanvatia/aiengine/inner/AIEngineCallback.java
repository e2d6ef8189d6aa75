/*
 * Receives each result that the evaluation thread hands to run and turns the raw bytes into an
 * InnerEvalResult according to the message type. It logs final results and errors, then forwards
 * the result to the relay. toJson, toBin and toOther classify each message and set mEof when the
 * session ends. A session ends on a nonzero eof field, a nonzero errId, or any binary message. run
 * holds mRunLock so messages are handled one at a time, and after forwarding it uses mEof to drop
 * the relay and remove this object from the table, whose remove also calls clearRelay.
 */
package com.lanvatia.aiengine.inner;

import com.lanvatia.AIEngine;
import com.lanvatia.aiengine.EvalResult;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 测评线程在完成一次测评后，回调此对象
 * 
 */
class AIEngineCallback implements AIEngine.aiengine_callback {
	
	/*
	 * 本次会话是否已经结束，结束了就不会再有下次回调
	 */
	private volatile boolean mEof = false;
	
	/*
	 * 接受测评结果的回调
	 */
	private volatile CommonSdkCallback mRelay;
	
	/*
	 * 映射表，此次会话结束后要将其从中删除
	 */
	private final AIEngineCallbackTable mTable;
	
	/*
	 * 简单加锁，让回调方法只能串行执行
	 */
	private final Object mRunLock = new Object();
	
	/**
	 * 构造方法
	 * 
	 * @param relay 接受测评结果的回调
	 * @param table 映射表，此次会话结束后要将其从中删除
	 */
	AIEngineCallback(CommonSdkCallback relay, AIEngineCallbackTable table) {
		// The relay can later be set to null by clearRelay or at session end; after that, results
		// are still converted and logged but not forwarded.
		mRelay = relay;
		mTable = table;
	}

	/**
	 * 清除转发结果的回调
	 */
	public void clearRelay() {
		AILog.i("lanvatia", "AIEngineCallback.clearRelay()");
		// The field is volatile, so the evaluation thread sees the cleared relay on its next
		// delivery.
		mRelay = null;
	}
	
	/**
	 * 回调函数，测评线程用此函数传递测评结果
	 * 
	 * @param id 本次会话的 TokenId
	 * @param type 测评结果类型
	 * @param data 测评结果
	 * @param size 测评结果的长度
	 * 
	 * @return 0
	 */
	@Override
	public int run(final byte[] id, final int type, final byte[] data, final int size) {
		
		/*
		 * 将 TokenId 转为字符串
		 */
		String tokenId = null;
		// A null id leaves tokenId null, and it is then printed as "null" in the log lines.
		if(id != null) {
			tokenId = FUN.bytesToUTF8String(id);
		}
		
		AILog.n("lanvatia", "AIEngine.aiengine_callback tokenId=" + tokenId + " type=" + type + " size=" + size);
		
		// The conversion, the forwarding and the end-of-session check for one message all run
		// inside this block, so they never interleave with another message's.
		synchronized(mRunLock) { //只能串行执行着
			/*
			 * 将测评结果转为输出结果并回调
			 */
			InnerEvalResult result = null;
			if(type == AIEngine.AIENGINE_MESSAGE_TYPE_JSON) {
				// This single-element array acts as an out-parameter, so toJson can return the
				// parsed object for the record id lookup alongside its result.
				JSONObject[] container = new JSONObject[]{null};
				result = toJson(tokenId, data, size, container);
				// Only messages marked last reach LogUpper, and of those only RESULT and ERROR;
				// for example, a VAD message with eof 1 is not recorded.
				if(result.isLast()) { //只记录最终测评结果或者错误信息
					EvalResult.Type rt = result.type();
					if(rt == EvalResult.Type.RESULT) {
						// container[0] is null when the text was empty or not JSON; getRecordId
						// then returns null, and "null" is logged.
						String recordId = getRecordId(container[0]);
						LogUpper.singleton().append("aiengine_result_cb", tokenId + " [RESULT] " + "recordId: " + (recordId == null ? "null" : recordId));
					} else if(rt == EvalResult.Type.ERROR) {
						LogUpper.singleton().append("aiengine_result_cb", tokenId + " [ERROR] " + result.text());
					}
				}
			} else if(type == AIEngine.AIENGINE_MESSAGE_TYPE_BIN) {
				// A binary message always ends the session, because toBin sets mEof.
				result = toBin(tokenId, data, size);
				LogUpper.singleton().append("aiengine_result_cb", tokenId + " [BIN] " + size);
			} else {
				result = toOther(tokenId, data, size);
				LogUpper.singleton().append("aiengine_result_cb", tokenId + " [OTHER] " + size);
			}
			// Forwarding happens before the eof cleanup so the final message still reaches the
			// relay.
			if(mRelay != null) {
				mRelay.onResult(result);
			}
			
			/*
			 * 如果是最后一次回调就清除转发的回调并将本回调从映射表中移除
			 */
			if(mEof) {
				AILog.i("lanvatia", "mEof == true");
				mRelay = null;
				mTable.remove(this);
			}
			
			return 0;
		}
	}

	/**
	 * 将测评的结果字符串转换成 EvlalResult 对象，这个方法也负责判断是否已经结束了一次测评（mEof）
	 * 
	 * @param tokenId 本次会话的 id
	 * @param data 测评结果内容字符串
	 * @param size 测评结果字符串长度
	 * @param extra 有些地方需要将 JSONObject 对象抽离，所以用容器接收
	 * @return 测评结果
	 */
	private InnerEvalResult toJson(String tokenId, byte[] data, int size, JSONObject[] extra) {
		// Defaults are "not last" and UNKNOWN; every path below replaces the type.
		InnerEvalResult ret = new InnerEvalResult();
		ret.setTokenId(tokenId);
		ret.setIsLast(false);
		ret.setType(EvalResult.Type.UNKNOWN);
		ret.setText(null);
		ret.setData(null);
		ret.setRecFilePath(null);
		
		// Only the first size bytes are decoded, so data may be longer than the message.
		if(data != null && size > 0) { //成功情况
			String text = FUN.bytesToUTF8String(data, size);
			ret.setText(text);
			
			JSONObject json = null;
			try {
				// Clearing before parsing means a parse failure leaves extra[0] null rather than
				// holding an earlier object.
				if(extra != null && extra.length > 0) {
					extra[0] = null;
				}
				json = new JSONObject(text);
				if(extra != null && extra.length > 0) {
					extra[0] = json;
				}
			} catch(JSONException e) {
				AILog.e("lanvatia", "AIEngine.aiengine_callback: not valid json: " + text);
				// Text that is not JSON is still reported as RESULT with its raw text, not last,
				// and mEof is left unchanged.
				ret.setType(EvalResult.Type.RESULT);
				return ret;
			}
			
			AILog.n("lanvatia", "AIEngine.aiengine_callback: " + text);
			
			/*
			 * 如果结果中包含“eof”就设置本次会话是否已结束
			 */
			if(json.has("eof")) {
				try {
					// For example, {"eof":1} gives isLast true and mEof true, while {"eof":0} sets
					// both to false; if getInt throws, the error is logged and both stay as they
					// were.
					int eof = json.getInt("eof");
					ret.setIsLast(eof != 0);
					mEof = (eof != 0);
				} catch(JSONException e) {
					AILog.e("lanvatia", e.getMessage());
				}
			}
			
			/*
			 * 解析返回结果的错误码，如果含有则表示测评失败
			 */
			int errId = 0;
			if(json.has("errId")) {
				try {
					errId = json.getInt("errId");
				} catch(JSONException e) {
					AILog.e("lanvatia", e.getMessage());
				}
			}
			// Checked after eof, so an error always ends the session: {"eof":0,"errId":10} becomes
			// ERROR and last.
			if(errId != 0) { //测评失败了
				ret.setIsLast(true);
				ret.setType(EvalResult.Type.ERROR);
				mEof = true;
				return ret;
			}
			
			/*
			 * 包含 vad_status 则是 VAD 结果
			 */
			if(json.has("vad_status")) {
				// Checked before sound_intensity, so a message holding both keys is classified as
				// VAD.
				ret.setType(EvalResult.Type.VAD);
				return ret;
			}
			
			/*
			 * 包含 sound_intensity 则是音量结果
			 */
			if(json.has("sound_intensity")) {
				ret.setType(EvalResult.Type.SOUND_INTENSITY);
				return ret;
			}
			
			/*
			 * 测评结果（最终结果或中间结果）
			 */
			ret.setType(EvalResult.Type.RESULT);
			return ret;
		} else {
			// Null data or a size of zero or less gives RESULT with empty text, not last, and mEof
			// unchanged.
			AILog.e("lanvatia", "AIEngine.aiengine_callback: result is null or empty");
			ret.setType(EvalResult.Type.RESULT);
			ret.setText("");
			return ret;
		}
	}
	
	/*
	 * 将二进制结果转为输出结果
	 */
	private InnerEvalResult toBin(String tokenId, byte[] data, int size) {
		InnerEvalResult ret = new InnerEvalResult();
		ret.setTokenId(tokenId);
		ret.setIsLast(true);
		ret.setType(EvalResult.Type.BIN);
		ret.setText(null);
		// Arrays.copyOf takes only the first size bytes; null data or a non-positive size yields
		// an empty array.
		ret.setData((data != null && size > 0) ? Arrays.copyOf(data, size) : new byte[0]);
		ret.setRecFilePath(null);
		mEof = true;
		return ret;
	}
	
	/*
	 * 将其他类型的结果转为输出结果
	 */
	private InnerEvalResult toOther(String tokenId, byte[] data, int size) {
		// Classifies the same way as toJson, except that data is always copied, non-JSON text
		// stays UNKNOWN, and an unmatched message stays UNKNOWN rather than RESULT.
		InnerEvalResult ret = new InnerEvalResult();
		ret.setTokenId(tokenId);
		ret.setIsLast(false);
		ret.setType(EvalResult.Type.UNKNOWN);
		ret.setText(null);
		ret.setData(null);
		ret.setRecFilePath(null);
		
		if(data != null && size > 0) { // 成功情况
			String text = FUN.bytesToUTF8String(data, size);
			AILog.n("lanvatia", "AIEngine.aiengine_callback: " + text);
			ret.setText(text);
			ret.setData(Arrays.copyOf(data, size));
			
			JSONObject json = null;
			try {
				json = new JSONObject(text);
			} catch(JSONException e) {
				// Text that is not JSON is returned as UNKNOWN, not last, with text and data set.
				return ret;
			}
			
			/*
			 * 如果结果中包含“eof”就设置本次会话是否已结束
			 */
			if(json.has("eof")) {
				try {
					int eof = json.getInt("eof");
					ret.setIsLast(eof != 0);
					mEof = (eof != 0);
				} catch(JSONException e) {
					AILog.e("lanvatia", e.getMessage());
				}
			}
			
			/*
			 * 解析返回结果的错误码，如果含有则表示测评失败
			 */
			int errId = 0;
			if(json.has("errId")) {
				try {
					errId = json.getInt("errId");
				} catch(JSONException e) {
					AILog.e("lanvatia", e.getMessage());
				}
			}
			if(errId != 0) { // 测评失败了
				ret.setIsLast(true);
				ret.setType(EvalResult.Type.ERROR);
				mEof = true;
				return ret;
			}
			
			/*
			 * 包含 vad_status 则是 VAD 结果
			 */
			if(json.has("vad_status")) {
				ret.setType(EvalResult.Type.VAD);
				return ret;
			}
			
			/*
			 * 包含 sound_intensity 则是音量结果
			 */
			if(json.has("sound_intensity")) {
				// There is no early return here; both this case and the unmatched case reach the
				// same return.
				ret.setType(EvalResult.Type.SOUND_INTENSITY);
			}
			
			return ret;
		} else {
			// Empty input gives UNKNOWN, not last, with empty text and an empty data array.
			AILog.e("lanvatia", "AIEngine.aiengine_callback: result is null or empty");
			ret.setText("");
			ret.setData(new byte[0]);
			return ret;
		}
	}
	
	/*
	 * 尝试从测评结果中获得测评记录的唯一标识符
	 */
	private static String getRecordId(final JSONObject data) {
		// "uuid" takes precedence over "recordId"; any JSONException from either lookup is
		// swallowed, and null is returned.
		if(data != null) {
			try {
				if(data.has("uuid")) {
					String recordId = data.getString("uuid");
					if(recordId != null) {
						return recordId;
					}
				}
				if(data.has("recordId")) {
					String recordId = data.getString("recordId");
					if(recordId != null) {
						return recordId;
					}
				}
			} catch(JSONException e) {
				;
			}
		}
		return null;
	}
}
