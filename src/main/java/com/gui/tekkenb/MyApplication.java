/*
 * Application subclass that keeps a static reference to itself and schedules a timer that asks the
 * interstitial model to show an ad every minute while the app is not in the background.
 */
package com.gui.tekkenb;

import android.app.Application;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class MyApplication extends Application {
    public static MyApplication mInstance;
    public long ADS_TIME_INTERVAL = 1000 * 60;
    public InterstitialAdMobModel interstitialAdMobModel;
    public Timer timer;
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            if (!AndroidUtils.isAppIsInBackground(getApplicationContext())) {
                interstitialAdMobModel.showInterstitialAd();
                Log.d("TestData", "interstitialAdMobModel.showInterstitialAd();");
            }
        }
    };
    public static synchronized MyApplication getmInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until onCreate runs, getmInstance returns null.
        mInstance = this;
        // This must be set before the timer is scheduled, because the timer task dereferences this
        // field.
        interstitialAdMobModel = new InterstitialAdMobModel(getApplicationContext());
        if (timer == null) {
            timer = new Timer();
            // The first run comes after 1000 ms, then one every 60000 ms. The task runs on the
            // Timer's own thread, which is why the model posts its work to the main looper.
            timer.schedule(timerTask, 1000, ADS_TIME_INTERVAL);
        }
    }
}
