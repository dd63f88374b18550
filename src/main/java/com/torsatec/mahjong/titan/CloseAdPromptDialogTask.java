/*
 * Builds and shows the close-ad prompt on RedSdkFacade.mActivity, wiring one button to each
 * listener. Android requires this to run on the UI thread.
 */
package com.torsatec.mahjong.titan;

import android.app.AlertDialog;

class CloseAdPromptDialogTask implements Runnable {
	
	@Override
	public void run() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(RedSdkFacade.mActivity); 
		builder.setMessage(PromptStrings.promptContent);
		builder.setTitle(PromptStrings.prompt);
		 
		// "Help us" keeps ads through CancelCloseAdListener, while "close ad" records the close
		// through ConfirmCloseAdListener.
		builder.setPositiveButton(PromptStrings.helpUs, new CancelCloseAdListener(this));

        builder.setNegativeButton(PromptStrings.closeAd,new ConfirmCloseAdListener(this));
        
        // Back and outside taps cannot dismiss it, so one of the two button events is always sent.
        builder.setCancelable(false);
        
        builder.create().show();
		
	}

}
