package com.raldevel.voicedialerholler;

import android.support.v4.view.ViewPager;

/**
 * Keeps the three page indicators of Instrucciones in step with the pager position.
 */
class InstructionsPageListener implements ViewPager.OnPageChangeListener {
	final Instrucciones instructions;

	InstructionsPageListener(Instrucciones instrucciones) {
		this.instructions = instrucciones;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	// Highlights the indicator of the selected page
	@Override
	public void onPageSelected(int arg0) {
		// Exactly one indicator is full per page; positions outside 0 to 2 leave the indicators
		// unchanged.
		if (arg0 == 0) {
			instructions.indicator1.setImageResource(R.drawable.full);
			instructions.indicator2.setImageResource(R.drawable.empty);
			instructions.indicator3.setImageResource(R.drawable.empty);
		} else if (arg0 == 1) {
			instructions.indicator1.setImageResource(R.drawable.empty);
			instructions.indicator2.setImageResource(R.drawable.full);
			instructions.indicator3.setImageResource(R.drawable.empty);
		} else if (arg0 == 2) {
			instructions.indicator1.setImageResource(R.drawable.empty);
			instructions.indicator2.setImageResource(R.drawable.empty);
			instructions.indicator3.setImageResource(R.drawable.full);
		}
	}

}
