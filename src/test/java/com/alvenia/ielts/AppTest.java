/*
 * Sets up and tears down every app test and gives the tests shared steps: signing a user in,
 * running frames until a condition holds, catching the screen an activity starts, finding and
 * tapping text, options and list items, and reaching the Mine tab or the collection hub. Before
 * each test, startServer empties static state that outlives one test in the same JVM (the DataBus
 * map, the animation clock, the StarrySky player). It then starts a Backend and points the app at
 * it through system properties, which stopServer clears again. Most helpers advance the paused
 * main looper, so they run on the test thread and only after setup.
 */
package com.alvenia.ielts;

import static com.alvenia.ielts.Views.find;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alvenia.ielts.bean.UserInfoBean;
import com.alvenia.ielts.ui.adpater.MineCardItemAdapter;
import com.alvenia.ielts.ui.fragments.CollectionFragment;
import com.alvenia.ielts.ui.page.MainActivity;
import com.alvenia.ielts.ui.page.MyCollectionActivity;
import com.alvenia.ielts.ui.view.MineFragmentViewNew;
import com.alvenia.ielts.words.NewQuestionItemView;
import com.alvenia.ielts.utils.DataBus;
import com.alvenia.ielts.utils.MyCacheUtil;
import com.blankj.utilcode.util.SPUtils;
import com.lzx.starrysky.StarrySky;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import server.Account;
import server.Backend;

/** Each test starts the app afresh on the Robolectric phone, privacy consent given, against a new backend stand-in. */
public abstract class AppTest {
    /**
     * Made new in startServer and stopped in stopServer; signIn and the tests ask it for tokens,
     * users and sent codes.
     */
    protected Backend backend;
    /**
     * The Robolectric application, set in startServer, so it is null until setup has run.
     */
    protected Context context;

    @Before
    public void startServer() throws ReflectiveOperationException {
        // a fresh start of the app: no message an earlier test left on the bus
        Field bus = DataBus.class.getDeclaredField("bus");
        // The field is private and static, so it is reached by reflection and read with a null
        // receiver; if DataBus renames it, every test fails here with NoSuchFieldException.
        bus.setAccessible(true);
        ((Map<?, ?>) bus.get(null)).clear();
        // Robolectric starts each test's clock afresh, but the animation clock keeps the last time it read, so a
        // later test's animations (a pager's page change) would stand still until the new clock passed it
        Field animationState = AnimationUtils.class.getDeclaredField("sAnimationState");
        animationState.setAccessible(true);
        ((ThreadLocal<?>) animationState.get(null)).remove();
        // nor the one music player's list, repeat mode and listeners that an earlier test's screens set
        StarrySky.with().clearPlayerEventListener();
        StarrySky.with().stopMusic();
        StarrySky.with().clearPlayList();
        StarrySky.with().setRepeatMode(100, false);
        // The properties carry this backend's address, so they are set after it starts and before
        // any test builds an activity.
        backend = Backend.start();
        System.setProperty("ielts.baseUrl", backend.url());
        System.setProperty("ielts.storageUrl", Account.of(backend).storageUrl());
        context = RuntimeEnvironment.getApplication();
        // Written before any activity is built; WalkFromStartTest clears this same file to get the
        // first-run consent dialog.
        context.getSharedPreferences("umeng", Context.MODE_PRIVATE).edit().putString("uminit", "1").commit();
    }

    @After
    public void stopServer() {
        backend.stop();
        // Clearing both properties means a later test whose setup fails early cannot pick up this
        // test's stopped backend.
        System.clearProperty("ielts.baseUrl");
        System.clearProperty("ielts.storageUrl");
    }

