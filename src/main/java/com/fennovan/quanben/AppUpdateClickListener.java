/*
 * Click handler that passes an update's title and version code to the home screen's download
 * routine.
 */
package com.fennovan.quanben;

import android.view.View;

import com.tataera.appupdate.AppUpdate;

class AppUpdateClickListener
  implements View.OnClickListener
{
  final Tabhome tabhome;
  private final AppUpdate update;
  
  AppUpdateClickListener(Tabhome tabhome, AppUpdate update)
  {
    this.tabhome = tabhome;
    this.update = update;
  }
  
  public void onClick(View view)
  {
    // A title of "Reader" with code 12 gives "Reader 12".
    this.tabhome.downloadUpdate(this.update.getTitle() + " " + this.update.getVerCode());
  }
}
