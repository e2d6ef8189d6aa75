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
import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import com.alvenia.ielts.ui.page.AimActivity;
import com.alvenia.ielts.ui.page.NicknameModifyActivity;
import com.alvenia.ielts.ui.page.PersonalEditorActivity;
import com.yalantis.ucrop.UCropActivity;
import java.time.LocalDate;
import org.robolectric.shadows.ShadowActivity;

/** The profile (nickname, avatar cropped and uploaded) and the exam target. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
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

    /** An image in the app's cache, as a picker would hand it over. */
    private File picture(String name) throws IOException {
        File f = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void nicknameAndCroppedAvatarAreSaved() throws IOException {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mineTab(main).getAvatarView().performClick();
        PersonalEditorActivity editor = Robolectric.buildActivity(PersonalEditorActivity.class, started(main, PersonalEditorActivity.class)).setup().get();

        editor.findViewById(R.id.llNickName).performClick();
        NicknameModifyActivity nick = Robolectric.buildActivity(NicknameModifyActivity.class, started(editor, NicknameModifyActivity.class)).setup().get();
        nick.<EditText>findViewById(R.id.shInputNickName).setText("冲刺七分");
        nick.findViewById(R.id.toolbar_right).performClick();
        Wait.until("the new name", () -> nick.isFinishing());
        assertEquals("冲刺七分", backend.user("13800000001").nickName);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        File picked = picture("picked.png");
        editor.findViewById(R.id.llHead).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(editor).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        Wait.until("the new avatar", () -> backend.user("13800000001").avatar.startsWith("https://file.example/"));
        assertTrue(Account.of(backend).isStored(backend.user("13800000001").avatar.substring("https://file.example/".length())));
    }

    @Test
    public void examDateSetInAimShowsAsCountdown() {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragmentViewNew mine = mineTab(main);
        Wait.until("the target", () -> "未设置".equals(mine.getExamTime().getRightText().getText().toString()));
        mine.getExamTime().performClick();
        AimActivity aim = Robolectric.buildActivity(AimActivity.class, started(main, AimActivity.class)).setup().get();
        ((View) text(aim.getWindow().getDecorView(), "考试时间").getParent()).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate exam = LocalDate.now().plusDays(30);
        picker.updateDate(exam.getYear(), exam.getMonthValue() - 1, exam.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        text(aim.getWindow().getDecorView(), "保存").performClick();
        Wait.until("the saved target", aim::isFinishing);
        assertEquals(exam.toString(), backend.user("13800000001").examinationTime);

        MineFragmentViewNew again = mineTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        Wait.until("the countdown", () -> "30 天".equals(again.getExamTime().getRightText().getText().toString()));
    }
}
