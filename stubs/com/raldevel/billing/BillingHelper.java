// Stand-in for the billing service, which cannot be had here. It answers unpaid: only a test's own
// call to setPaid lets a purchase succeed. What the store holds lasts while the process does.
package com.raldevel.billing;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class BillingHelper {
	private static final Map<String, Purchase> held = new HashMap<String, Purchase>();
	private static boolean paid = false;

	public static void setPaid(boolean value) {
		paid = value;
	}

	public void startSetup(OnSetupFinishedListener listener) {
		listener.onSetupFinished(new BillingResult(true));
	}

	public void queryInventory(OnInventoryCheckedListener listener) {
		listener.onInventoryChecked(new BillingResult(true), new Inventory(held));
	}

	public void launchPurchase(Activity activity, String sku, OnPurchaseFinishedListener listener) {
		if (!paid) {
			listener.onPurchaseResult(new BillingResult(false), null);
			return;
		}
		Purchase purchase = new Purchase(sku);
		held.put(sku, purchase);
		listener.onPurchaseResult(new BillingResult(true), purchase);
	}

	public void consume(Purchase purchase, OnDisposeRequestListener listener) {
		boolean owned = purchase != null && held.remove(purchase.getSku()) != null;
		listener.onDisposeRequest(purchase, new BillingResult(owned));
	}
}
