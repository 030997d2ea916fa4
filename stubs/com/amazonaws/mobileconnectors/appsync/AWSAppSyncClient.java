/*
 * Stand-in for the AWS AppSync Android client (aws-android-sdk-appsync is not served by any registry).
 * Called members only. Queries and mutations are POSTed as GraphQL JSON to the AppSync section's
 * ApiUrl, or to the address in the system property "appsync.url" when it is set (runs point it at a
 * local server, with the key in "appsync.apiKey"); a subscription is POSTed the same way and its answer streams one JSON payload a line.
 */
package com.amazonaws.mobileconnectors.appsync;

import android.content.Context;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.AWSSessionCredentials;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.Subscription;
import com.apollographql.apollo.exception.ApolloException;
import com.google.gson.Gson;
import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.json.JSONObject;

public class AWSAppSyncClient {
  private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

  private final String url;
  private final String apiKey;
  private final AWSCredentialsProvider credentialsProvider;
  private final OkHttpClient http = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build();
  private final Gson gson = new Gson();

  private AWSAppSyncClient(Builder builder) {
    JSONObject section = builder.configuration.optJsonObject("AppSync");
    if (section == null) throw new IllegalArgumentException("No AppSync section in the configuration");
    String override = System.getProperty("appsync.url");
    url = override != null ? override : section.optString("ApiUrl");
    // Toward the address of the setting, the key of the setting "appsync.apiKey" replaces the configured one.
    String key = override != null ? System.getProperty("appsync.apiKey", "") : section.optString("ApiKey");
    // Only the API_KEY mode uses a key here, and every other AuthMode falls back to the
    // credentials provider. The real client also accepts Cognito user pool and OpenID Connect
    // providers for those modes.
    apiKey = "API_KEY".equals(section.optString("AuthMode")) ? key : null;
    credentialsProvider = builder.credentialsProvider;
    if (apiKey == null && credentialsProvider == null) throw new IllegalArgumentException("AWS_IAM needs a credentials provider");
  }

  public static Builder builder() {
    return new Builder();
  }

  public <D extends Operation.Data, T, V extends Operation.Variables> QueryCall<T> query(Query<D, T, V> query) {
    return new QueryCall<>(query);
  }

  public <D extends Operation.Data, T, V extends Operation.Variables> QueryCall<T> mutate(Mutation<D, T, V> mutation) {
    return new QueryCall<>(mutation);
  }

  public <D extends Operation.Data, T, V extends Operation.Variables> AppSyncSubscriptionCall<T> subscribe(Subscription<D, T, V> subscription) {
    return new SubscriptionCall<>(subscription);
  }

  /** This client keeps no cache: nothing to clear. */
  public void clearCaches() {
  }

  private Request request(Operation<?, ?, ?> operation) throws IOException {
    Map<String, Object> body = new java.util.LinkedHashMap<>();
    body.put("query", operation.queryDocument());
    body.put("operationName", operation.name().name());
    body.put("variables", MapCodec.variables(operation.variables()));
    Request.Builder r = new Request.Builder().url(url).post(RequestBody.create(gson.toJson(body), JSON));
    if (apiKey != null) {
      r.header("x-api-key", apiKey);
    } else {
      AWSCredentials c = credentialsProvider.getCredentials();
      // The header carries only the access key id and nothing is signed. The real client signs
      // each IAM request with Signature Version 4, adding the date, scope, signed headers and
      // signature.
      r.header("Authorization", "AWS4-HMAC-SHA256 Credential=" + c.getAWSAccessKeyId());
      if (c instanceof AWSSessionCredentials) r.header("x-amz-security-token", ((AWSSessionCredentials) c).getSessionToken());
    }
    return r.build();
  }

  @SuppressWarnings("unchecked")
  private <T> Response<T> parse(Operation operation, String json) {
    Map<String, Object> payload = gson.fromJson(json, Map.class);
    Object data = payload.get("data");
    T wrapped = null;
    if (data instanceof Map) {
      wrapped = (T) operation.wrapData((Operation.Data) operation.responseFieldMapper().map(new MapCodec.Reader((Map<String, Object>) data)));
    }
    List<Error> errors = new ArrayList<>();
    Object list = payload.get("errors");
    if (list instanceof List) {
      for (Object e : (List<Object>) list) {
        Map<String, Object> attributes = new java.util.LinkedHashMap<>((Map<String, Object>) e);
        Object message = attributes.remove("message");
        errors.add(new Error(message == null ? null : message.toString(), attributes));
      }
    }
    return new Response<>(operation, wrapped, errors);
  }

