package app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/** Base of the screens (this build's name): fills the annotated fields, reports the page view on resume,
 * and detaches its presenters at the end. */
public abstract class BaseActivity extends AppCompatActivity {
    protected final List<BasePresenter> presenters = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((OkHttpApplication) getApplication()).inject(this, this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onSaveInstanceState();
    }

    /** Reports the page view (each time the screen resumes). */
    public void onSaveInstanceState() {
    }

    @Override
    protected void onDestroy() {
        for (BasePresenter presenter : presenters) {
            presenter.detach();
        }
        presenters.clear();
        super.onDestroy();
    }
}
