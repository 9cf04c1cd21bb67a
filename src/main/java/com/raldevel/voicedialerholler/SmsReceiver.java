package com.raldevel.voicedialerholler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

/**
 * Receives incoming SMS and adds the sender and body to the activity's chat list.
 */
public class SmsReceiver extends BroadcastReceiver {
	String message = "";
	private MainActivity activity;
	public SmsReceiver(MainActivity activity){
		this.activity = activity;
	}


	public void onReceive(Context context, Intent intent) {
		// getAction may be null, and that would throw here.
		if ( intent.getAction().equals( "android.provider.Telephony.SMS_RECEIVED" ) )
        {
			
            SmsMessage[] msgs = null;
            String msg_from ="";
            String msgBody = "";
            Bundle bundle = intent.getExtras();
            if (bundle != null){
	            //---retrieve the SMS message received---
	            try{
	                // One SMS can come as several PDUs, each with its own body.
	                Object[] pdus = (Object[]) bundle.get("pdus");
	                msgs = new SmsMessage[pdus.length];
	                for(int i=0; i<msgs.length; i++)
	                {
	                    msgs[i] = SmsMessage.createFromPdu((byte[])pdus[i]);                
	                    // The parts' bodies are joined in order; the sender is the last PDU's.
	                    msg_from = msgs[i].getOriginatingAddress();
	                    msgBody += msgs[i].getMessageBody();
	                }
	            }catch(Exception e){
	            }
	            
	            // msgs stays null when the broadcast holds no parts; then nothing is shown.
	            if(msgs != null && msgs.length > -1){
	            	activity.addMessageItem(msg_from + "\n" + msgBody);
           		
	            }
            }
           
        
        }
	}

}
