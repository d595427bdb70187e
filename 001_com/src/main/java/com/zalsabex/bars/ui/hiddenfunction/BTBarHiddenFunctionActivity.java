package com.zalsabex.bars.ui.hiddenfunction;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.ui.BTBarBaseActivity;

/**
 * The bar module's debug page, opened from the settings: switches the bar module on or off, resets
 * the bar database, and runs a SELECT on it, showing the rows as text.
 */
public class BTBarHiddenFunctionActivity extends BTBarBaseActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);

        CheckBox enabled = new CheckBox(this);
        enabled.setText("Bar module enabled");
        enabled.setChecked(LocalStorage.getInstance().isBarEnabledForDebug());
        enabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                LocalStorage.getInstance().setBarEnabledForDebug(isChecked);
            }
        });
        page.addView(enabled);

        final TextView result = new TextView(this);

        Button reset = new Button(this);
        reset.setText("Reset bar database");
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatabaseManager.getInstance().resetDatabase();
                result.setText("bar database reset");
            }
        });
        page.addView(reset);

        final EditText sql = new EditText(this);
        sql.setHint("SELECT ...");
        page.addView(sql);

        Button query = new Button(this);
        query.setText("Query");
        query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                result.setText(DatabaseManager.getInstance().rawQuery(sql.getText().toString()));
            }
        });
        page.addView(query);
        page.addView(result);

        ScrollView scroll = new ScrollView(this);
        scroll.addView(page);
        setContentView(scroll);
    }
}
