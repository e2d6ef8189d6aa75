package com.alvenia.ielts.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Selection;
import android.text.Spannable;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alvenia.ielts.R;
import com.alvenia.ielts.Wait;
import com.alvenia.ielts.bean.UserInfoBean;
import com.alvenia.ielts.ui.dialog.AIVipXieZuoBottomDlg;
import com.alvenia.ielts.ui.fragments.WriteEssayFragment;
import com.alvenia.ielts.ui.fragments.WriteQuestionFragment;
import com.alvenia.ielts.ui.page.AiWritePiGaiActivity;
import com.alvenia.ielts.ui.page.AiWritePiGaiIngActivity;
import com.alvenia.ielts.ui.page.MainActivity;
import com.alvenia.ielts.ui.page.ModelDetailActivity;
import com.alvenia.ielts.ui.page.MyCollectionActivity;
import com.alvenia.ielts.ui.page.NewVIPActivity;
import com.alvenia.ielts.ui.page.PiGaJieGuoActivity;
import com.alvenia.ielts.ui.page.PiGaiRecoderActivity;
import com.alvenia.ielts.ui.page.WriteActivity;
import com.alvenia.ielts.ui.page.WriteCollectionActivity;
import com.alvenia.ielts.ui.page.WriteInfoActivity;
import com.alvenia.ielts.ui.page.WriteMachineClassicsActivity;
import com.alvenia.ielts.ui.page.WritingInputActivity;
import com.alvenia.ielts.utils.MyCacheUtil;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Backend;
import server.Writing;

/** Writing: machine questions, Cambridge tasks and model essays, my essays, AI correction, collections. */
@RunWith(RobolectricTestRunner.class)
public class WritingTest {
    private static final String MEMBER = "13800000001"; // a member until 2099 in data.json
    private static final String GUEST = "13900000002";  // a new account, never a member
    private Backend backend;
    private Context context;

    @Before
    public void startServer() {
        backend = Backend.start();
        System.setProperty("ielts.baseUrl", backend.url());
        context = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowLog.stream = System.out;
        context.getSharedPreferences("umeng", Context.MODE_PRIVATE).edit().putString("uminit", "1").commit();
    }

    @After
    public void stopServer() {
        backend.stop();
        System.clearProperty("ielts.baseUrl");
    }

    /** What LoginActivity keeps after a successful login. */
    private void signIn(String phone) {
        MyCacheUtil.INSTANCE.setToken(backend.login(phone));
        String id = String.valueOf(backend.user(phone).userId);
        SPUtils.getInstance().put("userId", id);
        MyCacheUtil.INSTANCE.setUserInfo(new UserInfoBean(id, "", "", false, 0, ""));
    }

