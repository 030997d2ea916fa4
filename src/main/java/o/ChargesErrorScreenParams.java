package o;

import android.content.res.Resources;

import uk.co.ee.myee.data.util.error.BaseError;

/** What the error screen shows for a charges screen's error; built by getDefaultImpl from the generic or the error's own texts. */
public class ChargesErrorScreenParams extends ErrorScreenParams {
    /** Whether leaving only closes the error screen. */
    public static void getDefaultImpl(ChargesErrorScreenParams params, boolean finishOnExit) {
        ErrorScreenParams.Cancellable(params, finishOnExit);
    }

    public static final class getDefaultImpl {
        public final ChargesErrorScreenParams getDefaultImpl = new ChargesErrorScreenParams();
        private final ErrorScreenParams.asInterface texts;

        public getDefaultImpl(Resources resources) {
            texts = new ErrorScreenParams.asInterface(resources);
        }

        /** The generic error's texts. */
        public getDefaultImpl getDefaultImpl() {
            return copy(texts.asInterface);
        }

        /** The error's own texts. */
        public getDefaultImpl getDefaultImpl(BaseError error) {
            return copy(texts.Cancellable(error).asInterface);
        }

        private getDefaultImpl copy(ErrorScreenParams from) {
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
