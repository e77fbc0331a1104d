// Stand-in for com.google.android.gms.ads.MobileAds (play-services-ads is not served). It also
// plays the ad network (not AdMob API): every load is recorded in `requests` and answered on the
// main thread, filled when its ad unit is in `filledAdUnits`, otherwise "No fill." (the default).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

public final class MobileAds {
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Ad units whose loads fill. */
    public static final Set<String> filledAdUnits = new HashSet<>();
    /** Every load, in order: its ad unit and request. */
    public static final List<Pair<String, AdRequest>> requests = new ArrayList<>();

    private MobileAds() {
    }

    /** Test devices matter to the real network only. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Completes on the next main-looper turn with no adapter statuses, unlike the SDK, which
        // initializes adapters first.
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onInitializationComplete(new InitializationStatus() {
                }));
    }

    /** Answers a load with null (filled) or its error. */
    public static void load(String adUnitId, AdRequest request, Consumer<LoadAdError> answer) {
        requests.add(new Pair<>(adUnitId, request));
        boolean filled = filledAdUnits.contains(adUnitId);
        new Handler(Looper.getMainLooper()).post(() ->
                answer.accept(filled ? null : new LoadAdError(ERROR_CODE_NO_FILL, "No fill.")));
    }
}
