/*
 * Mutable holder for one public String that callers can read or replace.
 */
package app.text;

public class StringHolder {
    public String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
