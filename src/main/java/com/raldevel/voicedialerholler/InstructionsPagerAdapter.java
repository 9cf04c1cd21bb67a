package com.raldevel.voicedialerholler;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Supplies the three instruction pages in a fixed order.
 */
class InstructionsPagerAdapter extends FragmentPagerAdapter {
	final Instrucciones instructions;

	public InstructionsPagerAdapter(Instrucciones instrucciones, FragmentManager fm) {
		super(fm);
		this.instructions = instrucciones;

	}

	@Override
	public Fragment getItem(int position) {
		Fragment f = null;
		// Positions outside 0 to 2 return null, so the count in getCount() must stay at 3.
		if (position == 0) {
			f = new FingerFragment();
		} else if (position == 1)
			f = new InstructionImage1Fragment();
		else if (position == 2)
			f = new InstructionImage2Fragment();
		return f;
	}

	@Override
	public int getCount() {
		// This must match the number of positions handled in getItem() and the three indicators.
		return 3;
	}

}