    /** What LoginActivity keeps after a successful login; the name comes with getUserInfo. */
    protected void signIn(String phone) {
        // The token from backend.login is stored directly, which skips LoginActivity and the SMS
        // step. The backend's id for the phone's user is then kept both in SPUtils under "userId"
        // and in the cached user, whose other fields are empty. mineTab waits for getUserInfo to
        // fill in the nickname.
        MyCacheUtil.INSTANCE.setToken(backend.login(phone));
        String id = String.valueOf(backend.user(phone).userId);
        SPUtils.getInstance().put("userId", id);
        MyCacheUtil.INSTANCE.setUserInfo(new UserInfoBean(id, "", "", false, 0, ""));
    }

    /** Runs frames until the condition holds (lists and Compose lay out on frames). */
    protected static void until(String what, BooleanSupplier condition) {
        Wait.until(what, () -> {
            // Each check first runs 20 ms of the paused main looper, so posted frames, layout
            // passes and answers posted back to the main thread land before the condition is read.
            // A condition that is already true still costs one 20 ms step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** The screen the activity started (waiting for it), built with the very intent it made. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // setup() takes the new activity through create, start, resume and visible, built with the
        // intent from started so the extras the app put in reach it.
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** Waits for the activity to start one of a type (others started before it are skipped). */
    protected static Intent started(Activity from, Class<?> type) {
        // Matches by class name, so an implicit intent with no component is skipped.
        return opened(from, i -> i.getComponent() != null && type.getName().equals(i.getComponent().getClassName()));
    }

    protected static Intent opened(Activity from, Predicate<Intent> wanted) {
        // A one-slot array because the lambda can capture only effectively final locals.
        Intent[] found = new Intent[1];
        Wait.until("a screen to open", () -> {
            // Takes started intents off the shadow's queue until one matches. Every unmatched
            // intent taken here is gone for later callers, while intents after the match stay
            // queued.
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (wanted.test(i)) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The first text view whose text contains the text, or null. */
    protected static TextView text(View root, String text) {
        // Goes in the order find returns, so of several matches the first wins. Matching is by
        // contains, so "12" also matches a view reading "120".
        for (TextView t : find(root, TextView.class)) {
            if (t.getText().toString().contains(text)) return t;
        }
        return null;
    }

    protected static boolean shows(View root, String text) {
        return text(root, text) != null;
    }

    protected static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    /** The text view whose whole text is the text, or null. */
    protected static TextView exactly(Activity a, String text) {
        for (TextView t : find(a.getWindow().getDecorView(), TextView.class)) {
            // Matches by equals, unlike text, so "1题" does not match a view reading "21题".
            if (t.getText().toString().equals(text)) return t;
        }
        return null;
    }

    /** Taps the list item (the recycler's child) that holds the text. */
    protected static void tapItem(Activity a, String text) {
        View v = exactly(a, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    /** Taps the question's option (a listening or reading question) that reads option. */
    protected static void pick(Activity a, String option) {
        for (NewQuestionItemView v : find(a.getWindow().getDecorView(), NewQuestionItemView.class)) {
            // Compares the whole option text, taking the first match in drawing order. No match
            // fails at once rather than waiting.
            if (v.getQuestion().getText().toString().equals(option)) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    /** MainActivity with the Mine tab tapped, once its data is in (a signed-in user's cards). */
    protected static MineFragmentViewNew mineTab(MainActivity main) {
        // performClick switches the tab without checking that a finger could reach it; Views.touch
        // is the check for that.
        main.<RadioButton>findViewById(R.id.tabMe).performClick();
        Wait.until("the Mine tab", () -> !find(main.getWindow().getDecorView(), MineFragmentViewNew.class).isEmpty());
        MineFragmentViewNew mine = find(main.getWindow().getDecorView(), MineFragmentViewNew.class).get(0);
        // Only a signed-in user waits for cards and a nickname; signed out, the tab is returned as
        // soon as it exists.
        if (MyCacheUtil.INSTANCE.alreadyLogin()) Wait.until("the user and their cards", () -> mine.getRecycler().getAdapter().getItemCount() > 0
                && mine.getAvatarView().getNickName().getText().length() > 0);
        // Lays the whole window out at two phone sizes, then back at its own size, and fails on
        // views that collapse, fall off or overlap.
        Views.assertOnPhone(main);
        return mine;
    }

    /** Waits until the Mine card counts the collections and the hub (题库 → 我的收藏), once loaded, lists exactly the
     *  entries ("口语收藏 1题", …); answers the hub. */
    protected static MyCollectionActivity collectionsShow(int count, String... entries) {
        // A new MainActivity on each call, so the counts come from the backend as it is now.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mineTab(main);
        Wait.until("the Mine card counting " + count, () -> {
            for (MineCardItemAdapter.ItemView v : find(main.getWindow().getDecorView(), MineCardItemAdapter.ItemView.class)) {
                // Reads only the card labelled "收藏/错题本", whose number text must equal count, e.g.
                // count 3 needs "3"; until that card exists the check is false.
                if (v.getAim().getText().toString().equals("收藏/错题本")) return v.getNumber().getText().toString().equals(String.valueOf(count));
            }
            return false;
        });
        main.<RadioButton>findViewById(R.id.tabQuestionbank).performClick();
        // The question bank's page appears on a later frame after the tab click, so the view is
        // awaited before it is clicked.
        Wait.until("the question bank", () -> main.findViewById(R.id.ll_myColloction) != null);
        main.findViewById(R.id.ll_myColloction).performClick();
        MyCollectionActivity hub = next(main, MyCollectionActivity.class);
        until("the hub listing " + String.join(", ", entries), () -> {
            CollectionFragment collections = (CollectionFragment) hub.getSupportFragmentManager().getFragments().get(0);
            // A null value means the load has not answered yet. Without this check, a call
            // expecting no entries would pass on the empty list before loading.
            if (collections.getMViewModel().getMCollectionBeans().getValue() == null) return false;
            List<String> shown = new ArrayList<>();
            RecyclerView list = collections.requireView().findViewById(R.id.rv_collection);
            // Only laid-out children are read, so rows scrolled out of the recycler's view do not
            // count; each reads name, a space, then number.
            for (int i = 0; i < list.getChildCount(); i++) {
                View item = list.getChildAt(i);
                shown.add(item.<TextView>findViewById(R.id.tv_name).getText() + " " + item.<TextView>findViewById(R.id.tv_num).getText());
            }
            // Order and count must both match.
            return shown.equals(List.of(entries));
        });
        Views.assertOnPhone(hub);
        return hub;
    }

    /** The phone's player plays what an address serves, for as long as length says of the bytes it gets; an address
     *  that serves nothing fails. */
    protected static void playerReads(ToIntFunction<byte[]> length) {
        // Applies to every MediaPlayer the test prepares after this call.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                // DataSource keeps its address in a private field, read by reflection and opened
                // with URL, so it must be a form URL can open.
                Field url = DataSource.class.getDeclaredField("dataSource");
                url.setAccessible(true);
                try (InputStream in = new URL((String) url.get(source)).openStream()) {
                    // length turns the served bytes into a duration in ms, with no preparation
                    // delay. For example, bytes -> bytes.length / 16 makes a 32000-byte file last
                    // 2000 ms.
                    return new ShadowMediaPlayer.MediaInfo(length.applyAsInt(in.readAllBytes()), 0);
                }
            } catch (IOException | ReflectiveOperationException e) {
                // A failed read and a missing field both give null rather than throwing from
                // inside the player.
                return null;
            }
        });
    }

    /** Whether a toast (plain or with its own view) showed the text. */
    protected static boolean toasted(String text) {
        // showedToast covers plain-text toasts; toasts with their own view are searched with text,
        // so a part of the text is enough.
        if (ShadowToast.showedToast(text)) return true;
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() != null && text(t.getView(), text) != null) return true;
        }
        return false;
    }
}
