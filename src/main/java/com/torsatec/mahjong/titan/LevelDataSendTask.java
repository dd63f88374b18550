/*
 * Posts level data to the URL list that LevelDataUrls builds from the package name and the given
 * string. The response is discarded, and any failure is only logged.
 */
package com.torsatec.mahjong.titan;

import java.io.InputStream;

class LevelDataSendTask implements Runnable {

	private final String lvData;
	LevelDataSendTask(String lvData){
		this.lvData = lvData;
	}
	@Override
	public void run() {
		try{
	    	String[] urlList = LevelDataUrls.getLevelDataUrlListFromParameter(
	    			RedSdkFacade.mActivity.getPackageName(), this.lvData);
	    	// Only the request matters, so the response stream is closed unread.
	    	InputStream in = SdkUtils.getPostInputStreamFromUrlList(urlList);
            in.close();
	    	SdkUtils.log_v("sendLevelData2222222=", urlList[0]);
		}catch(Exception e){
			SdkUtils.log_v("sendLevelData error", ""+e.getMessage());
		}
	}

}
