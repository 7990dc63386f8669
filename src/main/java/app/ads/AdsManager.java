/*
 * Singleton that loads one banner view and two interstitial ads and logs each step through
 * CallerLogger and CrashReporter. init must run first: it builds the requests and both
 * interstitials, and the other methods use those fields without null checks. refreshBannerAd also
 * needs loadBannerAd to have set bannerView first. The two interstitials are reloaded together
 * after a show, close or open, and showInterstitialAd displays the first of them that is ready.
 */
package app.ads;

import android.content.Context;

import app.util.CallerLogger;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.velvilio.tabumania_taboo_game.MyApplication;

public class AdsManager {

    /**
     * Created eagerly, so the null check in getInstance matters only if this field is ever
     * cleared.
     */
    private static AdsManager instance = new AdsManager();

    private AdView bannerView;

    private InterstitialAd interstitialAd;
    private InterstitialAd interstitialAd2;

    private AdRequest bannerRequest;
    private AdRequest interstitialRequest;

    private Context context;

    private AdsManager() {
    }

    public static AdsManager getInstance() {
        if (instance == null)
            instance = new AdsManager();
        return instance;
    }

    public void init()
    {
        CallerLogger.logCaller();

        context = MyApplication.getContext();

        MobileAds.initialize(context, "");

        AdRequest.Builder builder = new AdRequest.Builder();

        builder.addTestDevice("");

        // bannerRequest serves both the banner and the first interstitial; the second interstitial
        // gets its own interstitialRequest, built below.
        bannerRequest = builder.build();

        // Interstitial
        interstitialAd = new InterstitialAd(context);
        // interstitialListener is a field initializer, so it is already set when the instance is
        // constructed, before init runs.
        interstitialAd.setAdListener(interstitialListener);
        interstitialAd.setAdUnitId("");
        interstitialAd.loadAd(bannerRequest);

        AdRequest.Builder builder2 = new AdRequest.Builder();
        builder2.addTestDevice("");

        interstitialRequest = builder2.build();

        interstitialAd2 = new InterstitialAd(context);
        interstitialAd2.setAdListener(interstitialListener);
        interstitialAd2.setAdUnitId("");
        interstitialAd2.loadAd(interstitialRequest);
    }

    /**
     * Needs init to have run first, because bannerRequest is null until then. The view passed in
     * is kept, and later banner reloads go to it.
     */
    public void loadBannerAd(AdView view) {
        CallerLogger.logCaller();
        CrashReporter.logNonFatal("BKRAdmobManager loadBannerAd");

        bannerView = view;

        view.setAdListener(bannerListener);
        view.loadAd(bannerRequest);
    }

    public void refreshBannerAd() {
        CallerLogger.logCaller();
        CrashReporter.logNonFatal("BKRAdmobManager refreshBannerAd");

        bannerView.loadAd(bannerRequest);
    }

    public void refreshInterstitialAd() {
        CallerLogger.logCaller();
        CrashReporter.logNonFatal("BKRAdmobManager refreshInterstitialAd");

        interstitialAd.loadAd(bannerRequest);
        interstitialAd2.loadAd(interstitialRequest);

    }

    /**
     * Has the same effect as refreshInterstitialAd: both interstitials load again, each with its
     * own request.
     */
    public void requestInterstitialAd() {
        CallerLogger.logCaller();
        CrashReporter.logNonFatal("BKRAdmobManager requestInterstitialAd");

        interstitialAd.loadAd(bannerRequest);
        interstitialAd2.loadAd(interstitialRequest);
    }

    /**
     * Shows at most one ad. The first interstitial wins when both are loaded, and nothing is shown
     * when neither is ready. Both are then reloaded either way, including the one just shown.
     */
    public void showInterstitialAd() {
        CallerLogger.logCaller();
        CrashReporter.logNonFatal("BKRAdmobManager showInterstitialAd");

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            CrashReporter.logNonFatal("showInterstitialAd");
        }
        else if (interstitialAd2.isLoaded()) {
            interstitialAd2.show();
            CrashReporter.logNonFatal("showInterstitialAd2");
        }

        interstitialAd.loadAd(bannerRequest);
        interstitialAd2.loadAd(interstitialRequest);
    }


    /**
     * Banner events are only logged, except onAdOpened, which loads a new banner into bannerView.
     * That field is always set by the time this listener is attached in loadBannerAd.
     */
    private AdListener bannerListener = new AdListener() {

        @Override
        public void onAdClosed() {
            CallerLogger.logCaller();
            CrashReporter.logNonFatal("BKRAdmobManager Banner onAdClosed");
        }

        @Override
        public void onAdLeftApplication() {
            CallerLogger.logCaller();
            CrashReporter.logNonFatal("BKRAdmobManager Banner onAdLeftApplication");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            CallerLogger.logCaller();

            CrashReporter.logNonFatal("BKRAdmobManager Banner onAdFailedToLoad");
        }

        @Override
        public void onAdLoaded() {
            CallerLogger.logCaller();

            CrashReporter.logNonFatal("BKRAdmobManager Banner onAdLoaded");
        }

        @Override
        public void onAdOpened() {
            CallerLogger.logCaller();

            CrashReporter.logNonFatal("BKRAdmobManager Banner onAdOpened");
bannerView.loadAd(bannerRequest);
        }
    };

    /**
     * Both interstitials share this listener, so a close or an open of either one reloads both.
     */
    private AdListener interstitialListener = new AdListener() {

        @Override
        public void onAdClosed() {
            CallerLogger.logCaller();

            CrashReporter.logNonFatal("BKRAdmobManager Interstitial onAdClosed");

            interstitialAd.loadAd(bannerRequest);
            interstitialAd2.loadAd(interstitialRequest);
        }

        @Override
        public void onAdLeftApplication() {
            CallerLogger.logCaller();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            CallerLogger.logCaller();

            CrashReporter.logNonFatal("BKRAdmobManager Interstitial onAdFailedToLoad");
        }

        @Override
        public void onAdLoaded() {
            CallerLogger.logCaller();

            CrashReporter.logNonFatal("BKRAdmobManager Interstitial onAdLoaded");
        }

        @Override
        public void onAdOpened() {
            CallerLogger.logCaller();

            CrashReporter.logNonFatal("BKRAdmobManager Interstitial onAdOpened");

            interstitialAd.loadAd(bannerRequest);
            interstitialAd2.loadAd(interstitialRequest);
        }
    };
}
