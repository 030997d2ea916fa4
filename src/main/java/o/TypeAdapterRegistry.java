/*
 * A Gson TypeAdapterFactory that returns a dedicated streaming adapter for each of a fixed set of
 * model classes: notification, speed-test, 3-D Secure and certificate/fingerprint types. create
 * tests the requested raw type against these classes one at a time in a fixed order. It returns
 * the first adapter that fits, or null so that Gson moves on to its other factories. Some checks
 * use exact class identity, so subclasses fall through, while others use isAssignableFrom, so
 * subclasses get the same adapter. Every adapter is built from the requesting Gson and the two
 * static field-name helpers.
 */
package o;

import com.bt.wifi_module.awsspeedtest.AWSExchangeTokenResponse;
import com.bt.wifi_module.awsspeedtest.AWSSpeedTestError;
import com.bt.wifi_module.awsspeedtest.AWSToken;
import com.bt.wifi_module.awsspeedtest.AwsHubMethodCallResult;
import com.bt.wifi_module.awsspeedtest.ClientCredentials;
import com.bt.wifi_module.awsspeedtest.HubInfo;
import com.bt.wifi_module.awsspeedtest.HubSpeedFlutterParams;
import com.bt.wifi_module.awsspeedtest.HubSpeedTestConfig;
import com.bt.wifi_module.awsspeedtest.HubType;
import com.bt.wifi_module.awsspeedtest.SpeedtestEnv;
import com.bt.wifi_module.samknowsspeedtest.BestHostCallResult;
import com.bt.wifi_module.samknowsspeedtest.MethodCallResult;
import com.bt.wifi_module.samknowsspeedtest.SpeedTestError;
import com.dexterous.flutterlocalnotifications.models.BitmapSource;
import com.dexterous.flutterlocalnotifications.models.DateTimeComponents;
import com.dexterous.flutterlocalnotifications.models.IconSource;
import com.dexterous.flutterlocalnotifications.models.MessageDetails;
import com.dexterous.flutterlocalnotifications.models.NotificationAction;
import com.dexterous.flutterlocalnotifications.models.NotificationChannelAction;
import com.dexterous.flutterlocalnotifications.models.NotificationDetails;
import com.dexterous.flutterlocalnotifications.models.NotificationStyle;
import com.dexterous.flutterlocalnotifications.models.PersonDetails;
import com.dexterous.flutterlocalnotifications.models.RepeatInterval;
import com.dexterous.flutterlocalnotifications.models.ScheduleMode;
import com.dexterous.flutterlocalnotifications.models.ScheduledNotificationRepeatFrequency;
import com.dexterous.flutterlocalnotifications.models.SoundSource;
import com.dexterous.flutterlocalnotifications.models.Time;
import com.dexterous.flutterlocalnotifications.models.styles.BigPictureStyleInformation;
import com.dexterous.flutterlocalnotifications.models.styles.BigTextStyleInformation;
import com.dexterous.flutterlocalnotifications.models.styles.DefaultStyleInformation;
import com.dexterous.flutterlocalnotifications.models.styles.InboxStyleInformation;
import com.dexterous.flutterlocalnotifications.models.styles.MessagingStyleInformation;
import com.external.wultra.model.CachedData;
import com.external.wultra.model.CertificateInfo;
import com.external.wultra.model.GetFingerprintResponse;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import uk.co.ee.three_domain_secure_plugin.models.AuthResponseDto;
import uk.co.ee.three_domain_secure_plugin.models.AuthResponseVestaDto;
import uk.co.ee.three_domain_secure_plugin.models.BTThreeDSConfig;
import uk.co.ee.three_domain_secure_plugin.models.ChallengeData;
import uk.co.ee.three_domain_secure_plugin.models.DirectoryServerInfo;
import uk.co.ee.three_domain_secure_plugin.models.TransactionResult;

