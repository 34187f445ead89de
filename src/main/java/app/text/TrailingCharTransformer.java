/*
 * Transformer that appends the suffix after every non-space character and copies spaces unchanged.
 */
package app.text;

import app.callbacks.TextTransformer;

public class TrailingCharTransformer implements TextTransformer {

    public String suffix;

    public TrailingCharTransformer(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public String transform(String tempText) {
        try{
            StringBuilder builder = new StringBuilder();
            // For suffix "*", the input "ab c" becomes "a*b* c*". An empty input gives "".
            for(int i = 0; i < tempText.length(); i++) {
                if(tempText.charAt(i) == ' ') {
                    builder.append(" ");
                } else {
                    builder.append(tempText.charAt(i));
                    builder.append(suffix);
                }
            }
            return builder.toString();
        } catch(OutOfMemoryError error) {
            // If the builder runs out of memory, the result is an empty string rather than an
            // error.
            return "";
        }
    }

    @Override
    public int hashCode() {
        // The hash comes only from the suffix, so a null suffix throws NullPointerException here.
        return suffix.hashCode();
    }
}
