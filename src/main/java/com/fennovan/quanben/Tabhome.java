/*
 * Hosts the main screen: a four-page HomeViewPager above a bar of four tab buttons. Tapping a
 * button only moves the pager, and the page-change listener restyles the bar, so taps and swipes
 * both go through onPageSelected. On the first onResume it asks AppUpdateDataMan for update info
 * through an AppUpdateListener. promptUpdate and checkUpdateManually choose between an update
 * dialog, a notification and a toast, and downloadUpdate starts the APK download. A static field
 * exposes the activity to other code.
 */
package com.fennovan.quanben;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tataera.appupdate.AppDData;
import com.tataera.appupdate.AppDownload;
import com.tataera.appupdate.AppUpdate;
import com.tataera.appupdate.AppUpdateDataMan;
import com.tataera.base.ETNoBackFragmentActivity;
import com.tataera.base.UserConfig;
import com.tataera.base.util.AndroidUtils;
import com.tataera.base.util.DialogUtils;
import com.tataera.base.util.ToastUtils;
import com.fennovan.quanben.tools.MyTxtBookFragment;
import com.fennovan.quanben.tools.QBIndexBookFragment;
import com.fennovan.quanben.tools.QBTopBookFragment;

import java.util.ArrayList;
import java.util.List;

public class Tabhome extends ETNoBackFragmentActivity {
	private int currentPage = 0;
	private HomeViewPager tabPager;
	private int pendingTab = 0;
	private View tab1Button;
	private View tab2Button;
	private View tab3Button;
	private View tab4Button;

	private ImageView tab1Icon;
	private ImageView tab2Icon;
	private ImageView tab3Icon;
	private ImageView tab4Icon;

