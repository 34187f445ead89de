package unnamed;

import android.widget.TextView;

import app.ui.ids.e_2;
import d.j.a.k.h_2;

import f.k.c.f_2;

public final class ItemTextViewGetter extends f_2 implements f.k.b.a<TextView> {
    // 0 selects the notification count view, 1 the title view
    public final int index;
    public final Object owner;

    public ItemTextViewGetter(int i, Object obj) {
        super(0);
        this.index = i;
        this.owner = obj;
    }

    @Override // f.k.b.a
    public final Object a() {
        int i = this.index;
        if (i == 0) {
            // The owner must be an h_2, or this cast throws ClassCastException.
            return (TextView) ((h_2) this.owner).findViewById(e_2.cbn_item_notification_count);
        }
        if (i == 1) {
            return (TextView) ((h_2) this.owner).findViewById(e_2.cbn_item_title);
        }
        // Any index other than 0 or 1 ends here, throwing a NullPointerException.
        throw null;
    }
}
