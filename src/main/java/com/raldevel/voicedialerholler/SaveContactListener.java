/*
 * Dialog button handler that copies the entered name and phone number into the activity's contact
 * fields and calls saveContact only when both are non-empty, otherwise showing a toast asking for
 * both.
 */
package com.raldevel.voicedialerholler;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

class SaveContactListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	private final EditText nameInput;

	private final EditText phoneInput;

	SaveContactListener(MainActivity activity, EditText nameEntry,
			EditText phoneEntry) {
		this.activity = activity;
		nameInput = nameEntry;
		phoneInput = phoneEntry;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The activity's contact fields are overwritten before validation, so they hold the
		// entered values even when the save is refused.
		activity.contactLabel = "";
		activity.contactKey = nameInput.getText().toString();
		activity.contactLabel = activity.contactKey;
		activity.contactNumber = phoneInput.getText().toString();

		System.out.println(activity.contactKey);

		// TextUtils.isEmpty only rejects empty text, so a name made only of spaces still passes.
		if (TextUtils.isEmpty(activity.contactKey)
				|| TextUtils.isEmpty(activity.contactNumber)) {
			Toast.makeText(activity, "Please enter a Contact Name and Phone #",
					Toast.LENGTH_SHORT).show();
			
		}

		else {
			activity.saveContact();

		}

	}

}
