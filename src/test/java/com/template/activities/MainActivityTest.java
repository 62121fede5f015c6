/*
 * Robolectric tests that click the buttons sitting beside the banner ad in MainActivity and check
 * the Intent each click starts. The InterstitialAd used here loads by posting a task to the main
 * looper and closes as soon as it is shown, so a tap goes straight on to its follow-up action. The
 * tests check that the play image appears only after an ad loads, that play and share work both
 * after an ad and before the next one is ready, and that rating and more apps open market URIs.
 */
package com.template.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.Jaldato.yogaclassforbeginners.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own set-up activity.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    // 0 play, 1 share, 2 rate app, 3 more apps
    private Intent tap(int child) {
        ((ViewGroup) activity.findViewById(R.id.adView).getParent()).getChildAt(child).performClick();
        // Reaches the buttons through the ad view's parent by child index, so it depends on child
        // order in that layout, and takes the next started Intent off the shadow's queue.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsPlayImageOnceAdLoads() {
        // Only create() runs here, so the posted ad load has not run yet.
        View play = Robolectric.buildActivity(MainActivity.class).create().get().findViewById(R.id.imvPlay);
        assertEquals(View.INVISIBLE, play.getVisibility());
        // Idling runs the posted tasks, including the ad load that should reveal play.
        shadowOf(play.getContext().getMainLooper()).idle();
        assertEquals(View.VISIBLE, play.getVisibility());
    }

    @Test
    public void playOpensVideoAfterAdAndWhileNextAdLoads() {
        Intent afterAd = tap(0);
        assertEquals(VideoActivity.class.getName(), afterAd.getComponent().getClassName());
        // A second tap must start the same activity after the first ad has been shown.
        assertEquals(afterAd.getComponent(), tap(0).getComponent());
        VideoView video = Robolectric.buildActivity(VideoActivity.class, afterAd).setup().get().findViewById(R.id.videoView);
        assertTrue(shadowOf(video).getVideoURIString().endsWith("/" + R.raw.yoga_class));
        // Playing is true because onCreate already called start().
        assertTrue(video.isPlaying());
    }

    @Test
    public void shareSendsMessageAfterAdAndWhileNextAdLoads() {
        // Two rounds, as with play, so the second share comes after an ad was already used.
        for (int i = 0; i < 2; i++) {
            Intent intent = tap(1);
            assertEquals(Intent.ACTION_SEND, intent.getAction());
            assertEquals("text/plain", intent.getType());
            assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.examplestudio.yogaclassforbeginners"));
        }
    }

    @Test
    public void rateAndMoreAppsOpenTheMarket() {
        Intent rate = tap(2);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.examplestudio.yogaclassforbeginners", rate.getDataString());
        assertEquals("market://search?q=pub:ExampleStudio", tap(3).getDataString());
    }
}
