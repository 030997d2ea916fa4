package shared;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Base of the readable-name screens. Before onCreate it fills the fields that carry
 * {@code @Inject} (the screen itself where it implements the field's type; app-wide state once per
 * application; anything else made for the screen) and {@code @InjectViewModel} (the screen's view
 * model). It keeps the screen's components and detaches them when the screen is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** State the whole app shares: made once. */
    private static final Class<?>[] APP_WIDE = {AppFlags.class, AppState.class, TopUpState.class, SegmentHolder.class, UserProfileTracker.class};
    private static final Map<Application, Map<Class<?>, Object>> SHARED = new HashMap<>();

    protected final List<ActivityComponent<?>> components = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        for (ActivityComponent<?> component : components) {
            component.detach();
        }
        components.clear();
        super.onDestroy();
    }

    /** Fills the annotated fields of the screen, or of an object shown in it. */
    public static void inject(Activity activity) {
        for (Class<?> type = activity.getClass(); type != null && type != Activity.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                try {
                    if (field.isAnnotationPresent(Inject.class)) {
                        field.setAccessible(true);
                        field.set(activity, provide(field.getGenericType(), activity));
                    } else if (field.isAnnotationPresent(InjectViewModel.class) && activity instanceof AppCompatActivity) {
                        field.setAccessible(true);
                        field.set(activity, viewModel((AppCompatActivity) activity, field.getAnnotation(InjectViewModel.class).viewModelClass()));
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Object viewModel(AppCompatActivity activity, Class<?> type) {
        Application app = activity.getApplication();
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) make(modelClass, app);
            }
        };
        return new ViewModelProvider(activity, factory).get((Class<? extends ViewModel>) type);
    }

    /** The object for a field of this type. */
    public static Object provide(Type type, Activity activity) {
        if (type instanceof ParameterizedType) {
            Type raw = ((ParameterizedType) type).getRawType();
            if (raw == ValueProvider.class) {
                Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
                return (ValueProvider<Object>) () -> provide(element, activity);
            }
            if (raw == InstanceProvider.class) {
                Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
                return (InstanceProvider<Object>) () -> provide(element, activity);
            }
            if (raw == Mapper.class) {
                return (Mapper<Subscription, AccountType>) AccountType::of;
            }
            type = raw;
        }
        Class<?> c = (Class<?>) type;
        if (c.isInstance(activity)) {
            return activity;
        }
        for (Class<?> shared : APP_WIDE) {
            if (shared == c) {
                Map<Class<?>, Object> objects = SHARED.computeIfAbsent(activity.getApplication(), k -> new HashMap<>());
                Object object = objects.get(c);
                if (object == null) {
                    object = make(c, activity.getApplication());
                    objects.put(c, object);
                }
                return object;
            }
        }
        return make(c, activity);
    }

    /** Makes an object with its constructor taking the activity (or a context), or with none. */
    private static Object make(Class<?> c, Object context) {
        try {
            for (Constructor<?> constructor : c.getConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                if (params.length == 1 && params[0].isInstance(context)) {
                    return constructor.newInstance(context);
                }
            }
            return c.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No object of " + c.getName(), e);
        }
    }
}
