/*
 * Builds a snapshot of operator, app, OS, handset and SIM identifiers when it is constructed,
 * using Android's Build constants, the package manager and the MccServiceSettings and
 * BralatroTools helpers. The constructor derives hashed device and subscriber IDs from the raw
 * identifiers, then clears fields according to incognito mode and the PII data setting.
 * toXmlString turns the snapshot into a register payload, and toPiiXmlString turns it into a
 * smaller one. toString gives a readable dump. Registration ID, message, date and popup flag come
 * only through setters, and isRegistered reads the ID. equalsRegistrationDetails compares two
 * snapshots' identifier fields.
 */
package com.bralatro.mcc.api.registration;

import android.content.Context;
import android.os.Build;

import com.bralatro.mcc.api.MccServiceSettings;
import com.bralatro.mcc.api.tools.BralatroMobileCountryNetworkCode;
import com.bralatro.mcc.api.tools.BralatroTools;

import java.io.Serializable;

public class RegistrationDetails implements Serializable {

    /**
     * A fixed serialVersionUID lets earlier serialized instances still deserialize while the
     * fields stay compatible; changing it makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = -226972924397573379L;

    private String mOperatorId = "";
    private String mImei = null;
    private String mImeiSv = null;
    private String mImsi = null;
    private String mMsisdn = null;
    /**
     * Both serializers emit MCC and MNC whenever they are >= 0, so the default 0 left by a failed
     * SIM read is still sent as 0.
     */
    private int mSimMcc = 0;
    private int mSimMnc = 0;
    private String mSimSerial = null;
    private String mPlatform = "android";
    private String mAppVersion = null;
    private String mHostingAppVersion = null;
    private String mDeviceManufacturer = null;
    private String mDeviceModel = null;
    private String mPlatformVersion = "";
    private String mBuildNumber = "";
    private String mDeviceId = null;
    private String mSubscriberId = null;
    private String mInstallationId = null;
    /**
     * Only set through setRegistrationDate; it is absent from both XML forms, from toString and
     * from the equality check.
     */
    private long mRegistrationDate = 0;
    private String mRegistrationId = null;
    private String mRegistrationMessage = null;
    private boolean mRegistrationPopupDisplayed = true;


    /**
     * Copies every field except mPlatform, which keeps its "android" initializer; the String
     * fields share references with the source, which is harmless because strings are immutable.
     */
    public RegistrationDetails(RegistrationDetails registrationDetails) {
        this.mOperatorId = registrationDetails.mOperatorId;
        this.mImei = registrationDetails.mImei;
        this.mImeiSv = registrationDetails.mImeiSv;
        this.mImsi = registrationDetails.mImsi;
        this.mMsisdn = registrationDetails.mMsisdn;
        this.mSimMcc = registrationDetails.mSimMcc;
        this.mSimMnc = registrationDetails.mSimMnc;
        this.mSimSerial = registrationDetails.mSimSerial;
        this.mAppVersion = registrationDetails.mAppVersion;
        this.mHostingAppVersion = registrationDetails.mHostingAppVersion;
        this.mDeviceManufacturer = registrationDetails.mDeviceManufacturer;
        this.mDeviceModel = registrationDetails.mDeviceModel;
        this.mPlatformVersion = registrationDetails.mPlatformVersion;
        this.mBuildNumber = registrationDetails.mBuildNumber;
        this.mDeviceId = registrationDetails.mDeviceId;
        this.mSubscriberId = registrationDetails.mSubscriberId;
        this.mInstallationId = registrationDetails.mInstallationId;
        this.mRegistrationDate = registrationDetails.mRegistrationDate;
        this.mRegistrationId = registrationDetails.mRegistrationId;
        this.mRegistrationMessage = registrationDetails.mRegistrationMessage;
        this.mRegistrationPopupDisplayed = registrationDetails.mRegistrationPopupDisplayed;
    }

