/*
 * Static facade over the Facebook SDK for login, profile data, friend counts, invites, sharing,
 * app events and the user's icon. init must run first: it stores the activity, initializes the
 * SDK, creates the single CallbackManager that both the login and share callbacks register with,
 * and starts the token and profile trackers. Calls that open SDK UI post a runnable to the UI
 * thread, the icon download runs on a new thread, and results reach the single FacebookListener
 * only if one is set. The host activity must forward onActivityResult, onPause, onResume and
 * onDestroy here.
 */
package com.torsatec.mahjong.titan;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.ShareDialog;

import java.io.File;
import java.math.BigDecimal;
import java.util.Currency;

public class FacebookHelper {

	/**
	 * Activity set by init; UI posts, dialogs, app-event activation and the icon paths all go
	 * through it.
	 */
	public static Activity mActivity = null;
	public static CallbackManager mCallbackManager = null;
	public static AppEventsLogger mFacebookEventsLogger = null;
	public static ProfileTracker mProfileTracker = null;
	public static AccessTokenTracker mAccessTokenTracker = null;
	/**
	 * Snapshot taken once in init; AccessTokenChangeTracker does not update it, and isLogin reads
	 * the SDK's current token instead.
	 */
	public static AccessToken mAccessToken = null;
	public static ShareDialog mShareDialog = null;
	
	/**
	 * Receiver for login, share, profile, friend-count and icon events; while it is null those
	 * events are dropped.
	 */
	public static FacebookListener mFacebookListener = null;
	/**
	 * Requested icon size in pixels; while either value is 0, a profile change does not download
	 * the icon.
	 */
	public static int mUserIconWidth = 0;
	public static int mUserIconHeight = 0;
	
	/**
	 * Prefix of each stored icon file name, shared by updateUserImage and getUserIconName.
	 */
	public static String mIgnoreConfusion = "IgnoreConfusion";
	
	public static void init(Activity activity) {
		FacebookLogUtil.log_v("facebook", "init");
		mActivity = activity;
		// The trackers created below start tracking when constructed and need an initialized SDK,
		// so this call must come first.
		FacebookSdk.sdkInitialize(activity.getApplicationContext());
		mFacebookEventsLogger = AppEventsLogger.newLogger(activity);
		//创建回调管理器
		mCallbackManager = CallbackManager.Factory.create();
		//注册回调
		LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookLoginCallback());
		
		mAccessTokenTracker = new AccessTokenChangeTracker();
		mAccessToken = AccessToken.getCurrentAccessToken();
		mProfileTracker = new ProfileChangeTracker();
		
		// The share dialog registers with the same callback manager as login, so one forwarded
		// onActivityResult serves both.
		mShareDialog = new ShareDialog(mActivity);
		mShareDialog.registerCallback(mCallbackManager, new FacebookShareCallback());
		
