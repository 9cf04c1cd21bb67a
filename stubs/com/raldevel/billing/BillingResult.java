// Stand-in for the billing service, which cannot be had here.
package com.raldevel.billing;

public class BillingResult {
	private final boolean success;

	BillingResult(boolean success) {
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}

	public boolean isFailure() {
		return !success;
	}
}