    public RegistrationDetails(Context context) {

        // Appending "" turns the operator value into its string form.
        mOperatorId = MccServiceSettings.getAppOperator() + "";

        // There is no null guard before length(), so getAptusVersion must return a non-null value;
        // longer versions are cut to their first 24 characters.
        mAppVersion = MccServiceSettings.getAptusVersion(context);
        if (mAppVersion.length() > 24) {
            mAppVersion = mAppVersion.substring(0, 24);
        }

        try {
            // A null versionName makes length() throw, and so does a missing package; either way
            // the exception is logged and mHostingAppVersion keeps null or the untruncated value
            // already assigned.
            mHostingAppVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (mHostingAppVersion.length() > 24) {
                mHostingAppVersion = mHostingAppVersion.substring(0, 24);
            }
        } catch (Exception e) {
            BralatroTools.logException(getClass().getSimpleName(), e);
        }

        mPlatform = "android";
        mPlatformVersion = Build.VERSION.RELEASE;
        mBuildNumber = Build.DISPLAY;
        mDeviceManufacturer = Build.MANUFACTURER;
        mDeviceModel = Build.MODEL;

        mRegistrationPopupDisplayed = true;

        // The installation ID is read outside the try block below, so it is set even when the SIM
        // and device reads fail.
        mInstallationId = MccServiceSettings.getUniqueInstallationId(context);

        // One try covers all the identifier reads, and the empty catch discards any failure. A
        // throw at one step skips the steps after it. For example, if getImsi throws, IMEI, IMEI
        // SV and MSISDN keep their values, while MCC/MNC stay 0 and the SIM serial stays null.
        try {
            mImei = BralatroTools.getImei(context);
            mImeiSv = BralatroTools.getImeiSv(context);
            mMsisdn = MccServiceSettings.getMsisdn(context);
            mImsi = MccServiceSettings.getImsi(context);
            BralatroMobileCountryNetworkCode mcc_mnc = BralatroTools.getSimMccMncInt(context);
            mSimMcc = mcc_mnc.getMcc();
            mSimMnc = mcc_mnc.getMnc();
            mSimSerial = BralatroTools.getSimSerialNumber(context);
        } catch (Exception e) {
        }

        //  Set DeviceID
        if (mImei != null && mImei.length() > 0 && !mImei.equals("0")) {
            // The device ID is the MD5 of the IMEI, and it is set only for a non-empty IMEI other
            // than "0"; otherwise it stays null.
            mDeviceId = BralatroTools.md5Hash(mImei);
        }

        //  SUBSCRIBER ID
        if (MccServiceSettings.isBigData()) {
            // MSISDN takes precedence and IMSI is the fallback; in big-data mode the hash is
            // sha256Hash with a true flag, otherwise md5Hash. If neither value is usable,
            // mSubscriberId stays null.
            if (mMsisdn != null && mMsisdn.length() > 0 && !mMsisdn.equals("0")) {
                //  Set SubcriberId = SHA-256 hash of msisdn
                mSubscriberId = BralatroTools.sha256Hash(mMsisdn, true);
            } else if (mImsi != null && mImsi.length() > 0 && !mImsi.equals("0")) {
                //  Set SubcriberId = SHA-256 hash of imsi
                mSubscriberId = BralatroTools.sha256Hash(mImsi, true);
            }
        } else {
            if (mMsisdn != null && mMsisdn.length() > 0 && !mMsisdn.equals("0")) {
                //  Set SubcriberId = MD5 hash of msisdn
                mSubscriberId = BralatroTools.md5Hash(mMsisdn);
            } else if (mImsi != null && mImsi.length() > 0 && !mImsi.equals("0")) {
                //  Set SubcriberId = MD5 hash of imsi (if MSISDN cannot be detected but IMSI can)
                mSubscriberId = BralatroTools.md5Hash(mImsi);
            }
        }

        //  Outside incognito mode null out fields in accordance with the PII data setting,
        //  in incognito mode null out the SIM and device identifiers
        if (!MccServiceSettings.getIncognitoModeEnabled()) {
            // The hashes above are computed before this clearing. The setting is compared without
            // case and must be non-null. Under "msisdn_only" only the raw MSISDN survives among
            // the subscriber identifiers, and the derived IDs are dropped. Under "excluded" the
            // MSISDN is removed as well. Any other value leaves every field as read.
            if(MccServiceSettings.getPiiDataSetting().equalsIgnoreCase("msisdn_only")) {
                mSimSerial = null;
                mImsi = null;
                mImei = null;
                mImeiSv = null;
                mDeviceId = null;
                mSubscriberId = null;
            }
            else if(MccServiceSettings.getPiiDataSetting().equalsIgnoreCase("excluded")) {
                mSimSerial = null;
                mImei = null;
                mImeiSv = null;
                mImsi = null;
                mMsisdn = null;
                mDeviceId = null;
                mSubscriberId = null;
            }
        }
        else {
            // Incognito mode removes the raw SIM and device identifiers but keeps mDeviceId and
            // mSubscriberId, which were already hashed from them.
            mSimSerial = null;
            mImei = null;
            mImeiSv = null;
            mImsi = null;
            mMsisdn = null;
        }
    }

