package core;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * Base of the screens of this build: before onCreate it fills the {@code @Injected} fields from the
 * application and each {@code @InjectViewModel} field with the screen's view model; it detaches the
 * screen's presenters when it ends. onInitialize() runs once the fields are filled.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected final List<Presenter<?>> presenters = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((OkHttpApplication) getApplication()).inject(this, this);
        ViewModelProvider provider = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()));
        for (Class<?> type = getClass(); type != BaseActivity.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                InjectViewModel annotation = field.getAnnotation(InjectViewModel.class);
                if (annotation != null) {
                    try {
                        field.setAccessible(true);
                        field.set(this, provider.get(annotation.type().asSubclass(ViewModel.class)));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        onInitialize();
        super.onCreate(savedInstanceState);
    }

    /** The fields are filled (screens that need no step here leave it). */
    public void onInitialize() {
    }

    @Override
    protected void onDestroy() {
        for (Presenter<?> presenter : presenters) {
            presenter.detach();
        }
        presenters.clear();
        super.onDestroy();
    }
}
