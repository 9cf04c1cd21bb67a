/*
 * Dialog button handler that only shows a short "Message Canceled" toast using the application
 * context; no message state in the activity changes.
 */
package com.raldevel.voicedialerholler;

import android.content.DialogInterface;
import android.widget.Toast;

class MessageCanceledListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	MessageCanceledListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Toast.makeText(activity.getApplicationContext(), "Message Canceled",
				Toast.LENGTH_SHORT).show();

	}

}
