package com.alvenia.ielts.account;

import static com.alvenia.ielts.Views.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alvenia.ielts.R;
import com.alvenia.ielts.Wait;
import com.alvenia.ielts.bean.UserInfoBean;
import com.alvenia.ielts.ui.page.MainActivity;
import com.alvenia.ielts.ui.view.MineFragmentViewNew;
import com.alvenia.ielts.utils.MyCacheUtil;
import com.blankj.utilcode.util.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Account;
import server.Backend;
import com.alvenia.ielts.ui.dialog.CityPhoneCodeDlg;
import com.alvenia.ielts.ui.page.ActivateActivity;
import com.alvenia.ielts.ui.page.LoginActivity;
import com.alvenia.ielts.ui.page.NewRegisterActivity;
import com.alvenia.ielts.ui.view.RegisterMaterialsView;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import org.robolectric.shadows.ShadowLog;

/** Signing in (SMS code, country codes, the one-click attempt), the new-user questionnaire and the activation gate. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Backend backend;
    private Context context;

    @Before
    public void startServer() {
        backend = Backend.start();
        System.setProperty("ielts.baseUrl", backend.url());
        System.setProperty("ielts.storageUrl", Account.of(backend).storageUrl());
        context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("umeng", Context.MODE_PRIVATE).edit().putString("uminit", "1").commit(); // consent given
    }

    @After
    public void stopServer() {
        backend.stop();
        System.clearProperty("ielts.baseUrl");
        System.clearProperty("ielts.storageUrl");
    }

    /** What LoginActivity keeps after a successful login. */
    private void signIn(String phone) {
        MyCacheUtil.INSTANCE.setToken(backend.login(phone));
        String id = String.valueOf(backend.user(phone).userId);
        SPUtils.getInstance().put("userId", id);
        MyCacheUtil.INSTANCE.setUserInfo(new UserInfoBean(id, backend.user(phone).nickName, "", false, 0, ""));
    }

    /** MainActivity with the Mine tab tapped, once its data is in. */
    private MineFragmentViewNew mineTab(MainActivity main) {
        main.<RadioButton>findViewById(R.id.tabMe).performClick();
        Wait.until("the Mine tab", () -> !find(main.getWindow().getDecorView(), MineFragmentViewNew.class).isEmpty());
        return find(main.getWindow().getDecorView(), MineFragmentViewNew.class).get(0);
    }

    /** Waits for the activity to start one of a type (others started before it are skipped). */
    private static Intent started(Activity from, Class<?> type) {
        return opened(from, i -> i.getComponent() != null && type.getName().equals(i.getComponent().getClassName()));
    }

    private static Intent opened(Activity from, Predicate<Intent> wanted) {
        Intent[] found = new Intent[1];
        Wait.until("a screen to open", () -> {
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (wanted.test(i)) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static TextView text(View root, String text) {
        for (TextView t : find(root, TextView.class)) {
            if (t.getText().toString().contains(text)) return t;
        }
        return null;
    }

    /** Whether a toast (plain or with its own view) showed the text. */
    private static boolean toasted(String text) {
        if (ShadowToast.showedToast(text)) return true;
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() != null && text(t.getView(), text) != null) return true;
        }
        return false;
    }

    /** LoginActivity as the Mine tab's avatar opens it for a guest. */
    private LoginActivity openLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mineTab(main).getAvatarView().performClick();
        return Robolectric.buildActivity(LoginActivity.class, started(main, LoginActivity.class)).setup().get();
    }

    private void requestAndEnter(LoginActivity login, String phone, String sentTo, String code) {
        login.getView().getPhoneLoginText().setText(phone);
        login.getView().getRequestCode().performClick();
        Wait.until("the SMS code", () -> backend.sentCode(sentTo) != null);
        login.getView().getVerificationCode().setText(code == null ? backend.sentCode(sentTo) : code);
        login.getView().getCheckImage().performClick(); // agree to the terms
        login.getView().getLoginButton().performClick();
    }

    @Test
    public void oneClickFallsBackToSmsLoginWithACountryCode() {
        backend.login("85261234567"); // an account made earlier with a Hong Kong number
        LoginActivity login = openLogin();
        assertFalse("one-click login was tried", ShadowLog.getLogsForTag("OneLoginHelper").isEmpty());
        assertEquals(View.VISIBLE, login.getView().getPhoneLoginText().getVisibility());

        login.getView().getCountryCode().performClick();
        Wait.until("the country codes", () -> !find(login.getWindow().getDecorView(), CityPhoneCodeDlg.class).isEmpty());
        RecyclerView codes = find(login.getWindow().getDecorView(), CityPhoneCodeDlg.class).get(0).findViewById(R.id.rvCity);
        Wait.until("the codes listed", () -> codes.getAdapter() != null && codes.getAdapter().getItemCount() == 7);
        codes.scrollToPosition(1); // the list shows one row at a time here
        View decor = login.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        codes.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("+852", login.getView().getCountryCode().getCode().getText().toString());

        requestAndEnter(login, "61234567", "85261234567", null);
        Wait.until("the sign-in", login::isFinishing);
        assertTrue(backend.hasToken(MyCacheUtil.INSTANCE.getToken()));
        assertEquals(backend.user("85261234567").nickName, MyCacheUtil.INSTANCE.getUserInfo().getNickName());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        LoginActivity login = openLogin();
        requestAndEnter(login, "13800000001", "13800000001", "000000".equals(backend.sentCode("13800000001")) ? "111111" : "000000");
        Wait.until("the answer", () -> login.getMViewModel().getErrorData().getValue() != null);
        assertEquals("验证码错误", login.getMViewModel().getErrorData().getValue().getErrorMsg());
        assertFalse(MyCacheUtil.INSTANCE.alreadyLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void newUserAnswersTheQuestionnaireAndIsOfferedMaterials() {
        LoginActivity login = openLogin();
        requestAndEnter(login, "13912345678", "13912345678", null);
        NewRegisterActivity guide = Robolectric.buildActivity(NewRegisterActivity.class, started(login, NewRegisterActivity.class)).setup().get();
        guide.getView().getQ1().getCText3().performClick(); // undergraduate
        Wait.until("the second question", () -> guide.getView().getQ2().getVisibility() == View.VISIBLE);
        guide.getView().getQ2().getCText2().performClick(); // IELTS 5.5-7
        Wait.until("the third question", () -> guide.getView().getQ3().getVisibility() == View.VISIBLE);
        guide.getView().getQ3().getCText1().performClick(); // study abroad
        Wait.until("the last step", () -> guide.getView().getQ4().getVisibility() == View.VISIBLE);
        guide.getView().getQ4().getButton().performClick();
        Wait.until("the answers", () -> Account.of(backend).questionnaire("13912345678") != null);
        assertEquals("{\"identity\":3,\"basics\":2,\"objective\":1}", Account.of(backend).questionnaire("13912345678").toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the loading bar runs to 100%
        RegisterMaterialsView poster = find(guide.getWindow().getDecorView(), RegisterMaterialsView.class).get(0);
        Wait.until("the offer's countdown", () -> poster.getTimeText().getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void everyActivationCodeIsRefused() {
        Intent intent = new Intent(context, ActivateActivity.class)
                .putExtra("images", "https://files.learning.example/poster/a.png,https://files.learning.example/poster/b.png");
        ActivateActivity gate = Robolectric.buildActivity(ActivateActivity.class, intent).setup().get();
        assertEquals(1, gate.<ViewGroup>findViewById(R.id.pics).getChildCount());
        gate.<EditText>findViewById(R.id.shInputNickName).setText("IELTS2025");
        gate.findViewById(R.id.jihuo).performClick();
        Wait.until("the refusal", () -> toasted("激活码无效或已被使用"));
        assertEquals(1, Account.of(backend).refusedCodes());
        gate.onBackPressed();
        assertFalse(gate.isFinishing());
        assertNull(shadowOf(gate).getNextStartedActivity());
    }
}
