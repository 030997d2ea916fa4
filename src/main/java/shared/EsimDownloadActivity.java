package shared;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import uk.co.ee.myee.R;

/** The eSIM download step a deep link opens: says the eSIM is ready to download to this device. */
public class EsimDownloadActivity extends AppCompatActivity {
    public static Intent createIntent(Context context) {
        return new Intent(context, EsimDownloadActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_esim_download);
    }
}
