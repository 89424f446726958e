package app.ui;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import app.ui.ConfigDownloadRunnable.ConfigDownloadListener;

/**
 * Background downloader that fetches a file from the given URL and writes it
 * to the given local path, then reports the result to the owning activity.
 */
public class FileDownloadTask extends AsyncTask<String, Integer, String> {

    /** Listener handed in by the caller; it is used as a ConfigDownloadListener. */
    public interface DownloadListener {
    }

    /**
     * Source URL and target file path are fixed at construction; the execute() arguments are not
     * used.
     */
    public final String url;
    public final String path;
    /**
     * Every callback casts this to ConfigDownloadListener, so passing any other kind throws
     * ClassCastException.
     */
    public DownloadListener listener;

    public FileDownloadTask(Context context, String url, String path, DownloadListener listener) {
        this.url = url;
        this.path = path;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            URL urlObj = new URL(url);
            URLConnection conn = urlObj.openConnection();
            conn.connect();

            // Returns -1 when the server sends no length, which makes the progress value negative.
            int fileSize = conn.getContentLength();

            // openStream opens a second connection; the one opened above is used only for the
            // length.
            InputStream input = new BufferedInputStream(urlObj.openStream());
            OutputStream output = new FileOutputStream(path);

            byte[] data = new byte[1024];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                total += count;
                // Percent done, for example 512 of 2048 bytes gives 25.
                publishProgress((int) (total * 100 / fileSize));
                output.write(data, 0, count);
            }

            output.flush();
            output.close();
            input.close();
        } catch (Exception e) {
            // A partly written file is removed, so it is not taken for a config.
            new File(path).delete();
            ((ConfigDownloadListener) listener).runnable.activity.downloadInProgress = false;
            ((ConfigDownloadListener) listener).runnable.activity.runOnUiThread(new ServerDownloadErrorToast((ConfigDownloadListener) listener));
        }
        // The path is returned even after a failure, so onPostExecute checks whether the file
        // exists.
        return path;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        File file = new File(result);
        // The file is there only when the download went through; a failed one removed it.
        if (file.exists()) {
            ((ConfigDownloadListener) listener).runnable.activity.downloadInProgress = false;
            ((ConfigDownloadListener) listener).runnable.activity.readConfigAndConnect();
        } else {
            ((ConfigDownloadListener) listener).runnable.activity.downloadInProgress = false;
            ((ConfigDownloadListener) listener).runnable.activity.runOnUiThread(new ServerDownloadErrorToast((ConfigDownloadListener) listener));
        }
    }
}
