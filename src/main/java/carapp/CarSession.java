package carapp;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.car.app.Screen;
import androidx.car.app.Session;

import app.automotive.login.LoginScreen;
import app.session.SessionManager;
import services.ServiceSelectionScreen;

/**
 * The car app's session (EniService creates one per host connection): its first screen is the
 * login screen while no user is logged in, else the choice of the service whose stations are
 * listed.
 */
public class CarSession extends Session {

    @NonNull
    @Override
    public Screen onCreateScreen(@NonNull Intent intent) {
        if (!SessionManager.getInstance().isRegistered()) {
            return new LoginScreen(getCarContext());
        }
        return new ServiceSelectionScreen(getCarContext());
    }
}
