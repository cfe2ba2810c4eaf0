/*
 * Hosts a LayaAir game engine in a full-screen activity, surrounded by vivo ads, vivo account
 * login and Umeng analytics. onCreate shows a splash and runs checkApkUpdate, which reads
 * config.ini and checks the network and the update setting, and whose callback either starts the
 * engine with initEngine or finishes the activity. onCreate also adds a bottom banner, starts
 * login, loads a float icon ad after ten seconds and calls ad() to schedule repeated native ad
 * requests. Public methods play a rewarded video, show an interstitial or open the privacy screen,
 * and a finished video reports videoTag to the game script through ConchJNI.RunJS.
 */
package demo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bjgy.hzlx1.R;
import com.l.z.m.q;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import demo.privacyview.PrivacyPolicyActivity;

import java.util.Timer;
import java.util.TimerTask;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ConchJNI;
import layaair.game.config.config;

public class MainActivity extends Activity {

    /**
     * The most recent view handed to the native listener's onAdReady; it is placed into container
     * inside a freshly inflated nativeAdLayout.
     */
    private VivoNativeExpressView nativeExpressView;
    /**
     * Request code for the network settings screen opened by settingNetwork; onActivityResult
     * reruns checkApkUpdate when a result with this code comes back.
     */
    public static final int AR_CHECK_UPDATE = 1;
    /**
     * Replaced by a new instance on each requestVideoAd call, so playVideoAd always shows
     * whichever instance was created last.
     */
    private VivoVideoAd mVivoVideoAd;
    /**
     * Set on every onCreate and used by the native ad listener and the float icon ad to inflate
     * layouts, add content views and show ads, so it points at the most recently created activity.
     */
    public static MainActivity act;
    private UnifiedVivoNativeExpressAd nativeExpressAd;
    private UnifiedVivoFloatIconAd unifiedVivoFloatIconAd;
    /**
     * Created and shown in onCreate; being static, it can be reached without a MainActivity
     * instance.
     */
    public static SplashDialog mSplashDialog;
    public static String TAG = "TAG";
    /**
     * Static and public, and read only by onVideoCloseAfterComplete; a null value would be
     * concatenated into the script as the text null.
     */
    public static String videoTag;
    private View nativeAdLayout;
    /**
     * Starts as the view found in onCreate and is repointed to the fl_container inside each newly
     * inflated nativeAdLayout; onAdClose empties whichever one it points at.
     */
    private FrameLayout container;
    /**
     * Created in ad() even when q.Control() returns zero and no task is scheduled, and cancelled
     * in onDestroy.
     */
    private Timer timer;
    /**
     * Both stay null until initEngine runs; every lifecycle call on mPlugin is guarded by isLoad.
     */
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    /**
     * Becomes true at the end of initEngine; onPause, onResume and onDestroy forward to the engine
     * only when it is set.
     */
    boolean isLoad = false;
    boolean isExit = false;
    /**
     * Set true only by onAdLoad, and cleared when a video starts and by every failure callback.
     * playVideoAd shows the video only while this is true.
     */
    private boolean isCanPlayVideo = false;
    /**
     * Public; onAdClose moves it from 0 to 1 when heiYuan is 1, and leaves it alone otherwise.
     */
    public int i = 0;
    /**
     * Placement id passed to AdParams.Builder for every native request built in InitNative.
     */
    public static String positionId = "YOUR_NATIVE_POSITION_ID";

