/*
 * Downloads a PDF over HTTP on one background thread into the app cache directory and reports
 * start, success, error or cancellation to a callback on the main thread. downloadPdf cancels any
 * running task, posts onStart, bumps the generation counter and submits downloadAndRender, whose
 * outcome always goes through postForTask. That method delivers a result only while its task's
 * generation is still the latest, and otherwise deletes the file. Because generation and callback
 * are read by main-thread runnables, downloadPdf has to run on the main thread for those reads to
 * see its writes.
 */
package com.garsalio.mpay.utility;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class PdfDownloader {

    /**
     * Every method is invoked on the main thread through mainHandler; onStart is posted before the
     * task is submitted, so it precedes any outcome of that download.
     */
    public interface DownloadCallback {
        void onStart();
        void onSuccess(Uri pdfUri);
        void onError(Exception e);
        void onCancelled();
    }

    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Context context;
    private Future<?> downloadTask;
    private DownloadCallback callback;
    // Bumped on the main thread for each submitted download.
    private int generation;
    // Only touched on the executor thread: the generation of the task that is running.
    private int runningGeneration;

    public PdfDownloader(Context context) {
        this.context = context.getApplicationContext();

        // One thread runs downloads one at a time, in submission order.
        this.executor = Executors.newSingleThreadExecutor();
    }

    public void cancelCurrentTask() {
        if (downloadTask != null && !downloadTask.isDone()) {
            Log.d("DownloadPdfTask", "Attempting to cancel current PDF download/render task.");
            // cancel(true) interrupts the worker; downloadAndRender acts on it only at its
            // Thread.interrupted() checks.
            downloadTask.cancel(true);
            downloadTask = null;
        }
    }

    public void downloadPdf(String pdfUrl, DownloadCallback callback) {
        // Posted notifications read this field when they run. A previous task's outcome therefore
        // goes to the callback from the latest call, unless a later download replaced that task.
        this.callback = callback;

        // An invalid URL neither cancels the running task nor bumps the generation, so that task's
        // outcome is still delivered.
        if (pdfUrl == null || pdfUrl.isEmpty()) {
            if (this.callback != null) {
                mainHandler.post(() -> reportInvalidUrl());
            }
            return;
        }

        cancelCurrentTask();

        // Notify: start
        if (this.callback != null) {
            mainHandler.post(this.callback::onStart);
        }

        // Example: a first call gets generation 1 and a second gets 2; when task 1's result is
        // posted, 1 != 2, so it is dropped and its file deleted.
        final int taskGeneration = ++generation;
        downloadTask = executor.submit(() -> {
            runningGeneration = taskGeneration;
            downloadAndRender(pdfUrl);
        });
    }

    private void downloadAndRender(String pdfUrl) {
        final int taskGeneration = runningGeneration;
        HttpURLConnection connection = null;
        InputStream input = null;
        OutputStream output = null;
        File file = null;
        try {
            URL url = new URL(pdfUrl);
            // Wrapping with Firebase Performance Monitoring records the request as a network
            // trace; for a scheme that does not yield an HttpURLConnection the cast throws
            // ClassCastException, which lands in the generic catch.
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.connect();

            if (Thread.interrupted()) {
                throw new InterruptedException("Task cancelled before download.");
            }

            int responseCode = connection.getResponseCode();
            // Any other status, e.g. 404, becomes an IOException carrying the code and message and
            // is reported through onError.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                String fileName = "preview_" + System.currentTimeMillis() + ".pdf";
                file = new File(context.getCacheDir(), fileName);
                input = connection.getInputStream();
                output = new FileOutputStream(file);

                byte[] buffer = new byte[4096];
                int bytesRead;

                while ((bytesRead = input.read(buffer)) != -1) {
                    // A cancellation is noticed as soon as the next read returns, before that
                    // chunk is written.
                    if (Thread.interrupted()) {
                        throw new InterruptedException("Task cancelled during download.");
                    }
                    output.write(buffer, 0, bytesRead);
                }
                output.flush();

                Log.d("DownloadPdfTask", "PDF scaricato in: " + file.getAbsolutePath());
                // Notify: success (Uri)
                final Uri pdfUri = Uri.fromFile(file);
                postForTask(taskGeneration, file, () -> notifySuccess(pdfUri));
            } else {
                throw new IOException("Server error: " + responseCode + " " + connection.getResponseMessage());
            }
        } catch (IOException e) {
            // MalformedURLException is an IOException, so a badly formed URL is reported here;
            // file is still null if the failure came before the file was created.
            Log.e("DownloadPdfTask", "IOException in DownloadAndRenderPdfTask for URL: " + pdfUrl, e);
            // Notify: error
            final File fileToClean = file;
            postForTask(taskGeneration, fileToClean, () -> cleanupAndReportIoError(fileToClean, e));
        } catch (InterruptedException e) {
            // Reached only through the explicit interrupt checks. When a new download caused the
            // cancellation, the generation is already newer, so onCancelled is dropped and only
            // the file is deleted; onCancelled reaches the callback only after a direct
            // cancelCurrentTask call.
            Log.w("DownloadPdfTask", "DownloadAndRenderPdfTask cancelled for URL: " + pdfUrl, e);
            // Notify: cancelled
            final File fileToClean = file;
            postForTask(taskGeneration, fileToClean, () -> cleanupAndReportCancelled(fileToClean));
        } catch (Exception e) {
            Log.e("DownloadPdfTask", "Unexpected Exception in DownloadAndRenderPdfTask for URL: " + pdfUrl, e);
            // Notify: error
            final File fileToClean = file;
            postForTask(taskGeneration, fileToClean, () -> cleanupAndReportError(fileToClean, e));
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
                if (input != null) {
                    input.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (IOException e) {

                Log.e("DownloadPdfTask", "Error closing resources", e);
            }
        }
    }

    /**
     * Deletes any partial file before reporting, so a failed download does not keep it in the
     * cache.
     */
    private void cleanupAndReportError(File fileToClean, Exception error) {
        if (fileToClean != null && fileToClean.exists()) {
            fileToClean.delete();
        }
        if (callback != null) {
            callback.onError(error);
        }
    }

    private void cleanupAndReportIoError(File fileToClean, IOException e){
        if (fileToClean != null && fileToClean.exists()) {
            fileToClean.delete();
        }
        if (callback != null) {
            callback.onError(e);
        }
    }

    private void cleanupAndReportCancelled(File fileToClean) {
        if (fileToClean != null && fileToClean.exists()) {
            fileToClean.delete();
        }
        if (callback != null) {
            callback.onCancelled();
        }
    }

    private void notifySuccess(Uri uri) {
        if (callback != null) {
            callback.onSuccess(uri);
        }
    }

    private void reportInvalidUrl() {
        // Posted only when a callback was present, with the same message for null and empty URLs.
        callback.onError(new IllegalArgumentException("PDF URL cannot be null or empty"));
    }

    private void postForTask(int taskGeneration, File fileToClean, Runnable notification) {
        mainHandler.post(() -> {
            // Compared on the main thread, where generation is written, so a result from a task
            // superseded by a later downloadPdf is discarded and its file deleted.
            if (taskGeneration == generation) {
                notification.run();
            } else if (fileToClean != null && fileToClean.exists()) {
                fileToClean.delete();
            }
        });
    }
}
