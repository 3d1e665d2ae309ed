/*
 * Converts a list of MigrationCeData to and from Base64-wrapped Gson JSON, and wraps the encoded
 * text in a NameValuePair under a caller-chosen name. decodeList reverses encodeList by
 * Base64-decoding, reading the bytes as UTF-8 and then parsing with Gson.
 */
package com.garsalio.mpay.utility;

import android.util.Base64;

import com.garsalio.mpay.library.network.message.model.MigrationCeData;
import com.garsalio.mpay.library.network.message.model.NameValuePair;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class MigrationCeDataCodec {

    // Encode list into base64 JSON
    public static String encodeList(List<MigrationCeData> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        // NO_WRAP keeps the output free of line breaks so it fits in a single parameter value;
        // decodeList's DEFAULT flag still accepts this form.
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static NameValuePair toNameValuePair(List<MigrationCeData> list, String name) {
        String uid = encodeList(list);
        return new NameValuePair(name, uid);
    }

    // Decode base64 JSON back into list
    public static List<MigrationCeData> decodeList(String uid) {
        // Null or empty input yields an empty list rather than null.
        if (uid == null || uid.isEmpty()) {
            return new ArrayList<>(); // avoid NPE
        }
        byte[] decodedBytes = Base64.decode(uid, Base64.DEFAULT);
        String json = new String(decodedBytes, StandardCharsets.UTF_8);

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // MigrationCeData objects rather than generic maps.
        Type listType = new TypeToken<ArrayList<MigrationCeData>>() {}.getType();
        return gson.fromJson(json, listType);
    }
}