    /**
     * If any append throws, the exception is logged and the text built so far is returned, without
     * the closing </register> tag.
     */
    public String toXmlString() {
        StringBuffer sb = new StringBuffer();

        try {
            sb.append("<register>");

            sb.append("<app_type>" + MccServiceSettings.getAppType() + "</app_type>");

            sb.append("<operator_id>" + mOperatorId + "</operator_id>");

            // Fields cleared in the constructor are null, so these checks leave their tags out
            // entirely, as they do for empty or "0" values.
            if (mImei != null && mImei.length() > 0 && !mImei.equals("0")) {
                sb.append("<imei>" + mImei + "</imei>");
            }

            if (mImsi != null && mImsi.length() > 0 && !mImsi.equals("0")) {
                sb.append("<imsi>" + mImsi + "</imsi>");
            }

            if (mMsisdn != null && mMsisdn.length() > 0 && !mMsisdn.equals("0")) {
                sb.append("<msisdn>" + makeXmlSafe(mMsisdn) + "</msisdn>");
            }

            sb.append("<platform>" + mPlatform + "</platform>");
            // makeXmlSafe returns null for null, and string concatenation prints that as "null"; a
            // null hosting app version therefore yields
            // <hosting_app_version>null</hosting_app_version>.
            sb.append("<os_version>" + makeXmlSafe(mPlatformVersion) + "</os_version>");
            sb.append("<build_number>" + makeXmlSafe(mBuildNumber) + "</build_number>");

            //	App version string is limited to 24 characters max.
            String appVersion = mAppVersion;

            if (appVersion.length() > 24) {
                appVersion = appVersion.substring(0, 24);
            }

            sb.append("<app_version>" + makeXmlSafe(appVersion) + "</app_version>");
            sb.append("<hosting_app_version>" + makeXmlSafe(mHostingAppVersion) + "</hosting_app_version>");

            sb.append("<handset_model>" + makeXmlSafe(mDeviceModel) + "</handset_model>");
            sb.append("<handset_manufacturer>" + makeXmlSafe(mDeviceManufacturer) + "</handset_manufacturer>");

            // A negative MCC or MNC leaves its tag out; zero and positive values are written as
            // plain integers.
            if (mSimMcc >= 0) {
                sb.append("<sim_mcc>" + mSimMcc + "</sim_mcc>");
            }

            if (mSimMnc >= 0) {
                sb.append("<sim_mnc>" + mSimMnc + "</sim_mnc>");
            }

            if (mSimSerial != null && mSimSerial.length() > 0 && !mSimSerial.equals("0")) {
                sb.append("<sim_serial>" + makeXmlSafe(mSimSerial) + "</sim_serial>");
            }

            // The hashed IDs and the installation ID are tested only for null, not for empty or
            // "0", and are written without escaping.
            if (mSubscriberId != null) {
                sb.append("<subscriber_id>" + mSubscriberId + "</subscriber_id>");
            }

            if (mDeviceId != null) {
                sb.append("<device_id>" + mDeviceId + "</device_id>");
            }

            if (mInstallationId != null) {
                sb.append("<installation_id>" + mInstallationId + "</installation_id>");
            }

            sb.append("</register>");
        } catch (Exception e) {
            BralatroTools.logException(getClass().getName(), e);
        }

        return sb.toString();
    }

