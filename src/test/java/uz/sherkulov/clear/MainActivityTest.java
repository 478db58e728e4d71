/*
 * Runs MainActivity under Robolectric and checks what it does for the game: the banner chosen by
 * day or night, the share and rate intents, and sign-in, the LIDER flag and the leaderboard
 * intent.
 */
package uz.sherkulov.clear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.badlogic.gdx.utils.GdxNativesLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // Natives are not loaded under Robolectric, and the activity is built through its full
        // start-up.
        GdxNativesLoader.disableNativesLoading = true;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void idle() {
        // Runs the tasks posted to the main thread, where the ad-loaded callback arrives, so the
        // asserts see their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showAdShowsTheBannerOfTheTimeOfDayAndHidesBoth() {
        // Hides first so the test starts with no banner; with the day flag true, only adViewOq
        // shows and game.inter turns on.
        activity.showAd(false, true);
        idle();
        activity.showAd(true, true);
        idle();
        assertEquals(View.VISIBLE, activity.adViewOq.getVisibility());
        assertEquals(View.GONE, activity.adViewQora.getVisibility());
        assertTrue(activity.game.inter);

        // Hiding takes both banners away and turns game.inter off.
        activity.showAd(false, true);
        idle();
        assertEquals(View.GONE, activity.adViewOq.getVisibility());
        assertEquals(View.GONE, activity.adViewQora.getVisibility());
        assertFalse(activity.game.inter);
    }

    @Test
    public void shareAndRateStartTheirIntents() {
        activity.share("matn");
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("matn", share.getStringExtra(Intent.EXTRA_TEXT));

        activity.go();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=uz.example.clear", rate.getDataString());
    }

    @Test
    public void showLiderSignsInSubmitsAndOpensTheLeaderboard() {
        assertFalse(Prefs.pref.getBoolean("LIDER", false));
        // Starting with LIDER unset, showLider signs in, sets LIDER and opens the leaderboard.
        activity.showLider(42);
        assertTrue(activity.isSignedIn());
        assertTrue(Prefs.pref.getBoolean("LIDER", false));
        Intent lider = shadowOf(activity).getNextStartedActivity();
        String id = activity.getString(R.string.leaderboard_10x10_clear_leaderboard);
        assertEquals(id, lider.getStringExtra("leaderboardId"));
        // The score is read back from the leaderboard intent, so 42 here shows it was submitted.
        assertEquals(42L, lider.getLongExtra("score", 0));
    }
}
