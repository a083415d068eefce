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

/**
 * Lists top level categories, each row with its sub categories in a grid. The context must be an
 * Activity because the click listeners cast it.
 */
public class CategoryAdapter<T>
  extends ArrayAdapter
{
  List<DuShuCategory> categories;
  
  public CategoryAdapter(Context paramContext, List<DuShuCategory> paramList)
  {
    // Resource id 0 and no backing list are passed; getCount and getItem read categories instead.
    super(paramContext, 0);
    this.categories = paramList;
  }
  
  // Lays the sub categories out three to a row
  public void bindSubCategories(String paramString1, List<DuShuCategory> paramList, String paramString2, LinearLayout paramLinearLayout)
  {
    LayoutInflater localLayoutInflater = LayoutInflater.from(getContext());
    // The container may come from a recycled row, so old sub rows are cleared before new ones are
    // added.
    paramLinearLayout.removeAllViews();
    // Seven entries give rows starting at 0, 3 and 6, and the last row has one cell.
    for (int i = 0; i < paramList.size(); i += 3)
    {
      final DuShuCategory localDuShuCategory = (DuShuCategory)paramList.get(i);
      View localView = localLayoutInflater.inflate(R.layout.txtnovel_category_small_row, paramLinearLayout, false);
      TextView localTextView1 = (TextView)localView.findViewById(R.id.title);
      TextView localTextView2 = (TextView)localView.findViewById(R.id.title2);
      TextView localTextView3 = (TextView)localView.findViewById(R.id.title3);
      // The views right and right2 hold the second and third entries of a row; left holds the
      // first.
      View localView1 = localView.findViewById(R.id.right);
      View localView2 = localView.findViewById(R.id.left);
      View localView3 = localView.findViewById(R.id.right2);
      localTextView1.setText(localDuShuCategory.getName());
      paramLinearLayout.addView(localView);
      localView2.setOnClickListener(new LeftCategoryClickListener(this, localDuShuCategory));
      if (i + 1 < paramList.size())
      {
        final DuShuCategory localDuShuCategory2 = (DuShuCategory)paramList.get(i + 1);
        localTextView2.setText(localDuShuCategory2.getName());
        localView1.setOnClickListener(new MiddleCategoryClickListener(this, localDuShuCategory2));
        if (i + 2 < paramList.size())
        {
          final DuShuCategory localDuShuCategory3 = (DuShuCategory)paramList.get(i + 2);
          localTextView3.setText(localDuShuCategory3.getName());
          localView3.setOnClickListener(new RightCategoryClickListener(this, localDuShuCategory3));
        }
        else
        {
          // INVISIBLE rather than GONE keeps the empty cell's width, so short rows line up with
          // full ones.
          localView3.setVisibility(4);
        }
      }
      else
      {
        localView1.setVisibility(4);
        localView3.setVisibility(4);
      }
    }
  }
  
  public View createRow(int paramInt, ViewGroup paramViewGroup)
  {
    return LayoutInflater.from(getContext()).inflate(R.layout.txtnovel_category_big_row, paramViewGroup, false);
  }
  
  public DuShuCategory getCategory(int paramInt)
  {
    return (DuShuCategory)this.categories.get(paramInt);
  }
  
  public int getCount()
  {
    return this.categories.size();
  }
  
  public Object getItem(int paramInt)
  {
    return getCategory(paramInt);
  }
  
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    RowHolder localRowHolder;
    // Holder pattern: view lookups run once per inflated row and are reused through the tag.
    if (paramView == null)
    {
      paramView = createRow(paramInt, paramViewGroup);
      localRowHolder = new RowHolder();
      if (paramView != null)
      {
        localRowHolder.categoryText = ((TextView)paramView.findViewById(R.id.category));
        localRowHolder.container = ((LinearLayout)paramView.findViewById(R.id.container));
        paramView.setTag(localRowHolder);
      }
    }
    DuShuCategory localDuShuCategory = getCategory(paramInt);
    if (paramView != null)
    {
      localRowHolder = (RowHolder)paramView.getTag();
      localRowHolder.categoryText.setText(localDuShuCategory.getName());
      // Sub categories are bound only when datas is set; without them a recycled row's old sub
      // rows are cleared.
      if (localDuShuCategory.datas != null) {
        bindSubCategories(localDuShuCategory.getName(), localDuShuCategory.datas, localDuShuCategory.getCode(), localRowHolder.container);
      } else {
        localRowHolder.container.removeAllViews();
      }
      if (localRowHolder.categoryText != null) {
        localRowHolder.categoryText.setOnClickListener(new CategoryClickListener(this, localDuShuCategory));
      }
    }
    return paramView;
  }
  
  class RowHolder
  {
    TextView categoryText;
    LinearLayout container;
    
    RowHolder() {}
  }
}
