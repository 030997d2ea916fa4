/*
 * Runs a FileDownloadController as a plain started service. Each start intent is forwarded to the
 * controller, binding is refused by returning null, and the controller is released when the
 * service is destroyed.
 */
package com.galbevel.connect.core.internal.filemanager.download.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.galbevel.connect.core.internal.filemanager.download.FileDownloadController;

public class FileDownloadService extends Service {

    private FileDownloadController downloader;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created here so it exists before the first onStartCommand delivers an intent.
        downloader = new FileDownloadController(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        downloader.release();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        downloader.handleIntent(intent);
        return super.onStartCommand(intent, flags, startId);
    }

}
