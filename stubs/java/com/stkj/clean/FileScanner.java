// Stand-in for com.stkj.clean.FileScanner (a junk-cleaning library no registry serves): lists the
// files in WeChat's folders on external storage by kind (received files, voice, videos, emoji,
// pictures) on a background thread.
package com.stkj.clean;

import android.content.Context;
import android.os.Environment;

import com.app.wlanpass.R;

import java.io.File;

public class FileScanner {
    private final Context context;

    private FileScanner(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FileScanner of(Context context) {
        return new FileScanner(context);
    }

    public void startScan(ScanListener listener) {
        final String received = context.getString(R.string.cleanlib_receiver_file);
        final String voice = context.getString(R.string.cleanlib_wechat_voice);
        final String video = context.getString(R.string.cleanlib_wechat_video);
        final String emoji = context.getString(R.string.cleanlib_wechat_emoji);
        final String image = context.getString(R.string.cleanlib_wechat_image);
        final File storage = Environment.getExternalStorageDirectory();
        final File downloads = new File(storage, "Download/WeiXin");
        new ScanTask(context, listener) {
            @Override
            File[] roots() {
                return new File[]{
                        new File(storage, "tencent/MicroMsg"),
                        new File(storage, "Android/data/com.tencent.mm/MicroMsg"),
                        downloads};
            }

            @Override
            String categoryOf(File file, String[] dirs) {
                String name = file.getName();
                if (within(dirs, "download") || file.getAbsolutePath().startsWith(downloads.getAbsolutePath() + "/")) {
                    return received;
                }
                if (within(dirs, "voice", "voice2") || endsWith(name, ".amr", ".silk")) return voice;
                if (within(dirs, "video") || endsWith(name, ".mp4", ".3gp", ".mov")) return video;
                if (within(dirs, "emoji")) return emoji;
                if (within(dirs, "image", "image2", "sns")
                        || endsWith(name, ".jpg", ".jpeg", ".png", ".gif", ".webp")) {
                    return image;
                }
                return null;
            }

            @Override
            FileInfo describe(File file, File root, String[] dirs) {
                FileInfo info = super.describe(file, root, dirs);
                info.packageName = "com.tencent.mm";
                info.belongTo = null;
                return info;
            }
        }.start();
    }
}
