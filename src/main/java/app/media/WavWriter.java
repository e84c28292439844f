package app.media;

import android.content.Context;
import android.util.Log;

import app.util2.AppContext;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import scheduler.IoScheduler;
import io.reactivex.Observable;

/**
 * Records raw PCM to a temporary file and turns it into a WAV file by writing a 44-byte header in
 * front of the data.
 */
public class WavWriter {
    public final Context context;
    public final int sampleRate;
    public final int bitsPerSample;
    public final int channels;
    public final String pcmFileName;
    public final String wavFileName;

    public FileOutputStream output; // PCM文件流
    public long writtenBytes = 0L; // 已写入的PCM数据字节数
    public final CompositeDisposable disposables = new CompositeDisposable(); // 管理异步任务

    public WavWriter(Context context,
                     String fileNamePrefix,
                     int sampleRate,
                     int bitsPerSample,
                     int channels) {
        // The application context is kept, so the writer does not hold on to the component that
        // was passed in.
        this.context = context.getApplicationContext();
        this.sampleRate = sampleRate;
        this.bitsPerSample = bitsPerSample;
        this.channels = channels;
        // Both files share one prefix and sit in the app's external files directory.
        this.pcmFileName = fileNamePrefix + ".pcm";
        this.wavFileName = fileNamePrefix + ".wav";
    }

    public static WavWriter create(){
        // Defaults are 24000 Hz, 16-bit, mono, so one second of audio is 24000 × 2 = 48000 bytes.
        WavWriter wavWriter= new WavWriter(AppContext.get(),
                System.currentTimeMillis()+"my_recording",
                24000,
                16,
                1);

        // Opening runs on the IO scheduler, so create() returns before the PCM stream exists.
        wavWriter.prepareFile()
                .subscribe(WavWriter::onPrepared, WavWriter::logError);
        return wavWriter;
    }

        /**
         * 异步完成录制，生成WAV文件
         * @return 包含WAV文件的异步操作
         */
        public Observable < File > finishRecording() {
            return Observable.fromCallable(this::buildWavFile)
                    .subscribeOn(IoScheduler.get());
        }

    /**
     * 异步初始化方法，用于准备文件
     * @return 包含结果的异步操作
     */
    public Observable<Boolean> prepareFile() {

        return Observable.fromCallable(this::openPcmFile)
                .subscribeOn(IoScheduler.get()); // 在IO线程执行

    }

    /**
     * 完成录制并生成最终WAV文件
     */
    public final File buildWavFile() throws Exception {
        // Closing first makes every written byte land in the PCM file before it is copied.
        if (output != null) {
            output.close();
            output = null;
        }

        File pcmFile = new File(context.getExternalFilesDir(null), pcmFileName);
        File wavFile = new File(context.getExternalFilesDir(null), wavFileName);

        // The header comes from writtenBytes and must match the PCM length. The RIFF size is the
        // data size plus 36 (44 header bytes minus 8). For the defaults, the byte rate is 48000
        // and the block align is 2. Size fields are 32-bit ints.
        try (FileInputStream in = new FileInputStream(pcmFile);
             FileOutputStream out = new FileOutputStream(wavFile)) {

            // 写入WAV文件头
            out.write(ByteBuffer.allocate(44)
                    .order(ByteOrder.LITTLE_ENDIAN)
                    .put("RIFF".getBytes())
                    .putInt((int) (writtenBytes + 36))
                    .put("WAVE".getBytes())
                    .put("fmt ".getBytes())
                    .putInt(16)
                    .putShort((short) 1)
                    .putShort((short) channels)
                    .putInt(sampleRate)
                    .putInt(sampleRate * channels * bitsPerSample / 8)
                    .putShort((short) (channels * bitsPerSample / 8))
                    .putShort((short) bitsPerSample)
                    .put("data".getBytes())
                    .putInt((int) writtenBytes)
                    .array());

            // 拷贝PCM数据
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = in.read(buffer)) != -1) {
                out.write(buffer, 0, bytesRead);
            }
        }
        // Runs only after both streams are closed and the copy succeeded.
        pcmFile.delete();
        return wavFile;
    }
    public static void onPrepared(Boolean res) throws Exception{

    }
    /**
     * 初始化PCM文件
     */
    public final Boolean openPcmFile()  throws Exception{

            File pcmFile = new File(context.getExternalFilesDir(null), pcmFileName);
            if (pcmFile.exists()) {
                pcmFile.delete();
            }
            output = new FileOutputStream(pcmFile);
            // The count restarts, so the header covers only this recording.
            writtenBytes = 0;
            return Boolean.TRUE;

    }

    /**
     * 写入PCM数据（同步方法）
     */
    public final void writePcm(byte[] pcmData)  throws Exception {
        // Without an open stream, data is dropped and not counted, so the header stays in step
        // with the file.
        if (output != null) {
            output.write(pcmData);
            writtenBytes += pcmData.length;
        }
    }


    public static void logError(Throwable t)  throws Exception{
        Log.e("WavWriter", "写入失败", t);
    }

    /**
     * 停止录制，释放资源
     */
    public void stop() {
        disposables.clear(); // 清理所有异步操作
        if (output != null) {
            try {
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            output = null;
        }
    }

    /**
     * 异步写入PCM数据
     */
    public void writeAsync(byte[] pcmData) {
        disposables.add(
                Observable.just(pcmData)
                        .subscribeOn(IoScheduler.get())
                        .subscribe(
                                this::writePcm,
                                WavWriter::logError
                        )
        );
    }
}