    /**
     * One listener shared by every VivoVideoAd built in requestVideoAd, so its callbacks set
     * isCanPlayVideo for whichever instance is current.
     */
    private VideoAdListener mVideoAdListener = new VideoAdListener() {
        @Override
        public void onAdLoad() {
            Log.v(TAG, "onAdLoad");
            isCanPlayVideo = true;
        }

        @Override
        public void onAdFailed(String reason) {
            Log.e(TAG, "video onAdFailed: 广告请求失败：" + reason);
            isCanPlayVideo = false;
        }

        @Override
        public void onVideoCached() {
        }

        @Override
        public void onVideoStart() {
            Log.v(TAG, "onVideoStart");
            isCanPlayVideo = false;
            // Preloading starts as soon as a video begins, replacing mVivoVideoAd, so a later
            // playVideoAd can show the new instance once its onAdLoad fires.
            requestVideoAd();
        }

        @Override
        public void onVideoCompletion() {
            Log.v(TAG, "onVideoCompletion");
        }

        @Override
        public void onVideoClose(int position) {
            Log.v(TAG, "onVideoClose");

        }

        // videoTag is placed verbatim between single quotes in the script, so it must be set before
        // the video plays and must not contain a quote.
        @Override
        public void onVideoCloseAfterComplete() {
            Log.e(TAG, "onVideoCloseAfeterComplete");
            ConchJNI.RunJS("window.AndroidAdTools.AdCallBack('" + videoTag + "')");
            Log.e(TAG, "AAA" + videoTag);
            Log.v(TAG, "onVideoCloseAfterComplete");
        }


        @Override
        public void onVideoError(String reason) {
            Log.v(TAG, "onVideoError");
            isCanPlayVideo = false;

        }

        @Override
        public void onFrequency() {
            Log.v(TAG, "onFrequency 广告请求过于频繁");
            isCanPlayVideo = false;
        }

        @Override
        public void onNetError(String reason) {
            Log.v(TAG, "onNetError");
            isCanPlayVideo = false;
        }

        @Override
        public void onRewardVerify() {

        }

        @Override
        public void onRequestLimit() {
            Log.v(TAG, "onRequestLimit");
            isCanPlayVideo = false;
        }
    };

    /**
     * Interstitial listener; onAdReady shows the ad immediately, so showInterstitial both loads
     * and displays it without a separate show step.
     */
    private IAdListener mIAdListener = new IAdListener() {
        @Override
        public void onAdShow() {
            VOpenLog.i(TAG, "onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError reason) {
            VOpenLog.i(TAG, "reason: " + reason);
            Log.e(TAG, "onAdFailed: interstitial:" + reason.getErrorMsg() + " code=" + reason.getErrorCode());
        }

        @Override
        public void onAdReady() {
            VOpenLog.i(TAG, "onAdReady");
            if (mVivoInterstitialAd != null) {
                mVivoInterstitialAd.showAd();
            }
        }

        @Override
        public void onAdClick() {
            VOpenLog.i(TAG, "onAdClick");
        }

        @Override
        public void onAdClosed() {
            VOpenLog.i(TAG, "onAdClosed");
        }
    };

    public int num = 0;
    /**
     * Never assigned in this class, so InitNative passes the int default 0 to setVideoPolicy.
     */
    private int videoPolicy;
    /**
     * Root inflated from activity_banner_bottom in displayBottomAd; mRlBannerBottom is the holder
     * inside it that receives the banner view.
     */
    private RelativeLayout view;
    private RelativeLayout mRlBannerBottom;
    private VivoBannerAd mBottomVivoBannerAd;
    private VivoInterstitialAd mVivoInterstitialAd;
    private boolean hasShownNativeAd = false;
    /**
     * Public and read only by onAdClose and a log line in ad(); only the value 1 changes what
     * onAdClose does.
     */
    public int heiYuan;

    /**
     * Callbacks for every request made by InitNative. onAdReady puts the view on screen, while
     * onAdFailed and onAdClose reset num and hasShownNativeAd so the next timer tick may request
     * again.
     */
    private UnifiedVivoNativeExpressAdListener unifiedVivoNativeExpressAdListener = new UnifiedVivoNativeExpressAdListener() {

        @Override
        public void onAdReady(VivoNativeExpressView nativeExpressView) {
            Log.e(TAG, "原生广告加载成功: " + nativeExpressView);
            if (nativeExpressView != null) {
                Log.e(TAG, "11111111111: ");
                // The parameter shadows the field, so the field is written through
                // MainActivity.this.
                MainActivity.this.nativeExpressView = nativeExpressView;
                MainActivity.this.nativeExpressView.setMediaListener(new MediaListener() {

                    @Override
                    public void onVideoStart() {
                        Log.e(TAG, "onVideoStart: ");
                    }

                    @Override
                    public void onVideoPlay() {

                    }

                    @Override
                    public void onVideoPause() {

                    }

                    @Override
                    public void onVideoCompletion() {

                    }

                    @Override
                    public void onVideoError(com.vivo.mobilead.unified.base.VivoAdError error) {
                        Log.e(TAG, "onVideoError: " + error);
                    }

                    @Override
                    public void onVideoCached() {

                    }
                });
                // Each ready ad gets its own inflated layout, centred with WRAP_CONTENT, and
                // container is repointed at that layout's fl_container so onAdClose empties the
                // latest one.
                nativeAdLayout = LayoutInflater.from(MainActivity.act).inflate(R.layout.activity_native_express, null);
                container = nativeAdLayout.findViewById(R.id.fl_container);
                FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                fl.gravity = Gravity.CENTER;
                container.addView(nativeExpressView);
                // addContentView places the layout after the existing content children, so it
                // draws above the engine view inserted at index 0 and the banner.
                MainActivity.act.addContentView(nativeAdLayout, fl);
            }
        }

        @Override
        public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError reason) {
            Log.e(TAG, "原生广告加载失败: " + reason);
            num = 0;
            // The check only clears the flag, so after this hasShownNativeAd is false whatever it
            // was before.
            if (hasShownNativeAd){
                hasShownNativeAd = false;
            }
        }

        @Override
        public void onAdShow(VivoNativeExpressView arg0) {
        }

        @Override
        public void onAdClose(VivoNativeExpressView arg0) {
            // container is the one set by the latest onAdReady, so a close always empties the most
            // recently shown native layout.
            container.removeAllViews();
            num = 0;
            // The flag is already false only if onAdFailed or an earlier onAdClose cleared it; in
            // that case just a log line runs.
            if (hasShownNativeAd) {
                hasShownNativeAd = false;
                container.removeAllViews();
                if (heiYuan == 1){
                    if (i == 0) {
                        i = 1;
                    }
                    Log.e(TAG, "原生guan1 ");
                }
            } else {
                Log.e(TAG, "原生广告已经弹出 ");
            }

        }

        @Override
        public void onAdClick(VivoNativeExpressView arg0) {
        }

    };

