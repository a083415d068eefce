/*
 * A ThreadHelper background listener whose background step saves the given menu string as a
 * preference under a fixed key.
 */
package com.fennovan.quanben;

import com.tataera.base.http.SuperDataMan;
import com.tataera.base.http.ThreadHelper;

class CategoryMenuSaver
  implements ThreadHelper.BackThreadListener
{
  final CategoryMenuManager owner;
  private final String menus;
  
  CategoryMenuSaver(CategoryMenuManager owner, String menus)
  {
    this.owner = owner;
    this.menus = menus;
  }
  
  public void background()
  {
    SuperDataMan.savePref("voalisten_index_category_menus", this.menus);
  }
}
