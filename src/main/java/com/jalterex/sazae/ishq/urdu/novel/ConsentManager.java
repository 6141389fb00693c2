package com.jalterex.sazae.ishq.urdu.novel;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Singleton responsible for managing UMP consent state.
 *
 * This class encapsulates all interactions with the UMP SDK
 * and exposes a simple API for the app.
 */
public final class ConsentManager {

    /** Callback for consent form completion. */
    public interface ConsentFormCallback {
        /**
         * Called when the consent flow completes or fails.
         *
         * @param error null if no error occurred.
         */
        void onConsentFormResult(FormError error);
    }

    /**
     * Holds the consent information of the first context passed to getInstance; later context
     * arguments are ignored.
     */
    private static ConsentManager instance;
    private final ConsentInformation consentInformation;

    private ConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * Returns the singleton instance.
     */
    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }

    /**
     * Request consent update and show the consent form if required.
     */
    public void requestConsent(Activity activity, ConsentFormCallback callback) {
        ConsentDebugSettings debugSettings =
                new ConsentDebugSettings.Builder(activity).build();

        ConsentRequestParameters params =
                new ConsentRequestParameters.Builder()
                        .build();

        // Exactly one path reaches callback: success goes through the form step, and failure goes
        // to reportRequestError.
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                () -> loadConsentForm(activity, callback),
                error -> reportRequestError(callback, error)
        );
    }

    /**
     * Whether ads can currently be requested.
     */
    public boolean canRequestAds() {
        // Can already be true from consent stored earlier, before requestConsent completes.
        return consentInformation.canRequestAds();
    }

    // ---------------------------------------------------------------------
    // Internal helpers
    // ---------------------------------------------------------------------

    private static void loadConsentForm(
            Activity activity,
            ConsentFormCallback callback
    ) {
        // The form is shown only when required; the listener receives null when no form was needed
        // or it closed without error.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity,
                error -> reportFormError(callback, error)
        );
    }

    private static void reportFormError(
            ConsentFormCallback callback,
            FormError error
    ) {
        // Called once for each requestConsent whose info update succeeded.
        callback.onConsentFormResult(error);
    }

    private static void reportRequestError(
            ConsentFormCallback callback,
            FormError error
    ) {
        // Even on error we continue ad flow depending on consent state
        callback.onConsentFormResult(error);
    }
}