		//初始化数据,暂时无数据
		initData();
	}

	private static void initData() {
	}

	/**
	 * Switches this module's verbose logging and the SDK's debug output together.
	 */
	public static void setLogMode(boolean mode) {
		FacebookLogUtil.isLog = mode;
		FacebookSdk.setIsDebugEnabled(mode);
	}

	public static void logIn() {
		FacebookLogUtil.log_v("facebook", "logIn");
		// Login opens SDK UI, so it is posted to the UI thread; the outcome reaches
		// FacebookLoginCallback only after onActivityResult is forwarded.
		mActivity.runOnUiThread(new LoginRequestRunnable());
	}
	
	public static void logOut() {
		FacebookLogUtil.log_v("facebook", "logOut");
		LoginManager.getInstance().logOut();
	}
	
	/**
	 * Logged in means only that the SDK currently holds a token; its expiry is not checked.
	 */
	public static boolean isLogin() {
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		return (accessToken != null);
	}
	
	public static void setFacebookListener(FacebookListener fl) {
		mFacebookListener = fl;
	}
	
	/**
	 * Logs a purchase of dollar in USD with the level as the fb_level parameter, and does nothing
	 * before init.
	 */
	public static void payEvent(String level, double dollar) {
		if (mFacebookEventsLogger != null) {
			Bundle parameters = new Bundle();   
			parameters.putString("fb_level", level);  
			mFacebookEventsLogger.logPurchase(BigDecimal.valueOf(dollar), Currency.getInstance("USD"), parameters);
		}
	}

	public static void onEvent(String event) {
		if (mFacebookEventsLogger != null) {
			mFacebookEventsLogger.logEvent(event);
		}
	}
	
	/**
	 * Folder where UserIconDownloadRunnable saves icons.
	 */
	public static String getUserIconPath() {
		return mActivity.getFilesDir() + "/facebookUserIcon";
	}
	
	/**
	 * Returns just the file name, the prefix plus the user id plus ".jpg", and only when that file
	 * has been downloaded; otherwise it returns the empty string. Without a profile, the id part
	 * is empty.
	 */
	public static String getUserIconName() {
		String userId = getUserId();
		String userIconName = mIgnoreConfusion + userId + ".jpg";
		String fileNamePath = mActivity.getFilesDir() + "/facebookUserIcon/" + userIconName;
		File file = new File(fileNamePath);
		if(file == null || !file.exists()) {
			userIconName = "";
		}
		return userIconName;
	}
	
	/**
	 * Returns the empty string while the SDK has no current profile.
	 */
	public static String getUserId() {
		Profile profile = Profile.getCurrentProfile();
		String id = "";
		if(profile != null) {
			id = profile.getId();
		}
		return id;
	}
	
	public static String getUserName() {
		Profile profile = Profile.getCurrentProfile();
		String name = "";
		if(profile != null) {
			name = profile.getName();
		}
		return name;
	}
	
	public static void setUserIconSize(int width, int height) {
		mUserIconWidth = width;
		mUserIconHeight = height;
	}
	
	/**
	 * Requests the current profile's friend list. With no profile the id is empty and the path
	 * becomes "//friends"; the counts come back through FriendsGraphCallback.
	 */
	public static void sendRequestUserFriends() {
		FacebookLogUtil.log_v("facebook", "sendRequestUserFriends");
		Profile profile = Profile.getCurrentProfile();
		String id = "";
		if(profile != null) {
			id = profile.getId();
		}
		mActivity.runOnUiThread(new FriendsRequestRunnable(id));
	}
	
	public static void inviteFriends() {
		// Uses the string resource StringIds.different as the app link, with no preview image.
		inviteFriends(mActivity.getString(StringIds.different), null);
	}
	
	private static void inviteFriends(final String strAppLinkUrl, final String strImagUrl) {
		//strImagUrl 是一个邀请页上的图片地址
		final boolean canShow = AppInviteDialog.canShow();
		// When the invite dialog cannot be shown, nothing happens and no callback fires.
		if(canShow){
			mActivity.runOnUiThread(new AppInviteRunnable(strAppLinkUrl, strImagUrl));
		}
	}
	
	public static void share() {
		boolean canShare = ShareDialog.canShow(ShareLinkContent.class);
		// When link content cannot be shared, nothing is posted and no callback fires.
		if(canShare) {
			mActivity.runOnUiThread(new ShareRunnable());
		}
	}
	
	public static void onPause() {
		FacebookLogUtil.log_v("facebook", "onPause");
		AppEventsLogger.deactivateApp(mActivity);
	}

	public static void onResume() {
		FacebookLogUtil.log_v("facebook", "onResume");
		AppEventsLogger.activateApp(mActivity);
	}
	
	public static void onDestroy() {
		FacebookLogUtil.log_v("facebook", "onDestroy");
		// Requires init to have run; both trackers stop listening for SDK changes.
		mAccessTokenTracker.stopTracking();
		mProfileTracker.stopTracking();
	}
	
	public static void onActivityResult(int requestCode, final int resultCode, final Intent data) {
		FacebookLogUtil.log_v("facebook", "onActivityResult");
		// Without this forward, the login and share dialogs never deliver their results to the
		// registered callbacks.
		mCallbackManager.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Downloads the current profile's picture at the requested size, and does nothing when there
	 * is no profile.
	 */
	public static void updateUserImage() {
		Profile profile = Profile.getCurrentProfile();
		if(profile != null) {
			String id = profile.getId();
			Uri uri = profile.getProfilePictureUri(mUserIconWidth, mUserIconHeight);
			String name = mIgnoreConfusion + id;
			downloadUserImage(mActivity, uri, name);
		}
	}

	private static void downloadUserImage(final Activity act, final Uri uri, final String name) {
		// The download runs on a new thread, away from the caller's thread, and the listener is
		// notified from that thread.
		new Thread(new UserIconDownloadRunnable(act, uri, name)).start();
	}

}
