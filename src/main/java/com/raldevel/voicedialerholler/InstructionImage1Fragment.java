/*
 * Second instructions page: shows a help image chosen by the host's language and sized to the
 * screen width. onAttach keeps the host activity as a LanguageProvider when it implements that
 * interface, and onViewCreated later reads the language index from it, decodes the matching
 * drawable and scales it into the image view. Indices 0, 1 and 2 pick one of three images and any
 * other value falls back to the first.
 */
package com.raldevel.voicedialerholler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

public class InstructionImage1Fragment extends Fragment {
	ImageView imageView;
	Bitmap bitmap;
	int languageIndex = 0;
	LanguageProvider languageProvider;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_b, container, false);
	}
	
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            languageProvider = (LanguageProvider) activity;
        } catch (ClassCastException e) {
        }
    }
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		Point displaySize = new Point();
		display.getSize(displaySize);
		int width = displaySize.x;
		
		try {
			// A null languageProvider throws here and is caught, so index 0 (the first image set)
			// is used.
			languageIndex = languageProvider.getLanguage();
			
		} catch (Exception e) {
			languageIndex = 0;
		}
		
		// The image view is looked up in the activity's view tree rather than in the view passed
		// to this method.
		imageView = getActivity().findViewById(R.id.instructionsImages);
		if(languageIndex == 0)
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.usainst1);
		else if(languageIndex == 1)
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mexinst1);
		else if(languageIndex == 2)
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.frainst1);
		else
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.usainst1);
		// Width is 95% of the screen and height 1.55 times that; a 1080-pixel-wide screen gives
		// 1026 by 1590 pixels.
		Bitmap bitresized = Bitmap.createScaledBitmap(bitmap, (int)(width * .95), (int)(width * .95 * 1.55), false);
		imageView.setImageBitmap(bitresized);
	}
	
}
