/*
 * Shows a floating overlay with a text field and a list, and fills the list with decorated
 * variants of whatever the user types. onCreate inflates the overlay through the base service and
 * wires the generator and adapter to the views. It also registers the service itself as the text
 * watcher, so every edit rebuilds the whole list through applyText. The close button stops the
 * service.
 */
package com.ixnenix.maker.app.fancy.floating.stylish;

import android.text.Editable;
import android.view.View;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aarstylisttxt.ddstyle.listmaker.fancy.R;

import app.FancyTextGenerator;
import app.adapter.WordListAdapter;
import com.fancytext.maker.app.core.service.OverlayServiceBase;

import java.util.ArrayList;

public class FloatingStylishService extends OverlayServiceBase implements TextWatcher
{

    public RecyclerView recyclerView;
    public WordListAdapter adapter;
    public EditText inputEditText;
    public FancyTextGenerator generator;

    @Override
    public void onCreate() {
        super.onCreate();
        View overlay = showOverlay(R.layout.floating_stylish);
        inputEditText = overlay.findViewById(R.id.floating_input);
        recyclerView = overlay.findViewById(R.id.floating_list);
        generator = new FancyTextGenerator(this);
        adapter = new WordListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        inputEditText.addTextChangedListener(this);
        overlay.findViewById(R.id.floating_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopSelf();
            }
        });
        // Fills the list with variants of the sample text before anything is typed.
        applyText("");
    }

    public final void applyText(String string) {
        // Empty input is replaced by "Fancy Text", so clearing the field shows the same list as at
        // start.
        if(string.isEmpty())string = "Fancy Text";

        ArrayList<String> decorated = generator.generate(string);
        // The adapter's own list is cleared and refilled in place rather than replaced, and then
        // the whole list is redrawn.
        adapter.items.clear();
        adapter.items.addAll(decorated);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the whole field instead of the changed range, so each keystroke regenerates every
        // variant.
        applyText(inputEditText.getText().toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
