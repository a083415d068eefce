/*
 * Feeds a list of index items to a ListView and picks one of three row layouts from each item's
 * viewType: 0 is plain, 1 shows up to three book covers and 2 is big. getView inflates a layout
 * only when no recycled view is given and caches its subviews in a ViewHolder tag. It then calls
 * the matching bind method, which wires click listeners for detail pages, categories and shelf
 * buttons. Shelf button styling comes from the book database at bind time, and the listeners
 * update it later. The public headVisible flag is read on every bind to show or hide each row's
 * category header.
 */
package com.fennovan.quanben.tools;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tataera.base.util.DensityUtil;
import com.tataera.base.util.ImageManager;
import com.tataera.tbook.online.AbstractListAdapter;
import com.tataera.tbook.online.data.Book;
import com.tataera.tbook.online.db.BookHSQLDataMan;
import com.fennovan.quanben.R;
import com.fennovan.quanben.tools.data.QBIndexItem;

import java.util.List;

public class QBIndexAdapter<T> extends AbstractListAdapter<QBIndexItem> {

    public QBIndexAdapter(Context context, List<QBIndexItem> items) {
        super(context, items);
    }

    /**
     * Read on each getView call, so a change affects rows only as they are rebound, for example
     * after notifyDataSetChanged.
     */
    public boolean headVisible = true;

    /**
     * The int argument is used as a list index (getView passes the position) to find the item
     * whose viewType picks the layout. The view is inflated without attaching it to parent, so the
     * ListView attaches it.
     */
    public View inflateRow(int type, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        QBIndexItem item = (QBIndexItem) items.get(type);
        if (isMultiType(item)) {
            return inflater.inflate(R.layout.quanben_index_multi_row, parent, false);
        }

        if (isBigType(item)) {
            return inflater.inflate(R.layout.quanben_index_big_row, parent, false);
        }

        // Type 0, and any value other than 1 or 2, gets the plain layout.
        return inflater.inflate(R.layout.quanben_index_row, parent, false);
    }

    private boolean isPlainType(QBIndexItem item) {
        return item.getViewType() == 0;
    }

    private boolean isBigType(QBIndexItem item) {
        return item.getViewType() == 2;
    }

    private boolean isMultiType(QBIndexItem item) {
        return item.getViewType() == 1;
    }

    /**
     * Must return values from 0 to getViewTypeCount()-1. ListView hands back a recycled view only
     * of the same type, which is why getView can trust the holder's layout. A viewType of 5, for
     * example, reports 0 and reuses plain rows.
     */
    @Override
    public int getItemViewType(int position) {
        QBIndexItem item = items.get(position);

        if (isMultiType(item))
            return 1;

        if (isBigType(item))
            return 2;

        return 0;
    }

    /**
     * Three types, matching the values 0, 1 and 2 returned above; adding a viewType case means
     * changing both methods together.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * Subview cache stored as the row's tag. Fields stay null for ids the inflated layout lacks,
     * which is why the binders check most of them. title and saveBtn are used unchecked, so every
     * row layout must contain both.
     */
    class ViewHolder {
        TextView title, category, subtitle, saveBtn, infoSubtitle, infoTitle;
        ImageView mainImage, mainImage2, mainImage3, iconImage;
        View headItem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only for new rows: a recycled view already carries the holder it got when it was first
        // inflated.
        if (convertView == null) {
            convertView = inflateRow(position, parent);

            ViewHolder viewHolder = new ViewHolder();
            if (convertView != null) {

                viewHolder.title = (TextView) convertView.findViewById(R.id.title);
                viewHolder.category = (TextView) convertView.findViewById(R.id.category);
                viewHolder.subtitle = (TextView) convertView.findViewById(R.id.subtitle);
                viewHolder.saveBtn = (TextView) convertView.findViewById(R.id.saveBtn);
                viewHolder.infoSubtitle = (TextView) convertView.findViewById(R.id.info_subtitle);
                viewHolder.infoTitle = (TextView) convertView.findViewById(R.id.info_title);

                viewHolder.mainImage = (ImageView) convertView.findViewById(R.id.mainimage);
                viewHolder.mainImage2 = (ImageView) convertView.findViewById(R.id.mainimage2);
                viewHolder.mainImage3 = (ImageView) convertView.findViewById(R.id.mainimage3);
                viewHolder.iconImage = (ImageView) convertView.findViewById(R.id.iconimage);
                viewHolder.headItem = convertView.findViewById(R.id.headItem);
                convertView.setTag(viewHolder);
            }
        }

