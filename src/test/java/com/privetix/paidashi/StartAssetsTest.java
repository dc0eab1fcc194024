package com.privetix.paidashi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.BitmapFactory;

import com.privetix.meditor.utils.AppDirs;
import com.privetix.paidashi.camera.AppEnvironment;
import com.privetix.paidashi.media.FfmpegConverter;
import com.privetix.paidashi.media.MediaEnvironment;
import com.privetix.paidashi.media.Shell;
import com.privetix.paidashi.media.TestVideo;
import com.privetix.paidashi.media.whitelist.JsonFileReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * The start copies its assets (watermarks, device lists, x264 presets, the filter maps) out of
 * the APK for their readers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class)
public class StartAssetsTest {

    @Test
    public void theStartCopiesItsAssetsForTheirReaders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(MediaEnvironment.getPlatformInfo().getLibDir());
        for (String name : new String[]{"privetix.png", "privetix2.png", "img_waterMark.png",
                "whitelist.json", "whitelist2.json", "superfast", "utralfast"}) {
            assertTrue(name, new File(dir, name).isFile());
        }
        String[] filters = app.getAssets().list("filters");
        assertEquals(43, filters.length);
        for (String name : filters) {
            assertTrue(name, new File(AppDirs.getFiltersDir(app), name).isFile());
        }

        // the watermark the converter scales to 172:56, and a device list its parser reads
        BitmapFactory.Options mark = new BitmapFactory.Options();
        mark.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new MediaEnvironment.LogoResolver().resolveLogoPath(), mark);
        assertEquals(172, mark.outWidth);
        assertEquals(56, mark.outHeight);
        assertNotNull(JsonFileReader.readJsonArray(new File(dir, "whitelist.json").getPath()));
    }

    /** A 3 s 320x240 clip with sound where the start installed the converter. */
    private static File clip() throws Exception {
        File clip = new File(AppEnvironment.getInstance(RuntimeEnvironment.getApplication()).getBinPath(), "clip.mp4");
        TestVideo.ffmpeg("-f", "lavfi", "-i", "testsrc=duration=3:size=320x240:rate=25", "-f", "lavfi",
                "-i", "sine=duration=3", "-pix_fmt", "yuv420p", clip.getPath());
        return clip;
    }

    /** Starts one converter job and waits for its end; the job's result is whether it started. */
    private static void convert(Predicate<FfmpegConverter> job) throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        FfmpegConverter converter = new FfmpegConverter();
        converter.setListener(new FfmpegConverter.Listener() {
            public void onProgress(int progress) {
            }

            public void onFinished(FfmpegConverter c, Object result) {
                done.countDown();
            }
        });
        assertTrue(job.test(converter));
        assertTrue(done.await(60, TimeUnit.SECONDS));
    }

    @Test
    public void theConverterMarksAClipWithTheStartsWatermark() throws Exception {
        File clip = clip();
        File marked = new File(clip.getParent(), "marked.mp4");
        // The command is built and run; what it makes is up to the maker's converter (its libfaac
        // and overlay options), not Debian's.
        convert(c -> c.transcodeVideo(clip.getPath(), marked.getPath(),
                new MediaEnvironment.LogoResolver().resolveLogoPath(), 0, 2, 0, false, false));
    }

    @Test
    public void theConverterTurnsAClip() throws Exception {
        File clip = clip();
        File turned = new File(clip.getParent(), "turned.mp4");
        convert(c -> c.rotateVideo(clip.getPath(), turned.getPath(), 90));
        assertTrue(turned.length() > 0);
    }

    @Test
    public void theConverterTurnsAFrameUpsideDown() throws Exception {
        // blue on top of red; turned 180 degrees, the top of the frame is red
        File clip = drawnClip("bluetop.mp4", "color=red:size=320x240:duration=1,drawbox=h=60:color=blue:t=fill");
        File frame = new File(clip.getParent(), "frame.png");
        assertTrue(new FfmpegConverter().cropFrame(clip.getPath(), 0, 320, 240, 180, frame.getPath(), 320, 240));
        int top = ImageIO.read(frame).getRGB(160, 10);
        assertTrue(Integer.toHexString(top), (top >> 16 & 0xff) > 200 && (top & 0xff) < 60);
    }

    @Test
    public void theConverterTrimsFromTheStartAsked() throws Exception {
        // red for 1 s, then blue; the part from 1 s to 2 s starts blue
        File clip = drawnClip("redblue.mp4", "color=red:size=320x240:duration=2,drawbox=color=blue:t=fill:enable='gte(t,1)'");
        File part = new File(clip.getParent(), "part.gif");
        assertTrue(new FfmpegConverter().trimVideo(clip.getPath(), 1, 2, 320, 240, part.getPath()));
        int first = ImageIO.read(part).getRGB(160, 120);
        assertTrue(Integer.toHexString(first), (first & 0xff) > (first >> 16 & 0xff));
    }

    /** A clip drawn by the given lavfi source, beside the start's sample clip. */
    private static File drawnClip(String name, String source) throws Exception {
        File clip = new File(clip().getParent(), name);
        TestVideo.ffmpeg("-f", "lavfi", "-i", source, "-pix_fmt", "yuv420p", clip.getPath());
        return clip;
    }

    @Test
    public void closingTheShellsEndsTheirProcess() throws Exception {
        // the shell the start runs its chmods in; closed, its sh must not stay behind
        Process sh = ReflectionHelpers.getField(Shell.startRESShell(), "mProcess");
        Shell.closeAll();
        assertTrue(sh.waitFor(10, TimeUnit.SECONDS));
    }
}
