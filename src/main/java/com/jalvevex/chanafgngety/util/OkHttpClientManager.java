/*
 * Wraps one shared OkHttpClient for asynchronous GET, form POST and single-file multipart POST,
 * each of which builds a Request and hands it to deliverResult. deliverResult enqueues the call
 * and, on OkHttp's thread, reads the body. Non-2xx codes, I/O errors and JSON errors become
 * failures; otherwise the body is delivered as a raw string or a Gson-parsed object. Every outcome
 * is posted to the main looper, so onError and onResponse run on the UI thread. The target type
 * comes from the callback's generic superclass, so each callback must be a subclass with a
 * concrete type argument.
 */
package com.jalvevex.chanafgngety.util;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.Map;

/**
 * okhttp的封装:异步GET、表单POST、带参数的单文件上传。
 * 请求在okhttp的线程中执行,回调(onError/onResponse)在主线程中执行。
 */
public class OkHttpClientManager {
	private static OkHttpClientManager mInstance;

	private final OkHttpClient mOkHttpClient;
	private final Handler mDelivery;
	private final Gson mGson;
	private final UploadDelegate mUploadDelegate = new UploadDelegate();

	private OkHttpClientManager() {
		mOkHttpClient = new OkHttpClient();
		// Bound to the main looper, so results reach the UI thread no matter which thread first
		// created the manager.
		mDelivery = new Handler(Looper.getMainLooper());
		mGson = new Gson();
	}

	/**
	 * Lazy and synchronized, so all requests share one client and its connection pool.
	 */
	private static synchronized OkHttpClientManager getInstance() {
		if (mInstance == null) {
			mInstance = new OkHttpClientManager();
		}
		return mInstance;
	}

	/**
	 * 异步GET
	 */
	public static void getAsyn(String url, ResultCallback<?> callback) {
		Request request = new Request.Builder().url(url).build();
		getInstance().deliverResult(callback, request);
	}

	/**
	 * 异步表单POST
	 */
	public static void postAsyn(String url, Map<String, String> params, ResultCallback<?> callback) {
		FormEncodingBuilder builder = new FormEncodingBuilder();
		// A null map still sends a POST, with an empty form body.
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				// A form field holds no null (e.g. lt-token of a local login): such a field is left out
				if (entry.getValue() != null) {
					builder.add(entry.getKey(), entry.getValue());
				}
			}
		}
		Request request = new Request.Builder().url(url).post(builder.build()).build();
		getInstance().deliverResult(callback, request);
	}

	public static UploadDelegate getUploadDelegate() {
		return getInstance().mUploadDelegate;
	}

	private void deliverResult(final ResultCallback<?> callback, final Request request) {
		mOkHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request failedRequest, IOException e) {
				sendFailedCallback(failedRequest, e, callback);
			}

			@Override
			public void onResponse(Response response) {
				try {
					// The body is read in full before the status check, so it is consumed and
					// closed in every branch.
					String body = response.body().string();
					// isSuccessful is true only for codes 200 to 299; a 404, for example, reaches
					// onError as "Unexpected code 404", and the body is dropped.
					if (!response.isSuccessful()) {
						sendFailedCallback(response.request(), new IOException("Unexpected code " + response.code()), callback);
						return;
					}
					// A callback typed as String receives the raw body without parsing.
					if (callback.mType == String.class) {
						sendSuccessCallback(body, callback);
					} else {
						// The full generic type is kept, so a callback typed as a list is parsed
						// into that list type; an empty body parses to null and reaches onResponse
						// as null.
						Object o = mGson.fromJson(body, callback.mType);
						sendSuccessCallback(o, callback);
					}
				} catch (IOException e) {
					sendFailedCallback(response.request(), e, callback);
				} catch (JsonParseException e) {
					sendFailedCallback(response.request(), e, callback);
				}
			}
		});
	}

	private void sendFailedCallback(final Request request, final Exception e, final ResultCallback<?> callback) {
		mDelivery.post(new Runnable() {
			@Override
			public void run() {
				callback.onError(request, e);
			}
		});
	}

	private void sendSuccessCallback(final Object object, final ResultCallback<?> callback) {
		mDelivery.post(new Runnable() {
			// The raw cast is needed because a wildcard-typed callback cannot accept an Object; it
			// relies on Gson having produced an instance of mType.
			@SuppressWarnings({"unchecked", "rawtypes"})
			@Override
			public void run() {
				((ResultCallback) callback).onResponse(object);
			}
		});
	}

	private static String guessMimeType(String fileName) {
		// The content type is guessed from the file name's extension, and an unknown extension
		// falls back to a generic binary type.
		String contentType = URLConnection.getFileNameMap().getContentTypeFor(fileName);
		if (contentType == null) {
			contentType = "application/octet-stream";
		}
		return contentType;
	}

	/**
	 * 回调。T 取自匿名子类的泛型参数:String 时直接交出响应内容,其他类型用Gson解析。
	 */
	public static abstract class ResultCallback<T> {
		/**
		 * Captured once at construction and read by deliverResult to choose between the raw string
		 * and Gson parsing.
		 */
		final Type mType;

		public ResultCallback() {
			// getClass() returns the runtime subclass, so the type argument read is the one
			// written where the callback is declared.
			mType = getSuperclassTypeParameter(getClass());
		}

		private static Type getSuperclassTypeParameter(Class<?> subclass) {
			Type superclass = subclass.getGenericSuperclass();
			// A subclass written without a type argument has a plain Class as its superclass and
			// fails here, when the callback is constructed.
			if (superclass instanceof Class) {
				throw new RuntimeException("Missing type parameter.");
			}
			ParameterizedType parameterized = (ParameterizedType) superclass;
			// Returns the first and only type argument, for example String for a
			// ResultCallback<String>.
			return parameterized.getActualTypeArguments()[0];
		}

		public abstract void onError(Request request, Exception e);

		public abstract void onResponse(T response);
	}

	/**
	 * 表单参数
	 */
	public static class Param {
		/**
		 * Package-private, so UploadDelegate reads these fields directly.
		 */
		String key;
		String value;

		public Param(String key, String value) {
			this.key = key;
			this.value = value;
		}
	}

	/**
	 * 文件上传
	 */
	public class UploadDelegate {

		/**
		 * 异步上传一个文件(表单字段名 fileKey)和若干表单参数,tag 作为请求的标记
		 */
		public void postAsyn(String url, String fileKey, File file, Param[] params, ResultCallback<?> callback, Object tag) {
			MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
			if (params != null) {
				for (Param param : params) {
					// A null value is sent as an empty string here, whereas the form postAsyn
					// leaves null fields out.
					builder.addFormDataPart(param.key, param.value == null ? "" : param.value);
				}
			}
			// The file's content type is guessed from its name; the body is read from disk when
			// the request is written.
			RequestBody fileBody = RequestBody.create(MediaType.parse(guessMimeType(file.getName())), file);
			// The file part is added after all text parameters and sends the local file name as
			// its filename.
			builder.addFormDataPart(fileKey, file.getName(), fileBody);
			// The tag travels with the request and can be read back with request.tag(), for
			// example from the Request passed to onError.
			Request request = new Request.Builder().url(url).post(builder.build()).tag(tag).build();
			deliverResult(callback, request);
		}
	}
}
