/*
 * Transformer that wraps each non-space character in prefix and suffix and copies spaces
 * unchanged.
 */
package app.text;

import app.callbacks.TextTransformer;

public class SurroundCharTransformer implements TextTransformer {

    public String prefix;
    public String suffix;

    public SurroundCharTransformer(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public String transform(String tempText) {
        StringBuilder builder = new StringBuilder();
        // For prefix "[" and suffix "]", the input "a b" becomes "[a] [b]". An empty input gives
        // "".
        for(int i = 0; i < tempText.length(); i++) {
            if(tempText.charAt(i) == ' ') {
                builder.append(" ");
            } else {
                builder.append(prefix);
                builder.append(tempText.charAt(i));
                builder.append(suffix);
            }
        }
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // This is the usual 31-multiplier combination. A null prefix or suffix throws
        // NullPointerException here.
        int result = prefix.hashCode();
        result = 31 * result + suffix.hashCode();
        return result;
    }
}
