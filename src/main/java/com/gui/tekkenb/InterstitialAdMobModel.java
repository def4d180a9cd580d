/*
 * Loads and shows one full-screen interstitial ad whose unit id comes from a string resource. The
 * constructor starts the first load. requestNewInterstitial replaces the ad object with a fresh
 * one and attaches a listener that only logs events. showInterstitialAd may be called from any
 * thread because it posts its work to a handler on the main looper. That work shows the ad if one
 * is loaded and the app is not in the background, and otherwise starts a new load.
 */
package com.gui.tekkenb;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdMobModel {
    AdRequest adRequest;
    private InterstitialAd mInterstitialAd;
    private boolean isAdsOpen = false;
    private Handler handler;
    private Context context;
    private String tag = "AD_NETWORK";
    InterstitialAdMobModel(Context context){
        this.context = context;
        // The handler is bound to the context's main looper, so runnables posted through
        // runOnUiThread run on the UI thread whichever thread calls showInterstitialAd.
        this.handler = new Handler(context.getMainLooper());
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.interstitial_full_screen));
        requestNewInterstitial();
    }

    private void requestNewInterstitial() {
        // Each call replaces the field with a new ad object, so the listener attached below
        // applies only to that object.
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.interstitial_full_screen));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.d(tag, "AdListener  onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.d(tag, "AdListener onAdFailedToLoad");
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.d(tag, "AdListener onAdLeftApplication");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.d(tag, "AdListener onAdOpened");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d(tag, "AdListener onAdLoaded");
            }
        });
    }


    public void showInterstitialAd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mInterstitialAd != null && mInterstitialAd.isLoaded() && !AndroidUtils.isAppIsInBackground(context.getApplicationContext())) {
                        mInterstitialAd.show();
                    }else {
                        // Reached when no ad is loaded yet or the app is in the background;
                        // starting a new load here lets a later call find an ad ready.
                        requestNewInterstitial();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }


    private void runOnUiThread(Runnable runnable) {
        handler.post(runnable);
    }
}
