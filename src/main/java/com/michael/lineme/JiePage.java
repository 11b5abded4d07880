/*
 * Shows the jiepage layout and, when its jiedaiok button is tapped, opens a fixed invitation web
 * page in whichever app handles browsable VIEW intents.
 */
package com.michael.lineme;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class JiePage extends Activity{
	 Button jiedaiok;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jiepage);
	     jiedaiok=(Button) findViewById(R.id.jiedaiok);
	     jiedaiok.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				 // An implicit VIEW intent with the BROWSABLE category lets the system choose a
				 // browser, and the query string is passed on unchanged.
				 Intent webintent=new Intent();
				 webintent.setAction(Intent.ACTION_VIEW);
				 webintent.addCategory(Intent.CATEGORY_BROWSABLE);
				 webintent.setData(Uri.parse("http://invite.lender.example/inviteEvent/index.html#/acceptInvitation?icode=INVITE01&from=qq"));
				 startActivity(webintent);
			}
		    });
		
	}

}
