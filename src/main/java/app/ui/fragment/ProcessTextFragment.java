/*
 * Shows a vertical list of styled variants of one string. The text arrives in the fragment
 * arguments under KEY_INPUT and goes through FancyTextGenerator. The resulting strings fill a
 * WordListAdapter, whose callback is set to the host activity when that activity implements
 * StringCallback.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aarstylisttxt.ddstyle.listmaker.fancy.R;

import app.FancyTextGenerator;
import app.adapter.WordListAdapter;
import app.callbacks.StringCallback;

import java.util.ArrayList;

public class ProcessTextFragment extends Fragment {

    public WordListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stylish_process_text, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String input = null;
        if (getArguments() != null) {
            input = getArguments().getString("KEY_INPUT");
        }
        RecyclerView mRecyclerView = view.findViewById(R.id.recycleggr_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new WordListAdapter(getContext());
        if (getActivity() instanceof StringCallback)
            adapter.callback = (StringCallback) getActivity();
        mRecyclerView.setAdapter(adapter);

        // A missing arguments bundle, a missing key or an empty string all fall back to the
        // placeholder, so generate never receives null or empty input.
        if (input == null || input.isEmpty()) {
            input = "Type something";
        }
        ArrayList<String> styleNamesAndGeneratedText = new FancyTextGenerator(getContext()).generate(input);
        // Items are appended after setAdapter has run, so notifyDataSetChanged is needed for the
        // list to draw them.
        adapter.items.addAll(styleNamesAndGeneratedText);
        adapter.notifyDataSetChanged();
    }

}
