/*
 * Coordinates the native editor's lifecycle from one lazily created singleton. init stores the
 * contexts that Director's static block needs to find its libraries. The current Director mode
 * decides whether rendering runs through a lazily created EditorSurfaceView (modes 1, 3 and 4) or
 * a RenderThread (mode 2). Background, foreground and release transitions stop or release the
 * Director, the optional camera and the view in a fixed order. NativeMessageHandler, installed by
 * startRender, turns native events into calls on the completion, init and seek listener lists.
 */
package com.privetix.meditor;

import android.content.Context;
import android.util.Log;

import com.privetix.meditor.camera.MECamera;
import com.privetix.meditor.event.NativeEvent;
import com.privetix.meditor.font.MEBitmap;
import com.privetix.meditor.resource.ResourceSetup;

import java.util.ArrayList;
import java.util.List;

public class EditorManager {
    public interface CompletionListener {
        void onCompleted(int error);
    }

    public interface InitListener {
        void onInit(int error);
    }

    public interface SeekListener {
        void onSeekCompleted(int error);
    }

    public interface PauseCallback {
        void onPause();
    }

    public interface ResumeCallback {
        void onResume();
    }

    private static final String TAG = EditorManager.class.getName();
    private static EditorManager instance = null;
    private Context appContext;
    private Context context;
    private EditorSurfaceView surfaceView;
    /**
     * When true, enterBackground and release also release the camera singleton, and
     * enterForeground reopens it.
     */
    private boolean cameraEnabled = false;
    /**
     * Created only by startRender in mode 2. queueRunnable in mode 2 needs startRender to have run
     * first.
     */
    private RenderThread renderThread;
    /**
     * Plain ArrayLists. The notify methods iterate over copies of them.
     */
    private List<CompletionListener> completionListeners = new ArrayList<CompletionListener>();
    private List<InitListener> initListeners = new ArrayList<InitListener>();
    private List<SeekListener> seekListeners = new ArrayList<SeekListener>();
    private List<PauseCallback> pauseCallbacks = new ArrayList<PauseCallback>();
    private List<ResumeCallback> resumeCallbacks = new ArrayList<ResumeCallback>();

    protected EditorManager() {
    }

    public static EditorManager getInstance() {
        if (instance == null) {
            instance = new EditorManager();
        }
        return instance;
    }

    /**
     * Must run before Director is first used, because Director's static block calls
     * getFilesDirPath, which reads appContext.
     */
    public void init(Context appContext, Context context, boolean forceUpdateRes) {
        this.appContext = appContext;
        this.context = context;
        MEBitmap.setContext(context);
        ResourceSetup.setupResources(context, forceUpdateRes);
    }

    public String getFilesDirPath() {
        // Before init, appContext is null and this call throws a NullPointerException.
        return appContext.getApplicationContext().getFilesDir().getAbsolutePath();
    }

    public Context getAppContext() {
        return appContext;
    }

    /**
     * Pauses rendering before releasing the camera and the Director. Once the Director's init flag
     * is cleared, RenderThread stops its loop. When the view's surface is created again,
     * EditorRenderer calls init again.
     */
    public void enterBackground() {
        Log.d(TAG, "toBackground");
        pauseRender();
        if (cameraEnabled) {
            MECamera.getInstance().release();
        }
        Director.shareDirector().release();
    }

    /**
     * The camera reopens before rendering resumes. The Director is not initialized here.
     */
    public void enterForeground() {
        Log.d(TAG, "fromBackground");
        if (cameraEnabled) {
            MECamera.getInstance().open();
        }
        resumeRender();
    }

    public void applyConfig(ProjectConfig proj) {
        Director.shareDirector().setAttribute(proj.toJsonString());
    }

    /**
     * Each call in mode 2 starts a new RenderThread. An unknown mode returns false before the
     * native message handler is installed.
     */
    public boolean startRender() {
        switch (Director.shareDirector().mode()) {
        case Director.kPreviewMode:
        case Director.kEditMode:
        case Director.kCameraMode:
            // a surface that pauseRender paused draws again
            getSurfaceView().onResume();
            break;
        case Director.kRenderMode:
            renderThread = new RenderThread();
            renderThread.start();
            break;
        default:
            Log.e(TAG, "error mode: " + Director.shareDirector().mode());

            return false;
        }
        // Installed after either branch, so native completion, init and seek events reach the
        // listener lists.
        NativeEvent.getInstance().setOnMessageListener(new NativeMessageHandler(this));
        return true;
    }

