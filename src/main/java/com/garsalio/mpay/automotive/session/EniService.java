package com.garsalio.mpay.automotive.session;

import androidx.annotation.NonNull;
import androidx.car.app.CarAppService;
import androidx.car.app.Session;
import androidx.car.app.validation.HostValidator;

import org.jetbrains.annotations.NotNull;

public class EniService extends CarAppService {

    @NonNull
    @NotNull
    @Override
    public Session onCreateSession() {
        return new carapp.CarSession();
    }

    // Accepts connections from any host
    @NonNull
    @NotNull
    @Override
    public HostValidator createHostValidator() {
        return HostValidator.ALLOW_ALL_HOSTS_VALIDATOR;
    }
}
