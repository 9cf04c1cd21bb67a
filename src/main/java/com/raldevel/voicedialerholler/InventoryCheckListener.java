/*
 * Billing inventory callback that, when the query succeeds, asks the activity's license checker to
 * consume the purchase stored under "contacts", reporting to the activity's purchase callback; a
 * failed query does nothing.
 */
package com.raldevel.voicedialerholler;

import com.raldevel.billing.BillingResult;
import com.raldevel.billing.Inventory;
import com.raldevel.billing.OnInventoryCheckedListener;

class InventoryCheckListener implements OnInventoryCheckedListener {
	final MainActivity activity;

	InventoryCheckListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInventoryChecked(BillingResult result, Inventory data) {
		if (result.isFailure()) {
			// query failed, nothing to consume
		} else {
			activity.licenseChecker.consume(data.getPurchase("contacts"), activity.purchaseCallback);
		}

	}
}
