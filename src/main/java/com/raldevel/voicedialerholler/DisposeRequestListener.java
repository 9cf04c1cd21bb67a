/*
 * Billing callback for a dispose request that only asks whether the billing result succeeded and
 * ignores the answer, so it changes no state.
 */
package com.raldevel.voicedialerholler;

import com.raldevel.billing.BillingResult;
import com.raldevel.billing.OnDisposeRequestListener;
import com.raldevel.billing.Purchase;

class DisposeRequestListener implements OnDisposeRequestListener {
	final MainActivity activity;

	DisposeRequestListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDisposeRequest(Purchase data, BillingResult mHelper) {
		mHelper.isSuccess();
	}
}
