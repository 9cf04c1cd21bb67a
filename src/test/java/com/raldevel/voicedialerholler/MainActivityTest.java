/*
 * Robolectric tests that drive MainActivity through its buttons, dialogs and broadcasts the way a
 * user and the phone would. Helpers click views and dialog buttons, answer the speech intent the
 * activity started with a fake recognizer result, read the last text the SmsManager shadow
 * recorded, and build raw SMS PDUs for the receiver. The billing helper's paid switch is static
 * and decides whether a purchase goes through, so tests that set it rely on the reset after each
 * test.
 */
package com.raldevel.voicedialerholler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.telephony.SmsManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.raldevel.billing.BillingHelper;
import com.raldevel.billing.BillingResult;
import com.raldevel.billing.Inventory;
import com.raldevel.billing.OnInventoryCheckedListener;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * JUnit builds a new test instance for each test, so each test starts with a freshly created
	 * activity.
	 */
	MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	@After
	public void reset() {
		// The paid flag and the shadow's last sent text are cleared so the next test starts unpaid
		// and with no recorded text.
		BillingHelper.setPaid(false);
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
	}

	void click(int id) {
		activity.findViewById(id).performClick();
		// Idling the main looper runs anything the click posted before the test checks its
		// effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void press(int which) {
		((AlertDialog)ShadowAlertDialog.getLatestAlertDialog()).getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	void addContact(String name, String phone) {
		click(R.id.addContactButton);
		AlertDialog dialog = (AlertDialog)ShadowAlertDialog.getLatestAlertDialog();
		((EditText)dialog.findViewById(R.id.nameEntry)).setText(name);
		((EditText)dialog.findViewById(R.id.phoneEntry)).setText(phone);
		press(AlertDialog.BUTTON_POSITIVE);
	}

	void hear(String... names) {
		// Takes the recognizer intent that the Speak or Say Name step started and answers it with
		// the given names as the alternatives, in order.
		Intent speech = shadowOf(activity).getNextStartedActivity();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
		Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>(Arrays.asList(names)));
		shadowOf(activity).receiveResult(speech, Activity.RESULT_OK, data);
		shadowOf(Looper.getMainLooper()).idle();
	}

	String lastSms() {
		ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		// Returns null when nothing was sent since the last reset.
		return sent == null ? null : sent.getDestinationAddress();
	}

	Message chatLine(int position) {
		return (Message)((ListView)activity.findViewById(R.id.chatList)).getAdapter().getItem(position);
	}

	@Test
	public void startShowsChatAndButtons() {
		assertTrue(activity.findViewById(R.id.chatList) instanceof ListView);
		assertEquals("Speak", ((Button)activity.findViewById(R.id.speakButton)).getText().toString());
		assertEquals("Add Contact", ((Button)activity.findViewById(R.id.addContactButton)).getText().toString());
		assertEquals("Send", ((Button)activity.findViewById(R.id.sendButton)).getText().toString());
		assertEquals("Instructions", ((Button)activity.findViewById(R.id.instructionsButton)).getText().toString());
	}

	@Test
	public void savedContactIsCalledByVoice() {
		addContact("Alice", "5550001");
		addContact("Bob", "5550002");
		assertEquals("Contact Saved", ShadowToast.getTextOfLatestToast());
		click(R.id.speakButton);
		hear("zed", "BOB");
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:5550002", call.getDataString());

		// A second activity still finds Alice, so contacts outlive the activity that saved them;
		// the lower-case "alice" matches as well.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(R.id.speakButton);
		hear("alice");
		assertEquals("tel:5550001", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void unknownNameCallsNobody() {
		addContact("Alice", "5550001");
		click(R.id.speakButton);
		hear("Carol");
		// An unmatched name starts no call and leaves a dialog that quotes what was heard.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals("No contact is named \"Carol\"", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void contactWithoutPhoneIsNotSaved() {
		addContact("Alice", "");
		// The test expects the save step to reject an empty phone number with this toast and to
		// store nothing.
		assertEquals("Please enter a Contact Name and Phone #", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.getSharedPreferences("contacts", 0).getAll().isEmpty());
	}

	@Test
	public void textIsSentToSpokenName() {
		addContact("Alice", "5550001");
		addContact("Bob", "5550002");
		activity.messageEdit.setText("hello");
		click(R.id.sendButton);
		press(AlertDialog.BUTTON_POSITIVE);
		hear("bob");
		assertEquals("5550002", lastSms());
		assertEquals("hello", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("Bob\nhello", chatLine(0).getText());
		assertTrue(chatLine(0).isSent());
		// The recipient request is cleared after use, so the next spoken name would dial again.
		assertFalse(activity.awaitingSmsRecipient);
	}

	@Test
	public void textIsSentToLastContact() {
		activity.messageEdit.setText("hi");
		click(R.id.sendButton);
		press(AlertDialog.BUTTON_NEUTRAL);
		// Before any contact exists there is no last number, so nothing is sent.
		assertNull(lastSms());
		assertEquals("No last contact or no message to send", ShadowToast.getTextOfLatestToast());

		// The test expects a newly added contact to become the last contact that the neutral
		// button uses.
		addContact("Alice", "5550001");
		click(R.id.sendButton);
		press(AlertDialog.BUTTON_NEUTRAL);
		assertEquals("5550001", lastSms());
		assertEquals("Alice\nhi", chatLine(0).getText());
	}

	@Test
	public void cancelledTextIsNotSent() {
		addContact("Alice", "5550001");
		activity.messageEdit.setText("hi");
		click(R.id.sendButton);
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Message Canceled", ShadowToast.getTextOfLatestToast());
		assertNull(lastSms());
	}

	@Test
	public void receivedTextsShowInChat() {
		receive(pdu("15551234567", "Hi there"));
		// The 0x91 address type marks the sender as international, which is why the plus sign
		// appears.
		assertEquals("+15551234567\nHi there", chatLine(0).getText());
		assertFalse(chatLine(0).isSent());
		receive(pdu("15551234567", "First part, "), pdu("15551234567", "second part"));
		// Two PDUs in one broadcast come out as a single chat line with their texts joined.
		assertEquals("+15551234567\nFirst part, second part", chatLine(1).getText());
		// A broadcast with no pdus extra adds no line.
		receive();
		assertEquals(2, ((ListView)activity.findViewById(R.id.chatList)).getCount());
	}

	void receive(byte[]... pdus) {
		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("format", "3gpp");
		if (pdus.length > 0)
			sms.putExtra("pdus", (Object[])pdus);
		RuntimeEnvironment.getApplication().sendBroadcast(sms);
		shadowOf(Looper.getMainLooper()).idle();
	}

	// A GSM SMS-DELIVER PDU from an international number, with 7-bit text.
	static byte[] pdu(String from, String text) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// There is no service-centre address, and the next byte is the first octet of an
		// SMS-DELIVER.
		out.write(0);
		out.write(4);
		out.write(from.length());
		out.write(0x91);
		// Digits go two to a byte, low nibble first, padded with F when the count is odd, so
		// "15551234567" becomes 51 55 21 43 65 F7.
		String digits = from.length() % 2 == 1 ? from + "F" : from;
		for (int i = 0; i < digits.length(); i += 2)
			out.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
		// Protocol identifier 0 and data coding scheme 0, the GSM 7-bit default alphabet, followed
		// by a fixed seven-byte timestamp.
		out.write(0);
		out.write(0);
		for (int i = 0; i < 7; i++)
			out.write(0x11);
		// The user data length counts septets, one for each character, not bytes.
		out.write(text.length());
		int bits = 0, septets = 0;
		for (char c : text.toCharArray()) {
			// Each character's seven bits are appended above the pending bits, and whole bytes are
			// written from the bottom: "Hi" packs 0x48 and 0x69 into C8, then writes the six
			// leftover bits as 34.
			septets |= c << bits;
			for (bits += 7; bits >= 8; bits -= 8, septets >>= 8)
				out.write(septets & 0xFF);
		}
		if (bits > 0)
			out.write(septets);
		return out.toByteArray();
	}

	@Test
	public void freeLimitOffersPurchase() {
		addContact("A", "1");
		addContact("B", "2");
		addContact("C", "3");
		click(R.id.addContactButton);
		// Buying while unpaid fails, so the flag stays false.
		press(AlertDialog.BUTTON_POSITIVE);
		assertFalse(activity.purchased);
		click(R.id.addContactButton);
		assertEquals("Buy", ((AlertDialog)ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

		BillingHelper.setPaid(true);
		// With purchases allowed, pressing Buy on the reopened offer is expected to thank the
		// user, store "Compra" and lift the limit.
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Thank you for purchasing unlimited Contacts!", ShadowToast.getTextOfLatestToast());
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("Compra", false));
		addContact("D", "4");
		assertEquals(4, activity.getSharedPreferences("contacts", 0).getAll().size());
	}

	@Test
	public void startRestoresHeldPurchase() {
		BillingHelper.setPaid(true);
		// Puts "contacts" into the helper's static store; the preference is then cleared, so only
		// that store can restore the flag.
		activity.launchPurchase();
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("Compra", false).commit();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(activity.purchased);
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("Compra", false));
		// The test expects the restore on start to have used up the held purchase.
		activity.licenseChecker.queryInventory(new OnInventoryCheckedListener() {
			public void onInventoryChecked(BillingResult result, Inventory data) {
				assertFalse(data.hasPurchase("contacts"));
			}
		});
	}
}
