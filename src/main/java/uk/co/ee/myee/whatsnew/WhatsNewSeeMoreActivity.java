/*
 * Shows a what's new section laid out vertically. The content extra names the section and the
 * bundle extra gives its context; both go to a new section fragment filling the window's content.
 */
package uk.co.ee.myee.whatsnew;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import o.WhatsNewSectionContext;
import o.WhatsNewSectionConfig;

/** A what's new section's see-more screen: the section's items in a grid. */
public class WhatsNewSeeMoreActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, when the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            WhatsNewSectionConfig config = new WhatsNewSectionConfig(WhatsNewSectionConfig.getDefaultImpl.valueOf(getIntent().getStringExtra("content")), WhatsNewSectionConfig.onTransact.VERTICAL);
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, WhatsNewFragment.asInterface(config, (WhatsNewSectionContext) getIntent().getParcelableExtra("bundle")))
                    .commit();
        }
    }
}
