/*
 * An invisible activity that forwards a non-empty transactionId extra to a fixed activity in
 * another app, then finishes.
 */
package org.syroto.mobile.android.m2ppay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

/**
 * Invisible Activity that launches the native MasterPass Activity and then finishes.
 * 
 */
public final class NoShowAct extends Activity {
	
	/**
	 * onCreate Method Override
	 */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
        	if(getIntent() != null){
        		if (getIntent().hasExtra("transactionId")) {
	            	if (!getIntent().getStringExtra("transactionId").equals("")) {
	                	String transactionId = getIntent().getStringExtra("transactionId");
						
	                	// An explicit component names another app's package and class, so
	                	// launching fails if that app is absent.
	                	Intent intent = new Intent();
						intent.setComponent(new ComponentName(
								"com.posteitaliane.spim",
								"it.posteitaliane.df_masterpass.MasterpassActivity"));
						intent.putExtra("transactionId", transactionId);
						startActivityForResult(intent, 12321);
					}
	            }
			}  
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        // Finishing at once keeps this activity unseen; it runs even when the extra is missing or
        // the launch throws.
        finish();
    }
    
}