	private TextView tab1Label;
	private TextView tab2Label;
	private TextView tab3Label;
	private TextView tab4Label;
	private int fullWidth;
	private int tabWidth;
	private long lastBackPress = 0;
	/**
	 * Set in onCreate and never cleared, so it refers to the most recently created instance.
	 */
	public static Tabhome instance = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tabhome);

		// Keeps the soft keyboard hidden when the screen opens.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		instance = this;

		tabPager = (HomeViewPager) findViewById(R.id.tabhomepager);
		tabPager.setOnPageChangeListener(new TabPageChangeListener());

		tab1Icon = (ImageView) findViewById(R.id.index_tab1_img);
		tab2Icon = (ImageView) findViewById(R.id.index_tab2_img);
		tab3Icon = (ImageView) findViewById(R.id.index_tab3_img);
		tab4Icon = (ImageView) findViewById(R.id.index_tab4_img);

		tab1Button = findViewById(R.id.index_tab1);
		tab2Button = findViewById(R.id.index_tab2);
		tab3Button = findViewById(R.id.index_tab3);
		tab4Button = findViewById(R.id.index_tab4);

		// The indexes match the fragment order below: 0 index books, 1 my txt books, 2 top books,
		// 3 settings.
		tab1Button.setOnClickListener(new TabClickListener(0));
		tab2Button.setOnClickListener(new TabClickListener(1));
		tab3Button.setOnClickListener(new TabClickListener(2));
		tab4Button.setOnClickListener(new TabClickListener(3));

		tab1Label = (TextView) findViewById(R.id.index_tab1_text);
		tab2Label = (TextView) findViewById(R.id.index_tab2_text);
		tab3Label = (TextView) findViewById(R.id.index_tab3_text);
		tab4Label = (TextView) findViewById(R.id.index_tab4_text);

		// A quarter of the screen width; fullWidth rounds down to a multiple of four, e.g. 1081px
		// gives 270 per tab and 1080 in total.
		tabWidth = getWindowManager().getDefaultDisplay().getWidth() / 4;
		fullWidth = tabWidth * 4;

		List<Fragment> fragments = new ArrayList<Fragment>(4);
		fragments.add(new QBIndexBookFragment());
		fragments.add(new MyTxtBookFragment());
		fragments.add(new QBTopBookFragment());
		fragments.add(new SettingListFragment());

		TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
		tabPager.setAdapter(adapter);
		// A limit of 4 covers every page, so none of the four fragments is torn down when the user
		// swipes away.
		tabPager.setOffscreenPageLimit(4);
		tabPager.setCurrentItem(0);

		setupTabs();
	}

	private void setupTabs() {
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Limits the update check to the first resume of each instance, not every return from the
	 * background.
	 */
	private boolean firstResume = true;

	@Override
	protected void onResume() {
		super.onResume();

		if (firstResume) {
			firstResume = false;
			checkForUpdate();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// On any tab but the first, back returns to the first tab and is consumed there.
			if (tabPager.getCurrentItem() != 0) {
				tabPager.setCurrentItem(0);
				return false;
			}
			// A second back press within two seconds falls through and exits
			long now = System.currentTimeMillis();
			// The first press, or one more than 2000ms after the last, shows a toast and records
			// the time; a second press within 2000ms reaches super, which handles back.
			if (now - lastBackPress > 2000) {
				Toast.makeText(this, "再按一次退出程序", 1000).show();
				lastBackPress = now;
				return false;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	public class TabClickListener implements View.OnClickListener {
		private int index = 0;

		public TabClickListener(int idx) {
			index = idx;
		}

		@Override
		public void onClick(View view) {
			tabPager.setCurrentItem(index);
		}

	}

	public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageSelected(int index) {
			tab1Icon.setImageDrawable(getResources().getDrawable(R.drawable.shouye_blur));
			tab2Icon.setImageDrawable(getResources().getDrawable(R.drawable.shujia_blur));
			tab3Icon.setImageDrawable(getResources().getDrawable(R.drawable.shucheng_blur));
			tab4Icon.setImageDrawable(getResources().getDrawable(R.drawable.faxian_blur));

			tab1Label.setTextColor(getResources().getColor(R.color.main_color_disabled));
			tab2Label.setTextColor(getResources().getColor(R.color.main_color_disabled));
			tab3Label.setTextColor(getResources().getColor(R.color.main_color_disabled));
			tab4Label.setTextColor(getResources().getColor(R.color.main_color_disabled));

			switch (index) {
			case 0:
				tab1Icon.setImageDrawable(getResources().getDrawable(R.drawable.shouye));

				tab1Label.setTextColor(Color.BLACK);
				break;
			case 1:
				tab2Icon.setImageDrawable(getResources().getDrawable(R.drawable.shujia));
				tab2Label.setTextColor(Color.BLACK);
				break;
			case 2:
				tab3Icon.setImageDrawable(getResources().getDrawable(R.drawable.shucheng));

				tab3Label.setTextColor(Color.BLACK);
				break;
			case 3:
				tab4Icon.setImageDrawable(getResources().getDrawable(R.drawable.faxian));
				tab4Label.setTextColor(Color.BLACK);
				break;
			default:
			}
			currentPage = index;
		}
	}

	private AppDData downloadData;

	/**
	 * While an earlier download is still running, only a toast is shown; otherwise a new AppDData
	 * replaces the old one. appUpdate must be set before this runs, because its URL is read.
	 */
	public void downloadUpdate(String url) {
		if (downloadData != null && downloadData.isDownloading()) {
			ToastUtils.show(this, "已在下载了，请稍后!");
			return;
		} else {
			downloadData = new AppDData(appUpdate.getUrl(), UserConfig.APP_NAME);
			AppDownload download = new AppDownload(getApplicationContext(), downloadData);
			download.startDownload();
		}
	}

	AppUpdate appUpdate;

	Handler handler = new Handler();

	public static Tabhome getInstance() {
		return instance;
	}

	public void checkForUpdate() {
		AppUpdateDataMan.getAppUpdateDataMan().listAppUpdate(new AppUpdateListener(this));
	}

	/**
	 * Does nothing while appUpdate is null. If the server version is not newer, it shows a toast.
	 * Otherwise it shows the dialog and marks today as shown, so for the rest of the day
	 * promptUpdate uses the notifier instead.
	 */
	public void checkUpdateManually() {
		if (appUpdate != null)
			if (!AndroidUtils.isUpdate(appUpdate.getVerCode(), this)) {
				ToastUtils.show("已经是最新版了");
			} else {
				showUpdateDialog(appUpdate);
				AppUpdateDataMan.getAppUpdateDataMan().setShowUpdateToday();
			}
	}

	public void promptUpdate(AppUpdate jsonData) {
		// The dialog is shown at most once a day; afterwards only the notifier is used
		if (jsonData != null && AndroidUtils.isUpdate(jsonData.getVerCode(), this)) {
			if (!AppUpdateDataMan.getAppUpdateDataMan().isShowUpdateToday()) {
				showUpdateDialog(jsonData);
				AppUpdateDataMan.getAppUpdateDataMan().setShowUpdateToday();
			} else {
				UpdateNotifier.notifyUpdate(this);
			}

		}

	}

	private void showUpdateDialog(AppUpdate appup) {
		// The title joins the update title and version code; the confirm button is handled by
		// AppUpdateClickListener with the same AppUpdate.
		DialogUtils.showConfirmNormalDia("发现新版本：" + appup.getTitle() + " " + appup.getVerCode(), appup.getRemark(), "升级", "取消", this,
				new AppUpdateClickListener(this, appup));

	}

}
