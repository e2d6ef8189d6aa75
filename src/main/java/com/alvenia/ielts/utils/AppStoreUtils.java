package com.alvenia.ielts.utils;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

public class AppStoreUtils {
    // 打开本应用在应用市场的详情页；手机上没有应用市场时返回 null
    public static Intent getAppStoreIntent() {
        Application app = Utils.getApp();
        // FLAG_ACTIVITY_NEW_TASK lets the intent be started from the application context instead
        // of an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent.resolveActivity(app.getPackageManager()) != null ? intent : null;
    }
}
