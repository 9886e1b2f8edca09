/*
 * Builds the settings screen in code instead of from a layout. It is a vertical list on the
 * navigation bar colour holding a single row. Clicking the row opens ZBrowserActivity on the
 * bundled privacy page, with the URL passed in the "url" extra.
 */
package com.gzd.md.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.gzd.md.settings.view.SettingsCommItemLayout;
import com.lanvirex.fy.main.R;
import com.lanvirex.fy.main.web.ZBrowserActivity;

/** The settings screen: a list of SettingsCommItemLayout items; its one item opens the privacy page. */
public final class GzdSettingsActivity extends AppCompatActivity {
    public static final String PRIVACY_URL = "file:///android_asset/privacy/agree.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(getColor(R.color.navigation_bar));

        SettingsCommItemLayout privacy = new SettingsCommItemLayout(this);
        privacy.binding.ivIcon.setImageResource(R.drawable.ic_privacy);
        privacy.binding.tvContent.setText(R.string.settings_privacy);
        privacy.setOnClickListener(view -> {
            Intent intent = new Intent(this, ZBrowserActivity.class);
            intent.putExtra("url", PRIVACY_URL);
            startActivity(intent);
        });
        // The row is 56dp tall, converted to pixels. At density 3.0 that is 168px, and the int
        // cast drops any fraction.
        list.addView(privacy, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (56 * getResources().getDisplayMetrics().density)));
        setContentView(list);
    }
}
