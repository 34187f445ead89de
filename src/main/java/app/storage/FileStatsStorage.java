/*
 * Each folder is a subfolder of the app's private files directory, and each name is a file in it.
 * The three file methods are synchronized on the instance, so through one object a read never sees
 * another thread's half-finished write. read gives null on any IO failure, and write only prints
 * the failure.
 */
package app.storage;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * StatsStorage in the app's files folder.
 */
public class FileStatsStorage implements StatsStorage {
    public final File root;

    public FileStatsStorage(Context context) {
        this.root = context.getFilesDir();
    }

    @Override
    public File getFile(String folder, String name) {
        return new File(new File(root, folder), name);
    }

    @Override
    public synchronized String read(String folder, String name) {
        try {
            return new String(Files.readAllBytes(getFile(folder, name).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public synchronized void write(String folder, String name, String content, boolean append) {
        File file = getFile(folder, name);
        // Creates the folder on the first write; when the folder already exists, mkdirs simply
        // returns false and the write goes on.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void delete(String folder, String name) {
        getFile(folder, name).delete();
    }
}
