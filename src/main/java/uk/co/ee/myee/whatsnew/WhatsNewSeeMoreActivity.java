package uk.co.ee.myee.whatsnew;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import o.OnItemSelected;
import o.OnPageChange;

/** A what's new section's see-more screen: the section's items in a grid. */
public class WhatsNewSeeMoreActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            OnPageChange config = new OnPageChange(OnPageChange.getDefaultImpl.valueOf(getIntent().getStringExtra("content")), OnPageChange.onTransact.VERTICAL);
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, WhatsNewFragment.asInterface(config, (OnItemSelected) getIntent().getParcelableExtra("bundle")))
                    .commit();
        }
    }
}
