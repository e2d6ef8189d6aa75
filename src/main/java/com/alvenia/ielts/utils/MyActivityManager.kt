/*
 * Keeps one shared, ordered record of activities that callers add and remove, and treats the last
 * entry as the one on top. The finish methods call finish on recorded activities, but only
 * finishAllActivity clears the list; other entries leave only through removeAct.
 */
package com.alvenia.ielts.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

class MyActivityManager {
    companion object {
        /**
         * Holder is initialised on first access, so every call returns the same instance.
         */
        fun getInstance(): MyActivityManager {
            return Holder.instance
        }
    }

    private object Holder {
        val instance = MyActivityManager()
    }

    var listActivity: MutableList<Activity> = mutableListOf()

    /**
     * 移除Activity
     * @param activity
     */
    fun removeAct(activity: Activity) {
        if (listActivity.contains(activity)) {
            listActivity.remove(activity)
        }
    }

    /**
     * 得到现在显示的activity
     */
    fun getTopActivity() : Activity {
        // Throws NoSuchElementException when nothing is recorded.
        return listActivity.last();
    }

    /**
     * 按类查找已记录的activity
     */
    fun  getActivity(paramAct: Class<*>) : Activity?{
        for (activity in listActivity) {
            if(activity.javaClass == paramAct)
                return activity
        }
        return null;
    }

    /**
     * 添加Activity
     * @param activity
     */
    fun addActivity(activity: Activity) {
        if (!listActivity.contains(activity)) {
            listActivity.add(activity)
        }
    }

    /**
     * 结束指定activity
     */
    fun finishActivity(paramAct: Class<*>) {
        // Finishes only the first recorded activity of exactly that class that is not already
        // finishing; subclasses do not match.
        for (activity in listActivity) {
            if(activity.javaClass == paramAct){
                if(activity != null && !activity.isFinishing){
                    activity.finish()
                    break;
                }
            }
        }
    }

    /**
     * 结束所有activity
     */
    fun finishAllActivity() {
        for (activity in listActivity) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        listActivity.clear()
    }

    /**
     * 退出activity至指定activity
     * @param specialAct
     */
    fun finishActivityUtil(specialAct: Class<*>) {
        // If specialAct is an activity class with no recorded instance, it is started from the
        // first recorded activity, which is then finished; this needs at least one recorded entry.
        if(Activity::class.java.isAssignableFrom(specialAct)){
            if(getActivity(specialAct) == null){
                val intent = Intent(listActivity[0], specialAct)
                listActivity[0].startActivity(intent)
                listActivity[0].finish()
            }
        }

        // Walks from newest to oldest, finishing each entry until one of class specialAct is
        // reached; e.g. with A, B, C, D recorded and B as the target, D and C are finished.
        for (i in listActivity.indices) {
            val size = listActivity.size - 1 - i
            val activity = listActivity[size]
            if (activity.javaClass == specialAct) {
                return
            } else {
                activity.finish()
            }
        }
    }

    fun jumpTo(ctx: Context,clazz: Class<*>,flag: Int?) {
        try {
            val intent = Intent()
            intent.setClass(ctx, clazz)
            // setFlags replaces any flags already on the intent rather than adding to them.
            if(flag != null){
                //设置启动标志
                intent.setFlags(flag)
            }
            // A missing activity or a NullPointerException while starting is swallowed, so the
            // call then does nothing.
            ctx.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        } catch (e: NullPointerException) {
        }
    }

}
