/*
 * Builds the personal tab from a layout of menu rows, giving each row its own click listener that
 * receives this fragment. It keeps references to the avatar, nickname label and message badge. On
 * each onResume it re-reads the current user from UserManager, so a login or logout made elsewhere
 * appears when the tab comes back. showUnreadCount and clearUnreadCount are public hooks for
 * updating the message badge.
 */
package com.fennovan.quanben;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tataera.base.util.DensityUtil;
import com.tataera.base.util.ImageManager;
import com.tataera.user.UserInfo;
import com.tataera.user.UserManager;

public class SettingListFragment extends Fragment {

	private ImageView avatarImage;
	private TextView nicknameLabel;
	private Handler handler = new Handler();
	private boolean loaded = false;
	private View msgButton;
	private TextView msgBadge;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.wo, container, false);

		avatarImage = (ImageView) view.findViewById(R.id.photoImage);
		nicknameLabel = (TextView) view.findViewById(R.id.settings_nickname_label);
		view.findViewById(R.id.woSettingBtn).setOnClickListener(new LoginClickListener(this));
		view.findViewById(R.id.historyBtn).setOnClickListener(new HistoryClickListener(this));
		view.findViewById(R.id.favorBtn).setOnClickListener(new MyBookClickListener(this));
		view.findViewById(R.id.favorDownloadBtn).setOnClickListener(new DownloadClickListener(this));
		view.findViewById(R.id.settingItemBtn).setOnClickListener(new FirstSettingsClickListener(this));
		view.findViewById(R.id.feedBtn).setOnClickListener(new SecondSettingsClickListener(this));
		view.findViewById(R.id.xieyiBtn).setOnClickListener(new WebPageClickListener(this));
		view.findViewById(R.id.marketBtn).setOnClickListener(new ThirdSettingsClickListener(this));
		msgButton = view.findViewById(R.id.msgBtn);
		msgButton.setOnClickListener(new MessageClickListener(this));
		msgBadge = (TextView) view.findViewById(R.id.msgNum);
		return view;
	}

	private void refreshUserInfo() {
		UserInfo user = UserManager.getInstance().getCurrentUser();
		// With no user, the default avatar and a fixed login label are restored, so a previous
		// user's picture and name do not stay on screen.
		if (user != null) {
			String photo = user.getHeadImgUrl();
			String nickname = user.getNickname();
			// An empty photo URL or nickname leaves the view as it was rather than clearing it.
			if (!TextUtils.isEmpty(photo))

				ImageManager.bindCircleImage(avatarImage, photo, DensityUtil.dip2px(getActivity(), 50.0F));

			if (!TextUtils.isEmpty(nickname))
				nicknameLabel.setText(nickname);
		} else {
			avatarImage.setImageResource(R.drawable.head);
			nicknameLabel.setText("登录/注册");
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshUserInfo();
	}

	/**
	 * Counts below 1 change nothing, so the badge must be emptied through clearUnreadCount. Counts
	 * above 99 are capped, e.g. 42 shows "42" and 150 shows "99+".
	 */
	public void showUnreadCount(int count) {
		if (count >= 1) {
			String text = String.valueOf(count);
			if (count > 99)
				text = "99+";

			msgBadge.setBackgroundResource(R.drawable.talkmsg_remind);
			msgBadge.setText(text);
		}
	}

	/**
	 * Only the text is cleared; the background set by showUnreadCount stays.
	 */
	public void clearUnreadCount() {
		msgBadge.setText("");
	}

}
