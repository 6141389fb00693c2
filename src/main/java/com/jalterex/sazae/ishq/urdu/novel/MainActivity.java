/*
 * Home screen: a two-column grid of menu options, ad SDK setup, push-token logging and a
 * one-product in-app purchase that turns ads off. Menu taps arrive in onMenuItemClick, and each
 * starts an activity or an external view intent. The purchase path is a chain of callbacks.
 * onPurchaseClick connects the BillingClient, a successful setup queries product details, and the
 * first product launches the billing flow. purchasesListener then hands the result to
 * handlePurchase, which records the ad-free flag in ReaderPrefs and hides the ad button.
 * billingClient is built only at the end of onCreate.
 */
package com.jalterex.sazae.ishq.urdu.novel;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableList;
import com.google.firebase.messaging.FirebaseMessaging;

import app.binding.ActivityMainBinding;
import app.home.HomeGridAdapter;
import app.listener.MenuSelectListener;
import app.menu.MenuOption;
import app.menu.NetworkUtils;
import app.menu.OptionsBottomSheet;
import app.menu.SheetActionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MainActivity extends AppCompatActivity implements MenuSelectListener, SheetActionListener {
    private ActivityMainBinding binding;
    private AppController app;
    private List<MenuOption> menuItems = new ArrayList<>();

    /**
     * Column count for the home grid's GridLayoutManager; six options in two columns give three
     * rows.
     */
    int spanCount = 2; // 2 columns
    int freeReadLimit = 10;
    private BillingClient billingClient;
    boolean adsDisabled = false;

    /**
     * Asks for the notification permission only on API 33 and later, where it is granted at
     * runtime, and only while it is denied. It then builds the BillingClient, so this call must
     * come before any purchase attempt.
     */
    private void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED)
                ActivityCompat.requestPermissions(this, new String []{Manifest.permission.POST_NOTIFICATIONS}, 1);
        }

        initBillingClient();
    }

    private void handlePurchase(Purchase purchase) {
        if (purchase == null) {
            // do nothing
            return;
        }

        // Only a completed purchase grants the ad-free flag; a pending one, allowed by
        // enablePendingPurchases, changes nothing here.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Grant entitlement to the user.
            app.getPrefs().setAdsDisabled(true);

            // The Toast and view change are posted to the UI thread, whatever thread delivered the
            // billing callback.
            runOnUiThread(() -> {
                showAdFreeMessage();
            });
        }

    }

    private void initBillingClient() {
        // Results of any flow launched on this client are delivered to purchasesListener.
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchasesListener)
                .enablePendingPurchases()
                .build();
    }

    private void initAds() {
        // Starts from the mediation adapter's AdColony options, sets them globally and configures
        // the SDK with the app id string resource.
        AdColonyAppOptions appOptions = AdColonyMediationAdapter.getAppOptions();
        appOptions.setKeepScreenOn(true);
        // A new random user id is made on every creation of this screen, so it does not persist
        // across launches.
        appOptions.setUserID(UUID.randomUUID().toString());

        appOptions.setPrivacyFrameworkRequired("GDPR", true);
        appOptions.setPrivacyConsentString("GDPR", "1");

        AdColony.setAppOptions(appOptions);
        AdColony.configure(this, appOptions, getString(R.string.admob_app_id));

    }

    private void setupMenu() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
        binding.gridHomeRcv.setLayoutManager(gridLayoutManager);
        // Insertion order is the order shown in the grid, row by row: READ and BOOK_MARKS share
        // the first row.
        menuItems.add(MenuOption.READ);
        menuItems.add(MenuOption.BOOK_MARKS);
        menuItems.add(MenuOption.MORE_APPS);
        menuItems.add(MenuOption.RATE_US);
        menuItems.add(MenuOption.SHARE_APPS);
        menuItems.add(MenuOption.PRIVACY_POLICY);

        HomeGridAdapter adapter = new HomeGridAdapter(menuItems, this);
        binding.gridHomeRcv.setAdapter(adapter);

        // btnAd opens the options sheet; hideAdBanner removes this button once ads are disabled.
        binding.btnAd.setOnClickListener(this::onAdButtonClick);
    }

    private void showAdFreeMessage() {
        Toast.makeText(this, "Congratulation! Enjoy Ad free Novel Reading.", Toast.LENGTH_LONG).show();
        hideAdBanner();
    }

    private void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        // The purchase list is acted on only when the code is OK and the list is non-null. A user
        // cancel and every other code each show a Toast, and nothing is written to preferences.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            showToast("Purchases Cancelled");
        } else {
            // Handle any other error codes.
            showToast("Please retry. Purchases cancelled");
        }
    }

    private void onProductDetails(BillingResult billingResult, List<ProductDetails> productDetails) {

        // An empty list is only logged, so no purchase screen opens. Only one product id is
        // queried, so the first entry is that product.
        if (productDetails.isEmpty()) {
            Log.i("MainActivity", "onProductDetailsResponse: No products");

        } else {
            launchPurchaseFlow(productDetails.get(0));
        }


    }

    /**
     * Method reference bound when the activity is constructed; initBillingClient registers it with
     * the builder.
     */
    private final PurchasesUpdatedListener purchasesListener = this::onPurchasesUpdated;

    private void launchPurchaseFlow(ProductDetails productionDetails) {

        // Wraps the single product in a one-item list. launchBillingFlow shows the store's
        // purchase UI over this activity, and the outcome comes back to purchasesListener, not to
        // this method.
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList( ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productionDetails)
                                .build()
                ))
                .build();

        billingClient.launchBillingFlow(this, billingFlowParams);

    }

    private void openLink(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    private void queryPurchases() {
        // Asks for details of one in-app, one-time product id; the answer arrives asynchronously
        // in onProductDetails.
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId("urdu_novel_01")
                                                .setProductType("inapp") // subs for subscription
                                                .build()
                                )
                        )
                        .build();

        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                this::onProductDetails);
    }

    private void showBottomSheet() {
        OptionsBottomSheet sheetFragment = new OptionsBottomSheet(this);
        sheetFragment.show(getSupportFragmentManager(), "bottomsheet");
    }

    public void shareApp() {
        // Opens a chooser that shares a plain-text store link built from this package name, so the
        // link follows the installed app id.
        ShareCompat.IntentBuilder.from(this)
                .setType("text/plain")
                .setChooserTitle("Share " + getString(R.string.app_name))
                .setText("http://play.google.com/store/apps/details?id=" + getPackageName())
                .startChooser();
    }

    public void openFacebookPage() {
        try {
            // Open the page in the Facebook app when it is enabled, else in the browser
            if (getPackageManager().getPackageInfo("com.facebook.katana", 0).applicationInfo.enabled) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/exampleworks")));
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampleworks")));
            }
        } catch (Exception e) {
            // Any exception from the package lookup or from starting the activity is printed and
            // swallowed, so the tap never closes the screen.
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        app = (AppController)getApplication();
        setupMenu();
        initAds();

        // Any launch with extras opens a link. The notification intent carries a "link" extra, and
        // getString falls back to the more-apps link when that key is missing or its value is
        // null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            String link = getIntent().getExtras().getString("link", getString(R.string.about_more_apps_link));
            openLink(link);
        }

        // The FCM token is fetched only to be logged; a failed task logs a warning and returns.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w("gcm_token_failed", "Fetching FCM registration token failed", task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();

                        // Log it
                        Log.d("gcm_token", token);
                    }
                });

        // Kept last because it also builds the BillingClient that onPurchaseClick needs.
        requestNotificationPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on each resume, so a purchase recorded in an earlier session keeps the ad button
        // hidden.
        if (app.getPrefs().isAdsDisabled()){
            hideAdBanner();
        }

        // Reapplied on every resume, so the status bar is reset to purple_700 whenever this screen
        // returns to the front.
        applyStatusBarColor();
    }

    @Override
    public void onMenuItemClick(MenuOption option) {
        if (option == MenuOption.READ) {
            openReader();
        } else if (option == MenuOption.BOOK_MARKS) {
            openBookmarks();
        } else if (option == MenuOption.RATE_US) {
            rateApp();
        } else if (option == MenuOption.SHARE_APPS) {
            shareApp();
        } else if (option == MenuOption.MORE_APPS) {
            openMoreApps();
        } else if (option == MenuOption.PRIVACY_POLICY) {
            openPrivacyPolicy();
        } else if (option == MenuOption.FACEBOOK_PAGE) {
            openFacebookPage();
        } else {
            // Any option not matched above opens the about screen.
            openAboutScreen();
        }
    }

    private void onAdButtonClick(View v) {
        showBottomSheet();
    }

    private void openPrivacyPolicy() {
        Intent privacyPolicy = new Intent(Intent.ACTION_VIEW);
        privacyPolicy.setData(Uri.parse(NetworkUtils.homeUrl));
        startActivity(privacyPolicy);
    }

    private void hideAdBanner() {
        binding.btnAd.setVisibility(View.GONE);
    }

    private void showToast(String toast) {
        Toast.makeText(this, toast, Toast.LENGTH_LONG).show();
    }

    private void startBillingConnection() {

        // startConnection is asynchronous. Only a setup result of OK goes on to queryPurchases;
        // other setup codes end without a message, and a dropped service connection shows the
        // retry Toast.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    queryPurchases();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                showToast("Please retry. Purchases cancelled");
            }
        });


    }

    @Override
    public void onPurchaseClick() {
        // Each purchase tap starts a new connection, and the whole chain down to
        // launchPurchaseFlow runs from its callbacks.
        startBillingConnection();
    }

    public void openAboutScreen() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    public void openBookmarks() {
        startActivity(new Intent(this, BookmarksActivity.class));
    }

    public void openMoreApps() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.about_more_apps_link))));
    }

    public void rateApp() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }

    public void openReader() {
        startActivity(new Intent(this, ReadActivity.class));
    }

    public void applyStatusBarColor() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.purple_700));
    }
}
