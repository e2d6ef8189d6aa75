/*
 * Exercises the profile editor and the exam-target screen end to end under Robolectric. Each test
 * signs in, opens a screen from the Mine tab, edits through real clicks and then reads the result
 * back from the backend's user record. The avatar path chains three activities by result: picker,
 * uCrop cropper, then back to the editor, with the test passing each result on by hand. The
 * exam-date path checks that a saved date comes back as a day countdown on a freshly built home
 * screen.
 */
package com.alvenia.ielts.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alvenia.ielts.AppTest;
import com.alvenia.ielts.R;
import com.alvenia.ielts.Views;
import com.alvenia.ielts.Wait;
import com.alvenia.ielts.ui.page.MainActivity;
import com.alvenia.ielts.ui.view.MineFragmentViewNew;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Account;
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
public class ProfileTest extends AppTest {
    /** An image in the app's cache, as a picker would hand it over. */
    private File picture(String name) throws IOException {
        File f = new File(context.getCacheDir(), name);
        // Try-with-resources closes the stream before the file is returned, so the PNG is fully
        // written when the picker result hands it over.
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
        Views.assertOnPhone(editor);

        editor.findViewById(R.id.llNickName).performClick();
        // NicknameModifyActivity is built from the intent the editor started, not from one started
        // by MainActivity.
        NicknameModifyActivity nick = Robolectric.buildActivity(NicknameModifyActivity.class, started(editor, NicknameModifyActivity.class)).setup().get();
        nick.<EditText>findViewById(R.id.shInputNickName).setText("冲刺七分");
        Views.assertOnPhone(nick);
        nick.findViewById(R.id.toolbar_right).performClick();
        // toolbar_right saves the name, and the screen finishes once the save is done; only then
        // must the backend hold the new nickname.
        Wait.until("the new name", () -> nick.isFinishing());
        assertEquals("冲刺七分", backend.user("13800000001").nickName);

        // The media-image permission is granted before the head row's tap, and the result request
        // that tap starts is then answered with the picked file's Uri.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        File picked = picture("picked.png");
        editor.findViewById(R.id.llHead).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The pick makes the editor start UCropActivity for a result; the cropper is built from
        // that intent and set up, and whatever result code and data it set are fed back to the
        // editor as the crop's result.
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
        // A new target first shows the not-set text in the exam-time row, and waiting for it also
        // means the profile has loaded before the tap.
        Wait.until("the target", () -> "未设置".equals(mine.getExamTime().getRightText().getText().toString()));
        mine.getExamTime().performClick();
        AimActivity aim = Robolectric.buildActivity(AimActivity.class, started(main, AimActivity.class)).setup().get();
        ((View) text(aim.getWindow().getDecorView(), "考试时间").getParent()).performClick();
        // The tap goes to the label's parent row rather than the label itself; it opens a
        // DatePickerDialog, which is then taken as the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate exam = LocalDate.now().plusDays(30);
        // DatePickerDialog months are zero-based, while LocalDate's run from 1 to 12, hence the
        // minus one: a March date passes 2.
        picker.updateDate(exam.getYear(), exam.getMonthValue() - 1, exam.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the positive button posted, so the chosen date is
        // on screen before the layout check and the save.
        shadowOf(Looper.getMainLooper()).idle();
        Views.assertOnPhone(aim);
        text(aim.getWindow().getDecorView(), "保存").performClick();
        Wait.until("the saved target", aim::isFinishing);
        // The backend keeps the date in the form LocalDate.toString gives, yyyy-MM-dd.
        assertEquals(exam.toString(), backend.user("13800000001").examinationTime);

        MineFragmentViewNew again = mineTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        // A newly built home screen must count the 30 days from today to the exam date.
        Wait.until("the countdown", () -> "30 天".equals(again.getExamTime().getRightText().getText().toString()));
    }
}
