/*
 * RecyclerView adapter that lists MoreAppInfo entries, each as an icon and a scrolling name. The
 * context and items are public so that AdapterItemClickListener can read them when a row is
 * clicked. Every bind attaches a new listener that carries that row's position.
 */
package app.listeners;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aarstylisttxt.ddstyle.listmaker.fancy.R;
import com.bumptech.glide.Glide;

import app.ads.MoreAppInfo;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<MoreAppInfo> items;

    public AppListAdapter(Context context, List<MoreAppInfo> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than throwing.
        return items != null ? this.items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns AppViewHolder.
        AppViewHolder viewHolder = (AppViewHolder) holder;
        viewHolder.nameText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        viewHolder.nameText.setSelected(true);
        // Glide loads the icon as a bitmap. It shows the launcher icon while loading and keeps
        // that icon if the load fails.
        Glide.with(this.context).asBitmap().load(this.items.get(position).iconUrl).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(viewHolder.icon);
        viewHolder.nameText.setText(this.items.get(position).name);
        // The listener is replaced on each bind, so a recycled view always opens its current row.
        viewHolder.itemView.setOnClickListener(new AdapterItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.x1_item_ad_item, parent, false);
        // The 500 ms fade-in runs only when a view is inflated, not when a recycled view is
        // rebound.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(500);
        itemView.startAnimation(alphaAnimation);
        return new AppViewHolder(itemView);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView installText;
        public TextView nameText;

        public AppViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.appicon);
            this.nameText = view.findViewById(R.id.txtAppName);
            this.installText = view.findViewById(R.id.install_text);
            this.nameText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            this.nameText.setSelected(true);
        }
    }

}
