/*
 * Prints a text dump of the main screen after a normal start, for inspection rather than for
 * assertion.
 */
package com.raldevel.voicedialerholler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts MainActivity as the launcher intent would and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		print(activity.findViewById(android.R.id.content));
	}

	/**
	 * Walks the view tree depth first. Buttons print as their bracketed text, a list view prints
	 * each Message with its direction and with newlines shown as " | " (a sent Bob\nhello prints "
	 * sent: Bob | hello"), and other view groups recurse.
	 */
	static void print(View view) {
		if (view instanceof Button)
			System.out.println("[" + ((Button)view).getText() + "]");
		else if (view instanceof ListView) {
			ListView list = (ListView)view;
			System.out.println("Chat (" + list.getCount() + " lines):");
			for (int i = 0; i < list.getCount(); i++) {
				Message msg = (Message)list.getItemAtPosition(i);
				System.out.println((msg.isSent() ? "  sent: " : "  received: ") + msg.getText().replace("\n", " | "));
			}
		} else if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++)
				print(((ViewGroup)view).getChildAt(i));
	}
}
