/*
 * Dialog button handler that stores the typed message as the activity's SMS body first, since
 * sendLastContactSms then sends that body to the last contact.
 */
package com.raldevel.voicedialerholler;

import android.content.DialogInterface;

class LastContactListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	LastContactListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		activity.smsBody = activity.messageEdit.getText().toString();

		activity.sendLastContactSms();

	}

}
