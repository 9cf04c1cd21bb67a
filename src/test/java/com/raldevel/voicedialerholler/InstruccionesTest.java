/*
 * Robolectric tests for the instruction pager, opened the way a user reaches it, through the main
 * screen's Instructions button. One test checks that paging moves the single full indicator and
 * sizes each page's image to the screen width. The other checks that the images shown change with
 * the device language.
 */
package com.raldevel.voicedialerholler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstruccionesTest {

	/**
	 * Clicks the button and replays the intent it started, so the test runs the same launch path
	 * as the app.
	 */
	Instrucciones open() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.instructionsButton).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(Instrucciones.class, intent).setup().get();
	}

	/**
	 * Returns the index of the indicator drawn with the full image, or -1 if none is, and fails
	 * when any other indicator shows anything but the empty image.
	 */
	static int fullIndicator(Instrucciones activity) {
		ImageView[] indicators = { activity.indicator1, activity.indicator2, activity.indicator3 };
		int full = -1;
		for (int i = 0; i < 3; i++)
			if (shadowOf(indicators[i].getDrawable()).getCreatedFromResId() == R.drawable.full)
				full = i;
			else
				assertEquals(R.drawable.empty, shadowOf(indicators[i].getDrawable()).getCreatedFromResId());
		return full;
	}

	static Bitmap image(Instrucciones activity, int id) {
		return ((BitmapDrawable)((ImageView)activity.findViewById(id)).getDrawable()).getBitmap();
	}

	@Test
	public void pagesMoveIndicatorAndShowImages() {
		Instrucciones activity = open();
		ViewPager pager = (ViewPager)activity.findViewById(R.id.pager);
		assertEquals(0, pager.getCurrentItem());
		assertEquals(0, fullIndicator(activity));
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		for (int page = 1; page <= 2; page++) {
			pager.setCurrentItem(page);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(page, fullIndicator(activity));
			Bitmap bitmap = image(activity, page == 1 ? R.id.instructionsImages : R.id.instructionsImagesc);
			// Images are expected at 95% of the screen width, truncated, so a 480-pixel screen
			// gives 456.
			assertEquals((int)(width * .95), bitmap.getWidth());
		}
	}

	@Test
	public void imagesFollowLanguage() {
		String[] languages = { "en", "es", "fr" };
		int[] colours = { 0xFF1E50C8, 0xFF1E9646, 0xFFC8283C };
		for (int i = 0; i < 3; i++) {
			// The qualifier has to be set before open, because getLanguage reads the locale from
			// the activity's resources.
			RuntimeEnvironment.setQualifiers(languages[i]);
			Instrucciones activity = open();
			assertEquals(i, activity.getLanguage());
			((ViewPager)activity.findViewById(R.id.pager)).setCurrentItem(2);
			shadowOf(Looper.getMainLooper()).idle();
			for (int id : new int[] { R.id.instructionsImages, R.id.instructionsImagesc }) {
				Bitmap bitmap = image(activity, id);
				assertEquals(colours[i], bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
			}
		}
	}
}
