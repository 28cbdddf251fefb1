/*
 * Shows a licence screen defined entirely by its layout. The only behaviour is the toolbar's
 * navigation icon, which finishes the activity and returns to whatever screen opened it.
 */
package com.calratix.ui.about;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calratix.R;
import com.google.android.material.appbar.MaterialToolbar;

/** Lists the open-source libraries the app uses and their licence. */
public class OpenSourceLicensesActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_source_licenses);
        ((MaterialToolbar) findViewById(R.id.licensesToolbar)).setNavigationOnClickListener(v -> finish());
    }
}
