/*
 * Asks the user for an unlock code in a fixed-width dialog and hands the typed text to a listener
 * the caller supplies. The Builder creates, styles and wires the dialog in its constructor. The
 * click handler reads the listener field only when the button is pressed, so the listener may be
 * set before or after create(). create() makes the dialog cancelable and returns the one instance
 * the Builder holds.
 */
package com.alvenia.ielts.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.R;

import com.blankj.utilcode.util.SizeUtils;

public class UnlockDialog extends Dialog {


    private UnlockDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    public static class Builder {
        private View mLayout;
        private UnlockDialog mDialog;
        private EditText eCode;

        private UnlockClickListener unlockClickListener;

        private TextView tv_unlock_immediately;

        public Builder(Context context) {
            mDialog = new UnlockDialog(context, R.style.Theme_AppCompat_Dialog);
            mLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(com.alvenia.ielts.R.layout.dlg_unlock, null, false);
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            mDialog.getWindow().setBackgroundDrawableResource(com.alvenia.ielts.R.drawable.continue_dlg_bg);
            WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
            layoutParams.width = SizeUtils.dp2px(271);
            mDialog.getWindow().setAttributes(layoutParams);


            eCode = mLayout.findViewById(com.alvenia.ielts.R.id.e_code);

            tv_unlock_immediately = mLayout.findViewById(com.alvenia.ielts.R.id.tv_unlock_immediately);

            tv_unlock_immediately.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String code = eCode.getText().toString();

                    // TextUtils.isEmpty is true only for null or zero length. Empty input shows a
                    // toast and leaves the dialog open, but a code of only spaces, such as "  ",
                    // passes.
                    if (TextUtils.isEmpty(code)) {
                        Toast.makeText(context, "请输入解锁码", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Without a listener, a non-empty code does nothing and the dialog stays open.
                    // When there is one, the dialog is dismissed only after onUnlock returns.
                    if (unlockClickListener != null) {
                        unlockClickListener.onUnlock(code);
                        mDialog.dismiss();
                    }
                }
            });

        }

        /**
         * The handler reads this field when the button is clicked, so replacing the listener later
         * takes effect on the next press.
         */
        public Builder setUnlockClickListener(UnlockClickListener paramClickListener) {
            unlockClickListener = paramClickListener;
            return this;
        }


        public UnlockDialog create() {
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            return mDialog;
        }

        /**
         * Receives the raw, untrimmed text, which is never null or empty.
         */
        public interface UnlockClickListener {
            void onUnlock(String code);
        }
    }
}
