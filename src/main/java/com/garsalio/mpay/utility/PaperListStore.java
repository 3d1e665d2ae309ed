/*
 * Keeps a duplicate-free list of strings in Paper's default book under the key
 * AppConfig.landingPage: add appends only unseen items and contains checks membership. Storage
 * errors are logged instead of thrown, and contains then reports false.
 */
package com.garsalio.mpay.utility;

import com.garsalio.mpay.library.util.Log;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class PaperListStore {

    public static void clearAll() {
        try {
            // destroy wipes every key in the default book, not just this list.
            Paper.book().destroy();
        } catch (Exception e) {
            Log.logException(e);
        }
    }

    public static boolean contains(String searchTerm) {
        try {
            ArrayList<String> keys = Paper.book().read(AppConfig.landingPage, new ArrayList<>());
            return keys.contains(searchTerm);
        } catch (Exception e) {
            Log.logException(e);
            return false;
        }
    }

    public static void add(String newItem) {
        try {
            // A missing key reads as a new empty list, so the first add creates the stored entry.
            List<String> keys = Paper.book().read(AppConfig.landingPage, new ArrayList<>());
            if (!keys.contains(newItem)) {
                keys.add(newItem);
                Paper.book().write(AppConfig.landingPage, keys);
            }
        } catch (Exception e) {
            Log.logException(e);
        }
    }
}
