// Stand-in for the android-pdfview library (not served by any registry): shows one page of a PDF file at a time, rendered with android.graphics.pdf.PdfRenderer, and a fling turns the page. Where PdfRenderer cannot render (no native PDF code), the file is still kept (getFile).
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;

public class PDFView extends FrameLayout {
    private final ImageView mPageView;
    private final GestureDetector mGestures;
    private PdfRenderer mRenderer;
    private ParcelFileDescriptor mDescriptor;
    private File mFile;
    private int mCurrentPage;
    private int mPageCount;
    private boolean mSwipeVertical;
    private boolean mSwipeEnabled = true;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPageView = new ImageView(context);
        mPageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mPageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            // Paging is only by fling here, one whole page at a time, with no dragging between
            // pages or pinch zoom as in the library.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float velocity = mSwipeVertical ? velocityY : velocityX;
                if (!mSwipeEnabled || velocity == 0) return false;
                showPage(velocity < 0 ? mCurrentPage + 1 : mCurrentPage - 1);
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public File getFile() {
        return mFile;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void open(File file, int page) {
        close();
        mFile = file;
        mCurrentPage = page;
        try {
            mDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            mRenderer = new PdfRenderer(mDescriptor);
            mPageCount = mRenderer.getPageCount();
        } catch (Exception e) {
            close();
        } catch (LinkageError e) {
            close();
        }
        showPage(page);
    }

    private void showPage(int page) {
        if (mPageCount == 0) return;
        page = Math.max(0, Math.min(page, mPageCount - 1));
        mCurrentPage = page;
        PdfRenderer.Page pdfPage = mRenderer.openPage(page);
        try {
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            int height = Math.max(1, width * pdfPage.getHeight() / Math.max(1, pdfPage.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            mPageView.setImageBitmap(bitmap);
        } finally {
            pdfPage.close();
        }
    }

    private void close() {
        mPageCount = 0;
        try {
            if (mRenderer != null) mRenderer.close();
            if (mDescriptor != null) mDescriptor.close();
        } catch (Exception ignored) {
            // closing a file we only read
        }
        mRenderer = null;
        mDescriptor = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        close();
    }

    public class Configurator {
        private final File mConfigFile;
        private int mDefaultPage = 1;
        private boolean mVertical;
        private boolean mSwipe = true;

        Configurator(File file) {
            mConfigFile = file;
        }

        /** The first page shown, counted from 1. */
        public Configurator defaultPage(int defaultPage) {
            mDefaultPage = defaultPage;
            return this;
        }

        /** No page-overview minimap is drawn by this stand-in. */
        public Configurator showMinimap(boolean showMinimap) {
            return this;
        }

        public Configurator swipeVertical(boolean swipeVertical) {
            mVertical = swipeVertical;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            mSwipe = enableSwipe;
            return this;
        }

        public void load() {
            mSwipeVertical = mVertical;
            mSwipeEnabled = mSwipe;
            open(mConfigFile, mDefaultPage - 1);
        }
    }
}
