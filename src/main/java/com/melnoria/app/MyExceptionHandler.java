/*
 * Writes the stack trace of any uncaught exception to a timestamped log file in the app's crash
 * cache folder. It then passes the exception on to the default handler that was installed when
 * this object was built.
 */
package com.melnoria.app;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "MyExceptionHandler";

    private Context mContext;

    private final Thread.UncaughtExceptionHandler mDefaultHandler;


    public MyExceptionHandler(Context context) {
        mContext = context;
        // Captured here, before this object is installed as the default, so the earlier handler
        // can still be called afterwards.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException( Thread t, Throwable e ) {
        Date date = new Date(System.currentTimeMillis());
        String format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(date);
        // The name has one-second resolution, so two crashes in the same second open the same
        // file, and FileOutputStream truncates it.
        File file = new File(FileUtils.getCachePath(mContext, "/crash") + "/crash_" + format + ".log");
        FileOutputStream out = null;
        try {
            file.createNewFile();
            out = new FileOutputStream(file);
            PrintStream printStream = new PrintStream(out);
            e.printStackTrace(printStream);
            printStream.close();
        } catch (Exception e1) {
            // writing the crash log is best effort
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e1) {
                }
            }
        }
        if (mDefaultHandler != null && mDefaultHandler != this) {
            mDefaultHandler.uncaughtException(t, e);
        }
    }

}
