/*
 * Resolves the home-screen artwork and label for one service from its id string. The three getters
 * switch on the same id but cover different sets: getImgMainResource knows seven ids,
 * getServiceLabelRes fourteen and getImgOtherResource thirteen. As a result an id can have a label
 * but no main image. Unmatched ids give 0 for images and the empty-string resource for the label,
 * and a null id throws NullPointerException from the switch. The fuel service is keyed REFUEL
 * here, whereas ServiceAdapterModel keys it FUEL.
 */
package com.garsalio.mpay.model;

import com.garsalio.enilive.R;

import java.io.Serializable;

/**
 * Provides the images and labels of each mpay service shown in Home.
 */
public class ServiceHomeModel implements Serializable {

    private String id;

    public ServiceHomeModel(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Only seven ids have a main image. For example, ENJOYPOINT returns 0 here even though it has
     * both a label and an other-image.
     */
    public int getImgMainResource() {
        switch (id) {
            case "RECHARGE":
                return R.drawable.ic_charge_blue;
            case "PARKING":
                return R.drawable.ic_eniparking_blue;
            case "REFUEL":
                return R.drawable.ic_refuel_blue;
            case "SOSTA_MYCICERO":
                return R.drawable.ic_parking_blue;
            case "BOLLETTINIPOSTALI":
                return  R.drawable.ic_pagopa_blue;
            case "ALT":
                return  R.drawable.ic_alt_blue;
            case "GARAGE":
                return  R.drawable.ic_garage_blue;
            default:
                return 0;
        }
    }

    /**
     * Any non-null id yields a real string resource, because the default is the empty-string
     * resource rather than 0, so the result can go straight to getString.
     */
    public int getServiceLabelRes() {
        switch (id) {
            case "RECHARGE":
                return R.string.eni_charge;
            case "PARKING":
                return R.string.parking_service;
            case "REFUEL":
                return R.string.fuel_service;
            case "SOSTA_MYCICERO":
                return R.string.park;
            case "ENJOYPOINT":
                return R.string.enjoy;
            case "ENICAFE":
                return R.string.enilive_cafe;
            case "TELEPASS":
                return R.string.telepass;
            case "HVO":
                return R.string.hvolution;
            case "BOLLETTINIPOSTALI":
                return R.string.pa_payments;
            case "BOMBOLEGPL":
                return R.string.plenitude;
            case "AMAZON":
                return R.string.amazon;
            case "ALT":
                return R.string.alt_taste_station;
            case "EMPORIUM":
                return R.string.emporium;
            case "GARAGE":
                return R.string.garage;
            default:
                return R.string.empty_string;
        }
    }

    /**
     * RECHARGE and PARKING return 0 explicitly, just like unknown ids. REFUEL has no case here, so
     * it also returns 0, and callers cannot tell these cases apart from an unrecognised id.
     */
    public int getImgOtherResource() {
        switch (id) {
            case "RECHARGE":
                return 0;
            case "PARKING":
                return 0;
            case "ENJOYPOINT":
                return R.drawable.ic_enjoy_service_home_black;
            case "ENICAFE":
                return R.drawable.ic_enilive_cafe;
            case "TELEPASS":
                return R.drawable.ic_telepass_service_home_black;
            case "HVO":
                return R.drawable.ic_hvo_service_home_black;
            case "SOSTA_MYCICERO":
                return R.drawable.ic_sosta_service_home_black;
            case "BOLLETTINIPOSTALI":
                return  R.drawable.ic_pagopa_history;
            case "BOMBOLEGPL":
                return  R.drawable.ic_plenitude_black;
            case "AMAZON":
                return  R.drawable.ic_amazon_service_home_black;
            case "ALT":
                return  R.drawable.ic_alt_service_home;
            case "EMPORIUM":
                return  R.drawable.ic_emporium_service_home_black;
            case "GARAGE":
                return  R.drawable.ic_garage_small;
            default:
                return 0;
        }
    }

    public void setId(String id) {
        this.id = id;
    }
}
