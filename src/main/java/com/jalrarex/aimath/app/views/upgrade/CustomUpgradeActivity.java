/*
 * Reads the DownloadInfo from its intent and builds a white, vertical screen in code: version,
 * size, log and a status line, then two buttons. 更新 hands the download to AppUpdateUtils and shows
 * the listener's progress, completion and failure in the status line.
 */
package com.jalrarex.aimath.app.views.upgrade;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cretin.www.cretinautoupdatelibrary.interfaces.AppDownloadListener;
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;

import java.util.Locale;

/**
 * The update prompt the update library starts for UI theme 399, with the DownloadInfo as an
 * extra. It shows the new version, its size and log; 更新 downloads through the library, and 取消
 * closes it, except that a forced update (flag 2) has no 取消.
 */
public class CustomUpgradeActivity extends AppCompatActivity {
    /**
     * Taken from the intent in onCreate and used both to build the screen and for the download, so
     * the extra must be present.
     */
    private DownloadInfo downloadInfo;
    private TextView statusTxt;
    private Button updateBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        downloadInfo = (DownloadInfo) getIntent().getSerializableExtra(AppUpdateUtils.KEY_DOWNLOAD_INFO);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Padding is given in raw pixels, not dp, so it looks smaller on denser screens.
        layout.setPadding(48, 48, 48, 48);
        layout.setBackgroundColor(Color.WHITE);
        TextView versionTxt = new TextView(this);
        versionTxt.setTextColor(Color.BLACK);
        versionTxt.setTextSize(18);
        versionTxt.setText("发现新版本：" + downloadInfo.getProdVersionName());
        layout.addView(versionTxt);
        TextView sizeTxt = new TextView(this);
        sizeTxt.setTextColor(Color.DKGRAY);
        // Converts bytes to megabytes with two decimals: 5,242,880 bytes reads "大小：5.00MB".
        sizeTxt.setText(String.format(Locale.getDefault(), "大小：%.2fMB", downloadInfo.getFileSize() / 1024f / 1024f));
        layout.addView(sizeTxt);
        TextView logTxt = new TextView(this);
        logTxt.setTextColor(Color.DKGRAY);
        logTxt.setText(downloadInfo.getUpdateLog());
        layout.addView(logTxt);
        statusTxt = new TextView(this);
        statusTxt.setTextColor(Color.BLACK);
        // Empty until a download starts; startDownload and its callbacks write here.
        layout.addView(statusTxt);
        updateBtn = new Button(this);
        updateBtn.setText("更新");
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDownload();
            }
        });
        layout.addView(updateBtn);
        Button cancelBtn = new Button(this);
        cancelBtn.setText("取消");
        // A force-update flag of 2 removes 取消 from the layout (GONE, not just hidden); any other
        // value shows it.
        cancelBtn.setVisibility(downloadInfo.getForceUpdateFlag() == 2 ? View.GONE : View.VISIBLE);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout.addView(cancelBtn);
        setContentView(layout);
    }

    private void startDownload() {
        // Disabled so a second tap cannot start another download; only downloadFail turns it back
        // on.
        updateBtn.setEnabled(false);
        statusTxt.setText("正在下载…");
        AppUpdateUtils.getInstance().download(downloadInfo, new AppDownloadListener() {
            @Override
            public void downloading(int progress) {
                // Progress is shown as given; for example, 42 reads "正在下载 42%".
                statusTxt.setText("正在下载 " + progress + "%");
            }

            @Override
            public void downloadComplete(String path) {
                // The button stays disabled after success, so this screen offers no second
                // download.
                statusTxt.setText("下载完成");
            }

            @Override
            public void downloadFail(String msg) {
                // Re-enabling the button lets the user retry with the same DownloadInfo.
                statusTxt.setText("下载失败：" + msg);
                updateBtn.setEnabled(true);
            }
        });
    }
}
