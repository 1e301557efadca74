/*
 * Downloads the PDF named by the "url" extra into the app cache, shows it in a PDFView, and lets
 * the user share the saved file. The "name" extra serves as both the page title and the cache file
 * name. The only state shared across steps is pathAddress, which the download success callback
 * sets and the share button reads.
 */
package com.melnoria.app.businessmodule.materialmodule.materiel.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.materialmodule.dialog.DownloadDialog;
import com.melnoria.app.utils.DownloadUtil;
import com.joanzapata.pdfview.PDFView;

import java.io.File;
import java.io.IOException;

/**
 * PDF文件预览区域
 */
@Route(path = "/preview/area")
public class PreviewAreaActivity extends FCBaseActivity {

    /**
     * Filled from the "url" extra by the injector, before requireInitUIAndData starts the
     * download.
     */
    @Autowired(name = "url")
    String url;
    @Autowired(name = "name")
    String name;

    @BindView(R.id.pdfView)
    PDFView pdfView;

    /**
     * Stays null until a download succeeds, and sharing is ignored while it is empty.
     */
    private String pathAddress;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar
                .setTitle(name).setRightImageBtn(R.mipmap.flower_share_area);

    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_preview_area;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // The download starts as soon as the page is set up, and its progress dialog covers the
        // page until the download finishes or fails.
        download(url);
    }


    @Override
    protected void onNavigationRightClick() {
        if (!TextUtils.isEmpty(pathAddress)) {
            shareFileWithChooser(pathAddress);
        }
    }


    /**
     * @decription 下载文件
     */
    private void download(String url) {
        final DownloadDialog progressDialog = new DownloadDialog(getActivity(), getString(R.string.loading));
        progressDialog.show();
        // The target file is the cache path built from name by resolveCachePath.
        DownloadUtil.download(url, resolveCachePath(name), new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(final String path) {
                // The field update, rendering and dialog dismissal are posted with runOnUiThread,
                // so they run on the UI thread whatever thread the listener is called on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pathAddress = path;
                        showPdf(new File(path));
                        progressDialog.dismiss();
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {

            }

            // On failure pathAddress keeps its old value, which is null on a first load, so the
            // share button does nothing.
            @Override
            public void onDownloadFailed(String msg) {
                progressDialog.dismiss();
                showToast(msg);
            }
        });

    }

    /**
     * Returns cacheDir/fileName when that path, once canonicalised, stays inside the cache
     * directory. Otherwise, or when canonicalising throws, it replaces separators with '_'. For
     * example, "a/../../x.pdf" resolves outside the cache, so the result is
     * cacheDir/a_.._.._x.pdf. A null name becomes the file "null".
     */
    private String resolveCachePath(String fileName) {
        File cacheDir = getCacheDir();
        String path = cacheDir + "/" + fileName;
        try {
            // The trailing separator stops a sibling directory whose name merely starts with the
            // cache directory's name from passing the prefix test.
            String base = cacheDir.getCanonicalPath() + File.separator;
            if (new File(path).getCanonicalPath().startsWith(base)) {
                return path;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Both '/' and the platform separator are replaced, so the fallback name has no directory
        // parts.
        return cacheDir + "/" + String.valueOf(fileName).replace('/', '_').replace(File.separatorChar, '_');
    }

    private void showPdf(File pdfFile) {
        try {
            // Rendering starts at page 1 with vertical swiping. An exception is only logged, which
            // leaves the view empty.
            pdfView.fromFile(pdfFile).defaultPage(1).showMinimap(false).swipeVertical(true)
                    .enableSwipe(true).load();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * @decription 分享文件
     */
    private void shareFileWithChooser(String pathAddress) {
        Intent share = new Intent(Intent.ACTION_SEND);

        // From Android M the file is shared as a FileProvider content Uri, with the authority
        // packageName + ".fileprovider". Older versions use a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(pathAddress)));

        } else {
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(pathAddress)));

        }

        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The wildcard type lets any app that accepts ACTION_SEND appear in the chooser.
        share.setType("*/*");
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(share, "分享文件"));
    }


}