    /**
     * The native ad is scheduled only when q.Control() is non-zero. The first InitNative runs
     * after 5000 ms, then it repeats every q.endsaShow() * 1000 + 1 ms. For example, 30 gives
     * 30001 ms. The +1 keeps the period above zero when endsaShow returns 0, because
     * Timer.schedule rejects a period of 0. The TimerTask runs on the Timer's own thread, not the
     * UI thread. onDestroy cancels the timer.
     */
    public void ad() {
        Log.e(TAG, "进了ad" + heiYuan);
        timer = new Timer();
        q.t(MainActivity.this,this,"22110204","2028");
        if(q.Control()!= 0) {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Log.e(TAG, "进了run");
                    MainActivity.this.InitNative();
                }
            }, 5000, (q.endsaShow() * 1000)+1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must come before any content is added, including the engine view that
        // checkApkUpdate may add below.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Both static references are published first so that callbacks started later in onCreate
        // can reach this instance.
        JSBridge.mMainActivity = this;
        MainActivity.act = this;
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.showSplash();
        // When the network is up and IsHandleUpdateAPK is "0", this calls initEngine before
        // returning; otherwise the engine starts later, from the update callback or after the
        // network settings screen returns, or never if the activity finishes.
        checkApkUpdate(this);
        // The login result arrives through the callback registered on the next line, whose success
        // branch queries real-name info.
        VivoUnionSDK.login(act);
        registerAccountCallback();

        // Only gives container an initial value; each native onAdReady replaces it.
        container = findViewById(R.id.fl_container);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Vivo", UMConfigure.DEVICE_TYPE_PHONE, null);
        // Manual page collection means analytics sees this page only through the
        // MobclickAgent.onResume and onPause calls in the lifecycle methods.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        UMConfigure.setProcessEvent(true);

        // If the engine starts later, its view is inserted at index 0 of the content, so this
        // banner stays above it.
        displayBottomAd();

