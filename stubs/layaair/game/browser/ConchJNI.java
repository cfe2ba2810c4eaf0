// Stand-in for the LayaAir engine's bridge into the game's scripts: no script engine, it logs the script.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String script) {
        Log.i("ConchJNI", script);
    }
}
