package uk.co.ee.myee.tampercheck;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import uk.co.ee.myee.R;

/**
 * Shown when the server's certificate failed the app's pinning check: the connection can't be
 * trusted, so the app goes no further. Starts a new task, so back leaves the app.
 */
public class SSLUnpinnedActivity extends AppCompatActivity {
    public static Intent asInterface(Context context) {
        return new Intent(context, SSLUnpinnedActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssl_unpinned);
    }
}
