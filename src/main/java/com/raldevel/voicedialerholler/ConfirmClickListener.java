/*
 * Dialog button handler that hands control to the activity's launchPurchase method, which starts
 * the purchase flow.
 */
package com.raldevel.voicedialerholler;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	ConfirmClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.launchPurchase();

	}

}
