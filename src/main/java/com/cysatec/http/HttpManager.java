/*
 * Builds one shared OkHttp and Retrofit setup for a single host and signs outgoing calls in an
 * interceptor. Callers get the singleton through getInstance, which also replaces the signing keys
 * for every later call. They then take API interfaces from getService or getApiService. Each
 * request passes through signRequest, which swaps the User-Agent and, for non-GET calls other than
 * image uploads, re-encodes form or JSON parameters into a signed JSON POST body. download chains
 * a Retrofit download call with a writer that streams the body to a file and reports through an
 * RxJava Observable.
 */
package com.cysatec.http;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import okhttp3.dnsoverhttps.DnsOverHttps;

import converter.ConverterFactories;

import api.ApiService;
import api.SignUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import transfer.ResponseWriter;
import upload.UploadResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import common.AppConfig;
import utils.ToastUtils;

import okhttp3.logging.HttpLoggingInterceptor;

import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import io.reactivex.functions.Function;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.schedulers.Schedulers;

public class HttpManager {

    // When set, DNS lookups are resolved over HTTPS through this URL
    private static String proxyHost;

    private ApiService apiService;
    private Retrofit retrofit;
    /**
     * Holds the proxies created by getService, one per interface class. If two threads miss the
     * cache at once, both create a proxy and the later put is kept.
     */
    private ConcurrentHashMap<Class, Object> serviceCache = new ConcurrentHashMap<>();

    private OkHttpClient okHttpClient;
    /**
     * signRequest reads these on each call. Every getInstance or setKeys call replaces them, so
     * all users of the singleton sign with the latest pair.
     */
    private String appKey, appSecret;
    private static HttpManager instance;

    /**
     * The host and factory matter only on the first call, which builds the instance; later calls
     * ignore them but still replace the keys. Being synchronized keeps two first calls from
     * building two instances.
     */
    public synchronized static HttpManager getInstance(String appKey, String appSecret, String host, CallAdapter.Factory factory) {
        if (instance == null) {
            instance = new HttpManager(host, factory);
        }
        instance.setKeys(appKey, appSecret);
        return instance;
    }

    private HttpManager(String host, CallAdapter.Factory callAdapterFactory) {

        // The signing interceptor is an application interceptor, so it runs once per call, before
        // redirects and retries. The pool keeps up to 8 idle connections for 15 seconds.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(8, 15, TimeUnit.SECONDS))
                .addInterceptor(chain -> signRequest(chain));

        // Network interceptors run after signRequest, so these log the signed body and the
        // replaced User-Agent as they are sent.
        if (AppConfig.isDebug) {//增加httpLog日志，解析request拦截器
            builder.addNetworkInterceptor(
                    new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS)
            );
            builder.addNetworkInterceptor(
                    new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
            );
        }

        // proxyHost is read only here, so setting it after the first getInstance has no effect.
        if (TextUtils.isEmpty(proxyHost)) {
            okHttpClient = builder.build();
        } else {
            // The first client, which has no custom DNS, carries the DNS-over-HTTPS queries. The
            // final client is derived from it with newBuilder, keeps its pool and interceptors,
            // and resolves every other host through those queries.
            final OkHttpClient client = builder.build();
            final DnsOverHttps dns = new DnsOverHttps.Builder()
                    .client(client)
                    .url(HttpUrl.parse(proxyHost))
                    .build();

            okHttpClient = client.newBuilder()
                    .dns(dns)
                    .build();
        }

        // Retrofit rejects a base URL whose path lacks a trailing slash, so one is added: api/v1
        // becomes api/v1/.
        final String baseUrl = host.endsWith("/") ? host : host + "/";