    /**
     * The dump prints null for cleared fields. It reads the app type live from settings rather
     * than from the snapshot, and leaves out the hosting app version, registration date and popup
     * flag.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("-- RegistrationDetails ------------------------");
        sb.append("\nOperator ID: " + mOperatorId);
        sb.append("\nApp Type: " + MccServiceSettings.getAppType());
        sb.append("\nIMSI: " + mImsi);
        sb.append("\nIMEI: " + mImei);
        sb.append("\nMSISDN: " + mMsisdn);
        sb.append("\nPlatform: " + mPlatform);
        sb.append("\nOS Version: " + mPlatformVersion);
        sb.append("\nOS Build Number: " + mBuildNumber);
        sb.append("\nApp Version: " + mAppVersion);
        sb.append("\nHandset Model: " + mDeviceModel);
        sb.append("\nHandset Manufacturer: " + mDeviceManufacturer);
        sb.append("\nSIM MCC/MNC: " + mSimMcc + "/" + mSimMnc);
        sb.append("\nSIM Serial: " + mSimSerial);
        sb.append("\n-- IDs -----------------------------------------");
        sb.append("\nSubscriber ID: " + mSubscriberId);
        sb.append("\nDevice ID: " + mDeviceId);
        sb.append("\nInstallation ID: " + mInstallationId);
        sb.append("\nRegistration ID: " + mRegistrationId);
        sb.append("\nRegistration Message: " + mRegistrationMessage);

        return sb.toString();
    }

    /**
     * The <msisdn> element carries the installation ID, not mMsisdn, so the installation ID
     * appears twice. IMEI, IMSI, SIM serial, subscriber ID, device ID and hosting app version are
     * never written here. On an exception, partial text is returned as in toXmlString.
     */
    public String toPiiXmlString() {

        StringBuffer sb = new StringBuffer();

        try {

            sb.append("<register>");

            sb.append("<app_type>" + MccServiceSettings.getAppType() + "</app_type>");

            sb.append("<operator_id>" + mOperatorId + "</operator_id>");

            if(mInstallationId != null) {
                sb.append("<msisdn>" + mInstallationId + "</msisdn>");
            }

            sb.append("<platform>" + mPlatform + "</platform>");
            sb.append("<os_version>" + makeXmlSafe(mPlatformVersion) + "</os_version>");
            sb.append("<build_number>" + makeXmlSafe(mBuildNumber) + "</build_number>");

            String appVersion = mAppVersion;
            if (appVersion.length() > 24) {
                appVersion = appVersion.substring(0, 24);
            }

            sb.append("<app_version>" + makeXmlSafe(appVersion) + "</app_version>");

            sb.append("<handset_model>" + makeXmlSafe(mDeviceModel) + "</handset_model>");
            sb.append("<handset_manufacturer>" + makeXmlSafe(mDeviceManufacturer) + "</handset_manufacturer>");

            if (mSimMcc >= 0) { sb.append("<sim_mcc>" + mSimMcc + "</sim_mcc>"); }
            if (mSimMnc >= 0) { sb.append("<sim_mnc>" + mSimMnc + "</sim_mnc>"); }

            if(mInstallationId != null) {
                sb.append("<installation_id>" + mInstallationId + "</installation_id>");
            }

            sb.append("</register>");

        } catch(Exception e) {
            BralatroTools.logException(getClass().getName(), e);
        }

        return sb.toString();
    }

    /**
     * These four setters hold registration state that the constructor never collects; none of
     * those fields take part in the equality check.
     */
    public void setRegistrationPopupDisplayed(boolean registrationPopupDisplayed) {
        this.mRegistrationPopupDisplayed = registrationPopupDisplayed;
    }

    public void setRegistrationMessage(String registrationMessage) {
        this.mRegistrationMessage = registrationMessage;
    }

    public void setRegistrationId(String registrationId) {
        this.mRegistrationId = registrationId;
    }

    public void setRegistrationDate(long registrationDate) {
        this.mRegistrationDate = registrationDate;
    }

    /**
     * "&" is replaced first so that entities added by the later replacements are not escaped
     * twice. For example, "<" becomes "&lt;", not "&amp;lt;". A null input is returned as null.
     */
    private String makeXmlSafe(String xmlString) {
        if (xmlString==null) return null;

        String safeString = xmlString;
        safeString = safeString.replace("&", "&amp;");
        safeString = safeString.replace("<", "&lt;");
        safeString = safeString.replace(">", "&gt;");
        safeString = safeString.replace("\"", "&quot;" );
        safeString = safeString.replace("'", "&apos;");

        return safeString;
    }

