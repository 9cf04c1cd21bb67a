/*
 * Dialog button handler that flags the activity as awaiting an SMS recipient and stores the typed
 * message, both before speech recognition starts.
 */
package com.raldevel.voicedialerholler;

import android.content.DialogInterface;

class SayNameListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	SayNameListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.awaitingSmsRecipient = true;
		activity.smsBody = activity.messageEdit.getText().toString();

		activity.startSpeechRecognition();

	}

}
