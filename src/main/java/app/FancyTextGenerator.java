/*
 * Turns one input text into a list of styled variants by running it through every transformer in
 * STYLES. The transformers run in list order, so each result's index matches its style's position
 * in that list. STYLES is static and shared, so every generator instance applies the same styles.
 */
package app;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callbacks.TextTransformer;
import app.text.DelimitedTextTransformer;
import app.text.FlagEmojiTransformer;
import app.text.SurroundCharTransformer;
import app.text.TrailingCharTransformer;

/**
 * Makes the text in every style, one string per style, in a fixed order.
 */
public class FancyTextGenerator {

    /**
     * Thirteen transformers, grouped by kind. This order is the order of generate's output, so
     * adding or moving an entry shifts the index of every later string.
     */
    public static final List<TextTransformer> STYLES = Arrays.<TextTransformer>asList(
            new DelimitedTextTransformer("\u2605"),
            new DelimitedTextTransformer("\u2022"),
            new DelimitedTextTransformer("\u2665"),
            new DelimitedTextTransformer("~"),
            new SurroundCharTransformer("[", "]"),
            new SurroundCharTransformer("(", ")"),
            new SurroundCharTransformer("\u3010", "\u3011"),
            new SurroundCharTransformer("\u300e", "\u300f"),
            new TrailingCharTransformer("\u0336"),
            new TrailingCharTransformer("\u0332"),
            new TrailingCharTransformer("\u0334"),
            new TrailingCharTransformer("\u2661"),
            new FlagEmojiTransformer());

    public final Context context;

    public FancyTextGenerator(Context context) {
        this.context = context;
    }

    /**
     * Builds a fresh list on each call with one string per entry of STYLES, in STYLES order; with
     * the 13 styles below, any input gives 13 strings.
     */
    public ArrayList<String> generate(String text) {
        ArrayList<String> styled = new ArrayList<>();
        for (TextTransformer style : STYLES) {
            styled.add(style.transform(text));
        }
        return styled;
    }
}
