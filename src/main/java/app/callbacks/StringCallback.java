/*
 * Single-method callback that hands one selected string to the implementer.
 */
package app.callbacks;

public interface StringCallback {
   void onSelected(String string);
}
