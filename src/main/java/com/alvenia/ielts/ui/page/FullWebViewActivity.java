/*
 * Shows one web page full screen, taking the URL, an optional title and a top-bar flag from the
 * launching intent. A tap on the toolbar back area asks for confirmation through a ContinueDialog,
 * while the system back key walks the WebView history first. Full-screen web video is handled by
 * the inner chrome client, which swaps the WebView for the player view and requests landscape.
 * onConfigurationChanged then toggles the window's full-screen flags and the top bar. The activity
 * registers itself with MyActivityManager in onCreate and removes itself in onDestroy.
 */
package com.alvenia.ielts.ui.page;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.alvenia.ielts.R;
import com.alvenia.ielts.ui.dialog.ContinueDialog;
import com.alvenia.ielts.utils.MyActivityManager;

public class FullWebViewActivity extends AppCompatActivity {

    private WebView mWebView;
    private MyWebChromeClient mMyWebChromeClient;
    private FrameLayout mFrameLayout;
    private String URL = "";
    private String title;
    /**
     * A value of 0 hides the top bar; any other value, including the default 1 when the extra is
     * absent, shows it.
     */
    private Integer showTop = 1;

    private LinearLayout llToobarBack;
    private TextView tvTitle;
    private RelativeLayout rlTop;

    private ContinueDialog dlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        BarUtils.setStatusBarLightMode(this, true);
        MyActivityManager.Companion.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);

        URL = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        showTop = getIntent().getIntExtra("showTop", 1);
        setContentView(R.layout.activity_webview);

        mWebView = findViewById(R.id.mWebView);
        tvTitle = findViewById(R.id.tvWebTitle);
        mFrameLayout = findViewById(R.id.mFrameLayout);
        llToobarBack = findViewById(R.id.llToobarBack);
        rlTop = findViewById(R.id.rlTop);

        if (showTop == 0) {
            rlTop.setVisibility(View.GONE);
        } else {
            rlTop.setVisibility(View.VISIBLE);
        }
        llToobarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built on the first tap and reused afterwards. The continue and
                // redo handlers have empty bodies; only save-or-exit closes the activity.
                if (dlg == null) {
                    dlg = new ContinueDialog.Builder(FullWebViewActivity.this, true, 0).setContinueTo(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).setRedoClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).setSaveOrExitClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).create();
                }

                // The isShowing check keeps repeated taps from showing the dialog again while it
                // is already open.
                if (dlg != null && !dlg.isShowing()) {
                    dlg.show();
                }

            }
        });
        initWebView();
        mWebView.loadUrl(URL);

        // A missing or empty title leaves the title text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }


    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);//支持插件
        settings.setAllowFileAccess(true);//是否支持File 协议
        settings.setLoadWithOverviewMode(true);//加载到最大
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//支持http,https混合
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 关闭webview中缓存
        // Only the last cache mode set takes effect, so pages load with LOAD_DEFAULT.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存模式

        mMyWebChromeClient = new MyWebChromeClient();
        mWebView.setWebChromeClient(mMyWebChromeClient);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL here keeps every followed link inside this
                // WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the top bar and portrait shows it, whatever showTop said. A page opened
        // with showTop 0 therefore gains its bar after a turn to landscape and back.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE: {//横屏情况
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                rlTop.setVisibility(View.GONE);
                break;
            }

            case Configuration.ORIENTATION_PORTRAIT: {//竖屏情况
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//不是全屏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);//要强制显示状态栏
                rlTop.setVisibility(View.VISIBLE);
                break;
            }

            default:
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onBackPressed() {
        // History comes first. After visiting pages A then B, the first back press returns to A
        // and only the next one leaves the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed here, so no WebView call may follow this line.
        mWebView.destroy();
        MyActivityManager.Companion.getInstance().removeAct(this);
    }


    /**
     * Keeps the single full-screen view the page provides, such as a video player, together with
     * its callback. Both fields are non-null only while that view is showing.
     */
    private class MyWebChromeClient extends WebChromeClient {

        private View mCustomView;

        private WebChromeClient.CustomViewCallback mCustomViewCallback;

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // Only one custom view is allowed at a time. A second request is refused at once
            // through its own callback.
            if (mCustomView != null) {//已经全屏
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            mFrameLayout.addView(mCustomView);
            mCustomViewCallback = callback;
            mWebView.setVisibility(View.GONE);
            // The player view replaces the hidden WebView inside mFrameLayout, and the screen is
            // turned to landscape.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            // The WebView is made visible again even when no custom view is showing.
            mWebView.setVisibility(View.VISIBLE);
            if (mCustomView == null) {
                return;
            }

            mCustomView.setVisibility(View.GONE);
            mFrameLayout.removeView(mCustomView);
            // The page is told its view is gone before the reference is cleared, so a later
            // onShowCustomView is accepted. The orientation then goes back to portrait.
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置为竖屏
            super.onHideCustomView();
        }
    }
}
