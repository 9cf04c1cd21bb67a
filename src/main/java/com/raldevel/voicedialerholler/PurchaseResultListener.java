/*
 * Purchase-finished callback that, for a successful purchase of the "contacts" item, marks the
 * activity as purchased, stores true under "Compra" in its preferences and thanks the user;
 * failures and other items change nothing.
 */
package com.raldevel.voicedialerholler;

import android.widget.Toast;

import com.raldevel.billing.BillingResult;
import com.raldevel.billing.OnPurchaseFinishedListener;
import com.raldevel.billing.Purchase;

class PurchaseResultListener implements OnPurchaseFinishedListener {
	final MainActivity activity;

	PurchaseResultListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPurchaseResult(BillingResult result, Purchase purchase) {
		if (result.isFailure()) {
			// purchase failed, nothing to do
		} else if (purchase.getSku().equals("contacts")) {
			activity.purchased = true;
			activity.prefsEditor.putBoolean("Compra", true);
			// commit writes the flag synchronously, so it is stored before the toast appears.
			activity.prefsEditor.commit();

			Toast.makeText(activity.getApplicationContext(), "Thank you for purchasing unlimited Contacts!", Toast.LENGTH_LONG).show();
		}
	}
}
