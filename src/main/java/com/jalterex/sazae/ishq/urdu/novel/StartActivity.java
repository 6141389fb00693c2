/*
 * Shows a splash screen for five seconds and then opens MainActivity, while running the consent
 * flow in parallel and initializing MobileAds once consent allows ad requests. A stored user
 * preference that disables ads clears the shared NetworkUtils flags that the reader checks later.
 * Navigation has two triggers: the countdown's onFinish, and the consent callback once the
 * countdown has ended; openMainActivity is the single exit.
 */
package com.jalterex.sazae.ishq.urdu.novel;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.FormError;

import app.binding.ActivitySplashBinding;
import app.menu.NetworkUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class StartActivity extends AppCompatActivity {

    private ActivitySplashBinding binding;
    private final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    private long splashCountdown;
    private CountDownTimer countdownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySplashBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // The countdown starts before consent is requested, so the app moves on after five seconds
        // even if consent never answers.
        startCountdown(5_000L);

        boolean adsDisabledByUser =
                ((AppController) getApplication())
                        .getPrefs()
                        .isAdsDisabled();
        // These flags stay changed for the rest of the process, so ReadActivity also skips banners
        // and interstitials.
        if (adsDisabledByUser) {
            NetworkUtils.adsEnabled = false;
            NetworkUtils.ratingEnabled = false;
        }

        if (NetworkUtils.adsEnabled) {
            binding.grpLoadingBar.setVisibility(View.GONE);
            ConsentManager.getInstance(this).requestConsent(this, this::onConsentChecked);

            // Checks consent already stored from an earlier run, so returning users get ads
            // initialized without waiting for the form callback.
            if (ConsentManager.getInstance(this).canRequestAds()) {
                initializeAds();
            }
        } else {
            binding.grpLoadingBar.setVisibility(View.VISIBLE);
        }
    }

    // ---------------------------------------------------------------------
    // Countdown / Flow Control
    // ---------------------------------------------------------------------

    private void startCountdown(long durationMillis) {
        countdownTimer = new CountDownTimer(durationMillis, 1_000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Any tick leaves a positive value, so an early consent result sees the countdown
                // still running and leaves navigation to onFinish.
                splashCountdown = 5L;
            }

            @Override
            public void onFinish() {
                splashCountdown = 0L;
                openMainActivity();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from opening MainActivity after the splash has been destroyed.
        countdownTimer.cancel();
        super.onDestroy();
    }

    // ---------------------------------------------------------------------
    // Ads / consent
    // ---------------------------------------------------------------------

    private void initializeAds() {
        // Ensure MobileAds is initialized exactly once
        if (adsInitialized.getAndSet(true)) {
            return;
        }
        MobileAds.initialize(this);
    }

    private void onConsentChecked(FormError error) {
        // Initialize ads only after the consent decision (regardless of countdown)
        if (ConsentManager.getInstance(this).canRequestAds()) {
            initializeAds();
        }

        // If countdown already finished, proceed
        if (splashCountdown <= 0L) {
            openMainActivity();
        }
    }

    // ---------------------------------------------------------------------
    // Navigation
    // ---------------------------------------------------------------------

    public void openMainActivity() {
        // The countdown and a late consent result may both get here; only the first opens it.
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
