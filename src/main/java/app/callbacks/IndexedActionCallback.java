/*
 * Single-method callback that passes an integer index along with its string item.
 */
package app.callbacks;

public interface IndexedActionCallback {
   void onItemAction(int index, String item);
}
