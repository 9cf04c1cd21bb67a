// Stand-in for the billing service, which cannot be had here.
package com.raldevel.billing;

public class Purchase {
	private final String sku;

	Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
