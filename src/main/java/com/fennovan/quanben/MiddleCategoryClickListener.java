/*
 * Click handler for the middle cell of a sub category row; it opens the type query page for the
 * category's code and name, using the adapter's context as the activity.
 */
package com.fennovan.quanben;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.tataera.tbook.online.BookForwardHelper;
import com.tataera.tbook.online.data.DuShuCategory;

class MiddleCategoryClickListener
  implements View.OnClickListener
{
  final CategoryAdapter adapter;
  private final DuShuCategory category;
  
  MiddleCategoryClickListener(CategoryAdapter adapter, DuShuCategory category)
  {
    this.adapter = adapter;
    this.category = category;
  }
  
  public void onClick(View view)
  {
    // A category whose name is null or empty makes the tap do nothing.
    if (!TextUtils.isEmpty(this.category.getName())) {
      BookForwardHelper.toQueryTypeBookActivity((Activity)this.adapter.getContext(), this.category.getCode(), this.category.getName());
    }
  }
}
