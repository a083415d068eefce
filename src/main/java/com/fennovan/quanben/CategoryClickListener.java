/*
 * Click handler for a big category row's name: it opens the category query page for that
 * category's code and name, using the adapter's context as the activity.
 */
package com.fennovan.quanben;

import android.app.Activity;
import android.view.View;

import com.tataera.tbook.online.BookForwardHelper;
import com.tataera.tbook.online.data.DuShuCategory;

class CategoryClickListener
  implements View.OnClickListener
{
  final CategoryAdapter adapter;
  private final DuShuCategory category;
  
  CategoryClickListener(CategoryAdapter adapter, DuShuCategory category)
  {
    this.adapter = adapter;
    this.category = category;
  }
  
  public void onClick(View view)
  {
    BookForwardHelper.toQueryCategoryBookActivity((Activity)this.adapter.getContext(), this.category.getCode(), this.category.getName());
  }
}
