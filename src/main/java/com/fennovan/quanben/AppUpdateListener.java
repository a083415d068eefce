/*
 * Callback for an update check: on success it stores the result on the home screen and then
 * prompts the user with it, and a failure is ignored.
 */
package com.fennovan.quanben;

import com.tataera.appupdate.AppUpdate;
import com.tataera.base.http.HttpModuleHandleListener;

class AppUpdateListener
  implements HttpModuleHandleListener
{
  final Tabhome tabhome;
  
  AppUpdateListener(Tabhome tabhome)
  {
    this.tabhome = tabhome;
  }
  
  public void onComplete(Object request, Object result)
  {
    this.tabhome.appUpdate = (AppUpdate)result;
    this.tabhome.promptUpdate(this.tabhome.appUpdate);
  }
  
  public void onFail(Object request, String message) {}
}
