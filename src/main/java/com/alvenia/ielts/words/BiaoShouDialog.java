/*
 * Builds a confirmation dialog of fixed width with a title, tip text, two buttons and a tappable
 * row whose check image flips on each tap. The Builder creates the dialog and finds its views in
 * the constructor. Its setters either store click listeners or write text straight onto the views,
 * and create wires the stored listeners to the views. So listeners must be set before create,
 * while title and tips can be set at any time. Each button reacts, and closes the dialog, only
 * when its listener was set.
 */
package com.alvenia.ielts.words;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.R;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 描述 对话框
 */
public class BiaoShouDialog extends Dialog {
    private BiaoShouDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private View mLayout;
        private BiaoShouDialog mDialog;

        private TextView tv_title;
        private TextView tv_qx;
        private TextView tv_ok;
        private TextView tv_tips;
        private LinearLayout ll_notip;
        private ImageView iv_gou;

        private View.OnClickListener notipListener;
        private View.OnClickListener qxListener;
        private View.OnClickListener okListener;
        /**
         * Tracks which check image ll_notip shows. It starts false and is flipped only inside that
         * row's click handler.
         */
        public Boolean checked=false;


        public Builder(Context context) {
            mDialog = new BiaoShouDialog(context, R.style.Theme_AppCompat_Dialog);
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mLayout = mInflater.inflate(com.alvenia.ielts.R.layout.dlg_biaoshou, null, false);
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            //通过window得到布局参数
            mDialog.getWindow().setBackgroundDrawableResource(com.alvenia.ielts.R.mipmap.img_beici_popbg);
            WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
            // The window width is fixed at 314 dp, converted to pixels for the current screen
            // density.
            params.width = (int) SizeUtils.dp2px(314);
            mDialog.getWindow().setAttributes(params);

            tv_qx = mLayout.findViewById(com.alvenia.ielts.R.id.tv_qx);
            tv_ok = mLayout. findViewById(com.alvenia.ielts.R.id.tv_ok);
            ll_notip = mLayout. findViewById(com.alvenia.ielts.R.id.ll_notip);
            iv_gou = mLayout. findViewById(com.alvenia.ielts.R.id.iv_gou);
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

        public BiaoShouDialog create() {

            // With no listener set, tapping tv_qx does nothing and the dialog stays open. When a
            // listener is set, it runs first and the dialog then closes.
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
            // The listener runs before checked flips, so inside it checked still holds the state
            // shown before the tap. With no listener, the image never changes.
            ll_notip.setOnClickListener((View v) -> {
                if (notipListener != null) {
                    notipListener.onClick(v);

                    if (checked){
                        iv_gou.setImageResource(com.alvenia.ielts.R.mipmap.icon_beici_unselected);
                        checked=false;
                    }else {
                        iv_gou.setImageResource(com.alvenia.ielts.R.mipmap.icon_beici_selected);
                        checked=true;
                    }

                }

            });

            // Listeners are attached only here, so a listener set after create is stored but never
            // attached, since create does not run again.
            mDialog.setContentView(mLayout);
            // The back key closes this dialog, but touches outside it do not.
            mDialog.setCancelable(true);
            //点击外部不可用
            mDialog.setCanceledOnTouchOutside(false);
            return mDialog;
        }
    }
}
