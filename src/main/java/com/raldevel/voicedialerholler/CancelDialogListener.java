/*
 * Dialog button handler that cancels the dialog whose button was pressed, closing it without
 * further action.
 */
package com.raldevel.voicedialerholler;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	CancelDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();

	}

}
