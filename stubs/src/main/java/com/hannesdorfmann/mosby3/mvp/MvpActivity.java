/*
 * Stand-in for Mosby's MvpActivity (com.hannesdorfmann.mosby3:mvp 3.1.1). The served AAR is built
 * on the pre-AndroidX support library, which this build has no Jetifier to rewrite, so this copy
 * sits on AndroidX's AppCompatActivity (stubs comes before android-deps on the app's class path).
 * The presenter is created on first onCreate and holds the view until onDestroy.
 */
package com.hannesdorfmann.mosby3.mvp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class MvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends AppCompatActivity
        implements MvpView {
    protected P presenter;

    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) presenter = createPresenter();
        presenter.attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        presenter.destroy();
    }
}
