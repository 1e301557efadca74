/*
 * Wraps the captcha SDK. The constructor builds a configuration bound to the internal listener,
 * and start() initialises a Captcha from it and shows the challenge. The listener turns SDK
 * callbacks into onSuccess or onFailed on the caller's CaptchaListerner. Errors raise a static
 * counter that all instances share and each new instance resets. A cancel from the SDK stops the
 * login task if it is running.
 */
package com.melnoria.app.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

public class CaptchaUtil{

    /**
     * Static, so it is shared by all instances and set back to zero whenever one is constructed;
     * onError raises it for every error code except 2001.
     */
    public static int CAPTCHA_NUMBER_TIMES; //滑动验证码错误次数
    public static String TAG = "CaptchaUtil";

    private CaptchaConfiguration        configuration;
    Captcha mCaptcha = null;

    /**
     * Optional; each callback checks it for null, so without it results are dropped.
     */
    private CaptchaListerner captchaListerner;

    private UserLoginTask mLoginTask = null;

    private String source = null;


    public void setCaptchaListerner(CaptchaListerner captchaListerner){
        this.captchaListerner = captchaListerner;
    }

    public CaptchaUtil(Context context) {
        CAPTCHA_NUMBER_TIMES = 0;
        /*实例化验证码配置信息*/
        configuration = new CaptchaConfiguration.Builder()
                .captchaId("YOUR_CAPTCHA_ID")
                .listener(myCaptchaListener)
                .build(context);
    }

    public CaptchaUtil(Context context, String source) {
        this(context);
        this.source = source;
    }


    public void start(){
        if(configuration!=null){
            mCaptcha = Captcha.getInstance().init(configuration);
        }
        mCaptcha.validate();
        System.out.println("start ------- >");
    }

    CaptchaListener myCaptchaListener = new CaptchaListener() {
        @Override
        public void onReady() {
            Log.i(TAG, "验证码sdk加载成功");
        }

        @Override
        public void onValidate(String result, String validate, String message) {
            // A non-empty validate token counts as a pass and is handed to onSuccess; an empty one
            // is reported as a failure.
            if (validate.length() > 0) {
                /*比如隐藏自己的dialog，或者调用自己的后台接口等*/
                if(captchaListerner != null){
                    captchaListerner.onSuccess(validate);
                }
            } else {
                /*比如弹出提示，请滑动以完成校验，没校验成功之类的*/
                if(captchaListerner != null){
                    captchaListerner.onFailed();
                }
            }
        }
        @Override
        public void onError(int code, String msg) {
            if(captchaListerner != null){
                captchaListerner.onFailed();
            }
             if(code != 2001){
                CAPTCHA_NUMBER_TIMES ++;
            }
        }

        @Override
        public void onClose() {

        }

        @Override
        public void onCancel() {
            // Only a task still in the RUNNING state is cancelled; a pending or finished one is
            // left alone.
            if (mLoginTask != null && mLoginTask.getStatus() == AsyncTask.Status.RUNNING) {
                mLoginTask.cancel(true);
            }
        }
    };


    public interface CaptchaListerner{
        void onSuccess(String validate);
        void onFailed();
    }

    /**
     * Does no background work: doInBackground always returns true, so onPostExecute calls
     * validate() again, while cancelling the task clears mLoginTask instead.
     */
    public class UserLoginTask extends AsyncTask<Void, Void, Boolean> {
        UserLoginTask() {
        }
        @Override
        protected Boolean doInBackground(Void... params) {
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            if (success) {
                mCaptcha.validate();
            }
        }

        @Override
        protected void onCancelled() {
            mLoginTask = null;
        }
    }



}
