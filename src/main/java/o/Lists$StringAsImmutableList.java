package o;

import android.content.res.Resources;

import uk.co.ee.myee.data.util.error.BaseError;

/** What the error screen shows for a charges screen's error; built by getDefaultImpl from the generic or the error's own texts. */
public class Lists$StringAsImmutableList extends Multimaps$AsMap {
    /** Whether leaving only closes the error screen. */
    public static void getDefaultImpl(Lists$StringAsImmutableList params, boolean finishOnExit) {
        Multimaps$AsMap.Cancellable(params, finishOnExit);
    }

    public static final class getDefaultImpl {
        public final Lists$StringAsImmutableList getDefaultImpl = new Lists$StringAsImmutableList();
        private final Multimaps$AsMap.asInterface texts;

        public getDefaultImpl(Resources resources) {
            texts = new Multimaps$AsMap.asInterface(resources);
        }

        /** The generic error's texts. */
        public getDefaultImpl getDefaultImpl() {
            return copy(texts.asInterface);
        }

        /** The error's own texts. */
        public getDefaultImpl getDefaultImpl(BaseError error) {
            return copy(texts.Cancellable(error).asInterface);
        }

        private getDefaultImpl copy(Multimaps$AsMap from) {
            getDefaultImpl.Cancellable = from.Cancellable;
            getDefaultImpl.getDefaultImpl = from.getDefaultImpl;
            getDefaultImpl.access$001 = from.access$001;
            getDefaultImpl.cancel = from.cancel;
            getDefaultImpl.getDefaultViewModelProviderFactory = from.getDefaultViewModelProviderFactory;
            getDefaultImpl.onTransact = from.onTransact;
            getDefaultImpl.asInterface = from.asInterface;
            return this;
        }
    }
}
