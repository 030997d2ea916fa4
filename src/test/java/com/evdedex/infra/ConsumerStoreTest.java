package com.evdedex.infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import com.evdedex.infra.auth.LPAuthenticationParams;
import com.evdedex.infra.auth.LPAuthenticationType;
import com.evdedex.infra.managers.ConsumerManager;
import com.evdedex.infra.model.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The signed-in consumer is kept encrypted, so the same consumer signs in again after a restart, and logout forgets it. */
@RunWith(RobolectricTestRunner.class)
public class ConsumerStoreTest {
    @Test public void theConsumerOutlivesARestartUntilLogout() {
        Context context = RuntimeEnvironment.getApplication();
        Infra.getInstance().init(context);
        LPAuthenticationParams auth = new LPAuthenticationParams(LPAuthenticationType.AUTH);
        auth.setAuthKey("code-1");
        new ConsumerManager().setActiveConsumer(new Consumer(auth, "b1", "c1", "c1", "token-1"));

        ConsumerManager afterRestart = new ConsumerManager();
        afterRestart.loadConsumer("b1");
        assertEquals("token-1", afterRestart.getActiveConsumer().getLpToken());
        assertEquals("code-1", afterRestart.getActiveConsumer().getLpAuthenticationParams().getAuthKey());
        assertFalse(context.getSharedPreferences("lp_auth_shared_pref", Context.MODE_PRIVATE).getAll().toString().contains("token-1"));

        afterRestart.clearConsumer("b1");
        ConsumerManager afterLogout = new ConsumerManager();
        afterLogout.loadConsumer("b1");
        assertNull(afterLogout.getActiveConsumer());
    }
}
