/*
 * Builds one HTTP call from the state held in its fields, sends it asynchronously, and hands the
 * result to an ActivityResponseListener through UIUtils.post. Callers set url, type, params,
 * headers, an optional body and an optional Class, then call execute. execute adds app-wide keys
 * to params, picks a path by URL scheme and NetType, and records the address actually sent in
 * finalurl. Results come back through one of three inner callbacks. Those used by execute drop the
 * result once the context is no longer a live Activity; otherwise they parse the JSON into clz
 * with Gson and call success or fail. updateImage sends a multipart upload of files with the same
 * params and headers.
 */
package com.gy.mbaselibrary.net;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gy.mbaselibrary.App;
import com.gy.mbaselibrary.net.https.TrustAllCerts;
import com.gy.mbaselibrary.utils.FileUtil;
import com.gy.mbaselibrary.utils.LogUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BaseRequest {
    /**
     * Read by every callback at delivery time, so removeResponseListener before a response arrives
     * stops delivery of both success and fail.
     */
    protected ActivityResponseListener activityResponseListener;
    /**
     * url is what the caller set, and finalurl is what execute really sent: url plus a query
     * string for GET, url unchanged otherwise. A non-empty bodycontent replaces the JSON of params
     * only in the HTTPS POST and PUT bodies.
     */
    protected String url, bodycontent, finalurl;
    protected Map<String, String> params;
    protected Map<String, String> headMap;
    /**
     * Its "tag" entry is passed as the tag argument of every listener call, and the whole map is
     * passed alongside it.
     */
    protected Map<String, Object> tagMap = new HashMap<>();
    protected Context context;
    /**
     * When null, success receives null data and only the raw string; otherwise the response text
     * is parsed into this class.
     */
    protected Class clz;
    protected NetType type = NetType.POST;

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Content type of the HTTPS POST and PUT bodies only; the other paths build form or multipart
     * bodies and ignore it.
     */
    protected MediaType mediaType = MEDIA_TYPE_JSON;

    public static final MediaType MEDIA_TYPE_NORAML_FORM =
            MediaType.parse("application/x-www-form-urlencoded;charset=utf-8");
    public static final MediaType MEDIA_TYPE_JSON =
            MediaType.parse("application/json;charset=utf-8");

    /**
     * headMap starts as an empty map, but setHeadMap can later replace it with any map, including
     * null.
     */
    public BaseRequest() {
        headMap = new HashMap<>();
    }

    /**
     * Timeouts are in milliseconds, 30 seconds each, and only the connect timeout can be changed.
     * The plain-HTTP PUT and DELETE paths use a default OkHttpClient and do not apply any of them.
     */
    private final int READ_TIME_OUT = 30 * 1000;
    private long CONNECT_TIME_OUT = 30 * 1000;
    /**
     * Takes milliseconds and affects only calls to execute made afterwards.
     */
    public void  setConnectTime(long time){
        CONNECT_TIME_OUT = time;
    }
    private final int WRITE_TIME_OUT = 30 * 1000;

    public void setFinalurl(String finalurl) {
        this.finalurl = finalurl;
    }

    public String getBodycontent() {
        return bodycontent;
    }

    public void setBodycontent(String bodycontent) {
        this.bodycontent = bodycontent;
    }

    public Map<String, Object> getTagMap() {
        return tagMap;
    }

    /**
     * A null map is ignored; otherwise the entries are merged into the existing map, so keys
     * already present are overwritten and other keys are kept.
     */
    public void setTagMap(Map<String, Object> tagMap) {
        if (tagMap == null) {
            return;
        }
        this.tagMap.putAll(tagMap);
    }

    public ActivityResponseListener getActivityResponseListener() {
        return activityResponseListener;
    }

    public void setActivityResponseListener(ActivityResponseListener activityResponseListener) {
        this.activityResponseListener = activityResponseListener;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Context getContext() {
        return context;
    }

    public Class getClz() {
        return clz;
    }

    public void setClz(Class clz) {
        this.clz = clz;
    }

    public String getUrl() {
        return url;
    }

    public NetType getType() {
        return type;
    }

    public Map<String, String> getHeadMap() {
        return headMap;
    }

    public void setHeadMap(Map<String, String> headMap) {
        this.headMap = headMap;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The map is stored as given, so the keys execute adds end up in the caller's own map.
     */
    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    /**
     * Same effect as setClz.
     */
    public void setClass(Class clz) {
        this.clz = clz;
    }

    public void setType(NetType type) {
        this.type = type;
    }

    public void setResponseListener(ActivityResponseListener listener) {
        this.activityResponseListener = listener;
    }

    public void removeResponseListener() {
        this.activityResponseListener = null;
    }

    /**
     * parseNetworkResponse is called only from OkHttpCallBack, which serves GET and plain-HTTP
     * POST, with the set-cookie values. That list is null when the response carries no such
     * header. success and fail are run through UIUtils.post.
     */
    public interface ActivityResponseListener {
        void parseNetworkResponse(String url, String finalurl, List<String> cookies);

        <T> void success(String url, String finalurl, T data, String resultstr, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap);

        void fail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap);
    }

    /**
     * A new Gson is created for each call, and a JsonParseException is left to the caller, which
     * reports it through fail.
     */
    private <T> T perResponse(String responseStr, Class<T> clz) {
        return new Gson().fromJson(responseStr, clz);
    }

    /**
     * url must be set first, since startsWith is called on it. If type is null, no branch matches
     * and nothing is sent.
     */
    public void execute() {
        // The keys vcode, appid and channel are written on both branches, overwriting any caller
        // values under those names, so every request carries them.
        if (params != null) {
            params.put("vcode", App.getInstance().getVersionCode() + "");
            params.put("appid", App.getInstance().getAppid());
            params.put("channel", App.getInstance().getChannel());
        } else {
            params = new HashMap<>();
            params.put("vcode", App.getInstance().getVersionCode() + "");
            params.put("appid", App.getInstance().getAppid());
            params.put("channel", App.getInstance().getChannel());
        }
		// The check is a case-sensitive prefix test, so a URL starting with "HTTPS" takes the
		// plain-HTTP branch.
		if (this.url.startsWith("https")) {
			if (NetType.GET == type) {
				// A client with default settings is installed as OkHttpUtils' shared client before
				// each HTTPS GET; the timeouts come from the chained per-call settings below.
				OkHttpClient.Builder builder = new OkHttpClient.Builder();
				OkHttpClient httpClient = builder.build(); 
				finalurl = getResultUrl(url, params);
				OkHttpUtils.initClient(httpClient);
				OkHttpUtils.get()
						.url(finalurl)
						.headers(headMap)
						.build()
						.readTimeOut(READ_TIME_OUT)
						.writeTimeOut(WRITE_TIME_OUT)
						.connTimeOut(CONNECT_TIME_OUT)
						.execute(new OkHttpCallBack());
			} else if (NetType.POST == type) {
				finalurl = url;
				OkHttpClient.Builder builder = new OkHttpClient.Builder();
				// These requests bypass OkHttpUtils, so the timeouts must be set on the client
				// builder itself.
				builder.readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS);
				builder.connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS);
				builder.writeTimeout(WRITE_TIME_OUT, TimeUnit.MILLISECONDS);
				OkHttpClient httpClient = builder.build(); 
				final MediaType FORM_CONTENT_TYPE = mediaType;
				RequestBody send;
				// With bodycontent empty, the body is params as a JSON object, such as
				// {"vcode":"3","appid":…,"channel":…}. Otherwise bodycontent is sent verbatim and
				// params, including the added keys, are not sent.
				if (StringUtil.isEmpty(bodycontent)) {
					send = RequestBody.create(FORM_CONTENT_TYPE, new Gson().toJson(params));
				} else {
					send = RequestBody.create(FORM_CONTENT_TYPE, bodycontent);
				}
				Headers.Builder headerBuilder = new Headers.Builder();
				if (headMap != null) {
					for (Entry<String, String> entry : headMap.entrySet()) {
						headerBuilder.add(entry.getKey(), entry.getValue());
					}
				}
				Headers headers = headerBuilder.build();
				Request request = new Request.Builder()
						.headers(headers)
						.url(finalurl).post(send).build();
				Call call = httpClient.newCall(request);
				// Goes through CommonCallBack, so the listener's parseNetworkResponse is never
				// called for this path.
				call.enqueue(new CommonCallBack());
			} else if (NetType.PUT == type) {
				// Follows the same steps as the HTTPS POST branch above, differing only in the
				// method.
				finalurl = url;
				OkHttpClient.Builder builder = new OkHttpClient.Builder();
				builder.readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS);
				builder.connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS);
				builder.writeTimeout(WRITE_TIME_OUT, TimeUnit.MILLISECONDS);
				OkHttpClient httpClient = builder.build(); 
				final MediaType FORM_CONTENT_TYPE = mediaType;
				RequestBody send;
				if (StringUtil.isEmpty(bodycontent)) {
					send = RequestBody.create(FORM_CONTENT_TYPE, new Gson().toJson(params));
				} else {
					send = RequestBody.create(FORM_CONTENT_TYPE, bodycontent);

				}
				Headers.Builder headerBuilder = new Headers.Builder();
				if (headMap != null) {
					for (Entry<String, String> entry : headMap.entrySet()) {
						headerBuilder.add(entry.getKey(), entry.getValue());
					}
				}
				Headers headers = headerBuilder.build();
				Request request = new Request.Builder()
						.headers(headers).url(finalurl).put(send).build();
				Call call = httpClient.newCall(request);
				call.enqueue(new CommonCallBack());
			}
		} else {
			if (NetType.GET == type) {
				finalurl = getResultUrl(url, params);

				OkHttpUtils.get()
						.url(finalurl)
						.headers(headMap)
						.build()
						.readTimeOut(READ_TIME_OUT)
						.writeTimeOut(WRITE_TIME_OUT)
						.connTimeOut(CONNECT_TIME_OUT)
						.execute(new OkHttpCallBack());
			} else if (NetType.POST == type) {
				// params are sent as form fields by OkHttpUtils; bodycontent and mediaType play no
				// part here.
				finalurl = url;
				OkHttpUtils.post()
						.url(finalurl)
						.headers(headMap)
						.params(params)
						.build()
						.readTimeOut(READ_TIME_OUT)
						.writeTimeOut(WRITE_TIME_OUT)
						.connTimeOut(CONNECT_TIME_OUT)
						.execute(new OkHttpCallBack());
			} else if (NetType.PUT == type) {
				finalurl = url;
				// A fresh default client, so the timeout fields are not applied to this call.
				OkHttpClient client = new OkHttpClient();
				FormBody.Builder builder = new FormBody.Builder();
				if (params != null) {
					for (Entry<String, String> entry : params.entrySet()) {
						// Entries whose key or value is empty are left out of the form body.
						if (!StringUtil.isEmpty(entry.getKey()) && !StringUtil.isEmpty(entry.getValue())) {
							builder.add(entry.getKey(), entry.getValue());
						}
					}
				}
				FormBody body = builder.build();
				okhttp3.Request.Builder requestBuilder = new Request.Builder();
				if (headMap != null) {
					Iterator<?> iter = headMap.entrySet().iterator();
					while (iter.hasNext()) {
						@SuppressWarnings("unchecked")
						Entry<String, String> entry = (Entry<String, String>) iter.next();
						System.out.println("key = " + entry.getKey() + ", value = " + entry.getValue());
						requestBuilder.addHeader(entry.getKey(), entry.getValue());
					}
				}
				Request request = requestBuilder.url(finalurl).put(body).build();
				client.newCall(request).enqueue(new CommonCallBack());
			} else if (NetType.DELETE == type) {
				finalurl = url;
				// Unlike the PUT branch, every params entry is added to the form body, with no
				// empty check.
				OkHttpClient client = new OkHttpClient();
				FormBody.Builder builder = new FormBody.Builder();
				if (params != null) {
					for (Entry<String, String> entry : params.entrySet()) {
						System.out.println("key = " + entry.getKey() + ", value = " + entry.getValue());
						builder.add(entry.getKey(), entry.getValue());
					}
				}
				FormBody body = builder.build();
				okhttp3.Request.Builder requestBuilder = new Request.Builder();
				if (headMap != null) {
					Iterator<?> iter = headMap.entrySet().iterator();
					while (iter.hasNext()) {
						@SuppressWarnings("unchecked")
						Entry<String, String> entry = (Entry<String, String>) iter.next();
						System.out.println("key = " + entry.getKey() + ", value = " + entry.getValue());
						requestBuilder.addHeader(entry.getKey(), entry.getValue());
					}
				}
				Request request = requestBuilder.url(finalurl).delete(body).build();
				client.newCall(request).enqueue(new CommonCallBack());
			}
		}
        
    }

    /**
     * 拼接GET请求参数
     *
     * @param url
     * @param params
     * @return
     */
    @SuppressWarnings("unchecked")
    private String getResultUrl(String url, Map<String, String> params) {
        //判断是否为null
        if (params == null) return url;
        //判断是否有参数
        if (params.size() == 0) return url;
        StringBuilder sb = new StringBuilder(url);
        sb.append("?");
        //遍历拼接
        Iterator<String> iterator = params.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            sb.append(key);
            sb.append("=");
            sb.append(Uri.encode(params.get(key)));
            sb.append("&");
        }
        //删除最后一个多余的&符号
        sb.deleteCharAt(sb.lastIndexOf("&"));
        //返回
        return sb.toString();

    }

    /**
     * Delegates to ConnectionHttp; execute never calls it, so callers must check connectivity
     * themselves if they need to.
     */
    public Boolean isNetwork() {
        return ConnectionHttp.connection_Internet(context);
    }

    /**
     * Used for the OkHttpUtils calls, GET and plain-HTTP POST, and reads the shared fields of the
     * enclosing request at callback time.
     */
    public class OkHttpCallBack extends StringCallback {
        @Override
        public String parseNetworkResponse(Response response, int id) throws IOException {
            // context must be set, since its class name is looked up; cookies are reported only
            // while App reports that class as running.
            if (App.getInstance().isActivityRun(context.getClass().getName())) {//界面是否销毁
                //返回cookie
                List<String> cookies = response.headers().toMultimap().get("set-cookie");
                if (activityResponseListener != null) {
                    activityResponseListener.parseNetworkResponse(url, finalurl, cookies);
                }
            }
            // The base class turns the body into the string later handed to onResponse.
            return super.parseNetworkResponse(response, id);
        }

        @Override
        public void onError(Call call, final Exception e, int id) {
            LogUtil.i("url:" + url + " \nresponse:" + e.toString());
            UIUtils.post(new Runnable() {
                @Override
                public void run() {
                    // The error is dropped without notice unless App reports the context's class
                    // as running and the context is an Activity that is not destroyed.
                    if (!App.getInstance().isActivityRun(context.getClass().getName())) {//界面是否销毁
                        return;
                    }
                    if (!(context instanceof Activity) || ((Activity) context).isDestroyed()) {//界面是否销毁
                        return;
                    }
                    if (activityResponseListener != null) activityResponseListener.fail(url, finalurl, e, tagMap.get("tag"), tagMap, params, headMap);
                }
            });
        }

        @Override
        public void onResponse(final String response, int id) {
            LogUtil.i("url:" + url + " \nresponse:" + response);
            UIUtils.post(new Runnable() {
                @Override
                public void run() {
                    // The listener, App run state and Activity state are checked in that order,
                    // and any failed check drops the response.
                    if (activityResponseListener == null) return;
                    if (!App.getInstance().isActivityRun(context.getClass().getName())) {//界面是否销毁
                        return;
                    }
                    if (!(context instanceof Activity) || ((Activity) context).isDestroyed()) {//界面是否销毁
                        return;
                    }
                    // Both settings take the same steps. With clz null, success gets null data.
                    // With clz set, text that Gson cannot map to it raises JsonParseException and
                    // leads to fail instead of success.
                    if (App.getInstance().isDebug()) {
                        if (clz == null) {
                            activityResponseListener.success(url, finalurl, null, response, tagMap.get("tag"), tagMap, params, headMap);
                            return;
                        } else {
                            Object data;
                            try {
                                data = perResponse(response, clz);
                            } catch (JsonParseException e) {
                                activityResponseListener.fail(url, finalurl, e, tagMap.get("tag"), tagMap, params, headMap);
                                return;
                            }
                            activityResponseListener.success(url, finalurl, data, response, tagMap.get("tag"), tagMap, params, headMap);
                            return;
                        }

                    } else {
                        if (clz == null) {
                            activityResponseListener.success(url, finalurl, null, response, tagMap.get("tag"), tagMap, params, headMap);
                            return;
                        } else {
                            Object data;
                            try {
                                data = perResponse(response, clz);
                            } catch (JsonParseException e) {
                                activityResponseListener.fail(url, finalurl, e, tagMap.get("tag"), tagMap, params, headMap);
                                return;
                            }
                            activityResponseListener.success(url, finalurl, data, response, tagMap.get("tag"), tagMap, params, headMap);
                            return;
                        }

                    }
                }
            });
        }
    }

    /**
     * Callback for requests sent straight through OkHttp: HTTPS POST and PUT, and plain-HTTP PUT
     * and DELETE.
     */
    class CommonCallBack implements Callback {

        @Override
        public void onFailure(Call call, final IOException e) {
            LogUtil.i("url:" + url + " \nresponse:" + e.toString());
            UIUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (!App.getInstance().isActivityRun(context.getClass().getName())) {//界面是否销毁
                        return;
                    }
                    if (!(context instanceof Activity) || ((Activity) context).isDestroyed()) {//界面是否销毁
                        return;
                    }
                    if (activityResponseListener != null) activityResponseListener.fail(url, finalurl, e, tagMap.get("tag"), tagMap, params, headMap);
                }
            });

        }

        @Override
        public void onResponse(Call call, Response res) throws IOException {
            // The whole body is read on the OkHttp callback thread, so the posted runnable only
            // receives a finished string. No status code is checked, so an error page also goes on
            // to success or to a parse failure.
            final String resultstr = res.body().string();
            UIUtils.post(new Runnable() {
                @Override
                public void run() {
                    // Applies the same lifecycle checks and clz parsing rules as
                    // OkHttpCallBack.onResponse.
                    if (activityResponseListener == null) return;
                    if (!App.getInstance().isActivityRun(context.getClass().getName())) {//界面是否销毁
                        return;
                    }
                    if (!(context instanceof Activity) || ((Activity) context).isDestroyed()) {//界面是否销毁
                        return;
                    }
                    if (App.getInstance().isDebug()) {
                        if (clz == null) {
                            activityResponseListener.success(url, finalurl, null, resultstr, tagMap.get("tag"), tagMap, params, headMap);
                            return;
                        } else {
                            Object data;
                            try {
                                data = perResponse(resultstr, clz);
                            } catch (JsonParseException e) {
                                activityResponseListener.fail(url, finalurl, e, tagMap.get("tag"), tagMap, params, headMap);
                                return;
                            }
                            activityResponseListener.success(url, finalurl, data, resultstr, tagMap.get("tag"), tagMap, params, headMap);
                            return;
                        }
                    } else {
                        if (clz == null) {
                            activityResponseListener.success(url, finalurl, null, resultstr, tagMap.get("tag"), tagMap, params, headMap);
                            return;
                        } else {
                            Object data;
                            try {
                                data = perResponse(resultstr, clz);
                            } catch (JsonParseException e) {
                                activityResponseListener.fail(url, finalurl, e, tagMap.get("tag"), tagMap, params, headMap);
                                return;
                            }
                            activityResponseListener.success(url, finalurl, data, resultstr, tagMap.get("tag"), tagMap, params, headMap);
                            return;
                        }
                    }

                }
            });

        }
    }


    /**
     * 解决okhttp支持所有htts请求
     *
     * @return SSLSocketFactory
     */
    private static javax.net.ssl.SSLSocketFactory createSSLSocketFactory() {
        javax.net.ssl.SSLSocketFactory sSLSocketFactory = null;
        try {
            javax.net.ssl.SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[] { new TrustAllCerts() }, new SecureRandom());
            sSLSocketFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }
        return sSLSocketFactory;
    }
	
	/**
	 * Does nothing unless context is an Activity, and posts to url, leaving finalurl untouched.
	 * The app-wide keys are included only if execute has already added them to params.
	 */
	public void updateImage(Map<String, List<String>> files) {

        if (context instanceof Activity) {
            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            if (params != null) {
                for (String key :
                        params.keySet()) {
                    builder.addFormDataPart(key, params.get(key));
                }
            }
            Headers.Builder headerbuilder = new Headers.Builder();
            if (headMap != null) {
                for (Entry<String, String> entry : headMap.entrySet()) {
                    headerbuilder.add(entry.getKey(), entry.getValue());
                }
            }

            // Example: {"img": ["/a/b.jpg", "/a/c.png"]} adds two file parts named "img", each
            // with its own file name and a "file/" media type taken from FileUtil. files and each
            // of its lists must be non-null.
            for (String key : files.keySet()) {
                for (String fileUrl : files.get(key)) {
                    builder.addFormDataPart(key,
                            FileUtil.getFileName(fileUrl),
                            RequestBody.create(MediaType.parse("file/" + FileUtil.getFileType(fileUrl)), new File(fileUrl)));
                }
            }
            MultipartBody requestBody = builder.build();
            Call call = client.newCall(new Request.Builder().headers(headerbuilder.build()).url(url).post(requestBody).build());
            call.enqueue(new FileUpdateCallBack());
        }
    }

    private String getMediaType(String file) {
        return file.substring(file.lastIndexOf(".") + 1, file.length());
    }

    /**
     * Unlike the other callbacks, this one makes no App or Activity lifecycle checks, and it
     * checks for a listener at each call instead.
     */
    class FileUpdateCallBack implements Callback {
        @Override
        public void onFailure(Call call, final IOException e) {
            UIUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (activityResponseListener != null) activityResponseListener.fail(url, finalurl, e, tagMap.get("tag"), tagMap, params, headMap);
                }
            });
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            final String resultstr = response.body().string();
            UIUtils.post(new Runnable() {
                @Override
                public void run() {
                    // Uses the same clz rules as the other callbacks: null clz gives raw text
                    // only, and a parse failure goes to fail.
                    if (clz == null) {
                        if (activityResponseListener != null)
                            activityResponseListener.success(url, finalurl, null, resultstr, tagMap.get("tag"), tagMap, params, headMap);
                    } else {
                        Object data;
                        try {
                            data = perResponse(resultstr, clz);
                        } catch (JsonParseException e) {
                            if (activityResponseListener != null)
                                activityResponseListener.fail(url, finalurl, e, tagMap.get("tag"), tagMap, params, headMap);
                            return;
                        }
                        if (activityResponseListener != null)
                            activityResponseListener.success(url, finalurl, data, resultstr, tagMap.get("tag"), tagMap, params, headMap);
                    }
                }
            });
        }
    }

    public static void main(String[] args) throws Exception {
    }
}
