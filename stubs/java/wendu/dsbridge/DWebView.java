// Stand-in for the DSBridge-Android library (not served by any registry): a WebView whose page calls Java objects by "namespace.method" through the "_dsbridge" JavaScript interface (Bridge.call), and whose Java side calls the page's handlers with callHandler (evaluated JavaScript; the page answers through "_dsb.returnValue").
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    public static final String BRIDGE_NAME = "_dsbridge";

    private final Map<String, Object> mJavaScriptObjects = new HashMap<String, Object>();
    private final Map<Integer, OnReturnValue> mReturnHandlers = new HashMap<Integer, OnReturnValue>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private int mCallId;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /** The object's @JavascriptInterface methods become callable from the page as "namespace.method" (no namespace: "method"). */
    public void addJavascriptObject(Object object, String namespace) {
        mJavaScriptObjects.put(namespace == null ? "" : namespace, object);
    }

    /** Calls the page's handler method with the arguments; its answer comes to handler. */
    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        final String script;
        synchronized (mReturnHandlers) {
            int id = ++mCallId;
            if (handler != null) mReturnHandlers.put(id, handler);
            JSONObject call = new JSONObject();
            try {
                call.put("method", method);
                call.put("callbackId", id);
                call.put("data", args == null ? new JSONArray() : new JSONArray(java.util.Arrays.asList(args)));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            script = "window._handleMessageFromNative(" + call + ")";
        }
        // The script goes to the page at once; the real DWebView holds calls until the page's
        // bridge announces itself through _dsb.dsinit, so a call made here before the page has
        // loaded is lost.
        evaluateOnMain(script);
    }

    private void evaluateOnMain(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(script, null);
                }
            });
        }
    }

    private static String answer(int code, Object data) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", code);
            ret.put("data", JSONObject.wrap(data));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return ret.toString();
    }

    /** What the page sees as window._dsbridge. */
    public class Bridge {
        /** methodName is "namespace.method" or "method"; argStr is JSON {"data": argument, "_dscbstub": name of the page's callback for asynchronous methods}. Returns JSON {"code": 0 or -1, "data": value}. */
        @JavascriptInterface
        @SuppressWarnings("unchecked")
        public String call(String methodName, String argStr) {
            int dot = methodName.lastIndexOf('.');
            String namespace = dot < 0 ? "" : methodName.substring(0, dot);
            String name = methodName.substring(dot + 1);
            JSONObject args;
            try {
                args = argStr == null || argStr.isEmpty() ? new JSONObject() : new JSONObject(argStr);
            } catch (JSONException e) {
                return answer(-1, "bad arguments: " + e.getMessage());
            }
            Object data = args.opt("data");
            // Only returnValue is answered in the _dsb namespace; the real library also answers
            // its other built-in calls there (hasNativeMethod, dsinit, closePage and more), which
            // here fall through to the "no object" answer unless the app registers a "_dsb"
            // object.
            if ("_dsb".equals(namespace) && "returnValue".equals(name)) {
                JSONObject value = data instanceof JSONObject ? (JSONObject) data : new JSONObject();
                OnReturnValue handler;
                synchronized (mReturnHandlers) {
                    int id = value.optInt("id");
                    handler = value.optBoolean("complete", true) ? mReturnHandlers.remove(id) : mReturnHandlers.get(id);
                }
                if (handler != null) handler.onValue(value.opt("data"));
                return answer(0, null);
            }
            Object target = mJavaScriptObjects.get(namespace);
            if (target == null) return answer(-1, "no object for namespace '" + namespace + "'");
            try {
                Method async = findMethod(target, name, true);
                if (async != null) {
                    final String callback = args.optString("_dscbstub", null);
                    async.invoke(target, data, new CompletionHandler<Object>() {
                        @Override
                        public void complete(Object retValue) {
                            if (callback != null) evaluateOnMain("window." + callback + "(" + answer(0, retValue) + ")");
                        }
                    });
                    return answer(0, null);
                }
                Method sync = findMethod(target, name, false);
                if (sync == null) return answer(-1, "no method '" + methodName + "'");
                return answer(0, sync.invoke(target, data));
            } catch (Exception e) {
                return answer(-1, String.valueOf(e.getCause() != null ? e.getCause() : e));
            }
        }
    }

    private static Method findMethod(Object target, String name, boolean async) {
        for (Method method : target.getClass().getMethods()) {
            if (!method.getName().equals(name) || !method.isAnnotationPresent(JavascriptInterface.class)) continue;
            Class<?>[] types = method.getParameterTypes();
            if (async ? types.length == 2 && types[1] == CompletionHandler.class : types.length == 1) {
                method.setAccessible(true);
                return method;
            }
        }
        return null;
    }
}
