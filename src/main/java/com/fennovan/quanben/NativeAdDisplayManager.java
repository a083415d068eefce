/*
 * Loads express ads straight into a set of containers without caching. show builds a fresh loader
 * on each call, and that loader asks for one ad per container. When the batch arrives it makes the
 * receiving containers visible and adds and renders one view in each. When no ad is returned it
 * hides every container, and its other callbacks only log.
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

public class NativeAdDisplayManager
{
  public static void show(Context context, ViewGroup[] containers, String key, String posId, int width, int height)
  {
    // A new loader per call, so separate calls never share views.
    new NativeAdDisplayLoader(context, posId, key, containers, width, height).loadAd();
  }
  
  static class NativeAdDisplayLoader
    implements NativeExpressAD.NativeExpressADListener
  {
    /**
     * Views this loader placed in containers, destroyed before a later batch from the same loader
     * is placed.
     */
    private List<NativeExpressADView> adViews = new ArrayList();
    private final Context appContext;
    private final String posId;
    private final String key;
    private final ViewGroup[] groups;
    private NativeExpressAD nativeAd;
    
    public NativeAdDisplayLoader(Context context, String posId, String key, ViewGroup[] groups, int width, int height)
    {
      this.appContext = context.getApplicationContext();
      this.posId = posId;
      this.key = key;
      this.groups = groups;
      this.nativeAd = new NativeExpressAD(this.appContext, new ADSize(width, height), this.posId, this.key, this);
    }
    
    // Requests one ad per container
    void loadAd()
    {
      this.nativeAd.loadAD(this.groups.length);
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
      // Destroys views from an earlier batch of this loader; for a fresh loader the list is empty.
      for (NativeExpressADView adView : this.adViews)
      {
        if (adView != null) {
          adView.destroy();
        }
      }
      // Only as many containers as views returned are made visible: with three containers and two
      // views, the third keeps its current visibility.
      for (int i = 0; (i < this.groups.length) && (i < views.size()); i++)
      {
        ViewGroup group = this.groups[i];
        if (group.getVisibility() != View.VISIBLE) {
          group.setVisibility(View.VISIBLE);
        }
      }
      this.adViews.clear();
      // Pairs view i with container i, stopping at the shorter of the two.
      for (int i = 0; (i < this.groups.length) && (i < views.size()); i++)
      {
        NativeExpressADView adView = views.get(i);
        this.adViews.add(adView);
        this.groups[i].addView(adView);
        adView.render();
      }
    }
    
    public void onADOpenOverlay(NativeExpressADView view)
    {
      Log.i("qqexpressad", "onADOpenOverlay: " + view);
    }
    
    public void onNoAD(AdError error)
    {
      // Hides every container, including ones already visible, when the request returns no ad.
      for (ViewGroup group : this.groups)
      {
        group.setVisibility(View.GONE);
      }
    }
    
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
