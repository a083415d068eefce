/*
 * Keeps a small pool of preloaded express ads for each ad id pair and size so a container can be
 * filled at once. renderAd takes the oldest cached view when one is ready, or falls back to a
 * one-off load through NativeAdDisplayManager, and on both paths then tops the pool up. Each pool
 * is filled by a reused loader whose load callback appends to the shared map. All state sits in
 * static maps, so every caller shares the same pools and loaders.
 */
package com.fennovan.quanben;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NativeAdCacheManager
{
  // Preloaded ad views, keyed by both ids followed by width and height
  private static Map<String, List<NativeExpressADView>> adCache = new ConcurrentHashMap();
  /**
   * Serves both as the pool's fill threshold and as the number of ads asked for per load; a load
   * starts while fewer than 3 are cached, so a pool of 2 that gets a batch of 3 holds 5.
   */
  private static int maxCacheSize = 3;
  /**
   * One loader per id pair and size, keyed by the second id then the first, then width and height.
   */
  private static Map<String, NativeAdCacheLoader> loaders = new ConcurrentHashMap();
  
  /**
   * True when no pool exists yet or it holds fewer than maxCacheSize views; with 2 cached and a
   * limit of 3 it returns true.
   */
  private static boolean isCacheBelowLimit(String posId, String key, int width, int height)
  {
    List<NativeExpressADView> ads = adCache.get(posId + key + width + height);
    return (ads == null) || (ads.size() < maxCacheSize);
  }
  
  /**
   * True when no pool exists for the key or the pool holds no views.
   */
  private static boolean isCacheEmpty(String posId, String key, int width, int height)
  {
    List<NativeExpressADView> ads = adCache.get(posId + key + width + height);
    return (ads == null) || (ads.size() < 1);
  }
  
  /**
   * Same check as preloadAds, run after each render to refill the pool.
   */
  private static void loadIfNeeded(Context context, String key, String posId, int width, int height)
  {
    if (isCacheBelowLimit(posId, key, width, height)) {
      requestAd(context, key, posId, width, height);
    }
  }
  
  /**
   * Removes and returns the head of the pool, which is the oldest view because loads append;
   * returns null when the pool is missing or empty.
   */
  private static NativeExpressADView takeAd(String posId, String key, int width, int height)
  {
    List<NativeExpressADView> ads = adCache.get(posId + key + width + height);
    NativeExpressADView ad;
    if ((ads != null) && (ads.size() >= 1))
    {
      ad = ads.get(0);
      ads.remove(0);
    }
    else
    {
      ad = null;
    }
    return ad;
  }
  
  /**
   * Starts a load only while the pool is below the limit; loads still in flight are not counted in
   * that check.
   */
  public static void preloadAds(Context context, String key, String posId, int width, int height)
  {
    if (isCacheBelowLimit(posId, key, width, height)) {
      requestAd(context, key, posId, width, height);
    }
  }
  
  public static void renderAd(Context context, ViewGroup container, String key, String posId, int width, int height)
  {
    // Cached path: shows the container if hidden, replaces its children with the ad and renders
    // it.
    if (!isCacheEmpty(posId, key, width, height))
    {
      NativeExpressADView ad = takeAd(posId, key, width, height);
      if (ad != null)
      {
        if (container.getVisibility() != View.VISIBLE) {
          container.setVisibility(View.VISIBLE);
        }
        container.removeAllViews();
        container.addView(ad);
        ad.render();
      }
    }
    else
    {
      // Empty pool: a separate loader fetches an ad straight into this one container.
      NativeAdDisplayManager.show(context, new ViewGroup[] { container }, key, posId, width, height);
    }
    // Runs on both paths, so the first call for a key also starts filling its pool for later
    // calls.
    loadIfNeeded(context, key, posId, width, height);
  }
  
  private static void requestAd(Context context, String key, String posId, int width, int height)
  {
    String loaderKey = posId + key + width + height;
    NativeAdCacheLoader loader = loaders.get(loaderKey);
    if (loader == null)
    {
      // The loader keeps only the application context, so storing it in the static map does not
      // hold the caller's context.
      loader = new NativeAdCacheLoader(context, posId, key, width, height);
      loaders.put(loaderKey, loader);
    }
    // A reused loader issues a new request on the same NativeExpressAD instance.
    loader.loadAd();
  }
  
  public static void showAd(Context context, ViewGroup container, String key, String posId, int width, int height)
  {
    renderAd(context, container, key, posId, width, height);
  }
  
  /**
   * Fills each container in turn; each call may take one cached ad and start a refill.
   */
  public static void showAds(Context context, ViewGroup[] containers, String key, String posId, int width, int height)
  {
    for (ViewGroup container : containers)
    {
      showAd(context, container, key, posId, width, height);
    }
  }
  
  /**
   * Listener that owns one NativeExpressAD for a fixed id pair and size and moves every batch it
   * loads into the shared pool; its other callbacks only log.
   */
  static class NativeAdCacheLoader
    implements NativeExpressAD.NativeExpressADListener
  {
    private final Context appContext;
    private final String posId;
    private final String key;
    private final int widthPx;
    private final int heightPx;
    private NativeExpressAD nativeAd;
    
    public NativeAdCacheLoader(Context context, String posId, String key, int widthPx, int heightPx)
    {
      this.appContext = context.getApplicationContext();
      this.posId = posId;
      this.key = key;
      this.widthPx = widthPx;
      this.heightPx = heightPx;
      this.nativeAd = new NativeExpressAD(this.appContext, new ADSize(widthPx, heightPx), this.posId, this.key, this);
    }
    
    void loadAd()
    {
      // Asks for maxCacheSize ads per load, which is 3 unless the field is changed.
      this.nativeAd.loadAD(NativeAdCacheManager.maxCacheSize);
    }
    
    public void onADClicked(NativeExpressADView view)
    {
      Log.i("qqexpressad", "onADClicked:" + view);
    }
    
    public void onADClosed(NativeExpressADView view)
    {
      Log.i("qqexpressad", "onADClosed: " + view);
    }
    
    public void onADExposure(NativeExpressADView view)
    {
      Log.i("qqexpressad", "onADExposure: " + view);
    }
    
    public void onADLeftApplication(NativeExpressADView view)
    {
      Log.i("qqexpressad", "onADLeftApplication: " + view);
    }
    
    public void onADLoaded(List<NativeExpressADView> views)
    {
      Log.i("qqexpressad", "onADLoaded: " + views.size());
      // Built the same way as the manager's lookup keys, so renderAd finds these views.
      String cacheKey = this.posId + this.key + this.widthPx + this.heightPx;
      List<NativeExpressADView> ads = NativeAdCacheManager.adCache.get(cacheKey);
      // The pool list is created with the first batch for this key.
      if (ads == null)
      {
        ads = new ArrayList<NativeExpressADView>();
        NativeAdCacheManager.adCache.put(cacheKey, ads);
      }
      // Appended at the end, so takeAd hands out older views first.
      ads.addAll(views);
    }
    
    public void onADOpenOverlay(NativeExpressADView view)
    {
      Log.i("qqexpressad", "onADOpenOverlay: " + view);
    }
    
    /**
     * Nothing is added, so the pool stays below the limit and the next render requests again.
     */
    public void onNoAD(AdError error) {}
    
    public void onRenderFail(NativeExpressADView view)
    {
      Log.i("qqexpressad", "onRenderFail: " + view);
    }
    
    public void onRenderSuccess(NativeExpressADView view)
    {
      Log.i("qqexpressad", "onRenderSuccess: " + view);
    }
  }
}
