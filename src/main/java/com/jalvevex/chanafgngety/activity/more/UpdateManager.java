/*
 * Compares a version code from the server with the installed one and, when the server's is higher,
 * offers an update in a dialog showing the release notes. Accepting starts a download on a new
 * thread into the app's cache directory while a progress dialog tracks it. The thread posts
 * progress, failure and completion back to the main thread through mHandler, and on completion
 * hands the file to the system installer.
 */
package com.jalvevex.chanafgngety.activity.more;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本升级:服务器版本号大于当前版本号时提示更新说明,确认后下载安装包到缓存目录并打开安装。
 */
public class UpdateManager {

    private Context mContext;
    private String mVersionCode;
    private String mApkUrl;
    private String mComment;

    private ProgressDialog mDownloadDialog;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * volatile because the cancel button sets it on the main thread while the download thread
     * reads it in its loop.
     */
    private volatile boolean cancelUpdate = false;

    public UpdateManager(Context context, String versionCode, String apkUrl, String comment) {
        this.mContext = context;
        this.mVersionCode = versionCode;
        this.mApkUrl = apkUrl;
        this.mComment = comment;
    }

    public void checkUpdate() {
        if (isUpdate()) {
            showNoticeDialog();
        } else {
            ToastUtil.DisplayToast(mContext, "当前已是最新版本!");
        }
    }

    /**
     * If the package lookup fails, the installed code stays 0, so any positive server code counts
     * as newer. For example, server text " 12 " is trimmed to 12, and against installed 11 this
     * gives true.
     */
    private boolean isUpdate() {
        int versionCode = 0;
        try {
            versionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return Integer.parseInt(mVersionCode.trim()) > versionCode;
    }

    private void showNoticeDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.MyDialog).create();
        // The custom layout is set only after show(), because AlertDialog puts its own content
        // into the window when first shown and would replace one set earlier.
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(mContext, R.layout.dialog_middle_login, null);
        window.setContentView(view);
        TextView tvtitle = (TextView) view.findViewById(R.id.title_tv);
        TextView tvmain = (TextView) view.findViewById(R.id.middle_tv);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView ok = (TextView) view.findViewById(R.id.ok);
        tvtitle.setText("发现新版本");
        tvmain.setText(mComment == null ? "" : mComment);
        cancel.setText("以后再说");
        ok.setText("立即更新");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showDownloadDialog();
            }
        });
    }

    private void showDownloadDialog() {
        cancelUpdate = false;
        mDownloadDialog = new ProgressDialog(mContext);
        mDownloadDialog.setTitle("正在下载");
        mDownloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mDownloadDialog.setMax(100);
        // Back and outside taps do not close it, so the only way to stop is the cancel button,
        // which sets the flag the download loop checks.
        mDownloadDialog.setCancelable(false);
        mDownloadDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelUpdate = true;
                dialog.dismiss();
            }
        });
        mDownloadDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                downloadApk();
            }
        }).start();
    }

    /**
     * 在子线程中下载,进度和结果回到主线程
     */
    private void downloadApk() {
        // The name carries the server version, e.g. update_12.apk, so a retry of the same version
        // overwrites the earlier file.
        final File apkFile = new File(mContext.getCacheDir(), "update_" + mVersionCode + ".apk");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(mApkUrl).openConnection();
            conn.connect();
            int length = conn.getContentLength();
            InputStream is = conn.getInputStream();
            FileOutputStream fos = new FileOutputStream(apkFile);
            byte[] buf = new byte[4096];
            int count = 0;
            int lastProgress = -1;
            int numread;
            // read returns -1 at the end of the stream, which ends the loop; a cancel is noticed
            // before the next read.
            while (!cancelUpdate && (numread = is.read(buf)) > 0) {
                fos.write(buf, 0, numread);
                count += numread;
                if (length > 0) {
                    // 100L makes the product a long so large files do not overflow int. For
                    // example, 30,000,000 of 60,000,000 bytes gives 50, while 30,000,000 * 100
                    // would overflow an int.
                    final int progress = (int) (count * 100L / length);
                    // Posting only when the percent changes limits the main thread to at most 101
                    // posts instead of one per 4 KB block.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mDownloadDialog.setProgress(progress);
                            }
                        });
                    }
                }
            }
            fos.close();
            is.close();
            // A cancelled download leaves a partial file, which is deleted instead of being
            // installed.
            if (cancelUpdate) {
                apkFile.delete();
                return;
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mDownloadDialog.dismiss();
                    installApk(apkFile);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mDownloadDialog.dismiss();
                    ToastUtil.DisplayToast(mContext, "下载失败,请稍后重试!");
                }
            });
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void installApk(File apkFile) {
        // The authority must match a FileProvider declared for this package name plus
        // ".fileprovider"; the content Uri exposes a file in the private cache.
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content Uri; NEW_TASK is needed when mContext
        // is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
