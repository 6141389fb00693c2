/*
 * Shows a password-protected PDF book from the app's assets in a horizontally swiped reader, and
 * shows a banner and an occasional interstitial ad while the user reads. setupReader configures
 * the PDFView with this activity as its page-change and load listener. loadComplete records the
 * page count used by the page-list dialog. Each onPageChanged updates the page counter, and while
 * online it saves the position and refreshes the bookmark icon; it also counts forward page turns,
 * and after fifteen counted turns while online it may request an interstitial, which shows itself
 * as soon as it loads. Bookmarks and night mode are kept in the AppController preferences, with
 * bookmarks stored as a JSON list of page-number strings.
 */
package com.jalterex.sazae.ishq.urdu.novel;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.binding.ActivityReadBinding;
import app.listener.PageSelectListener;
import app.log.DebugLog;
import app.menu.NetworkUtils;
import app.menu.PageListFragment;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class ReadActivity extends AppCompatActivity implements
        OnPageChangeListener,
        OnLoadCompleteListener,
        PageSelectListener {

    private static final String TAG = "ReadActivity";

    // UI
    public LinearLayout navigationBar;
    public PDFView pdfView;

    // View binding
    private ActivityReadBinding binding;

    // App state
    private AppController appController;
    /**
     * True from the moment the offline warning dialog is shown until its Ok button is pressed, so
     * repeated offline page changes do not stack several dialogs.
     */
    private boolean warningShown;

    // Page tracking
    private int pageCount = 0;
    /**
     * Zero-based index of the page reported by the latest onPageChanged; it is compared with the
     * next page to detect forward turns, and it is passed to the page dialog.
     */
    private int lastPage = 0;
    /**
     * Forward page turns counted toward the next interstitial; it is reset to zero when it reaches
     * a multiple of 15 while the device is online.
     */
    private int pagesRead = 0;
    /**
     * Wall-clock milliseconds of the previous page change; it stays 0 until the first callback, so
     * that first callback never counts as a read page.
     */
    private long lastPageTime = 0L;

    // Ads
    private AdView bannerAd;
    private InterstitialAd interstitialAd;
    /**
     * Interstitial load failures since the last successful load or ad display; only the value 1
     * schedules a retry.
     */
    private int adRetryCount = 0;
    Handler handler = new Handler(Looper.getMainLooper());
    private final AtomicBoolean adLoadGuard = new AtomicBoolean(false);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityReadBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // The cast requires the application object to be an AppController, whose prefs hold the
        // saved page, bookmarks, night mode and the ads-disabled flag.
        appController = (AppController) getApplication();
        bindViews();
        setupReader();
        if(NetworkUtils.adsEnabled) {
            // Posting defers the banner until the container has been laid out, so computeAdSize
            // can read its real width instead of 0.
            binding.adView.post(() -> loadBannerAd());
        }
        else {
            binding.adView.setVisibility(View.GONE);
        }
        binding.btnDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPageDialog();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseResources();
    }

    @Override
    protected void onDestroy() {
        // bannerAd is only assigned when loadBannerAd passed the consent check, so it can still be
        // null here.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // Drops a pending interstitial retry, so no ad loads for a closed reader.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // ---------------------------------------------------------------------
    // Ads
    // ---------------------------------------------------------------------

    private void loadInterstitialAd() {
        // When consent blocks the request, nothing is loaded and no retry is scheduled, so the
        // next attempt waits for another 15 counted pages.
        if (!ConsentManager.getInstance(this).canRequestAds()) {
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                this,
                getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.d(TAG, error.toString());
                        interstitialAd = null;
                        // Example: the first failure makes the count 1 and posts one retry after
                        // 5000 ms; if that retry also fails, the count becomes 2 and no further
                        // retry is posted until a later load succeeds.
                        adRetryCount++;
                        scheduleInterstitial();
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Clearing the count after a success lets a later failure get its one
                        // retry again.
                        adRetryCount = 0;
                        interstitialAd = ad;
                        Log.i(TAG, "onAdLoaded");

                        // Every show outcome clears the reference, so a consumed ad is never shown
                        // twice and the next trigger loads a fresh one.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                interstitialAd = null;
                                adRetryCount = 0;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                interstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                                adRetryCount = 0;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                interstitialAd = null;
                                adRetryCount = 0;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });

                        // The ad is shown immediately on load, in the middle of reading, rather
                        // than kept for a later moment.
                        interstitialAd.show(ReadActivity.this);
                    }
                });
    }

    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        float density = displayMetrics.density;
        // Width of the banner container in pixels; it is 0 if the view has not been laid out yet.
        float adWidthPixels = binding.adView.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = displayMetrics.widthPixels;
        }

        // Converts pixels to density-independent units, which the adaptive banner size expects:
        // for example 1080 px at density 2.625 gives 411 dp after truncation.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void scheduleInterstitial() {
        if (adRetryCount == 1) {
           // The delayed lambda re-enters loadInterstitialAd, so consent is checked again before
           // the retry requests anything.
           handler.postDelayed(() -> loadInterstitialAd(), 5000);
        }
    }

    private void loadBannerAd() {
        if (!ConsentManager.getInstance(this).canRequestAds()) {
            return;
        }

        // A new AdView is created on each call and replaces any previous child of the container.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        binding.adView.removeAllViews();
        binding.adView.addView(bannerAd);

        // The size is set after the view is attached and before loadAd, because the AdView needs a
        // size before it can load.
        AdSize adSize = computeAdSize();
        bannerAd.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    // ---------------------------------------------------------------------
    // PDF setup
    // ---------------------------------------------------------------------

    private void setupReader() {
        // Night mode is read once here to configure the viewer, the toggle icon and the status bar
        // together; applyNightMode repeats the same updates on later toggles.
        boolean isNightMode = appController.getPrefs().isNightMode();

        // The asset name and the password both come from string resources. defaultPage restores
        // the last saved page, and registering this activity routes page changes and load
        // completion to onPageChanged and loadComplete.
        pdfView.fromAsset(getString(R.string.bookName))
                .password(getString(R.string.bookNames))
                .defaultPage(getSavedPage())
                .enableAntialiasing(true)
                .enableSwipe(true)
                .pageFitPolicy(FitPolicy.BOTH)
                .swipeHorizontal(true)
                .nightMode(isNightMode)
                .pageSnap(true)
                .enableDoubletap(true)
                .onPageChange(this)
                .onLoad(this)
                .load();

        // Update night mode button
        binding.nightMode.setBackgroundResource(
                isNightMode ? R.drawable.ic_night_mode : R.drawable.ic_day_mode
        );

        // Status bar color
        getWindow().setStatusBarColor(
                getResources().getColor(isNightMode ? R.color.black : R.color.purple_700)
        );
    }

    private int getSavedPage() {
        return appController.getPrefs().getSavedPage();
    }

    private void applyNightMode(boolean enabled) {
        getWindow().setStatusBarColor(
                getResources().getColor(enabled ? R.color.black : R.color.purple_700)
        );
        binding.nightMode.setBackgroundResource(
                enabled ? R.drawable.ic_night_mode : R.drawable.ic_day_mode
        );
        pdfView.setNightMode(enabled);
        // Re-renders the pages so the new colour scheme appears without reloading the document.
        pdfView.loadPages();
    }

    // ---------------------------------------------------------------------
    // UI helpers
    // ---------------------------------------------------------------------

    private void showPageDialog() {
        PageListFragment dialog = new PageListFragment();
        // pageCount comes from loadComplete; lastPage comes from the latest page callback.
        dialog.setPageInfo(pageCount, lastPage, this);
        dialog.show(getSupportFragmentManager(), "myDialogFragment");
    }

    private void updateBookmarkIcon() {
        ImageButton bookmarkBtn = findViewById(R.id.bookmark);
        // isBookmarked re-reads and re-parses the stored JSON on every call, so the icon reflects
        // the latest saved list.
        if (isBookmarked(pdfView.getCurrentPage())) {
            bookmarkBtn.setBackground(getResources().getDrawable(R.drawable.ic_star_filled));
        } else {
            bookmarkBtn.setBackground(getResources().getDrawable(R.drawable.ic_star_empty));
        }
    }

    private void showConnectionWarning() {
        new AlertDialog.Builder(this)
                .setTitle("Warning!")
                .setCancelable(false)
                .setMessage("Please check your internet connection for further reading.")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing the flag lets the next offline page change show the warning
                        // again.
                        warningShown = false;
                        dialog.dismiss();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    private void maybeLoadAd() {
        // Also gated by NetworkUtils.ratingEnabled, which StartActivity turns off together with
        // adsEnabled when the user has disabled ads.
        if (!NetworkUtils.ratingEnabled) return;
        Log.d("pages_", "loading ad req sent");

        loadInterstitialAd();
    }

    // ---------------------------------------------------------------------
    // Callbacks
    // ---------------------------------------------------------------------

    @Override
    public void onPageChanged(int currentPage, int totalPages) {

        // Page indices are zero-based, so the first page of a 120-page book shows as 1/120.
        binding.btnDropdown.setText(String.format(Locale.getDefault(), "%d/%d", currentPage + 1, totalPages));

        Log.d("pages_scrolled", currentPage + " " + totalPages);

        // Only forward moves count, and only when more than a second has passed since the previous
        // change. Each change that comes within 1000 ms of the one before is not counted, and
        // lastPageTime > 0 skips the first callback after opening.
        if (currentPage > lastPage) {
            long now = System.currentTimeMillis();
            if (now - lastPageTime > 1000) {
                if (lastPageTime > 0) {
                    pagesRead++;
                }
            }
        }

        // The time and page are updated on every change, backward ones included, so each
        // comparison is made against the page just left.
        lastPageTime = System.currentTimeMillis();
        lastPage = currentPage;

        Log.d("pages_loaded", "" + pagesRead);

        // Saving, icon updates and the ad trigger only happen online. Offline turns still raise
        // the count, so reaching 15 offline and then 16 online moves the next trigger to 30.
        if (NetworkUtils.isNetworkAvailable(this)) {
            savePosition(currentPage);
            updateBookmarkIcon();

            // The pagesRead > 0 check stops a zero count from matching 0 % 15.
            if (pagesRead > 0 && pagesRead % 15 == 0) {
                pagesRead = 0;
                maybeLoadAd();
            }
        } else {
            if (!warningShown) {
                warningShown = true;
                showConnectionWarning();
            }
        }
    }

    public void setPageCount(int count) {
        pageCount = count;
    }

    @Override
    public void onPageSelected(int page) {
        // Called back by the page-list dialog with the page the user chose.
        pdfView.jumpTo(page, true);
    }

    @Override
    public void loadComplete(int nbPages) {
        // Hides the progress bar and records the page count for the page dialog.
        binding.progressBar.setVisibility(View.GONE);
        setPageCount(nbPages);
    }

    // ---------------------------------------------------------------------
    // Bookmarks
    // ---------------------------------------------------------------------

    private ArrayList<String> loadBookmarks() {

               // Returns null when nothing parsable is stored, because Gson yields null for null
               // or empty input; each caller checks for that.
               return new Gson().fromJson(
                appController.getPrefs().getBookmarksJson(),
                new TypeToken<ArrayList<String>>() {
                }.getType()
        );
    }

    private void saveBookmarks(ArrayList<String> bookmarks) {

        appController.getPrefs().saveBookmarksJson(
                new Gson().toJson(bookmarks)
        );
    }

    public void addBookmark(int page) {
        ArrayList<String> list = loadBookmarks();
        if (list == null) {
            list = new ArrayList<>();
        }
        // Pages are stored as decimal strings, so page 7 is looked up and stored as "7".
        String pageStr = Integer.toString(page);
        // Refusing duplicates means this path never adds the same page twice.
        if (list.contains(pageStr)) {
            DebugLog.log(page + " already present in bookmarks");
            return;
        }
        list.add(pageStr);
        saveBookmarks(list);
        DebugLog.log(page + " ADDED in bookmarks");
    }

    public Boolean isBookmarked(int page) {
        ArrayList<String> list = loadBookmarks();
        String pageStr = Integer.toString(page);
        return list != null && list.contains(pageStr);
    }

    public void removeBookmark(int page) {
        ArrayList<String> list = loadBookmarks();
        if (list == null) {
            DebugLog.log(page + " NOT present in bookmarks");
            return;
        }
        String pageStr = Integer.toString(page);
        if (list.contains(pageStr)) {
            list.remove(pageStr);
            saveBookmarks(list);
            DebugLog.log(page + " REMOVED from bookmarks");
        } else {
            DebugLog.log(page + " NOT present in bookmarks");
        }
    }

    private void savePosition(int page) {
        appController.getPrefs().savePage(page, false);
    }

    private void releaseResources() {
    }

    // ---------------------------------------------------------------------
    // Click handlers
    // ---------------------------------------------------------------------

    public void bookmarkBtnClick(View view) {
        int page = pdfView.getCurrentPage();
        ImageButton bookmarkBtn = findViewById(R.id.bookmark);
        // The filled icon set here is corrected by updateBookmarkIcon after the toggle, which
        // re-reads the stored list.
        bookmarkBtn.setBackground(getResources().getDrawable(R.drawable.ic_star_filled));

        // Toggles the bookmark: a bookmarked page is removed, and any other page is added.
        if (isBookmarked(page)) {
            removeBookmark(page);
            Toast toast = Toast.makeText(this, "Current page removed from bookmarks", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 0, 0);
            toast.show();
        } else {
            addBookmark(page);
            Toast toast = Toast.makeText(this, "Current page added to bookmarks", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 0, 0);
            toast.show();
        }
        updateBookmarkIcon();
    }

    public void prevBtnClick(View view) {
        // Page 0 has no previous page, so the button does nothing there.
        if (pdfView.getCurrentPage() >= 1) {
            pdfView.jumpTo(pdfView.getCurrentPage() - 1, true);
        }
    }

    public void nextBtnClick(View view) {
        if (pdfView.getCurrentPage() < pdfView.getPageCount()) {
            pdfView.jumpTo(pdfView.getCurrentPage() + 1, true);
        }
    }

    public void onDarkModeToggle(View view) {
        boolean isDarkMode = appController.getPrefs().isNightMode();
        // The inverted flag is stored before it is applied, so the next setupReader starts in the
        // chosen mode.
        appController.getPrefs().setNightMode(!isDarkMode);
        applyNightMode(!isDarkMode);
    }

    private void bindViews() {
        // Must run before setupReader, which dereferences pdfView.
        pdfView = findViewById(R.id.pdfView);
        navigationBar = findViewById(R.id.navigationBar);
    }
}
