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

    public ItemTextViewGetter(int index, Object owner) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final TextView invoke() {
        if (index == 0) {
            // The owner must be a View, or this cast throws ClassCastException.
            return ((View) this.owner).findViewById(ResourceIds.cbn_item_notification_count);
        }
        if (index == 1) {
            return ((View) this.owner).findViewById(ResourceIds.cbn_item_title);
        }
        // Any index other than 0 or 1 ends here, throwing a NullPointerException.
        throw null;
    }
}