    /**
     * In big-data mode this always returns true, whatever the ID. Otherwise the ID must be
     * non-null, non-empty and not "0": "0" gives false and "abc" gives true.
     */
    public boolean isRegistered() {
        if (MccServiceSettings.isBigData()) return true;
        boolean registered = !(mRegistrationId==null || mRegistrationId.length()<=0 || mRegistrationId.equals("0"));
        return registered;
    }

    /**
     * Returns true unless setRegistrationPopupDisplayed(false) was called, because both the
     * initializer and the constructor set it to true.
     */
    public boolean hasRegistrationPopupBeenDisplayed() {
        return mRegistrationPopupDisplayed;
    }

    /**
     * The getters return the values left after the constructor's PII clearing, so a cleared
     * identifier comes back null.
     */
    public String getSubscriberId() {
        return mSubscriberId;
    }

    public String getSimSerial() {
        return mSimSerial;
    }

    public int getSimMnc() {
        return mSimMnc;
    }

    public int getSimMcc() {
        return mSimMcc;
    }

    public String getRegistrationMessage() {
        return mRegistrationMessage;
    }

    public String getRegistrationId() {
        return mRegistrationId;
    }

    public long getRegistrationDate() {
        return mRegistrationDate;
    }

    public String getPlatformVersion() {
        return mPlatformVersion;
    }

    public String getPlatform() {
        return mPlatform;
    }

    public String getOperatorId() {
        return mOperatorId;
    }

    public String getMsisdn() {
        return mMsisdn;
    }

    public String getInstallationId() {
        return mInstallationId;
    }

    public String getImsi() {
        return mImsi;
    }

    public String getImeiSv() {
        return mImeiSv;
    }

    public String getImei() {
        return mImei;
    }

    public String getHostingAppVersion() { return mHostingAppVersion; }

    public String getDeviceModel() {
        return mDeviceModel;
    }

    public String getDeviceManufacturer() {
        return mDeviceManufacturer;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getBuildNumber() {
        return mBuildNumber;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    /**
     * Null-safe equality: two nulls are equal, exactly one null is unequal, and otherwise
     * String.equals decides; && binds tighter than ||, so the second test reads as (a null, b not)
     * or (a not, b null).
     */
    private final boolean eq(Object a, Object b) {
        if (a==null && b==null) return true;
        if (a==null && b!=null || a!=null && b==null) return false;
        return a.equals(b);
    }
    /**
     * The checks stop at the first mismatch. App version, manufacturer, model, platform and all
     * registration fields are ignored, so two snapshots that differ only there still compare
     * equal. A null argument throws NullPointerException at the first getter call.
     */
    public boolean equalsRegistrationDetails(RegistrationDetails registrationDetails) {
        if (!eq(mImei, registrationDetails.getImei()))
            return false;

        if (!eq(mImsi, registrationDetails.getImsi()))
            return false;

        if (!eq(mMsisdn, registrationDetails.getMsisdn()))
            return false;

        if (!eq(mSimSerial, registrationDetails.getSimSerial()))
            return false;

        if (!eq(mHostingAppVersion, registrationDetails.getHostingAppVersion()))
            return false;

        if (!eq(mDeviceId, registrationDetails.getDeviceId()))
            return false;

        if (!eq(mSubscriberId, registrationDetails.getSubscriberId()))
            return false;

        if (!eq(mInstallationId, registrationDetails.getInstallationId()))
            return false;

        if (!eq(mPlatformVersion, registrationDetails.getPlatformVersion()))
            return false;

        if (!eq(mBuildNumber, registrationDetails.getBuildNumber()))
            return false;

        // MCC and MNC are primitive ints, so they are compared by value with != instead of through
        // eq.
        if (mSimMcc != registrationDetails.getSimMcc())
            return false;

        if (mSimMnc != registrationDetails.getSimMnc())
            return false;

        if (!eq(mOperatorId, registrationDetails.getOperatorId()))
            return false;

        return true;
    }
}
