/*
 * Builds the web cookies that hand device, visit and session identifiers to a JavaScript agent in
 * a WebView, and writes them through the platform CookieManager. The last values set are kept in
 * static fields so that restoreCookies can write them again and deleteCookies can blank them.
 * Every write goes to each entry of the static domains set and is then persisted, so domains must
 * be added with addDomainForCookies before any cookie reaches the store. The dtAdk cookie is only
 * set when web request events may be collected, and dtCookie only in APP_MON mode.
 */
package com.dynatrace.android.agent;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.dynatrace.android.agent.conf.AgentMode;
import com.dynatrace.android.agent.util.Utility;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class CookieCreator {

    public static final String COOKIE_NAME_JSA = "dtAdk";

    public static final String COOKIE_NAME_JSA_DTC = "dtCookie";

    public static final String COOKIE_DELIMTER = "; ";

    private static final String LOGTAG = Global.LOG_PREFIX + "CookieCreator";

    /**
     * Last dtAdk value written, or null if none is set or it was deleted; restore and delete both
     * read it.
     */
    private static String dtAdk = null;

    private static String dtCookie = null;

    /**
     * Public and mutable; every cookie is written once per domain here, so an empty set means no
     * cookie is written at all.
     */
    public static Set<String> domains = new HashSet<String>();

    private CookieCreator() {
    }

    /**
     * The value is recorded before writing, so restoreCookies can apply it later even if no
     * CookieManager could be obtained now.
     */
    private static String setADKCookieForJsAgent(final Context context, String dtAdkValue) {
        dtAdk = dtAdkValue;
        String dtAdkCookie = makeCookie(COOKIE_NAME_JSA, dtAdkValue);
        setCookie(context, dtAdkCookie);
        return dtAdkCookie;
    }

    /**
     * Sets the dtAdk cookie and, in APP_MON mode, the dtCookie for the JS agent.
     */
    static void setHybridCookiesForJsAgent(final Context context, long deviceId, long visitStamp, String sessionId) {
        setADKCookieForJsAgent(context, deviceId, visitStamp, sessionId);
        setDTCookieForJsAgent(context, deviceId, visitStamp);
    }

    static String setADKCookieForJsAgent(final Context context, long deviceId, long visitStamp, String sessionId) {
        if (AdkSettings.getInstance().getPrivacyConfiguration().shouldCollectEvent(EventType.WEB_REQUEST)) {
            // Example: deviceId 12, visitStamp 345 and sessionId "7" give the value "12_345_7_m"
            // and the cookie "dtAdk=12_345_7_m".
            return setADKCookieForJsAgent(context, String.format("%d_%d_%s_m", deviceId, visitStamp, sessionId));
        } else {
            // When web request events are not collected, this returns "dtAdk=" without storing or
            // writing anything, so dtAdk keeps any earlier value.
            return makeCookie(COOKIE_NAME_JSA, "");
        }
    }

    /**
     * Sets the dtCookie for the JS agent when running in APP_MON mode.
     */
    private static void setDTCookieForJsAgent(final Context context, long deviceId, long visitStamp) {
        AgentMode mode = AdkSettings.getInstance().getConfiguration().mode;
        if (mode == AgentMode.APP_MON) {
            // Example: deviceId 12 and visitStamp 345 give "12_345".
            dtCookie = String.format("%d_%d", deviceId, visitStamp);
            String dtCookieString = makeCookie(COOKIE_NAME_JSA_DTC, dtCookie);
            setCookie(context, dtCookieString);
        }
    }

    /**
     * Returns null if any step throws; setCookie then writes nothing.
     */
    private static CookieManager getCookieMgr(final Context aContext) {
        CookieManager cookieMgr = null;
        try {
            // older API levels need a CookieSyncManager instance
            if (Build.VERSION.SDK_INT < 21) {
                //noinspection deprecation
                if (aContext != null) {
                    CookieSyncManager.createInstance(aContext);
                }
                //noinspection deprecation
                CookieSyncManager.getInstance();
            }

            // Cookie acceptance is forced on so that the setCookie calls take effect.
            if (!CookieManager.getInstance().acceptCookie()) {
                CookieManager.getInstance().setAcceptCookie(true);
            }
            cookieMgr = CookieManager.getInstance();
        } catch (Exception e) {
            if (Global.DEBUG) Utility.zlogE(LOGTAG, e.toString());
        }
        return cookieMgr;
    }

    private static void setCookie(final Context aContext, final String cookie) {
        setCookie(aContext, cookie, domains);
    }

    /**
     * The parameter shadows the static field of the same name.
     */
    private static void setCookie(final Context aContext, final String cookie, Collection<String> domains) {
        CookieManager cookieMgr = getCookieMgr(aContext);
        if (cookieMgr != null && cookie != null) {
            for (String domain : domains) {
                if (Global.DEBUG)
                    Utility.zlogI(LOGTAG, String.format("acceptCookie:%s cookie:%s domain: %s", cookieMgr.acceptCookie(), cookie, domain));
                cookieMgr.setCookie(domain, cookie);
            }
            // On API 21 and later, flush persists the cookies; older levels use the deprecated
            // CookieSyncManager sync instead.
            if (Build.VERSION.SDK_INT >= 21) {
                cookieMgr = CookieManager.getInstance();
                cookieMgr.flush();
            } else {
                //noinspection deprecation
                CookieSyncManager.getInstance().sync();
            }
        }
    }

    /**
     * Both cookies are rewritten only when web request events may be collected; a null stored
     * value is written as an empty value such as "dtAdk=".
     */
    public static void restoreCookies(final Context aContext) {
        if (AdkSettings.getInstance().getPrivacyConfiguration().shouldCollectEvent(EventType.WEB_REQUEST)) {
            restoreDtAdk(aContext);
            restoreDtCookie(aContext);
        }
    }

    private static void restoreDtAdk(final Context aContext) {
        setCookie(aContext, makeCookie(COOKIE_NAME_JSA, dtAdk));
        if (Global.DEBUG) Utility.zlogI(LOGTAG, "Restoring dtADK cookie: " + dtAdk);
    }

    private static void restoreDtCookie(final Context aContext) {
        AgentMode mode = AdkSettings.getInstance().getConfiguration().mode;
        if (mode == AgentMode.APP_MON) {
            setCookie(aContext, makeCookie(COOKIE_NAME_JSA_DTC, dtCookie));

            if (Global.DEBUG) Utility.zlogI(LOGTAG, "Restoring dtCookie cookie: " + dtCookie);
        }
    }

    /**
     * Gets the dtAdk cookie value.
     */
    static String getDtAdk() {
        return dtAdk;
    }

    /**
     * Gets the dtCookie cookie value.
     */
    public static String getDtCookie() {
        return dtCookie;
    }

    /**
     * A null value yields "name=" with an empty value, which deleteCookies uses to overwrite a
     * cookie.
     */
    private static String makeCookie(String cookieName, String cookieValue) {
        String cookie = cookieName + "=";
        if (cookieValue != null) {
            cookie += cookieValue;
        }
        return cookie;
    }

    protected static boolean addDomainForCookies(final String aDomain) {
        // Returns false when the domain is already present; cookies already written are not copied
        // to the new domain.
        return domains.add(aDomain);
    }


    /**
     * Only the in-memory state is cleared; cookies already in the WebView cookie store are left
     * untouched.
     */
    public static void resetCookiesAndDomains() {
        dtAdk = null;
        dtCookie = null;
        domains = new HashSet<String>();
    }

    /**
     * Only cookies that have a stored value are overwritten with "name=". dtCookie is blanked
     * regardless of the current mode.
     */
    public static void deleteCookies(final Context aContext) {
        if (dtAdk != null) {
            dtAdk = null;
            setCookie(aContext, makeCookie(COOKIE_NAME_JSA, null));
        }

        if (dtCookie != null) {
            dtCookie = null;
            setCookie(aContext, makeCookie(COOKIE_NAME_JSA_DTC, null));
        }
    }

    /**
     * Lets the WebView keep cookies for file-scheme URLs.
     */
    public static void allowFileCookies() {
        CookieManager.setAcceptFileSchemeCookies(true);
    }

}
