/*
 * Inventory callback that restores an earlier purchase: when the query succeeds and the inventory
 * holds "contacts", it saves true under "Compra", leaving the activity's purchased field
 * untouched.
 */
package com.raldevel.voicedialerholler;

import com.raldevel.billing.BillingResult;
import com.raldevel.billing.Inventory;
import com.raldevel.billing.OnInventoryCheckedListener;

class RestorePurchaseListener implements OnInventoryCheckedListener {
	final MainActivity activity;

	RestorePurchaseListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInventoryChecked(BillingResult result, Inventory data) {
		if (result.isFailure()) {
			return;
		}

		if (data.hasPurchase("contacts")) {
			activity.prefsEditor.putBoolean("Compra", true);
			activity.prefsEditor.commit();
		}

	}

}
