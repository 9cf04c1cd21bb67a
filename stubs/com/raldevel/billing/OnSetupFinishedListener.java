// Stand-in for the billing service, which cannot be had here.
package com.raldevel.billing;

public interface OnSetupFinishedListener {
	void onSetupFinished(BillingResult result);
}
