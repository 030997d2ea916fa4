package o;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * Base of the app's screens: fills the annotated fields from the application before onCreate, keeps
 * the screen's presenters (run) and detaches them when it is destroyed, and reports the page view
 * (onSaveInstanceState()) each time the screen resumes.
 */
public abstract class PresenterHostActivity extends AppCompatActivity {
    protected final List<ActivityPresenter> run = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((OkHttpApplication) getApplication()).inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onSaveInstanceState();
    }

    /** Reports the page view to analytics. */
    public abstract void onSaveInstanceState();

    @Override
    protected void onDestroy() {
        for (ActivityPresenter presenter : run) {
            presenter.detach();
        }
        run.clear();
        super.onDestroy();
    }
}
