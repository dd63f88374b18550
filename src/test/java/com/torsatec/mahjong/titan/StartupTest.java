package com.torsatec.mahjong.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

	@Test
	public void theAppStartsAndBuildsTheAdsOfTheOnlineConfiguration() throws Exception {
		AppStart.start("{}", "{\"adMobId\":\"unit-7\"}");
		assertTrue(AdManager.mIsInitAd);
		assertEquals("unit-7", AdConfig.id_adMobId);
	}
}
