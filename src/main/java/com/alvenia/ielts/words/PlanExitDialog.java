/*
 * Builds a confirmation dialog from the dlg_plan layout with a title, tip text and two buttons. It
 * follows the same builder flow as BiaoShouDialog: the constructor creates the dialog and finds
 * its views, the setters store listeners or write text onto the views, and create wires the
 * listeners. Unlike that dialog, it has no check row and no fixed width. It also ignores the back
 * key and outside touches, so it closes through a button whose listener is set or through
 * dismissDlg.
 */
package com.alvenia.ielts.words;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.R;

/**
 * 描述 对话框
 */
public class PlanExitDialog extends Dialog {
    private PlanExitDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private View mLayout;
        private PlanExitDialog mDialog;

        private TextView tv_title;
        private TextView tv_qx;
        private TextView tv_ok;
        private TextView tv_tips;

        private View.OnClickListener notipListener;
        private View.OnClickListener qxListener;
        private View.OnClickListener okListener;
        public Boolean checked=false;


        public Builder(Context context) {
            mDialog = new PlanExitDialog(context, R.style.Theme_AppCompat_Dialog);
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mLayout = mInflater.inflate(com.alvenia.ielts.R.layout.dlg_plan, null, false);
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            //通过window得到布局参数
            mDialog.getWindow().setBackgroundDrawableResource(com.alvenia.ielts.R.mipmap.img_beici_popbg);
            // The attributes are read and written back unchanged, so the window keeps the width
            // from its theme instead of a fixed size.
            WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
            mDialog.getWindow().setAttributes(params);

            tv_qx = mLayout.findViewById(com.alvenia.ielts.R.id.tv_qx);
            tv_ok = mLayout. findViewById(com.alvenia.ielts.R.id.tv_ok);
            tv_title = mLayout. findViewById(com.alvenia.ielts.R.id.tv_title);
            tv_tips = mLayout. findViewById(com.alvenia.ielts.R.id.tv_tips);


        }


        /**
         * 取消监听器
         */
        public Builder setContinueTo(View.OnClickListener lis) {
            this.qxListener = lis;
            return this;
        }

        //设置提示
        public Builder setTips(String tips) {
            // Text is written to the view at once, so this works before or after create.
            tv_tips .setText(tips);
            return this;
        }
        //设置标题
        public Builder setTitle(String tips) {
            tv_title .setText(tips);
            return this;
        }



        /**
         * ok监听器
         */
        public Builder setokListener(View.OnClickListener lis) {
            this.okListener = lis;
            return this;
        }
        /**
         * 不再提示监听器
         */
        public Builder setNoTipListener(View.OnClickListener lis) {
            this.notipListener = lis;
            return this;
        }
        /**
         * 对话框的消失监听器
         */
        public Builder setDlgDissmissListener(DialogInterface.OnDismissListener lis) {
            // Set directly on the dialog, so it takes effect whether called before or after
            // create.
            mDialog.setOnDismissListener(lis);
            return this;
        }


        public void dismissDlg(){
            mDialog.dismiss();
        }

        public PlanExitDialog create() {

            // Each button does nothing, and leaves the dialog open, unless its listener was set
            // before create. When set, the listener runs first and the dialog then closes.
            tv_qx.setOnClickListener((View v) -> {
                if (qxListener != null) {
                    qxListener.onClick(v);
                    mDialog.dismiss();
                }

            });

            tv_ok.setOnClickListener((View v) -> {
                if (okListener != null) {
                    okListener.onClick(v);
                    dismissDlg();
                }

            });


            mDialog.setContentView(mLayout);
            // Neither the back key nor an outside touch closes the dialog, so the user has to
            // answer with a button.
            mDialog.setCancelable(false);
            //点击外部不可用
            mDialog.setCanceledOnTouchOutside(false);
            return mDialog;
        }
    }
}
