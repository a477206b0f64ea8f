/*
 * Inflates the home layout and hooks its chapters button to open the chapter list. The activity
 * never finishes itself, so Back from the list returns here.
 */
package com.ixvovo.class9and10hindincert_solutions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import io.michaelrocks.paranoid.Obfuscate;

/**
 * The home screen: its one button opens the chapter list.
 */
@Obfuscate
public class Category_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_activity);

        // This runs after setContentView, because before that call findViewById finds nothing.
        findViewById(R.id.btn_chapters).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Category_Activity.this is needed here because plain this would be the anonymous
                // listener, which is not a Context.
                startActivity(new Intent(Category_Activity.this, ExpandableListViewActivity.class));
            }
        });
    }
}
