/*
 * Robolectric tests of the home screen. They cover the six-card grid and what each card starts, a
 * launch link with the notification permission request and token log, and the remove-ads bottom
 * sheet. The sheet runs through BillingClient, whose flows end cancelled unless
 * setNextFlowPurchasedForTest was set. The helpers idle, card and tap all act on the main looper
 * and a forced grid layout.
 */
package com.jalterex.sazae.ishq.urdu.novel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.menu.NetworkUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs every task queued on the main looper, which is where posted callbacks such as billing
     * results are delivered.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View card(MainActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.gridHomeRcv);
        // RecyclerView creates view holders only during layout, so the grid must be measured and
        // laid out first. Without this, findViewHolderForAdapterPosition returns null for the
        // cards.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 2400);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent tap(MainActivity activity, int position) {
        card(activity, position).performClick();
        // Returns the intent the click started, or null if none; each call removes that intent
        // from the queue.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void gridShowsSixCardsThatOpenScreensAndLinks() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] titles = {"Start Reading", "Book Marks", "Read More Novels", "Rate Us", "Share Novel", "Privacy Policy"};
        assertEquals(titles.length, ((RecyclerView) activity.findViewById(R.id.gridHomeRcv)).getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) card(activity, i).findViewById(R.id.tvTitle)).getText().toString());
        }
        ViewGroup.MarginLayoutParams cardParams = (ViewGroup.MarginLayoutParams) card(activity, 0).getLayoutParams();
        // The left margin must equal 8 dp in pixels at the test display's density, for example 8
        // px at density 1.0 or 16 px at 2.0.
        assertEquals(Math.round(8 * activity.getResources().getDisplayMetrics().density), cardParams.leftMargin);

        assertEquals(ReadActivity.class.getName(), tap(activity, 0).getComponent().getClassName());
        assertEquals(BookmarksActivity.class.getName(), tap(activity, 1).getComponent().getClassName());
        assertEquals(activity.getString(R.string.about_more_apps_link), tap(activity, 2).getDataString());
        assertEquals("market://details?id=" + activity.getPackageName(), tap(activity, 3).getDataString());
        // The share card wraps a plain-text send intent in a chooser titled Share plus the app
        // name. The text ends with the store details query for this package.
        Intent chooser = tap(activity, 4);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share " + activity.getString(R.string.app_name), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));
        assertEquals(NetworkUtils.homeUrl, tap(activity, 5).getDataString());
        assertEquals(activity.getColor(R.color.purple_700), activity.getWindow().getStatusBarColor());
    }

    @Test
    public void startedWithLinkViewsItAsksNotificationsAndLogsToken() {
        // Carries a link extra, as a notification tap does, which the home screen should open in a
        // view intent after launch.
        Intent intent = new Intent().putExtra("link", "https://example.com/chapter");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling lets queued work, such as the token lookup, finish before the checks run.
        idle();

        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, asked);
        assertFalse(ShadowLog.getLogsForTag("gcm_token").get(0).msg.isEmpty());
        // The first started intent is discarded; only the second one is the view intent for the
        // link.
        shadowOf(activity).getNextStartedActivity();
        Intent viewed = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewed.getAction());
        assertEquals("https://example.com/chapter", viewed.getDataString());
    }

    /**
     * Opens the sheet with btnAd, taps Remove Ads and checks that the sheet is gone. It can
     * optionally recreate the activity first, to check that the fragment manager restores the
     * sheet under the tag bottomsheet. The outcome depends on BillingClient's next flow.
     */
    private static MainActivity removeAdsThroughSheet(boolean rotateWhileShown) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.btnAd).performClick();
        idle();
        if (rotateWhileShown) {
            // Recreation replaces the activity, so controller.get() below returns the new
            // instance, which must receive the billing result.
            controller.recreate();
            idle();
        }
        MainActivity activity = controller.get();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("bottomsheet");
        Dialog dialog = sheet.getDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btnRemoveAd).performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("bottomsheet"));
        return activity;
    }

    @Test
    public void removeAdsEndsUnpaidAlsoAfterRotation() {
        MainActivity activity = removeAdsThroughSheet(true);

        assertEquals("Purchases Cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnAd).getVisibility());
        assertFalse(((AppController) activity.getApplication()).getPrefs().isAdsDisabled());
    }

    @Test
    public void purchaseHidesAdButtonAndTurnsAdsOff() {
        // Only the next billing flow buys, because the flag clears itself as soon as that flow
        // starts.
        BillingClient.setNextFlowPurchasedForTest(true);
        MainActivity activity = removeAdsThroughSheet(false);

        assertEquals("Congratulation! Enjoy Ad free Novel Reading.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.btnAd).getVisibility());
        assertTrue(((AppController) activity.getApplication()).getPrefs().isAdsDisabled());
        // A newly built activity reads the stored flag, so the ad button stays hidden after a
        // restart.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, next.findViewById(R.id.btnAd).getVisibility());
    }
}
