/*
 * A static logging facade. Each of e, w, n, i and d drops messages below _level and replaces a
 * null tag or message with an empty string. It appends the thread id and the caller's file and
 * line, writes to the Android log and, when a log file is set, appends a timestamped line to it.
 * setLogFile checks and truncates a new file before using it, and a failed check keeps the
 * previous file.
 */
package com.lanvatia.aiengine.inner;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 记录日志的类
 * 
 */
public final class AILog {
	
	/**
	 * A higher number means more severe; a message is emitted when its level is at least _level.
	 */
	static final int LEVEL_DEBUG = 0; //调试信息
	static final int LEVEL_INFO  = 1; //通信信息，会话的生命周期
	static final int LEVEL_NOTIC = 2; //中等信息，和重要的信息
	static final int LEVEL_WARN  = 3; //警告信息，可能会导致错误
	static final int LEVEL_ERROR = 4; //错误信息
	
	/**
	 * 当前内存中设置的较高日志级别
	 */
	private static int _level = LEVEL_INFO;
	
	/**
	 * 日志文件
	 */
	private static File _logFile = null;
	
	/**
	 * 本类自身日志使用的 Tag
	 */
	private static final String SELF_TAG = "AILog";
	
	/**
	 * 设置较高日志级别
	 * 
	 * @param level 从高到低分为 4-ERROR、3-WARN、2-NOTIC、1-INFO、0-DEBUG
	 */
	static void setLevel(int level) {
		// Clamps the value to 0..4: setLevel(9) gives ERROR and setLevel(-1) gives DEBUG.
		if(level < LEVEL_DEBUG) {
			level = LEVEL_DEBUG;
		}
		_level = (level > LEVEL_ERROR) ? LEVEL_ERROR : level;
	}
	
	/**
	 * 获取日志文件
	 * 
	 * @return 日志文件
	 */
	public static File getLogFile() {
		return _logFile;
	}
	
