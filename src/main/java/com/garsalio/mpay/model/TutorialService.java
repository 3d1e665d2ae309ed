/*
 * Describes one tutorial entry with an image resource, a service type string, a display string and
 * a content resource, all given at construction. Each setter returns this so that updates can be
 * chained.
 */
package com.garsalio.mpay.model;

import java.io.Serializable;

/**
 * Describes a service shown in the tutorial.
 */
public class TutorialService implements Serializable {

    private int mImageResource;
    private String mServiceString;
    private String mServiceType;
    private int mContentResource;

    /**
     * The parameter order differs from the field declaration order, with serviceType before
     * serviceString. Swapping the two string arguments still compiles but mislabels the entry.
     */
    public TutorialService(int imageResource, String serviceType, String serviceString, int contentResource) {
        mImageResource = imageResource;
        mServiceType = serviceType;
        mServiceString = serviceString;
        mContentResource = contentResource;
    }

    public int getContentResource() {
        return mContentResource;
    }

    public int getImageResource() {
        return mImageResource;
    }

    public String getServiceString() {
        return mServiceString;
    }

    public String getServiceType() {
        return mServiceType;
    }

    public TutorialService setContentResource(int contentResource) {
        mContentResource = contentResource;
        return this;
    }

    public TutorialService setImageResource(int imageResource) {
        mImageResource = imageResource;
        return this;
    }

    public TutorialService setServiceString(String serviceString) {
        mServiceString = serviceString;
        return this;
    }

    public TutorialService setServiceType(String serviceType) {
        mServiceType = serviceType;
        return this;
    }
}