        QBIndexItem item = (QBIndexItem) getItem(position);
        if (convertView != null) {
            ViewHolder holder = (ViewHolder) convertView.getTag();

            // Dispatches on the item's own viewType. An item whose value is not 0, 1 or 2 gets no
            // binder, so only its header is set.
            if (isPlainType(item)) {
                bindPlainRow(item, holder, convertView);
            } else if (isMultiType(item)) {
                bindMultiRow(item, holder, convertView);
            } else if (isBigType(item)) {
                bindBigRow(item, holder, convertView);
            }

            // A new CategoryClickListener is attached on each bind, so a recycled header opens the
            // category of the item now shown.
            if (headVisible) {
                holder.headItem.setOnClickListener(new CategoryClickListener(this, item));
                holder.headItem.setVisibility(View.VISIBLE);
            } else {
                holder.headItem.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Big row: the first book drives both the row click and the shelf button. With an empty book
     * list, both are cleared and the button is hidden.
     */
    private void bindBigRow(QBIndexItem item, ViewHolder holder, View row) {
        holder.title.setText(item.getTitle());
        List<Book> books = item.getBooks();
        String mainimage = item.getMainimage();
        String iconImage = item.getIconImage();
        String fromLabel = item.getFromLabel();
        String fromDesc = item.getFromDesc();

        if (books.size() > 0) {
            final Book book = books.get(0);
            // 跳转到详情页面
            row.setOnClickListener(new BookClickListener(this, book));

            holder.saveBtn.setVisibility(View.VISIBLE);
            // Shelf state is looked up once here. SaveBookClickListener gets the same holder, so a
            // click restyles this row's button.
            if (BookHSQLDataMan.getDbDataManager().isExistBook(book.getId())) {

                holder.saveBtn.setBackgroundResource(R.drawable.rbook_btn_round_bg_tushu);
                holder.saveBtn.setTextColor(this.getContext().getResources().getColor(R.color.white));
                holder.saveBtn.setText("从书架移除");
            } else {
                holder.saveBtn.setBackgroundResource(R.drawable.rbook_btn_round_bg_unpressed);
                holder.saveBtn.setTextColor(this.getContext().getResources().getColor(R.color.main_color));
                holder.saveBtn.setText("加入书架");
            }
            holder.saveBtn.setOnClickListener(new SaveBookClickListener(this, book, holder));
        } else {
            // No book: a recycled row must not act on, or show the shelf state of, its old book.
            row.setOnClickListener(null);
            holder.saveBtn.setOnClickListener(null);
            holder.saveBtn.setVisibility(View.INVISIBLE);
        }

        // Images, category and info texts are bound whether or not there are books; each is
        // skipped when the layout has no such view.
        if (null != holder.mainImage) {
            ImageManager.bindImage(holder.mainImage, mainimage);
        }
        if (null != holder.iconImage) {
            ImageManager.bindCircleImage(holder.iconImage, iconImage, DensityUtil.dip2px(this.getContext(), 4.0F));
        }
        if (null != holder.category) {
            // For example, category Romance shows as "Romance >", and a null category shows as
            // "null >".
            holder.category.setText(item.getCategory() + " >");
        }

        if (null != holder.infoTitle) {
            holder.infoTitle.setText(fromLabel);
        }
        if (null != holder.infoSubtitle) {
            holder.infoSubtitle.setText(fromDesc);
        }
    }

    /**
     * Shows up to three covers from the item's books, one per image slot, and a single shelf
     * button for the group. Slot n is filled when the list has more than n books; otherwise it is
     * cleared along with its listener, so a recycled row keeps no old covers. Books after the
     * third are neither shown nor checked.
     */
    private void bindMultiRow(QBIndexItem item, ViewHolder holder, View row) {
        holder.title.setText(item.getTitle());
        List<Book> books = item.getBooks();
        item.getMainimage();
        String iconImage = item.getIconImage();  //icon图片
        String fromLabel = item.getFromLabel();
        String fromDesc = item.getFromDesc();

        // allExist ends true only if every checked book is on the shelf, and once one is missing
        // the && stops further database queries. Example: the first book is on the shelf and the
        // second is not, so the third is never looked up and the button offers adding.
        boolean allExist = true;
        if (books.size() > 0) {
            String mainImg = books.get(0).getMainImage();
            if (null != holder.mainImage) {
                ImageManager.bindImage(holder.mainImage, mainImg);
                holder.mainImage.setOnClickListener(new BooksClickListener(this, books));
            }
            if (!BookHSQLDataMan.getDbDataManager().isExistBook(books.get(0).getId())) {
                allExist = false;
            }
        } else if (null != holder.mainImage) {
            ImageManager.bindImage(holder.mainImage, null);
            holder.mainImage.setOnClickListener(null);
        }
        if (books.size() > 1) {
            String mainImg = books.get(1).getMainImage();
            if (null != holder.mainImage2) {
                ImageManager.bindImage(holder.mainImage2, mainImg);
                holder.mainImage2.setOnClickListener(new SecondBookClickListener(this, books));
            }

            if (allExist && !BookHSQLDataMan.getDbDataManager().isExistBook(books.get(1).getId())) {
                allExist = false;
            }
        } else if (null != holder.mainImage2) {
            ImageManager.bindImage(holder.mainImage2, null);
            holder.mainImage2.setOnClickListener(null);
        }

        if (books.size() > 2) {
            String mainImg = books.get(2).getMainImage();
            if (null != holder.mainImage3) {
                ImageManager.bindImage(holder.mainImage3, mainImg);
                holder.mainImage3.setOnClickListener(new ThirdBookClickListener(this, books));
            }
            if (allExist && !BookHSQLDataMan.getDbDataManager().isExistBook(books.get(2).getId())) {
                allExist = false;
            }
        } else if (null != holder.mainImage3) {
            ImageManager.bindImage(holder.mainImage3, null);
            holder.mainImage3.setOnClickListener(null);
        }

        if (allExist) {
            holder.saveBtn.setBackgroundResource(R.drawable.rbook_btn_round_bg_tushu);
            holder.saveBtn.setTextColor(this.getContext().getResources().getColor(R.color.white));
            holder.saveBtn.setText("从书架移除");
        } else {
            holder.saveBtn.setBackgroundResource(R.drawable.rbook_btn_round_bg_unpressed);
            holder.saveBtn.setTextColor(this.getContext().getResources().getColor(R.color.main_color));
            holder.saveBtn.setText("加入书架");
        }
        // The group button receives the whole list and the holder, not one book.
        holder.saveBtn.setOnClickListener(new SaveBooksClickListener(this, holder, books));

        if (null != holder.iconImage) {
            ImageManager.bindCircleImage(holder.iconImage, iconImage, DensityUtil.dip2px(this.getContext(), 4.0F));
        }
        if (null != holder.category) {
            holder.category.setText(item.getCategory() + " >");
        }

        if (null != holder.infoTitle) {
            holder.infoTitle.setText(fromLabel);
        }
        if (null != holder.infoSubtitle) {
            holder.infoSubtitle.setText(fromDesc);
        }
    }

    /**
     * Plain row: one book summary with subtitle, cover and shelf button; the row click also
     * receives the full list.
     */
    private void bindPlainRow(QBIndexItem item, ViewHolder holder, View row) {
        holder.title.setText(item.getTitle());
        List<Book> books = item.getBooks();
        String mainimage = item.getMainimage();
        // Starts empty, so a row with no books clears any subtitle left by a recycled row.
        String subtitle = "";
        String iconImage = item.getIconImage();
        String fromLabel = item.getFromLabel();
        String fromDesc = item.getFromDesc();

        if (books.size() > 0) {
            final Book book = books.get(0);
            // TextUtils.isEmpty covers both null and empty, so the first book's cover stands in
            // for a missing item image.
            if (TextUtils.isEmpty(mainimage)) {
                mainimage = book.getMainImage();
            }
            subtitle = book.getSubtitle();
            row.setOnClickListener(new BookWithListClickListener(this, book, books));

            holder.saveBtn.setVisibility(View.VISIBLE);
            // Styling mirrors bindBigRow: the remove label on a tinted background with white text
            // when the book is stored, the add label in the main color otherwise.
            if (BookHSQLDataMan.getDbDataManager().isExistBook(book.getId())) {

                holder.saveBtn.setBackgroundResource(R.drawable.rbook_btn_round_bg_tushu);
                holder.saveBtn.setTextColor(this.getContext().getResources().getColor(R.color.white));
                holder.saveBtn.setText("从书架移除");
            } else {
                holder.saveBtn.setBackgroundResource(R.drawable.rbook_btn_round_bg_unpressed);
                holder.saveBtn.setTextColor(this.getContext().getResources().getColor(R.color.main_color));
                holder.saveBtn.setText("加入书架");
            }
            holder.saveBtn.setOnClickListener(new SaveBookClickListener(this, book, holder));
        } else {
            // No book: a recycled row must not act on, or show the shelf state of, its old book.
            row.setOnClickListener(null);
            holder.saveBtn.setOnClickListener(null);
            holder.saveBtn.setVisibility(View.INVISIBLE);
        }

        if (null != holder.mainImage) {
            ImageManager.bindImage(holder.mainImage, mainimage);
        }
        if (null != holder.iconImage) {
            ImageManager.bindCircleImage(holder.iconImage, iconImage, DensityUtil.dip2px(this.getContext(), 4.0F));
        }
        if (null != holder.category) {
            holder.category.setText(item.getCategory() + " >");
        }

        if (null != holder.subtitle) {
            holder.subtitle.setText(subtitle);
        }

        if (null != holder.infoTitle) {
            holder.infoTitle.setText(fromLabel);
        }
        if (null != holder.infoSubtitle) {
            holder.infoSubtitle.setText(fromDesc);
        }
    }

    /**
     * Clears the backing list and copies the new items into it instead of keeping the caller's
     * list, so later changes to the argument do not reach the adapter.
     */
    public void replaceItems(List<QBIndexItem> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }
}
