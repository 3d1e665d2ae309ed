package com.garsalio.mpay.utility;

import com.google.android.gms.tagmanager.ContainerHolder;

/**
 * Keeps the Tag Manager container loaded by the splash for the rest of the process.
 */
public final class TagManagerHolder {

    private static ContainerHolder containerHolder;

    private TagManagerHolder() {
    }

    public static void setContainerHolder(ContainerHolder holder) {
        containerHolder = holder;
    }
}
