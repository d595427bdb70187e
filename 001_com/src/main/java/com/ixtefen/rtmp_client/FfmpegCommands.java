/*
 * Builds and runs command lines for an ffmpeg executable that is unpacked from a raw resource into
 * the app-private "bin" directory. prepareBinary() or copyBinary() must place that file first, and
 * its File is then passed to every helper. Each helper turns its File arguments into paths, builds
 * an argument array and hands it to runFfmpeg(), which starts the process, drains its output and
 * reports success as exit code 0. Any existing output file is overwritten only where "-y" is
 * passed.
 */
package com.ixtefen.rtmp_client;

import android.content.Context;

import com.ixtefen.rtmp.resources.ShaderIds;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class FfmpegCommands {
    public static String getBinaryName() {
        return "ffmpeg6";
    }

    public static File prepareBinary(Context context) throws IOException, InterruptedException {
        File ffmpegFile = new File(context.getDir("bin", Context.MODE_PRIVATE), getBinaryName());
        String ffmpeg = ffmpegFile.getAbsolutePath();
        // The resource is extracted only when the current name is missing; otherwise the existing
        // file is reused as is.
        if (!ffmpegFile.exists()) {
            // Remove binaries left over from older versions
            File binDir = context.getDir("bin", Context.MODE_PRIVATE);
            File[] files = binDir.listFiles();
            if (files != null) {
                for (File f : files) {
                    // Every file whose name starts with "ffmpeg" is removed, so only the current
                    // binary stays in the directory.
                    if (f.getName().startsWith("ffmpeg")) {
                        f.delete();
                    }
                }
            }
            ffmpegFile.createNewFile();
            FileOutputStream fs = new FileOutputStream(ffmpegFile);
            InputStream is = context.getResources().openRawResource(ShaderIds.ffmpeg);
            copyStream(is, fs);
            // Mode 777 makes the copied file executable, and waitFor() blocks until chmod finishes
            // so the binary is usable on return.
            Runtime.getRuntime().exec("chmod 777 " + ffmpeg).waitFor();
        }
        return ffmpegFile;
    }

    /**
     * Overwrites the current binary with the given file's bytes and marks it executable, with no
     * existence check.
     */
    public static void copyBinary(Context context, File file) throws IOException, InterruptedException {
        File ffmpegFile = new File(context.getDir("bin", Context.MODE_PRIVATE), getBinaryName());
        FileOutputStream fs = new FileOutputStream(ffmpegFile);
        InputStream is = new FileInputStream(file);
        copyStream(is, fs);
        String ffmpeg = ffmpegFile.getAbsolutePath();
        Runtime.getRuntime().exec("chmod 777 " + ffmpeg).waitFor();
    }

    private static void copyStream(InputStream is, FileOutputStream fs) throws IOException {
        byte[] buf = new byte[8192];
        int r = 0;
        // The loop stops when read() returns -1 at end of stream; both streams are closed
        // afterwards, but not if an exception is thrown.
        while ((r = is.read(buf)) > 0) {
            fs.write(buf, 0, r);
        }
        fs.close();
        is.close();
    }

    public static boolean trimVideo(
            File ffmpegFile, File inputVideo, File outputVideo, String start, String duration, int maxThreads) throws IOException, InterruptedException {
        String ffmpeg = ffmpegFile.getCanonicalPath();
        String input = inputVideo.getCanonicalPath();
        String output = outputVideo.getCanonicalPath();
        // "-ss" placed before "-i" seeks the input, and with stream copy the cut can only fall on
        // existing keyframes.
        String[] cmd = new String[]{
                ffmpeg, "-ss", start, "-i", input, "-t", duration, "-threads", String.valueOf(maxThreads), "-c:v", "copy", "-c:a", "copy",
                output
        };
        return runFfmpeg(cmd);
    }

    public static boolean transcodeVideo(
            File ffmpegFile, File inputVideo, File outputVideo, int width, int height, String preset, int maxThreads, float frameRate,
            boolean mirror) throws IOException, InterruptedException {
        ArrayList<String> args = new ArrayList<>();
        args.add(ffmpegFile.getCanonicalPath());
        args.add("-i");
        args.add(inputVideo.getCanonicalPath());
        args.add("-filter:v");
        // The flip is chained after scaling, e.g. "scale=480:852,hflip".
        args.add("scale=" + width + ":" + height + (mirror ? ",hflip" : ""));
        // Constant quality 23 is capped at 1 Mbit/s with a 2 Mbit buffer; audio becomes mono at 48
        // kbit/s.
        args.add("-crf");
        args.add("23");
        args.add("-profile:v");
        args.add("main");
        args.add("-coder");
        args.add("1");
        args.add("-maxrate");
        args.add("1M");
        args.add("-bufsize");
        args.add("2M");
        args.add("-preset");
        args.add(preset);
        args.add("-bf");
        args.add("3");
        args.add("-sc_threshold");
        args.add("40");
        args.add("-refs");
        args.add("4");
        args.add("-r");
        args.add(String.valueOf(frameRate));
        args.add("-subq");
        args.add("7");
        args.add("-ac");
        args.add("1");
        args.add("-b:a");
        args.add("48k");
        args.add("-threads");
        args.add(String.valueOf(maxThreads));
        // "-y" overwrites an existing output without asking.
        args.add("-y");
        args.add(outputVideo.getCanonicalPath());
        return runFfmpeg(args.toArray(new String[args.size()]));
    }

    public static boolean transcodeVideo(
            File ffmpegFile, File inputVideo, File outputVideo, int width, int height, String preset, int maxThreads, float frameRate) throws IOException, InterruptedException {
        // Same transcode without the horizontal flip.
        return transcodeVideo(ffmpegFile, inputVideo, outputVideo, width, height, preset, maxThreads, frameRate, false);
    }

    public static boolean scaleVideo(File ffmpegFile, File inputVideo, File outputVideo, int width, int height) throws IOException, InterruptedException {
        ArrayList args = new ArrayList();
        args.add(ffmpegFile.getCanonicalPath());
        args.add("-i");
        args.add(inputVideo.getCanonicalPath());
        args.add("-vf");
        // Only a scale filter is added, so codecs and rates are left to ffmpeg's defaults.
        args.add("scale=" + width + ":" + height);
        args.add(outputVideo.getCanonicalPath());
        return runFfmpeg((String[]) args.toArray(new String[0]));
    }

    public static boolean overlayVideo(File ffmpegFile, File videoFile, File logoFile, File outputVideo) throws IOException, InterruptedException {
        String ffmpeg = ffmpegFile.getCanonicalPath();
        String video = videoFile.getCanonicalPath();
        String logo = logoFile.getCanonicalPath();
        String output = outputVideo.getCanonicalPath();
        // Centres the second input over the first using the frame sizes of both.
        String str = "overlay=x=(main_w-overlay_w)/2" + ":y=(main_h-overlay_h)/2";
        String[] cmd = new String[]{ffmpeg, "-i", video, "-i", logo, "-crf", "26", "-preset", "ultrafast", "-c:a", "copy", "-filter_complex", str, "-y", output};
        return runFfmpeg(cmd);
    }

    public static boolean concatVideos(
            File ffmpegFile, List<File> inputVideos, File outputVideo) throws IOException, InterruptedException {
        StringBuilder filesListBuilder = new StringBuilder();
        for (File inputFile : inputVideos) {
            // Writes one "file '<absolute path>'" line per input in list order, which is the input
            // format of the concat demuxer.
            filesListBuilder.append(String.format(Locale.ENGLISH, "file '%s'", inputFile.getAbsolutePath()));
            filesListBuilder.append('\n');
        }
        File concatListFile = File.createTempFile("video_list", ".txt");
        BufferedWriter listWriter = new BufferedWriter(new FileWriter(concatListFile));
        listWriter.write(filesListBuilder.toString());
        listWriter.close();
        String ffmpeg = ffmpegFile.getCanonicalPath();
        String concatListFilePath = concatListFile.getAbsolutePath();
        String output = outputVideo.getCanonicalPath();
        // "-safe 0" allows absolute paths in the list, and "-c copy" joins without re-encoding, so
        // the clips need matching codec settings.
        String[] cmd = new String[]{ffmpeg, "-f", "concat", "-safe", "0", "-i", concatListFilePath, "-c", "copy", output};
        try {
            return runFfmpeg(cmd);
        } finally {
            // The list file is deleted whether or not ffmpeg succeeds.
            concatListFile.delete();
        }
    }

    public static boolean adjustVolume(File ffmpegFile, File inputAudio, float gain, File outputAudio) throws IOException, InterruptedException {
        String ffmpeg = ffmpegFile.getCanonicalPath();
        String input = inputAudio.getCanonicalPath();
        String filters = "volume=" + gain;
        String output = outputAudio.getCanonicalPath();
        // Video is copied and only the audio passes through the volume filter, e.g. gain 0.5
        // halves the amplitude.
        String[] cmd = new String[]{ffmpeg, "-i", input, "-vcodec", "copy", "-af", filters, output};
        return runFfmpeg(cmd);
    }

    public static boolean extractAudio(File ffmpegFile, File inputVideo, File outputAudio,
                                       boolean recodeAudio) throws IOException, InterruptedException {
        String ffmpeg = ffmpegFile.getCanonicalPath();
        String input = inputVideo.getCanonicalPath();
        // true re-encodes the audio to AAC, false copies the existing stream; "-vn" drops the
        // video.
        String acodec = recodeAudio ? "aac" : "copy";
        String output = outputAudio.getCanonicalPath();
        String[] cmd = new String[]{ffmpeg, "-i", input, "-vn", "-c:a", acodec, output};
        return runFfmpeg(cmd);
    }

    public static boolean mixAudioTracks(File ffmpegFile, File first,
                                         float firstGain, File second,
                                         float secondGain, float delay, File video,
                                         File output) throws IOException, InterruptedException {
        String ffmpeg = ffmpegFile.getCanonicalPath();
        String firstPath = first.getCanonicalPath();
        String secondPath = second.getCanonicalPath();
        String videoPath = video.getCanonicalPath();
        // Both tracks become mono float with their own gain; the second is trimmed to start at
        // delay milliseconds converted to seconds (1500 gives atrim=1.5); then they are merged and
        // summed into one mono channel.
        String complexFilter = "[0:a]aformat=sample_fmts=fltp:channel_layouts=mono,volume=" + firstGain + "[A];" + "[1:a]aformat=sample_fmts=fltp:channel_layouts=mono,volume=" + secondGain + ",atrim=" + (delay / 1000.0f) + "[B];" + "[A][B]amerge=inputs=2,pan=mono|c0=c0+c1[aout]";
        String outputPath = output.getCanonicalPath();
        // The output takes the mixed audio and the third input's video, copied unchanged.
        String[] cmd = new String[]{ffmpeg, "-i", firstPath, "-i", secondPath, "-i", videoPath, "-filter_complex", complexFilter, "-map", "[aout]", "-map", "2:v", "-c:v", "copy", outputPath};
        return runFfmpeg(cmd);
    }

    /**
     * The array form runs without a shell, so paths with spaces need no quoting. stderr is merged
     * into stdout, which is read to its end.
     */
    private static boolean runFfmpeg(String[] cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
        // Drain the process output so it cannot block
        while (true) {
            String line = in.readLine();
            if (line == null) {
                break;
            }
        }
        // Waiting happens only after the output is drained, and any non-zero exit code counts as
        // failure.
        return p.waitFor() == 0;
    }
}
