/*
 * Hosts the book-mall tab: a two-page ViewPager of ranking fragments with two text buttons above
 * it. selectTab shows one of two separator views, colours the buttons and moves the pager, and it
 * runs once with 0 when the view is created. Button taps and page changes are handled by separate
 * listener classes, each given this fragment. resetToFirstTab jumps back to page 0 without
 * animation.
 */
package com.fennovan.quanben;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tataera.appupdate.AppDData;
import com.tataera.appupdate.AppUpdate;

import java.util.ArrayList;
import java.util.List;

public class TxtNovelBookMallTabFragment extends Fragment {
	private View sep1;
	private View sep2;
	private int pageWidth;
	private ViewPager pager;
	private int fullWidth;
	private int lastTab = 0;
	private int currentPage = 0;
	private long lastBackPress = 0;
	private boolean firstResume = true;

	private TextView introBtn;
	private TextView catalogBtn;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.txtnovel_bookmalltab, container, false);

		pager = (ViewPager) view.findViewById(R.id.bookmallpager);

		// Half the screen width; fullWidth rounds down to an even number, e.g. 1081px gives 540
		// and 1080.
		pageWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth() / 2;
		fullWidth = pageWidth * 2;

		List<Fragment> fragments = new ArrayList<Fragment>(2);
		fragments.add(new TxtNovelBookTopFragment());
		fragments.add(new TxtNovelBookTopFragmentByNvSheng());

		// Inside a fragment, getFragmentManager returns the manager of the hosting activity, and
		// the child pages are added through it.
		TabFragmentAdapter adapter = new TabFragmentAdapter(getFragmentManager(), fragments);

		pager.setAdapter(adapter);
		pager.setOffscreenPageLimit(2);
		pager.setOnPageChangeListener(new BookMallPageChangeListener(this));

		sep1 = view.findViewById(R.id.sep1);
		sep2 = view.findViewById(R.id.sep2);

		introBtn = (TextView) view.findViewById(R.id.introBtn);
		catalogBtn = (TextView) view.findViewById(R.id.muluBtn);

		// muluBtn (catalogBtn) goes to the first page and introBtn to the second, matching
		// selectTab, where index 0 highlights catalogBtn.
		catalogBtn.setOnClickListener(new FirstBookMallTabClickListener(this));
		introBtn.setOnClickListener(new SecondBookMallTabClickListener(this));

		view.findViewById(R.id.queryBtn).setOnClickListener(new BookMallDownloadClickListener(this));

		selectTab(0);

		return view;
	}

	/**
	 * Jumps without smooth scrolling and changes no button styles itself.
	 */
	public class MallTabClickListener implements View.OnClickListener {
		private int index = 0;

		public MallTabClickListener(int idx) {
			index = idx;
		}

		@Override
		public void onClick(View view) {
			pager.setCurrentItem(index, false);
		}

	}

	/**
	 * Any index other than 0 selects the second page, e.g. 5 gives page 1. The unselected button
	 * is painted grey 0xff555555.
	 */
	public void selectTab(int index) {
		if (index == 0) {
			sep1.setVisibility(View.VISIBLE);
			sep2.setVisibility(View.INVISIBLE);
			pager.setCurrentItem(0);
			introBtn.setTextColor(0xff555555);
			catalogBtn.setTextColor(getResources().getColor(R.color.main_color));
		} else {
			sep1.setVisibility(View.INVISIBLE);
			sep2.setVisibility(View.VISIBLE);
			pager.setCurrentItem(1);
			introBtn.setTextColor(getResources().getColor(R.color.main_color));
			catalogBtn.setTextColor(0xff555555);
		}
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	private AppDData downloadData;

	private AppUpdate appUpdate;

	private Handler handler = new Handler();

	public void resetToFirstTab() {
		pager.setCurrentItem(0, false);
	}

}