    /**
     * Created once with the application context. Later calls return the same view until release
     * clears it.
     */
    public EditorSurfaceView getSurfaceView() {
        if (surfaceView == null) {
            surfaceView = new EditorSurfaceView(appContext);
        }
        return surfaceView;
    }

    public void release() {
        Log.d(TAG, "release");
        // Same teardown order as enterBackground. Afterwards the view is dropped, so the next
        // getSurfaceView builds a new one, and every listener and callback list is emptied.
        pauseRender();
        if (cameraEnabled) {
            MECamera.getInstance().release();
        }
        Director.shareDirector().release();
        surfaceView = null;
        completionListeners.clear();
        initListeners.clear();
        seekListeners.clear();
        pauseCallbacks.clear();
        resumeCallbacks.clear();
    }

    /**
     * In modes 1, 3 and 4 the surface view is paused, if release has not dropped it already. In
     * mode 2 the render thread is not paused here.
     */
    public void pauseRender() {
        // The Director is stopped in every mode. The pause callbacks also run in every mode.
        Director.shareDirector().stop();
        if ((Director.kPreviewMode == Director.shareDirector().mode()
                || Director.kEditMode == Director.shareDirector().mode()
                || Director.kCameraMode == Director.shareDirector().mode()) && surfaceView != null) {
            surfaceView.onPause();
        }
        for (PauseCallback i : pauseCallbacks) {
            i.onPause();
        }
    }

    public void resumeRender() {
        // The Director is not restarted here. Resume callbacks run in every mode.
        if ((Director.kPreviewMode == Director.shareDirector().mode()
                || Director.kEditMode == Director.shareDirector().mode()
                || Director.kCameraMode == Director.shareDirector().mode()) && surfaceView != null) {
            Log.d(TAG, "mMEGLSurfaceView.onResume");
            surfaceView.onResume();
        }
        for (ResumeCallback i : resumeCallbacks) {
            i.onResume();
        }
    }

    /**
     * In modes 1, 3 and 4 the runnable runs on the GL thread, and in mode 2 on the render thread
     * before its next frame. In any other mode, or once release has dropped the surface view, it
     * is dropped.
     */
    public void queueRunnable(Runnable r) {
        if (Director.kPreviewMode == Director.shareDirector().mode()
                || Director.kEditMode == Director.shareDirector().mode()
                || Director.kCameraMode == Director.shareDirector().mode()) {
            if (surfaceView != null) surfaceView.queueEvent(r);
        } else if (Director.kRenderMode == Director.shareDirector().mode()) {
            renderThread.post(r);
        }
    }

    public void setCameraEnabled(boolean b) {
        // Takes effect at the next enterBackground, enterForeground or release call.
        cameraEnabled = b;
    }

    /**
     * Listeners run on the caller's thread; a listener may remove itself.
     */
    void notifyCompleted(int err) {
        // RenderThread.start registers a RenderFinishListener here, so a completion event ends its
        // loop.
        for (CompletionListener l : new ArrayList<CompletionListener>(completionListeners)) {
            l.onCompleted(err);
        }
    }

    void notifyInit(int err) {
        // Called from NativeMessageHandler with the message's arg1 as the error.
        for (InitListener l : new ArrayList<InitListener>(initListeners)) {
            l.onInit(err);
        }
    }

    final void notifySeekCompleted(int err) {
        for (SeekListener l : new ArrayList<SeekListener>(seekListeners)) {
            l.onSeekCompleted(err);
        }
    }

    public void addCompletionListener(CompletionListener l) {
        // Duplicates are allowed, so a listener added twice is called twice. Each remove drops
        // only the first match.
        completionListeners.add(l);
    }

    public void removeCompletionListener(CompletionListener l) {
        completionListeners.remove(l);
    }

    public void addInitListener(InitListener l) {
        initListeners.add(l);
    }

    public void removeInitListener(InitListener l) {
        initListeners.remove(l);
    }

    public void addSeekListener(SeekListener l) {
        seekListeners.add(l);
    }

    public void removeSeekListener(SeekListener l) {
        seekListeners.remove(l);
    }

    public void addPauseCallback(PauseCallback l) {
        pauseCallbacks.add(l);
    }

    public void removePauseCallback(PauseCallback l) {
        pauseCallbacks.remove(l);
    }

    public void addResumeCallback(ResumeCallback l) {
        resumeCallbacks.add(l);
    }

    public void removeResumeCallback(ResumeCallback l) {
        resumeCallbacks.remove(l);
    }
}
