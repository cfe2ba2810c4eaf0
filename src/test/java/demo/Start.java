package demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app as the launcher does and lets its start-up run: the float icon comes 10 s after
 * start, the first native ad 5 s after start on the Timer's thread. Run only with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class).setup();
        // 11 s of looper time gets past the float icon's 10 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // Real time for the Timer's thread, whose first tick comes at 5 s; idle then runs what it
        // posted.
        Thread.sleep(5500);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
