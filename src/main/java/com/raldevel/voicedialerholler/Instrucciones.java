/*
 * Shows a three-page instruction pager. The page adapter and the page-change listener both receive
 * this activity, and the three indicator fields are package-visible, which the tests read.
 * getLanguage turns the device locale into the image-set index that the pages ask for.
 */
package com.raldevel.voicedialerholler;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

/**
 * Shows the instruction pages in a pager, with one indicator for each page.
 */
public class Instrucciones extends FragmentActivity implements LanguageProvider {
	ImageView indicator1;
	ImageView indicator2;
	ImageView indicator3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_instrucciones);
		indicator1 = findViewById(R.id.indicator1);
		indicator2 = findViewById(R.id.indicator2);
		indicator3 = findViewById(R.id.indicator3);
		ViewPager pager = findViewById(R.id.pager);
		pager.setAdapter(new InstructionsPagerAdapter(this, getSupportFragmentManager()));
		pager.setOnPageChangeListener(new InstructionsPageListener(this));
	}

	@Override
	public int getLanguage() {
		// Any language other than Spanish or French, such as "de", falls through to 0.
		String language = getResources().getConfiguration().locale.getLanguage();
		if (language.equals("es"))
			return 1;
		else if (language.equals("fr"))
			return 2;
		return 0;
	}
}