        if (callAdapterFactory == null) {
            callAdapterFactory = RxJava2CallAdapterFactory.create();
        }
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(ConverterFactories.create())
                .addCallAdapterFactory(callAdapterFactory)
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Reads a body as UTF-8 text. A null body gives empty text, and a write failure gives the
     * fixed text below instead of throwing.
     */
    public static String bodyToString(final RequestBody body) {
        try {
            final Buffer buffer = new Buffer();
            if (body != null)
                body.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }


    public static RequestBody toJsonRequestBody(Map<String, Object> map) {
        final String json = new GsonBuilder().disableHtmlEscaping().create().toJson(map);
        return RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),
                json
        );
    }

    public void setKeys(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    /**
     * Splits form text on & and then =, decoding each part, so name=Jo+Li&x gives {name: "Jo Li",
     * x: ""}. Only the first two parts of a pair count, a repeated key keeps its last value, and
     * every value is a String.
     */
    private static Map<String, Object> parseParams(String body) throws Exception {
        Map<String, Object> params = new HashMap<>();
        for (String pair : body.split("&")) {
            String keyValue[] = pair.split("=");
            if (keyValue.length > 1) {
                params.put(URLDecoder.decode(keyValue[0], "utf-8"), URLDecoder.decode(keyValue[1], "utf-8"));
            } else {
                params.put(URLDecoder.decode(keyValue[0], "utf-8"), "");
            }
        }
        return params;
    }

    private Response signRequest(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        String url = request.url().toString();

        Request.Builder builder = request.newBuilder();
        builder.removeHeader("User-Agent").addHeader("User-Agent", ToastUtils.getUserAgent());

        // GET requests and URLs ending in upload_image are never re-signed; they only get the new
        // User-Agent.
        if (!url.endsWith("upload_image") && !"GET".equals(request.method())) {
            String body = bodyToString(request.body());
            // An empty or missing body is still signed, from no parameters, so the request gains a
            // JSON body. post() makes every re-signed request a POST, whatever its original
            // method.
            if (TextUtils.isEmpty(body)) {
                builder.post(createSignedBody(null, appKey, appSecret));
                return chain.proceed(builder.build());
            }

            try {
                // A missing content type throws here. Any failure in this block reaches the caller
                // as an IOException with the text "Params Error", which fails the call.
                String contentType = request.body().contentType().toString().toLowerCase();
                if (contentType.contains("x-www-form-urlencoded")) {
                    Map<String, Object> params = parseParams(body);
                    builder.post(createSignedBody(params, appKey, appSecret));
                    return chain.proceed(builder.build());
                } else if (contentType.contains("application/json")) {
                    Type type = new MapTypeToken().getType();
                    // LONG_OR_DOUBLE reads 3 as a Long and 1.5 as a Double, so whole numbers are
                    // not turned into 3.0 before signing.
                    Map<String, Object> params = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create().fromJson(body, type);
                    // A body that already holds a sig key falls through unchanged, so it is not
                    // signed twice.
                    if (!params.containsKey("sig")) {
                        builder.post(createSignedBody(params, appKey, appSecret));
                        return chain.proceed(builder.build());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw new IOException("Params Error");
            }
            // Signed JSON and other content types keep their body; only the User-Agent changes.
            return chain.proceed(builder.build());
        }
        return chain.proceed(builder.build());
    }

    public static RequestBody createSignedBody(Map<String, Object> params, String appKey, String appSecret) {
        return toJsonRequestBody(SignUtils.sign(params, appKey, appSecret));
    }

    public <T> T getService(Class<T> service) {
        Object object = serviceCache.get(service);
        // The isInstance check guards the unchecked cast: a cached object is returned only if it
        // implements the requested interface.
        if (object != null && service.isInstance(object)) {
            return service.cast(object);
        }
        object = retrofit.create(service);
        serviceCache.put(service, object);
        return (T) object;
    }

    /**
     * Nothing runs until subscription. subscribeOn moves both the request and the file writing
     * onto the IO scheduler.
     */
    public Observable<UploadResult> download(String url, File file) {
        return apiService.downloadFile(url)
                .flatMap(downloadTransformer(file))
                .subscribeOn(Schedulers.io());
    }

    /**
     * A failed response or one with no body becomes an error that carries the message and, for a
     * failed one, the error body text. Otherwise the body is written to dest before completion.
     */
    private static void writeResponseToFile(retrofit2.Response<ResponseBody> response, File dest, ObservableEmitter<UploadResult> e) throws Exception {
        if (!response.isSuccessful() || response.body() == null) {
            e.onError(new Throwable(response.message() + ":" + (response.isSuccessful() ? "" : response.errorBody().string())));
        } else {
            new ResponseWriter(e, dest).write(response.body());
            // onComplete comes after the write, so completion means the file is written. An
            // exception from write leaves the lambda, and Observable.create turns it into onError.
            e.onComplete();
        }
    }

    public ApiService getApiService() {
        return apiService;
    }

    /**
     * Maps one download response to an Observable that writes its body to the file when
     * subscribed. It fits flatMap on any Observable of download responses.
     */
    public Function<retrofit2.Response<ResponseBody>, Observable<UploadResult>> downloadTransformer(File file) {
        return response -> doDownload(file, response);
    }

    private Observable<UploadResult> doDownload(File file, retrofit2.Response<ResponseBody> response) throws Exception {
        return createDownloadObservable(response, file);
    }

    private Observable<UploadResult> createDownloadObservable(final retrofit2.Response<ResponseBody> response, final File file) {
        return Observable.create(e -> HttpManager.writeResponseToFile(response, file, e));
    }

}
