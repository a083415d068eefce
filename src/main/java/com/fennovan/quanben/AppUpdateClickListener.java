package com.fennovan.quanben;

import android.view.View;

import com.tataera.appupdate.AppUpdate;

/**
 * Starts the download labelled with the title and version code joined by a space, e.g. "X 12".
 */
class AppUpdateClickListener
  implements View.OnClickListener
{
  final Tabhome tabhome;
  private final AppUpdate update;
  
  AppUpdateClickListener(Tabhome paramTabhome, AppUpdate paramAppUpdate)
  {
    this.tabhome = paramTabhome;
    this.update = paramAppUpdate;
  }
  
  public void onClick(View paramView)
  {
    this.tabhome.downloadUpdate(this.update.getTitle() + " " + this.update.getVerCode());
  }
}
