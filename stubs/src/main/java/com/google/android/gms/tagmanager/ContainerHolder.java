package com.google.android.gms.tagmanager;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Google Tag Manager's container holder: the container id, the container's JSON as
 * loaded, and the status of that load.
 */
public class ContainerHolder implements Result {
    final String containerId;
    final String containerJson;
    private final Status status;

    ContainerHolder(String containerId, String containerJson, Status status) {
        this.containerId = containerId;
        this.containerJson = containerJson;
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
