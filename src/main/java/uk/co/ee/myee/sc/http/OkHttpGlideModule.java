package uk.co.ee.myee.sc.http;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

@GlideModule
public class OkHttpGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // replace swaps Glide's existing GlideUrl loaders for this one. The cast requires the
        // application class to be OkHttpApplication, or startup fails with ClassCastException.
        registry.replace(GlideUrl.class, InputStream.class,
                        ((OkHttpApplication) context.getApplicationContext()).loaderFactory.create());
    }
}
