package demo;

/**
 * The static calls that the game's scripts make through the engine. Each runs on the UI thread.
 */
public class JSBridge {
    /**
     * Must be set before the scripts call in: every method here dereferences it and throws
     * NullPointerException while it is null.
     */
    public static MainActivity mMainActivity;

    public static void hideSplash() {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }

    // tag comes back to the game in window.AndroidAdTools.AdCallBack once the video is watched.
    public static void playVideoAd(final String tag) {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The tag lives in one static field, so each call overwrites the tag of the call
                // before.
                MainActivity.videoTag = tag;
                mMainActivity.playVideoAd();
            }
        });
    }

    public static void showInterstitial() {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mMainActivity.showInterstitial();
            }
        });
    }

    public static void showPrivacyPolicy() {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mMainActivity.showPrivacyPolicy();
            }
        });
    }
}
