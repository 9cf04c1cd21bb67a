// Stand-in for the billing service, which cannot be had here.
package com.raldevel.billing;

public interface OnDisposeRequestListener {
	void onDisposeRequest(Purchase data, BillingResult mHelper);
}
