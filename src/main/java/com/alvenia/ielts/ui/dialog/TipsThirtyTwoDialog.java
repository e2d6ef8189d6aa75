/*
 * Shows a fixed-width dialog with a title and an HTML-styled body that explains a test. The
 * Builder constructor creates the dialog and styles it straight away, so the setters change live
 * views. create() only turns on cancelling and returns that same instance.
 */
package com.alvenia.ielts.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.R;

import com.blankj.utilcode.util.SizeUtils;

public class TipsThirtyTwoDialog extends Dialog {

    /**
     * Default body text. Its font tag goes through Html.fromHtml, so the tagged span appears in
     * colour rather than as literal markup.
     */
    private static String strContent = "32分型测试是云帆教研团队，根据近万份学生成绩单及考试技巧，结合多年教学经验研发的一套测试系统，能准确评估你在<font color='#00CCCF'>词汇储备能力、逻辑推理能力、信息处理能力、句群理解能力、发音辨析能力</font>等各个维度的综合水平，并给出对应的学习提升建议和帮助，使学生可以快速了解自己的能力分布情况的一套智能测试系统，现已获得国家版权认证。";


    /**
     * Private, so instances come only through Builder, which styles the window and fills the
     * content.
     */
    private TipsThirtyTwoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    public static class Builder {
        private View mLayout;
        private TipsThirtyTwoDialog mDialog;
        private TextView tv_tips;
        private TextView tv_titls;

        public Builder(Context context) {
            // The dialog is built eagerly, so create() called twice on one Builder returns the
            // same object.
            mDialog = new TipsThirtyTwoDialog(context, R.style.Theme_AppCompat_Dialog);
            mLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(com.alvenia.ielts.R.layout.dlg_threetwo, null, false);
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            mDialog.getWindow().setBackgroundDrawableResource(com.alvenia.ielts.R.drawable.continue_dlg_bg);
            WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
            // SizeUtils.dp2px scales by screen density, so on a density of 2.0 the window is about
            // 542 pixels wide. The width is applied by writing the attributes back on the next
            // line.
            layoutParams.width = SizeUtils.dp2px(271);
            mDialog.getWindow().setAttributes(layoutParams);


            tv_tips = mLayout.findViewById(com.alvenia.ielts.R.id.tv_tips);
            tv_titls = mLayout.findViewById(com.alvenia.ielts.R.id.tv_titls);

            tv_tips.setText(Html.fromHtml(strContent));
        }


        public Builder setTxtGravity(int paramint) {
            tv_tips.setGravity(paramint);
            return this;
        }

        /**
         * Plain setText replaces the HTML default and does not parse tags, so markup passed here
         * appears as literal characters.
         */
        public Builder setConentTxt(String paramStr) {
            tv_tips.setText(paramStr);
            return this;
        }

        public Builder setTitleTxt(String paramStr) {
            tv_titls.setText(paramStr);
            return this;
        }


        /**
         * The dialog can then be dismissed with back or by touching outside it; nothing else is
         * set up here.
         */
        public TipsThirtyTwoDialog create() {
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            return mDialog;
        }

    }
}