	/**
	 * 设置日志文件
	 * 
	 * @param f 日志文件
	 * @return 是否成功
	 */
	public static boolean setLogFile(File f) {
		if (f == null) {
			// Passing null turns file logging off.
			_logFile = null;
			return true;
		}

		// If the paths match, first by absolute and then by canonical path, the method returns
		// true without truncating, so existing content is kept.
		if (null != _logFile) {
			if (_logFile.getAbsolutePath().equals(f.getAbsolutePath())) {
				return true;
			}
			try {
				String aCanonicalpath1 = _logFile.getCanonicalPath();
				String aCanonicalpath2 = f.getCanonicalPath();

				if (aCanonicalpath1.equals(aCanonicalpath2)) {
					return true;
				}
			} catch (IOException e) {
				// A failure to resolve a canonical path leaves the current file in place.
				Log.e(SELF_TAG, "setLogFile() fail: " + e.getMessage());
				return false;
			}
		}

		try {
			if (!f.exists()) {
				final boolean created = f.createNewFile();
				if (!created) {
					Log.e(SELF_TAG, "setLogFile() fail: createNewFile() fail: " + f.getAbsolutePath());
					return false;
				}
			}
		} catch (IOException e) {
			Log.e(SELF_TAG, "setLogFile() fail: " + e.getMessage());
			return false;
		}

		final boolean is_file = f.isFile();
		// A directory with the same name fails here, because exists() alone would accept it.
		if (!is_file) {
			Log.e(SELF_TAG, "setLogFile() fail: already has a directory with the same name: " + f.getAbsolutePath());
			return false;
		}

		FileWriter writer = null;
		try {
			// Opening without append truncates the file, so a newly chosen log file starts empty.
			writer = new FileWriter(f);
			writer.write("");
			writer.flush();
		} catch (IOException e) {
			Log.e(SELF_TAG, "setLogFile() fail: failed to clear file content: " + e.getMessage());
			return false;
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					Log.e(SELF_TAG, e.getMessage());
				}
			}
		}

		// The file is assigned only after every check has passed.
		_logFile = f;
		return true;
	}
	
	/**
	 * 记录错误信息
	 * 
	 * @param tag 本条日志的标签
	 * @param msg 本条日志的内容
	 */
	public static void e(final String tag, final String msg) {
		// For example, with _level at INFO (1), d is dropped because 0 < 1, while e passes.
		if(LEVEL_ERROR < _level) {
			return;
		}
		String atag = (tag==null) ? "" : tag;
		String amsg = (msg==null) ? "" : msg;
		amsg = _appendCallerInfo(amsg);
		Log.e(atag, amsg);
		_logToFile(LEVEL_ERROR, atag, amsg);
	}
	
	/**
	 * 记录警告信息
	 * 
	 * @param tag 本条日志的标签
	 * @param msg 本条日志的内容
	 */
	public static void w(final String tag, final String msg) {
		if(LEVEL_WARN < _level) {
			return;
		}
		String atag = (tag==null) ? "" : tag;
		String amsg = (msg==null) ? "" : msg;
		amsg = _appendCallerInfo(amsg);
		Log.w(atag, amsg);
		_logToFile(LEVEL_WARN, atag, amsg);
	}
	
	/**
	 * 记录基本信息
	 * 
	 * @param tag 本条日志的标签
	 * @param msg 本条日志的内容
	 */
	public static void n(final String tag, final String msg) {
		if(LEVEL_NOTIC < _level) {
			return;
		}
		String atag = (tag==null) ? "" : tag;
		String amsg = (msg==null) ? "" : msg;
		amsg = _appendCallerInfo(amsg);
		// NOTIC has no Android counterpart, so it goes to Log.i but is marked NOTI in the file.
		Log.i(atag, amsg);
		_logToFile(LEVEL_NOTIC, atag, amsg);
	}
	
	/**
	 * 记录详细信息
	 * 
	 * @param tag 本条日志的标签
	 * @param msg 本条日志的内容
	 */
	public static void i(final String tag, final String msg) {
		if(LEVEL_INFO < _level) {
			return;
		}
		String atag = (tag==null) ? "" : tag;
		String amsg = (msg==null) ? "" : msg;
		amsg = _appendCallerInfo(amsg);
		Log.i(atag, amsg);
		_logToFile(LEVEL_INFO, atag, amsg);
	}
	
	/**
	 * 记录调试信息
	 * 
	 * @param tag 本条日志的标签
	 * @param msg 本条日志的内容
	 */
	public static void d(final String tag, final String msg) {
		if(LEVEL_DEBUG < _level) {
			return;
		}
		String atag = (tag==null) ? "" : tag;
		String amsg = (msg==null) ? "" : msg;
		amsg = _appendCallerInfo(amsg);
		Log.d(atag, amsg);
		_logToFile(LEVEL_DEBUG, atag, amsg);
	}
	
	/*
	 * 无论记录什么日志都先补充日志信息
	 */
	private static String _appendCallerInfo(final String msg) {
		/*
		 * 记录线程 ID
		 */ 
		long id = Thread.currentThread().getId();
		
		/*
		 * 上层调用者的文件
		 */
		StackTraceElement[] elements = new Throwable().getStackTrace();
		
		// Index 0 is _appendCallerInfo, index 1 is the level method, and index 2 is its caller,
		// giving for example "[tid:12] msg (AIEngineCallback.java:78)".
		if(elements.length > 2) {
			String file = elements[2].getFileName();
			int line = elements[2].getLineNumber();
			return String.format("[tid:%d] %s (%s:%d)", id, msg, file, line);
		} else {
			return String.format("[tid:%d] %s", id, msg);
		}
	}
	
	/*
	 * 记录日志到文件
	 */
	private static void _logToFile(final int level, final String tag, final String msg) {
		// The file is checked on every write, so a file that is missing, a directory or not
		// writable makes file output silently skip.
		if(level < _level || _logFile == null || !_logFile.exists() || !_logFile.isFile() || !_logFile.canWrite()) {
			return;
		}
		
		/*
		 * 本条日志时间
		 */
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		Date date = new Date(System.currentTimeMillis());
		String tsstr = df.format(date);
		
		String record = String.format("%s %s/%s: %s", tsstr, _levelName(level), tag, msg);
		FileWriter writer = null;
		try {
			// Append mode; the writer is opened and closed for each record.
			writer = new FileWriter(_logFile, true);
			writer.write(record);
			writer.write("\n");
			writer.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/*
	 * 将日志级别用整型表示时，返回对应的级别的名字
	 */
	private static String _levelName(final int level) {
		// The leading spaces pad each name to five characters so columns line up; any level above
		// ERROR is also named ERROR.
		if(level >= AILog.LEVEL_ERROR) {
			return "ERROR";
		}
		if(level == AILog.LEVEL_WARN) {
			return " WARN";
		}
		if(level == AILog.LEVEL_NOTIC) {
			return " NOTI";
		}
		if(level == AILog.LEVEL_INFO) {
			return " INFO";
		}
		return "DEBUG";
	}
}
