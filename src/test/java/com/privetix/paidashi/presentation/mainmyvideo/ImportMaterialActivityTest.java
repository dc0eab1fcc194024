package com.privetix.paidashi.presentation.mainmyvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.privetix.paidashi.R;
import com.privetix.paidashi.AppGraph;
import com.privetix.paidashi.presentation.activity.mainmyvideo.ImportMaterialActivity;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The import screen over the device gallery (the media store): a chosen photo becomes a clip of
 * the library; importing with nothing chosen shows the screen's message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class)
public class ImportMaterialActivityTest {

    /** The device gallery: the photos and videos it is given, for the media store's queries. */
    public static class Gallery extends ContentProvider {
        static final List<String> photos = new ArrayList<String>();
        static final List<String> videos = new ArrayList<String>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args,
                String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                for (String photo : photos) {
                    cursor.addRow(new Object[]{photo});
                }
            } else if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                for (String video : videos) {
                    cursor.addRow(new Object[]{video});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static ImportMaterialActivity openPhotoImport(String... photos) throws Exception {
        Gallery.photos.clear();
        for (String photo : photos) {
            Gallery.photos.add(photo);
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImportMaterialActivity.class)
                .putExtra(ImportMaterialActivity.ONLY_PIC_KEY, true);
        final ImportMaterialActivity activity =
                Robolectric.buildActivity(ImportMaterialActivity.class, intent).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.listView);
        // the scan thread, then the screen's check two seconds later that fills the list
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
                return list.getAdapter().getCount() == Gallery.photos.size()
                        && activity.findViewById(R.id.titleBarProgressBar).getVisibility() == View.GONE;
            }
        });
        return activity;
    }

    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(50);
        }
        assertTrue(done.call());
    }

    @Test
    public void aChosenGalleryPhotoBecomesAClip() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery.jpg");
        new FileOutputStream(photo).close();
        photo.setLastModified(new GregorianCalendar(2024, Calendar.MAY, 17, 12, 0).getTimeInMillis());
        final ImportMaterialActivity activity = openPhotoImport(photo.getPath());
        ListView list = (ListView) activity.findViewById(R.id.listView);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("2024-05-17", ((TextView) row.findViewById(R.id.timeLabel)).getText().toString());
        row.findViewById(R.id.checkBox).performClick();
        activity.findViewById(R.id.tv_import).performClick();

        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idle();
                return activity.isFinishing();
            }
        });
        assertEquals(1, StoryAssetCenter.getInstance().getPhotoByPath(photo.getPath()).size());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void importingNothingShowsTheMessage() throws Exception {
        ImportMaterialActivity activity = openPhotoImport();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noAssetTip).getVisibility());
        activity.findViewById(R.id.tv_import).performClick();

        final String message = activity.getString(R.string.selectImportVideo);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idle();
                return AppGraph.shownTexts().contains(message);
            }
        });
        assertFalse(activity.isFinishing());
    }
}
