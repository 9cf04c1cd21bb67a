/*
 * Billing setup callback that runs the activity's license check only after setup succeeds; a
 * failed setup triggers no check.
 */
package com.raldevel.voicedialerholler;

import com.raldevel.billing.BillingResult;
import com.raldevel.billing.OnSetupFinishedListener;

class SetupFinishedListener implements OnSetupFinishedListener {
	final MainActivity activity;

	SetupFinishedListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSetupFinished(BillingResult result) {
		if (result.isSuccess()) {
			activity.checkLicense();
		}

	}

}
