/*
 * Drives the app from a first run as a finger would. It clears the first-run marker, accepts
 * consent, closes an advertising dialog if one shows, and signs in through LoginActivity with the
 * code the backend recorded. It then taps every control on each bottom tab. Activities a tap
 * starts are built from their own intents and checked once per class by opens, and any new dialog
 * or pop-up is checked and dismissed before the next control. settle gives the backend's answers,
 * which come on real threads, wall-clock time to arrive.
 */
package com.alvenia.ielts.ui.page;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import com.alvenia.ielts.AppTest;
import com.alvenia.ielts.R;
import com.alvenia.ielts.Views;
import com.alvenia.ielts.Wait;
import com.alvenia.ielts.ui.dialog.AdvertisingDialog;
import com.alvenia.ielts.ui.dialog.PrivacyDialog;
import com.alvenia.ielts.ui.view.MineFragmentViewNew;
import com.lxj.xpopup.core.BasePopupView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The ways in from the start by touch, on a phone of 360x740 dp: the first run's consent, the sign-in from the Mine
 *  tab, the four tabs, and each screen, dialog or pop-up that a tab's controls open. Every control these show has a size, lies on the screen or
 *  scrolls onto it, and a finger at its middle reaches it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class WalkFromStartTest extends AppTest {
    /**
     * The same number is given to the backend first, so its account exists, and then typed into
     * the login screen.
     */
    private static final String PHONE = "13800000001";

    @Test
    public void everyControlFromTheStartTakesATouch() throws Exception {
        context.getSharedPreferences("umeng", Context.MODE_PRIVATE).edit().clear().commit(); // a first run
        backend.login(PHONE); // an account made earlier
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog is shown on a later frame, so the latest dialog is polled.
        Wait.until("the privacy dialog", () -> ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
        PrivacyDialog consent = (PrivacyDialog) ShadowDialog.getLatestDialog();
        Views.assertTouchable(consent);
        Views.touch(consent.getView().getIcon());
        Views.touch(consent.getView().getAgreeButton());
        // touch sends a real up, so agreeing must already have closed the dialog.
        assertFalse(consent.isShowing());
        settle();
        // Checked and closed only when it is the latest dialog and still showing.
        if (ShadowDialog.getLatestDialog() instanceof AdvertisingDialog && ShadowDialog.getLatestDialog().isShowing()) {
            AdvertisingDialog ad = (AdvertisingDialog) ShadowDialog.getLatestDialog();
            Views.assertTouchable(ad);
            Views.touch(ad.getView().getQuit());
        }
        Views.touch(main.findViewById(R.id.tabMe));
        settle();
        Views.touch(Views.find(main.getWindow().getDecorView(), MineFragmentViewNew.class).get(0).getAvatarView());
        // Built from the intent the avatar tap started, so the login screen gets whatever the app
        // passed it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(main, LoginActivity.class)).setup().get();
        settle();
        Views.assertTouchable(login);
        // The fields are filled directly; only the taps go through Views.touch.
        login.getView().getPhoneLoginText().setText(PHONE);
        Views.touch(login.getView().getRequestCode());
        // The test reads back the code the backend recorded for the phone and enters it.
        Wait.until("the SMS code", () -> backend.sentCode(PHONE) != null);
        login.getView().getVerificationCode().setText(backend.sentCode(PHONE));
        Views.touch(login.getView().getCheckImage());
        Views.touch(login.getView().getLoginButton());
        // The test takes the login screen finishing as the sign-in done.
        Wait.until("the sign-in", login::isFinishing);

        // Class names of screens already checked, so each activity type is checked once however
        // many controls open it.
        Set<String> seen = new HashSet<>();
        RadioGroup tabs = main.findViewById(R.id.rgBottom);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            Views.touch(tabs.getChildAt(i));
            settle();
            Views.assertTouchable(main);
            // The list is taken once, before any tap, so each entry is looked up again in a fresh
            // list before it is touched.
            for (View control : Views.controls(main.findViewById(R.id.vpMain))) {
                if (!Views.controls(main.findViewById(R.id.vpMain)).contains(control)) continue; // hidden, or its page turned away
                // The latest dialog and the current pop-ups are noted before the tap, so only the
                // ones it opens are checked and dismissed.
                Dialog dialog = ShadowDialog.getLatestDialog();
                List<BasePopupView> popups = Views.find(main.getWindow().getDecorView(), BasePopupView.class);
                Views.touch(control);
                settle();
                // Drains every activity this tap started; intents with no component or of a class
                // already seen are dropped unchecked.
                for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                    if (next.getComponent() != null && seen.add(next.getComponent().getClassName())) opens(next);
                }
                // The latest dialog differs only once some dialog has shown, so it is non-null
                // when isShowing is called.
                if (ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing()) {
                    Views.assertTouchable(ShadowDialog.getLatestDialog());
                    ShadowDialog.getLatestDialog().dismiss();
                }
                for (BasePopupView popup : Views.find(main.getWindow().getDecorView(), BasePopupView.class)) {
                    if (popups.contains(popup)) continue;
                    Views.assertTouchable(popup);
                    popup.dismiss();
                }
                settle();
            }
        }
    }

    /** The screen the intent starts, once its data is in: every control it shows takes a touch. */
    @SuppressWarnings("unchecked")
    private static void opens(Intent intent) throws ClassNotFoundException {
        // Reached only for intents with a component, so the class name is there to load.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        Views.assertTouchable(screen);
        screen.finish();
    }

    /** Frames and the backend's answers come in (they answer on real threads). */
    private static void settle() {
        // Wall-clock time, not looper time: until moves the looper 20 ms per check, while the
        // backend answers on real threads that need real time.
        long end = System.currentTimeMillis() + 400;
        until("the screen to settle", () -> System.currentTimeMillis() > end);
    }
}
