/*
 * Lazily created singleton that combines this layer's fixed version numbers with version and
 * module text queried from the native engine. The native queries run once, in the constructor, and
 * later reads of the singleton reuse the stored fields.
 */
package com.lanvatia.aiengine;

import com.lanvatia.AIEngine;
import com.lanvatia.aiengine.inner.FUN;

import java.util.Arrays;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkInfo {


    private static SdkInfo instance;


    public static SdkInfo singleton() {

        if (instance == null) {

            synchronized (SdkInfo.class) {

                if (instance == null) {
                    instance = new SdkInfo();
                }

            }
        }

        return instance;
    }


    /***
     * 主版本号
     * 当你做了不兼容的API 修改，
     * 次版本号
     * 当你做了向下兼容的功能性新增，
     * 修订号
     * 当你做了向下兼容的问题修正。
     * 先行版本号及版本编译信息可以加到 “主版本号.次版本号.修订号” 的后面，作为延伸。
     */
    public final int versionMajor;
    public final int versionMinor;
    public final int versionPatch;
    public final int versionTweak;  // 设置为 0
    public final String versionBuild;
    public final String version;


    public String commonSdkVersion;
    public String commonSdkModules;


    protected SdkInfo() {

        versionMajor = 2;
        versionMinor = 0;
        versionPatch = 10;
        versionTweak = 0;
        versionBuild = "";
        // Uses a fixed locale so the output does not depend on the device locale. With the values
        // above and an empty versionBuild, this yields 2.0.10.
        version = String.format(Locale.CHINA, "%d.%d.%d", versionMajor, versionMinor, versionPatch)
                .concat(versionBuild);

        commonSdkVersion = "";


        final byte[] buff = new byte[2048];

        // Zero-filled before each query so bytes from an earlier answer cannot remain behind the
        // new one.
        Arrays.fill(buff, (byte) 0);
        // aiengine_opt is called with handle 0L and the buffer length, and its return value goes
        // to FUN.bytesToUTF8String along with the buffer.
        String versionJson = FUN.bytesToUTF8String(buff,
                AIEngine.aiengine_opt(0L, AIEngine.AIENGINE_OPT_GET_VERSION, buff, 2048));
        try {
            // Only the version field is kept; if it is absent or the text is not JSON,
            // commonSdkVersion stays empty.
            JSONObject jo = new JSONObject(versionJson);
            if (jo.has("version")) {
                commonSdkVersion = jo.getString("version");
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }


        Arrays.fill(buff, (byte) 0);
        // The modules answer is stored as raw text and is not parsed.
        commonSdkModules = FUN.bytesToUTF8String(buff,
                AIEngine.aiengine_opt(0L, AIEngine.AIENGINE_OPT_GET_MODULES, buff, 2048));


    }


    @Override
    public String toString() {
        return "SdkInfo{" +
                "versionMajor=" + versionMajor +
                ", versionMinor=" + versionMinor +
                ", versionPatch=" + versionPatch +
                ", versionTweak=" + versionTweak +
                ", versionBuild='" + versionBuild + '\'' +
                ", version='" + version + '\'' +
                ", commonSdkVersion='" + commonSdkVersion + '\'' +
                ", commonSdkModules='" + commonSdkModules + '\'' +
                '}';
    }

}
