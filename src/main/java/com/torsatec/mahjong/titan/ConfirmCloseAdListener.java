/*
 * Handles the negative button of the close-ad prompt. It dismisses the dialog, stores a time under
 * "CloseCurrentDayAd" through AppConfig, then reports the confirm event.
 */
package com.torsatec.mahjong.titan;

import android.content.DialogInterface;

class ConfirmCloseAdListener implements DialogInterface.OnClickListener {
	final CloseAdPromptDialogTask task;
	ConfirmCloseAdListener(CloseAdPromptDialogTask task){
		this.task = task;		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		AppConfig.updateNativeTime("CloseCurrentDayAd");
		RedSdkFacade.onEvent("closeAdOk");
	}

}
