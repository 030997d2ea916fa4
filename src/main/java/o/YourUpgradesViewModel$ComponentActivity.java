package o;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/** Puts a call-back page into the upgrades view model's pages (its setValue). */
public final class YourUpgradesViewModel$ComponentActivity implements Function1<Uri, Unit> {
    private final MutableLiveData<Uri> pages;

    public YourUpgradesViewModel$ComponentActivity(MutableLiveData<Uri> pages) {
        this.pages = pages;
    }

    @Override
    public Unit invoke(Uri page) {
        pages.setValue(page);
        return Unit.INSTANCE;
    }
}
