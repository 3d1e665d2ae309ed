/*
 * Wraps an outgoing request DTO together with a DtoMobileInfo describing the device and app;
 * MessageEnrichment.Factory returns this class. OS version and model come from android.os.Build,
 * and the device id, app caller and country code come from the LoyaltyDataManager singleton. The
 * language comes from MultiLocaleContextWrapper's current locale, and the remaining fields are
 * fixed strings.
 */
package it.reply.loyalty.card.sdk.manager.network;

import android.content.Context;
import android.os.Build;

import it.reply.loyalty.card.sdk.manager.network.dto.DtoMobileInfo;
import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoAppRequest;
import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoHandleRequest;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.utility.MultiLocaleContextWrapper;

/**
 * Enrichment mobile communication with MobileInfo payload
 */

public class MobileInfoEnrinchment implements MessageEnrichment {

    /**
     * Fill the DtoMobileInfo with app information before sending httpRequest to the server
     *
     * @param requestDto data to send to the server
     * @return DtoHandleRequest populated with information about device
     */
    @Override
    public DtoHandleRequest doEnrichment(DtoAppRequest requestDto, Context context) {

        String osVersion = Build.VERSION.RELEASE;
        String phoneModel = Build.MODEL;

        LoyaltyDataManager ldm = LoyaltyDataManager.getInstance();
        // LoyaltyDataManager must already hold a mobile device; if getMobileDevice() returned
        // null, this line would throw a NullPointerException before any wrapper is built.
        String mobileDeviceId = ldm.getMobileDevice().getId();

        // getLanguage yields only the language code, for example it for an Italian locale, with no
        // country part.
        String locale = MultiLocaleContextWrapper.getLocale().getLanguage();


        // isHceAvailable is never set here, so it stays null in every payload this method builds.
        DtoMobileInfo mobileInfoDto = new DtoMobileInfo();

        mobileInfoDto.setOsVersion(osVersion);
        mobileInfoDto.setAppVersion("7.0.8");
        mobileInfoDto.setPhoneModel(phoneModel);
        mobileInfoDto.setPhoneLanguage(locale);
        mobileInfoDto.setMobileDeviceId(mobileDeviceId);
        mobileInfoDto.setAppId("CONS");
        mobileInfoDto.setServiceProvider("1");
        mobileInfoDto.setOsName("ANDROID");
        mobileInfoDto.setAppCaller(ldm.getAppCaller());
        mobileInfoDto.setCountryCode(ldm.getCountryCode());

        DtoHandleRequest enrichedDto = new DtoHandleRequest();
        enrichedDto.setDtoAppRequest(requestDto);
        enrichedDto.setDtoMobileInfo(mobileInfoDto);

        return enrichedDto;
    }
}
