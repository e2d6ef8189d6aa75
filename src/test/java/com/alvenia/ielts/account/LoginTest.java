/*
 * Robolectric tests of sign-in and onboarding against the backend provided by AppTest. Each test
 * builds its activities itself, feeding in the intent the previous screen started, and drives the
 * views through the activities' view accessors. Network round trips are covered by waits. Each
 * result is checked twice: on screen, through toasts, dialogs and visible views, and on the
 * backend, through sent codes, tokens and Account records.
 */
package com.alvenia.ielts.account;

import static com.alvenia.ielts.Views.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alvenia.ielts.AppTest;
import com.alvenia.ielts.R;
import com.alvenia.ielts.Views;
import com.alvenia.ielts.Wait;
import com.alvenia.ielts.ui.page.MainActivity;
import com.alvenia.ielts.utils.MyCacheUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Account;
import com.alvenia.ielts.ui.dialog.CityPhoneCodeDlg;
import com.alvenia.ielts.ui.dialog.LoginDialog;
import com.alvenia.ielts.ui.page.ActivateActivity;
import com.alvenia.ielts.ui.page.LoginActivity;
import com.alvenia.ielts.ui.page.NewRegisterActivity;
import com.alvenia.ielts.ui.view.RegisterMaterialsView;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Signing in (SMS code, country codes, the one-click attempt), the new-user questionnaire and the activation gate. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {
    /** LoginActivity as the Mine tab's avatar opens it for a guest. */
    private LoginActivity openLogin() {
        // Robolectric does not launch an activity that another one starts, so LoginActivity is
        // built here from the intent taken from main after the avatar tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mineTab(main).getAvatarView().performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(main, LoginActivity.class)).setup().get();
        Views.assertOnPhone(login);
        return login;
    }

    /**
     * Requests a code, types it, ticks the terms box and taps login; callers wait for the outcome
     * themselves.
     */
    private void requestAndEnter(LoginActivity login, String phone, String sentTo, String code) {
        enter(login, phone, sentTo, code);
        login.getView().getCheckImage().performClick(); // agree to the terms
        login.getView().getLoginButton().performClick();
    }

    private void enter(LoginActivity login, String phone, String sentTo, String code) {
        login.getView().getPhoneLoginText().setText(phone);
        login.getView().getRequestCode().performClick();
        // sentTo can differ from the typed phone because the country code is prefixed. For
        // example, 61234567 under +852 is sent to 85261234567.
        Wait.until("the SMS code", () -> backend.sentCode(sentTo) != null);
        // A null code means typing the code the backend actually sent; any other value is typed
        // exactly as given.
        login.getView().getVerificationCode().setText(code == null ? backend.sentCode(sentTo) : code);
    }

    @Test
    public void oneClickFallsBackToSmsLoginWithACountryCodeAgreedInTheReminder() {
        backend.login("85261234567"); // an account made earlier with a Hong Kong number
        LoginActivity login = openLogin();
        // The one-click attempt is detected only through its log tag. The phone field still being
        // visible afterwards shows that the SMS form took over.
        assertFalse("one-click login was tried", ShadowLog.getLogsForTag("OneLoginHelper").isEmpty());
        assertEquals(View.VISIBLE, login.getView().getPhoneLoginText().getVisibility());

        login.getView().getCountryCode().performClick();
        Wait.until("the country codes", () -> !find(login.getWindow().getDecorView(), CityPhoneCodeDlg.class).isEmpty());
        RecyclerView codes = find(login.getWindow().getDecorView(), CityPhoneCodeDlg.class).get(0).findViewById(R.id.rvCity);
        // The list can be filled after the dialog appears, so a second wait requires exactly 7
        // entries before one is tapped.
        until("the codes listed", () -> codes.getAdapter() != null && codes.getAdapter().getItemCount() == 7);
        Views.assertOnPhone(find(login.getWindow().getDecorView(), CityPhoneCodeDlg.class).get(0));
        // Position 1 is the entry that puts +852 into the country code field.
        codes.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("+852", login.getView().getCountryCode().getCode().getText().toString());

        enter(login, "61234567", "85261234567", null);
        login.getView().getLoginButton().performClick(); // the terms box left unticked: the reminder
        // The latest dialog is cast directly, so the test fails with a ClassCastException if some
        // other dialog opened last.
        LoginDialog reminder = (LoginDialog) ShadowDialog.getLatestDialog();
        assertTrue(reminder.isShowing());
        Views.assertOnPhone(reminder);
        reminder.getView().getButton().performClick(); // 同意并继续
        // Sign-in counts as done once LoginActivity finishes. The cached token must then be one
        // the backend issued, and the cached nickname must match the backend's user.
        Wait.until("the sign-in", login::isFinishing);
        assertTrue(backend.hasToken(MyCacheUtil.INSTANCE.getToken()));
        assertEquals(backend.user("85261234567").nickName, MyCacheUtil.INSTANCE.getUserInfo().getNickName());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        LoginActivity login = openLogin();
        // The argument is evaluated before requestAndEnter asks for a code, so it only sees a code
        // already held for this number. If that code is 000000, then 111111 is typed instead.
        requestAndEnter(login, "13800000001", "13800000001", "000000".equals(backend.sentCode("13800000001")) ? "111111" : "000000");
        Wait.until("the refusal shown", () -> toasted("验证码错误"));
        // A refused code must leave no login cached and keep the login screen open.
        assertFalse(MyCacheUtil.INSTANCE.alreadyLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void newUserAnswersTheQuestionnaireAndIsOfferedMaterials() {
        LoginActivity login = openLogin();
        requestAndEnter(login, "13912345678", "13912345678", null);
        // The questionnaire screen is built from the intent that sign-in of this number started.
        NewRegisterActivity guide = Robolectric.buildActivity(NewRegisterActivity.class, started(login, NewRegisterActivity.class)).setup().get();
        guide.getView().getQ1().getCText3().performClick(); // undergraduate
        // Each answer reveals the next question only later, so every step waits for visibility
        // before clicking.
        Wait.until("the second question", () -> guide.getView().getQ2().getVisibility() == View.VISIBLE);
        guide.getView().getQ2().getCText2().performClick(); // IELTS 5.5-7
        Wait.until("the third question", () -> guide.getView().getQ3().getVisibility() == View.VISIBLE);
        guide.getView().getQ3().getCText1().performClick(); // study abroad
        Wait.until("the last step", () -> guide.getView().getQ4().getVisibility() == View.VISIBLE);
        guide.getView().getQ4().getButton().performClick();
        Wait.until("the answers", () -> Account.of(backend).questionnaire("13912345678") != null);
        // Each answer is stored as its 1-based position: CText3 gives identity 3, CText2 gives
        // basics 2, CText1 gives objective 1. Key order matters too, because the whole string is
        // compared.
        assertEquals("{\"identity\":3,\"basics\":2,\"objective\":1}", Account.of(backend).questionnaire("13912345678").toString());
        until("the materials offer", () -> !find(guide.getWindow().getDecorView(), RegisterMaterialsView.class).isEmpty());
        RegisterMaterialsView poster = find(guide.getWindow().getDecorView(), RegisterMaterialsView.class).get(0);
        // The countdown counts as running once the text reads like 23:59:58, with two digits in
        // each of the three fields.
        Wait.until("the offer's countdown", () -> poster.getTimeText().getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        Views.assertOnPhone(guide);
    }

    @Test
    public void everyActivationCodeIsRefused() {
        Intent intent = new Intent(context, ActivateActivity.class)
                .putExtra("images", "https://files.learning.example/poster/a.png,https://files.learning.example/poster/b.png");
        ActivateActivity gate = Robolectric.buildActivity(ActivateActivity.class, intent).setup().get();
        assertEquals(1, gate.<ViewGroup>findViewById(R.id.pics).getChildCount());
        Views.assertOnPhone(gate);
        gate.<EditText>findViewById(R.id.shInputNickName).setText("IELTS2025");
        gate.findViewById(R.id.jihuo).performClick();
        Wait.until("the refusal", () -> toasted("激活码无效或已被使用"));
        // The backend counts refused codes, and exactly one shows that a single click sent a
        // single request.
        assertEquals(1, Account.of(backend).refusedCodes());
        // Back must not leave the gate: the activity stays unfinished and starts no other
        // activity.
        gate.onBackPressed();
        assertFalse(gate.isFinishing());
        assertNull(shadowOf(gate).getNextStartedActivity());
    }
}
