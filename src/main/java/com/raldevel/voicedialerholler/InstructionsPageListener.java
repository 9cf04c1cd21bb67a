/*
 * Keeps the three page indicators of the Instrucciones screen in step with the pager, filling the
 * current page's image and emptying the other two. The indicator fields are read on each
 * selection, so they must be set before the pager first reports a page; scroll callbacks are
 * ignored.
 */
package com.raldevel.voicedialerholler;

import android.support.v4.view.ViewPager;

class InstructionsPageListener implements ViewPager.OnPageChangeListener {
	final Instrucciones instructions;

	InstructionsPageListener(Instrucciones instrucciones) {
		this.instructions = instrucciones;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	// Highlights the indicator of the selected page
	@Override
	public void onPageSelected(int position) {
		// Any position other than 0, 1 or 2 leaves all three indicators as they were.
		if (position == 0) {
			instructions.indicator1.setImageResource(R.drawable.full);
			instructions.indicator2.setImageResource(R.drawable.empty);
			instructions.indicator3.setImageResource(R.drawable.empty);
		} else if (position == 1) {
			instructions.indicator1.setImageResource(R.drawable.empty);
			instructions.indicator2.setImageResource(R.drawable.full);
			instructions.indicator3.setImageResource(R.drawable.empty);
		} else if (position == 2) {
			instructions.indicator1.setImageResource(R.drawable.empty);
			instructions.indicator2.setImageResource(R.drawable.empty);
			instructions.indicator3.setImageResource(R.drawable.full);
		}
	}

}
