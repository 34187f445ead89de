/*
 * Shows the strings in items as a scrolling list, one row per string, inflated from item_word and
 * filled with that string. Tapping a row copies the row's string to the clipboard through
 * TextActionHelper, then passes the same string to callback if one is set.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aarstylisttxt.ddstyle.listmaker.fancy.R;

import java.util.ArrayList;

import app.callbacks.StringCallback;
import app.util.TextActionHelper;

/**
 * A row per string; a tap copies the row's text and hands it to callback when one is set.
 */
public class WordListAdapter extends RecyclerView.Adapter<WordListAdapter.WordHolder> {
    public final Context context;
    /**
     * The caller fills this list and must notify the adapter after changing it; getItemCount and
     * binding read it directly.
     */
    public final ArrayList<String> items = new ArrayList<>();
    public StringCallback callback;

    public WordListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public WordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_word, parent, false));
    }

    @Override
    public void onBindViewHolder(WordHolder holder, int position) {
        // Read again on each bind, and each bind sets a fresh listener, so a recycled row always
        // copies the text it currently shows.
        final String text = items.get(position);
        holder.textView.setText(text);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TextActionHelper(context).copyText(text);
                // callback is optional; without it, a tap only copies the text.
                if (callback != null) {
                    callback.onSelected(text);
                }
            }
        });
    }

    public static class WordHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public WordHolder(View view) {
            super(view);
            // Looked up once per holder, so binding does not search the view tree again.
            textView = view.findViewById(R.id.word_text);
        }
    }
}
