/*
 * Handles the positive button of the close-ad prompt by dismissing the dialog and only reporting a
 * cancel event, leaving ad settings untouched.
 */
package com.torsatec.mahjong.titan;

import android.content.DialogInterface;

class CancelCloseAdListener implements DialogInterface.OnClickListener {
	final CloseAdPromptDialogTask task;
	CancelCloseAdListener(CloseAdPromptDialogTask task){
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		RedSdkFacade.onEvent("closeAdCancel");
		
	}

}
