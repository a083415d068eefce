package com.fennovan.quanben;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps preloaded ad views for each id pair and size, and falls back to a direct load when none is
 * ready. All state is static, so it outlives any one screen.
 */
public class NativeAdCacheManager
{
  // Preloaded ad views, keyed by both ids followed by width and height
  private static Map<String, List<NativeExpressADView>> adCache = new ConcurrentHashMap();
  /**
   * This is both the cache cap and the batch each loader requests. The check runs before the
   * request, so a list holding 2 can grow to 5.
   */
  private static int maxCacheSize = 3;
  /**
   * One loader per id pair and size, keyed by the second id then the first, then width and height.
   */
  private static Map<String, NativeAdCacheLoader> loaders = new ConcurrentHashMap();
  
  private static boolean isCacheBelowLimit(String paramString1, String paramString2, int paramInt1, int paramInt2)
  {
    List<NativeExpressADView> localList = adCache.get(paramString1 + paramString2 + paramInt1 + paramInt2);
    return (localList == null) || (localList.size() < maxCacheSize);
  }
  
  private static boolean isCacheEmpty(String paramString1, String paramString2, int paramInt1, int paramInt2)
  {
    List<NativeExpressADView> localList = adCache.get(paramString1 + paramString2 + paramInt1 + paramInt2);
    return (localList == null) || (localList.size() < 1);
  }
  
  private static void loadIfNeeded(Context paramContext, String paramString1, String paramString2, int paramInt1, int paramInt2)
  {
    // The ids are swapped here so the key matches the one onADLoaded builds from posId and key.
    if (isCacheBelowLimit(paramString2, paramString1, paramInt1, paramInt2)) {
      requestAd(paramContext, paramString1, paramString2, paramInt1, paramInt2);
    }
  }
  
  /**
   * Removes and returns the oldest cached view, or null when the list is missing or empty, so each
   * view is handed out once.
   */
  private static NativeExpressADView takeAd(String paramString1, String paramString2, int paramInt1, int paramInt2)
  {
    List<NativeExpressADView> localList = adCache.get(paramString1 + paramString2 + paramInt1 + paramInt2);
    NativeExpressADView localNativeExpressADView;
    if ((localList != null) && (localList.size() >= 1))
    {
      localNativeExpressADView = localList.get(0);
      localList.remove(0);
    }
    else
    {
      localNativeExpressADView = null;
    }
    return localNativeExpressADView;
  }
  
  public static void preloadAds(Context paramContext, String paramString1, String paramString2, int paramInt1, int paramInt2)
  {
    if (isCacheBelowLimit(paramString2, paramString1, paramInt1, paramInt2)) {
      requestAd(paramContext, paramString1, paramString2, paramInt1, paramInt2);
    }
  }
  
  public static void renderAd(Context paramContext, ViewGroup paramViewGroup, String paramString1, String paramString2, int paramInt1, int paramInt2)
  {
    // A cached view is shown at once; with none ready, the container gets its own direct load
    // instead of waiting.
    if (!isCacheEmpty(paramString2, paramString1, paramInt1, paramInt2))
    {
      NativeExpressADView localNativeExpressADView = takeAd(paramString2, paramString1, paramInt1, paramInt2);
      if (localNativeExpressADView != null)
      {
        if (paramViewGroup.getVisibility() != 0) {
          paramViewGroup.setVisibility(0);
        }
        // Clears any earlier ad so the container holds only this one.
        paramViewGroup.removeAllViews();
        paramViewGroup.addView(localNativeExpressADView);
        localNativeExpressADView.render();
      }
    }
    else
    {
      NativeAdDisplayManager.show(paramContext, new ViewGroup[] { paramViewGroup }, paramString1, paramString2, paramInt1, paramInt2);
    }
    // Runs on both paths, so every display tops the cache back up for the next call.
    loadIfNeeded(paramContext, paramString1, paramString2, paramInt1, paramInt2);
  }
  
