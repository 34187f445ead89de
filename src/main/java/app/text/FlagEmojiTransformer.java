/*
 * Transformer that swaps each ASCII letter for an entry from a shared 52-entry table. Any other
 * character is copied unchanged. The table is built once in the static block.
 */
package app.text;

import app.callbacks.TextTransformer;

import java.util.Arrays;

public class FlagEmojiTransformer implements TextTransformer{

    public static final String[] FLAGS;
    static {
        FLAGS = new String[52];

        // Each entry is a regional indicator symbol (two chars) followed by a space
        String flags = "\uD83C\uDDE6 \uD83C\uDDE7 \uD83C\uDDE8 \uD83C\uDDE9 \uD83C\uDDEA \uD83C\uDDEB \uD83C\uDDEC \uD83C\uDDED \uD83C\uDDEE \uD83C\uDDEF \uD83C\uDDF0 \uD83C\uDDF1 \uD83C\uDDF2 \uD83C\uDDF3 \uD83C\uDDF4 \uD83C\uDDF5 \uD83C\uDDF6 \uD83C\uDDF7 \uD83C\uDDF8 \uD83C\uDDF9 \uD83C\uDDFA \uD83C\uDDFB \uD83C\uDDFC \uD83C\uDDFD \uD83C\uDDFE \uD83C\uDDFF \uD83C\uDDE6 \uD83C\uDDE7 \uD83C\uDDE8 \uD83C\uDDE9 \uD83C\uDDEA \uD83C\uDDEB \uD83C\uDDEC \uD83C\uDDED \uD83C\uDDEE \uD83C\uDDEF \uD83C\uDDF0 \uD83C\uDDF1 \uD83C\uDDF2 \uD83C\uDDF3 \uD83C\uDDF4 \uD83C\uDDF5 \uD83C\uDDF6 \uD83C\uDDF7 \uD83C\uDDF8 \uD83C\uDDF9 \uD83C\uDDFA \uD83C\uDDFB \uD83C\uDDFC \uD83C\uDDFD \uD83C\uDDFE \uD83C\uDDFF ";
        for (int i = 0; i < 52; i++) {
            // Each entry is 3 chars long, so entry i spans chars 3i to 3i+3. For example, entry 1
            // is chars 3 to 6.
            FLAGS[i] = flags.substring(3*i, 3*(i+1));
        }

    }

    @Override
    public String transform(String text) {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // The alphabet string has 52 letters, so index is -1 or 0 to 51 and always fits FLAGS.
            // For example, 'a' maps to 0 and 'A' maps to 26, and both give the same kind of entry.
            int index = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(c);
            try {
                builder.append(index == -1 ? c : FLAGS[index]);
            } catch (Exception e) {
                builder.append(c);
            }
        }

        return builder.toString();
    }

    @Override
    public int hashCode() {
        // FLAGS is static, so every instance returns the same hash.
        return Arrays.hashCode(FLAGS);
    }

}
