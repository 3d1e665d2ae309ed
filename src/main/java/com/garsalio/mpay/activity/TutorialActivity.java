/*
 * Tutorial screen shown as web content with the toolbar hidden; continuing routes the user on by
 * state, and creation turns off the cashback dialog flag and records the welcome page name.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

import app.session2.AppSession;

public class TutorialActivity extends WebContentActivity {


    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    public void onWebContinue() {
        routeByState(null);
    }

    /**
     * Only this PersistableBundle variant of onCreate clears isProfilingVisible.
     */
    @Override
    public void onCreate( Bundle save, PersistableBundle p) {
       super.onCreate(save,p);
        isProfilingVisible=false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar.setVisibility(View.GONE);

        AppSession.getInstance().setShowSolrabexCashbackDialog(false);

        putBlueKaiData("page_name", "welcome");

    }



}
