/*
 * Adapter that turns Message items into chat bubble rows, inflating a fresh bubble per row whose
 * side depends on whether the message was sent.
 */
package com.raldevel.voicedialerholler;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class ChatMessageAdapter extends ArrayAdapter{
	private Activity activity;
	private List items;
	private int layoutRes;
	private TextView messageView;
	public ChatMessageAdapter(Activity act, List data) {
		super(act, 0, data);
		activity = act;
		items = data;
		
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Message msg = (Message)getItem(position);
		
		// Sent messages take the left bubble and received ones the right; each layout has its own
		// text id, so the lookup below must follow the same choice.
		if(msg.isSent())
			layoutRes = R.layout.left_chat_bubble;
		else if(!msg.isSent())
			layoutRes = R.layout.right_chat_bubble;
		View v = LayoutInflater.from(getContext()).inflate(layoutRes,parent,false);
		
		
		if(msg.isSent()){
			 messageView= v.findViewById(R.id.ltxt_msg);
			 messageView.setText(msg.getText());
		}
		else if(!msg.isSent()){
			 messageView= v.findViewById(R.id.rtxt_msg);
			 messageView.setText(msg.getText());
		}
		return v;
	
	}
}
