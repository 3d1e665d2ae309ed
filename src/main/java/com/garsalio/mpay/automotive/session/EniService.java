/*
 * Provides the car app entry point: each new session requested by the host is a fresh CarSession,
 * and a host validator decides which hosts may bind.
 */
package com.garsalio.mpay.automotive.session;

import android.content.pm.ApplicationInfo;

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

    // Accepts connections from any host in debuggable builds, otherwise only from known hosts
    @NonNull
    @NotNull
    @Override
    public HostValidator createHostValidator() {
        // Tests the debuggable bit of the application flags; other builds fall through to the
        // allowlist.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            return HostValidator.ALLOW_ALL_HOSTS_VALIDATOR;
        }
        return new HostValidator.Builder(getApplicationContext())
                .addAllowedHosts(androidx.car.app.R.array.hosts_allowlist_sample)
                .build();
    }
}
