/*
 * Shows the outcome of buying or changing a pack. It picks one of two layouts from the
 * PackPurchaseResult type carried in the launching Intent and fills the views with text resolved
 * through StringResolver. newIntent builds that Intent, and onCreate reads its extras into fields
 * that the analytics method later turns into a tracked state with context data. The presenter is
 * registered as a lifecycle observer and started at the end of onCreate, after the NPS event is
 * tracked. Each lifecycle override reports to the Dynatrace callback before delegating to the
 * superclass.
 */
package uk.co.ee.myee.packsandaddons.packs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dynatrace.android.callback.Callback;

import java.util.AbstractMap;
import java.util.HashMap;

import javax.inject.Inject;

import o.AmountParser;
import o.Analytics;
import o.BaseActivity;
import o.DefaultImpl;
import o.NpsEvent;
import o.NpsTracker;
import o.PackPurchaseResult;
import o.PackResultPresenter;
import javax.inject.Provider;
import o.StringResolver;
import o.StringUtils;
import o.Tracker;

import uk.co.ee.myee.R;

public class ChangePurchasePackResultActivity extends BaseActivity {
    @Inject
    public StringResolver stringResolver;

    @Inject
    public NpsTracker npsTracker;

    @DefaultImpl(PackResultPresenter.class)
    public PackResultPresenter presenter;

    @BindView(R.id.success_title)
    TextView successTitle;

    @BindView(R.id.success_info)
    TextView successInfo;

    @BindView(R.id.pack_name)
    TextView packName;

    @BindView(R.id.allowances)
    TextView allowances;

    @BindView(R.id.total_label)
    TextView totalLabel;

    @BindView(R.id.total_amount)
    TextView totalAmount;

    @BindView(R.id.cta_button)
    Button ctaButton;

    @Inject
    public Provider<Analytics.Builder> builderProvider;
    @Inject
    public Tracker tracker;

    /**
     * The keys written here must match the ones onCreate reads. The result and the NPS event go in
     * as Serializable extras, which onCreate casts back.
     */
    public static Intent newIntent(Context context, PackPurchaseResult packPurchaseResult, String packGroupTitle, boolean freeBoosts, NpsEvent nps_event) {
        Intent intent = new Intent(context, ChangePurchasePackResultActivity.class);
        intent.putExtra("pack_purchase_result", packPurchaseResult);
        intent.putExtra("packGroupTitle", packGroupTitle);
        intent.putExtra("freeBoosts", freeBoosts);
        intent.putExtra("nps_event", nps_event);
        return intent;
    }

