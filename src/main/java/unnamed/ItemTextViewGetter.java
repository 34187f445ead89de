package unnamed;

import android.widget.TextView;

import android.view.View;

import app.ui.ids.ResourceIds;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemTextViewGetter extends Lambda<TextView> implements Function0<TextView> {
    // 0 selects the notification count view, 1 the title view
    public final int index;
    public final Object owner;

    public ItemTextViewGetter(int i, Object obj) {
        super(0);
        this.index = i;
        this.owner = obj;
    }

    @Override
    public final TextView invoke() {
        int i = this.index;
        if (i == 0) {
            // The owner must be a View, or this cast throws ClassCastException.
            return (TextView) ((View) this.owner).findViewById(ResourceIds.cbn_item_notification_count);
        }
        if (i == 1) {
            return (TextView) ((View) this.owner).findViewById(ResourceIds.cbn_item_title);
        }
        // Any index other than 0 or 1 ends here, throwing a NullPointerException.
        throw null;
    }
}
