/*
 * Turns a TokenProvider into a TokenService during deserialization: deserialize hands straight to
 * resolve, which reads the provider's token string and passes it by reflection to a one-String
 * method called on the stored userService object. A null provider, an UnusableTokenProvider, or a
 * token that the invoked method rejects with JsonParseException or InvalidIdTokenException gives
 * null rather than an error. Every other failure leaves unchecked through rethrow.
 */
package uk.co.ee.myee.data.http.api.authentication;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.view.ViewConfiguration;

import com.google.gson.JsonParseException;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

import o.ClassLocator;
import o.DeserializationContext;
import o.TokenDeserializer;
import o.TokenProvider;
import o.TokenService;
import o.UnusableTokenProvider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IdTokenDeserializer implements TokenDeserializer {
    private static final Logger LOG = LoggerFactory.getLogger("IdTokenDeserializer");
    /**
     * Receiver for the reflective call in resolve, fixed for the life of the deserializer.
     */
    private Object userService;

    public IdTokenDeserializer(Object userService) {
        this.userService = userService;
    }

    @Override
    public final Object deserialize(TokenProvider tokenProvider, Type typeOfT, DeserializationContext context) {
        return resolve(tokenProvider);
    }

    private TokenService resolve(TokenProvider tokenProvider) {
        try {
            TokenService tokenService = null;

            if (tokenProvider != null && !(tokenProvider instanceof UnusableTokenProvider)) {
                try {
                    final String token = tokenProvider.getToken();
                    try {
                        // The class is located again on every resolve; the three arguments are
                        // computed at run time and passed to ClassLocator as they are.
                        final Class userServiceClass = (Class) ClassLocator.locate(24 - AndroidCharacter.getEastAsianWidth('0'),
                                (char) (14733 - Color.red(0)), 87 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                        final Method asInterfaceMethod = userServiceClass.getMethod("asInterface", String.class);
                        tokenService = (TokenService) asInterfaceMethod.invoke(userService, token);
                    } catch (Throwable ex) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException, so throwing its cause lets a
                        // JsonParseException or InvalidIdTokenException from the target reach the
                        // catch below instead of escaping wrapped; a throwable without a cause is
                        // rethrown itself.
                        final Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        } else {
                            throw ex;
                        }
                    }
                } catch (JsonParseException | InvalidIdTokenException e) {
                    // an unparsable or invalid token resolves to null
                }
            }
            // Still null when the provider was missing or unusable, or when the token was
            // rejected.
            return tokenService;
        } catch (Throwable undeclared) {
            // Checked throwables leave unwrapped here even though deserialize declares none.
            throw rethrow(undeclared);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the unchecked cast does nothing
        // at run time and the original throwable is thrown unchanged; the method never returns,
        // and its return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
