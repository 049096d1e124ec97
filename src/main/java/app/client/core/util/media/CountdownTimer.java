/*
 * Wraps an AudioRecorder with a one-second ticker on the main thread. start points the recorder at
 * the voice cache dir, reports onRecordStart and a tick of 0, then schedules tick. Each tick
 * raises elapsed and reports it, and once elapsed reaches maxSeconds the tick calls reset itself.
 * reset keeps a non-empty file and reports onRecordFinish, while cancel stops and reports
 * onRecordCancel. Both clear running and remove the pending tick, so a second call does nothing.
 */
package app.client.core.util.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import app.audio.recorder.AudioRecorder;
import app.storage.CacheManager;

/**
 * Records a voice note of at most the given number of seconds into the voice cache file
 * "workSound.wav", telling the listener the elapsed seconds once a second. It stops by itself at
 * the limit. All listener calls come on the UI thread.
 */
public class CountdownTimer {

    private static final String FILE_NAME = "workSound";

    private final Context context;
    private final long maxSeconds;
    private final TimerListener listener;
    /**
     * Bound to the main looper, so tick, and the reset it triggers at the limit, run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            elapsed++;
            listener.onTick(elapsed);
            // With maxSeconds 60, the ticks report 1 through 60 and the 60th stops the recording,
            // so onRecordFinish receives 60.
            if (elapsed >= maxSeconds) {
                reset();
            } else {
                handler.postDelayed(this, 1000L);
            }
        }
    };

    private AudioRecorder recorder;
    private long elapsed;
    private boolean running;

    public CountdownTimer(Context context, long maxSeconds, TimerListener listener) {
        this.context = context;
        this.maxSeconds = maxSeconds;
        this.listener = listener;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Starts a new recording from zero, replacing the previous file.
     */
    public void start() {
        recorder = new AudioRecorder(null);
        recorder.setDirectory(CacheManager.getVoiceCacheDir(context).getAbsolutePath());
        recorder.setFileName(FILE_NAME);
        recorder.start3();
        elapsed = 0;
        running = true;
        listener.onRecordStart();
        listener.onTick(0);
        handler.postDelayed(tick, 1000L);
    }

    /**
     * Stops a running recording and keeps it: the listener gets the file and the seconds
     * recorded. Does nothing when not recording.
     */
    public void reset() {
        if (!running) {
            return;
        }
        running = false;
        // Removed before stopping, so no tick can fire once running is false.
        handler.removeCallbacks(tick);
        File file = recorder.getOutputFile();
        try {
            recorder.stopAndGetDuration();
        } catch (RuntimeException e) {
            // A recording stopped right after its start has no data; it is dropped below.
        }
        // A missing or empty file means nothing was captured, so the listener hears a cancel
        // instead of a finish.
        if (file.exists() && file.length() > 0) {
            listener.onRecordFinish(file, elapsed);
        } else {
            listener.onRecordCancel();
        }
    }

    /**
     * Stops a running recording and discards it; the listener hears onRecordCancel.
     */
    public void cancel() {
        if (!running) {
            return;
        }
        running = false;
        handler.removeCallbacks(tick);
        recorder.stop();
        listener.onRecordCancel();
    }

    /**
     * Follows one recording.
     */
    public interface TimerListener {

        /**
         * Seconds recorded so far, from 0 up to the limit.
         */
        void onTick(long elapsedSeconds);

        void onRecordStart();

        void onRecordFinish(File audioFile, long seconds);

        void onRecordCancel();
    }
}
