/*
 * Drives MainActivity under Robolectric through start-up, sign-in, network loss, update check,
 * ads, the privacy page, keys and lifecycle, and judges each path by what it leaves behind:
 * children of the content frame, dialogs found by title, started intents, toasts and messages
 * logged under a tag. start builds and sets up an activity, keeps its controller for closeAll and
 * drains the main looper, so work posted during start-up has run before any assertion. setOnline
 * changes what the shadow ConnectivityManager reports, so a test calls it before the code that
 * reads the network. The dialog helpers take the newest shown AlertDialog with a given title, so a
 * dialog shown twice is found by its latest copy.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.bjgy.hzlx1.R;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import demo.privacyview.PrivacyPolicyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import layaair.game.config.config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Every activity a test builds, in build order; tests read it by index (0 for the first, 1 for
     * the second), and closeAll closes each after the test so none outlives it.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    private MainActivity start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(controller);
        // Drains what start-up posted to the main looper before the test looks at the activity.
        idle();
        return controller.get();
    }

    @After
    public void closeAll() {
        for (ActivityController<?> controller : controllers) {
            controller.close();
        }
    }

    private static void idle() {
        // Runs each task already due on the paused main looper; delayed tasks stay queued until a
        // test advances the clock with idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        // Only the State varies: the info is always Wi-Fi, available and without a detailed state,
        // so isConnected is true only for CONNECTED.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state));
    }

    /**
     * Whole-message match under one tag; a log line that merely contains msg does not count.
     */
    private static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needed where a call must happen a set number of times, as in the login test, which expects
     * two registrations after one cancel.
     */
    private static int count(String tag, String msg) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            n += item.msg.equals(msg) ? 1 : 0;
        }
        return n;
    }

    /** The latest shown dialog with this title. */
    private static AlertDialog dialog(String title) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walking back from the end gives the newest match: with two network-error dialogs shown
        // in turn, the second click lands on the second one.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && title.equals(shadowOf((AlertDialog) shown.get(i)).getTitle().toString())) {
                return (AlertDialog) shown.get(i);
            }
        }
        throw new AssertionError("no dialog " + title);
    }

    /**
     * button is one of AlertDialog's BUTTON_ constants; the idle runs whatever the click posted.
     */
    private static void click(String title, int button) {
        dialog(title).getButton(button).performClick();
        idle();
    }

    @Test
    public void startShowsSplashEngineBannerAndLoginUntilGameHidesSplash() {
        MainActivity activity = start();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(MainActivity.mSplashDialog.isShowing());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Two children expected: a first child of full height and a second one; the offline test
        // sees only one when nothing has loaded.
        assertEquals(2, content.getChildCount());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, content.getChildAt(0).getLayoutParams().height);
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.rl_banner_bottom)).getChildCount());
        // The login dialog is already up after start, without any call from the game.
        assertTrue(dialog("vivo 账号登录").isShowing());

        // JSBridge reaches the activity through its static mMainActivity, which the test never
        // sets itself.
        JSBridge.hideSplash();
        idle();
        assertFalse(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void cancelledLoginRegistersAgainAndLoginQueriesRealName() {
        MainActivity activity = start();
        click("vivo 账号登录", AlertDialog.BUTTON_NEGATIVE);
        // Two registrations in all, and no real-name query yet, since nobody has signed in.
        assertEquals(2, count("VivoUnionSDK", "registerAccountCallback"));
        assertFalse(logged("VivoUnionSDK", "getRealNameInfo"));

        // login is called again directly to reopen the dialog; signing in through the positive
        // button must lead to the real-name query.
        com.vivo.unionsdk.open.VivoUnionSDK.login(activity);
        click("vivo 账号登录", AlertDialog.BUTTON_POSITIVE);
        assertTrue(logged("VivoUnionSDK", "getRealNameInfo"));
    }

    @Test
    public void offlineAsksForSettingsAndStartsEngineOnceOnline() {
        // Set before start, because the network is checked during start-up.
        setOnline(false);
        MainActivity activity = start();
        // Offline, only one child is in the content frame.
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        click("连接失败，请检查网络或与开发商联系", AlertDialog.BUTTON_POSITIVE);
        // The positive button opens the wireless settings for a result.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.getAction());

        // A result that arrives while still offline brings the same dialog back, found as the
        // newest copy by click.
        shadowOf(activity).receiveResult(settings, 0, null);
        click("连接失败，请检查网络或与开发商联系", AlertDialog.BUTTON_POSITIVE);
        // Online when the second result arrives, so the activity loads (isLoad) and stays open.
        setOnline(true);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 0, null);
        assertTrue(activity.isLoad);
        assertFalse(activity.isFinishing());

        setOnline(false);
        MainActivity refused = start();
        // The second activity never loaded, so pausing it must not reach the engine; logged
        // searches every log of the test, so this holds only because the first activity was never
        // paused.
        controllers.get(1).pause();
        assertFalse(logged("GameEngine", "onPause"));
        // The negative button of the network dialog finishes the activity.
        click("连接失败，请检查网络或与开发商联系", AlertDialog.BUTTON_NEGATIVE);
        assertTrue(refused.isFinishing());
    }

    @Test
    public void updateCheckAnswersThroughAutoUpdateApk() {
        MainActivity activity = start();
        // Settings are read as key=value lines from a stream; with these, the answer is expected
        // to come through AutoUpdateAPK, whose stub posts 1.
        config.GetInstance().init(new ByteArrayInputStream("IsHandleUpdateAPK=1\nCheckNetwork=1\n".getBytes()));
        final List<Integer> values = new ArrayList<>();
        activity.checkApkUpdate(activity, values::add);
        // Empty right after the call: the answer is posted, not given within checkApkUpdate.
        assertTrue(values.isEmpty());
        idle();
        assertEquals(List.of(1), values);
    }

    @Test
    public void videoLoadsOnFirstAskAndAnswersTheGameWithItsTag() {
        start();
        // The first ask shows the toast checked below and sends nothing back to the game.
        JSBridge.playVideoAd("revive");
        idle();
        assertEquals("广告加载失败", ShadowToast.getTextOfLatestToast());
        assertFalse(logged("ConchJNI", "window.AndroidAdTools.AdCallBack('revive')"));

        // The second ask plays the video, and the tag returns to the game through the JavaScript
        // call logged under ConchJNI.
        JSBridge.playVideoAd("revive");
        idle();
        assertTrue(logged("ConchJNI", "window.AndroidAdTools.AdCallBack('revive')"));
    }

    @Test
    public void interstitialShownAndFloatIconShownAfterTenSeconds() {
        start();
        JSBridge.showInterstitial();
        idle();
        // The interstitial's show is logged under the tag "TAG".
        assertTrue(logged("TAG", "onAdShow"));

        // The float icon waits 10 s: after 9 s of clock its show log is absent, after one more
        // second it is there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(logged("TAG", "onAdShow: 广告曝光"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(logged("TAG", "onAdShow: 广告曝光"));
    }

    @Test
    public void nativeAdShowsOneAtATimeAndClosingOrFailingLetsTheNextTickAsk() throws InterruptedException {
        MainActivity activity = start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first tick comes 5 s after start on the Timer's thread; the next one 30 s later.
        for (int i = 0; i < 100 && content.getChildCount() < 3; i++) {
            // A real sleep, because the Timer fires on its own thread and posts to the main
            // looper, which idle then drains; at most 100 tries of 100 ms, about 10 s.
            Thread.sleep(100);
            idle();
        }
        ViewGroup ad = activity.findViewById(R.id.fl_container);
        assertTrue(ad.getChildAt(0) instanceof VivoNativeExpressView);

        // Asking while an ad is up changes nothing: still three children, and num stays 1.
        activity.InitNative();
        idle();
        assertEquals(3, content.getChildCount());
        assertEquals(1, activity.num);

        ((ViewGroup) ad.getChildAt(0)).getChildAt(0).performClick();
        // Clicking the close button inside the ad view empties the ad container.
        assertEquals(0, ad.getChildCount());
        activity.InitNative();
        idle();
        // After a close, the next ask adds a fourth child.
        assertEquals(4, content.getChildCount());

        // The new ad sits in the fourth child, so its container is looked up there.
        ad = ((ViewGroup) content.getChildAt(3)).findViewById(R.id.fl_container);
        ((ViewGroup) ad.getChildAt(0)).getChildAt(0).performClick();
        setOnline(false);
        activity.InitNative();
        idle();
        // Closed again and then offline, the failed load leaves num at 0.
        assertEquals(0, activity.num);
        setOnline(true);
        activity.InitNative();
        idle();
        // Back online, the next ask succeeds and adds a fifth child.
        assertEquals(5, content.getChildCount());
    }

    @Test
    public void privacyCallOpensThePolicy() {
        MainActivity activity = start();
        JSBridge.showPrivacyPolicy();
        // The test then builds the page from the same intent to check what it shows.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<PrivacyPolicyActivity> privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup();
        controllers.add(privacy);
        // The layout's root is the first child of the content frame; its text view must show the
        // privacy_policy string.
        TextView text = (TextView) ((ViewGroup) privacy.get().findViewById(android.R.id.content)).getChildAt(0).findViewById(R.id.tv_privacy_policy);
        assertEquals(activity.getString(R.string.privacy_policy), text.getText().toString());
    }

    @Test
    public void volumeKeysAreConsumedAndBackOpensTheExitDialog() {
        MainActivity activity = start();
        // Robolectric's AudioManager keeps no stream volume, so only the consumed keys show.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // Both volume keys are consumed (true).
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));

        // Back is not consumed (false) but opens the exit dialog; its negative button closes the
        // dialog and leaves the activity running.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        click("退出游戏?", AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog("退出游戏?").isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesTheLoadedEngineAndUmeng() {
        start();
        ActivityController<?> controller = controllers.get(0);
        controller.pause();
        assertTrue(logged("GameEngine", "onPause"));
        assertTrue(logged("MobclickAgent", "onPause MainActivity"));
        controller.resume();
        // Two engine resumes: one from start and one from this resume after the pause.
        assertEquals(2, count("GameEngine", "onResume"));
        // Closing runs destroy, which must reach the loaded engine.
        controller.close();
        assertTrue(logged("GameEngine", "onDestroy"));
    }
}
