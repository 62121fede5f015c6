/*
 * Main screen that opens a video screen or a plain-text share, putting an interstitial ad in front
 * of either action when one has loaded. onCreate calls prepareInterstitialAds, which builds the
 * interstitial, loads it and the banner with one request, and registers a listener. Play and share
 * store which action was asked for in isPlayClick before showing the ad. When the ad closes, the
 * listener starts loading a fresh ad and uses that flag to carry out the pending action.
 */
package com.template.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.Jaldato.yogaclassforbeginners.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
    private VideoView videoPlayer;
    private InterstitialAd interstitial;
    static final String ADMOB_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Written just before show() and read in onAdClosed to choose between the video and the share
     * once the ad is dismissed.
     */
    private boolean isPlayClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Has to run before any click, because displayInterstitial and share call methods on
        // interstitial without a null check.
        prepareInterstitialAds();
    }

    /**
     * Click handler taking the tapped View; it delegates so the ad-or-video choice sits in one
     * method.
     */
    public void playVideo(View v) {
        displayInterstitial();
    }

    public void displayInterstitial() {
        // If the ad is loaded, show it first; otherwise open the video right away.
        if (interstitial.isLoaded()) {
            // Set before show() so the close callback knows to open the video.
            isPlayClick = true;
            interstitial.show();
        } else {
            Intent intent = new Intent(this, VideoActivity.class);
            startActivity(intent);
        }
    }

    public void share(View v) {
        // If the ad is loaded, show it first; otherwise share right away.
        if (interstitial.isLoaded()) {
            isPlayClick = false;
            interstitial.show();
        } else {
            final String shareText = "This app is very interesting\n http://play.google.com/store/apps/details?id=com.examplestudio.yogaclassforbeginners";

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        }
    }

    public void rateApp(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id="
                + "com.examplestudio.yogaclassforbeginners"));
        startActivity(intent);
    }

    public void moreApps(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://search?q=pub:ExampleStudio"));
        startActivity(intent);
    }

    /**
     * Runs from onCreate and again after every close, each time making a new InterstitialAd and
     * listener so a fresh ad is loading for the next click.
     */
    public void prepareInterstitialAds() {
        // Create the interstitial.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(ADMOB_ID);

        // Create ad request.
        final AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is reloaded too whenever this method runs, including after each interstitial
        // close.
        final AdView adview = findViewById(R.id.adView);
        adview.loadAd(adRequest);

        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // As soon it is closed, load Ad again.
                prepareInterstitialAds();
                // The flag is an activity field, so it keeps the value set by play or share even
                // though a new ad object was just created.
                if (isPlayClick) {
                    Intent intent = new Intent(MainActivity.this,
                            VideoActivity.class);
                    startActivity(intent);
                } else {
                    final String shareText = "This app is very interesting\n http://play.google.com/store/apps/details?id=com.examplestudio.yogaclassforbeginners";

                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }

            };

            @Override
            public void onAdLoaded() {
                // The play image is made visible once an interstitial has loaded.
                findViewById(R.id.imvPlay).setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
    }
}
