/*
 * Repeats a typed string a chosen number of times and shows the result in a preview that can be
 * copied or shared. onAttach stores the host activity, which the toast and TextActionHelper later
 * use, so it must run before onCreateView. The generate button and the line switch both call the
 * static generateText. It reads the input and count fields and writes resultText, which is kept
 * between runs and pushed to the preview. Copy and share act on the preview's current text, not on
 * resultText.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.aarstylisttxt.ddstyle.listmaker.fancy.R;

import app.util.TextActionHelper;

public class RepeatFragment extends Fragment {


    public Activity activity;
    public ImageView clearButton;
    public EditText inputText;
    public EditText countInput;
    public SwitchCompat lineSwitch;
    public TextView previewText;
    /**
     * Last generated text, empty at first; kept between runs so an unparsable or empty count shows
     * it again.
     */
    public String resultText = "";


    public RepeatFragment() {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is an Activity; any other context type throws
        // ClassCastException here.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

        View view = inflater.inflate(R.layout.fragment_repeat, container, false);


        clearButton = view.findViewById(R.id.close22);

        inputText = view.findViewById(R.id.editText);
        countInput = view.findViewById(R.id.number);
        lineSwitch = view.findViewById(R.id.nLine);


        previewText = view.findViewById(R.id.preview_text);


        ImageButton copyButton = view.findViewById(R.id.copy);
        ImageButton shareButton = view.findViewById(R.id.share);
        Button generateButton = view.findViewById(R.id.button);

        final TextActionHelper textActionHelper = new TextActionHelper(activity);

        generateButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                generateText(RepeatFragment.this);

                // When input is present, generateText has already written the preview. On empty
                // input this line shows the old resultText again beneath the toast.
                previewText.setText(resultText);

            }

        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String text = previewText.getText().toString();
                textActionHelper.copyText(text);
            }


        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String text = previewText.getText().toString();
                textActionHelper.shareText(text);

            }
        });

        // Toggling the switch regenerates at once, so the preview follows the new separator
        // without pressing the button; with empty input it also raises the toast.
        lineSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                generateText(RepeatFragment.this);

            }
        });


        // A click removes the last character, a long click clears the input.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting the range length-1 to length drops only the final character; the guard
                // keeps an empty field from getting a negative start.
                int length = inputText.getText().length();
                if (length > 0)
                    inputText.getText().delete(length - 1, length);
            }
        });

        clearButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                inputText.getText().clear();
                // Returning false does not consume the long press. If the plain click then also
                // fires, the field is already empty and its length guard skips the delete.
                return false;
            }
        });


        return view;
    }


    // Repeats the input text the given number of times, or shows a toast when the input is empty.
    public static void generateText(RepeatFragment repeatFragment) {

        String textLine = repeatFragment.inputText.getText().toString();
        String countNumber = repeatFragment.countInput.getText().toString();


        // Input made only of whitespace counts as empty and gets the toast, but text with content
        // keeps its surrounding spaces in every repeat.
        if (repeatFragment.inputText.getText().toString().trim().isEmpty() || textLine.isEmpty()) {
            Toast.makeText(repeatFragment.activity, R.string.toast, Toast.LENGTH_LONG).show();
        } else {

            // An empty count skips parsing and the loop, so the preview shows the earlier
            // resultText unchanged.
            if (!countNumber.equals("")) {
                // Zero or a negative count yields an empty result. A value beyond int range is
                // taken like an empty count, so the previous result is shown again.
                int repeat;
                try {
                    repeat = Integer.parseInt(countNumber);
                } catch (NumberFormatException e) {
                    repeatFragment.previewText.setText(repeatFragment.resultText);
                    return;
                }

                // Reset before the loop so each run starts over instead of appending to the last
                // result.
                repeatFragment.resultText = "";

                // The switch is read on every pass. Example: input "ab", count 3, switch on gives
                // "ab\nab\nab\n" with a trailing newline; switch off gives "ababab".
                for (int i = 0; i < repeat; i++) {
                    if (repeatFragment.lineSwitch.isChecked()) {
                        repeatFragment.resultText = repeatFragment.resultText + textLine + "\n";
                    } else {
                        repeatFragment.resultText = repeatFragment.resultText + textLine;
                    }
                }
            }

            repeatFragment.previewText.setText(repeatFragment.resultText);
        }
    }


}
