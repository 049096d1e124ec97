/*
 * Records microphone audio to a file with MediaRecorder and reports how long it ran. start3 builds
 * a new recorder for AMR narrowband mono audio at 8000 Hz, picks the output file from directory
 * and either the name given to setFileName or a time-based one, starts recording and, when a
 * Handler was given, starts a thread that posts a scaled amplitude about every 100 ms while
 * recording is true. stopAndGetDuration ends the recording, keeps a non-empty file and returns
 * whole seconds since the start, while stop ends it and deletes the file. The recording flag is
 * read by the amplitude thread and cleared by the stop methods on the caller's thread.
 */
package app.audio.recorder;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.format.Time;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Date;

/**
 * 该类用来录制音频
 */
public class AudioRecorder {

    /** 日志 */
    public static final String TAG = "h.x.c.a.m.c.c";

    /** 是否录音 */
    public boolean recording = false;
    /** 声音保存的目录 */
    public String directory = null;
    /** 声音文件名 */
    public String fileName = null;
    /** 是否自己设定过文件名，（false:表示没有自己设定过，用时间生成文件名true:表示已经自己设定过文件名） */
    public boolean hasCustomName;
    /** 录音开始时间 */
    public long startTime;
    /** 消息线程处理Handler */
    public Handler handler;
    /** 录音对象 */
    public MediaRecorder recorder;

    /**
     * Set by start3 to the file being written; null after a failed prepare.
     */
    public File outputFile;

    public AudioRecorder(Handler handler) {
        this.handler = handler;
    }

    /** 停止录音，释放资源并删除录音文件 */
    public void stop() {
        // If recorder.stop throws, the rest of the try block is skipped, so the recorder is
        // neither released nor cleared and the file is kept, but recording still becomes false.
        if (recorder != null) {
            try {
                recorder.stop();
                recorder.release();
                recorder = null;
                if (outputFile != null && outputFile.exists() && !outputFile.isDirectory())
                    outputFile.delete();
            } catch (RuntimeException ex) {

            }
            
            recording = false;
        }
    }

    /** 通过当前时间生成存储文件名 */
    public final String generateFileName(String prefile) {
        Time time = new Time();
        time.setToNow();
        // The first 15 characters of Time.toString are the local date and time as yyyyMMddTHHmmss,
        // so the name is the prefix, that stamp and .wav.
        String filename = prefile + time.toString().substring(0, 15) + ".wav";
        return filename;
    }

    /** 取得存储输出文件名 */
    public File getOutputFile() {
        // Built from directory and fileName rather than the outputFile field, so before the first
        // start3 without a custom name the file name part is null.
        return new File(directory, fileName);
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // Frees a recorder still held when the object is collected.
        if (recorder != null)
            recorder.release();
    }

    /** 是否正在录音 */
    public boolean isRecording() {
        return recording;
    }

    /** 设定存储目录 */
    public void setDirectory(String directory) {
        this.directory = directory;
    }

    /** 设定存储文件名 */
    public void setFileName(String name) {
        // The flag stays set, so every later start3 reuses this same name and writes over the
        // previous file.
        hasCustomName = true;
        fileName = name + ".wav";
    }

    /** 开始录音 */
    public String start3() {
        // Cleared first so a failed start leaves no stale path behind.
        outputFile = null;

        try {
            // A recorder left from an earlier start is released before a new one replaces it.
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }

            recorder = new MediaRecorder();

            // MediaRecorder needs the source, then the output format, then the encoder and its
            // parameters and the output file, all before prepare and start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC); // 设置麦克风
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

            recorder.setAudioChannels(1);
            recorder.setAudioSamplingRate(8000);
            recorder.setAudioEncodingBitRate(64);
            // directory must be set before this call; a missing directory and its parents are
            // created.
            File dirFile = new File(directory);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            if (!hasCustomName) {
                // Without a custom name, the current milliseconds are used as the prefix, so names
                // differ between recordings.
                fileName = generateFileName("" + System.currentTimeMillis());
            }
            outputFile = new File(directory, fileName);
            recorder.setOutputFile(outputFile.getAbsolutePath()); // 设置输出
                                                                  // 文件
            recorder.prepare();

            // The flag is set before the amplitude thread below is started, so its loop runs as
            // soon as the thread begins.
            recording = true;
            recorder.start();

        } catch (IOException e) {
            // Only an IOException from prepare is handled here: the recorder is freed, the fields
            // cleared and null returned; other exceptions propagate to the caller.
            Log.e(TAG, "prepare() failed");
            recording = false;
            recorder.release();
            recorder = null;
            outputFile = null;
            return null;
        }

        if (handler != null) {
            new Thread(new Runnable() {

                public void run() {
                    try {
                        // The loop ends when a stop method clears recording; if the recorder is
                        // cleared between checks, the resulting exception is caught and logged,
                        // which also ends the thread.
                        while (recording) {
                            Message msg = new Message();
                            // 振幅
                            msg.what = recorder.getMaxAmplitude() * 13 / 0x7FFF;
                            handler.sendMessage(msg);
                            SystemClock.sleep(100);
                        }
                    } catch (Exception e) {
                        Log.e("voice", e.toString());
                    }

                }
            }).start();
        }

        // Start time for the duration computed in stopAndGetDuration.
        startTime = new Date().getTime();

        String message = "start voice recording to mSavedFile:" + outputFile.getAbsolutePath();
        return outputFile != null ? outputFile.getAbsolutePath() : null;
    }

    /** 停止录音，返回录音时长（秒） */
    public int stopAndGetDuration() {

        if (recorder != null) {
            // Cleared first so the amplitude thread stops polling the recorder that is about to be
            // freed.
            recording = false;
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio has been
                // received, for example when stop follows start too closely; that case deletes the
                // file and reports 0 seconds.
                recorder.stop();
            } catch (RuntimeException e) {
                Log.e(TAG, "voice recording failure, stop failed");
                recorder.release();
                recorder = null;
                if (outputFile != null && outputFile.exists() && outputFile.isFile())
                    outputFile.delete();
                return 0;
            }
            recorder.release();
            recorder = null;

            if (outputFile != null && outputFile.exists() && outputFile.isFile()) {
                // A file with no bytes is treated as a failed recording: it is deleted and 0 is
                // returned.
                if (outputFile.length() == 0) {
                    Log.e(TAG, "voice recording failure, file empty");
                    outputFile.delete();
                    return 0;
                }

                // The cast applies to the millisecond difference, then integer division truncates,
                // so 2999 ms gives 2 seconds.
                int seconds = (int) (new Date().getTime() - startTime) / 1000;
                String message = "voice recording finished. seconds:" + seconds + " file length:" + outputFile.length();
                return seconds;
            } else {
                // With no output file the method falls through to return 0.
                Log.e(TAG, "voice recording failure, file not exists");
            }

        }
        return 0;
    }

}
