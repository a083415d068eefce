package com.fennovan.quanben;

import com.tataera.base.ETMan;
import com.tataera.base.http.ThreadHelper;
import com.tataera.tbook.online.data.DuShuCategory;

import java.util.List;

/**
 * Keeps the category menus: the flat list is saved, as the bare JSON array that
 * QBBookCategoryActivity.loadCategoriesFromCache reads back, on a background thread.
 */
class CategoryMenuManager {
    void saveCategories(List<DuShuCategory> categories) {
        ThreadHelper.run(new CategoryMenuSaver(this, ETMan.getMananger().getGson().toJson(categories)));
    }
}
