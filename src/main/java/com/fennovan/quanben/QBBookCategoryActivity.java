/*
 * Shows book categories as a two-level list: top-level categories, each carrying its child
 * categories. onCreate binds the list view to an adapter over the `categories` list. It then fills
 * that list from a cached JSON preference and requests categories from DushuDataMan only when the
 * cache yields nothing. Both sources end in showCategories, which nests the flat list, refills the
 * backing list in place and tells the adapter to redraw. A pull-to-refresh gesture repeats the
 * network request.
 */
package com.fennovan.quanben;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.tataera.base.ETActivity;
import com.tataera.base.http.SuperDataMan;
import com.tataera.base.util.ReflectionUtil;
import com.tataera.tbook.online.DushuDataMan;
import com.tataera.tbook.online.data.DuShuCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QBBookCategoryActivity extends ETActivity implements SwipeRefreshLayout.OnRefreshListener {
	SwipeRefreshLayout swipeRefresh;
	private ListView categoryListView;
	/**
	 * The same list object is handed to the adapter and is only ever cleared and refilled, never
	 * reassigned.
	 */
	private List<DuShuCategory> categories = new ArrayList<DuShuCategory>();
	private CategoryAdapter<DuShuCategory> categoryAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quanben_category_index);

		categoryListView = (ListView) findViewById(R.id.topicList);
		categoryAdapter = new CategoryAdapter<DuShuCategory>(this, categories);
		categoryListView.setAdapter(categoryAdapter);
		categoryListView.setVerticalScrollBarEnabled(false);

		findViewById(R.id.downloadBtn).setOnClickListener(new QBBookCategoryDownloadListener(this));
		findViewById(R.id.queryBtn).setOnClickListener(new QBBookCategoryActionListener(this));

		swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		swipeRefresh.setOnRefreshListener(this);
		swipeRefresh.setColorSchemeResources(R.color.main_color, android.R.color.holo_red_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_dark);

		// Show cached categories first; fetch from the server only if the cache is empty
		if (categories.size() < 1) {
			loadCategoriesFromCache();
			if (categories.size() < 1)
				loadCategoriesFromNetwork();
		}
	}

	@SuppressLint("NewApi")
	public void disableOverScroll() {
		categoryListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	public void loadCategoriesFromCache() {
		try {
			// The preference stores a bare JSON array, defaulting to "[]"; wrapping it as
			// {"datas": ...} gives ReflectionUtil an object key to map the array under.
			JSONObject result = new JSONObject("{\"datas\":" + SuperDataMan.getPref("voalisten_index_category_menus", "[]") + "}");
			Map rtn = ReflectionUtil.fillMapByReflect(DuShuCategory.class, result);
			List<DuShuCategory> data = (List<DuShuCategory>) rtn.get("datas");
			showCategories(data);
		} catch (JSONException e) {
			// A malformed cached value is only logged, so the list stays empty and onCreate goes
			// on to the network load.
			Log.w("cache", e);
		}
	}

	/**
	 * A null list is ignored entirely, leaving the spinner and the current list as they were; an
	 * empty list clears the view.
	 */
	public void showCategories(List<DuShuCategory> cats) {
		if (cats != null) {
			swipeRefresh.setRefreshing(false);
			// Rewrites the caller's list in place, so afterwards it holds only top-level entries.
			nestCategories(cats);
			categories.clear();
			categories.addAll(cats);

			categoryAdapter.notifyDataSetChanged();
		}
	}

	// Groups the flat list into top-level categories (parentId == -1) with their children attached
	private List<DuShuCategory> buildCategoryTree(List<DuShuCategory> datas) {
		Map<Long, DuShuCategory> catMap = new HashMap<Long, DuShuCategory>();
		List<DuShuCategory> cates = new ArrayList<DuShuCategory>();
		for (DuShuCategory cat : datas) {
			if (cat.getParentId() == -1) {
				catMap.put(cat.getId(), cat);
				cates.add(cat);
			}
		}

		// Children are grouped by parentId. A child whose parent is not top-level is never
		// attached and so drops out, e.g. ids 1(-1), 2(parent 1), 3(parent 9) give [1] with
		// 1.datas=[2].
		Map<Long, List<DuShuCategory>> subCatMap = new HashMap<Long, List<DuShuCategory>>();
		for (DuShuCategory cat : datas) {
			long parentId = cat.getParentId();
			if (parentId == -1)
				continue;

			List<DuShuCategory> prnCats = subCatMap.get(cat.getParentId());
			if (prnCats == null) {
				prnCats = new ArrayList<DuShuCategory>();
				subCatMap.put(parentId, prnCats);
			}
			prnCats.add(cat);
		}

		for (DuShuCategory cat : cates) {
			List<DuShuCategory> subCats = subCatMap.get(cat.getId());
			// Top-level entries without children keep whatever datas they already had.
			if (subCats != null)
				cat.datas = subCats;
		}

		return cates;
	}

	/**
	 * The list must be mutable; an empty list is left untouched.
	 */
	public void nestCategories(List<DuShuCategory> cats) {
		if (cats.size() >= 1) {
			List<DuShuCategory> nestCats = buildCategoryTree(cats);
			cats.clear();
			cats.addAll(nestCats);
		}
	}

	private void loadCategoriesFromNetwork() {
		// The spinner turned on here is turned off in showCategories once non-null data arrives.
		swipeRefresh.setRefreshing(true);
		DushuDataMan.getDataMan().listCategorys(new QBBookCategoryLoadListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onRefresh() {
		loadCategoriesFromNetwork();
	}
}