    /**
     * onCreate fills these and the analytics method reads them. productName and revenueAmount are
     * set only for FIRST_TIME and CHANGE_PACK results and otherwise stay null.
     */
    private String packGroupTitle, productName, revenueAmount;
    /**
     * Stays NO_EVENT when the Intent has no nps_event extra, and that value is still passed to
     * npsTracker.
     */
    private NpsEvent npsEvent = NpsEvent.NO_EVENT;
    private boolean freeBoosts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // Registered before start() so the presenter observes this activity's lifecycle from
        // creation onward.
        getLifecycle().addObserver(presenter);
        if (getIntent() != null) {
            getIntent().getStringExtra("msisdn");
            packGroupTitle = getIntent().getStringExtra("packGroupTitle");
            // A missing extra defaults to true, which analytics reports as free_boosts.
            freeBoosts = getIntent().getBooleanExtra("freeBoosts", true);
            if (getIntent().hasExtra("nps_event")) {
                npsEvent = (NpsEvent) getIntent().getSerializableExtra("nps_event");
            }
            if (getIntent().hasExtra("pack_purchase_result")) {
                PackPurchaseResult pack = (PackPurchaseResult) getIntent().getSerializableExtra("pack_purchase_result");
                // Any other type, or a missing result extra, sets no layout, so the bound view
                // fields stay null and no product or revenue is captured.
                if (pack.getType() == PackPurchaseResult.Type.EMPTY_PARTIAL) {
                    setContentView(R.layout.activity_change_purchase_pack_empty_partial_result);
                    // Binding must follow setContentView, because it looks up views in the layout
                    // that was just set.
                    ButterKnife.bind(this);
                    successTitle.setText(stringResolver.resolve(pack.getTitle()));
                    ctaButton.setText(stringResolver.resolve(pack.getCtaText()));
                } else if (pack.getType() == PackPurchaseResult.Type.FIRST_TIME
                        || pack.getType() == PackPurchaseResult.Type.CHANGE_PACK) {
                    setContentView(R.layout.activity_change_purchase_pack_first_time_result);
                    ButterKnife.bind(this);
                    successTitle.setText(stringResolver.resolve(pack.getTitle()));
                    successInfo.setText(stringResolver.resolve(pack.getInfo()));
                    packName.setText(stringResolver.resolve(pack.getPackName()));
                    allowances.setText(stringResolver.resolve(pack.getAllowances()));
                    totalLabel.setText(stringResolver.resolve(pack.getTotalLabel()));
                    totalAmount.setText(stringResolver.resolve(pack.getTotalAmount()));
                    ctaButton.setText(stringResolver.resolve(pack.getCtaText()));
                    // The product name is read back from the view, so it holds the resolved text.
                    // revenueAmount keeps the raw, unresolved total amount for AmountParser.
                    productName = packName.getText().toString();
                    revenueAmount = pack.getTotalAmount();
                }
            }
        }
        // Runs whether or not an Intent or a result extra was present.
        npsTracker.track(npsEvent);
        presenter.start();
    }

    @OnClick(R.id.cta_button)
    void onCtaClick() {
        finish();
    }

    @Override
    public final void onSaveInstanceState() {
        // Builds the purchase-success analytics state from the channel resource strings and from
        // context data taken from the fields onCreate filled.
        Analytics.Builder builder = builderProvider.get();
        builder.channel = getString(R.string.anl_packAddons_packPurchaseSuccess_channel);
        builder.subChannel = getString(R.string.anl_packAddons_packPurchaseSuccess_sub_channel);
        builder.clickstream = getString(R.string.anl_packAddons_packPurchaseSuccess_clickstream);
        AbstractMap<String, String> data = new HashMap<>();
        // The group title is lowercased, spaces become underscores and "&" becomes "and", so "Data
        // & Calls" becomes "data_and_calls". A null title stores a null value.
        data.put("category", packGroupTitle != null ? packGroupTitle.toLowerCase().replaceAll(" ", "_").replaceAll("&", "and") : null);
        data.put("payg_pack_and_addons_offer", freeBoosts ? "free_boosts" : "paid_boosts");
        String typingText = getResources().getString(R.string.lp_accessibility_is_typing);
        // The value comes from decodeString with a length, offset and key computed at runtime. The
        // length is the first four characters of a resource string minus three, so 1 when that
        // string has at least four characters. The offset is the package name length minus 13.
        data.put("paygpackandaddons.pack_buysuccess", decodeString(typingText.substring(0, 4).length() - 3, getPackageName().length() - 13, (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern());
        // Revenue is added only when a non-empty total was captured, and it is stored as the
        // string form of what AmountParser returns.
        if (!StringUtils.isEmpty(revenueAmount)) {
            data.put("paygpackandaddons.pack_revenueamount", String.valueOf(AmountParser.parse(revenueAmount)));
        }
        if (!StringUtils.isEmpty(productName)) {
            // Normalised the same way as the category, so "Big Pack" becomes "big_pack".
            data.put("product", productName != null ? productName.toLowerCase().replaceAll(" ", "_").replaceAll("&", "and") : null);
        }
        builder.additionalContextDataIn = data;
        tracker.track(getString(R.string.anl_packAddons_packPurchaseSuccess_state), builder.build());
    }

    private static long decode = 4815922769926985327L;
    private static char[] encoded = {'1'};

    // Rebuilds an obfuscated string from the encoded table.
    private static String decodeString(int length, int offset, char key) {
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            // Each output character is the table entry at offset + index XOR index times decode
            // XOR key, cut to 16 bits. At index 0 the middle term is zero. offset + length must
            // stay within the table, or an ArrayIndexOutOfBoundsException is thrown.
            chars[index] = (char) (encoded[offset + index] ^ index * decode ^ key);
            index++;
        }
        return new String(chars);
    }

    @Override
    public void onDestroy() {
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
