/*
 * Tests the launch screen. It asks for consent, starts the mobile ads SDK and, after a five-second
 * countdown, starts MainActivity once and finishes. When the user has bought ad removal, both
 * NetworkUtils flags turn off, the loading bar shows and no consent is asked.
 */
package com.jalterex.sazae.ishq.urdu.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.FormError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.time.Duration;

import app.menu.NetworkUtils;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest extends FreshAdStateTest {

    @Test
    public void launchAsksConsentStartsAdsAndOpensHomeAfterCountdown() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        View loading = activity.findViewById(R.id.grpLoadingBar);
        // The loading bar stays hidden while ads are on; only the ads-disabled path shows it.
        assertEquals(View.GONE, loading.getVisibility());

        // Idling without moving the clock delivers the consent result and the ads start-up while
        // the countdown is still pending.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ConsentManager.getInstance(activity).canRequestAds());
        assertTrue(MobileAds.isInitialized());
        assertFalse("the countdown still runs", activity.isFinishing());

        // Five seconds on the clock end the countdown, which starts MainActivity and finishes this
        // screen. The started intent then builds a working home screen with six cards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(6, ((RecyclerView) home.findViewById(R.id.gridHomeRcv)).getAdapter().getItemCount());
    }

    @Test
    public void consentAnsweredAfterCountdownOpensHomeOnce() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // onConsentChecked is private, so reflection calls it as a late consent answer with no
        // error; a null next intent shows home is not started twice.
        Method consentChecked = StartActivity.class.getDeclaredMethod("onConsentChecked", FormError.class);
        consentChecked.setAccessible(true);
        consentChecked.invoke(activity, (Object) null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void adsDisabledByUserShowsLoadingAndAsksNoConsent() {
        ((AppController) RuntimeEnvironment.getApplication()).getPrefs().setAdsDisabled(true);

        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(NetworkUtils.adsEnabled);
        assertFalse(NetworkUtils.ratingEnabled);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.grpLoadingBar).getVisibility());
        assertFalse(ConsentManager.getInstance(activity).canRequestAds());
    }
}
