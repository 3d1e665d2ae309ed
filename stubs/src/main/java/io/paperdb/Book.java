/*
 * Stand-in for io.paperdb.Book (see Paper): one serialized file per key.
 */
package io.paperdb;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class Book {
    private final File dir;

    Book(File dir) {
        this.dir = dir;
    }

    private File file(String key) {
        return new File(dir, key + ".pt");
    }

    /**
     * The value must be Serializable because this stub writes it with Java serialization; Paper
     * itself uses Kryo and has no such need.
     */
    public <T> Book write(String key, T value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            throw new RuntimeException("Couldn't save " + key, e);
        }
        return this;
    }

    public <T> T read(String key) {
        return read(key, null);
    }

    @SuppressWarnings("unchecked")
    public <T> T read(String key, T defaultValue) {
        if (!contains(key)) return defaultValue;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file(key)))) {
            return (T) in.readObject();
        } catch (Exception e) {
            throw new RuntimeException("Couldn't read " + key, e);
        }
    }

    public boolean contains(String key) {
        return file(key).isFile();
    }

    public void destroy() {
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) f.delete();
    }
}
