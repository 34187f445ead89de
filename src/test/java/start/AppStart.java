/*
 * Launches SplashActivity under Robolectric with the backend of AppTestBase and walks the app
 * forward. It prints each screen's visible texts, clicks the startLL view on the start screen, and
 * runs the main looper until the screen starts another activity, which is then built from that
 * intent. The walk stops after six screens or when a screen starts nothing within its wait.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import com.aarstylisttxt.ddstyle.listmaker.fancy.R;
import com.ixnenix.maker.app.fancy.localads.SplashActivity;
import com.ixnenix.maker.app.fancy.localads.TapToStartActivity;
import testsupport.AppTestBase;

/**
 * The start command (see README): the backend stand-in and the app from SplashActivity under
 * Robolectric, printing each screen it reaches with its visible texts. On the start screen it taps
 * "Tap to start". Not part of the test run.
 */
public class AppStart extends AppTestBase {

    @Test
    public void run() {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Caps the walk at six screens; a null screen ends it early.
        for (int step = 0; screen != null && step < 6; step++) {
            print(screen);
            if (screen instanceof TapToStartActivity) {
                screen.findViewById(R.id.startLL).performClick();
            }
            Intent next = null;
            // Up to 100 ticks, each moving the looper clock 100 ms and sleeping 5 ms of real time,
            // so about 10 s of app time for background work and delayed posts.
            for (int tick = 0; next == null && tick < 100; tick++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(screen).getNextStartedActivity();
                sleep();
            }
            // Building from the intent passes its extras on to the next screen.
            screen = next == null ? null : Robolectric.buildActivity(activityClass(next), next).setup().get();
        }
    }

    static void print(Activity screen) {
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + screen.getClass().getSimpleName() + texts);
    }

    /**
     * Walks depth first; a view that is not VISIBLE hides its whole subtree, and empty texts are
     * skipped.
     */
    static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void sleep() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
