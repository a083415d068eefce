/*
 * List adapter for book categories, where each big row shows a category name with its sub
 * categories packed below it three to a small row. getView inflates or reuses a big row, caches
 * its views in a holder, then rebuilds the small rows from the category's datas list. A tap on a
 * category name opens the category query page, and a tap on a sub category cell opens the type
 * query page, through one listener class per cell position.
 */
package com.fennovan.quanben;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tataera.tbook.online.data.DuShuCategory;

import java.util.List;

public class CategoryAdapter<T>
  extends ArrayAdapter
{
  /**
   * Backing list read by getCount, getItem and getView; the ArrayAdapter's own storage stays empty
   * because no list is passed to the super constructor.
   */
  List<DuShuCategory> categories;
  
  public CategoryAdapter(Context context, List<DuShuCategory> categories)
  {
    // Resource id 0 is passed because getView inflates its own layouts.
    super(context, 0);
    this.categories = categories;
  }
  
  // Lays the sub categories out three to a row
  public void bindSubCategories(String parentName, List<DuShuCategory> subCategories, String parentCode, LinearLayout container)
  {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    // Clears earlier small rows first, so rebinding a recycled container does not stack rows.
    container.removeAllViews();
    // Steps by three: with seven sub categories, i takes 0, 3 and 6, giving two full rows and a
    // last row with only its left cell filled.
    for (int i = 0; i < subCategories.size(); i += 3)
    {
      final DuShuCategory leftCategory = subCategories.get(i);
      View row = inflater.inflate(R.layout.txtnovel_category_small_row, container, false);
      TextView leftTitle = (TextView)row.findViewById(R.id.title);
      TextView middleTitle = (TextView)row.findViewById(R.id.title2);
      TextView rightTitle = (TextView)row.findViewById(R.id.title3);
      // The middle cell has id right and the right cell has id right2.
      View middleCell = row.findViewById(R.id.right);
      View leftCell = row.findViewById(R.id.left);
      View rightCell = row.findViewById(R.id.right2);
      leftTitle.setText(leftCategory.getName());
      container.addView(row);
      leftCell.setOnClickListener(new LeftCategoryClickListener(this, leftCategory));
      // A missing middle item ends the list in this row, so the else branch hides both the middle
      // and right cells; INVISIBLE keeps their space in the layout.
      if (i + 1 < subCategories.size())
      {
        final DuShuCategory middleCategory = subCategories.get(i + 1);
        middleTitle.setText(middleCategory.getName());
        middleCell.setOnClickListener(new MiddleCategoryClickListener(this, middleCategory));
        if (i + 2 < subCategories.size())
        {
          final DuShuCategory rightCategory = subCategories.get(i + 2);
          rightTitle.setText(rightCategory.getName());
          rightCell.setOnClickListener(new RightCategoryClickListener(this, rightCategory));
        }
        else
        {
          // Only two items remain; with eight sub categories, i is 6, index 7 exists and index 8
          // does not, so the right cell is hidden.
          rightCell.setVisibility(View.INVISIBLE);
        }
      }
      else
      {
        middleCell.setVisibility(View.INVISIBLE);
        rightCell.setVisibility(View.INVISIBLE);
      }
    }
  }
  
  /**
   * Inflates a big category row without attaching it, leaving attachment to the list.
   */
  public View createRow(int position, ViewGroup parent)
  {
    return LayoutInflater.from(getContext()).inflate(R.layout.txtnovel_category_big_row, parent, false);
  }
  
  public DuShuCategory getCategory(int position)
  {
    return this.categories.get(position);
  }
  
  public int getCount()
  {
    return this.categories.size();
  }
  
  public Object getItem(int position)
  {
    return getCategory(position);
  }
  
  /**
   * A row and its holder are built only when no recycled view is given; otherwise the holder is
   * read back from the view's tag.
   */
  public View getView(int position, View convertView, ViewGroup parent)
  {
    RowHolder holder;
    if (convertView == null)
    {
      convertView = createRow(position, parent);
      holder = new RowHolder();
      if (convertView != null)
      {
        holder.categoryText = (TextView)convertView.findViewById(R.id.category);
        holder.container = (LinearLayout)convertView.findViewById(R.id.container);
        convertView.setTag(holder);
      }
    }
    DuShuCategory category = getCategory(position);
    if (convertView != null)
    {
      holder = (RowHolder)convertView.getTag();
      holder.categoryText.setText(category.getName());
      // Sub categories are bound only when datas is set; without them a recycled row's old sub
      // rows are cleared.
      if (category.datas != null) {
        bindSubCategories(category.getName(), category.datas, category.getCode(), holder.container);
      } else {
        holder.container.removeAllViews();
      }
      if (holder.categoryText != null) {
        // A new listener is set on every bind, so a recycled row opens the category it now shows
        // rather than its old one.
        holder.categoryText.setOnClickListener(new CategoryClickListener(this, category));
      }
    }
    return convertView;
  }
  
  /**
   * Caches the name view and sub row container of one big row so rebinding skips the view lookups.
   */
  class RowHolder
  {
    TextView categoryText;
    LinearLayout container;
    
    RowHolder() {}
  }
}
