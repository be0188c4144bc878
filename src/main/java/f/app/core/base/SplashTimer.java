package f.app.core.base;

import android.os.CountDownTimer;

import com.vr9.cv62.tvl.SplashActivity;

/**
 * The splash screen's countdown while an ad may show: asks for the splash ad on its first tick and
 * routes on when it ends, unless the splash has already moved on.
 */
public class SplashTimer extends CountDownTimer {
    public SplashActivity activity;
    public boolean adRequested;

    public SplashTimer(SplashActivity activity, long total, long interval) {
        super(total, interval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!adRequested) {
            adRequested = true;
            activity.showSplashAd();
        }
    }

    @Override
    public void onFinish() {
        if (!activity.isFinishing()) {
            activity.navigateNext();
        }
    }
}
