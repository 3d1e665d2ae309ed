/*
 * Parses and writes model JSON with the Gson instance that GsonProvider builds, checking the date
 * conventions and nesting the screens depend on. Three cases are covered: payment history dates
 * with their ordering, a voucher's timestamp format with its product-based flags, and a station
 * detail reply whose list sits under body.stations.
 */
package com.garsalio.mpay.library.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garsalio.mpay.library.network.message.RetrieveStationDetailResponse;
import com.garsalio.mpay.library.network.message.model.DateTime;
import com.garsalio.mpay.library.network.message.model.PaymentHistoryData;
import com.garsalio.mpay.library.network.message.model.Station;
import com.garsalio.mpay.library.network.message.model.Voucher;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import format.GsonProvider;

/**
 * The JSON rules the screens rest on, read and written with the app's GsonProvider.
 */
@RunWith(RobolectricTestRunner.class)
public class GsonModelsTest {

    /**
     * One instance for all tests, built by the same provider the app uses.
     */
    final Gson gson = GsonProvider.createGson();

    @Test
    public void historyReadsDateTimesAndSortsNewestFirst() {
        // Months in this JSON are one-based: month 1 must become Calendar.JANUARY.
        String json = "[{\"transaction\":{\"transactionID\":\"old\",\"date\":{\"year\":2024,\"month\":1,\"day\":31,\"hour\":9,\"minute\":5,\"second\":0}}},"
                + "{\"transaction\":{\"transactionID\":\"new\",\"date\":{\"year\":2024,\"month\":2,\"day\":1,\"hour\":8,\"minute\":0,\"second\":0}}}]";
        List<PaymentHistoryData> history = gson.fromJson(json, new TypeToken<ArrayList<PaymentHistoryData>>() { }.getType());
        // Sorting uses PaymentHistoryData's natural order; the entry at 08:00 on February 1 must
        // come before the one at 09:05 on January 31.
        Collections.sort(history);

        assertEquals("new", history.get(0).getTransaction().getTransactionID());
        Calendar old = history.get(1).getTransaction().getDate().getCalendar();
        assertEquals(Calendar.JANUARY, old.get(Calendar.MONTH));
        assertEquals(9, old.get(Calendar.HOUR_OF_DAY));
        // Writing and re-reading the DateTime must land on the same instant in milliseconds.
        DateTime again = gson.fromJson(gson.toJson(history.get(1).getTransaction().getDate()), DateTime.class);
        assertEquals(old.getTimeInMillis(), again.getDate().getTime());
    }

    @Test
    public void voucherReadsTheBackendDateFormatAndItsProductsDecideTheService() {
        Voucher voucher = gson.fromJson("{\"expirationDate\":\"2024-01-31T10:00:00+0100\",\"validProduct\":[{\"productId\":\"BD\"}]}", Voucher.class);

        // 10:00 at a +0100 offset is 09:00 UTC, which the expected millis encode, so the offset
        // must be applied and not dropped.
        assertEquals(1706691600000L, voucher.getExpirationDate().getTime());
        // A BD product sets one service flag and not the other.
        assertTrue(voucher.isOilVoucher());
        assertFalse(voucher.isAltVoucher());
        // The written date format must parse back to the same instant.
        Voucher again = gson.fromJson(gson.toJson(voucher), Voucher.class);
        assertEquals(voucher.getExpirationDate(), again.getExpirationDate());
    }

    @Test
    public void stationDetailReplyReadsTheStationsBodyOfItsParent() {
        RetrieveStationDetailResponse reply = gson.fromJson("{\"status\":{\"statusCode\":\"POP_200\"},\"body\":{\"stations\":"
                + "[{\"stationID\":\"S1\",\"pumpList\":[{\"number\":3,\"status\":\"AVAILABLE\"}]}]}}", RetrieveStationDetailResponse.class);

        // The JSON's stations array is exposed as getStationList on the body.
        Station station = reply.getBody().getStationList().get(0);
        assertEquals("S1", station.getStationID());
        // The pump number is read as an int.
        assertEquals(3, station.getPumpList().get(0).getNumber());
    }
}