    private static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(find(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    private static boolean shows(View root, String text) {
        for (TextView t : find(root, TextView.class)) {
            if (t.isShown() && t.getText().toString().contains(text)) return true;
        }
        return false;
    }

    private static boolean has(View root, String text) {
        for (TextView t : find(root, TextView.class)) {
            if (t.getText().toString().contains(text)) return true;
        }
        return false;
    }

    /** Lays the screen out as a frame would, then the list item showing text (null if none). */
    private static View item(Activity activity, String text) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 2400);
        for (RecyclerView list : find(decor, RecyclerView.class)) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (find(child, RecyclerView.class).isEmpty() && has(child, text)) return child;
            }
        }
        return null;
    }

    private static View waitItem(Activity activity, String text) {
        try {
            Wait.until("an item showing " + text, () -> item(activity, text) != null);
        } catch (AssertionError e) {
            for (RecyclerView list : find(activity.getWindow().getDecorView(), RecyclerView.class)) {
                System.out.println("list " + list.getAdapter() + " items " + (list.getAdapter() == null ? -1 : list.getAdapter().getItemCount())
                        + " children " + list.getChildCount() + " size " + list.getWidth() + "x" + list.getHeight());
            }
            for (TextView t : find(activity.getWindow().getDecorView(), TextView.class)) System.out.println("text: " + t.getText());
            throw e;
        }
        return item(activity, text);
    }

    /** The next screen the activity started, skipping others, built with that intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null
                && !type.getName().equals(intent.getComponent().getClassName())) { }
        assertNotNull(type.getSimpleName() + " opened", intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String essay(int words) {
        return String.join(" ", Collections.nCopies(words / 10,
                "however students think a lot of practice is very good.")).trim();
    }

    @Test
    public void aiCorrectionSpendsTheFreeTryAndShowsTheScore() {
        signIn(GUEST);
        AiWritePiGaiActivity ai = typeEssayFromHome();
        ai.findViewById(R.id.ll_pagai).performClick();
        View dialog = waitDialog(ai);
        assertTrue(shows(dialog, "剩余免费批改：1 次"));
        dialog.findViewById(R.id.ll_free).performClick();
        Wait.until("the correction", () -> !Writing.in(backend).correctionsOf(GUEST).isEmpty());
        String one = Writing.in(backend).correctionsOf(GUEST).get(0).getAsJsonObject("result").get("one").getAsString();
        String score = one.replaceAll("[^0-9.]", "");
        assertEquals("总分：5.0分", one); // 120 words of 250, few linkers, repeated words

        Wait.until("the next screen", () -> shadowOf(ai).peekNextStartedActivity() != null);
        AiWritePiGaiIngActivity ing = next(ai, AiWritePiGaiIngActivity.class);
        ing.findViewById(R.id.ll_pagai_jilu).performClick();
        PiGaiRecoderActivity history = next(ing, PiGaiRecoderActivity.class);
        waitItem(history, "得分：" + score + "分").performClick();
        PiGaJieGuoActivity result = next(history, PiGaJieGuoActivity.class);
        Wait.until("the result", () -> score.equals(result.<TextView>findViewById(R.id.one).getText().toString()));
        assertTrue(result.<TextView>findViewById(R.id.four).getText().toString().contains("However students believe a large number of practice is highly beneficial."));
    }

    @Test
    public void withoutFreeTriesOnlyMembershipIsOffered() {
        signIn(GUEST);
        AiWritePiGaiActivity ai = typeEssayFromHome();
        ai.findViewById(R.id.ll_pagai).performClick();
        waitDialog(ai).findViewById(R.id.ll_free).performClick();
        Wait.until("the correction", () -> !Writing.in(backend).correctionsOf(GUEST).isEmpty());

        ai.findViewById(R.id.ll_pagai).performClick();
        Wait.until("a second dialog", () -> find(ai.getWindow().getDecorView(), AIVipXieZuoBottomDlg.class).size() == 1
                && shows(find(ai.getWindow().getDecorView(), AIVipXieZuoBottomDlg.class).get(0), "剩余免费批改：0 次"));
        View dialog = find(ai.getWindow().getDecorView(), AIVipXieZuoBottomDlg.class).get(0);
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_free).getVisibility());
        dialog.findViewById(R.id.ll_open_vip).performClick();
        assertEquals(NewVIPActivity.class.getName(), shadowOf(ai).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, Writing.in(backend).correctionsOf(GUEST).size());
    }

    private AiWritePiGaiActivity typeEssayFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.img_dulikouyu).performClick();
        AiWritePiGaiActivity ai = next(main, AiWritePiGaiActivity.class);
        ai.<TextView>findViewById(R.id.edit1).setText("Is practice the best way to learn writing?");
        ai.<TextView>findViewById(R.id.edit2).setText(essay(120));
        return ai;
    }

    private static View waitDialog(Activity activity) {
        Wait.until("the membership dialog", () -> !find(activity.getWindow().getDecorView(), AIVipXieZuoBottomDlg.class).isEmpty());
        return find(activity.getWindow().getDecorView(), AIVipXieZuoBottomDlg.class).get(0);
    }

}
