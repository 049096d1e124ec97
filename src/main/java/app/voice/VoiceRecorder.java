/*
 * Records microphone audio to a file with MediaRecorder. startRecording creates the directory,
 * picks a custom or timestamped name, prepares, starts, and, when a Handler was given, starts a
 * thread that sends amplitude levels until the recording flag clears. stopRecording stops and
 * releases the recorder, deletes empty output and returns whole seconds recorded. release stops
 * the recorder and deletes the file.
 */
package app.voice;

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
 * Voice Recorder tool
 * basic use:
 * setSavePath() before startRecording()
 * call startRecording() to start.
 * call stopRecording() to stop.
 */
public class VoiceRecorder {
    public static final String TAG = "h.s.a.w.t.a";
    /**
     * Read by the amplitude thread on each pass. Clearing it in stopRecording or release ends that
     * loop.
     */
    public boolean recording = false;    // indicates the state

    public    MediaRecorder   recorder = null;
    public Handler handler;
    public long startTime;
    public    File    outputFile  = null;
    public String savePath =null;
    public String fileName =null;
    /**
     * Set by setFileName and never cleared, so every later startRecording reuses that name.
     */
    public boolean customName;
    public VoiceRecorder(Handler handler) {
        this.handler = handler;
    }
    /**
     * Discards the recording by deleting the output file. If stop throws, the rest of the block is
     * skipped and only the flag is reset.
     */
    public void release(){
        if(recorder != null){
           try {
               recorder.stop();
               recorder.release();
               recorder = null;
               if (outputFile != null && outputFile.exists() && !outputFile.isDirectory()) {
                   outputFile.delete();
               }

           }catch (RuntimeException e){
           }
            recording=false;
        }
    }
    /**
     * VoiceRecorder保存后的文件名:日期_时间
     */
    public final String generateFileName(String prefix) {
        final Time time = new Time();
        time.setToNow();
        // 返回日期_时间形式
        return prefix+time.toString().substring(0, 15)+ ".wav";
    }
    /**
     * 当前的audioencoder是压缩的格式，因此生成的文件也是压缩的文件，pcm格式无法播放。
     */
    public File getOutputFile() {
        // Built from the current savePath and fileName, which can differ from the last recording's
        // file if either changed since.
        return new File(savePath,fileName);
    }

    /**
     * Releases a recorder still held when the object is collected.
     */
    public void finalize() throws Throwable {
        super.finalize();
        if (recorder != null) {
            recorder.release();
        }
    }

    public boolean isRecording() {
        return recording;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setFileName(String fileName) {
        customName = true;
        // .wav is appended here, so callers pass the name without an extension.
        this.fileName = fileName+".wav";
    }

    /**
     * 开始录制
     */
    public String startRecording() {
        // Cleared first, so a failure before the assignment below leaves no file from a previous
        // run.
        outputFile = null;
        try {
            //如果已經録音，先释放资源
            if(recorder != null){
                recorder.release();
                recorder = null;
            }
         // MediaRecorder requires this order: audio source, then output format, then encoder and
         // its settings. Output file and prepare come after these.
         recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setAudioChannels(1); // MONO
            recorder.setAudioSamplingRate(8000); // 8000Hz
            recorder.setAudioEncodingBitRate(64);
            //make sure the dir exist;
            File file=new File(savePath);
            if(!file.exists()){
                file.mkdirs();
            }
            //make sure the file's name;
            if(!customName){//if not set name,then use current time as a name;
                // The millisecond timestamp is followed by the date-time from generateFileName.
                fileName=generateFileName(System.currentTimeMillis()+"");
            }
            outputFile=new File(savePath,fileName);
            recorder.setOutputFile(outputFile.getAbsolutePath());

            recorder.prepare();

            // Set before the amplitude thread starts, so its loop runs.
            recording = true;   // indicate we are recording
            recorder.start();   // Recording is now started

        } catch (IOException e) {
            Log.e(TAG, "prepare() failed");
            // On prepare failure the recorder is freed and null returned, before any amplitude
            // thread starts.
            recorder.release();
            recorder = null;
            return null;
        }

        //start a thread to notify amplitude continuously
        if(handler!=null){
            new Thread(new Runnable() {
                public void run() {
                    try {
                        while(recording){
                            Message msg=new Message();
                            // Scales the peak since the last call (0..32767) to 0..13 with integer
                            // math. For example, 16384*13/32767 = 6 and 32767 gives 13.
                            msg.what=recorder.getMaxAmplitude()*13/0x7FFF;
                            handler.sendMessage(msg);
                            // One message every 100 ms, about ten per second.
                            SystemClock.sleep(100);
                        }
                    }catch (Exception e) {
                        Log.e("voice",e.toString());
                    }
                }
            }).start();
        }

        // stopRecording measures the duration from this start time.
        startTime = new Date().getTime();
        String message = "start voice recording to mSavedFile:" + outputFile.getAbsolutePath();

        return outputFile == null ? null : outputFile.getAbsolutePath();
    }

    /**
     * 停止录音
     */
    public int stopRecording() {
        if (null != recorder) {
            // Cleared first, so the amplitude thread stops polling the recorder before it is
            // released.
            recording = false;

            try {
                recorder.stop();
            } catch (RuntimeException e) {
                Log.e(TAG, "stop() failed");
                recorder.release();
                recorder = null;
                if (null != outputFile && outputFile.exists() && outputFile.isFile()) {
                    outputFile.delete();
                }
                return 0;
            }
            recorder.release();
            recorder = null;

            if (null != outputFile && outputFile.exists() && outputFile.isFile())
            {
                // A zero-length file counts as a failed recording and is removed.
                if (outputFile.length() == 0)
                {
                    Log.e(TAG, "voice recording failure, file empty");
                    outputFile.delete();
                    return 0;
                }

                // calculate recording time
                int seconds = (int) (new Date().getTime() - startTime) / 1000;
                String message = "voice recording finished. seconds:" + seconds + " file length:" + outputFile.length();
                return seconds;
            }
            Log.e(TAG, "voice recording failure, file not exists");
        }
        // 0 is returned both when there was no recorder or file and when less than one second was
        // recorded.
        return 0;
    }
}
