/*
 * Contract that maps one input string to a new string; each transformer in app.text implements it.
 */
package app.callbacks;

public interface TextTransformer {

    String transform(String text);

}
