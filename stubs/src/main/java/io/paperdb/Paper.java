/*
 * Stand-in for the io.paperdb library (not served): a key-value store that keeps each value as a
 * Java-serialized file under the app's files dir. Only the calls the app makes.
 */
package io.paperdb;

import android.content.Context;

import java.io.File;

public class Paper {
    private static File dir;

    public static void init(Context context) {
        dir = new File(context.getFilesDir(), "io.paperdb");
        dir.mkdirs();
    }

    public static Book book() {
        if (dir == null) throw new IllegalStateException("Paper.init is not called");
        return new Book(dir);
    }
}
