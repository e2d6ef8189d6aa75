/*
 * Reads and writes app settings and the logged-in user through MMKV, opening the store on each
 * call. User info is saved as Gson JSON under user. Most other values are flat entries in the same
 * base store, while the dialog index lives in its own popIndex store. The properties forward to
 * the matching get and set functions, and their JvmName tags give Java callers the accessor names
 * userInfo(), token() and so on.
 */
package com.alvenia.ielts.utils

import android.text.TextUtils
import com.alvenia.ielts.bean.UserInfoBean
import com.tencent.mmkv.MMKV

object MyCacheUtil {
    // 属性写法，读写同下面的 get/set 函数
    var userInfo: UserInfoBean
        @JvmName("userInfo") get() = getUserInfo()
        @JvmName("userInfo") set(value) = setUserInfo(value)
    val userId: String
        @JvmName("userId") get() = getUserId()
    var token: String
        @JvmName("token") get() = getToken()
        @JvmName("token") set(value) = setToken(value)
    var dialogIndex: Int
        @JvmName("dialogIndex") get() = getDialogIndex()
        @JvmName("dialogIndex") set(value) = setDialogIndex(value)

    fun  setUserInfo(userInfo : UserInfoBean) {
        //将对象保存到MMKV
        val base = MMKV.mmkvWithID("base")
        base.encode("user", com.google.gson.Gson().toJson(userInfo));
    }

    fun  getUserInfo(): UserInfoBean {
        //从MMKV读取对象
        val base = MMKV.mmkvWithID("base")
        val userStr = base.decodeString("user");
        var user : UserInfoBean
        // Both a missing entry and the empty string written by clearUserInfo yield a placeholder
        // of empty strings, false and 0, so callers never get null.
        if(userStr == null || userStr.isEmpty()) {
            user = UserInfoBean("","","",false,0,"");
        } else {
            user = com.google.gson.Gson().fromJson(userStr, UserInfoBean::class.java)!!;
        }
        return user;
    }

    fun  clearUserInfo() {
        //清空MMKV中的用户信息
        val base = MMKV.mmkvWithID("base")
        base.encode("user", "");
    }

    fun  getUserId(): String {
        return getUserInfo().userId;
    }

    fun  alreadyLogin(): Boolean {
        // A user counts as logged in exactly when the stored userId is non-empty, so after
        // clearUserInfo this returns false.
        return !TextUtils.isEmpty(getUserId());
    }

    fun getToken(): String {
        val base = MMKV.mmkvWithID("base")
        // A missing token reads as an empty string.
        return base.decodeString("token", "")!!
    }

    fun setToken(token : String) {
        Logger.e("token updated")
        val base = MMKV.mmkvWithID("base")
        base.encode("token", token);
    }

    fun isFirst(): Boolean {
        val base = MMKV.mmkvWithID("base")
        // Defaults to true until setFirst stores a value.
        return base.decodeBool("first", true)
    }

    fun setFirst(first: Boolean) : Boolean {
        val base = MMKV.mmkvWithID("base")
        return base.encode("first", first)
    }

    fun setDialogIndex(popIndex : Int) {
        val base = MMKV.mmkvWithID("popIndex")
        base.encode("popIndex", popIndex);
    }

    fun getDialogIndex(): Int {
        val base = MMKV.mmkvWithID("popIndex")
        return base.decodeInt("popIndex", 0)
    }

    fun setEnvironment(text: String?) {
        val base = MMKV.mmkvWithID("base")
        // null is stored as the empty string, so getEnvironment then reads back an empty string.
        if(text == null) {
            base.encode("environment", "")
        } else {
            base.encode("environment", text)
        }
    }

    fun getEnvironment(): String {
        val base = MMKV.mmkvWithID("base")
        return base.decodeString("environment", "")!!
    }

    fun clearDraftPublish(cacheKey: String) {
        val base = MMKV.mmkvWithID("base")
        base.encode(cacheKey, "")
    }

    fun saveNumber() : Boolean {
        val base = MMKV.mmkvWithID("base")
        // Counter capped at 5: the first five calls store 1 through 5 and return true, and every
        // later call returns false without writing.
        val number = base.decodeInt("number", 0)
        if(number < 5) {
            base.encode("number", number+1)
            return true
        }
        return false
    }

    fun saveStringValue(keyStr : String, valueStr: String) {
        val base = MMKV.mmkvWithID("base")
        base.encode(keyStr, valueStr)
    }

    fun getStringValue(keyStr : String): String? {
        val base = MMKV.mmkvWithID("base")
       // Returns an empty string when the key is absent.
       return base.decodeString(keyStr, "")
    }

    fun saveIntensiveIndex(string: String) {
        val base = MMKV.mmkvWithID("base")
        base.encode("IntensiveIndex", string)
    }

    fun getIntensiveIndex(): String {
        val base = MMKV.mmkvWithID("base")
        return base.decodeString("IntensiveIndex", "")!!
    }

    fun getStringValueByDafualStr(keyStr: String, defau: String) : String {
        val base = MMKV.mmkvWithID("base")
        // defau is returned when keyStr has no entry.
        return base.decodeString(keyStr, defau)!!
    }

}
