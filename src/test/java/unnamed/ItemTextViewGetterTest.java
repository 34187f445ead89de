/*
 * Checks that ItemTextViewGetter, given an index and an item view, returns the child that has the
 * matching ResourceIds id.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.ids.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class ItemTextViewGetterTest {
    @Test
    public void findsTheCountAndTitleViewsOfItsOwner() {
        FrameLayout item = new FrameLayout(RuntimeEnvironment.getApplication());
        TextView title = new TextView(item.getContext());
        title.setId(ResourceIds.cbn_item_title);
        TextView count = new TextView(item.getContext());
        count.setId(ResourceIds.cbn_item_notification_count);
        item.addView(title);
        item.addView(count);

        // Index 0 gives the notification count view and 1 the title, even though the title was
        // added first.
        assertSame(count, new ItemTextViewGetter(0, item).invoke());
        assertSame(title, new ItemTextViewGetter(1, item).invoke());
    }
}
