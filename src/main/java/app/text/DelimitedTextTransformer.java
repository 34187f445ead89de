/*
 * Transformer that puts the wrapper string before every character, spaces included, and once more
 * at the end.
 */
package app.text;

import app.callbacks.TextTransformer;

public class DelimitedTextTransformer implements TextTransformer {

    public String wrapper;

    public DelimitedTextTransformer(String wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public String transform(String tempText) {
        StringBuilder builder = new StringBuilder();
        // For wrapper "|", the input "ab c" becomes "|a|b| |c|". An empty input returns just "|".
        for(int i = 0; i < tempText.length(); i++) {
            if(tempText.charAt(i) == ' ') {
                builder.append(wrapper);
                builder.append(" ");
            } else {
                builder.append(wrapper);
                builder.append(tempText.charAt(i));
            }
        }
        builder.append(wrapper);
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // The hash depends only on the wrapper, and a null wrapper throws NullPointerException
        // here.
        return wrapper.hashCode();
    }
}