public final class TypeAdapterRegistry implements TypeAdapterFactory {
    /**
     * A single static reader is passed to every adapter this factory creates, for every Gson that
     * uses it, so any state it keeps is shared by all of them.
     */
    private static final DefaultJsonFieldReader jsonFieldReader = new DefaultJsonFieldReader();
    /**
     * Passed where the adapters expect a JsonFieldWriter, so StringTable must be assignable to
     * that type; like the reader, this one instance is shared by every adapter created.
     */
    private static final StringTable jsonFieldWriter = new StringTable();

    /**
     * Each matching call constructs a new adapter object; nothing is cached in this factory, and
     * the result depends only on the raw type of the token.
     */
    @Override // com.google.gson.TypeAdapterFactory
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // A model class missing at runtime only skips its own check
        boolean assignable;
        // Reassigned before every identity check, so a value or failure from one check never
        // carries into the next.
        Class<?> rawType;
        try {
            // isAssignableFrom accepts SoundSource itself and any subtype. For example, a token
            // whose raw type extends SoundSource also receives SoundSourceTypeAdapter, and it does
            // so before any later check is tried.
            assignable = SoundSource.class.isAssignableFrom(typeToken.getRawType());
        } catch (NoClassDefFoundError e) {
            assignable = false;
        }
        if (assignable) {
            return (TypeAdapter<T>) new SoundSourceTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e2) {
            // If resolving the raw type throws NoClassDefFoundError, rawType becomes null. Null
            // equals no class literal, so the identity test below fails and the search continues.
            rawType = null;
        }
        // Exact identity only: a subclass of BigTextStyleInformation does not match here. It falls
        // through to the remaining checks and ends with null if none of them fit.
        if (rawType == BigTextStyleInformation.class) {
            return (TypeAdapter<T>) new BigTextStyleInformationTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e3) {
            rawType = null;
        }
        // Only AWSSpeedTestError itself reaches the adapter that reads and writes its code and
        // description fields.
        if (rawType == AWSSpeedTestError.class) {
            return (TypeAdapter<T>) new AWSSpeedTestErrorTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            // An assignability test runs only after every check above it has failed. If a type fit
            // both this test and an earlier one, the earlier adapter would be returned.
            assignable = ScheduleMode.class.isAssignableFrom(typeToken.getRawType());
        } catch (NoClassDefFoundError e4) {
            assignable = false;
        }
        if (assignable) {
            // The cast to TypeAdapter<T> is unchecked, so the compiler does not verify that the
            // adapter fits T; only the type test just above ties the two together.
            return (TypeAdapter<T>) new ScheduleModeTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e5) {
            rawType = null;
        }
        if (rawType == Time.class) {
            return (TypeAdapter<T>) new TimeTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e6) {
            rawType = null;
        }
        if (rawType == TransactionResult.class) {
            // Adapters from the 3-D Secure group are named with an Adapter suffix rather than
            // TypeAdapter, but they take the same three constructor arguments as all the others.
            return (TypeAdapter<T>) new TransactionResultAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e7) {
            rawType = null;
        }
        // Two identity checks can never both match one class, so the relative order of identity
        // checks does not change which adapter is chosen. Order only matters where an
        // assignability test is involved.
        if (rawType == DefaultStyleInformation.class) {
            return (TypeAdapter<T>) new DefaultStyleInformationTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e8) {
            rawType = null;
        }
        if (rawType == AuthResponseDto.class) {
            return (TypeAdapter<T>) new AuthResponseDtoAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e9) {
            rawType = null;
        }
        if (rawType == BestHostCallResult.class) {
            return (TypeAdapter<T>) new BestHostCallResultTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e10) {
            rawType = null;
        }
        if (rawType == AWSToken.class) {
            return (TypeAdapter<T>) new AWSTokenTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            assignable = RepeatInterval.class.isAssignableFrom(typeToken.getRawType());
        } catch (NoClassDefFoundError e11) {
            assignable = false;
        }
        if (assignable) {
            return (TypeAdapter<T>) new RepeatIntervalTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e12) {
            rawType = null;
        }
        // SpeedTestError is a different class from AWSSpeedTestError, so each has its own adapter,
        // and an exact match on one never selects the other.
        if (rawType == SpeedTestError.class) {
            return (TypeAdapter<T>) new SpeedTestErrorTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e13) {
            rawType = null;
        }
        if (rawType == NotificationDetails.class) {
            return (TypeAdapter<T>) new NotificationDetailsTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e14) {
            rawType = null;
        }
        if (rawType == AwsHubMethodCallResult.class) {
            return (TypeAdapter<T>) new AwsHubMethodCallResultTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            assignable = HubType.class.isAssignableFrom(typeToken.getRawType());
        } catch (NoClassDefFoundError e15) {
            assignable = false;
        }
        if (assignable) {
            // HubType is matched by assignability, so any subtype of it is also served by
            // HubTypeTypeAdapter.
            return (TypeAdapter<T>) new HubTypeTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e16) {
            rawType = null;
        }
        if (rawType == BTThreeDSConfig.class) {
            return (TypeAdapter<T>) new BTThreeDSConfigAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e17) {
            rawType = null;
        }
        if (rawType == BigPictureStyleInformation.class) {
            return (TypeAdapter<T>) new BigPictureStyleInformationTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e18) {
            rawType = null;
        }
        // DirectoryServerInfo and the other 3-D Secure models are spread among the other groups,
        // because each test stands alone and grouping has no effect on the result.
        if (rawType == DirectoryServerInfo.class) {
            return (TypeAdapter<T>) new DirectoryServerInfoAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            assignable = BitmapSource.class.isAssignableFrom(typeToken.getRawType());
        } catch (NoClassDefFoundError e19) {
            assignable = false;
        }
        if (assignable) {
            return (TypeAdapter<T>) new BitmapSourceTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e20) {
            rawType = null;
        }
        // Matches only the outer GetFingerprintResponse class. Its nested Entry type is a distinct
        // Class object and is handled by a separate identity check further down.
        if (rawType == GetFingerprintResponse.class) {
            return (TypeAdapter<T>) new GetFingerprintResponseTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e21) {
            rawType = null;
        }
        if (rawType == MessageDetails.class) {
            return (TypeAdapter<T>) new MessageDetailsTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            assignable = ScheduledNotificationRepeatFrequency.class.isAssignableFrom(typeToken.getRawType());
        } catch (NoClassDefFoundError e22) {
            assignable = false;
        }
        // Like the other assignability tests, this one catches NoClassDefFoundError and treats it
        // as no match, so the search goes on to the next check.
        if (assignable) {
            return (TypeAdapter<T>) new ScheduledNotificationRepeatFrequencyTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e23) {
            rawType = null;
        }
        if (rawType == AWSExchangeTokenResponse.class) {
            return (TypeAdapter<T>) new AWSExchangeTokenResponseTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e24) {
            rawType = null;
        }
        // PersonDetails objects requested directly by Gson, for example as fields of other models,
        // also come through this check.
        if (rawType == PersonDetails.class) {
            return (TypeAdapter<T>) new PersonDetailsTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e25) {
            rawType = null;
        }
        if (rawType == AuthResponseVestaDto.class) {
            return (TypeAdapter<T>) new AuthResponseVestaDtoAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            assignable = IconSource.class.isAssignableFrom(typeToken.getRawType());
        } catch (NoClassDefFoundError e26) {
            assignable = false;
        }
        if (assignable) {
            return (TypeAdapter<T>) new IconSourceTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e27) {
            rawType = null;
        }
        // MethodCallResult is matched exactly; BestHostCallResult from the same package was tested
        // earlier as a separate class, so neither adapter serves the other.
        if (rawType == MethodCallResult.class) {
            return (TypeAdapter<T>) new MethodCallResultTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e28) {
            rawType = null;
        }
        if (rawType == ChallengeData.class) {
            return (TypeAdapter<T>) new ChallengeDataTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            assignable = NotificationStyle.class.isAssignableFrom(typeToken.getRawType());
        } catch (NoClassDefFoundError e29) {
            assignable = false;
        }
        // NotificationStyle and DateTimeComponents below both use assignability, so a type
        // extending either one gets that adapter, provided no earlier check matched it first.
        if (assignable) {
            return (TypeAdapter<T>) new NotificationStyleTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            assignable = DateTimeComponents.class.isAssignableFrom(typeToken.getRawType());
        } catch (NoClassDefFoundError e30) {
            assignable = false;
        }
        if (assignable) {
            return (TypeAdapter<T>) new DateTimeComponentsTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e31) {
            rawType = null;
        }
        if (rawType == ClientCredentials.class) {
            // ClientCredentials, HubSpeedFlutterParams and HubSpeedTestConfig are each tested for
            // exact identity in turn, so a subclass of any of them is not served by these
            // adapters.
            return (TypeAdapter<T>) new ClientCredentialsTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e32) {
            rawType = null;
        }
        if (rawType == HubSpeedFlutterParams.class) {
            return (TypeAdapter<T>) new HubSpeedFlutterParamsTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e33) {
            rawType = null;
        }
        if (rawType == HubSpeedTestConfig.class) {
            return (TypeAdapter<T>) new HubSpeedTestConfigTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            assignable = SpeedtestEnv.class.isAssignableFrom(typeToken.getRawType());
        } catch (NoClassDefFoundError e34) {
            assignable = false;
        }
        if (assignable) {
            // SpeedtestEnv and NotificationChannelAction are matched by assignability like the
            // other types tested this way.
            return (TypeAdapter<T>) new SpeedtestEnvTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            assignable = NotificationChannelAction.class.isAssignableFrom(typeToken.getRawType());
        } catch (NoClassDefFoundError e35) {
            assignable = false;
        }
        if (assignable) {
            return (TypeAdapter<T>) new NotificationChannelActionTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e36) {
            rawType = null;
        }
        if (rawType == CachedData.class) {
            // CachedData is matched only by exact identity; a subclass would fall through and
            // could end with null.
            return (TypeAdapter<T>) new CachedDataTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e37) {
            rawType = null;
        }
        if (rawType == HubInfo.class) {
            return (TypeAdapter<T>) new HubInfoTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e38) {
            rawType = null;
        }
        // NotificationActionInput is nested in NotificationAction but is a separate Class object,
        // so it needs its own check. Because both are identity checks, testing it before the outer
        // class changes nothing.
        if (rawType == NotificationAction.NotificationActionInput.class) {
            return (TypeAdapter<T>) new NotificationActionInputTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e39) {
            rawType = null;
        }
        if (rawType == MessagingStyleInformation.class) {
            return (TypeAdapter<T>) new MessagingStyleInformationTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e40) {
            rawType = null;
        }
        if (rawType == GetFingerprintResponse.Entry.class) {
            // Entry nested in GetFingerprintResponse gets its own adapter, distinct from the one
            // built for the outer response above.
            return (TypeAdapter<T>) new FingerprintEntryTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e41) {
            rawType = null;
        }
        if (rawType == NotificationAction.class) {
            return (TypeAdapter<T>) new NotificationActionTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e42) {
            rawType = null;
        }
        // InboxStyleInformation is matched exactly, like the other style-information classes
        // tested earlier.
        if (rawType == InboxStyleInformation.class) {
            return (TypeAdapter<T>) new InboxStyleInformationTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        try {
            rawType = typeToken.getRawType();
        } catch (NoClassDefFoundError e43) {
            // Unlike every earlier catch, a failure here ends the search immediately with null,
            // the same result as no match, because this is the final check.
            return null;
        }
        if (rawType == CertificateInfo.class) {
            return (TypeAdapter<T>) new CertificateInfoTypeAdapter(gson, jsonFieldReader, jsonFieldWriter);
        }
        // Returning null tells Gson this factory does not handle the type, so Gson tries its other
        // registered factories.
        return null;
    }
}