        // The Handler is created on the main thread, so after 10000 ms the Runnable already runs
        // there; runOnUiThread then executes loadFloatIconAd directly on the same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadFloatIconAd();
                    }
                });
            }
        }, 10000);

        // Every branch ends in one ad() call; the permission state only chooses the log line, and
        // no permission request is made here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkPermission = checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            // 权限没有被授予
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                // 用户曾拒绝过此权限
                if (MainActivity.act.shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
                    // 用户曾经拒绝过 但是未勾选不再提示 只是拒绝才会提示
                    Log.e("!!!!!!!!!!!++++++++++", "用户彻底拒绝授予权限");
                    ad();
                } else {
                    ad();
                    Log.e("!!!!!!!!!!!++++++++++", " 用户未彻底拒绝授予权限");
                }
            } else {
                Log.e("!!!!!!!!!!!++++++++++", "已授权...");
                ad();
            }

        } else {
            Log.e("!!!!!!!!!!!++++++++++", "版本<=8.0");
            ad();
        }
    }

    /**
     * Builds a new float icon ad for a fixed placement on each call, replacing
     * unifiedVivoFloatIconAd, and shows it on act from onAdReady as soon as it loads.
     */
    public void loadFloatIconAd() {
        Log.e(TAG, "loadFloatIconAd: ");
        AdParams adParams = new AdParams.Builder("YOUR_FLOAT_ICON_POSITION_ID").build();
        unifiedVivoFloatIconAd = new UnifiedVivoFloatIconAd(this, adParams, new UnifiedVivoFloatIconAdListener() {
            @Override
            public void onAdShow() {
                Log.e(TAG, "onAdShow: 广告曝光");
            }

            @Override
            public void onAdReady() {
                Log.e(TAG, "onAdReady: 广告加载成功");
                unifiedVivoFloatIconAd.showAd(act);
            }

            @Override
            public void onAdFailed(@NonNull com.vivo.mobilead.unified.base.VivoAdError error) {
                Log.e(TAG, "onAdFailed: 广告加载失败:" + error.toString());
            }

            @Override
            public void onAdClick() {
                Log.e(TAG, "onAdClick: 广告被点击");
            }

            @Override
            public void onAdClose() {
                Log.e(TAG, "onAdClose: 广告被关闭");
            }
        });
        unifiedVivoFloatIconAd.loadAd();
    }


    public void showPrivacyPolicy() {

        // Opens the privacy screen on top; this activity remains underneath in the back stack.
        this.startActivity(new Intent(MainActivity.this, PrivacyPolicyActivity.class));
    }

    /**
     * Registers the account callbacks; a cancelled login registers them again but does not call
     * VivoUnionSDK.login a second time.
     */
    public void registerAccountCallback() {
        VivoUnionSDK.registerAccountCallback(this, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String openId, String authToken, String userName) {
                Log.e(TAG, "onVivoAccountLogin: 登录成功");
                queryRealNameInfo();
            }

            @Override
            public void onVivoAccountLogout(int reasonCode) {
                Log.e(TAG, "onVivoAccountLogout: 登录退出" + reasonCode);
            }

            @Override
            public void onVivoAccountLoginCancel() {
                Log.e(TAG, "onVivoAccountLoginCancel: 登录取消");
                registerAccountCallback();
            }

        });
    }

    /**
     * Asks the vivo SDK for real-name status after a successful login; both the success and
     * failure results are ignored.
     */
    public void queryRealNameInfo() {
        VivoUnionSDK.getRealNameInfo(this, new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(boolean hasRealName, int age) {
            }

            @Override
            public void onGetRealNameInfoFailed() {
            }
        });
    }

    /**
     * Inflates the banner holder, creates a VivoBannerAd that refreshes every 15 seconds, and pins
     * the holder full width to the bottom of the content.
     */
    private void displayBottomAd() {
        Log.e(TAG, "displayBottomAd: ");
        view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_banner_bottom, null);
        mRlBannerBottom = view.findViewById(R.id.rl_banner_bottom);
        Log.e(TAG, "displayBottomAd: 11");
        mBottomVivoBannerAd = new VivoBannerAd(this, getBuilder().build(), new IAdListener() {
            @Override
            public void onAdShow() {
                Log.e(TAG, "onAdShow: banner");
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e(TAG, "onAdFailed: banner code=" + vivoAdError.getErrorCode() + " msg:" + vivoAdError.getErrorMsg());
            }

            @Override
            public void onAdReady() {
                Log.e(TAG, "onAdReady: banner");
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        Log.e(TAG, "displayBottomAd: 22");
        View bannerView = mBottomVivoBannerAd.getAdView();
        // When getAdView returns null, the empty holder is still added to the content below.
        if (bannerView != null) {
            mRlBannerBottom.addView(bannerView);
        }
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        fl.gravity = Gravity.BOTTOM;
        addContentView(view, fl);
    }

    private BannerAdParams.Builder getBuilder() {
        BannerAdParams.Builder builder = new BannerAdParams.Builder("YOUR_BANNER_POSITION_ID");
        //设置banner广告刷新间隔
        builder.setRefreshIntervalSeconds(15);
        return builder;
    }


    /**
     * Each call drops the previous mVivoVideoAd reference and starts loading a new one;
     * isCanPlayVideo becomes true only when that load reports onAdLoad.
     */
    public void requestVideoAd() {
        VideoAdParams.Builder builder = new VideoAdParams.Builder("YOUR_VIDEO_POSITION_ID");
        mVivoVideoAd = new VivoVideoAd(this, builder.build(), mVideoAdListener);
        mVivoVideoAd.loadAd();
    }


    /**
     * When no loaded video is ready, it shows a toast, starts a fresh load and clears
     * isCanPlayVideo, so the caller must try again after onAdLoad.
     */
    public void playVideoAd() {
        if (mVivoVideoAd != null && isCanPlayVideo) {
            Log.e(TAG, "playVideoAd: is not null");
            mVivoVideoAd.showAd(this);
        } else {
            Toast.makeText(this, "广告加载失败", Toast.LENGTH_SHORT).show();
            Log.e(TAG, "playVideoAd: 本地没有广告");
            requestVideoAd();
            isCanPlayVideo = false;
        }

    }

    /**
     * Creates and loads a new interstitial on every call; mIAdListener.onAdReady then shows it on
     * screen.
     */
    public void showInterstitial() {
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder("YOUR_INTERSTITIAL_POSITION_ID");
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        mVivoInterstitialAd = new VivoInterstitialAd(this, builder.build(), mIAdListener);
        mVivoInterstitialAd.load();
    }

    /**
     * hasShownNativeAd allows only one native request or display at a time. onAdFailed and
     * onAdClose clear it. num counts requests since the last failure or close. The ad is asked for
     * at 300 by 300.
     */
    public void InitNative() {
        if(hasShownNativeAd == false) {
            hasShownNativeAd = true;
            Log.e(TAG, "nativeAdLayout :" + nativeAdLayout);
            num++;
            AdParams.Builder builder = new AdParams.Builder(positionId);
            builder.setVideoPolicy(videoPolicy);
            builder.setNativeExpressWidth(300);
            builder.setNativeExpressHegiht(300);
            // Each request builds a fresh ad object, but all of them share
            // unifiedVivoNativeExpressAdListener and therefore the same flag and counter.
            nativeExpressAd = new UnifiedVivoNativeExpressAd(MainActivity.this, builder.build(), unifiedVivoNativeExpressAdListener);
            nativeExpressAd.loadAd();
        }else {
            Log.e(TAG,"原生广告已经弹出 ");
        }
    }

    /***
     * 在 checkApkUpdate 的回调里执行
     */


    public void initEngine() {
        // The proxy must be set before game_plugin_init. The view goes under any content added
        // before a late start, such as the banner. isLoad is set last, so the lifecycle methods
        // forward to mPlugin only once it exists and has been initialised.
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(MainActivity.this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", "true");
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
        mPlugin.game_plugin_init(3);
        ((ViewGroup) findViewById(android.R.id.content)).addView(mPlugin.game_plugin_get_view(), 0);
        isLoad = true;
    }

    /**
     * Returns true without checking when config turns m_bCheckNetwork off; otherwise it needs an
     * active network that is both available and connected, and a null active network gives false.
     */
    public boolean isOpenNetwork(Context p_context) {
        if (config.GetInstance().m_bCheckNetwork == false) {
            return true;
        }

        ConnectivityManager connManager = (ConnectivityManager) p_context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager.getActiveNetworkInfo() != null && connManager.getActiveNetworkInfo().isAvailable() && connManager.getActiveNetworkInfo().isConnected()) {
            return true;
        }

        return false;
    }

    /**
     * Asks whether to open network settings. Yes opens them with p_nType as the request code, so
     * onActivityResult can rerun the check; No finishes the activity.
     */
    public void settingNetwork(final Context context, final int p_nType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent;
                    // Releases above SDK 10 use the public wireless settings action; older ones
                    // target the settings component directly with a VIEW action.
                    if (Integer.parseInt(Build.VERSION.SDK) > 10) {
                        intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        intent = new Intent();
                        ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                        intent.setComponent(comp);
                        intent.setAction("android.intent.action.VIEW");
                    }
                    ((Activity) context).startActivityForResult(intent, p_nType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((Activity) context).finish();
            }
        });

        AlertDialog dialog = builder.create();
        // The user must pick a button, because back or a tap outside would leave the activity with
        // neither the engine started nor finish called.
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * With no network it shows the settings dialog and never calls callback. When
     * IsHandleUpdateAPK is "0", which is also the default when the key is missing, it reports 1
     * straight away; any other value hands the outcome to AutoUpdateAPK, whose value is passed
     * through unchanged.
     */
    public void checkApkUpdate(Context p_context, final ValueCallback<Integer> callback) {
        if (isOpenNetwork(p_context) == false) {
            settingNetwork(p_context, AR_CHECK_UPDATE);
            return;
        }

        final String isHandleUpdateAPK = config.GetInstance().getProperty("IsHandleUpdateAPK", "0");
        if (!"0".equals(isHandleUpdateAPK)) {//检查更新
            Log.e("0", "==============Java流程 checkApkUpdate");
            new AutoUpdateAPK(p_context, new ValueCallback<Integer>() {
                public void onReceiveValue(Integer value) {
                    Log.e("", ">>>>>>>>>>>>>>>>>>");
                    callback.onReceiveValue(value);
                }
            });

        } else {//直接初始化引擎
            Log.e("0", "==============Java流程 checkApkUpdate 不许要自己管理update");
            callback.onReceiveValue(1);
        }
    }

    /**
     * Reloads config.ini from the packaged assets on every call, including retries from
     * onActivityResult, then starts the engine on value 1 and finishes the activity on any other
     * value.
     */
    public void checkApkUpdate(Context p_context) {
        config.GetInstance().init(getClass().getResourceAsStream("/assets/config.ini"));
        checkApkUpdate(p_context, new ValueCallback<Integer>() {
            public void onReceiveValue(Integer value) {
                if (value == 1) {
                    initEngine();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is ignored, so any return from the settings screen simply reruns the whole
        // check, which may show the dialog again.
        switch (requestCode) {
            case AR_CHECK_UPDATE: {
                checkApkUpdate(this);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isLoad) {
            mPlugin.game_plugin_onPause();
        }
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLoad) {
            mPlugin.game_plugin_onResume();
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every path through onCreate calls ad(), so timer is set here; cancelling it stops
        // further InitNative ticks after the activity is gone.
        timer.cancel();
        if (isLoad) {
            mPlugin.game_plugin_onDestory();
        }
    }

    /**
     * Volume keys change the music stream with the system volume UI and consume the event. Back
     * opens the vivo exit dialog, where confirming ends the process with System.exit(0) and
     * cancelling does nothing. Back and all other keys return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            VivoUnionSDK.exit(this, new VivoExitCallback() {
                @Override
                public void onExitCancel() {
                }
                @Override
                public void onExitConfirm() {
                    System.exit(0);
                }
            });
            return false;
        }
        return false;
    }
}
