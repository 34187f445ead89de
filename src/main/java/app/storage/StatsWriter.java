/*
 * Captures every argument at construction and does one write when run, so the writer can be handed
 * to a thread or executor. Running it twice writes twice, which adds the content again when append
 * is true.
 */
package app.storage;

/**
 * Writes one text to storage when run, off the caller's thread.
 */
public class StatsWriter implements Runnable {
    public final StatsStorage storage;
    public final String folder;
    public final String name;
    public final String content;
    public final boolean append;

    public StatsWriter(StatsStorage storage, String folder, String name, String content, boolean append) {
        this.storage = storage;
        this.folder = folder;
        this.name = name;
        this.content = content;
        this.append = append;
    }

    @Override
    public void run() {
        storage.write(folder, name, content, append);
    }
}
