/*
 * Shows the postpay takeover screen. onCreate inflates the layout, binds views through
 * PostpayTakeOverActivity_ViewBinding, then uses Glide to load a bundled drawable into the bound
 * ImageView. A register tap is tracked and handed to Navigator, while the login button and five
 * cards are tracked and open LoginViaEmailActivity from ContextHolder's context. Unlike the
 * generic screen, its intent carries no task flags, and it needs an injected ImageContext for the
 * image load.
 */
package uk.co.ee.myee.takeover.postpay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dynatrace.android.callback.Callback;

import o.BaseActivity;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import o.ContextHolder;
import o.DensityUtil;
import o.ImageContext;
import javax.inject.Inject;
import o.Navigator;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import o.TakeoverPresenter;

import uk.co.ee.myee.R;
import uk.co.ee.myee.login.LoginViaEmailActivity;

public class PostpayTakeOverActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        // With no flags set, this screen joins the caller's task instead of replacing it.
        return new Intent(context, PostpayTakeOverActivity.class);
    }

    @Inject public TakeoverPresenter presenter;
    @Inject public Navigator navigator;
    @Inject public ContextHolder contextHolder;
    /**
     * Supplies the context used both for the corner-radius conversion and for the Glide request.
     */
    @Inject public ImageContext imageContext;

    /**
     * Assigned by the binding during ButterKnife.bind, and set back to null by its unbind.
     */
    @BindView(R.id.apple_music_image_view) ImageView appleMusicBackgroundImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postpay_take_over);
        // Binding must finish before the Glide call below, which reads
        // appleMusicBackgroundImageView and would otherwise pass null.
        ButterKnife.bind(this);

        ImageContext images = imageContext;
        ImageView imageView = appleMusicBackgroundImageView;
        // Centre-cropped with 10dp rounded corners.
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners((int) DensityUtil.dpToPx(images.context, 10.0F)));
        Glide.with(images.context).load(R.drawable.img_postpay_takeover_apple_music)
                .apply(options).into(imageView);
    }

    @OnClick(R.id.register_button) void onClickRegister() {
        // The tap is reported before Navigator is asked to navigate.
        presenter.trackRegisterClick();
        navigator.navigate();
    }

    @OnClick({R.id.login_button, R.id.apple_music_card_view, R.id.early_upgrade_card_view, R.id.your_bill_card_view,
            R.id.click_to_call_card_view, R.id.family_gifting_card_view})
    public void onCardViewClick(View view) {
        presenter.trackCardClick();
        Context context = contextHolder.context;
        context.startActivity(LoginViaEmailActivity.createIntent(context, false));
    }

    @Override
    public final void trackPageView() {
        presenter.trackPageView();
    }

    @Override
    public void onDestroy() {
        // Each lifecycle override from here on calls its Callback hook before the superclass
        // handler.
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
