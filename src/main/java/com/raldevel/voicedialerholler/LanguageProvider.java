package com.raldevel.voicedialerholler;

/**
 * Tells the instruction pages which image set to show: 0 English, 1 Spanish, 2 French.
 */
public interface LanguageProvider {
	/**
	 * Instrucciones returns 0 for any language but Spanish or French.
	 */
	int getLanguage();
}
