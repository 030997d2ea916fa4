/*
 * Hosts a FileDownloadController inside a JobService so that downloads run under scheduled job
 * 901. onCreate builds the controller and attaches the completion listener made in the
 * constructor. Intents from onStartCommand go to the controller, and when the controller reports
 * completion the held job is finished without rescheduling.
 */
package com.galbevel.connect.core.internal.filemanager.download.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import com.galbevel.connect.core.internal.filemanager.download.FileDownloadController;
import com.galbevel.connect.core.internal.filemanager.download.FileDownloadManager;

public class FileDownloadJobService extends JobService {

    private FileDownloadController downloader;
    private FileDownloadManager.StatusListener jobCallback;
    private JobParameters pendingJob = null;

    public FileDownloadJobService() {
        final FileDownloadJobService self = this;
        jobCallback = new FileDownloadManager.StatusListener() {
            @Override
            public final void onComplete() {
                if (self.pendingJob != null) {
                    self.jobFinished(self.pendingJob, false);
                }
            }
        };
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        // Job 901 is kept open while the download runs; a newer 901 first finishes the one already
        // held, and any other job id is finished at once.
        if (params.getJobId() == 901) {
            if (pendingJob != null) {
                jobFinished(pendingJob, false);
            }
            pendingJob = params;
        } else {
            jobFinished(params, false);
        }

        // Returning true tells the scheduler the work continues until jobFinished is called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        // Asks for a reschedule only when job 901 is stopped while the controller still reports a
        // download in progress.
        return job.getJobId() == 901 && downloader.isDownloading();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        downloader = new FileDownloadController(this);
        downloader.setStatusListener(jobCallback);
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
