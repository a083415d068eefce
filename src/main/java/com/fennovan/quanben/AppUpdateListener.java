package com.fennovan.quanben;

import com.tataera.appupdate.AppUpdate;
import com.tataera.base.http.HttpModuleHandleListener;

/**
 * Stores the update on tabhome before prompting, so both use the same object. Failures are
 * ignored.
 */
class AppUpdateListener
  implements HttpModuleHandleListener
{
  final Tabhome tabhome;
  
  AppUpdateListener(Tabhome paramTabhome)
  {
    this.tabhome = paramTabhome;
  }
  
  public void onComplete(Object paramObject1, Object paramObject2)
  {
    this.tabhome.appUpdate = ((AppUpdate)paramObject2);
    this.tabhome.promptUpdate(this.tabhome.appUpdate);
  }
  
  public void onFail(Object paramObject, String paramString) {}
}
