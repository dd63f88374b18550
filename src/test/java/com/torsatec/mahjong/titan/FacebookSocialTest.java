/*
 * Checks Facebook sign-in, icon saving, sharing, invites and friend counts through the facade,
 * recording each listener callback as a short word in heard. Before each test, start launches
 * MainActivity, signs out and sets the icon size to 0 by 0. So a test begins signed out, and no
 * icon is saved unless the test sets a size. Callbacks that arrive later are polled with
 * AppStart.waitFor, and heard is a synchronized list.
 */
package com.torsatec.mahjong.titan;

import static org.junit.Assert.*;

import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.ShareDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookSocialTest {
	final List<String> heard = Collections.synchronizedList(new ArrayList<String>());
	MainActivity activity;

	@Before
	public void start() throws Exception {
		activity = AppStart.start("{}", "{}");
		// Signing out here makes each test begin signed out.
		RedSdkFacade.facebookLogout();
		// A 0 by 0 size means no icon is saved; the logout test relies on this.
		RedSdkFacade.setUserIconSize(0, 0);
		RedSdkFacade.setFacebookListener(new FacebookListener() {
			public void loginSuccess() { heard.add("login"); }
			public void profileChange() { heard.add("profile"); }
			public void userIconChange() { heard.add("icon"); }
			public void shareSuccess() { heard.add("share"); }
			// Friend counts are recorded as all/game, for example 7/3.
			public void userFriendNumCallback(int all, int game) { heard.add(all + "/" + game); }
		});
	}

	/** The app link: the string `different`. */
	String different() {
		// Resolves the string resource named different by its name at run time.
		return activity.getString(activity.getResources().getIdentifier("different", "string", activity.getPackageName()));
	}

	@Test
	public void loginTellsTheGameAndSavesTheUserIcon() throws Exception {
		// A nonzero size is needed for the icon to be saved after sign-in.
		RedSdkFacade.setUserIconSize(64, 64);
		RedSdkFacade.facebookLogin();
		assertTrue(RedSdkFacade.isFacebookLogin());
		// The icon arrives later, so it is polled, with heard as the failure message.
		assertTrue(heard.toString(), AppStart.waitFor(() -> heard.contains("icon")));
		assertTrue(heard.contains("login") && heard.contains("profile"));
		String name = RedSdkFacade.getUserIconName();
		// The icon name is a fixed prefix, then the signed-in user id, then .jpg.
		assertEquals("IgnoreConfusion" + LoginManager.standInUserId + ".jpg", name);
		assertTrue(new File(RedSdkFacade.getUserIconPath(), name).length() > 0);
	}

	@Test
	public void logoutSignsOutAndNoIconIsSavedWithoutASize() throws Exception {
		RedSdkFacade.facebookLogin();
		// Without a size, the icon name stays empty.
		assertEquals("", RedSdkFacade.getUserIconName());
		RedSdkFacade.facebookLogout();
		assertFalse(RedSdkFacade.isFacebookLogin());
		assertEquals("", FacebookHelper.getUserName());
		assertFalse(heard.contains("icon"));
	}

	@Test
	public void shareSharesTheAppLink() throws Exception {
		RedSdkFacade.shareFacebook();
		AppStart.idle();
		assertEquals("[share]", heard.toString());
		assertEquals(different(), ShareDialog.lastShown.getContentUrl().toString());
	}

	@Test
	public void inviteShowsTheAppLink() throws Exception {
		RedSdkFacade.inviteFacebookFriends();
		AppStart.idle();
		assertEquals(different(), AppInviteDialog.lastShown.getApplinkUrl());
	}

	@Test
	public void friendsGiveTheSignedInUsersCounts() throws Exception {
		// Sent while signed out; the final assertion expects it to add no count.
		RedSdkFacade.sendRequestUserFriends(); // signed out: the Graph has nothing to say
		RedSdkFacade.facebookLogin();
		GraphRequest.standInFriendCount = 7;
		GraphRequest.standInGameFriendCount = 3;
		RedSdkFacade.sendRequestUserFriends();
		AppStart.idle();
		// Only entries after login are compared: the signed-out request added nothing, and the
		// signed-in one gave 7/3.
		assertEquals(Collections.singletonList("7/3"), heard.subList(heard.indexOf("login") + 1, heard.size()));
	}
}
