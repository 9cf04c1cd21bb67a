/*
 * Dialog button handler that only shows a short "No Contact Added" toast, using the activity as
 * context, and changes no contact data.
 */
package com.raldevel.voicedialerholler;

import android.content.DialogInterface;
import android.widget.Toast;

class NoContactAddedListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	NoContactAddedListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Toast.makeText(activity, "No Contact Added", Toast.LENGTH_SHORT).show();

	}

}
