package com.alvenia.ielts;

import static com.alvenia.ielts.Views.find;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.alvenia.ielts.bean.UserInfoBean;
import com.alvenia.ielts.utils.DataBus;
import com.alvenia.ielts.utils.MyCacheUtil;
import com.blankj.utilcode.util.SPUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Account;
import server.Backend;

/** Each test starts the app afresh on the Robolectric phone, privacy consent given, against a new backend stand-in. */
public abstract class AppTest {
    protected Backend backend;
    protected Context context;

    @Before
    public void startServer() throws ReflectiveOperationException {
        // a fresh start of the app: no message an earlier test left on the bus
        Field bus = DataBus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        ((Map<?, ?>) bus.get(null)).clear();
        // Robolectric starts each test's clock afresh, but the animation clock keeps the last time it read, so a
        // later test's animations (a pager's page change) would stand still until the new clock passed it
        Field animationState = AnimationUtils.class.getDeclaredField("sAnimationState");
        animationState.setAccessible(true);
        ((ThreadLocal<?>) animationState.get(null)).remove();
        backend = Backend.start();
        System.setProperty("ielts.baseUrl", backend.url());
        System.setProperty("ielts.storageUrl", Account.of(backend).storageUrl());
        context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("umeng", Context.MODE_PRIVATE).edit().putString("uminit", "1").commit();
    }

    @After
    public void stopServer() {
        backend.stop();
        System.clearProperty("ielts.baseUrl");
        System.clearProperty("ielts.storageUrl");
    }

    /** What LoginActivity keeps after a successful login; the name comes with getUserInfo. */
    protected void signIn(String phone) {
        MyCacheUtil.INSTANCE.setToken(backend.login(phone));
        String id = String.valueOf(backend.user(phone).userId);
        SPUtils.getInstance().put("userId", id);
        MyCacheUtil.INSTANCE.setUserInfo(new UserInfoBean(id, "", "", false, 0, ""));
    }

    /** Runs frames until the condition holds (lists and Compose lay out on frames). */
    protected static void until(String what, BooleanSupplier condition) {
        Wait.until(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Waits for the activity to start one of a type (others started before it are skipped). */
    protected static Intent started(Activity from, Class<?> type) {
        return opened(from, i -> i.getComponent() != null && type.getName().equals(i.getComponent().getClassName()));
    }

    protected static Intent opened(Activity from, Predicate<Intent> wanted) {
        Intent[] found = new Intent[1];
        Wait.until("a screen to open", () -> {
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (wanted.test(i)) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The first text view whose text contains the text, or null. */
    protected static TextView text(View root, String text) {
        for (TextView t : find(root, TextView.class)) {
            if (t.getText().toString().contains(text)) return t;
        }
        return null;
    }

    protected static boolean shows(View root, String text) {
        return text(root, text) != null;
    }

    /** Whether a toast (plain or with its own view) showed the text. */
    protected static boolean toasted(String text) {
        if (ShadowToast.showedToast(text)) return true;
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() != null && text(t.getView(), text) != null) return true;
        }
        return false;
    }
}