  /** A query or mutation, answered once. */
  public final class QueryCall<T> implements GraphQLCall<T> {
    private final Operation operation;
    private volatile Call call;

    QueryCall(Operation operation) {
      this.operation = operation;
    }

    /**
     * The fetcher is ignored and every call goes to the network. The real client can answer
     * CACHE_AND_NETWORK from its normalized cache first.
     */
    public QueryCall<T> responseFetcher(AppSyncResponseFetchers fetcher) {
      return this;
    }

    @Override public void enqueue(final GraphQLCall.Callback<T> callback) {
      try {
        call = http.newCall(request(operation));
      } catch (Exception e) {
        callback.onFailure(new ApolloException("Failed to build the request", e));
        return;
      }
      call.enqueue(new okhttp3.Callback() {
        @Override public void onFailure(Call c, IOException e) {
          callback.onFailure(new ApolloException("Failed to execute http call", e));
        }

        @Override public void onResponse(Call c, okhttp3.Response response) {
          Response<T> parsed;
          try (okhttp3.Response r = response) {
            if (!r.isSuccessful()) throw new IOException("HTTP " + r.code() + " " + r.message());
            parsed = parse(operation, r.body().string());
          } catch (Exception e) {
            callback.onFailure(new ApolloException("Failed to parse http response", e));
            return;
          }
          callback.onResponse(parsed);
        }
      });
    }

    @Override public void cancel() {
      if (call != null) call.cancel();
    }
  }

  /** A subscription whose answer streams one JSON payload a line. */
  private final class SubscriptionCall<T> implements AppSyncSubscriptionCall<T> {
    private final Operation operation;
    private volatile Call call;
    private volatile boolean cancelled;

    SubscriptionCall(Operation operation) {
      this.operation = operation;
    }

    /**
     * The real client receives subscription data over a WebSocket to the real-time endpoint. Here
     * the stream ends with onCompleted when the body runs out, which the real client does not do
     * on its own.
     */
    @Override public void execute(final AppSyncSubscriptionCall.Callback<T> callback) {
      try {
        call = http.newCall(request(operation));
      } catch (Exception e) {
        callback.onFailure(new ApolloException("Failed to build the subscription", e));
        return;
      }
      call.enqueue(new okhttp3.Callback() {
        @Override public void onFailure(Call c, IOException e) {
          if (!cancelled) callback.onFailure(new ApolloException("Subscription failed: " + e, e));
        }

        @Override public void onResponse(Call c, okhttp3.Response response) {
          try (okhttp3.Response r = response; BufferedReader lines = new BufferedReader(r.body().charStream())) {
            if (!r.isSuccessful()) throw new IOException("HTTP " + r.code() + " " + r.message());
            String line;
            while (!cancelled && (line = lines.readLine()) != null) {
              if (!line.isEmpty()) callback.onResponse(SubscriptionCall.this.<T>parseLine(line));
            }
            if (!cancelled) callback.onCompleted();
          } catch (Exception e) {
            if (!cancelled) callback.onFailure(new ApolloException("Subscription failed: " + e, e));
          }
        }
      });
    }

    private <R> Response<R> parseLine(String line) {
      return parse(operation, line);
    }

    @Override public void cancel() {
      cancelled = true;
      if (call != null) call.cancel();
    }
  }

  /** Collects the client's settings. */
  public static final class Builder {
    private AWSConfiguration configuration;
    private AWSCredentialsProvider credentialsProvider;

    public Builder context(Context context) {
      return this;
    }

    public Builder awsConfiguration(AWSConfiguration configuration) {
      this.configuration = configuration;
      return this;
    }

    public Builder credentialsProvider(AWSCredentialsProvider credentialsProvider) {
      this.credentialsProvider = credentialsProvider;
      return this;
    }

    public AWSAppSyncClient build() {
      return new AWSAppSyncClient(this);
    }
  }
}
