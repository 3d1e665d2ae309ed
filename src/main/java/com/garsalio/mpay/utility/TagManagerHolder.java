package com.garsalio.mpay.utility;

import com.google.android.gms.tagmanager.ContainerHolder;

/**
 * Keeps the Tag Manager container holder that the splash loaded, for the rest of the process.
 */
public class TagManagerHolder {
    private static ContainerHolder containerHolder;

    public static void setContainerHolder(ContainerHolder holder) {
        containerHolder = holder;
    }

    public static ContainerHolder getContainerHolder() {
        return containerHolder;
    }
}
