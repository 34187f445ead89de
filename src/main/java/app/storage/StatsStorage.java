package app.storage;

import java.io.File;

/**
 * Keeps named text files, each in a folder of its own.
 */
public interface StatsStorage {
    File getFile(String folder, String name);

    String read(String folder, String name);

    void write(String folder, String name, String content, boolean append);

    void delete(String folder, String name);
}
