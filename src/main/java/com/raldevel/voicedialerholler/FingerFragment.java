package com.raldevel.voicedialerholler;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The first instruction page, which tells the user to swipe.
 */
public class FingerFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing false leaves the view unattached, because the fragment manager adds it to the
		// container itself.
		return inflater.inflate(R.layout.fragment_a, container, false);
	}
}
