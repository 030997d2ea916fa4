package core;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

/** The offer the allowances page shows, once one is posted (offerState). */
public class OfferViewModel implements LifecycleObserver {
    public final MutableLiveData<ViewState<OfferModel>> offerState = new MutableLiveData<>();

    public void post(OfferModel offer) {
        offerState.setValue(new ViewState.Success<>(offer));
    }
}