  private static void requestAd(Context paramContext, String paramString1, String paramString2, int paramInt1, int paramInt2)
  {
    String str = paramString2 + paramString1 + paramInt1 + paramInt2;
    NativeAdCacheLoader localNativeAdCacheLoader2 = (NativeAdCacheLoader)loaders.get(str);
    NativeAdCacheLoader localNativeAdCacheLoader1 = localNativeAdCacheLoader2;
    if (localNativeAdCacheLoader2 == null)
    {
      // This argument order makes the second id the loader's posId and the first its key.
      localNativeAdCacheLoader1 = new NativeAdCacheLoader(paramContext, paramString2, paramString1, paramInt1, paramInt2);
      loaders.put(str, localNativeAdCacheLoader1);
    }
    localNativeAdCacheLoader1.loadAd();
  }
  
  public static void showAd(Context paramContext, ViewGroup paramViewGroup, String paramString1, String paramString2, int paramInt1, int paramInt2)
  {
    renderAd(paramContext, paramViewGroup, paramString1, paramString2, paramInt1, paramInt2);
  }
  
  public static void showAds(Context paramContext, ViewGroup[] paramArrayOfViewGroup, String paramString1, String paramString2, int paramInt1, int paramInt2)
  {
    int j = paramArrayOfViewGroup.length;
    int i = 0;
    while (i < j)
    {
      ViewGroup localViewGroup = paramArrayOfViewGroup[i];
      showAd(paramContext, localViewGroup, paramString1, paramString2, paramInt1, paramInt2);
      i += 1;
    }
  }
  
  static class NativeAdCacheLoader
    implements NativeExpressAD.NativeExpressADListener
  {
    private final Context appContext;
    private final String posId;
    private final String key;
    private final int widthPx;
    private final int heightPx;
    private NativeExpressAD nativeAd;
    
    public NativeAdCacheLoader(Context paramContext, String paramString1, String paramString2, int paramInt1, int paramInt2)
    {
      // Uses the application context so a loader held in the static map keeps no activity alive.
      this.appContext = paramContext.getApplicationContext();
      this.posId = paramString1;
      this.key = paramString2;
      this.widthPx = paramInt1;
      this.heightPx = paramInt2;
      ADSize localADSize = new ADSize(paramInt1, paramInt2);
      this.nativeAd = new NativeExpressAD(this.appContext, localADSize, this.posId, this.key, this);
    }
    
    void loadAd()
    {
      this.nativeAd.loadAD(NativeAdCacheManager.maxCacheSize);
    }
    
    public void onADClicked(NativeExpressADView paramNativeExpressADView)
    {
      Log.i("qqexpressad", "onADClicked:" + paramNativeExpressADView);
    }
    
    public void onADClosed(NativeExpressADView paramNativeExpressADView)
    {
      Log.i("qqexpressad", "onADClosed: " + paramNativeExpressADView);
    }
    
    public void onADExposure(NativeExpressADView paramNativeExpressADView)
    {
      Log.i("qqexpressad", "onADExposure: " + paramNativeExpressADView);
    }
    
    public void onADLeftApplication(NativeExpressADView paramNativeExpressADView)
    {
      Log.i("qqexpressad", "onADLeftApplication: " + paramNativeExpressADView);
    }
    
    public void onADLoaded(List<NativeExpressADView> paramList)
    {
      Log.i("qqexpressad", "onADLoaded: " + paramList.size());
      // This is the same key the lookups build; for example "a", "b", 600, 300 give "ab600300".
      String str = this.posId + this.key + this.widthPx + this.heightPx;
      List localList = (List)NativeAdCacheManager.adCache.get(str);
      if (localList == null)
      {
        localList = new ArrayList();
        NativeAdCacheManager.adCache.put(str, localList);
      }
      localList.addAll(paramList);
    }
    
    public void onADOpenOverlay(NativeExpressADView paramNativeExpressADView)
    {
      Log.i("qqexpressad", "onADOpenOverlay: " + paramNativeExpressADView);
    }
    
    /**
     * No ad means nothing is cached, so later displays keep falling back to a direct load.
     */
    public void onNoAD(AdError paramAdError) {}
    
    public void onRenderFail(NativeExpressADView paramNativeExpressADView)
    {
      Log.i("qqexpressad", "onRenderFail: " + paramNativeExpressADView);
    }
    
    public void onRenderSuccess(NativeExpressADView paramNativeExpressADView)
    {
      Log.i("qqexpressad", "onRenderSuccess: " + paramNativeExpressADView);
    }
  }
}
