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
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException( Thread t, Throwable e ) {
        long timeMillis = System.currentTimeMillis();
        Date date = new Date(timeMillis);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String format = simpleDateFormat.format(date);
        String cachePath = FileUtils.getCachePath(mContext, "/crash");
        String filePath = cachePath + "/crash_" + format + ".log";
        File file = new File(filePath);
        FileOutputStream fis = null;
        try {
            file.createNewFile();
            fis = new FileOutputStream(file);
            PrintStream printStream = new PrintStream(fis);
            e.printStackTrace(printStream);
            printStream.close();
        } catch (Exception e1) {
            // writing the crash log is best effort
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e1) {
                }
            }
        }
        if (mDefaultHandler != null && mDefaultHandler != this) {
            mDefaultHandler.uncaughtException(t, e);
        }
    }

}
