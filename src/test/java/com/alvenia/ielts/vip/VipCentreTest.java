/*
 * Drives the VIP screens under Robolectric against the backend inherited from AppTest, and checks
 * both what the phone shows and what the backend records. Each test signs a user in, then reaches
 * a screen either directly or by building it from the exact intent the previous screen started.
 * Compose content is found by walking the semantics tree of every ViewRootForTest in the window,
 * and it is tapped through the nearest ancestor that carries an OnClick action. Toast text is read
 * both from the shadow and from any custom toast view. Membership is checked on both sides: the
 * backend user's memberUntil and the app's cached user info.
 */
package com.alvenia.ielts.vip;

import static com.alvenia.ielts.Views.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alvenia.ielts.AppTest;
import com.alvenia.ielts.R;
import com.alvenia.ielts.Views;
import com.alvenia.ielts.Wait;
import com.alvenia.ielts.ui.page.MainActivity;
import com.alvenia.ielts.ui.page.NewVIPActivity;
import com.alvenia.ielts.ui.page.PayPageActivity;
import com.alvenia.ielts.ui.page.VipShareActivity;
import com.alvenia.ielts.ui.custom.VIPView;
import com.alvenia.ielts.ui.view.VipActivateView;
import com.alvenia.ielts.utils.MyCacheUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Vip;

