/*
 * Shows the names from R.array.theme_names and stores the tapped row's position as the theme
 * index. storedTheme maps that index back to a style in THEMES. Because the row position and the
 * array index are the same number, theme_names must list its names in THEMES's order.
 */
package com.ixnenix.maker.app.fancy;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.aarstylisttxt.ddstyle.listmaker.fancy.R;

/**
 * Lists the app's themes. The chosen one is stored under "theme" in the app's settings, and
 * HomeActivity applies it when it is next created or shown again.
 */
public class ThemesActivity extends AppCompatActivity {

    /**
     * Index 0 is the default and the fallback for any stored index that is out of range.
     */
    public static final int[] THEMES = {R.style.AppTheme, R.style.AppTheme_Ocean, R.style.AppTheme_Rose, R.style.AppTheme_Night};

    public static int storedTheme(Context context) {
        int index = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("theme", 0);
        // With four themes, a stored 7 or a stored -1 is out of range and yields THEMES[0].
        return THEMES[index >= 0 && index < THEMES.length ? index : 0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_themes);
        ListView list = findViewById(R.id.themes_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.theme_names)));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // apply writes in the background. finish then returns to HomeActivity, whose
                // onRestart reads the same key.
                getSharedPreferences(getPackageName(), MODE_PRIVATE).edit().putInt("theme", position).apply();
                finish();
            }
        });
    }
}
