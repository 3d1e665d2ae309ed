package com.gigya.android.sdk;

import com.gigya.android.sdk.ui.plugin.GigyaPluginEvent;

/**
 * Stand-in for the Gigya SDK's screen-set callback (see Gigya): the events of a screen-set's
 * screens; each does nothing unless overridden.
 */
public abstract class GigyaPluginCallback<T> {

    public void onBeforeScreenLoad(GigyaPluginEvent event) {
    }

    public void onAfterScreenLoad(GigyaPluginEvent event) {
    }

    public void onBeforeValidation(GigyaPluginEvent event) {
    }

    public void onAfterValidation(GigyaPluginEvent event) {
    }

    public void onBeforeSubmit(GigyaPluginEvent event) {
    }

    public void onSubmit(GigyaPluginEvent event) {
    }

    public void onAfterSubmit(GigyaPluginEvent event) {
    }

    public void onFieldChanged(GigyaPluginEvent event) {
    }

    public void onHide(GigyaPluginEvent event, String reason) {
    }

    public void onError(GigyaPluginEvent event) {
    }

    public void onLogin(T account) {
    }

    public void onLogout() {
    }

    public void onCanceled() {
    }

    public void onConnectionAdded() {
    }

    public void onConnectionRemoved() {
    }
}
