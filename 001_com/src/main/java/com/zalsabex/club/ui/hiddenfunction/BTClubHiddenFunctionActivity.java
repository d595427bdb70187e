package com.zalsabex.club.ui.hiddenfunction;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.ui.BTClubBaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The club module's debug page, opened from the settings: lists the tables of the signed-in user's
 * club database and closes it (dropping the DAO caches) so the next use opens it afresh.
 */
public class BTClubHiddenFunctionActivity extends BTClubBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);

        final TextView result = new TextView(this);
        result.setText(listTables());

        Button clear = new Button(this);
        clear.setText("Clear club database cache");
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatabaseManager.getInstance().clearCache();
                result.setText("club database cache cleared");
            }
        });
        page.addView(clear);
        page.addView(result);

        ScrollView scroll = new ScrollView(this);
        scroll.addView(page);
        setContentView(scroll);
    }

    private static String listTables() {
        // The DAO map is null until a user has signed in.
        if (DatabaseManager.getInstance().getDaoMap() == null) {
            return "no club database (not signed in)";
        }
        List<String> names = new ArrayList<String>(DatabaseManager.getInstance().getDaoMap().keySet());
        Collections.sort(names);
        StringBuilder text = new StringBuilder();
        for (String name : names) {
            text.append(name).append('\n');
        }
        return text.toString();
    }
}
