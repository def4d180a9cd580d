/*
 * Robolectric tests of the application's interstitial-ad flow and of
 * AndroidUtils.isAppIsInBackground. Outcomes are read from log messages, counting exact matches
 * after draining the main looper, because the ad posts its load callbacks there. Foreground state
 * is faked by giving the shadow ActivityManager a single process. The application's timer is
 * cancelled after each test.
 */
package com.gui.tekkenb;

import static android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
import static android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.os.Looper;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    private static final String LOADED = "AdListener onAdLoaded";
    private static final String OPENED = "AdListener onAdOpened";
    private static final String TIMER_SHOWS = "interstitialAdMobModel.showInterstitialAd();";
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    /**
     * Cancelling stops the timer from firing into later tests.
     */
    @After
    public void cancelTimer() {
        app.timer.cancel();
    }

    @Test
    public void startLoadsAdAndTimerShowsIt() throws InterruptedException {
        assertSame(app, MyApplication.getmInstance());
        assertEquals(1, idleAndCount(LOADED));
        // Polls up to 50 times, 100 ms apart (about 5 s), until the timer has shown the loaded ad.
        for (int i = 0; i < 50 && idleAndCount(OPENED) == 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(1, idleAndCount(TIMER_SHOWS));
        assertEquals(1, idleAndCount(OPENED));
    }

    @Test
    public void modelAndTimerShowALoadedAdInForegroundOnly() {
        // With the timer stopped, only the explicit calls below show ads, so the counts stay
        // exact.
        app.timer.cancel();
        app.interstitialAdMobModel.showInterstitialAd();
        assertEquals(1, idleAndCount(OPENED));
        // Counts add up within the test: the first show opened (1), this one finds nothing loaded
        // (still 1), the next opens again (2), and by the fourth three loads have been logged.
        app.interstitialAdMobModel.showInterstitialAd(); // used up: loads anew
        assertEquals(1, idleAndCount(OPENED));
        app.interstitialAdMobModel.showInterstitialAd();
        assertEquals(2, idleAndCount(OPENED));
        app.interstitialAdMobModel.showInterstitialAd();
        assertEquals(3, idleAndCount(LOADED));
        // Once the app's own process is background, showing opens nothing (still 2) yet still logs
        // a fourth load.
        setProcess(app.getPackageName(), IMPORTANCE_BACKGROUND);
        app.interstitialAdMobModel.showInterstitialAd();
        assertEquals(2, idleAndCount(OPENED));
        assertEquals(4, idleAndCount(LOADED));
        // The timer task runs directly here and, in the background, logs no show.
        app.timerTask.run();
        assertEquals(0, idleAndCount(TIMER_SHOWS));
        assertEquals(2, idleAndCount(OPENED));
    }

    @Test
    public void appIsInBackgroundUnlessAForegroundProcessListsItsPackage() {
        setProcess(app.getPackageName(), IMPORTANCE_FOREGROUND);
        assertFalse(AndroidUtils.isAppIsInBackground(app));
        setProcess("com.other.app", IMPORTANCE_FOREGROUND);
        assertTrue(AndroidUtils.isAppIsInBackground(app));
        setProcess(app.getPackageName(), IMPORTANCE_BACKGROUND);
        assertTrue(AndroidUtils.isAppIsInBackground(app));
    }

    private void setProcess(String packageName, int importance) {
        // The process's package list holds only its own name, so the package check matches just
        // that name.
        RunningAppProcessInfo process = new RunningAppProcessInfo(packageName, 1, new String[] {packageName});
        process.importance = importance;
        // Replaces the whole process list, so each call undoes the previous setting.
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(List.of(process));
    }

    private static long idleAndCount(String message) {
        shadowOf(Looper.getMainLooper()).idle();
        // Only messages equal to the given text count, so other log lines are ignored.
        return ShadowLog.getLogs().stream().filter(log -> log.msg.equals(message)).count();
    }
}
