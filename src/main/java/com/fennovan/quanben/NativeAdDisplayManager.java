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

/**
 * Loads ads straight into the given containers with no caching, using one loader per call.
 */
public class NativeAdDisplayManager
{
  public static void show(Context paramContext, ViewGroup[] paramArrayOfViewGroup, String paramString1, String paramString2, int paramInt1, int paramInt2)
  {
    // The second id becomes posId and the first becomes key, matching the cache loader.
    new NativeAdDisplayLoader(paramContext, paramString2, paramString1, paramArrayOfViewGroup, paramInt1, paramInt2).loadAd();
  }
  
  static class NativeAdDisplayLoader
    implements NativeExpressAD.NativeExpressADListener
  {
    private List<NativeExpressADView> adViews = new ArrayList();
    private final Context appContext;
    private final String posId;
    private final String key;
    private final ViewGroup[] groups;
    private NativeExpressAD nativeAd;
    
    public NativeAdDisplayLoader(Context paramContext, String paramString1, String paramString2, ViewGroup[] paramArrayOfViewGroup, int paramInt1, int paramInt2)
    {
      this.appContext = paramContext.getApplicationContext();
      this.posId = paramString1;
      this.key = paramString2;
      this.groups = paramArrayOfViewGroup;
      ADSize localADSize = new ADSize(paramInt1, paramInt2);
      this.nativeAd = new NativeExpressAD(this.appContext, localADSize, this.posId, this.key, this);
    }
    
    // Requests one ad per container
    void loadAd()
    {
      this.nativeAd.loadAD(this.groups.length);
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
      // Destroys views from this loader's earlier load before the new batch replaces them.
      for (NativeExpressADView localNativeExpressADView : this.adViews)
      {
        if (localNativeExpressADView != null) {
          localNativeExpressADView.destroy();
        }
      }
      // Only containers that receive a view are made visible; with 3 containers and 2 ads, the
      // third keeps its visibility.
      for (int i = 0; (i < this.groups.length) && (i < paramList.size()); i++)
      {
        ViewGroup localViewGroup = this.groups[i];
        if (localViewGroup.getVisibility() != 0) {
          localViewGroup.setVisibility(0);
        }
      }
      this.adViews.clear();
      for (int i = 0; (i < this.groups.length) && (i < paramList.size()); i++)
      {
        NativeExpressADView localNativeExpressADView = paramList.get(i);
        this.adViews.add(localNativeExpressADView);
        this.groups[i].addView(localNativeExpressADView);
        localNativeExpressADView.render();
      }
    }
    
    public void onADOpenOverlay(NativeExpressADView paramNativeExpressADView)
    {
      Log.i("qqexpressad", "onADOpenOverlay: " + paramNativeExpressADView);
    }
    
    public void onNoAD(AdError paramAdError)
    {
      ViewGroup[] localGroups = this.groups;
      int j = localGroups.length;
      int i = 0;
      while (i < j)
      {
        // GONE takes every container out of the layout when no ad is available.
        localGroups[i].setVisibility(8);
        i += 1;
      }
    }
    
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
