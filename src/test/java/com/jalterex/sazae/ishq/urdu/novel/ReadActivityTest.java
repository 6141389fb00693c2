/*
 * Tests the reader against a 20-page book. It covers opening at the saved page, paging and the
 * page list, bookmark toggling, the offline warning, interstitial pacing, night mode and the
 * banner. The helpers share the main looper's clock: idleFor moves time forward, open waits for
 * the background load, setOnline swaps the active network and logs counts exact log lines. Consent
 * and the ad flags start fresh for each test through FreshAdStateTest.
 */
package com.jalterex.sazae.ishq.urdu.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.menu.NetworkUtils;
import menu.ReaderPrefs;

/** The reader's classes are instrumented so that its clock follows the main looper's. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.jalterex.sazae.ishq.urdu.novel")
public class ReadActivityTest extends FreshAdStateTest {

    /**
     * The application's shared prefs; the activities built in each test read and write this same
     * object.
     */
    private final ReaderPrefs prefs = ((AppController) RuntimeEnvironment.getApplication()).getPrefs();

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the reader and waits, boundedly, for the viewer's background load to finish. */
    private static ReadActivity open() throws InterruptedException {
        ReadActivity activity = Robolectric.buildActivity(ReadActivity.class).setup().get();
        View progress = activity.findViewById(R.id.progressBar);
        // The load runs off the main thread, so idling alone cannot finish it. Up to 500 rounds of
        // 10 ms give it about five seconds before the assert fails.
        for (int i = 0; i < 500 && progress.getVisibility() != View.GONE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(View.GONE, progress.getVisibility());
        return activity;
    }

    private static String label(ReadActivity activity) {
        return ((Button) activity.findViewById(R.id.btnDropdown)).getText().toString();
    }

    private final ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * Keeps the network present at construction so that setOnline(true) can put it back.
     */
    private final NetworkInfo network = connectivity.getActiveNetworkInfo();

    private void setOnline(boolean online) {
        shadowOf(connectivity).setActiveNetworkInfo(online ? network : null);
    }

    private static int logs(String tag, String message) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            count += item.msg.equals(message) ? 1 : 0;
        }
        return count;
    }

    /** Moves forward the given number of pages, each long enough after the last to count. */
    private static void readCountedPages(ReadActivity activity, int pages) {
        for (int i = 0; i < pages; i++) {
            // Waiting 1500 ms before each forward turn makes that turn count toward the
            // interstitial.
            idleFor(1500);
            activity.nextBtnClick(null);
        }
    }

    private static void giveConsent(ReadActivity activity) {
        // Asks for consent with an error callback that does nothing; idling delivers the consent
        // result so that ads may then be requested.
        ConsentManager.getInstance(activity).requestConsent(activity, error -> { });
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensAtSavedPageAndFollowsPaging() throws Exception {
        // Zero-based page 4 is saved, so the book opens showing 5/20, a one-based label out of 20
        // pages.
        prefs.savePage(4, false);
        ReadActivity activity = open();
        assertEquals("5/20", label(activity));

        activity.nextBtnClick(null);
        assertEquals("6/20", label(activity));
        // Each turn saves the new page at once: label 6 stores 5, and two backward turns to label
        // 4 store 3.
        assertEquals(5, prefs.getSavedPage());
        activity.prevBtnClick(null);
        activity.prevBtnClick(null);
        assertEquals("4/20", label(activity));
        assertEquals(3, prefs.getSavedPage());

        activity.findViewById(R.id.btnDropdown).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment pages = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("myDialogFragment");
        RecyclerView list = pages.getView().findViewById(R.id.rv);
        assertEquals(20, list.getAdapter().getItemCount());
        list.measure(0, 0);
        // A layout 20000 px tall makes all twenty rows exist. Position 11 is labelled Page# 12,
        // and tapping it jumps to 12/20 and dismisses the list.
        list.layout(0, 0, 1080, 20000);
        View row = list.findViewHolderForAdapterPosition(11).itemView;
        assertEquals("Page# 12", ((TextView) row.findViewById(R.id.rv_text_view)).getText().toString());
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12/20", label(activity));
        assertFalse(pages.isAdded());
    }

    @Test
    public void bookmarkStarTogglesCurrentPage() throws Exception {
        prefs.savePage(2, false);
        ReadActivity activity = open();
        View star = activity.findViewById(R.id.bookmark);

        star.performClick();
        assertEquals("Current page added to bookmarks", ShadowToast.getTextOfLatestToast());
        // Bookmarks are stored as a JSON array of zero-based page strings, so the third page
        // appears as 2.
        assertEquals("[\"2\"]", prefs.getBookmarksJson());
        assertEquals(R.drawable.ic_star_filled, shadowOf(star.getBackground()).getCreatedFromResId());
        // Adding a page that is already bookmarked leaves the list unchanged, so no duplicate is
        // stored.
        activity.addBookmark(2);
        assertEquals("[\"2\"]", prefs.getBookmarksJson());

        star.performClick();
        assertEquals("Current page removed from bookmarks", ShadowToast.getTextOfLatestToast());
        assertEquals("[]", prefs.getBookmarksJson());
        assertEquals(R.drawable.ic_star_empty, shadowOf(star.getBackground()).getCreatedFromResId());
    }

    @Test
    public void offlineWarnsOnceUntilOkAndKeepsPosition() throws Exception {
        ReadActivity activity = open();
        setOnline(false);

        // Offline turns still move the label to 3/20, but the saved page stays 0, and two turns
        // show only one warning dialog.
        activity.nextBtnClick(null);
        activity.nextBtnClick(null);
        assertEquals("3/20", label(activity));
        assertEquals(0, prefs.getSavedPage());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = warning.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("Warning!", title.getText().toString());

        // After OK, the next offline turn warns again, which makes two dialogs. Once back online,
        // the turn to page 5 saves 4.
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.nextBtnClick(null);
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        setOnline(true);
        activity.nextBtnClick(null);
        assertEquals(4, prefs.getSavedPage());
    }

    @Test
    public void interstitialLoadsEachFifteenCountedPagesAndRetriesOnce() throws Exception {
        ReadActivity activity = open();
        giveConsent(activity);
        // Fourteen timed turns, then a forward turn only 100 ms later and a backward turn, send no
        // request yet. The next timed forward turn sends the first request, and idling then shows
        // and dismisses that ad.
        readCountedPages(activity, 14);
        idleFor(100);
        activity.nextBtnClick(null);
        idleFor(1500);
        activity.prevBtnClick(null);
        assertEquals(0, logs("pages_", "loading ad req sent"));

        idleFor(1500);
        activity.nextBtnClick(null);
        assertEquals(1, logs("pages_", "loading ad req sent"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, logs("TAG", "The ad was dismissed."));

        // With ratingEnabled false, fifteen counted pages from page 0 send no new request; once it
        // is true again, the same reading sends the second request.
        NetworkUtils.ratingEnabled = false;
        activity.onPageSelected(0);
        readCountedPages(activity, 15);
        assertEquals(1, logs("pages_", "loading ad req sent"));

        NetworkUtils.ratingEnabled = true;
        activity.onPageSelected(0);
        readCountedPages(activity, 15);
        assertEquals(2, logs("pages_", "loading ad req sent"));
        // The second request fails while offline. Exactly two network-error lines over 20 s mean
        // the load was retried once. The dismissal count staying at 1 shows that no ad from that
        // request was shown later.
        setOnline(false);
        idleFor(20000);
        assertEquals("the first failure retries once", 2, ShadowLog.getLogsForTag("ReadActivity").stream()
                .filter(item -> item.msg.contains("Network error")).count());
        setOnline(true);
        idleFor(20000);
        assertEquals(1, logs("TAG", "The ad was dismissed."));
    }

    @Test
    public void nightModeIsStoredAppliedAndKept() throws Exception {
        ReadActivity activity = open();
        View button = activity.findViewById(R.id.nightMode);
        assertEquals(R.drawable.ic_day_mode, shadowOf(button.getBackground()).getCreatedFromResId());

        // One tap stores night mode, turns the status bar black and swaps to the night icon. A
        // newly opened reader reads the stored flag and starts with the night icon.
        button.performClick();
        assertTrue(prefs.isNightMode());
        assertEquals(activity.getColor(R.color.black), activity.getWindow().getStatusBarColor());
        assertEquals(R.drawable.ic_night_mode, shadowOf(button.getBackground()).getCreatedFromResId());

        View reopened = open().findViewById(R.id.nightMode);
        assertEquals(R.drawable.ic_night_mode, shadowOf(reopened.getBackground()).getCreatedFromResId());
    }

    @Test
    public void bannerFillsContainerOnlyWithAdsOnAndConsent() throws Exception {
        // This reader is built before consent, so its banner container stays empty. A reader built
        // after consent gets an AdView child once the looper idles.
        ReadActivity activity = Robolectric.buildActivity(ReadActivity.class).setup().get();
        giveConsent(activity);
        ReadActivity withConsent = Robolectric.buildActivity(ReadActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout container = withConsent.findViewById(R.id.adView);
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.adView)).getChildCount());

        // With ads turned off globally, the banner container is hidden outright.
        NetworkUtils.adsEnabled = false;
        ReadActivity adsOff = Robolectric.buildActivity(ReadActivity.class).setup().get();
        assertEquals(View.GONE, adsOff.findViewById(R.id.adView).getVisibility());
    }
}