/** VIP centre, activation codes and share-for-VIP against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VipCentreTest extends AppTest {
    /**
     * The account every test here signs in with; signIn, the backend's user and order lookups, and
     * the cached user all refer to it, so they see the same user.
     */
    private static final String PHONE = "13900000002";
    /** The certificate WeChat's app is signed with, as the WeChat SDK checks it. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /** The phone has WeChat installed. */
    private void weChatInstalled() {
        // Both the PackageInfo and its ApplicationInfo carry the package name. The signatures
        // array holds one Signature, which the String constructor builds from the hex text of the
        // certificate above.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        // Registers the package with the shadow PackageManager, so later queries find it. Tests
        // call this right after signIn and before any screen is built.
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** The text of the latest toast, whether plain or with its own view. */
    private static String lastToast() {
        // With no toast yet, this returns an empty string, so a caller's contains check simply
        // fails and Wait.until keeps polling instead of throwing.
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return "";
        // String.valueOf turns a null plain text into the text "null". The text of every TextView
        // inside a custom toast view is then appended, so one contains check matches either kind
        // of toast.
        StringBuilder s = new StringBuilder(String.valueOf(ShadowToast.getTextOfLatestToast()));
        if (toast.getView() != null) for (TextView t : find(toast.getView(), TextView.class)) s.append(t.getText());
        return s.toString();
    }

    /**
     * Depth-first, each node before its children, collecting the whole subtree into out.
     * composeNode scans the list in this order and returns the first node that matches.
     */
    private static void nodes(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) nodes(child, out);
    }

    /**
     * Joins every AnnotatedString of the node's own Text property. A node without that property
     * gives an empty result and never matches a non-empty search.
     */
    private static String text(SemanticsNode node) {
        SemanticsConfiguration config = node.getConfig();
        StringBuilder s = new StringBuilder();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString a : config.get(SemanticsProperties.INSTANCE.getText())) s.append(a.getText());
        }
        return s.toString();
    }

    /** The Compose node that shows the text, or null. */
    private static SemanticsNode composeNode(Activity activity, String text) {
        // Every ViewRootForTest under the decor view is searched in turn. The unmerged tree keeps
        // each text node separate, so a match is the node that holds the text itself, not a merged
        // parent.
        for (ViewRootForTest root : find(activity.getWindow().getDecorView(), ViewRootForTest.class)) {
            List<SemanticsNode> all = new ArrayList<>();
            nodes(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), all);
            for (SemanticsNode n : all) if (text(n).contains(text)) return n;
        }
        return null;
    }

    /** Taps the Compose text: the nearest node that handles clicks. */
    private static void tap(Activity activity, String text) {
        SemanticsNode node = composeNode(activity, text);
        // Fails with the searched text as the message when no node shows it.
        assertNotNull(text, node);
        while (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) node = node.getParent();
        // Reached after climbing from the matched node, itself included, to the first node whose
        // config has OnClick. Invoking that action's function does what a tap on the text's
        // clickable ancestor would do.
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    /** Mine tab, then the VIP card: the VIP centre opens with the intent the tap made. */
    private NewVIPActivity openVipCentre() {
        // A fresh MainActivity on each call. The click on the VIPView inside the Mine tab only
        // records an intent on the shadow, so the VIP centre is built from that intent and gets
        // the same extras the app passed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        find(mineTab(main), VIPView.class).get(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewVIPActivity.class.getName(), next.getComponent().getClassName());
        NewVIPActivity vip = Robolectric.buildActivity(NewVIPActivity.class, next).setup().get();
        // The centre counts as ready once the Compose text 会员激活 exists and the banner's adapter
        // reports two pages; until keeps polling until both hold.
        until("the VIP centre", () -> composeNode(vip, "会员激活") != null && bannerPages(vip) == 2); // the third banner is hidden
        Views.assertOnPhone(vip);
        return vip;
    }

    /**
     * Returns the page count of the first ViewPager with an adapter inside any BGABanner. Before
     * any adapter is set it returns -1, which keeps the wait for 2 polling.
     */
    private static int bannerPages(Activity activity) {
        for (BGABanner banner : find(activity.getWindow().getDecorView(), BGABanner.class)) {
            for (ViewPager pager : find(banner, ViewPager.class)) if (pager.getAdapter() != null) return pager.getAdapter().getCount();
        }
        return -1;
    }

    /**
     * Purchase path: tapping 立即开通 starts the pay page, and its pay button makes the backend record
     * one unpaid order. Membership appears only after the backend marks that order paid and the Me
     * tab reloads the user.
     */
    @Test
    public void buyingCreatesAnUnpaidOrderAndOnlyItsPaymentMakesAMember() {
        signIn(PHONE);
        // The package is registered before the pay page is built, so the pay button runs with it
        // present.
        weChatInstalled();
        NewVIPActivity vip = openVipCentre();
        tap(vip, "立即开通");
        // The tap's effect arrives later, so the test waits until an intent is queued.
        // peekNextStartedActivity leaves that intent for getNextStartedActivity to consume on the
        // next line.
        until("the pay page", () -> shadowOf(vip).peekNextStartedActivity() != null);
        Intent next = shadowOf(vip).getNextStartedActivity();
        assertEquals(PayPageActivity.class.getName(), next.getComponent().getClassName());
        PayPageActivity pay = Robolectric.buildActivity(PayPageActivity.class, next).setup().get();
        assertTrue(shows(pay.getWindow().getDecorView(), "¥78"));
        Views.assertOnPhone(pay);
        pay.findViewById(R.id.pay).performClick();
        // The wait asks for exactly one order for this user; a second order would keep the size
        // from equalling 1, and the wait would not end.
        Wait.until("the order", () -> Vip.of(backend).orders(PHONE).size() == 1);
        Vip.Order order = Vip.of(backend).orders(PHONE).get(0);
        assertEquals("1", order.memberType);
        assertFalse(order.paid);
        assertEquals("", backend.user(PHONE).memberUntil); // created, not paid: no membership

        // Payment happens on the backend side only. The app learns of it only when it next fetches
        // the user.
        Vip.of(backend).markPaid(order.orderNo);
        // A new MainActivity and a click on the Me tab make the app fetch the user again into
        // MyCacheUtil. The wait ends when the cached user reports membership.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.<RadioButton>findViewById(R.id.tabMe).performClick();
        Wait.until("the membership", () -> MyCacheUtil.INSTANCE.getUserInfo().isMember());
        // Compares the cached expiry with the backend's memberUntil after markPaid; the check
        // above showed that value was empty before payment.
        assertEquals(backend.user(PHONE).memberUntil, MyCacheUtil.INSTANCE.getUserInfo().getExpireTime());
    }

    /**
     * The activation dialog opens from the Compose text 会员激活. The code IELTS888 must be refused
     * with the 激活码已被使用 toast, and neither the backend nor the cache may grant membership.
     */
    @Test
    public void activationCodeIsRefused() {
        signIn(PHONE);
        NewVIPActivity vip = openVipCentre();
        tap(vip, "会员激活");
        // The dialog appears only after the tap, so the test waits until the latest dialog exists
        // and its window contains a VipActivateView.
        until("the activation dialog", () -> ShadowDialog.getLatestDialog() != null
                && !find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), VipActivateView.class).isEmpty());
        Dialog dialog = ShadowDialog.getLatestDialog();
        VipActivateView view = find(dialog.getWindow().getDecorView(), VipActivateView.class).get(0);
        Views.assertOnPhone(dialog);
        // The view exposes its input and confirm widgets directly. Setting the text and then
        // clicking confirm stands for typing the code and submitting it.
        view.getContent().setText("IELTS888");
        view.getConfirm().performClick();
        Wait.until("the refusal", () -> lastToast().contains("激活码已被使用"));
        assertEquals("", backend.user(PHONE).memberUntil);
        assertFalse(MyCacheUtil.INSTANCE.getUserInfo().isMember());
    }

    /**
     * The share page is built straight from a plain intent. Its rv_jion list must offer five ways,
     * and a click on addkf must record exactly one new assistant card bind on the backend.
     */
    @Test
    public void shareForVipSendsToTheAssistant() {
        signIn(PHONE);
        weChatInstalled();
        // every paywall's "share" option opens the share page with a plain intent
        VipShareActivity share = Robolectric.buildActivity(VipShareActivity.class, new Intent(context, VipShareActivity.class)).setup().get();
        RecyclerView ways = share.findViewById(R.id.rv_jion);
        assertEquals(5, ways.getAdapter().getItemCount());
        Views.assertOnPhone(share);
        // Sums the binds across cards 1 to 3 before the click, so the wait detects one new bind
        // whichever card the backend assigns.
        int before = backend.cardBinds(1) + backend.cardBinds(2) + backend.cardBinds(3);
        share.findViewById(R.id.addkf).performClick();
        Wait.until("an assistant's card", () -> backend.cardBinds(1) + backend.cardBinds(2) + backend.cardBinds(3) == before + 1);
        // Once bound, the backend user's cardId is positive.
        assertEquals(backend.user(PHONE).cardId > 0, true);
    }
}
