/*
 * Supplies banner AdViews through one BehaviorSubject, which hands each new subscriber the latest
 * banner. initAds sets up the ads SDK once, then either publishes a test banner or starts a
 * cascade: a fallback banner is published at once while ad units are tried from index 0 downward,
 * each failure other than a network error moving one index lower and the first load replacing the
 * published banner. As a process lifecycle observer it subscribes a tick consumer on start and
 * disposes it on stop; a tick starts a new cascade when none is running, and cascadeInProgress
 * keeps cascades from overlapping.
 */
package com.cyrivo.mareas.espana.app.dependencies;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.cyrivo.logxandroid.log.Logger;
import com.cyrivo.mareas.espana.BuildConfig;
import com.cyrivo.mareas.espana.mvp.ads.AdsProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class AdmobAdsProvider implements LifecycleObserver, AdsProvider {
   /**
    * Position i pairs with bannerFloors[i]; both lists are read with the same index up to the last
    * floor index, so they must keep the same length and order.
    */
   private static final List<String> adUnitIds = CollectionsKt.listOf(new String[]{"YOUR_AD_UNIT_ID_01", "YOUR_AD_UNIT_ID_02", "YOUR_AD_UNIT_ID_03", "YOUR_AD_UNIT_ID_04", "YOUR_AD_UNIT_ID_05", "YOUR_AD_UNIT_ID_06", "YOUR_AD_UNIT_ID_07", "YOUR_AD_UNIT_ID_08", "YOUR_AD_UNIT_ID_09", "YOUR_AD_UNIT_ID_10", "YOUR_AD_UNIT_ID_11", "YOUR_AD_UNIT_ID_12", "YOUR_AD_UNIT_ID_13", "YOUR_AD_UNIT_ID_14"});
   /**
    * Highest floor first; the last index, 13 with floor 0.0, ends a cascade and also labels the
    * initial banner.
    */
   private static final List<Double> bannerFloors;
   public static final AdmobAdsProvider.Companion Companion = new AdmobAdsProvider.Companion((DefaultConstructorMarker)null);
   /**
    * Set once initAds calls MobileAds.initialize and never cleared; ticks do nothing until it is
    * set.
    */
   private boolean admobInitialized;
   /**
    * Holds the current banner; onNext swaps what every requestAds subscriber shows.
    */
   private BehaviorSubject<Object> adSubject;
   /**
    * True from a cascade's start until its success or its last failure; ticks read it so they do
    * not start a second cascade.
    */
   private boolean cascadeInProgress;
   /**
    * Tick subscription; disposed before each new one and on stop, so at most one is live.
    */
   private Disposable backgroundTimer;
   private final Context context;
   /**
    * Last value given to initAds, starting true; ticks pass it as the personalized flag, so false
    * means non-personalized requests.
    */
   private boolean isForeground;

   static {
      List<Double> floors = CollectionsKt.listOf(new Double[]{4.0D, 3.0D, 2.0D, 1.5D, 1.0D, 0.7D, 0.5D, 0.35D, 0.2D, 0.1D, 0.08D, 0.06D, 0.04D, 0.0D});
      bannerFloors = floors;
   }

   public AdmobAdsProvider(Context context) {
      this.context = context;
      LifecycleOwner processOwner = ProcessLifecycleOwner.get();
      processOwner.getLifecycle().addObserver((LifecycleObserver)this);
      BehaviorSubject<Object> subject = BehaviorSubject.create();
      this.adSubject = subject;
      this.isForeground = true;
   }

   public static final List getBannerFloors() {
      return bannerFloors;
   }

   public final BehaviorSubject<Object> getAdSubject() {
      return this.adSubject;
   }

   public final boolean isCascadeInProgress() {
      return this.cascadeInProgress;
   }

   public final boolean isForeground() {
      return this.isForeground;
   }

   /**
    * Loads one cascade step on adUnitIds[index]; the outcome arrives through the listener.
    * Example: a no-fill at 0 (floor 4.0) calls this with 1 (floor 3.0), and so on down to 13
    * (floor 0.0).
    */
   public final void loadCascadeBanner(final int index, final boolean personalized) {
      final AdView adView = new AdView(this.context);
      adView.setAdSize(AdSize.SMART_BANNER);
      adView.setAdUnitId(adUnitIds.get(index));

      final class CascadeErrorHandler extends Lambda implements Function2 {
         CascadeErrorHandler() {
            super(2);
         }

         @Override
         public Object invoke(Object failedIndex, Object errorCode) {
            this.onError(((Number)failedIndex).intValue(), ((Number)errorCode).intValue());
            return Unit.INSTANCE;
         }

         // Moves on to the next lower floor unless the network failed or the last floor was tried.
         public final void onError(int failedIndex, int errorCode) {
            // A failed view is never published, so it is destroyed whatever comes next.
            adView.destroy();
            // Error code 2 is a network error, so going lower would not help; the last index ends
            // the cascade, which lets the next timer tick start another.
            if (errorCode != 2 && failedIndex != CollectionsKt.getLastIndex(AdmobAdsProvider.Companion.getFloors())) {
               AdmobAdsProvider.this.loadCascadeBanner(failedIndex + 1, personalized);
            } else {
               AdmobAdsProvider.this.setCascadeInProgress(false);
            }
         }
      }

      final class CascadeSuccessHandler extends Lambda implements Function0 {
         CascadeSuccessHandler() {
            super(0);
         }

         @Override
         public Object invoke() {
            this.onSuccess();
            return Unit.INSTANCE;
         }

         public final void onSuccess() {
            // Cleared first so the next tick can start a fresh cascade from index 0.
            AdmobAdsProvider.this.setCascadeInProgress(false);
            // Replaces the banner all subscribers show with the one that just loaded, and destroys
            // the one replaced.
            Object replaced = AdmobAdsProvider.this.getAdSubject().getValue();
            if (replaced instanceof AdView) {
               ((AdView)replaced).destroy();
            }
            AdmobAdsProvider.this.getAdSubject().onNext(adView);
            Logger.INSTANCE.log("onAd CASCADE COMPLETED");
         }
      }

      CascadeSuccessHandler successHandler = new CascadeSuccessHandler();
      AdListener adListener = this.createAdListener(index, (Function2)(new CascadeErrorHandler()), (Function0)(successHandler));
      adView.setAdListener(adListener);
      AdRequest request;
      if (!personalized) {
         // Request non-personalized ads
         Bundle extras = new Bundle();
         extras.putString("npa", "1");
         request = (new AdRequest.Builder()).addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
      } else {
         request = (new AdRequest.Builder()).build();
      }

      adView.loadAd(request);
      StringBuilder message = new StringBuilder();
      // The floor is only logged; nothing in the request carries it.
      Logger.INSTANCE.log(message.append("onAd requesting ad with flor ").append(((Number)bannerFloors.get(index)).doubleValue()).toString());
   }

   /**
    * Stops ticks while the app is stopped; a cascade already loading still finishes through its
    * listener.
    */
   @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
   public final void onAppBackgrounded() {
      Logger.INSTANCE.log("onAd App in background");
      Disposable previousTimer = this.backgroundTimer;
      if (previousTimer != null) {
         previousTimer.dispose();
      }

      this.backgroundTimer = null;
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_START)
   public final void onAppForegrounded() {
      Logger.INSTANCE.log("onAd App in foreground");
      Disposable previousTimer = this.backgroundTimer;
      if (previousTimer != null) {
         previousTimer.dispose();
      }

      io.d.q timerSource = io.d.q.a(15000L, TimeUnit.MILLISECONDS);
      Consumer tickConsumer = (Consumer)(new Consumer() {
         @Override
         public final void accept(Object it) {
            this.onTimerTick((Long)it);
         }

         public final void onTimerTick(Long it) {
            Logger.INSTANCE.log("onAd Timer Tick");
            // Only once initAds has set up admob, which it does only when ads are enabled.
            if (AdmobAdsProvider.this.admobInitialized && !BuildConfig.SHOW_TEST_ADS.booleanValue()) {
               if (!AdmobAdsProvider.this.isCascadeInProgress()) {
                  AdmobAdsProvider.this.setCascadeInProgress(true);
                  Logger.INSTANCE.log("onAd CASCADE IN PROGRESS");
                  // Unlike startCascade, no fallback banner is published; the current one stays
                  // unless this cascade succeeds.
                  AdmobAdsProvider.this.loadCascadeBanner(0, AdmobAdsProvider.this.isForeground());
               } else {
                  Logger.INSTANCE.log("onAd not necessary to init cascade");
               }
            }

         }
      });
      // The handle is kept so the next start or a stop can dispose it.
      Disposable timer = timerSource.f().a(AndroidSchedulers.mainThread()).a(tickConsumer);
      this.backgroundTimer = timer;
   }

   @Override
   public BehaviorSubject<Object> requestAds() {
      Logger.INSTANCE.log("onAd New screen requesting Ads");
      return this.adSubject;
   }

   public final void setCascadeInProgress(boolean inProgress) {
      this.cascadeInProgress = inProgress;
   }

   @Override
   public void initAds(Object view, boolean isForeground) {
      this.isForeground = isForeground;
      Boolean adsEnabled = BuildConfig.ADS_ENABLED;
      if(adsEnabled) {
         if(this.admobInitialized) {
            StringBuilder message = new StringBuilder();
            Logger.INSTANCE.log(message.append("isAdmobAlreadyInitialized = ").append(this.admobInitialized).toString());
         } else {
            if(view instanceof AppCompatActivity) {
               this.admobInitialized = true;
               MobileAds.initialize((AppCompatActivity)view, "YOUR_ADMOB_APP_ID");
               Boolean showTestAds = BuildConfig.SHOW_TEST_ADS;
               if(showTestAds.booleanValue()) {
                  this.loadTestBanner();
               } else {
                  this.startCascade(isForeground);
               }
            }

         }
      }
   }

   public final AdListener createAdListener(final int index, Function2<? super Integer, ? super Integer, Unit> errorCallback, Function0<Unit> onSuccessCallback) {
      return (AdListener)(new CascadeAdListener(index, errorCallback, onSuccessCallback));
   }

   // Publishes a banner right away using the last ad unit and the lowest floor.
   private final void loadInitialBanner(boolean personalized) {
      AdView adView = new AdView(this.context);
      adView.setAdSize(AdSize.SMART_BANNER);
      adView.setAdUnitId("YOUR_AD_UNIT_ID_14");
      // Index 13 makes its listener log floor 0.0; the handlers only log, so a failed initial
      // banner stays published until a cascade succeeds.
      AdListener adListener = this.createAdListener(CollectionsKt.getLastIndex(bannerFloors), (Function2)InitialBannerErrorHandler.INSTANCE, (Function0)InitialBannerSuccessHandler.INSTANCE);
      adView.setAdListener(adListener);
      AdRequest request;
      if (!personalized) {
         // Request non-personalized ads
         Bundle extras = new Bundle();
         extras.putString("npa", "1");
         request = (new AdRequest.Builder()).addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
      } else {
         request = (new AdRequest.Builder()).build();
      }

      adView.loadAd(request);
      Logger.INSTANCE.log("onAd requesting initial ad with floor 0.00");
      // Published before it loads so screens get a view at once; a later cascade success destroys
      // it.
      this.adSubject.onNext(adView);
   }

   /**
    * Publishes a fixed test unit with a logging-only listener; ticks skip while test ads are on.
    */
   private final void loadTestBanner() {
      AdView adView = new AdView(this.context);
      adView.setAdSize(AdSize.SMART_BANNER);
      adView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
      adView.setAdListener((AdListener)(new LoggingAdListener()));
      adView.loadAd((new AdRequest.Builder()).build());
      this.adSubject.onNext(adView);
   }

   /**
    * The flag goes up before both loads so a tick in between cannot start a second cascade.
    */
   private final void startCascade(boolean personalized) {
      this.cascadeInProgress = true;
      Logger.INSTANCE.log("onAd CASCADE IN PROGRESS");
      this.loadInitialBanner(personalized);
      this.loadCascadeBanner(0, personalized);
   }

   /**
    * Gives the listeners and error handler static access to the floor list.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final List<Double> getFloors() {
         return AdmobAdsProvider.getBannerFloors();
      }
   }
}
