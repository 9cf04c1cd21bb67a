/*
 * Runs the main chat screen, where four buttons route through onClick to voice recognition, the
 * contact form, the send dialog or the instruction pager. Contacts live in the private "contacts"
 * preference file as name-to-number pairs, and the paid flag lives in the default preferences
 * under "Compra". onActivityResult matches a recognized name and either dials it or, when a
 * recipient was requested, texts it through sendLastContactSms. The last matched contact stays in
 * fields for later sends. An SMS broadcast receiver is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.raldevel.voicedialerholler;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.raldevel.billing.BillingHelper;

import java.util.ArrayList;
import java.util.Map;

/**
 * The chat screen: calls or texts a saved contact whose name is spoken, and shows the texts sent
 * and received.
 */
public class MainActivity extends Activity implements View.OnClickListener {
	/**
	 * The request code sent with the recognizer intent; onActivityResult ignores results that
	 * carry any other code.
	 */
	static final int SPEECH_REQUEST = 1;

	BillingHelper licenseChecker;
	DisposeRequestListener purchaseCallback = new DisposeRequestListener(this);
	SharedPreferences.Editor prefsEditor;
	boolean purchased;
	SharedPreferences contacts;
	/**
	 * These hold the name, chat label and number of the last matched contact. They start empty,
	 * and an empty number makes sendLastContactSms refuse to send.
	 */
	String contactKey = "";
	String contactLabel = "";
	String contactNumber = "";
	String smsBody = "";
	/**
	 * Set while a spoken name should choose a text recipient rather than someone to call;
	 * onActivityResult reads it once and clears it.
	 */
	boolean awaitingSmsRecipient;
	EditText messageEdit;
	ChatMessageAdapter adapter;
	SmsReceiver smsReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefsEditor = prefs.edit();
		contacts = getSharedPreferences("contacts", MODE_PRIVATE);
		licenseChecker = new BillingHelper();
		licenseChecker.startSetup(new SetupFinishedListener(this));
		purchased = prefs.getBoolean("Compra", false);

		messageEdit = findViewById(R.id.messageEdit);
		adapter = new ChatMessageAdapter(this, new ArrayList<Message>());
		((ListView)findViewById(R.id.chatList)).setAdapter(adapter);
		findViewById(R.id.speakButton).setOnClickListener(this);
		findViewById(R.id.addContactButton).setOnClickListener(this);
		findViewById(R.id.sendButton).setOnClickListener(this);
		findViewById(R.id.instructionsButton).setOnClickListener(this);

		smsReceiver = new SmsReceiver(this);
		registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(smsReceiver);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.speakButton:
			startSpeechRecognition();
			break;
		case R.id.addContactButton:
			showAddContact();
			break;
		case R.id.sendButton:
			new AlertDialog.Builder(this).setTitle("Send to")
					.setPositiveButton("Say Name", new SayNameListener(this))
					.setNeutralButton("Last Contact", new LastContactListener(this))
					.setNegativeButton("Cancel", new MessageCanceledListener(this)).show();
			break;
		case R.id.instructionsButton:
			startActivity(new Intent(this, Instrucciones.class));
			break;
		}
	}

	// The free version holds three contacts; past that the purchase is offered instead.
	void showAddContact() {
		// getAll counts every stored name, so once three are saved the fourth attempt gets the
		// purchase offer; a paid user is never limited.
		if (!purchased && contacts.getAll().size() >= 3) {
			new AlertDialog.Builder(this).setTitle("Unlimited Contacts")
					.setMessage("The free version holds 3 contacts. Buy unlimited contacts?")
					.setPositiveButton("Buy", new ConfirmClickListener(this))
					.setNegativeButton("Cancel", new CancelDialogListener(this)).show();
			return;
		}
		View form = getLayoutInflater().inflate(R.layout.dialog_contact, null);
		EditText nameEntry = form.findViewById(R.id.nameEntry);
		EditText phoneEntry = form.findViewById(R.id.phoneEntry);
		new AlertDialog.Builder(this).setTitle("Add Contact").setView(form)
				.setPositiveButton("Save", new SaveContactListener(this, nameEntry, phoneEntry))
				.setNegativeButton("Cancel", new NoContactAddedListener(this)).show();
	}

	void saveContact() {
		// The name is the key, so saving an existing name replaces its number without raising the
		// count; commit writes at once, before the toast shows.
		contacts.edit().putString(contactKey, contactNumber).commit();
		Toast.makeText(this, "Contact Saved", Toast.LENGTH_SHORT).show();
	}

	void checkLicense() {
		licenseChecker.queryInventory(new RestorePurchaseListener(this));
		licenseChecker.queryInventory(new InventoryCheckListener(this));
	}

	void launchPurchase() {
		licenseChecker.launchPurchase(this, "contacts", new PurchaseResultListener(this));
	}

	void startSpeechRecognition() {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		startActivityForResult(intent, SPEECH_REQUEST);
	}

	// Calls, or texts when a recipient was asked for, the first heard name that is a saved contact.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The flag is cleared before any early return, so a cancelled or failed recognition never
		// leaves the next result treated as a text recipient.
		boolean sendSms = awaitingSmsRecipient;
		awaitingSmsRecipient = false;
		if (requestCode != SPEECH_REQUEST || resultCode != RESULT_OK)
			return;
		ArrayList<String> heard = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
		// Alternatives are tried in the recognizer's order, and the first one that matches any
		// stored name, ignoring case, wins: hearing "zed" then "BOB" with Alice and Bob saved
		// skips "zed" and picks Bob.
		for (String name : heard) {
			for (Map.Entry<String, ?> contact : contacts.getAll().entrySet()) {
				if (contact.getKey().equalsIgnoreCase(name)) {
					contactKey = contact.getKey();
					// The label keeps the stored spelling, so a heard "bob" still shows as "Bob"
					// in the chat.
					contactLabel = contactKey;
					contactNumber = (String)contact.getValue();
					if (sendSms)
						sendLastContactSms();
					else
						startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + contactNumber)));
					return;
				}
			}
		}
		// Reached only when no alternative matched; the message quotes the first alternative.
		new AlertDialog.Builder(this).setMessage("No contact is named \"" + heard.get(0) + "\"")
				.setPositiveButton("OK", new EmptyClickListener(this)).show();
	}

	void sendLastContactSms() {
		// Refuses with a toast, and adds no chat line, when there is no last number or the message
		// text is empty.
		if (TextUtils.isEmpty(contactNumber) || TextUtils.isEmpty(smsBody)) {
			Toast.makeText(this, "No last contact or no message to send", Toast.LENGTH_SHORT).show();
			return;
		}
		SmsManager.getDefault().sendTextMessage(contactNumber, null, smsBody, null, null);
		// A sent line holds the label and the body joined by a newline, and it is marked as sent.
		adapter.add(new Message(contactLabel + "\n" + smsBody, true));
	}

	void addMessageItem(String text) {
		adapter.add(new Message(text, false));
	}
}
