/*
 * Third instructions page, built like the second: the host activity, if it is a LanguageProvider,
 * supplies a language index in onViewCreated, which picks one of three help images, falling back
 * to the first for other values, then scales it to the screen width and places it in the image
 * view.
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

public class InstructionImage2Fragment extends Fragment {
	ImageView imageView;
	Bitmap bitmap;
	int languageIndex = 0;
	LanguageProvider languageProvider;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_c, container, false);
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
		// A host that is not a LanguageProvider leaves the provider null; the call then throws and
		// index 0 is used.
		try {
			languageIndex = languageProvider.getLanguage();
			
		} catch (Exception e) {
			languageIndex = 0;
		}
		imageView = getActivity().findViewById(R.id.instructionsImagesc);
		if(languageIndex == 0)
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.usainst2);
		else if(languageIndex == 1)
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mexinst2);
		else if(languageIndex == 2)
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fraints2);
		else
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.usainst2);
		// Width is 95% of the screen and height 1.55 times that; a 720-pixel-wide screen gives 684
		// by 1060 pixels.
		Bitmap bitresized = Bitmap.createScaledBitmap(bitmap, (int)(width * .95), (int)(width * .95 * 1.55), false);
		imageView.setImageBitmap(bitresized);
	}
	
}
