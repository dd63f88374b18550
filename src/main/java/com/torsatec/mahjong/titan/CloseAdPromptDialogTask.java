package com.torsatec.mahjong.titan;

import android.app.AlertDialog;

/**
 * Builds the close-ad prompt on the activity; show() needs the UI thread.
 */
class CloseAdPromptDialogTask implements Runnable {
	
	@Override
	public void run() {
		
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(RedSdkFacade.mActivity); 
		localBuilder.setMessage(PromptStrings.promptContent);
		localBuilder.setTitle(PromptStrings.prompt);
		 
		localBuilder.setPositiveButton(PromptStrings.helpUs, new CancelCloseAdListener(this));

        localBuilder .setNegativeButton(PromptStrings.closeAd,new ConfirmCloseAdListener(this));
        
        // Not cancelable, so the user must pick one of the two buttons.
        localBuilder.setCancelable(false);
        
        localBuilder.create().show();
		
	}

}
