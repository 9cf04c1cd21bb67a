/*
 * Dialog button handler whose click does nothing, for buttons that need no action beyond the
 * dialog's own behaviour.
 */
package com.raldevel.voicedialerholler;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	EmptyClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
